/*
 * Connects DistributionActivity to its layout. The constructor finds each view by id, assigns it
 * to the matching activity field and attaches debounced click listeners that forward to
 * onViewClicked. unbind reverses all of this once: it clears the fields, detaches both listeners
 * and drops the activity reference, so a second call throws.
 */
package cn.net.melmelor.study.units.distribution.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.widgets.CircleImageView;
import cn.net.melmelor.study.widgets.TextViewGradient;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  /**
   * Keeps the two views that carry click listeners so unbind can detach them.
   */
  private View view2131689733;

  private View view2131689832;

  @UiThread
  public DistributionActivity_ViewBinding(DistributionActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionActivity_ViewBinding(final DistributionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // field name appears in that error message.
    target.ivTopbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'ivTopbarLeft'", ImageView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.topbarUnderline = Utils.findRequiredView(source, R.id.topbar_underline, "field 'topbarUnderline'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextViewGradient.class);
    // tv_to_url is both a field and a click target, so it is found once, cast for the field, and
    // kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.tv_to_url, "field 'tvToUrl' and method 'onViewClicked'");
    target.tvToUrl = Utils.castView(view, R.id.tv_to_url, "field 'tvToUrl'", TextView.class);
    view2131689733 = view;
    // DebouncingOnClickListener ignores further clicks arriving in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel1Num = Utils.findRequiredViewAsType(source, R.id.tv_label1_num, "field 'tvLabel1Num'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2Num = Utils.findRequiredViewAsType(source, R.id.tv_label2_num, "field 'tvLabel2Num'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3Num = Utils.findRequiredViewAsType(source, R.id.tv_label3_num, "field 'tvLabel3Num'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.stlLabel = Utils.findRequiredViewAsType(source, R.id.stl_label, "field 'stlLabel'", SmartTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // ll_topbar_Left has no field. It is looked up only to attach the back-click listener.
    view = Utils.findRequiredView(source, R.id.ll_topbar_Left, "method 'onViewClicked'");
    view2131689832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionActivity target = this.target;
    // target is set to null below, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to views after unbinding.
    target.ivTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.topbarUnderline = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvUrl = null;
    target.tvToUrl = null;
    target.tvLabel1Num = null;
    target.tvLabel1 = null;
    target.tvLabel2Num = null;
    target.tvLabel2 = null;
    target.tvLabel3Num = null;
    target.tvLabel3 = null;
    target.stlLabel = null;
    target.vpContent = null;

    // Removing the listeners breaks the views' references back to the activity through
    // onViewClicked.
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
  }
}
