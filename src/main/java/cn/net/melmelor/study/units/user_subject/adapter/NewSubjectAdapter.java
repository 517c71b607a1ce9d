/*
 * Binds one SubjectBean per row of a flat subject list. Colors come from Style, and the title
 * turns themeA1 when the subject is selected. The icon loads through Glide, and the donut shows
 * the subject's progress.
 */
package cn.net.melmelor.study.units.user_subject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.model.SubjectBean;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.widgets.DonutProgress;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewSubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {


  public NewSubjectAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder holder, SubjectBean childSubjectBean) {

    // Each chained holder setter returns the holder, so colors and both texts are set in one
    // statement.
    holder.setBackgroundColor(R.id.fl_container, Style.white1)
        .setText(R.id.subtitle, childSubjectBean.subtitle)
        .setTextColor(R.id.subtitle, Style.gray3)
        .setTextColor(R.id.title, childSubjectBean.isSelected ? Style.themeA1 : Style.gray1)
        .setBackgroundColor(R.id.underline, Style.gray4)
        .setText(R.id.title, childSubjectBean.name);

    TextView title = holder.getView(R.id.title);
    title.setTextSize(SkbApp.style.fontsize(28, false));
    View underline = holder.getView(R.id.underline);
    ImageView iv_dot = holder.getView(R.id.iv_dot);


    Glide.with(SkbApp.getmContext()).load(childSubjectBean.img).into(iv_dot);

    DonutProgress donut_process = holder.getView(R.id.donut_process);
    donut_process.setProgress(childSubjectBean.process);
    donut_process.setTextColor(Style.themeA1);
    donut_process.setFinishedStrokeColor(Style.themeA1);
    donut_process.setUnfinishedStrokeColor(Style.gray3);

    // Both branches are needed because recycled rows keep their previous visibility. INVISIBLE
    // hides the last row's divider but keeps its height, so that row does not shrink.
    if (childSubjectBean.isLastIndex) {
      underline.setVisibility(View.INVISIBLE);
    } else {
      underline.setVisibility(View.VISIBLE);
    }

  }
}
