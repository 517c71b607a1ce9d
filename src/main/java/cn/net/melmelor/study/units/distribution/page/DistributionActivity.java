/*
 * Shows the distribution page: a configurable top bar, three overview counts with their labels,
 * the user's info and link, and tabbed content pages. doBusiness starts unit-data construction,
 * and onConstructUnitData then reads the resulting JSON by dotted paths under data.pages.main to
 * fill every view. That callback also stores backCmd, backParam and url, which onViewClicked later
 * uses to run the back command or open the link in a webview unit. The callback writes to the
 * bound views, so the binding in initView must already have happened.
 */
package cn.net.melmelor.study.units.distribution.page;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.units.distribution.adapter.DisPagerAdapter;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.widgets.CircleImageView;
import cn.net.melmelor.study.widgets.TextViewGradient;
import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用途说明：分销
 */
public class DistributionActivity extends BaseActivity {
    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.topbar_underline)
    View topbarUnderline;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_url)
    TextViewGradient tvUrl;
    @BindView(R.id.tv_to_url)
    TextView tvToUrl;
    @BindView(R.id.tv_label1_num)
    TextView tvLabel1Num;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2_num)
    TextView tvLabel2Num;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3_num)
    TextView tvLabel3Num;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.stl_label)
    SmartTabLayout stlLabel;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Back-button command and parameter, read from the top bar config and run through Pdu.cmd when
     * the left top bar area is tapped.
     */
    private String backCmd;
    private String backParam;
    private String backIcon;


    DisPagerAdapter adapter;
    /**
     * Link from the info area. It is shown next to text1 and passed to the webview unit when
     * tv_to_url is tapped.
     */
    String url;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_distribution;
    }

    @Override
    public void initView(Bundle savedInstanceState, View findViewById) {
        // Assigns every @BindView field and click handler from the inflated layout. Until this
        // runs, those fields are null.
        ButterKnife.bind(this, findViewById);

    }

    @Override
    public void doBusiness() {
        // Starts building the unit data. The result arrives asynchronously through
        // onConstructUnitData.
        constructUnitData();
    }


    /**
     * 当构建单元数据结束时会回调此方法
     *
     * @param curUnitData    合成的当前单元的数据实体
     * @param isServer       本次合成的数据是否为服务端原始数据
     * @param serverResData  服务端原始数据
     */
    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        // Every following lookup reads from this parsed object using dotted key paths.
        JSONObject res = JsonUtil.toJSONObject(curUnitData);

        String topbar = "data.pages.main.topbar.";
        String title = JsonUtil.getJsonData(res, topbar + "title");
        backIcon = JsonUtil.getJsonData(res, topbar + "btn_left.icon");
        // The configured icon value is converted with SkbApp.style.iconStr and then drawn tinted
        // with Style.gray2.
        backIcon = SkbApp.style.iconStr(backIcon);
        backCmd = JsonUtil.getJsonData(res, topbar + "btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(res, topbar + "btn_left.cmd_click.param");

        tvTopbarTitle.setText(title);
        CommonUtil.bindImgWithColor(backIcon, Style.gray2, ivTopbarLeft);


        String areaOverview = "data.pages.main.area_overview.";
        String month_revenue = JsonUtil.getJsonData(res, areaOverview + "month_revenue");
        String team = JsonUtil.getJsonData(res, areaOverview + "team");
        String total_revenue = JsonUtil.getJsonData(res, areaOverview + "total_revenue");

        // Label texts come from the page config, while the numbers shown beside them come from
        // Pdu.dp below.
        tvLabel1.setText(team);
        tvLabel2.setText(month_revenue);
        tvLabel3.setText(total_revenue);

        // The counts are read from the Pdu.dp store under p.user.distribution keys, not from the
        // unit JSON.
        String teamNum = Pdu.dp.get("p.user.distribution.team");
        String revenueNum = Pdu.dp.get("p.user.distribution.revenue");
        String monthRevenueNum = Pdu.dp.get("p.user.distribution.month_revenue");

        // Each count is placed next to its matching label: label 2 is month revenue and label 3
        // total revenue.
        tvLabel1Num.setText(teamNum);
        tvLabel2Num.setText(monthRevenueNum);
        tvLabel3Num.setText(revenueNum);

        String areaInfo = "data.pages.main.area_info.";
        String text1 = JsonUtil.getJsonData(res, areaInfo + "text1");
        String text2 = JsonUtil.getJsonData(res, areaInfo + "text2");
        String nickname = JsonUtil.getJsonData(res, areaInfo + "nickname");
        url = JsonUtil.getJsonData(res, areaInfo + "url");
        String portrait = JsonUtil.getJsonData(res, areaInfo + "portrait");

        // Displays the link as text1, a colon, then the url.
        tvUrl.setText(text1 + ":" + url);
        tvToUrl.setText(text2);

        // Both values from the config are passed through Pdu.dp.str before they are displayed or
        // loaded.
        nickname = Pdu.dp.str(nickname);
        portrait = Pdu.dp.str(portrait);

        tvName.setText(nickname);
        Glide.with(this)
                .load(portrait)
                .into(ivHead);

        String areaList = "data.pages.main.area_list.";
        // catalog is read as a string and parsed into an array. Each entry's "label" becomes one
        // tab title in array order, so two catalog entries give two tabs.
        String catalog = JsonUtil.getJsonData(res, areaList + "catalog");
        JSONArray catalogArr = JsonUtil.toJSONArray(catalog);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < catalogArr.size(); i++) {
            JSONObject item = catalogArr.getJSONObject(i);
            labels.add(item.getString("label"));
        }

        // The pager adapter gets the tab titles plus the whole parsed config. setViewPager runs
        // after setAdapter so the tab strip is built from the adapter's pages.
        adapter = new DisPagerAdapter(getSupportFragmentManager(), labels, res);
        vpContent.setAdapter(adapter);
        stlLabel.setViewPager(vpContent);

    }

    @Override
    public void reload(String options) {

    }


    @OnClick({R.id.tv_to_url, R.id.ll_topbar_Left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_url:
                // Builds {"constructParam":{"wv":{"url":url,"model":"url"}}} and opens the
                // "user_webview" unit with it. The url is the one stored by onConstructUnitData.
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                map.put("model", "url");
                JSONObject constructParam = new JSONObject();
                constructParam.put("wv", new JSONObject(map));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("constructParam", constructParam);

                //跳页
                String clickEventJson = CommonUtil.genClickEventJson("user_webview", jsonObject, "");
                Pdu.cmd.run(DistributionActivity.this, "openUnit", clickEventJson);
                break;
            case R.id.ll_topbar_Left:
                // Replays whatever command and parameter the top bar config supplied for the left
                // button.
                Pdu.cmd.run(this, backCmd, backParam);
                break;

            default:
                break;
        }
    }


}
