/*
 * Shows the cover of a question group during an exam: a title and an intro taken from a JSON
 * string passed in at creation. newInstance puts the string into the fragment arguments and
 * onCreate reads it back. startBindData runs once the inherited view-ready and start-binding flags
 * are set. It styles the views, extracts the first "uiList" entry, fills the title and subtitle,
 * and hides the loading overlay after the next layout pass.
 */
package cn.net.melmelor.study.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.LogUtil;

import com.alibaba.fastjson.JSONObject;

public class ExamGroupcoverFragmentExer extends ExamBaseFragment{
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.line) View line;
    @BindView(R.id.ll_code) LinearLayout llCode;
    @BindView(R.id.tv_subtitle) TextView tvSubtitle;
    @BindView(R.id.tv_answer_code) TextView tvAnswerCode;
    @BindView(R.id.grid_question_number) GridView grid_question_number;
    @BindView(R.id.fl_loading) FrameLayout flLoading;
    @BindView(R.id.fl_container) FrameLayout flContainer;
    /**
     * Holds the raw JSON from the arguments until initData replaces it with the JSON of the first
     * uiList element.
     */
    private String mParam1;

    public ExamGroupcoverFragmentExer() {
    }

    /**
     * Passing the JSON through the arguments Bundle lets Android restore it when it recreates the
     * fragment.
     */
    public static ExamGroupcoverFragmentExer newInstance(String param1) {
        ExamGroupcoverFragmentExer fragment = new ExamGroupcoverFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Left empty: nothing is loaded, because all content comes from the argument string.
     */
    @Override
    public void fetchData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The hint is raised before the superclass call, so whatever the superclass does there
        // already sees the fragment as visible.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected View getSuccessView() {
        // Inflated with no parent, then bound, so the @BindView fields are set before
        // startBindData uses them.
        View view = View.inflate(activity, R.layout.fragment_exam_groupcover, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void startBindData() {
        // isDataInitiated is set just below, so repeat calls after the first full bind do nothing.
        if (isViewInitiated && isStartBindData && !isDataInitiated) {
            initView();
            initData();
            isDataInitiated = true;

            // The listener removes itself on the first layout of the container, so the loading
            // overlay is hidden exactly once, after content is laid out.
            flContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    flContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    flLoading.setVisibility(View.INVISIBLE);

                }
            });
        }

    }

    private void initView() {
        tvTitle.setTextSize(SkbApp.style.fontsize(38, false));
        tvTitle.setTextColor(Style.gray1);
        line.setBackgroundColor(Style.themeA1);
        flContainer.setBackgroundColor(Style.white1);
        tvSubtitle.setTextColor(Style.gray2);
        tvSubtitle.setTextSize(SkbApp.style.fontsize(30, false));
    }

    private void initData() {

        // Example: {"uiList":[{"data":{"title":"T","intro":"I"}}]} leaves mParam1 as
        // {"data":{"title":"T","intro":"I"}}, so title becomes "T" and intro becomes "I".
        mParam1 = JsonUtil.toJSONObject(mParam1).getJSONArray("uiList").getJSONObject(0).toJSONString();
        JSONObject mParam1JsonObj =  JsonUtil.toJSONObject(mParam1);
        String title = JsonUtil.getJsonData(mParam1JsonObj, "data.title");
        String intro = JsonUtil.getJsonData(mParam1JsonObj, "data.intro");

        tvTitle.setText(title);
        tvSubtitle.setText(intro);

    }

    /**
     * Only logs this class's simple name.
     */
    public void update() {
        LogUtil.e(getClass().getSimpleName());
    }
}
