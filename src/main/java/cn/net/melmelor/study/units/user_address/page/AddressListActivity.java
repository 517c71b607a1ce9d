/*
 * Lists the user's saved addresses and lets the user add or edit one. onConstructUnitData binds
 * the topbar from data.list and turns the topbar's right text into an add button running the
 * command at data.list.btn_add. It then builds the adapter with the row icon and the edit command
 * before loading. loadList requests the "list" action through Api and replaces the adapter's
 * contents, and reload runs it again.
 */
package cn.net.melmelor.study.units.user_address.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.model.AddressBean;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.units.user_address.adapter.AddressAdapter;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.LogUtil;
import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

/** The user's addresses, from the server's "list"; a row's edit and the add button open the edit page. */
public class AddressListActivity extends BaseActivity {
    EasyRecyclerView ervAddress;
    AddressAdapter adapter;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ervAddress = contentView.findViewById(R.id.erv_address);
        ervAddress.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        JSONObject res = JsonUtil.toJSONObject(curUnitData);
        bindTopbar(res, "data.list.topbar");
        // The add button reuses the topbar's right-hand views, looked up on the activity rather
        // than through contentView.
        TextView tvAdd = findViewById(R.id.tv_topbar_right);
        tvAdd.setText(JsonUtil.getJsonData(res, "data.list.btn_add.text"));
        tvAdd.setTextColor(Style.themeA1);
        // The command is read once here and captured by the listener, so it only changes when
        // onConstructUnitData runs again.
        final String addCmd = JsonUtil.getJsonData(res, "data.list.btn_add.cmd_click.cmdType");
        final String addParam = JsonUtil.getJsonData(res, "data.list.btn_add.cmd_click.param");
        findViewById(R.id.ll_topbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pdu.cmd.run(AddressListActivity.this, addCmd, addParam);
            }
        });
        // The adapter is created before loadList because the response callback clears and fills
        // it.
        adapter = new AddressAdapter(this, JsonUtil.getJsonData(res, "data.list.erv_icon"), JsonUtil.getJsonData(res, "data.list.cmd_edit"));
        ervAddress.setAdapter(adapter);
        loadList();
    }

    private void loadList() {
        new Api(unit.unitKey, "list", null, new ApiCallBack() {
            @Override
            public void onResponse(String response, boolean dpUpdated) {
                String list = JsonUtil.getJsonData(JsonUtil.toJSONObject(response), "rt.d.list");
                // Clearing first means a reload replaces the rows rather than appending a second
                // copy.
                adapter.clear();
                // rt.d.list is parsed as an array of AddressBean, one row per entry.
                adapter.addAll(JsonUtil.toJSONArray(list).toJavaList(AddressBean.class));
            }

            @Override
            public void onError(String error) {
                // On failure the rows already shown stay as they were.
                LogUtil.e("address list failed: " + error);
            }
        }, this).request();
    }

    /** An address was saved on the page above. */
    @Override
    public void reload(String options) {
        loadList();
    }
}
