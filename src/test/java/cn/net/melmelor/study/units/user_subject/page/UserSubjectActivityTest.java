/*
 * Tests the user_subject page, where a signed-in user picks an exam group, a subject and five
 * filter values. The page builds its tabs, subject list and bottom area row from the user's saved
 * setting and area plus the subject data from the server, and reload rebuilds them after that data
 * changes. Each test changes the server's data or the app's data store before opening or
 * reloading, then reads tabs, rows and popup rows. The last test calls two private builders by
 * reflection to drive the adapters directly.
 */
package cn.net.melmelor.study.units.user_subject.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

import cn.net.melmelor.study.AppTest;
import cn.net.melmelor.study.R;
import cn.net.melmelor.study.model.SubjectBean;
import cn.net.melmelor.study.units.distribution.page.DistributionActivity;
import cn.net.melmelor.study.units.user_subject.adapter.SubjectAdapter;
import cn.net.melmelor.study.units.user_subject.adapter.SubjectExtendAdapter;
import cn.net.melmelor.study.units.user_subject.model.SubjectLevel0Item;
import cn.net.liantigou.pdu.Pdu;

@RunWith(RobolectricTestRunner.class)
public class UserSubjectActivityTest extends AppTest {

    private UserSubjectActivity openPage() throws Exception {
        UserSubjectActivity page = open("user_subject", null);
        // A non-null adapter is taken as the sign that the page has received its data.
        await(() -> page.rvSubject.getAdapter() != null);
        return page;
    }

    private static String title(RecyclerView list, int row) throws InterruptedException {
        // Waits until the row exists, because getChildAt returns null for a row not yet laid out.
        await(() -> list.getChildCount() > row);
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void choosesGroupInForcedPopupThenSubjectAndSubmits() throws Exception {
        // An empty subject group in the saved setting should make the page force the group popup
        // and keep the topbar middle disabled until a group is picked.
        JSONObject user = signIn("", "gd_gz");
        UserSubjectActivity page = openPage();
        assertEquals("请选择考试", page.tvTopbarTitle.getText().toString());
        // The forced popup is expected only after this focus call, so the call must come before
        // the latest popup is read.
        page.onWindowFocusChanged(true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertFalse(page.flTopbarMiddle.isEnabled());

        RecyclerView groups = (RecyclerView) popup.getContentView();
        await(() -> groups.getChildCount() == 2);
        // Picking the first group must close the popup, enable the topbar middle again and show
        // that group's two tabs.
        click(groups.getChildAt(0));
        assertFalse(popup.isShowing());
        assertTrue(page.flTopbarMiddle.isEnabled());
        assertEquals("公务员", page.tvTopbarTitle.getText().toString());
        assertEquals(2, page.tabLayout.getTabCount());
        assertEquals("言语理解", title(page.rvSubject, 0));

        // Tapping the second subject row submits the choice. The server stores the group, the
        // subject and the five filter values in the user's setting, and the page opens
        // distribution.
        click(page.rvSubject.getChildAt(1));
        assertEquals(DistributionActivity.class.getName(), awaitOpened(page));
        JSONObject setting = user.getJSONObject("setting");
        assertEquals("gwy", setting.getString("subjectgroup"));
        assertEquals("xc_sl", setting.getString("subject"));
        assertEquals(5, setting.getJSONArray("subject_extend").size());
    }

    @Test
    public void savedFilterAndAreaNarrowSubjectsAndChildrenAndReloadRebuilds() throws Exception {
        // Setting the first filter value to gk narrows the group to one tab, 行测, with one child
        // subject, xc_yy.
        signIn("gwy", "gd_gz").getJSONObject("setting").getJSONArray("subject_extend").set(0, "gk");
        UserSubjectActivity page = openPage();
        assertEquals("公务员", page.tvTopbarTitle.getText().toString());
        assertEquals(1, page.tabLayout.getTabCount());
        assertEquals("行测", page.tabLayout.getTabAt(0).getText().toString());
        List<?> children = ((BaseQuickAdapter<?, ?>) page.rvSubject.getAdapter()).getData();
        assertEquals("xc_yy", ((SubjectBean) children.get(0)).key);
        assertEquals(1, children.size());
        // With area gd_gz the bottom row has three children, the province at index 0 and the city
        // at index 2; index 1 is not checked.
        assertEquals(3, page.llBottomArea.getChildCount());
        assertEquals("广东", ((TextView) page.llBottomArea.getChildAt(0)).getText().toString());
        assertEquals("广州", ((TextView) page.llBottomArea.getChildAt(2)).getText().toString());

        // Area bj is written to both the app's data store and the server's copy of the user, so
        // reload sees the same area from either. A one-level area gives one child in the bottom
        // row.
        Pdu.dp.update(JSON.parseObject("{p:{user:{setting:{area:'bj'}}}}"));
        server.data.getJSONArray("users").getJSONObject(0).getJSONObject("setting").put("area", "bj");
        page.reload("");
        await(() -> page.llBottomArea.getChildCount() == 1);
        assertEquals("北京", ((TextView) page.llBottomArea.getChildAt(0)).getText().toString());
        assertEquals(1, page.tabLayout.getTabCount());
        assertEquals("行测", page.tabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void filterLeavingNoSubjectShowsEmptyHintOnOpenAndOnGroupChoice() throws Exception {
        signIn("gwy", "bj").getJSONObject("setting").getJSONArray("subject_extend").set(0, "gk");
        // Removing the first subject under gwy leaves nothing that passes the gk filter. The page
        // must open with the empty hint and no tabs.
        server.data.getJSONObject("p").getJSONObject("subject").getJSONArray("gwy").remove(0);
        UserSubjectActivity page = openPage();
        assertEquals(View.VISIBLE, page.tvDataNull.getVisibility());
        assertEquals(0, page.tabLayout.getTabCount());

        click(page.flTopbarMiddle);
        RecyclerView groups = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        await(() -> groups.getChildCount() == 2);
        // The second group still has subjects that pass the filter, so the hint hides. Going back
        // to the first group brings the hint back and leaves the adapter empty.
        click(groups.getChildAt(1));
        assertEquals(View.GONE, page.tvDataNull.getVisibility());
        assertEquals("政治", title(page.rvSubject, 0));
        click(page.flTopbarMiddle);
        click(groups.getChildAt(0));
        assertEquals(View.VISIBLE, page.tvDataNull.getVisibility());
        assertEquals(0, page.rvSubject.getAdapter().getItemCount());
    }

    @Test
    public void savedSettingWithoutFiveFilterKeysOpensAndAppliesTheFirstFive() throws Exception {
        JSONObject setting = signIn("gwy", "gd_gz").getJSONObject("setting");
        // With subject_extend missing, the page still opens and shows both tabs, the same as with
        // no filter.
        setting.remove("subject_extend");
        UserSubjectActivity page = openPage();
        assertEquals(2, page.tabLayout.getTabCount());

        // The array has six entries, of which only the first five apply: sk followed by four
        // blanks. That leaves the single 申论 tab.
        setting.put("subject_extend", JSON.parseArray("['sk','','','','','']"));
        page.reload("");
        await(() -> page.tabLayout.getTabCount() == 1);
        assertEquals("申论", page.tabLayout.getTabAt(0).getText().toString());
        // An empty array counts as no filter, so both tabs come back.
        setting.put("subject_extend", new JSONArray());
        page.reload("");
        await(() -> page.tabLayout.getTabCount() == 2);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adaptersBindGeneratedItemsAndExpandAndCollapse() throws Exception {
        signIn("gwy", "gd_gz");
        UserSubjectActivity page = openPage();
        // Both builders are private and are called by reflection, so the adapters can be tested
        // apart from the page's own wiring. The unchecked casts below match the
        // List<MultiItemEntity> the adapters take.
        Method subjects = UserSubjectActivity.class.getDeclaredMethod("generateSubjectData");
        Method filters = UserSubjectActivity.class.getDeclaredMethod("generateSubjectExtendData");
        subjects.setAccessible(true);
        filters.setAccessible(true);

        SubjectAdapter subjectAdapter = new SubjectAdapter((List<MultiItemEntity>) subjects.invoke(page));
        page.rvSubject.setLayoutManager(new LinearLayoutManager(page));
        page.rvSubject.setAdapter(subjectAdapter);
        assertEquals("行测", title(page.rvSubject, 0));
        assertEquals(2, subjectAdapter.getItemCount());
        // expand returns the number of child rows it added, here 2, which puts the first child at
        // row 1.
        assertEquals(2, subjectAdapter.expand(0, false));
        assertEquals("言语理解", title(page.rvSubject, 1));
        assertEquals(18, ((SubjectLevel0Item) subjectAdapter.getData().get(0)).subjectBean.process);

        SubjectExtendAdapter extendAdapter = new SubjectExtendAdapter((List<MultiItemEntity>) filters.invoke(page));
        page.rvSubject.setAdapter(extendAdapter);
        assertEquals("考试类型", title(page.rvSubject, 0));
        // Clicking the header row toggles it: expanding adds two option rows for three in all, and
        // a second click collapses back to one.
        click(page.rvSubject.getChildAt(0));
        assertEquals(3, extendAdapter.getItemCount());
        assertEquals("国考", title(page.rvSubject, 1));
        click(page.rvSubject.getChildAt(0));
        assertEquals(1, extendAdapter.getItemCount());
    }
}
