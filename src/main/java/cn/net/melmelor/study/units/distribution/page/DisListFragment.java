/*
 * Each tab builds its list view, picks its adapter by the catalog's type, and then asks the
 * "distribution" unit for that type's rows. The rows are added to the adapter when the answer
 * arrives on the main thread.
 */
package cn.net.melmelor.study.units.distribution.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.units.distribution.adapter.RevenueAdapter;
import cn.net.melmelor.study.units.distribution.adapter.TeamAdapter;
import cn.net.melmelor.study.units.distribution.model.RevenueBean;
import cn.net.melmelor.study.units.distribution.model.TeamBean;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.LogUtil;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

/**
 * A tab of the distribution page: the list that its catalog entry names by "type" ("team" or
 * "revenue"), fetched from the server's action of that name.
 */
public class DisListFragment extends Fragment {
    private static final String ARG_CATALOG = "catalog";

    public static DisListFragment newInstance(String catalog) {
        DisListFragment fragment = new DisListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATALOG, catalog);
        // The catalog is kept in the arguments bundle, so it is still there when the
        // FragmentManager recreates the fragment through its no-argument constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EasyRecyclerView list = (EasyRecyclerView) inflater.inflate(R.layout.fragment_dis_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        final JSONObject catalog = JsonUtil.toJSONObject(getArguments().getString(ARG_CATALOG));
        final String type = catalog.getString("type");
        // Any type other than "team", including an unknown one, gets the revenue adapter.
        final RecyclerArrayAdapter adapter = "team".equals(type) ? new TeamAdapter(getContext(), catalog) : new RevenueAdapter(getContext(), catalog);
        list.setAdapter(adapter);
        // The server action is the type itself, with no params. The fetch runs on every
        // onCreateView, but each run has a fresh adapter, so rows are never added twice.
        new Api("distribution", type, null, new ApiCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(String response, boolean dpUpdated) {
                // The rows are taken from rt.d.list of the answer.
                String rows = JsonUtil.getJsonData(JsonUtil.toJSONObject(response), "rt.d.list");
                // Mirrors the adapter choice, so the parsed rows match the adapter's item type.
                Class<?> bean = "team".equals(type) ? TeamBean.class : RevenueBean.class;
                adapter.addAll(JsonUtil.toJSONArray(rows).toJavaList(bean));
            }

            @Override
            public void onError(String error) {
                // A failure is only logged, and the list stays empty.
                LogUtil.e("distribution " + type + " failed: " + error);
            }
        }, getActivity()).request();
        return list;
    }
}
