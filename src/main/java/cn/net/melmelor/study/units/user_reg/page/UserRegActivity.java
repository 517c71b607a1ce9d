/*
 * Runs a sign-up page that reads its labels, placeholders and click commands from server unit
 * JSON, collects a nickname, mobile number, verification code and password, and sends them through
 * two Api actions, "submit_1" to request the code and "submit_2" to register. A Handler counts the
 * resend button down once per second after a code request succeeds. Four MyWatcher instances share
 * the same view fields and `check`, so the clear buttons, the resend button and the submit button
 * stay in step with the inputs. When the fine-location permission is already granted, a Baidu
 * location listener turns the reported street address into an area key by matching it against the
 * cached area list, and that key is sent in `area` at registration.
 */
package cn.net.melmelor.study.units.user_reg.page;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.pdu.widget.Alert;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.units.user_area.model.AreaListBean;
import cn.net.melmelor.study.units.user_area.model.GroupsBean;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.melmelor.study.utils.DrawableUtil;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.LogUtil;
import cn.net.melmelor.study.widgets.StateButton;
import cn.net.melmelor.study.widgets.edittext.MaterialEditText;
import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

/**
 * 注册界面
 */
public class UserRegActivity extends BaseActivity {

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.ll_topbar_Left)
    LinearLayout llTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.iv_topbar_middle)
    ImageView ivTopbarMiddle;
    @BindView(R.id.fl_topbar_middle)
    FrameLayout flTopbarMiddle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.iv_topbar_right)
    ImageView ivTopbarRight;
    @BindView(R.id.ll_topbar_right)
    LinearLayout llTopbarRight;
    @BindView(R.id.topbar_underline)
    View topbarUnderline;
    @BindView(R.id.ll_middle_type1)
    LinearLayout llMiddleType1;
    @BindView(R.id.stl_middle)
    SmartTabLayout stlMiddle;
    @BindView(R.id.ll_middle_type2)
    LinearLayout llMiddleType2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_nick)
    MaterialEditText etNick;
    @BindView(R.id.nick_clear)
    Button nickClear;
    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @BindView(R.id.phone_clear)
    Button phoneClear;
    @BindView(R.id.et_authcode)
    MaterialEditText etAuthcode;
    @BindView(R.id.authcode_clear)
    Button authcodeClear;
    @BindView(R.id.et_password)
    MaterialEditText etPassword;
    @BindView(R.id.password_clear)
    Button passwordClear;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    Drawable checkedIcon;
    Drawable uncheckedIcon;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.btn_resend)
    StateButton btnResend;
    @BindView(R.id.loging)
    StateButton loging;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * The command type and parameter run when the agreement label is tapped; both stay null until
     * the unit data has been parsed.
     */
    String urlCmdtype;
    String urlParam;
    /**
     * Seconds left on the resend countdown; it goes back to 60 when the countdown ends, so every
     * new code request starts from the same value.
     */
    private int timeCount = 60;
    /**
     * Each message with `what` 1 is one countdown tick and schedules the next tick one second
     * later. From 60, the first tick shows "59s", and the sixtieth tick reaches 0, which restores
     * the label and re-enables the button.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    timeCount--;
                    // 更新界面倒计时
                    btnResend.setText(timeCount + "s");
                    // Once timeCount reaches 0 no further message is queued, and that is what ends
                    // the chain.
                    if (timeCount > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        timeCount = 60;
                        btnResend.setText(btn_submit_1);
                        btnResend.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Holds the resend button's idle label, and MyWatcher also uses it as a marker: the phone
     * watcher only toggles the button while its text equals this value, which is never the case
     * during a countdown.
     */
    private String btn_submit_1 = "";
    /**
     * The command run by both the top-left button and the back key, taken from the unit's topbar
     * data.
     */
    private String btn_left_cmdType;
    private String btn_left_param;
    private InputMethodManager manager;
    /**
     * Whether the agreement box is ticked; it starts as true, and the submit button can only be
     * enabled while it is true.
     */
    boolean check = true;
    /**
     * 定位客户端
     */
    public LocationClient mLocationClient = null;

    /**
     * 定位监听器
     */
    public MyLocationListener myLocationListener = null;
    /**
     * 用户所处地区
     */
    public String area = "";

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_reg;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Views must be bound before anything else here runs, because every later line
        // dereferences a bound field.
        ButterKnife.bind(this, contentView);
        tvTopbarTitle.setVisibility(View.INVISIBLE);
        llTopbarRight.setVisibility(View.INVISIBLE);
        // 获取管理器
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // 添加文本变化的监听
        etNick.addTextChangedListener(new MyWatcher(etNick));
        // Each watcher rechecks all four fields on any change, so they need separate instances
        // only so that the resend rule can tell which field fired.
        etPhone.addTextChangedListener(new MyWatcher(etPhone));
        etPassword.addTextChangedListener(new MyWatcher(etPassword));
        etAuthcode.addTextChangedListener(new MyWatcher(etAuthcode));

        //登录按钮初始化不可用状态
        loging.setEnabled(false);

        // 让昵称框默认获取焦点
        etNick.requestFocus();
        // fontsize is given a design size here, and SkbApp.style turns it into the size actually
        // used.
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        tvLabel1.setTextColor(Style.gray1);
        tvLabel2.setTextColor(Style.themeA1);
    }

    @Override
    public void doBusiness() {
        //定位
        String permission = "android.permission.ACCESS_FINE_LOCATION";
        // Checks the permission without asking for it, so location is only tried when it was
        // granted earlier; if it was not, `area` stays "" and registration still goes ahead.
        int res = PermissionChecker.checkPermission(this, permission, android.os.Process.myPid(), android.os.Process.myUid(), getPackageName());
        if (res == PermissionChecker.PERMISSION_GRANTED) {
            initLocation();
            mLocationClient.start();
        }
        // The unit data is requested whether or not location started, so the form fills in either
        // way.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String pbUnitData, boolean isServer, String errorMsg) {
        //解析服务器unit数据
        JSONObject pbUnitDataJsonObj = JsonUtil.toJSONObject(pbUnitData);
        btn_left_cmdType = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.topbar.btn_left.cmd_click.cmdType");
        btn_left_param = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.topbar.btn_left.cmd_click.param");
        String title = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.title");
        String input_authcode = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.form.input_authcode.placeholder");
        String input_nickname = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.form.input_nickname.placeholder");
        String input_mobile = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.form.input_mobile.placeholder");
        String input_password = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.form.input_password.placeholder");
        // Stored in a field rather than a local, because the countdown handler and MyWatcher
        // compare against it and restore it later.
        btn_submit_1 = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.form.btn_submit_1.text");
        String btn_submit_2 = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.form.btn_submit_2.text");
        String label1 = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.agreement.text1");
        String label2 = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.agreement.text2");
        urlCmdtype = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.agreement.cmd_click.cmdType");
        urlParam = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.agreement.cmd_click.param");

        //更新界面
        tvLabel1.setText(label1);
        tvLabel2.setText(label2);
        // checkedIcon is the tinted R.drawable.ust and matches the default check = true.
        // uncheckedIcon holds R.drawable.st and is shown when unchecked.
        Drawable d = ContextCompat.getDrawable(this, R.drawable.ust);
        checkedIcon = DrawableUtil.tintDrawable(d, Style.themeA1);
        uncheckedIcon = ContextCompat.getDrawable(this, R.drawable.st);
        ivCheck.setImageDrawable(checkedIcon);
        tvTitle.setText(title);
        tvTitle.setTextSize(SkbApp.style.fontsize(70, false));
        tvTitle.setTextColor(Style.black1);
        etNick.setHint(input_nickname);
        etNick.setTextSize(SkbApp.style.fontsize(32, false));
        etNick.setHintTextColor(Style.gray3);
        etNick.setTextColor(Style.black1);
        etNick.setPrimaryColor(Style.themeA1);
        etNick.setUnderlineColor(Style.gray3);
        etPhone.setHint(input_mobile);
        etPhone.setTextSize(SkbApp.style.fontsize(32, false));
        etPhone.setHintTextColor(Style.gray3);
        etPhone.setTextColor(Style.black1);
        etPhone.setPrimaryColor(Style.themeA1);
        etPhone.setUnderlineColor(Style.gray3);
        etAuthcode.setHint(input_authcode);
        etAuthcode.setTextSize(SkbApp.style.fontsize(32, false));
        etAuthcode.setHintTextColor(Style.gray3);
        etAuthcode.setTextColor(Style.black1);
        etAuthcode.setPrimaryColor(Style.themeA1);
        etAuthcode.setUnderlineColor(Style.gray3);
        // The resend button gets its idle label at the same moment btn_submit_1 is assigned, so
        // the equality test in MyWatcher holds until a countdown starts.
        btnResend.setText(btn_submit_1);
        etPassword.setHint(input_password);
        etPassword.setTextSize(SkbApp.style.fontsize(32, false));
        etPassword.setHintTextColor(Style.gray3);
        etPassword.setTextColor(Style.black1);
        etPassword.setPrimaryColor(Style.themeA1);
        etPassword.setUnderlineColor(Style.gray3);
        loging.setText(btn_submit_2);
        loging.setTextSize(SkbApp.style.fontsize(36, false));
        loging.setStateBackgroundColor(Style.themeA1, Style.themeA2, Style.themeA2);
        loging.setStateTextColor(Style.white1, Style.themeA3, Style.themeA3);
        //发送按钮
        btnResend.setTextSize(SkbApp.style.fontsize(28, false));
        btnResend.setStateStrokeColor(Style.themeA1, Style.gray3, Style.gray3);
        btnResend.setStateTextColor(Style.themeA1, Style.gray3, Style.gray3);
        // It stays disabled until the phone field holds exactly 11 characters.
        btnResend.setEnabled(false);

        String icon = SkbApp.style.icon("back");//返回箭头图标
        CommonUtil.bindImgWithColor(icon, Style.gray2, ivTopbarLeft);
    }

    @Override
    public void reload(String controls) {

    }

    /**
     * Handles every clickable control on the page; each branch acts on a single control, and the
     * submit and code branches start asynchronous Api requests.
     */
    @OnClick({R.id.tv_label2, R.id.ll_topbar_Left, R.id.authcode_clear, R.id.btn_resend, R.id.password_clear, R.id.phone_clear, R.id.loging, R.id.nick_clear, R.id.iv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_label2://服务协议
                // Runs whichever command the server attached to the agreement text, with the
                // parameters parsed in onConstructUnitData.
                Pdu.cmd.run(this, urlCmdtype, urlParam);
                break;
            case R.id.ll_topbar_Left:
                Pdu.cmd.run(this, btn_left_cmdType, btn_left_param);
                break;
            case R.id.authcode_clear:
                etAuthcode.setText("");
                break;
            case R.id.btn_resend:
                // 获取验证码
                String mobile = etPhone.getText().toString();
                // Only emptiness is checked here; the 11-character rule is enforced by the button
                // staying disabled in MyWatcher.
                if (TextUtils.isEmpty(mobile)) {
                    Alert.open("手机号不能为空");
                    return;
                } else {
                    // The request body for "submit_1" is a JSON object with a single "mobile" key.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mobile", mobile);
                    // Every callback path calls loading.finish, so the indicator started here is
                    // always closed, on success or on error.
                    loading.start();
                    Api api = new Api(unit.unitKey, "submit_1", jsonObject.toString(), new ApiCallBack() {
                        @Override
                        public void onResponse(String response, boolean isref) {
                            loading.finish();
                            LogUtil.e("success_result=" + response);
                            JSONObject jsonObject = JsonUtil.toJSONObject(response);
                            String status = JsonUtil.getJsonData(jsonObject, "rt.s");

                            // Only a status of exactly "true" starts the countdown; any other
                            // status leaves the button enabled so the user can try again.
                            if ("true".equals(status)) {
                                // 设置不能发送验证码
                                btnResend.setEnabled(false);
                                // 设置倒计时
                                Message message = handler.obtainMessage(1);
                                // The first tick comes after one second, and the handler keeps
                                // rescheduling itself from then on.
                                handler.sendMessageDelayed(message, 1000);
                            }
                            // The server message is shown whether the request succeeded or failed.
                            String msg = JsonUtil.getJsonData(jsonObject, "rt.d.msg");
                            Alert.open(msg);

                            passivecmd();
                        }

                        @Override
                        public void onError(String error) {
                            loading.finish();
                            LogUtil.e("failed_result=" + error);
                        }
                    }, this);
                    api.request();
                }
                break;
            case R.id.password_clear:
                etPassword.setText("");
                break;
            case R.id.phone_clear:
                etPhone.setText("");
                break;
            case R.id.loging:
                // 获取昵称、手机号和密码
                String nick = etNick.getText().toString().trim();
                // All three values are trimmed, so a field holding only spaces is sent as "".
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();

                // The password is the only value checked here; the other fields are already
                // guaranteed non-empty, because the button is disabled otherwise.
                if (TextUtils.isEmpty(password)) {
                    Alert.open("密码不能含有空格");
                    return;
                }
                String authcode = etAuthcode.getText().toString().trim();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobile", phone);
                jsonObject.put("password", password);
                jsonObject.put("nickname", nick);
                jsonObject.put("authcode", authcode);
                // `area` is "" unless a location result has already been matched by getAreaKey.
                jsonObject.put("area", area);

                // On a status of "true" the page runs the server's cmd_next command, which decides
                // what comes after registration; on any other status the server message is shown
                // instead.
                Api api = new Api(unit.unitKey, "submit_2", jsonObject.toString(), new ApiCallBack() {
                    @Override
                    public void onResponse(String response, boolean isref) {
                        loading.finish();
                        LogUtil.e("success_result=" + response);
                        JSONObject jsonObject = JsonUtil.toJSONObject(response);
                        String status = JsonUtil.getJsonData(jsonObject, "rt.s");
                        if ("true".equals(status)) {
                            String cmdType = JsonUtil.getJsonData(jsonObject, "rt.d.cmd_next.cmdType");
                            String param = JsonUtil.getJsonData(jsonObject, "rt.d.cmd_next.param");
                            Pdu.cmd.run(UserRegActivity.this, cmdType, param);
                        } else {
                            String msg = JsonUtil.getJsonData(jsonObject, "rt.d.msg");
                            Alert.open(msg);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        loading.finish();
                        LogUtil.e("failed_result=" + error);
                    }
                }, this);
                // The loading indicator is started after the Api object is built but before the
                // request, so it is showing for the whole request.
                loading.start();
                api.request();
                break;
            case R.id.nick_clear:
                etNick.setText("");
                break;
            case R.id.iv_check:
                // Swaps the icon first and then flips the flag, so the icon always shows the new
                // state.
                if (check) {
                    ivCheck.setImageDrawable(uncheckedIcon);
                } else {
                    ivCheck.setImageDrawable(checkedIcon);
                }
                check = !check;
                // Repeats the submit rule from MyWatcher, because ticking the box changes no text
                // and so no watcher fires.
                if (etPhone.getText().length() <= 0 || etPassword.getText().length() <= 0 ||
                        etNick.getText().length() <= 0 || etAuthcode.getText().length() <= 0 ||
                        !check) {
                    loging.setEnabled(false);
                } else {
                    loging.setEnabled(true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown's pending ticks and a location request still running end with the page.
        handler.removeCallbacksAndMessages(null);
        // The client is only created when the permission was granted, so it may still be null
        // here.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 返回键事件
     */
    @Override
    public void onBackPressed() {
        // Back runs the same server command as the top-left button and does not call super, so
        // leaving the page depends on that command.
        Pdu.cmd.run(this, btn_left_cmdType, btn_left_param);
    }

    /**
     * 输入框文本变化监听
     */
    public class MyWatcher implements TextWatcher {

        /**
         * The field this watcher is attached to; it is compared by reference, so only the phone
         * field's watcher changes the resend button.
         */
        private EditText editText;

        public MyWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Shows each clear button only while its field has text. It enables resend only when the
         * phone field has 11 characters and no countdown is running, and it enables submit only
         * when all four fields are non-empty and the agreement is ticked. For example, if the
         * phone field has 10 characters, typing one more makes 11 and enables resend, provided the
         * button's text still equals btn_submit_1.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 文本变化时各清除按钮的显示问题
            // 手机号后面的按钮
            phoneClear.setVisibility(etPhone.getText().length() == 0 ? View.GONE : View.VISIBLE);
            //昵称后面的按钮
            nickClear.setVisibility(etNick.getText().length() == 0 ? View.GONE : View.VISIBLE);
            //密码后边的按钮
            passwordClear.setVisibility(etPassword.getText().length() == 0 ? View.GONE : View.VISIBLE);
            //验证码后面的按钮
            authcodeClear.setVisibility(etAuthcode.getText().length() == 0 ? View.GONE : View.VISIBLE);
            // 发送按钮
            if (editText == etPhone) {
                if (btn_submit_1.equals(btnResend.getText().toString().trim())) {
                    // Exactly 11 characters are required; both 10 and 12 disable the button.
                    if (etPhone.getText().length() == 11) {
                        btnResend.setEnabled(true);
                    } else {
                        btnResend.setEnabled(false);
                    }
                }
            }
            // 登录按钮
            if (etPhone.getText().length() <= 0 || etPassword.getText().length() <= 0 || !check
                    || etNick.getText().length() <= 0 || etAuthcode.getText().length() <= 0) {
                loging.setEnabled(false);
            } else {
                loging.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 根据详细地址查找地区key，先匹配二级地区，未匹配到再匹配一级地区
     */
    private String getAreaKey(String addrStr) {
        // Reads the area list cached under "u.user_area.data"; each entry has its own andkey and
        // key, plus optional groups of second-level areas with the same two fields.
        JSONObject u_user_area = Pdu.dp.getJsonObject("u.user_area.data");
        JSONArray arealist = u_user_area.getJSONArray("arealist");
        List<AreaListBean> arealistBeen = arealist.toJavaList(AreaListBean.class);
        // cityIndex only records which entry matched, for logging and for the fallback test below;
        // the value returned is areaKey.
        int cityIndex = -1;
        String areaKey = "";
        for (int i = 0; i < arealistBeen.size(); i++) {
            AreaListBean arealistBean = arealistBeen.get(i);
            for (int j = 0; arealistBean.groups != null && j < arealistBean.groups.size(); j++) {
                GroupsBean groupsBean = arealistBean.groups.get(j);
                for (int k = 0; k < groupsBean.areas.size(); k++) {
                    GroupsBean.AreasBean areasBean = groupsBean.areas.get(k);
                    // A match means the address contains the area's andkey. The break leaves only
                    // the innermost loop, so scanning goes on and a later match replaces an
                    // earlier one.
                    if (addrStr.contains(areasBean.andkey)) {
                        cityIndex = i;
                        areaKey = areasBean.key;
                        LogUtil.i("二级地区定位结果：" + "cityIndex=" + cityIndex + ",areaKey=" + areaKey);
                        break;
                    }
                }
            }
        }
        // Falls back to first-level entries only when no second-level area matched. For example,
        // if no group area matches but entry 2's andkey appears in the address, cityIndex becomes
        // 2 and entry 2's key is returned at once.
        if (cityIndex == -1 || TextUtils.isEmpty(areaKey)) {
            for (int i = 0; i < arealistBeen.size(); i++) {
                AreaListBean arealistBean = arealistBeen.get(i);
                if (addrStr.contains(arealistBean.andkey)) {
                    cityIndex = i;
                    areaKey = arealistBean.key;
                    LogUtil.i("一级地区定位结果：" + "cityIndex=" + cityIndex + ",areaKey=" + areaKey);
                    return areaKey;
                }
            }
        }
        // Returns "" when neither level matches.
        return areaKey;
    }

    /**
     * 定位参数配置
     */
    private void initLocation() {
        // A new client is built on each call, but the listener is kept and reused.
        mLocationClient = new LocationClient(getApplicationContext());
        if (myLocationListener == null) {
            myLocationListener = new MyLocationListener();
        }
        // The listener has to be registered before start is called in doBusiness, or no result
        // would be delivered to it.
        mLocationClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setIgnoreKillProcess(false);
        option.setEnableSimulateGps(false);//过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }

    //定位监听器
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            // Only a network-based fix counts as success, so any other location type, GPS
            // included, leaves `area` unchanged.
            if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
                //定位成功后停止定位
                mLocationClient.stop();
                // The reported address string is matched against the cached area list, and the
                // resulting key is stored for the "submit_2" request.
                area = getAreaKey(location.getAddrStr());
            } else {
                sb.append("\ndescribe : ");
                sb.append("网络定位失败");
                // Stopping in both branches means each start yields at most one handled result.
                mLocationClient.stop();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
}
