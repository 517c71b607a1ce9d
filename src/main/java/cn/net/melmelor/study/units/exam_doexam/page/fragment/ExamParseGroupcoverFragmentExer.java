/*
 * Shows the cover of a question group while reviewing answers, with a grid of the group's
 * sub-questions that jumps to the chosen one. The JSON string given to newInstance travels through
 * the fragment arguments into mParam1. startBindData runs once the inherited flags allow it. It
 * styles the views, reads the group title, intro, sub-question list and page index from the first
 * "uiList" entry, and fills the texts and the grid. A tap on a grid cell passes the page index and
 * the cell position to the hosting activity's setVpCurrent.
 */
package cn.net.melmelor.study.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.units.exam_doexam.adapter.ExamGroupGridViewAdapter;
import cn.net.melmelor.study.units.exer_doexercise.model.ExerGroupBean;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.LogUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ExamParseGroupcoverFragmentExer extends ExamParseBaseFragment {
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
     * Raw JSON from the arguments; initData overwrites it with the JSON of the first uiList
     * element.
     */
    private String mParam1;

    public ExamParseGroupcoverFragmentExer() {
    }

    public static ExamParseGroupcoverFragmentExer newInstance(String param1) {
        ExamParseGroupcoverFragmentExer fragment = new ExamParseGroupcoverFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Left empty; all content comes from the argument string.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Raised before the superclass call so that call already sees the fragment as visible.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected View getSuccessView() {
        // Uses the same layout as the exam-mode cover, and binding it fills the @BindView fields
        // before startBindData runs.
        View view = View.inflate(activity, R.layout.fragment_exam_groupcover, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void startBindData() {
        // The once-only gate: isDataInitiated becomes true right after the first full bind.
        if (isViewInitiated && isStartBindData && !isDataInitiated) {
            initView();
            initData();
            isDataInitiated = true;

            // Self-removing listener, so the loading overlay is hidden once, after the first
            // layout of the container.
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
        tvAnswerCode.setTextSize(SkbApp.style.fontsize(38, false));
        tvAnswerCode.setTextColor( Style.gray1);
        line.setBackgroundColor(Style.themeA1);
        flContainer.setBackgroundColor(Style.white1);
        tvSubtitle.setTextColor(Style.gray2);
        tvSubtitle.setTextSize(SkbApp.style.fontsize(30, false));
    }

    private void initData() {

        // Example:
        // {"uiList":[{"data":{"group":{"title":"T","intro":"I"},"question":"{...}","index":"2"}}]}
        // reduces mParam1 to the inner {"data":...} object, giving title "T", intro "I" and index
        // "2".
        mParam1 = JsonUtil.toJSONObject(mParam1).getJSONArray("uiList").getJSONObject(0).toJSONString();
        JSONObject mParam1JsonObj =  JsonUtil.toJSONObject(mParam1);
        String title = JsonUtil.getJsonData(mParam1JsonObj, "data.group.title");
        String intro = JsonUtil.getJsonData(mParam1JsonObj, "data.group.intro");
        // The question value is itself JSON and is parsed into ExerGroupBean, whose
        // questionListInfo supplies one grid cell per sub-question.
        String question = JsonUtil.getJsonData(mParam1JsonObj, "data.question");
        // index stays a string and is parsed only when a cell is clicked, so a non-numeric value
        // throws NumberFormatException at that point.
        final String index = JsonUtil.getJsonData(mParam1JsonObj, "data.index");

        ExerGroupBean questionListInfo = JsonUtil.toJSONObject(question, ExerGroupBean.class);
        final List<ExerGroupBean.QuestionBean> list = questionListInfo.questionListInfo;

        tvTitle.setText(title);
        tvSubtitle.setText(intro);
        // Hides the code row for this mode.
        llCode.setVisibility(View.GONE);
        // The adapter gets the "parse" mode string, and the same list is also handed to
        // setGridData after the adapter is attached.
        ExamGroupGridViewAdapter examGroupGridViewAdapter = new ExamGroupGridViewAdapter(activity, R.layout.item_grid_group, list, "parse");

        grid_question_number.setAdapter(examGroupGridViewAdapter);
        examGroupGridViewAdapter.setGridData(list);

        grid_question_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with index "2", tapping the third cell calls setVpCurrent(2, 2).
                activity.setVpCurrent(Integer.parseInt(index), position);
            }
        });
    }

    /**
     * Only logs this class's simple name.
     */
    public void update() {
        LogUtil.e(getClass().getSimpleName());
    }
}
