/*
 * A grid adapter with one numbered text cell per QuestionBean. setGridData can swap the list, and
 * each cell is coloured by mode and by whether its answer was right.
 */
package cn.net.melmelor.study.units.exam_doexam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.units.exer_doexercise.model.ExerGroupBean;

/**
 * The numbers of a group's sub-questions. In "parse" (review) mode a number is in the theme colour
 * when its answer was right and red when it was wrong.
 */
public class ExamGroupGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final int layout;
    private final String mode;
    /**
     * Not final, because setGridData replaces it.
     */
    private List<ExerGroupBean.QuestionBean> list;

    public ExamGroupGridViewAdapter(Context context, int layout, List<ExerGroupBean.QuestionBean> list, String mode) {
        this.context = context;
        this.layout = layout;
        this.list = list;
        this.mode = mode;
    }

    public void setGridData(List<ExerGroupBean.QuestionBean> list) {
        this.list = list;
        // Makes the grid rebind every cell from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids aren't stable across setGridData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view; the layout's root must be a TextView, or the cast fails.
        TextView cell = (TextView) (convertView != null ? convertView : View.inflate(context, layout, null));
        ExerGroupBean.QuestionBean question = list.get(position);
        cell.setText(question.label);
        // Style's colours are static and read on each bind, so a Style.reset shows from the next
        // redraw. Outside parse mode every cell is gray1.
        int color = !"parse".equals(mode) ? Style.gray1 : question.right ? Style.themeA1 : Color.parseColor("#e0533a");
        cell.setTextColor(color);
        return cell;
    }
}
