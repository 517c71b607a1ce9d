package cn.net.melmelor.study.units.exam_doexam.page.activity;

import android.support.v4.app.Fragment;

import cn.net.melmelor.study.units.exam_doexam.page.fragment.ExamParseGroupcoverFragmentExer;

/**
 * The review page: a pager of data.parse.pages. A group's sub-questions are the pages that follow
 * its cover.
 */
public class ExamParseActivity extends ExamActivity {

    @Override
    protected String mode() {
        return "parse";
    }

    @Override
    protected Fragment newPage(String json) {
        return ExamParseGroupcoverFragmentExer.newInstance(json);
    }

    /** Shows sub-question position of the group whose cover is page groupIndex. */
    public void setVpCurrent(int groupIndex, int position) {
        vpExam.setCurrentItem(groupIndex + 1 + position);
    }
}
