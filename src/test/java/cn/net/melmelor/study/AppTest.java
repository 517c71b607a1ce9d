package cn.net.melmelor.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import appserver.AppServer;
import cn.net.melmelor.study.ui.LauncherActivity;
import cn.net.melmelor.study.units.startup_first.page.StartupFirstActivity;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;

/** Runs each test against a fresh server replacement on loopback, named by the app's setting. */
public abstract class AppTest {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(0, "stubs/appserver/data.json");
        setting("server", "http://localhost:" + server.port());
        Pdu.cmd.pages.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void setting(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("common", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** A user of the server's data, signed in on this device. */
    protected JSONObject signIn(String subjectgroup, String area) {
        JSONObject user = JSON.parseObject("{token:'t1',mobile:'13800000000',nickname:'小明',portrait:'',"
                + "setting:{subjectgroup:'" + subjectgroup + "',subject:'',subject_extend:['','','','',''],area:'" + area + "'},"
                + "process:{exercise:{chapter:{subject:{xc:{done:7}}}}},"
                + "team:[{id:'1',nickname:'小红',mobile:'13900000001',portrait:'',consumption:'30',team:'2',flag:false},"
                + "{id:'2',nickname:'小刚',mobile:'13900000002',portrait:'',consumption:'5',team:'0',flag:true}],"
                + "revenue:[{id:'1',created:'" + LocalDate.now() + " 10:00',description:'分销商初始提成',money:'1.97',reference_no:'A1'},"
                + "{id:'2',created:'2020-01-01 10:00',description:'分销商提成',money:'3.00',reference_no:'A2'}],"
                + "addresses:[{id:'1',name:'小明',mobile:'13800000000',area:'广东省广州市天河区',detail:'体育西路1号'}]}");
        server.data.getJSONArray("users").add(user);
        Pdu.dp.update(JSON.parseObject("{c:{token:'t1'}}"));
        return user;
    }

    /** Opens a unit by its key with an openUnit command, as the pages do. */
    protected static <T extends Activity> T open(String unitKey, String constructParam) throws Exception {
        Activity spawn = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject options = new JSONObject();
        if (constructParam != null) options.put("constructParam", JSON.parseObject(constructParam));
        Pdu.cmd.run(spawn, "openUnit", CommonUtil.genClickEventJson(unitKey, options, ""));
        return next(spawn);
    }

    /**
     * Taps a view. The looper runs around it, as between two real taps, so that ButterKnife's
     * debouncing, which is static, lets the next tap through, in this test or the next.
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The start page after the launcher, as the program starts. */
    protected static StartupFirstActivity launch() throws Exception {
        return next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
    }

    /** Runs the main looper, and its clock for frames, until the condition holds, as the server's answers arrive. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts the page that the activity opened last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Waits until the activity opens a page, and names that page's class without starting it. */
    protected static String awaitOpened(Activity from) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits until the activity opens a page, and starts it. */
    protected static <T extends Activity> T awaitNext(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }
}
