/*
 * Lets the user fill in or change one address and sends it to the server. initView finds the four
 * inputs and the save button. onConstructUnitData labels them from data.edit and, when the unit's
 * constructParam holds an address, copies it into the inputs. A tap on save posts every field
 * together with the kept id. The reply either runs the next command or shows the refusal message,
 * and a failed call is only logged.
 */
package cn.net.melmelor.study.units.user_address.page;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.pdu.widget.Alert;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.LogUtil;
import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

/**
 * Edits the address handed in constructParam.address, or a new one, and saves it with the server's
 * "submit", which answers the next command or the message of a refused field.
 */
public class AddressEditActivity extends BaseActivity {
    /**
     * These names double as JSON keys for the hints, the prefilled values and the submitted
     * params. The ids in initView must stay in the same order, since inputs[i] holds the input for
     * FIELDS[i].
     */
    private static final String[] FIELDS = {"name", "mobile", "area", "detail"};
    final EditText[] inputs = new EditText[FIELDS.length];
    Button btnSave;
    private String addressId;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        int[] ids = {R.id.et_name, R.id.et_mobile, R.id.et_area, R.id.et_detail};
        for (int i = 0; i < ids.length; i++) inputs[i] = contentView.findViewById(ids[i]);
        btnSave = contentView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        JSONObject res = JsonUtil.toJSONObject(curUnitData);
        bindTopbar(res, "data.edit.topbar");
        btnSave.setText(JsonUtil.getJsonData(res, "data.edit.btn_save.text"));
        JSONObject address = JsonUtil.toJSONObject(JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "address"));
        // A new address has no address in constructParam, so the id becomes an empty string and
        // save sends an empty id.
        addressId = address == null ? "" : address.getString("id");
        for (int i = 0; i < FIELDS.length; i++) {
            inputs[i].setHint(JsonUtil.getJsonData(res, "data.edit.placeholder." + FIELDS[i]));
            // Values are filled in only when editing; a key missing from the address gives null
            // text, which leaves that input empty.
            if (address != null) inputs[i].setText(address.getString(FIELDS[i]));
        }
    }

    private void save() {
        JSONObject params = new JSONObject();
        params.put("id", addressId);
        // Each value is trimmed, so an input of "  5 Road  " is sent as "5 Road".
        for (int i = 0; i < FIELDS.length; i++) params.put(FIELDS[i], inputs[i].getText().toString().trim());
        // The loading frame stays up until one of the two callbacks finishes it.
        loading.start();
        new Api(unit.unitKey, "submit", params.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String response, boolean dpUpdated) {
                loading.finish();
                JSONObject json = JsonUtil.toJSONObject(response);
                // Success is read as the string "true" at rt.s; any other value, including a
                // missing one, takes the message branch.
                if ("true".equals(JsonUtil.getJsonData(json, "rt.s"))) {
                    Pdu.cmd.run(AddressEditActivity.this, JsonUtil.getJsonData(json, "rt.d.cmd_next.cmdType"), JsonUtil.getJsonData(json, "rt.d.cmd_next.param"));
                } else {
                    Alert.open(JsonUtil.getJsonData(json, "rt.d.msg"));
                }
            }

            @Override
            public void onError(String error) {
                loading.finish();
                LogUtil.e("address submit failed: " + error);
            }
        }, this).request();
    }

    @Override
    public void reload(String options) {
    }
}
