/*
 * Tests the first screen of the startup_first unit. A normal launch moves on to user_reg, a busy
 * or unreachable server leaves a refresh button that retries, and a higher server version raises
 * an upgrade dialog. A last test checks that each unit class round-trips through a Parcel. The
 * tests change the server's in-memory data between launches, so the first screen's behaviour
 * depends on the busy flag and upgrade version set just before launch().
 */
package cn.net.melmelor.study.units.startup_first.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.net.melmelor.study.AppTest;
import cn.net.melmelor.study.R;
import cn.net.melmelor.study.pdu.utils.BaseUnit;
import cn.net.melmelor.study.units.startup_first.Startup_first;
import cn.net.melmelor.study.units.distribution.Distribution;
import cn.net.melmelor.study.units.exam_doexam.Exam_doexam;
import cn.net.melmelor.study.units.user_address.User_address;
import cn.net.melmelor.study.units.user_reg.User_reg;
import cn.net.melmelor.study.units.user_subject.User_subject;
import cn.net.melmelor.study.units.user_webview.User_webview;
import cn.net.melmelor.study.units.user_reg.page.UserRegActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupFirstTest extends AppTest {

    @Test
    public void launchReachesServerAndOpensNextUnit() throws Exception {
        StartupFirstActivity page = launch();
        UserRegActivity reg = awaitNext(page);
        System.out.println("first screen: " + page.getClass().getSimpleName() + ", then " + reg.unit.unitKey
                + " showing \"" + ((TextView) reg.findViewById(R.id.tv_title)).getText() + "\"");
        assertEquals("user_reg", reg.unit.unitKey);
        // Window flags form a bit mask, so the full-screen bit is tested with & rather than
        // compared for equality.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(page.getSharedPreferences("common", 0).getLong("reboot", 0) > 0);
    }

    @Test
    public void busyOrUnreachableServerShowsRefreshWhichRetries() throws Exception {
        // This first launch runs to its end before the server is made busy; the launch on the
        // following lines is the one under test.
        awaitNext(launch());
        // With busy set, the server's construct answer carries neither cmd_next nor upgrade in rt.
        // The page must then show its refresh button and a toast instead of moving on.
        server.data.put("busy", true);
        StartupFirstActivity page = launch();
        await(() -> page.shuaxinButton.getVisibility() == View.VISIBLE);
        assertEquals("服务器忙", ShadowToast.getTextOfLatestToast());

        server.data.put("busy", false);
        click(page.shuaxinButton);
        assertEquals(UserRegActivity.class.getName(), awaitOpened(page));

        // Once the server is stopped, the retry cannot connect, and the refresh button must become
        // visible again.
        server.stop();
        click(page.shuaxinButton);
        await(() -> page.shuaxinButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newerVersionAsksToUpgradeAndTheButtonStartsIt() throws Exception {
        // The server compares this version with the version in the request. When the server's
        // version is higher, it puts an upgrade object in rt instead of cmd_next, and the page
        // shows it as a dialog.
        server.data.getJSONObject("upgrade").put("version", 2);
        StartupFirstActivity page = launch();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button must show the page's loading view and start no activity.
        await(() -> page.loading.isShow());
        assertEquals(null, shadowOf(page).peekNextStartedActivity());
    }

    @Test
    public void unitsSurviveAParcel() {
        for (BaseUnit unit : new BaseUnit[]{new Startup_first(), new User_reg(), new User_subject(), new Distribution(), new User_address(), new User_webview(), new Exam_doexam()}) {
            // A non-empty constructParam makes the comparison prove that this field survives the
            // parcel, not just a default.
            unit.constructParam = "{\"type\":1}";
            Parcel parcel = Parcel.obtain();
            unit.writeToParcel(parcel, 0);
            // Reading must start from position 0. Otherwise createFromParcel would read from the
            // end of the written data.
            parcel.setDataPosition(0);
            BaseUnit back;
            try {
                // Each unit class must expose a public static CREATOR field. If it is missing, the
                // reflection exception is rethrown wrapped in an AssertionError.
                back = (BaseUnit) ((Parcelable.Creator<?>) unit.getClass().getField("CREATOR").get(null)).createFromParcel(parcel);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // Comparing fastjson output checks every field fastjson serialises, without relying on
            // equals in the unit classes.
            assertEquals(JSON.toJSONString(unit), JSON.toJSONString(back));
        }
    }
}
