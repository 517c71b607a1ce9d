/*
 * Renders one subject group as a single text row, sized from the app style's font size and
 * coloured by whether the group is selected.
 */
package cn.net.melmelor.study.units.user_subject.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.units.user_subject.model.SubjectGroupModel;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/** A subject group row of the group popup; the chosen group is shown in the theme colour. */
public class SubjectGroupViewHolder extends BaseViewHolder<SubjectGroupModel.SubjectgroupBean> {
    /**
     * Field initializers run after the super constructor, so item_subject_group is already
     * inflated when $ looks up tv_name.
     */
    private TextView tvName = $(R.id.tv_name);

    public SubjectGroupViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_subject_group);
    }

    @Override
    public void setData(SubjectGroupModel.SubjectgroupBean data) {
        tvName.setText(data.name);
        tvName.setTextSize(SkbApp.style.fontsize(30, false));
        tvName.setTextColor(data.isSelected ? Style.themeA1 : Style.gray1);
        // The background is set on every bind, so a recycled row always ends up white.
        itemView.setBackgroundColor(Style.white1);
    }
}
