/*
 * Shows a web page inside the app. initView gives the layout's WebView a plain WebViewClient, and
 * doBusiness starts building the unit data. onConstructUnitData binds the top bar from data.topbar
 * and loads the url read from the unit's constructParam.
 */
package cn.net.melmelor.study.units.user_webview.page;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.utils.JsonUtil;

/** Shows the page at constructParam.wv.url. */
public class UserWebviewActivity extends BaseActivity {
    WebView webView;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        webView = contentView.findViewById(R.id.web_view);
        // Without a WebViewClient, a followed link would be handed to another app instead of
        // loading in this view.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        bindTopbar(JsonUtil.toJSONObject(curUnitData), "data.topbar");
        // If constructParam is missing, unreadable or has no wv.url, getJsonData gives "" and
        // loadUrl receives an empty string rather than failing.
        webView.loadUrl(JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "wv.url"));
    }

    @Override
    public void reload(String options) {
    }
}
