/*
 * Binds an ExamCoverActivity's view fields to views found under a root view, sends clicks on five
 * of those views to the activity's onViewClicked, and undoes all of this on unbind. The
 * constructor looks up each required view, casts it to its field's type and writes it into the
 * activity. It also keeps the five clickable views in private fields so unbind can detach their
 * listeners later. unbind may run only once: it clears target first, nulls each field it set on
 * the activity, then removes each click listener.
 */
package cn.net.melmelor.study.units.exam_doexam.page.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.widgets.TableView;
import cn.net.melmelor.study.widgets.switchbutton.SwitchButton;

public class ExamCoverActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null in unbind, which is how a second unbind is
     * detected.
     */
    private ExamCoverActivity target;

    /**
     * These five fields hold the views that got click listeners, so unbind can remove them; for
     * ll_topbar_Left this is the only reference kept, because the activity has no field for it.
     */
    private View view2131689783;
    private View view2131689784;
    private View view2131689779;
    private View view2131690543;
    private View view2131689832;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    @UiThread
    public ExamCoverActivity_ViewBinding(ExamCoverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamCoverActivity_ViewBinding(final ExamCoverActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this view and is used in the
        // error when the id is not found under source.
        view = Utils.findRequiredView(source, R.id.tv_left_bottom, "field 'tvLeftBottom' and method 'onViewClicked'");
        target.tvLeftBottom = Utils.castView(view, R.id.tv_left_bottom, "field 'tvLeftBottom'", TextView.class);
        view2131689783 = view;
        // Butterknife's debouncing listener drops rapid repeat clicks before forwarding one to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this one handler, so onViewClicked has to tell
                // them apart by the clicked view itself.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_bottom, "field 'tvRightBottom' and method 'onViewClicked'");
        target.tvRightBottom = Utils.castView(view, R.id.tv_right_bottom, "field 'tvRightBottom'", TextView.class);
        view2131689784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call and are not kept here,
        // so unbind only nulls their fields.
        target.ivTopbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'ivTopbarLeft'", ImageView.class);
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        // topbarUnderline is kept as a plain View, so no cast type is given.
        target.topbarUnderline = Utils.findRequiredView(source, R.id.topbar_underline, "field 'topbarUnderline'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
        target.tableView = Utils.findRequiredViewAsType(source, R.id.table, "field 'tableView'", TableView.class);
        target.ivBlock = Utils.findRequiredViewAsType(source, R.id.iv_block, "field 'ivBlock'", ImageView.class);
        target.tvBlockLabel = Utils.findRequiredViewAsType(source, R.id.tv_block_label, "field 'tvBlockLabel'", TextView.class);
        target.tvBlockDesc = Utils.findRequiredViewAsType(source, R.id.tv_block_desc, "field 'tvBlockDesc'", TextView.class);
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
        target.llBlock = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'llBlock'", LinearLayout.class);
        target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
        target.tvExplainContent = Utils.findRequiredViewAsType(source, R.id.tv_explain_content, "field 'tvExplainContent'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        target.tvCanyuNum = Utils.findRequiredViewAsType(source, R.id.tv_canyu_num, "field 'tvCanyuNum'", TextView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.llSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next_exam, "field 'tvNextExam' and method 'onViewClicked'");
        target.tvNextExam = Utils.castView(view, R.id.tv_next_exam, "field 'tvNextExam'", TextView.class);
        view2131689779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTopbarRight = Utils.findRequiredViewAsType(source, R.id.iv_topbar_right, "field 'ivTopbarRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_topbar_right, "field 'llTopbarRight' and method 'onViewClicked'");
        target.llTopbarRight = Utils.castView(view, R.id.ll_topbar_right, "field 'llTopbarRight'", LinearLayout.class);
        view2131690543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound only for its click; the description mentions no field and nothing is
        // written into the activity.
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
        // The target is copied to a local first so this.target can be cleared before the
        // activity's fields are nulled through the local.
        ExamCoverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes any later unbind call throw at the check above.
        this.target = null;

        // Nulling these fields drops the activity's references to the views so it cannot use them
        // after unbinding.
        target.tvLeftBottom = null;
        target.tvRightBottom = null;
        target.ivTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.topbarUnderline = null;
        target.tvContent = null;
        target.tvExamTime = null;
        target.tableView = null;
        target.ivBlock = null;
        target.tvBlockLabel = null;
        target.tvBlockDesc = null;
        target.switchBtn = null;
        target.llBlock = null;
        target.tvExplainTitle = null;
        target.tvExplainContent = null;
        target.tvLastTime = null;
        target.tvCanyuNum = null;
        target.tvSchedule = null;
        target.tvUseTime = null;
        target.llSchedule = null;
        target.rlProgress = null;
        target.tvNextExam = null;
        target.ivTopbarRight = null;
        target.llTopbarRight = null;

        // Each listener holds the activity through target, so it is detached before the field is
        // cleared.
        view2131689783.setOnClickListener(null);
        view2131689783 = null;
        view2131689784.setOnClickListener(null);
        view2131689784 = null;
        view2131689779.setOnClickListener(null);
        view2131689779 = null;
        view2131690543.setOnClickListener(null);
        view2131690543 = null;
        view2131689832.setOnClickListener(null);
        view2131689832 = null;
    }
}
