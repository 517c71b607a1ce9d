/*
 * Tests the list and edit pages of the user_address unit, signed in with group gwy and area gd_gz.
 * openList waits until the list shows exactly one row. edit taps that row's edit icon and returns
 * the edit page it opened, so each test starts from the same one-row list.
 */
package cn.net.melmelor.study.units.user_address.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.net.melmelor.study.AppTest;
import cn.net.melmelor.study.R;

@RunWith(RobolectricTestRunner.class)
public class AddressPagesTest extends AppTest {

    private AddressListActivity openList() throws Exception {
        signIn("gwy", "gd_gz");
        AddressListActivity list = open("user_address", "{type:0}");
        // Rows bind only after the server answers, so the count is awaited rather than read at
        // once.
        await(() -> list.ervAddress.getChildCount() == 1);
        return list;
    }

    private static String address(AddressListActivity list) {
        return ((TextView) list.ervAddress.getChildAt(0).findViewById(R.id.tv_address)).getText().toString();
    }

    private static AddressEditActivity edit(AddressListActivity list) throws Exception {
        click(list.ervAddress.getChildAt(0).findViewById(R.id.iv_edit));
        return next(list);
    }

    @Test
    public void listsTheUsersAddressesFromTheServer() throws Exception {
        AddressListActivity list = openList();
        assertEquals("广东省广州市天河区 体育西路1号", address(list));
        assertEquals("小明", ((TextView) list.ervAddress.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The edit icon's drawable is awaited rather than asserted at once.
        await(() -> ((ImageView) list.ervAddress.getChildAt(0).findViewById(R.id.iv_edit)).getDrawable() != null);
    }

    @Test
    public void savedEditShowsInTheList() throws Exception {
        AddressListActivity list = openList();
        AddressEditActivity edit = edit(list);
        // inputs[3] holds the street part, which the list row shows after the space.
        assertEquals("体育西路1号", edit.inputs[3].getText().toString());
        edit.inputs[3].setText("体育东路2号");
        click(edit.btnSave);
        await(edit::isFinishing);
        // The row text changes only after the edit page has finished and the list has refreshed.
        // The size check on the next line confirms the server updated the address that has the
        // same id rather than adding a second one.
        await(() -> address(list).endsWith("体育东路2号"));
        assertEquals(1, server.data.getJSONArray("users").getJSONObject(0).getJSONArray("addresses").size());
    }

    @Test
    public void emptyRequiredFieldIsRefusedWithItsMessage() throws Exception {
        AddressEditActivity edit = edit(openList());
        edit.inputs[0].setText("");
        click(edit.btnSave);
        // The server checks name, mobile, area and detail in that order, so emptying inputs[0]
        // should produce the message for the first field. The page must stay open afterwards.
        await(() -> "请填写收货人".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }
}
