/*
 * Feeds a ViewPager with one DisListFragment per catalog entry, passing the entry to it as JSON
 * text, and gives each tab the caller's label.
 */
package cn.net.melmelor.study.units.distribution.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import cn.net.melmelor.study.units.distribution.page.DisListFragment;
import cn.net.melmelor.study.utils.JsonUtil;

/** One list page per entry of data.pages.main.area_list.catalog, titled by its label. */
public class DisPagerAdapter extends FragmentPagerAdapter {
    private final List<String> labels;
    private final JSONArray catalog;

    public DisPagerAdapter(FragmentManager fm, List<String> labels, JSONObject res) {
        super(fm);
        this.labels = labels;
        // The catalog is parsed once here, and getItem only slices it.
        this.catalog = JsonUtil.toJSONArray(JsonUtil.getJsonData(res, "data.pages.main.area_list.catalog"));
    }

    @Override
    public Fragment getItem(int position) {
        return DisListFragment.newInstance(catalog.getJSONObject(position).toJSONString());
    }

    @Override
    public int getCount() {
        // The count comes from labels, so labels must match catalog index by index; getItem(i)
        // reads catalog entry i.
        return labels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labels.get(position);
    }
}
