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

    private String backCmd;
    private String backParam;
    private String backIcon;


    DisPagerAdapter adapter;
    String url;

    /**
     * The bundle is not read. The page is filled only in onConstructUnitData.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_distribution;
    }

    @Override
    public void initView(Bundle savedInstanceState, View findViewById) {
        ButterKnife.bind(this, findViewById);

    }

    /**
     * Starts building the unit data. Views stay empty until onConstructUnitData is called back.
     */
    @Override
    public void doBusiness() {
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
        // Every value below is read from the merged unit data by a dotted path.
        JSONObject res = JsonUtil.toJSONObject(curUnitData);

        String title = "data.pages.main.topbar.";
        String title2 = JsonUtil.getJsonData(res, title + "title");
        backIcon = JsonUtil.getJsonData(res, title + "btn_left.icon");
        // The raw icon name is mapped through the app style before it is bound in gray2.
        backIcon = SkbApp.style.iconStr(backIcon);
        backCmd = JsonUtil.getJsonData(res, title + "btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(res, title + "btn_left.cmd_click.param");

        tvTopbarTitle.setText(title2);
        CommonUtil.bindImgWithColor(backIcon, Style.gray2, ivTopbarLeft);


        String area = "data.pages.main.area_overview.";
        String month_revenue = JsonUtil.getJsonData(res, area + "month_revenue");
        String team = JsonUtil.getJsonData(res, area + "team");
        String total_revenue = JsonUtil.getJsonData(res, area + "total_revenue");

        tvLabel1.setText(team);
        tvLabel2.setText(month_revenue);
        tvLabel3.setText(total_revenue);

        String dp1 = Pdu.dp.get("p.user.distribution.team");
        String dp2 = Pdu.dp.get("p.user.distribution.revenue");
        String dp3 = Pdu.dp.get("p.user.distribution.month_revenue");

        // Each count is placed next to its matching label. Label 2 is month revenue, so it gets
        // dp3. Label 3 is total revenue, so it gets dp2.
        tvLabel1Num.setText(dp1);
        tvLabel2Num.setText(dp3);
        tvLabel3Num.setText(dp2);

        String area2 = "data.pages.main.area_info.";
        String text1 = JsonUtil.getJsonData(res, area2 + "text1");
        String text2 = JsonUtil.getJsonData(res, area2 + "text2");
        String nickname = JsonUtil.getJsonData(res, area2 + "nickname");
        // Kept in a field because the tv_to_url click opens it later. It stays null until this
        // callback has run.
        url = JsonUtil.getJsonData(res, area2 + "url");
        String portrait = JsonUtil.getJsonData(res, area2 + "portrait");

        tvUrl.setText(text1 + ":" + url);
        tvToUrl.setText(text2);

        nickname = Pdu.dp.str(nickname);
        portrait = Pdu.dp.str(portrait);

        tvName.setText(nickname);
        Glide.with(this)
                .load(portrait)
                .into(ivHead);

        String area3 = "data.pages.main.area_list.";
        String catalog = JsonUtil.getJsonData(res, area3 + "catalog");
        JSONArray catalogArr = JsonUtil.toJSONArray(catalog);
        List<String> labels = new ArrayList<>();
        // One tab per catalog entry, in catalog order. Each entry is expected to carry a "label"
        // key. An empty catalog gives a pager with no pages.
        for (int i = 0; i < catalogArr.size(); i++) {
            JSONObject item = catalogArr.getJSONObject(i);
            labels.add(item.getString("label"));
        }

        adapter = new DisPagerAdapter(getSupportFragmentManager(), labels, res);
        vpContent.setAdapter(adapter);
        // Attach the tab layout only after the pager has its adapter, because the tabs are built
        // from that adapter.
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
                // user_webview unit with it.
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                map.put("model", "url");
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("wv", new JSONObject(map));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("constructParam", jsonObject2);

                //跳页
                String clickEventJson = CommonUtil.genClickEventJson("user_webview", jsonObject, "");
                Pdu.cmd.run(DistributionActivity.this, "openUnit", clickEventJson);
                break;
            case R.id.ll_topbar_Left:
                // Runs the back command supplied by the topbar data. Both values are null until
                // that data has arrived.
                Pdu.cmd.run(this, backCmd, backParam);
                break;

            default:
                break;
        }
    }


}
