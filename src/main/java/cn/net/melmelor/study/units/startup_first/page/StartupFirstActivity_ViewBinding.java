/*
 * Links the refresh button of StartupFirstActivity to its field and its click handler. The
 * one-argument constructor uses the window's decor view as the root. The other constructor finds
 * the button, stores it in the field and in a private reference, and installs a listener. unbind
 * nulls the field and removes the listener through that kept reference.
 */
package cn.net.melmelor.study.units.startup_first.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.melmelor.study.R;

public class StartupFirstActivity_ViewBinding implements Unbinder {
  private StartupFirstActivity target;

  /**
   * Kept so that unbind can remove the listener after the target's field has been cleared.
   */
  private View view2131230880;

  @UiThread
  public StartupFirstActivity_ViewBinding(StartupFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartupFirstActivity_ViewBinding(final StartupFirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shuaxin_button, "field 'shuaxinButton' and method 'onViewClicked'");
    target.shuaxinButton = Utils.castView(view, R.id.shuaxin_button, "field 'shuaxinButton'", Button.class);
    view2131230880 = view;
    // The debouncing listener keeps rapid repeated taps from firing onViewClicked several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartupFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shuaxinButton = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
