/*
 * Fills a recycler list with team members from TeamBean items. Each row shows the name with the
 * mobile number, loads the portrait with Glide, and builds a summary line from the text1 and text2
 * templates read from the page's JSON config. The flag on each item chooses between a short
 * summary with the arrow hidden and a longer one with the arrow shown.
 */
package cn.net.melmelor.study.units.distribution.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.units.distribution.model.TeamBean;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.widgets.CircleImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TeamAdapter extends RecyclerArrayAdapter<TeamBean> {

    JSONObject json;

    /**
     * Both templates are read once here and shared by every row this adapter binds.
     */
    public TeamAdapter(Context context, JSONObject json) {
        super(context);
        this.json = json;
        text1 = JsonUtil.getJsonData(json, "text1");
        text2 = JsonUtil.getJsonData(json, "text2");
    }

    /**
     * Templates for the summary line. Every "-" in the assembled line is replaced by the member's
     * consumption.
     */
    public String text1;
    public String text2;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<TeamBean> {
        TextView tvName = $(R.id.tv_name);
        TextView tvUrl = $(R.id.tv_url);
        CircleImageView ivHead = $(R.id.iv_head);
        ImageView iv_right = $(R.id.iv_right);

        public ViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_dis_tem);
        }

        @Override
        public void setData(TeamBean data) {
            super.setData(data);
            // Produces a line such as nickname "Ann" with mobile "123" shown as "Ann(123)".
            tvName.setText(data.nickname + "(" + data.mobile + ")");
            Glide.with(ivHead.getContext()).load(data.portrait).into(ivHead);
            // When flag is true, the arrow is hidden and only text1 is used. For example, text1
            // "A-B" with consumption "12" becomes "A12B".
            if (data.flag) {
                iv_right.setVisibility(View.GONE);
                String url = text1;
                url = url.replace("-", "" + data.consumption);
                tvUrl.setText(url);
            } else {
                iv_right.setVisibility(View.VISIBLE);
                // The longer line is text1, a fixed run of spaces, text2 and the team count. The
                // replace runs over the whole joined string, so a "-" inside text2 or the team
                // value is replaced as well.
                String url = text1 + "           " + text2 + data.team;
                url = url.replace("-", "" + data.consumption);
                tvUrl.setText(url);
            }

        }
    }

}
