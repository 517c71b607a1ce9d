/*
 * Adapter that shows AddressBean items in a RecyclerArrayAdapter; it keeps the two strings it is
 * given and passes them to every AddressViewHolder it creates, whatever the view type.
 */
package cn.net.melmelor.study.units.user_address.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.net.melmelor.study.model.AddressBean;
import cn.net.melmelor.study.units.user_address.viewholder.AddressViewHolder;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class AddressAdapter extends RecyclerArrayAdapter<AddressBean> {
    /**
     * Passed unchanged to each view holder; the adapter itself never reads these two strings.
     */
    private String ervIconData;
    private String editData;
    public AddressAdapter(Context context, String ervIconData, String editData) {
        super(context);
        this.ervIconData = ervIconData;
        this.editData = editData;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent, ervIconData, editData);
    }
}
