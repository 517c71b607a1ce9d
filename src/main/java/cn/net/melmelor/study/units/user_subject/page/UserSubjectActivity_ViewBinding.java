/*
 * Binds the views of a UserSubjectActivity into its fields and routes taps on three of them to its
 * onClick; unbind reverses both. The constructor looks every view up by id under one root view, so
 * the activity's layout must be in place before it runs. The three clickable views are also kept
 * here, because unbind must still reach them to remove their listeners after the activity's fields
 * are cleared. Bindings are single-use: after unbind, this object can neither bind nor unbind
 * again.
 */
package cn.net.melmelor.study.units.user_subject.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.melmelor.study.R;

public class UserSubjectActivity_ViewBinding implements Unbinder {
  private UserSubjectActivity target;

  /**
   * The three views that carry listeners, in the order fl_topbar_middle, ll_subject_bottom,
   * ll_topbar_Left; they are held only so unbind can detach them.
   */
  private View view2131230946;

  private View view2131230900;

  private View view2131230944;

  @UiThread
  public UserSubjectActivity_ViewBinding(UserSubjectActivity target) {
    // The window's decor view is the search root, so this form works only once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSubjectActivity_ViewBinding(final UserSubjectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.activityUserSubject = Utils.findRequiredViewAsType(source, R.id.activity_user_subject, "field 'activityUserSubject'", LinearLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.ivTopbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'ivTopbarLeft'", ImageView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.ivTopbarMiddle = Utils.findRequiredViewAsType(source, R.id.iv_topbar_middle, "field 'ivTopbarMiddle'", ImageView.class);
    // Where a view also gets a listener, it is found as a plain View first and kept for unbinding,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.fl_topbar_middle, "field 'flTopbarMiddle' and method 'onClick'");
    target.flTopbarMiddle = Utils.castView(view, R.id.fl_topbar_middle, "field 'flTopbarMiddle'", FrameLayout.class);
    view2131230946 = view;
    // Debouncing drops a tap that follows another too closely; every listener here calls the same
    // onClick, which must tell the views apart by the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    target.ivTopbarRight = Utils.findRequiredViewAsType(source, R.id.iv_topbar_right, "field 'ivTopbarRight'", ImageView.class);
    // Bound as a plain View, so no type is checked.
    target.topbarUnderline = Utils.findRequiredView(source, R.id.topbar_underline, "field 'topbarUnderline'");
    target.llTopbarRight = Utils.findRequiredViewAsType(source, R.id.ll_topbar_right, "field 'llTopbarRight'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.table, "field 'tabLayout'", TabLayout.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    target.llBottomArea = Utils.findRequiredViewAsType(source, R.id.ll_bottom_area, "field 'llBottomArea'", LinearLayout.class);
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    view = Utils.findRequiredView(source, R.id.ll_subject_bottom, "field 'llSubjectBottom' and method 'onClick'");
    target.llSubjectBottom = Utils.castView(view, R.id.ll_subject_bottom, "field 'llSubjectBottom'", LinearLayout.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_topbar_Left, "field 'llTopbarLeft' and method 'onClick'");
    target.llTopbarLeft = Utils.castView(view, R.id.ll_topbar_Left, "field 'llTopbarLeft'", LinearLayout.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDataNull = Utils.findRequiredViewAsType(source, R.id.tv_data_null, "field 'tvDataNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw above instead of touching
    // released views.
    this.target = null;

    target.activityUserSubject = null;
    target.barLayout = null;
    target.ivTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.ivTopbarMiddle = null;
    target.flTopbarMiddle = null;
    target.tvTopbarRight = null;
    target.ivTopbarRight = null;
    target.topbarUnderline = null;
    target.llTopbarRight = null;
    target.tabLayout = null;
    target.rvSubject = null;
    target.llBottomArea = null;
    target.underline = null;
    target.llSubjectBottom = null;
    target.ivPlace = null;
    target.llTopbarLeft = null;
    target.tvDataNull = null;

    // Removing the listeners drops their hold on the activity, since the anonymous listener
    // classes reference target.
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
  }
}

