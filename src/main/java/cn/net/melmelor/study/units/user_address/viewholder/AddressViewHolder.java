/*
 * Shows one address row and turns a tap on its edit icon into a command. The row's text views and
 * icon are found once, in field initializers. The constructor keeps the icon string and the
 * command string it is given. setData fills the texts with fixed colours and sets a click listener
 * that builds the command from editData with this row's address added.
 */
package cn.net.melmelor.study.units.user_address.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.model.AddressBean;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.liantigou.pdu.Pdu;

/**
 * An address row. ervIconData is the icon of its edit button; editData the command that the edit
 * tap runs ({"cmdType", "param"}), with this address added to param.constructParam.address.
 */
public class AddressViewHolder extends BaseViewHolder<AddressBean> {
    private TextView tvName = $(R.id.tv_name);
    private TextView tvMobile = $(R.id.tv_mobile);
    private TextView tvAddress = $(R.id.tv_address);
    private ImageView ivEdit = $(R.id.iv_edit);
    private final String ervIconData;
    private final String editData;

    public AddressViewHolder(ViewGroup parent, String ervIconData, String editData) {
        super(parent, R.layout.item_address);
        this.ervIconData = ervIconData;
        this.editData = editData;
    }

    @Override
    public void setData(final AddressBean data) {
        tvName.setText(data.name);
        tvName.setTextColor(Style.gray1);
        tvMobile.setText(data.mobile);
        tvMobile.setTextColor(Style.gray1);
        // area and detail are joined with one space; for example "North District" and "No. 5" give
        // "North District No. 5".
        tvAddress.setText(data.area + " " + data.detail);
        tvAddress.setTextColor(Style.gray2);
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(ervIconData), Style.gray2, ivEdit);
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editData is parsed anew on each tap, so putting the address in changes only this
                // copy and never the kept string.
                JSONObject cmd = JsonUtil.toJSONObject(editData);
                JSONObject param = cmd.getJSONObject("param");
                // param must hold a constructParam object; the bean is converted to a JSON object
                // under its address key, the key AddressEditActivity reads when it prefills the
                // inputs.
                param.getJSONObject("constructParam").put("address", JSON.toJSON(data));
                Pdu.cmd.run((Activity) getContext(), cmd.getString("cmdType"), param.toJSONString());
            }
        });
    }
}
