/*
 * Renders a two-level subject list in one RecyclerView: level-0 rows are subjects and level-1 rows
 * are their children, and the constructor maps each type to its own layout. convert switches on
 * the holder's view type and casts the item to the matching model. Any item reporting TYPE_LEVEL_0
 * must therefore be a SubjectLevel0Item, and any reporting TYPE_LEVEL_1 a SubjectLevel1Item. A
 * subject with children shows an arrow for its expanded state in place of its progress donut.
 */
package cn.net.melmelor.study.units.user_subject.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.units.user_subject.model.SubjectLevel0Item;
import cn.net.melmelor.study.units.user_subject.model.SubjectLevel1Item;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.melmelor.study.widgets.DonutProgress;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  /**
   * These values must match the item types the model items report, since the base adapter picks
   * the layout from them.
   */
  public static final int TYPE_LEVEL_0 = 0;
  public static final int TYPE_LEVEL_1 = 1;
  private static final String TAG = SubjectAdapter.class.getSimpleName();

  public SubjectAdapter(List<MultiItemEntity> data) {
    super(data);
    addItemType(TYPE_LEVEL_0, R.layout.item_fxq_lv0);
    addItemType(TYPE_LEVEL_1, R.layout.item_fxq_lv1);
  }

  @Override
  protected void convert(BaseViewHolder holder, MultiItemEntity item) {
    // A type other than the two registered ones falls through with nothing bound.
    switch (holder.getItemViewType()) {
      case TYPE_LEVEL_0:
        final SubjectLevel0Item lv0 = (SubjectLevel0Item) item;

        holder.setBackgroundColor(R.id.fl_container, Style.white1)
            .setText(R.id.title, lv0.subjectBean.name)
            .setTextColor(R.id.title, lv0.subjectBean.isSelected ? Style.themeA1 : Style.gray1)
            .setText(R.id.subtitle, lv0.subjectBean.subtitle)
            .setTextColor(R.id.subtitle, Style.gray3);

        TextView item1_title = holder.getView(R.id.title);
        item1_title.setTextSize(SkbApp.style.fontsize(30, false));

        TextView item1_subtitle = holder.getView(R.id.subtitle);
        item1_subtitle.setTextSize(SkbApp.style.fontsize(28, false));

        DonutProgress donut_process = holder.getView(R.id.donut_process);
        // The parent donut also gets explicit text and suffix sizes from the style scale, which
        // the level-1 donut below does not set.
        donut_process.setProgress(lv0.subjectBean.process);
        donut_process.setTextSize(SkbApp.style.fontsize(20, false));
        donut_process.setSuffixTextSize(SkbApp.style.fontsize(14, false));
        donut_process.setTextColor(Style.themeA1);
        donut_process.setFinishedStrokeColor(Style.themeA1);
        donut_process.setUnfinishedStrokeColor(Style.gray3);

        ImageView iv_dot = holder.getView(R.id.iv_dot);
        Glide.with(SkbApp.getmContext()).load(lv0.subjectBean.img).into(iv_dot);

        ImageView iv_right = holder.getView(R.id.iv_right);

        // A null or empty child list counts as a leaf, so the donut shows and the arrow is removed
        // from layout. With children, the donut goes INVISIBLE, keeping its space, and the arrow
        // shows.
        if (null == lv0.getSubItems() || lv0.getSubItems().size() <= 0) {
          donut_process.setVisibility(View.VISIBLE);
          iv_right.setVisibility(View.GONE);
        } else {
          donut_process.setVisibility(View.INVISIBLE);
          iv_right.setVisibility(View.VISIBLE);
          Drawable drawable;
          // arrow_t is shown while expanded and arrow_b while collapsed; the choice is made at
          // bind time from isExpanded.
          if (lv0.isExpanded()) {
            drawable = ResourcesCompat.getDrawable(SkbApp.getmContext().getResources(), R.drawable.arrow_t, null);
            iv_right.setImageDrawable(drawable);
          } else {
            drawable = ResourcesCompat.getDrawable(SkbApp.getmContext().getResources(), R.drawable.arrow_b, null);
            iv_right.setImageDrawable(drawable);
          }

        }
        break;
      case TYPE_LEVEL_1:
        SubjectLevel1Item lv1 = (SubjectLevel1Item) item;
        holder.setBackgroundColor(R.id.fl_container, Style.gray5)
            .setText(R.id.subtitle, lv1.childSubjectBean.subtitle)
            .setTextColor(R.id.subtitle, Style.gray3)
            .setTextColor(R.id.title, lv1.childSubjectBean.isSelected ? Style.themeA1 : Style.gray1)
            .setBackgroundColor(R.id.underline, Style.gray4)
            .setText(R.id.title, lv1.childSubjectBean.name);

        TextView item2_title = holder.getView(R.id.title);
        item2_title.setTextSize(SkbApp.style.fontsize(28, false));

        View underline = holder.getView(R.id.underline);
        ImageView iv_dot2 = holder.getView(R.id.iv_dot);

        // A selected child loads its image as is. An unselected one is handed to
        // CommonUtil.bindImgWithColor with Style.gray2 instead.
        if (lv1.childSubjectBean.isSelected) {
          Glide.with(SkbApp.getmContext()).load(lv1.childSubjectBean.img).into(iv_dot2);
        } else {
          CommonUtil.bindImgWithColor(lv1.childSubjectBean.img, Style.gray2, iv_dot2);
        }

        DonutProgress donut_process2 = holder.getView(R.id.donut_process);
        donut_process2.setProgress(lv1.childSubjectBean.process);
        donut_process2.setTextColor(Style.themeA1);
        donut_process2.setFinishedStrokeColor(Style.themeA1);
        donut_process2.setUnfinishedStrokeColor(Style.gray3);

        // Set in both branches because rows are recycled; the last child keeps the divider's space
        // but hides it.
        if (lv1.childSubjectBean.isLastIndex) {
          underline.setVisibility(View.INVISIBLE);
        } else {
          underline.setVisibility(View.VISIBLE);
        }
        break;
    }
  }
}
