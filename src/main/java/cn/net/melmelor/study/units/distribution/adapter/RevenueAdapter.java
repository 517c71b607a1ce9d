/*
 * Fills a recycler list with revenue records, one row per RevenueBean, showing the description,
 * the creation time and the amount. The constructor keeps the page's JSON config and copies its
 * "text1" entry into a public field.
 */
package cn.net.melmelor.study.units.distribution.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.units.distribution.model.RevenueBean;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.widgets.TextViewGradient;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class RevenueAdapter extends RecyclerArrayAdapter<RevenueBean> {

    JSONObject json;
    public String text1;

    public RevenueAdapter(Context context, JSONObject json) {
        super(context);
        this.json = json;
        text1 = JsonUtil.getJsonData(json, "text1");
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * The $ lookups in the field initialisers run after the super constructor has inflated
     * item_dis_reve, so they find views inside that row layout.
     */
    class ViewHolder extends BaseViewHolder<RevenueBean> {
        TextViewGradient tvName = $(R.id.tv_name);
        TextView tvOrder = $(R.id.tv_order);
        TextView tvPrice = $(R.id.tv_price);

        public ViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_dis_reve);
            // Sets a fixed gradient scope and a black colour on the name once per holder, not on
            // every bind.
            tvName.setGradientScope(800);
            tvName.setColor(Color.parseColor("#000000"));
        }

        @Override
        public void setData(RevenueBean data) {
            super.setData(data);
            tvName.setText(data.description);
            tvOrder.setText(data.created);
            // The amount is shown as stored with a leading plus sign, so a money value of "1.97"
            // displays as "+1.97".
            tvPrice.setText("+" + data.money);
        }
    }
}
