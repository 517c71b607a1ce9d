package cn.net.melmelor.study.units.user_webview.page;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.liantigou.pdu.Pdu;

/** Shows the page at constructParam.wv.url. */
public class UserWebviewActivity extends BaseActivity {
    WebView webView;
    private String backCmd;
    private String backParam;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        webView = (WebView) contentView.findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        contentView.findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pdu.cmd.run(UserWebviewActivity.this, backCmd, backParam);
            }
        });
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        JSONObject res = JsonUtil.toJSONObject(curUnitData);
        backCmd = JsonUtil.getJsonData(res, "data.topbar.btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(res, "data.topbar.btn_left.cmd_click.param");
        ((TextView) findViewById(R.id.tv_topbar_title)).setText(JsonUtil.getJsonData(res, "data.topbar.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(res, "data.topbar.btn_left.icon")), Style.gray2, (ImageView) findViewById(R.id.iv_topbar_left));
        webView.loadUrl(JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "wv.url"));
    }

    @Override
    public void reload(String options) {
    }

    @Override
    public void onBackPressed() {
        Pdu.cmd.run(this, backCmd, backParam);
    }
}
