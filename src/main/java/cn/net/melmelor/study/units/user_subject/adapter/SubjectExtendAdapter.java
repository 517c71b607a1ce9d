/*
 * Renders an expandable list of fields: each level-0 row shows a field's label and current
 * subtitle, and its level-1 rows are the selectable options. Tapping a level-0 row toggles it
 * through the base adapter's expand and collapse, which insert or remove its option rows. A
 * selected option shows in themeA1 with a tinted checkmark.
 */
package cn.net.melmelor.study.units.user_subject.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.units.user_subject.model.SubjectExtendLevel0Item;
import cn.net.melmelor.study.units.user_subject.model.SubjectExtendLevel1Item;
import cn.net.melmelor.study.units.user_subject.page.UserSubjectActivity;
import cn.net.melmelor.study.utils.CommonUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubjectExtendAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  public static final int TYPE_LEVEL_0 = 0;
  public static final int TYPE_LEVEL_1 = 1;
  private static final String TAG = SubjectExtendAdapter.class.getSimpleName();
  private UserSubjectActivity activity;
  /**
   * Resolved once in the constructor from the style and reused for every selected option row.
   */
  private String checkmark_icon = "";

  public SubjectExtendAdapter(List<MultiItemEntity> data) {
    super(data);
    addItemType(TYPE_LEVEL_0, R.layout.item_subject_extend_lv0);
    addItemType(TYPE_LEVEL_1, R.layout.item_subject_extend_lv1);
    this.checkmark_icon = SkbApp.style.icon("checkmark");
  }

  @Override
  protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
    switch (holder.getItemViewType()) {
      case TYPE_LEVEL_0:
        final SubjectExtendLevel0Item lv0 = (SubjectExtendLevel0Item) item;

        // arrow_b marks an expanded field and arrow_r a collapsed one, read from isExpanded at
        // bind time.
        holder.setBackgroundColor(R.id.fl_container, Style.white1)
            .setText(R.id.title, lv0.subjectExtendBean.fieldname)
            .setTextColor(R.id.title, Style.gray2)
            .setText(R.id.subtitle, lv0.subjectExtendBean.subTitle)
            .setTextColor(R.id.subtitle, Style.gray1)
            .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.arrow_b : R.drawable.arrow_r);

        TextView item1_title = holder.getView(R.id.title);
        item1_title.setTextSize(SkbApp.style.fontsize(30, false));

        TextView item1_subtitle = holder.getView(R.id.subtitle);
        item1_subtitle.setTextSize(SkbApp.style.fontsize(28, false));
        // 添加父 item 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // The click listener is replaced on every bind, so lv0 is always the item now in this
            // row. The position is read at click time rather than at bind, because expanding or
            // collapsing a field above shifts this row's index.
            int pos = holder.getAdapterPosition();
            Log.d(TAG, "Level 0 item pos: " + pos);
            if (lv0.isExpanded()) {
              collapse(pos, false);
            } else {
              expand(pos, false);
            }
          }
        });

        break;
      case TYPE_LEVEL_1:
        SubjectExtendLevel1Item lv1 = (SubjectExtendLevel1Item) item;
        holder.setBackgroundColor(R.id.fl_container, Style.gray6)
            .setText(R.id.title, lv1.optionsBean.label)
            .setTextColor(R.id.title, lv1.optionsBean.isSelected ? Style.themeA1 : Style.gray1)
            .setBackgroundColor(R.id.underline, Style.gray4);

        TextView item2_title = holder.getView(R.id.title);
        item2_title.setTextSize(SkbApp.style.fontsize(28, false));

        ImageView iv_checkmark = holder.getView(R.id.iv_checkmark);
        // Both branches are set because rows are recycled; an unselected option takes the
        // checkmark out of layout with GONE.
        if (lv1.optionsBean.isSelected) {
          iv_checkmark.setVisibility(View.VISIBLE);
          CommonUtil.bindImgWithColor(checkmark_icon, Style.themeA1, iv_checkmark);
        } else {
          iv_checkmark.setVisibility(View.GONE);
        }

        break;
    }
  }

  public void setActivity(UserSubjectActivity activity) {
    this.activity = activity;
  }
}
