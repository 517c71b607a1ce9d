/*
 * Shows the full-screen start-up page, records the launch time and asks the base class to assemble
 * the unit data, then acts on the result in onConstructUnitData. Local data always fills cmdType
 * and param first. For server data the method checks the update stamp, stores a server-to-device
 * clock offset, and then either opens an upgrade confirm dialog or runs the next command through
 * Pdu.cmd. A busy server, a failed assembly, or an openUnit command without a usable data stamp
 * shows the refresh button, and tapping it hides the button and repeats assembly.
 */
package cn.net.melmelor.study.units.startup_first.page;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.widget.Alert;
import cn.net.melmelor.study.pdu.widget.Confirm;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.SharedPreferencesHelper;
import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

public class StartupFirstActivity extends BaseActivity {

    /**
     * Refresh button; the failure paths below show it and a tap hides it again.
     */
    @BindView(R.id.shuaxin_button) Button shuaxinButton;
    private SharedPreferencesHelper sp; //常用对象数据保存本地
    /**
     * Next command type and its JSON parameters; first set from the local unit data in
     * setData2view, then overwritten from the server's rt.cmd_next.
     */
    private String cmdType;
    private String param;

    private List<ImageView> list_dians = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_startup_first;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void doBusiness() {
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        //保存程序启动时的秒数
        sp = new SharedPreferencesHelper(this, "common");
        // Stores the launch time in whole seconds, e.g. 12345678 ms becomes 12345.
        sp.put("reboot", System.currentTimeMillis()/1000);
        // Starts unit data assembly in the base class; onConstructUnitData and failInfo are the
        // overrides that handle its outcome.
        constructUnitData();
    }

    @Override
    protected void setStatusBar() {
        //透明状态栏
        StatusBarUtil.setTranslucent(this, 0);
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        Log.e("TAG", "进来了吧0");
        // Local data is applied in every case; for data that did not come from the server the
        // method stops here.
        setData2view(curUnitData);
        if(!isServer) {
            return;
        }
        // Reads the update stamp at dpstatus.updated inside the dp entry "c"; an empty value is
        // treated as the server being busy.
        String updated = JsonUtil.getJsonData(JsonUtil.toJSONObject(Pdu.dp.get("c")), "dpstatus.updated");
        if (TextUtils.isEmpty(updated)) {//服务器忙
            Alert.open("服务器忙");
            shuaxinButton.setVisibility(View.VISIBLE);
        }else {
            //保存一个服务器和本地时间的差值。
            sp.put("serverTime", Long.parseLong(updated) * 1000 - SystemClock.elapsedRealtime());
            JSONObject json = JsonUtil.toJSONObject(serverResData);
            if (json == null) return;
            json = json.getJSONObject("rt");
            if (json == null) return;
            // An upgrade block takes priority: its buttons, text and title go to a confirm dialog,
            // and cmd_next is not run.
            JSONObject temp = json.getJSONObject("upgrade");
            if (temp != null) {
                String btns = temp.getJSONArray("btns").toJSONString();
                String text = temp.getString("text");
                String title = temp.getString("title");
                Confirm.open(this, title, text, btns);
            } else {
                temp = json.getJSONObject("cmd_next");
                cmdType = temp.getString("cmdType");
                param = temp.getJSONObject("param").toJSONString();
                // Commands other than openUnit run at once; openUnit runs only when
                // c.dpstatus.updated is set and not "0", otherwise the refresh button is shown
                // instead.
                if (!"openUnit".equals(cmdType)) {
                    Pdu.cmd.run(this, cmdType, param);
                } else {
                    String dpupdated = Pdu.dp.get("c.dpstatus.updated");
                    if (TextUtils.isEmpty(dpupdated) || "0".equals(dpupdated)) {
                        shuaxinButton.setVisibility(View.VISIBLE);
                    } else {
                        Pdu.cmd.run(this, cmdType, param);
                    }
                }
            }
        }
    }

    @Override
    public void failInfo(String info) {
        // Any assembly failure just offers the refresh button.
        shuaxinButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void reload(String data) {

    }

    /**
     * 此处没做判断，如果服务器返回的rt和data格式不同则会报错
     * @param pb_unitData
     */
    private void setData2view(String pb_unitData) {
        if(TextUtils.isEmpty(pb_unitData)){return;}
        Log.e("TAG", "进来了吧1-1");
        SkbApp.style.reset();
        JSONObject pbUnitDataJsonObj=JsonUtil.toJSONObject(pb_unitData);

        cmdType= JsonUtil.getJsonData(pbUnitDataJsonObj, "data.cmd_next.cmdType");
        param= JsonUtil.getJsonData(pbUnitDataJsonObj, "data.cmd_next.param");

        JsonUtil.getJsonData(pbUnitDataJsonObj, "data.btn_next.text");

    }

    /**
     * Starts the library's upgrade check and shows the loading indicator keyed "f2"; the activity
     * passed in must be a StartupFirstActivity or the cast throws ClassCastException.
     */
    public void upgrade(Activity activity) {
        StartupFirstActivity sa =(StartupFirstActivity) activity;
        Beta.checkUpgrade();
        sa.loading.start("f2", "正在下载更新，请稍候");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the "f2" loading indicator when the page leaves the foreground.
        if(loading.isShow()){
            loading.finish("f2");
        }
    }

    @OnClick(R.id.shuaxin_button)
    public void onViewClicked() {
        // Hides the button before retrying, so it cannot be tapped again until a failure path
        // shows it.
        shuaxinButton.setVisibility(View.GONE);
        constructUnitData();
    }
}
