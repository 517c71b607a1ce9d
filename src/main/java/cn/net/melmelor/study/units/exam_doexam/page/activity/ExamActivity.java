/*
 * Shows one part of the current unit's data as a swipeable pager of pages. bindLayout names
 * activity_exam as the layout, and initView finds the pager. doBusiness asks for the unit data.
 * onConstructUnitData then passes data.<mode>.topbar to bindTopbar and sets an adapter over the
 * array at data.<mode>.pages. Each page becomes the fragment that newPage builds from that page's
 * JSON. ExamParseActivity overrides mode and newPage to reuse this flow for the review data.
 */
package cn.net.melmelor.study.units.exam_doexam.page.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.units.exam_doexam.page.fragment.ExamGroupcoverFragmentExer;
import cn.net.melmelor.study.utils.JsonUtil;

/** The exam page: a pager of the pages in data.exam.pages, each handed its JSON. */
public class ExamActivity extends BaseActivity {
    ViewPager vpExam;
    /**
     * Held in a field so the adapter reads the array set by the latest onConstructUnitData; its
     * size is the page count.
     */
    JSONArray pages;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        vpExam = contentView.findViewById(R.id.vp_exam);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    /** The part of the unit data this page reads. */
    protected String mode() {
        return "exam";
    }

    protected Fragment newPage(String json) {
        return ExamGroupcoverFragmentExer.newInstance(json);
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        JSONObject res = JsonUtil.toJSONObject(curUnitData);
        bindTopbar(res, "data." + mode() + ".topbar");
        // With mode "exam" the path is data.exam.pages; the "parse" of ExamParseActivity makes it
        // data.parse.pages.
        pages = JsonUtil.toJSONArray(JsonUtil.getJsonData(res, "data." + mode() + ".pages"));
        vpExam.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets only its own object, written back to a JSON string before newPage
                // turns it into a fragment.
                return newPage(pages.getJSONObject(position).toJSONString());
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }

    @Override
    public void reload(String options) {
    }
}
