package cn.net.melmelor.study.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.BaseUnit;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.pdu.widget.Loading;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

/**
 * A unit's page: initData -> bindLayout -> initView -> doBusiness. constructUnitData assembles the
 * unit data ("Local" from assets/unitdata/<unitKey>.json, "Server" from the server's "construct"
 * answer, "Async" local first) and calls back onConstructUnitData or failInfo.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public BaseUnit unit;
    public Loading loading;
    private boolean passiveDone;
    private View.OnClickListener backListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unit = getIntent().getParcelableExtra("unit");
        loading = new Loading(this);
        Pdu.cmd.pages.add(this);
        initData(getIntent().getExtras());
        View view = LayoutInflater.from(this).inflate(bindLayout(), null);
        setContentView(view);
        setStatusBar();
        initView(savedInstanceState, view);
        doBusiness();
    }

    @Override
    protected void onDestroy() {
        Pdu.cmd.pages.remove(this);
        loading.finish();
        super.onDestroy();
    }

    public abstract void initData(Bundle bundle);

    public abstract int bindLayout();

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public abstract void doBusiness();

    public abstract void onConstructUnitData(String curUnitData, boolean isServer, String serverResData);

    /** Called when a page above this one closes with the event "reload". */
    public abstract void reload(String options);

    public void failInfo(String info) {
    }

    /** Pages keep the theme's status bar unless they override this. */
    protected void setStatusBar() {
    }

    public void constructUnitData() {
        boolean local = "Local".equals(unit.construct);
        if (local || "Async".equals(unit.constructMode)) {
            onConstructUnitData(localUnitData(), false, null);
        }
        if (local) return;
        new Api(unit.unitKey, "construct", unit.constructParam, new ApiCallBack() {
            @Override
            public void onResponse(String response, boolean dpUpdated) {
                onConstructUnitData(JsonUtil.getJsonData(JsonUtil.toJSONObject(response), "unitdata"), true, response);
            }

            @Override
            public void onError(String error) {
                failInfo(error);
            }
        }, this).request();
    }

    private String localUnitData() {
        try (InputStream in = getAssets().open("unitdata/" + unit.unitKey + ".json")) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Fills the shared topbar of a page that has no generated binding from the data at path: its
     * title, the icon of btn_left and the command that btn_left and the back key run.
     */
    protected void bindTopbar(JSONObject res, String path) {
        final String cmdType = JsonUtil.getJsonData(res, path + ".btn_left.cmd_click.cmdType");
        final String param = JsonUtil.getJsonData(res, path + ".btn_left.cmd_click.param");
        ((TextView) findViewById(R.id.tv_topbar_title)).setText(JsonUtil.getJsonData(res, path + ".title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(res, path + ".btn_left.icon")), Style.gray2, findViewById(R.id.iv_topbar_left));
        backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pdu.cmd.run(BaseActivity.this, cmdType, param);
            }
        };
        findViewById(R.id.ll_topbar_Left).setOnClickListener(backListener);
    }

    @Override
    public void onBackPressed() {
        if (backListener == null) super.onBackPressed();
        else backListener.onClick(null);
    }

    /** Runs the command that the opener left for this page in constructParam.passivecmd, once. */
    public void passivecmd() {
        JSONObject cmd = JsonUtil.toJSONObject(JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "passivecmd"));
        if (cmd == null || passiveDone) return;
        passiveDone = true;
        Pdu.cmd.run(this, JsonUtil.getJsonData(cmd, "cmdType"), JsonUtil.getJsonData(cmd, "param"));
    }
}
