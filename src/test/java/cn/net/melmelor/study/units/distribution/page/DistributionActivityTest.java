/*
 * Drives the distribution page end to end under Robolectric against the loopback server. Each test
 * signs in a user with a chosen subject, launches from the start page, then checks the header
 * figures, the two tab lists or the share link's web view. Since answers arrive asynchronously,
 * reads wait on the main looper until fragments and rows exist.
 */
package cn.net.melmelor.study.units.distribution.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.net.melmelor.study.AppTest;
import cn.net.melmelor.study.R;
import cn.net.melmelor.study.units.user_webview.page.UserWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class DistributionActivityTest extends AppTest {

    /** A user who has chosen a subject goes from the start to the distribution page. */
    private DistributionActivity openPage() throws Exception {
        // signIn returns the same object it added to the server's users, so setting the subject
        // here changes what the server serves.
        signIn("gwy", "gd_gz").getJSONObject("setting").put("subject", "xc");
        // The cast to DistributionActivity is unchecked, so if the start page opens another page
        // the test fails here with a ClassCastException.
        return awaitNext(launch());
    }

    private static RecyclerView list(DistributionActivity page, int tab) throws InterruptedException {
        List<Fragment> tabs = new ArrayList<>();
        // The fragment list is rebuilt on each poll, since tab fragments appear only as the pager
        // creates them, until the requested index exists.
        await(() -> {
            tabs.clear();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof DisListFragment) tabs.add(f);
            return tabs.size() > tab;
        });
        RecyclerView list = (RecyclerView) tabs.get(tab).getView();
        // Both tabs' data hold exactly two rows, so two children means the server's rows have been
        // bound.
        await(() -> list.getChildCount() == 2);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOverviewAndOneTabPerCatalogEntryWithRowsFromTheServer() throws Exception {
        DistributionActivity page = openPage();
        assertEquals("分销中心", page.tvTopbarTitle.getText().toString());
        // Two team members in signIn's data.
        assertEquals("2", page.tvLabel1Num.getText().toString());
        // Only the revenue dated today counts here; the total below adds the older entry too: 1.97
        // + 3.00 = 4.97.
        assertEquals("1.97", page.tvLabel2Num.getText().toString());
        assertEquals("4.97", page.tvLabel3Num.getText().toString());
        assertEquals("本月收益", page.tvLabel2.getText().toString());
        assertEquals("小明", page.tvName.getText().toString());
        assertEquals(2, page.vpContent.getAdapter().getCount());
        assertEquals("收益明细", page.vpContent.getAdapter().getPageTitle(1));

        assertEquals("小红(13900000001)", text(list(page, 0).getChildAt(0), R.id.tv_name));
        page.vpContent.setCurrentItem(1);
        View revenue = list(page, 1).getChildAt(0);
        assertEquals("分销商初始提成", text(revenue, R.id.tv_name));
        // Revenue amounts are shown with a leading plus.
        assertEquals("+1.97", text(revenue, R.id.tv_price));
    }

    @Test
    public void teamRowsShowConsumptionAndTeamUnlessFlagged() throws Exception {
        RecyclerView team = list(openPage(), 0);
        // The member with flag false shows consumption, team size and the arrow; the flagged one
        // shows only consumption and hides the arrow.
        assertEquals("消费30元           团队人数:2", text(team.getChildAt(0), R.id.tv_url));
        assertEquals(View.VISIBLE, team.getChildAt(0).findViewById(R.id.iv_right).getVisibility());
        assertEquals("消费5元", text(team.getChildAt(1), R.id.tv_url));
        assertEquals(View.GONE, team.getChildAt(1).findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void shareLinkOpensWebviewUnitWithTheUrl() throws Exception {
        DistributionActivity page = openPage();
        assertEquals("推广链接:file:///android_asset/share.html", page.tvUrl.getText().toString());
        click(page.tvToUrl);
        // next reads the started page without waiting, so the tap must have opened the web view by
        // the time click's looper run ends.
        UserWebviewActivity web = next(page);
        assertEquals("file:///android_asset/share.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Tapping the top bar's left area is expected to finish the web page.
        click(web.findViewById(R.id.ll_topbar_Left));
        assertEquals(true, web.isFinishing());
    }
}
