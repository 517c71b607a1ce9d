/*
 * Fills the exam cover screen from the data.cover object of the unit data and turns its buttons
 * into commands. ButterKnife binds the views in initView, and doBusiness then asks for the unit
 * data. onConstructUnitData stores the cover object in a field, then fills the texts, icons, table
 * rows and switch. The text helper reads every value by a dotted path inside that field, so it
 * depends on onConstructUnitData having run first. A click maps the tapped view to a button's path
 * and runs that button's cmd_click command through Pdu.
 */
package cn.net.melmelor.study.units.exam_doexam.page.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.widgets.TableView;
import cn.net.melmelor.study.widgets.switchbutton.SwitchButton;
import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 考试封面: the exam's description, table and progress from data.cover; each button runs the
 * command that its data gives.
 */
public class ExamCoverActivity extends BaseActivity {
    @BindView(R.id.tv_left_bottom) TextView tvLeftBottom;
    @BindView(R.id.tv_right_bottom) TextView tvRightBottom;
    @BindView(R.id.iv_topbar_left) ImageView ivTopbarLeft;
    @BindView(R.id.tv_topbar_title) TextView tvTopbarTitle;
    @BindView(R.id.topbar_underline) View topbarUnderline;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.tv_exam_time) TextView tvExamTime;
    @BindView(R.id.table) TableView tableView;
    @BindView(R.id.iv_block) ImageView ivBlock;
    @BindView(R.id.tv_block_label) TextView tvBlockLabel;
    @BindView(R.id.tv_block_desc) TextView tvBlockDesc;
    @BindView(R.id.switch_btn) SwitchButton switchBtn;
    @BindView(R.id.ll_block) LinearLayout llBlock;
    @BindView(R.id.tv_explain_title) TextView tvExplainTitle;
    @BindView(R.id.tv_explain_content) TextView tvExplainContent;
    @BindView(R.id.tv_last_time) TextView tvLastTime;
    @BindView(R.id.tv_canyu_num) TextView tvCanyuNum;
    @BindView(R.id.tv_schedule) TextView tvSchedule;
    @BindView(R.id.tv_use_time) TextView tvUseTime;
    @BindView(R.id.ll_schedule) LinearLayout llSchedule;
    @BindView(R.id.rl_progress) RelativeLayout rlProgress;
    @BindView(R.id.tv_next_exam) TextView tvNextExam;
    @BindView(R.id.iv_topbar_right) ImageView ivTopbarRight;
    @BindView(R.id.ll_topbar_right) LinearLayout llTopbarRight;

    /**
     * Set in onConstructUnitData and read by text, both while the screen is filled and later when
     * a button is tapped.
     */
    private JSONObject cover;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_cover;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        // The whole unit data is parsed, data.cover is taken out as a string and parsed again, so
        // later lookups use paths relative to the cover, such as topbar.title.
        cover = JsonUtil.toJSONObject(JsonUtil.getJsonData(JsonUtil.toJSONObject(curUnitData), "data.cover"));
        tvTopbarTitle.setText(text("topbar.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(text("topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(text("topbar.btn_right.icon")), Style.gray2, ivTopbarRight);
        tvContent.setText(text("content"));
        tvExamTime.setText(text("exam_time"));
        // table is a JSON array of arrays, and each inner array becomes one row of strings; for
        // example [["a","b"],["c","d"]] adds two rows of two cells.
        JSONArray table = JsonUtil.toJSONArray(text("table"));
        for (int i = 0; i < table.size(); i++) {
            tableView.addRow(table.getJSONArray(i).toArray(new String[0]));
        }
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(text("block.icon")), Style.themeA1, ivBlock);
        tvBlockLabel.setText(text("block.label"));
        tvBlockDesc.setText(text("block.desc"));
        // The switch is on only when block.checked reads exactly "true"; any other value, or a
        // missing one, leaves it off.
        switchBtn.setChecked("true".equals(text("block.checked")));
        tvExplainTitle.setText(text("explain.title"));
        tvExplainContent.setText(text("explain.content"));
        tvLastTime.setText(text("last_time"));
        tvCanyuNum.setText(text("canyu_num"));
        tvSchedule.setText(text("schedule"));
        tvUseTime.setText(text("use_time"));
        tvLeftBottom.setText(text("btn_left_bottom.text"));
        tvRightBottom.setText(text("btn_right_bottom.text"));
        tvNextExam.setText(text("btn_next.text"));
        // The right bottom button's colours are fixed here from Style, unlike its text, which
        // comes from the data.
        tvRightBottom.setBackgroundColor(Style.themeA1);
        tvRightBottom.setTextColor(Style.white1);
    }

    /**
     * Resolves a dotted path inside the cover object, so cover must already be set.
     */
    private String text(String path) {
        return JsonUtil.getJsonData(cover, path);
    }

    @Override
    public void reload(String options) {
    }

    /**
     * Five ids share one handler, and each maps to the path of a button in the cover data.
     */
    @OnClick({R.id.tv_left_bottom, R.id.tv_right_bottom, R.id.tv_next_exam, R.id.ll_topbar_right, R.id.ll_topbar_Left})
    public void onViewClicked(View view) {
        String button;
        switch (view.getId()) {
            case R.id.tv_left_bottom:
                button = "btn_left_bottom";
                break;
            case R.id.tv_right_bottom:
                button = "btn_right_bottom";
                break;
            case R.id.tv_next_exam:
                button = "btn_next";
                break;
            case R.id.ll_topbar_right:
                button = "topbar.btn_right";
                break;
            // Among the five bound ids, only ll_topbar_Left has no case of its own, so it lands
            // here as the left topbar button.
            default:
                button = "topbar.btn_left";
                break;
        }
        // For example, a tap on tv_next_exam reads btn_next.cmd_click.cmdType and
        // btn_next.cmd_click.param and hands both to Pdu.cmd.run with this activity.
        Pdu.cmd.run(this, text(button + ".cmd_click.cmdType"), text(button + ".cmd_click.param"));
    }
}
