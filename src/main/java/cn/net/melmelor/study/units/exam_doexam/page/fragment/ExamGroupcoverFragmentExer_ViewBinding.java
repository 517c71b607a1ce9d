/*
 * Connects the views of a group cover page to the fields of an ExamGroupcoverFragmentExer and
 * clears them again. The constructor looks up eight views under the given root and stores each one
 * in the target's field. unbind drops the target and sets the same fields back to null. Binding
 * must come first, and unbind may run only once.
 */
package cn.net.melmelor.study.units.exam_doexam.page.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.melmelor.study.R;

public class ExamGroupcoverFragmentExer_ViewBinding implements Unbinder {
  private ExamGroupcoverFragmentExer target;

  @UiThread
  public ExamGroupcoverFragmentExer_ViewBinding(ExamGroupcoverFragmentExer target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing under
    // source or its view has another type, so a layout change shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvAnswerCode = Utils.findRequiredViewAsType(source, R.id.tv_answer_code, "field 'tvAnswerCode'", TextView.class);
    target.grid_question_number = Utils.findRequiredViewAsType(source, R.id.grid_question_number, "field 'grid_question_number'", GridView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind throw instead of clearing them
    // again.
    ExamGroupcoverFragmentExer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.line = null;
    target.llCode = null;
    target.tvSubtitle = null;
    target.tvAnswerCode = null;
    target.grid_question_number = null;
    target.flLoading = null;
    target.flContainer = null;
  }
}

