package cn.net.melmelor.study.units.exam_doexam.page.fragment;

import android.content.Context;

import cn.net.melmelor.study.units.exam_doexam.page.activity.ExamParseActivity;

/** A lazily bound page of the review pager; activity is the review page that hosts it. */
public abstract class ExamParseBaseFragment extends ExamBaseFragment {
    protected ExamParseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ExamParseActivity) context;
    }
}
