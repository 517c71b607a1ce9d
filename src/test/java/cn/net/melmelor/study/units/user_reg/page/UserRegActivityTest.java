/*
 * Tests the user_reg page reached from a fresh launch. It covers sending a code, the resend
 * countdown, when submit is enabled, registration with the located area, the clear and agreement
 * controls, refusals of bad input, and the private area-key lookup called by reflection. openPage
 * waits until the resend button has text, and the tests treat that as the page being ready.
 */
package cn.net.melmelor.study.units.user_reg.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import cn.net.melmelor.study.AppTest;
import cn.net.melmelor.study.R;
import cn.net.melmelor.study.units.user_subject.page.UserSubjectActivity;
import cn.net.melmelor.study.units.user_webview.page.UserWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class UserRegActivityTest extends AppTest {

    private UserRegActivity openPage() throws Exception {
        UserRegActivity page = awaitNext(launch());
        await(() -> !page.btnResend.getText().toString().isEmpty());
        return page;
    }

    private static void fill(UserRegActivity page, String nick, String phone, String password) {
        page.etNick.setText(nick);
        page.etPhone.setText(phone);
        page.etPassword.setText(password);
    }

    @Test
    public void sendsCodeCountsDownAndRegistersWithTheLocatedArea() throws Exception {
        // Granting the location permission and storing location_addr give the page an address.
        // Registration turns that address into the area key gd_sz, which the server then saves in
        // the new user's setting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setting("location_addr", "广东省深圳市南山区");
        UserRegActivity page = openPage();
        assertEquals("注册", page.tvTitle.getText().toString());
        fill(page, "小明", "13812345678", "secret");
        assertTrue(page.btnResend.isEnabled());
        click(page.btnResend);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.btnResend.isEnabled());
        // idleFor advances the main looper's clock by one second, so one countdown step runs; 59s
        // is the text expected after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", page.btnResend.getText().toString());

        // Submit stays disabled until a code is entered. The code is read from the server's data,
        // where sending stored a six-digit code under the phone number.
        assertFalse(page.loging.isEnabled());
        page.etAuthcode.setText(server.data.getJSONObject("codes").getString("13812345678"));
        assertTrue(page.loging.isEnabled());
        // Each click on ivCheck flips whether submit is enabled: the first disables it and the
        // second enables it again.
        click(page.ivCheck);
        assertFalse(page.loging.isEnabled());
        click(page.ivCheck);
        click(page.loging);
        assertEquals(UserSubjectActivity.class.getName(), awaitOpened(page));
        JSONObject user = server.data.getJSONArray("users").getJSONObject(0);
        assertEquals("gd_sz", user.getJSONObject("setting").getString("area"));
        // The server's answer copies the new user's nickname into p.user, so it shows up in the
        // app's data store under p.user.nickname.
        assertEquals("小明", cn.net.liantigou.pdu.Pdu.dp.get("p.user.nickname"));
    }

    @Test
    public void clearButtonsAgreementAndBackRunTheirCommands() throws Exception {
        UserRegActivity page = openPage();
        fill(page, "小明", "13812345678", "secret");
        assertEquals(View.VISIBLE, page.phoneClear.getVisibility());
        click(page.phoneClear);
        assertEquals("", page.etPhone.getText().toString());
        assertEquals(View.GONE, page.phoneClear.getVisibility());

        // tvLabel2 opens a webview unit, checked by the URL its WebView last loaded.
        click(page.tvLabel2);
        UserWebviewActivity agreement = next(page);
        assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyPhoneBadPhoneAndWrongCodeAreRefused() throws Exception {
        UserRegActivity page = openPage();
        click(page.btnResend);
        // The empty-phone refusal is asserted without await, so the page must raise it before any
        // server round trip.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        fill(page, "小明", "23812345678", "secret");
        click(page.btnResend);
        // 23812345678 starts with 2, so it fails the server's rule of a 1 followed by ten digits.
        // After the refusal the resend button must stay enabled.
        await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.btnResend.isEnabled());

        fill(page, "小明", "13812345678", "secret");
        // In this test no code was ever stored for 13812345678, because the only send went to the
        // refused number. The server finds no code and answers with its wrong-code message, so no
        // user is added and no activity opens.
        page.etAuthcode.setText("000000");
        click(page.loging);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(page).peekNextStartedActivity());
        assertTrue(server.data.getJSONArray("users").isEmpty());
    }

    @Test
    public void areaKeyPrefersSecondLevelThenFirstLevel() throws Exception {
        UserRegActivity page = openPage();
        // getAreaKey is private and is called by reflection. The cases show that a city-level key
        // wins (广州 gives gd_gz), the province key is the fallback (佛山 gives gd), and an address
        // with neither key gives an empty string (上海).
        Method getAreaKey = UserRegActivity.class.getDeclaredMethod("getAreaKey", String.class);
        getAreaKey.setAccessible(true);
        assertEquals("gd_gz", getAreaKey.invoke(page, "广东省广州市天河区"));
        assertEquals("gd", getAreaKey.invoke(page, "广东省佛山市"));
        assertEquals("bj", getAreaKey.invoke(page, "北京市海淀区"));
        assertEquals("", getAreaKey.invoke(page, "上海市"));
    }
}
