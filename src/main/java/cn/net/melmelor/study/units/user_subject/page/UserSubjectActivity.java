/*
 * Lets the user pick a subject group, narrow its subjects with up to five filter options, and
 * choose a subject, which is then submitted to the server. onConstructUnitData parses the unit
 * data and the stored Pdu.dp values, marks the saved group, and calls refreshSubExAndSub, which
 * rebuilds subjectModel through genSubjectModel, initAreaSub and refreshSub; generateSubjectData
 * then turns that model into tabs. The group popup and the tab listener replace the list contents
 * from the same subjectModel, so subjectModel must be rebuilt before tabs or list are refreshed.
 * Filter state is shared in subExKeys, indexed by a filter's fieldorder, and subExSubtitle,
 * indexed by the filter's place in the list. Tapping a child subject sends group, subject and
 * filter keys in submitSubject and runs the command the server returns.
 */
package cn.net.melmelor.study.units.user_subject.page;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.melmelor.study.R;
import cn.net.melmelor.study.SkbApp;
import cn.net.melmelor.study.model.SubjectBean;
import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.melmelor.study.pdu.utils.Tool;
import cn.net.melmelor.study.ui.base.BaseActivity;
import cn.net.melmelor.study.units.user_subject.adapter.NewSubjectAdapter;
import cn.net.melmelor.study.units.user_subject.adapter.SubjectGroupAdapter;
import cn.net.melmelor.study.units.user_subject.model.SubjectExtendLevel0Item;
import cn.net.melmelor.study.units.user_subject.model.SubjectExtendLevel1Item;
import cn.net.melmelor.study.units.user_subject.model.SubjectExtendModel;
import cn.net.melmelor.study.units.user_subject.model.SubjectGroupModel;
import cn.net.melmelor.study.units.user_subject.model.SubjectLevel0Item;
import cn.net.melmelor.study.units.user_subject.model.SubjectLevel1Item;
import cn.net.melmelor.study.units.user_subject.model.SubjectModel;
import cn.net.melmelor.study.utils.CommonUtil;
import cn.net.melmelor.study.utils.DensityUtil;
import cn.net.melmelor.study.utils.DrawableUtil;
import cn.net.melmelor.study.utils.JsonUtil;
import cn.net.melmelor.study.utils.LogUtil;
import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound in initView, and the data-driven parts are filled in onConstructUnitData, which
 * the base class reaches after doBusiness calls constructUnitData.
 */
public class UserSubjectActivity extends BaseActivity {

    @BindView(R.id.activity_user_subject)
    LinearLayout activityUserSubject;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.iv_topbar_middle)
    ImageView ivTopbarMiddle;
    @BindView(R.id.fl_topbar_middle)
    FrameLayout flTopbarMiddle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.iv_topbar_right)
    ImageView ivTopbarRight;
    @BindView(R.id.topbar_underline)
    View topbarUnderline;
    @BindView(R.id.ll_topbar_right)
    LinearLayout llTopbarRight;
    @BindView(R.id.table)
    TabLayout tabLayout;
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;
    @BindView(R.id.ll_bottom_area)
    LinearLayout llBottomArea;
    @BindView(R.id.underline)
    View underline;

    @BindView(R.id.ll_subject_bottom)
    LinearLayout llSubjectBottom;
    @BindView(R.id.iv_place)
    ImageView ivPlace;
    @BindView(R.id.ll_topbar_Left)
    LinearLayout llTopbarLeft;
    @BindView(R.id.tv_data_null)
    TextView tvDataNull;
    /**
     * List inside the group popup; it is built from the popup layout, so ButterKnife does not bind
     * it.
     */
    private EasyRecyclerView rvSubjectGroup;

    /**
     * Holds the subject group list and is toggled by the middle of the top bar.
     */
    private PopupWindow popupWindow;
    private SubjectGroupAdapter subjectGroupAdapter;
    /**
     * Index of the group whose isSelected flag is set, so a click can clear the old flag before
     * setting the new one.
     */
    private int subjectGroupPosition = 0;
    private int subGroupExpandPos = 0;  //二级-科目-展开位置
    private SubjectGroupModel subjectGroupModel;
    private SubjectExtendModel subjectExtendModel;
    /**
     * Raw JSON object mapping each subject group key to that group's filter definitions, read by
     * refreshSubExAndSub.
     */
    private String subject_extend;
    /**
     * Raw JSON of the saved user setting; initSubExKeys reads its subject_extend array.
     */
    private String setting;
    private String subjectKey;   //科目Key
    /**
     * Raw JSON object mapping each subject group key to its subject list, reparsed by
     * genSubjectModel on every refresh.
     */
    private String subject;
    private String subjectgroupKey;   //科目组Key
    private String subjectgroupKey_origin;   //科目组Key原始值,所选科目组与其相同时恢复已保存的科目筛选项
    private SubjectModel subjectModel;
    /**
     * Maps a subject key to a JSON object whose "done" count feeds the progress percentage; stays
     * null when no progress is stored.
     */
    private Map<String, Object> subject_process_map;
    private String area_box_cmdType;
    private String area_box_param;
    private String btn_left_cmdType;
    private String btn_left_param;
    private String nextaction;
    /**
     * Label shown for a filter that has no chosen option; every subtitle slot is reset to it.
     */
    private String lable_no_extend;

    /**
     * Set only after onConstructUnitData has filled all views, so onWindowFocusChanged cannot open
     * the group popup over an empty screen.
     */
    private boolean dataIsBinded = false;

    @Override
    public void initData(Bundle bundle) {
        // The area key at start-up, compared later by the left button to tell whether the area
        // changed while this screen was open.
        tempAreaKey = Pdu.dp.get("p.user.setting.area");
    }

    /**
     * Five slots indexed by a filter's fieldorder, so every fieldorder must be 0 to 4; "" means no
     * option chosen for that filter.
     */
    private String[] subExKeys = new String[5];
    /**
     * Indexed by the filter's position in subjectExtendModel.subject_extend, not by fieldorder, as
     * setSubExSubtitle and generateSubjectExtendData read it.
     */
    private String[] subExSubtitle = new String[subExKeys.length];
    private String tempAreaKey;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_subject;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run first: every bound field used below is null until this call.
        ButterKnife.bind(this, contentView);

        dataIsBinded = false;

        ivTopbarMiddle.setVisibility(View.VISIBLE);
        barLayout.setBackgroundColor(Style.white1);
        activityUserSubject.setBackgroundColor(Style.gray4);
        llSubjectBottom.setBackgroundColor(Style.gray6);
        topbarUnderline.setBackgroundColor(Style.gray4);

        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        View subjectView = View.inflate(this, R.layout.popupwindow_subject, null);

        rvSubjectGroup = subjectView.findViewById(R.id.rv_subject_group);
        rvSubjectGroup.setLayoutManager(new LinearLayoutManager(this));

        // On a repeated initView the existing adapter and its data are kept and only redrawn.
        if (subjectGroupAdapter == null) {
            subjectGroupAdapter = new SubjectGroupAdapter(this);
            rvSubjectGroup.setAdapter(subjectGroupAdapter);
        } else {
            subjectGroupAdapter.notifyDataSetChanged();
        }

        // Picking a group resets the filters, rebuilds subjectModel and the tabs for the new
        // group, and shows the tab holding the saved subject.
        subjectGroupAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LogUtil.i("subjectGroup当前位置是：" + position);
                popupWindow.dismiss();
                ivTopbarMiddle.setImageDrawable(UserSubjectActivity.this.getResources().getDrawable(R.drawable.arrow_b));
                // The middle bar is disabled by onWindowFocusChanged while the user is forced to
                // pick a group; picking one enables it again.
                if (!flTopbarMiddle.isEnabled()) {
                    flTopbarMiddle.setEnabled(true);
                }

                List<SubjectGroupModel.SubjectgroupBean> allData = subjectGroupAdapter.getAllData();

                tvTopbarTitle.setText(allData.get(position).name);

                // The old flag is cleared before the new one is set, so when the same row is
                // picked again it ends up selected.
                allData.get(subjectGroupPosition).isSelected = false;
                subjectGroupAdapter.notifyItemChanged(subjectGroupPosition);

                allData.get(position).isSelected = true;
                subjectGroupPosition = position;
                subjectGroupAdapter.notifyItemChanged(subjectGroupPosition);

                subjectgroupKey = allData.get(position).key;

                //清空科目框和科目phases Key,并重新加载科目数据
                for (int i = 0; i < subExKeys.length; i++) {
                    subExKeys[i] = "";
                    subExSubtitle[i] = lable_no_extend;
                }

                // Saved filter keys belong to the saved group, so they come back only when that
                // group is picked again; any other group starts unfiltered.
                if (subjectgroupKey_origin.equals(subjectgroupKey)) {
                    initSubExKeys();
                    setSubExSubtitle();
                }


                // Loads the new group's filter definitions, recomputes labels and rebuilds
                // subjectModel; generateSubjectData below reads that model, so this order is
                // required.
                refreshSubExAndSub();
                //刷新科目列表
                generateSubjectData();

                //跳转到选中科目所在的tab,没有选中科目时显示第一个
                if (subGroupExpandPos != -1) {
                    // subGroupExpandPos was just set by generateSubjectData to the tab whose child
                    // matches subjectKey.
                    tabLayout.getTabAt(subGroupExpandPos).select();
                    recomputeTlOffset(subGroupExpandPos);
                    newAdapter.setNewData(subjectModel.subject.get(subGroupExpandPos).child);
                } else if (subjectModel.subject.size() > 0) {
                    // With no selected child, the first subject's children are shown.
                    newAdapter.setNewData(subjectModel.subject.get(0).child);
                } else {
                    // An empty subject list for the new group clears the list instead of keeping
                    // the old group's children.
                    newAdapter.setNewData(null);
                }
            }
        });


        // Fills the screen; shown below the top bar by showAsDropDown.
        popupWindow = new PopupWindow(subjectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // As an ARGB int, Integer.MIN_VALUE is 0x80000000, black at half alpha, which dims the
        // screen under the list.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));


        rvSubject.setLayoutManager(new LinearLayoutManager(this));

        rvSubject.setOverScrollMode(View.OVER_SCROLL_NEVER);

        tabLayout.setTabTextColors(Style.gray2, Style.themeA1);
        tabLayout.setSelectedTabIndicatorColor(Style.themeA1);


        // Each tab shows the children of the first-level subject at the same index.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // newAdapter is null until the first onConstructUnitData creates it, so tab
                // changes made while generateSubjectData first adds tabs are ignored.
                if (newAdapter != null) {
                    int position = tab.getPosition();
                    // Keeps the index inside the current subject list.
                    if (position < subjectModel.subject.size()) {
                        newAdapter.setNewData(subjectModel.subject.get(position).child);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });


    }

    @Override
    public void doBusiness() {
        // Unit data arrives asynchronously in onConstructUnitData; reload runs the same path
        // again.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        // Only the server result fills the screen; any other call leaves views and state as they
        // are.
        if (isServer) {
            LogUtil.e("UserSubjectActivity  curUnitData:" + curUnitData);
            JSONObject pbUnitDataJsonObj = JsonUtil.toJSONObject(curUnitData);

            // Commands run by the bottom area bar and the left button, read once here and used in
            // onClick and onBackPressed.
            area_box_cmdType = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.area_box.cmd_click.cmdType");
            area_box_param = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.area_box.cmd_click.param");

            btn_left_cmdType = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.topbar.btn_left.cmd_click.cmdType");
            btn_left_param = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.topbar.btn_left.cmd_click.param");

            nextaction = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.nextaction");
            lable_no_extend = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.text.lable_no_extend");

            // Every filter starts with no key and the "no filter" label. initSubExKeys and
            // setSubExSubtitle later fill in the saved keys and their labels.
            for(int i = 0; i < subExSubtitle.length;i++){
                subExKeys[i] = "";
                subExSubtitle[i] = lable_no_extend;
            }

            String subjectgroup = Pdu.dp.get("p.subjectgroup");
            subject_extend = Pdu.dp.get("p.subject_extend");
            // Optional practice progress per subject; with none, every process value is set to 0.
            String subjectProcess = Pdu.dp.get("p.user.process.exercise.chapter.subject");
            if (!TextUtils.isEmpty(subjectProcess)) {
                subject_process_map = JsonUtil.toJSONObject(subjectProcess, Map.class);
            }

            setting = Pdu.dp.get("p.user.setting");
            // Must run after the reset above and after setting is read, so saved keys overwrite
            // the empty slots.
            initSubExKeys();

            subjectKey = Pdu.dp.get("p.user.setting.subject");
            this.subject = Pdu.dp.get("p.subject");
            subjectgroupKey_origin = Pdu.dp.get("p.user.setting.subjectgroup");
            // The current group starts as the saved one; a group click changes only
            // subjectgroupKey, keeping the original for comparison.
            subjectgroupKey = subjectgroupKey_origin;

            subjectGroupModel = JsonUtil.toJSONObject(subjectgroup, SubjectGroupModel.class);
            if (null != subjectGroupModel && null != subjectGroupModel.subjectgroup) {
                // With a single group it is chosen without asking, whatever was saved.
                if (subjectGroupModel.subjectgroup.size() == 1) {
                    subjectgroupKey = subjectGroupModel.subjectgroup.get(0).key;
                }
                // Marks only the row whose key matches and records its index for later
                // deselection.
                for (int i = 0; i < subjectGroupModel.subjectgroup.size(); i++) {
                    SubjectGroupModel.SubjectgroupBean subjectgroupBean = subjectGroupModel.subjectgroup.get(i);
                    if (subjectgroupKey.equals(subjectgroupBean.key)) {
                        subjectgroupBean.isSelected = true;
                        subjectGroupPosition = i;
                    } else {
                        subjectgroupBean.isSelected = false;
                    }
                }
            }

            // No group chosen yet: a prompt title is shown, and with several groups
            // onWindowFocusChanged opens the popup so the user must pick one.
            if (TextUtils.isEmpty(subjectgroupKey)) {
                String title_no_subjectgroup = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.text.title_no_subjectgroup");
                tvTopbarTitle.setText(title_no_subjectgroup);

                // With at most one group there is no popup to wait for, so the subject data is
                // built now.
                if (subjectGroupModel.subjectgroup != null && subjectGroupModel.subjectgroup.size() <= 1) {
                    refreshSubExAndSub();
                }
            } else {

                if(subjectGroupModel != null){
                    for (SubjectGroupModel.SubjectgroupBean subjectgroupBean : subjectGroupModel.subjectgroup) {
                        if (subjectgroupKey.equals(subjectgroupBean.key)) {
                            tvTopbarTitle.setText(subjectgroupBean.name);
                        }
                    }
                }


                // Builds subjectModel for the chosen group, which generateSubjectData below needs.
                refreshSubExAndSub();


            }


            String btn_left = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.topbar.btn_left");

            // Without a left-button definition the button is hidden but still takes up space,
            // keeping the title centred.
            if (TextUtils.isEmpty(btn_left)) {
                llTopbarLeft.setVisibility(View.INVISIBLE);

            } else {
                llTopbarLeft.setVisibility(View.VISIBLE);
                String btn_left_icon = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.topbar.btn_left.icon");
                btn_left_icon = SkbApp.style.iconStr(btn_left_icon);
                // The icon is loaded as a bitmap, tinted gray and set when ready, so the button
                // stays blank until the load ends.
                Glide.with(SkbApp.getmContext()).load(btn_left_icon).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                        drawable = DrawableUtil.tintDrawable(drawable, Style.gray2);
                        ivTopbarLeft.setImageDrawable(drawable);
                    }
                });
            }

            ivTopbarMiddle.setImageDrawable(getResources().getDrawable(R.drawable.arrow_b));

            // Clearing first keeps a reload from listing the groups twice.
            subjectGroupAdapter.clear();

            if (subjectGroupModel != null) {
                subjectGroupAdapter.addAll(subjectGroupModel.subjectgroup);
            }

            // Both run after refreshSubExAndSub: labels and filter options read
            // subjectExtendModel, tabs read subjectModel.
            generateSubjectExtendData();
            generateSubjectData();

            // A new adapter on each load; the tab listener and the group click both use this
            // field.
            newAdapter = new NewSubjectAdapter(R.layout.item_fxq_lv1);
            rvSubject.setAdapter(newAdapter);
            //跳转到选中科目所在的tab,没有选中科目时显示第一个
            if (subGroupExpandPos != -1) {
                // Selects the tab whose child is the saved subject and scrolls the strip so it is
                // visible.
                tabLayout.getTabAt(subGroupExpandPos).select();
                recomputeTlOffset(subGroupExpandPos);
                newAdapter.setNewData(subjectModel.subject.get(subGroupExpandPos).child);
            } else if (subjectModel != null && subjectModel.subject.size() > 0) {
                newAdapter.setNewData(subjectModel.subject.get(0).child);
            }

            // Tapping a child makes it the chosen subject and submits at once; there is no
            // separate confirm step.
            newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SubjectBean data = (SubjectBean) adapter.getData().get(position);

                    subjectKey = data.key;

                    submitSubject();
                }
            });

            underline.setBackgroundColor(Style.gray4);

            String place_icon_url = SkbApp.style.icon("place");

            Glide.with(SkbApp.getmContext()).load(place_icon_url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                    drawable = DrawableUtil.tintDrawable(drawable, Style.gray2);
                    ivPlace.setImageDrawable(drawable);
                }
            });


            // Builds a breadcrumb of area labels separated by arrow icons in the bottom bar.
            List<Tool.AreaGroup> currentAreaGroup = Tool.getCurAreaGroup();

            if (currentAreaGroup.size() > 0) {
                // The first area entry is left out of the breadcrumb.
                currentAreaGroup.remove(0);
            }

            llBottomArea.removeAllViews();

            for (int i = 0; i < currentAreaGroup.size(); i++) {
                Tool.AreaGroup areaGroup = currentAreaGroup.get(i);
                TextView tv_area_name = new TextView(this);

                tv_area_name.setText(areaGroup.getLabel());
                tv_area_name.setTextSize(SkbApp.style.fontsize(30, false));
                tv_area_name.setTextColor(Style.gray2);

                llBottomArea.addView(tv_area_name);

                // An arrow follows every label but the last; with labels A, B, C the row reads A >
                // B > C.
                if (i != currentAreaGroup.size() - 1) {
                    ImageView iv_arrow_space = new ImageView(this);
                    int length = DensityUtil.dp2px(this, 16);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(length, length);
                    params.leftMargin = DensityUtil.dp2px(this, 5);
                    params.rightMargin = DensityUtil.dp2px(this, 5);
                    iv_arrow_space.setLayoutParams(params);
                    iv_arrow_space.setImageResource(R.drawable.arrow_r);
                    llBottomArea.addView(iv_arrow_space);
                }
            }

            // Set before passivecmd, which may move focus and so trigger onWindowFocusChanged.
            dataIsBinded = true;
            ///被动跳转内容
            passivecmd();
        }
    }

    /**
     * Sends the chosen group, subject, filter keys and nextaction to the unit's "submit" API and
     * runs the command the server returns.
     */
    private void submitSubject() {
        Map<String, Object> map = new HashMap<>();
        map.put("subjectgroup", subjectgroupKey);
        // These key spellings are what goes into the request body; the whole five-slot subExKeys
        // array is sent, empty slots included.
        map.put("subejct", subjectKey);
        map.put("subejct_extend", subExKeys);
        map.put("nextaction", nextaction);

        JSONObject jsonObject = new JSONObject(map);

        // The loading view is finished in both callbacks.
        loading.start();
        Api api = new Api(unit.unitKey, "submit", jsonObject.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                try {
                    // Guarded and wrapped because the screen may already be closing when the
                    // response arrives.
                    if (loading.isShow()) {
                        loading.finish();
                    }
                } catch (Exception e) {
                    LogUtil.e("user Subject loading.finish error");
                }

                JSONObject jsonObject = JsonUtil.toJSONObject(success_result);
                String status = JsonUtil.getJsonData(jsonObject, "rt.s");

                // Only rt.s equal to "true" runs rt.d.cmd_next; any other status is logged and the
                // user stays on this screen.
                if ("true".equals(status)) {
                    LogUtil.e("选择科目成功,success_result=" + success_result);

                    String cmdType = JsonUtil.getJsonData(jsonObject, "rt.d.cmd_next.cmdType");
                    String param = JsonUtil.getJsonData(jsonObject, "rt.d.cmd_next.param");

                    Pdu.cmd.run(UserSubjectActivity.this, cmdType, param);

                } else {
                    LogUtil.e("选择科目失败,success_result=" + success_result);
                }
            }

            @Override
            public void onError(String failed_result) {
                loading.finish();
                LogUtil.e("选择科目失败,failed_result=" + failed_result);
            }
        }, this);
        api.request();
    }

    /**
     * 初始化科目筛选项的各类subject_extend_key
     */
    private void initSubExKeys() {
        // Fills subExKeys by position from the saved setting's subject_extend array, if it has one.
        // The array has five slots, so entries past the fifth are left out.
        JSONObject setting_jsonobject = JsonUtil.toJSONObject(setting);
        if (setting_jsonobject != null) {
            JSONArray jsonArray = setting_jsonobject.getJSONArray("subject_extend");
            for (int i = 0; jsonArray != null && i < jsonArray.size() && i < subExKeys.length; i++) {
                subExKeys[i] = jsonArray.getString(i);
            }
        }
    }

    /**
     * 设置筛选项科目的subtitle内容
     */
    private void setSubExSubtitle() {
        // Reads each filter's key by its fieldorder, as refreshSub does. If several options match,
        // the last one's label wins.
        if (subjectExtendModel != null && subjectExtendModel.subject_extend != null) {
            for (int i = 0; i < subjectExtendModel.subject_extend.size(); i++) {
                SubjectExtendModel.SubjectExtendBean subjectExtendBean = subjectExtendModel.subject_extend.get(i);
                for (int j = 0; j < subjectExtendBean.options.size(); j++) {
                    SubjectExtendModel.SubjectExtendBean.OptionsBean optionsBean = subjectExtendBean.options.get(j);
                    LogUtil.i("j=" + j + ",subExKeys[fieldorder]=" + subExKeys[subjectExtendBean.fieldorder] + ",optionsBean.key=" + optionsBean.key);
                    // Example: if fieldorder is 2 and subExKeys[2] is "k1", the label of the
                    // option with key "k1" is stored in the slot for this filter's list position.
                    if (subExKeys[subjectExtendBean.fieldorder].equals(optionsBean.key)) {
                        subExSubtitle[i] = optionsBean.label;
                    }
                }
            }
        }
    }

    /**
     * 过滤地点下的科目序列
     */
    private void initAreaSub(SubjectModel subjectModel) {

        // Same area list as the breadcrumb, but here the first entry is kept.
        List<Tool.AreaGroup> currentAreaGroup = Tool.getCurAreaGroup();

        // With no areas or no subjects the list is left unchanged.
        if (currentAreaGroup.size() > 0 && subjectModel.subject != null && subjectModel.subject.size() > 0) {
            List<SubjectBean> newList = new ArrayList<>();
            for (int i = 0; i < subjectModel.subject.size(); i++) {

                // A subject is kept once when its area equals any current area key; subjects with
                // an empty area are dropped, and the original order is preserved.
                for (Tool.AreaGroup areaKey : currentAreaGroup) {
                    SubjectBean subjectBean = subjectModel.subject.get(i);
                    if (subjectBean.area != null && !TextUtils.isEmpty(subjectBean.area) && areaKey.getKey().equals(subjectBean.area)) {
                        newList.add(subjectBean);
                        break;
                    }
                }

            }

            // Edited in place, so the model passed in, not a copy, is filtered.
            subjectModel.subject.clear();
            subjectModel.subject.addAll(newList);
        }
    }

    /**
     * 刷新科目筛选框及科目列表的数据
     */
    private void refreshSubExAndSub() {
        // Takes only the filter definitions under the current group key and wraps them as
        // {"subject_extend": …} so they parse into SubjectExtendModel.
        Map<String, Object> subject_extend_map = JsonUtil.toJSONObject(subject_extend, Map.class);
        Map<String, Object> map = new HashMap<>();
        if (subject_extend_map != null) {
            // When the raw JSON does not parse, the wrapper stays empty and the model's filter
            // list is null, so no filters apply.
            map.put("subject_extend", subject_extend_map.get(subjectgroupKey));
        }

        JSONObject jsonObject = new JSONObject(map);
        subjectExtendModel = JsonUtil.toJSONObject(jsonObject.toJSONString(), SubjectExtendModel.class);

        // Labels are recomputed from the new model before subjects are filtered with the current
        // keys.
        setSubExSubtitle();
        refreshSub(subExKeys);
    }

    /**
     * 根据选中的科目组初始化科目
     */
    private SubjectModel genSubjectModel() {
        // Parsed fresh from the raw JSON on each call, so earlier removals by refreshSub never
        // carry over into a new filter pass.
        Map<String, Object> subject_map = JsonUtil.toJSONObject(this.subject, Map.class);
        Map<String, Object> map = new HashMap<>();
        // Wraps the current group's list as {"subject": …} to parse into SubjectModel.
        map.put("subject", subject_map.get(subjectgroupKey));

        JSONObject jsonObject = new JSONObject(map);
        SubjectModel subjectModel = JsonUtil.toJSONObject(jsonObject.toJSONString(), SubjectModel.class);

        // Area filtering runs before the option filters in refreshSub.
        initAreaSub(subjectModel);

        return subjectModel;
    }


    /**
     * 刷新科目的数据
     *
     * @param key 科目筛选项的key,用于刷新筛选项
     */
    private void refreshSub(String[] key) {
        //每次刷新都从原始数据重新生成subjectModel,再按新的筛选项过滤
        subjectModel = genSubjectModel();
        //这里用key[index]的值，遍历每个subject中是否包含该key，只有包含该key的才可以显示
        if (subjectExtendModel != null && subjectExtendModel.subject_extend != null) {
            for (int i = 0; i < subjectExtendModel.subject_extend.size(); i++) {
                SubjectExtendModel.SubjectExtendBean subjectExtendBean = subjectExtendModel.subject_extend.get(i);
                // Selects which slot of the keys and which extend entry of each subject this
                // filter compares.
                int fieldorder = subjectExtendBean.fieldorder;

                // Example with key[1]="A" and subjects whose extend[1] is "A", "B" and "": the
                // first is kept with only children tagged "A", the second is removed, the third is
                // kept untouched.
                for (int j = 0; j < subjectModel.subject.size(); j++) {
                    //筛选项key为""或null时,不用移除
                    if(TextUtils.isEmpty(key[fieldorder])){
                        break;  //空或者null就退出循环
                    }
                    SubjectBean subjectBean = subjectModel.subject.get(j);
                    //该subject中不包含extend字段时,不用清除
                    if (!TextUtils.isEmpty(subjectBean.extend.get(fieldorder))) {
                        if (!key[fieldorder].equals(subjectBean.extend.get(fieldorder))) {
                            //删除第j个subject
                            subjectModel.subject.remove(j--);
                        } else {
                            // The parent matched, so its children are narrowed too; a child whose
                            // extend value is empty does not equal a set key and is removed.
                            if (subjectBean.child != null) {
                                for (int k = 0; k < subjectBean.child.size(); k++) {
                                    SubjectBean childSubjectBean = subjectBean.child.get(k);
                                    if (!key[fieldorder].equals(childSubjectBean.extend.get(fieldorder))) {
                                        //移除第j个subject下的第k个child
                                        subjectBean.child.remove(k--);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The empty-data hint follows the filtered list, with or without a filter model.
        if (subjectModel.subject.size() > 0) {
            // Example: if every subject was filtered out, the list is empty and the "no data" text
            // is shown.
            tvDataNull.setVisibility(View.GONE);
        } else {
            tvDataNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填充科目类item的数据
     */
    private ArrayList<MultiItemEntity> generateSubjectData() {
        // Stays -1 when no child matches subjectKey; callers then show the first tab's children.
        subGroupExpandPos = -1;
        ArrayList<MultiItemEntity> res = new ArrayList<>();

        if (subjectModel != null && subjectModel.subject != null) {

            int lv0Count = subjectModel.subject.size();

            // Tab titles are rebuilt from the filtered list, so the tab index equals the index in
            // subjectModel.subject.
            tabEntities.clear();

            for (int i = 0; i < lv0Count; i++) {

                final SubjectBean subjectBean = subjectModel.subject.get(i);

                CustomTabEntity customTabEntity = new CustomTabEntity() {

                    @Override
                    public String getTabTitle() {
                        return subjectBean.name;
                    }

                    @Override
                    public int getTabSelectedIcon() {
                        return 0;
                    }

                    @Override
                    public int getTabUnselectedIcon() {
                        return 0;
                    }
                };

                tabEntities.add(customTabEntity);

                //一级科目是否选中
                if (subjectKey.equals(subjectBean.key)) {
                    subjectBean.isSelected = true;
                } else {
                    subjectBean.isSelected = false;
                }
                // Progress is done/questiontotal as a rounded percentage; example: 2 done of 3
                // gives 66.67 + 0.5 = 67.17, truncated to 67.
                if (null != subject_process_map) {
                    //设置一级科目的做题进度
                    JSONObject subject_process_value = (JSONObject) subject_process_map.get(subjectBean.key);
                    if (subject_process_value != null) {
                        int done = subject_process_value.getIntValue("done");
                        subjectBean.process = (int) ((done * 1f / subjectBean.questiontotal) * 100 + 0.5f);
                    } else {
                        subjectBean.process = 0;
                    }
                } else {
                    subjectBean.process = 0;
                }

                SubjectLevel0Item lv0 = new SubjectLevel0Item(subjectBean);


                // Each child records its parent's index and whether it is the last one, which the
                // list items read.
                for (int j = 0; j < subjectBean.child.size(); j++) {
                    final SubjectBean childSubjectBean = subjectBean.child.get(j);
                    childSubjectBean.parentPosition = i;

                    if (j == subjectBean.child.size() - 1) {
                        childSubjectBean.isLastIndex = true;
                    } else {
                        childSubjectBean.isLastIndex = false;
                    }
                    //二级科目是否选中
                    if (subjectKey.equals(childSubjectBean.key)) {
                        childSubjectBean.isSelected = true;
                        // If the saved subject is a child of several parents, the last parent
                        // wins.
                        subGroupExpandPos = i;
                    } else {
                        childSubjectBean.isSelected = false;
                    }
                    if (null != subject_process_map) {
                        //设置二级科目的做题进度
                        JSONObject subject_process_child_value = (JSONObject) subject_process_map.get(childSubjectBean.key);
                        if (subject_process_child_value != null) {
                            int done = subject_process_child_value.getIntValue("done");
                            childSubjectBean.process = (int) ((done * 1f / childSubjectBean.questiontotal) * 100 + 0.5f);
                        } else {
                            childSubjectBean.process = 0;
                        }
                    } else {
                        childSubjectBean.process = 0;
                    }

                    SubjectLevel1Item lv1 = new SubjectLevel1Item(childSubjectBean);
                    lv0.addSubItem(lv1);

                }
                res.add(lv0);
            }

            // More than four tabs scroll; four or fewer share the width.
            if (tabEntities.size() > 4) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

            // Tabs are dropped and added again so a group change or reload leaves no stale titles.
            tabLayout.removeAllTabs();

            for (int i = 0; i < tabEntities.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tabEntities.get(i).getTabTitle()));
            }
        }
        return res;
    }

    /**
     * 填充科目筛选下的科目数据
     */
    private ArrayList<MultiItemEntity> generateSubjectExtendData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();

        if (subjectExtendModel != null && subjectExtendModel.subject_extend != null) {
            int lv0Count = subjectExtendModel.subject_extend.size();

            for (int i = 0; i < lv0Count; i++) {

                final SubjectExtendModel.SubjectExtendBean subjectExtendBean = subjectExtendModel.subject_extend.get(i);

                // Filters with no options are not shown. The subtitle is taken from slot i, the
                // filter's position in the list, and the key from its fieldorder.
                if (subjectExtendBean.options.size() > 0) {
                    subjectExtendBean.subTitle = subExSubtitle[i];

                    SubjectExtendLevel0Item lv0 = new SubjectExtendLevel0Item(subjectExtendBean);

                    for (int j = 0; j < subjectExtendBean.options.size(); j++) {
                        SubjectExtendModel.SubjectExtendBean.OptionsBean optionsBean = subjectExtendBean.options.get(j);
                        optionsBean.parentPosition = i;

                        // The option whose key equals the saved key for this filter's fieldorder
                        // is marked, so "" marks none.
                        if (subExKeys[subjectExtendBean.fieldorder].equals(optionsBean.key)) {
                            optionsBean.isSelected = true;
                        } else {
                            optionsBean.isSelected = false;
                        }

                        SubjectExtendLevel1Item lv1 = new SubjectExtendLevel1Item(optionsBean);

                        lv0.addSubItem(lv1);
                    }
                    res.add(lv0);
                }
            }
        }
        return res;
    }

    /**
     * Adapter for the child subjects of the selected tab; null until the first
     * onConstructUnitData.
     */
    private NewSubjectAdapter newAdapter;

    /**
     * Holds the titles of the current tabs in order; getTablayoutOffsetWidth reads it by index.
     */
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @OnClick({R.id.ll_topbar_Left, R.id.ll_subject_bottom, R.id.fl_topbar_middle})
    public void onClick(View view) {
        // The three clickable areas are the left button, the bottom area bar and the middle of the
        // top bar.
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                String currentAreaKey = Pdu.dp.get("p.user.setting.area");
                // Same area as at start: the configured command runs as is; a changed area swaps
                // its param for a "reload" event.
                if (tempAreaKey.equals(currentAreaKey)) {
                    Pdu.cmd.run(this, btn_left_cmdType, btn_left_param);
                } else {
                    String param = CommonUtil.genClickEventJson("", null, "reload");
                    Pdu.cmd.run(this, btn_left_cmdType, param);
                }

                break;
            case R.id.ll_subject_bottom:
                Pdu.cmd.run(this, area_box_cmdType, area_box_param);
                break;
            case R.id.fl_topbar_middle:
                // Toggles the popup and flips the arrow to match its state.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    ivTopbarMiddle.setImageDrawable(UserSubjectActivity.this.getResources().getDrawable(R.drawable.arrow_b));
                } else {
                    popupWindow.showAsDropDown(barLayout, 0, 1);
                    ivTopbarMiddle.setImageDrawable(UserSubjectActivity.this.getResources().getDrawable(R.drawable.arrow_t));
                }
                break;

            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the popup is not left attached to a finished activity's window.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, for example after a dialog closes, so the popup keeps
        // reopening until a group is chosen.
        if (hasFocus && TextUtils.isEmpty(subjectgroupKey) && dataIsBinded) {
            if (null != subjectGroupModel && subjectGroupModel.subjectgroup.size() > 1 && !popupWindow.isShowing()) {

                // Disabled so tapping the middle bar cannot close the popup before a group is
                // picked; the group click enables it again.
                flTopbarMiddle.setEnabled(false);
                popupWindow.showAsDropDown(barLayout, 0, 1);
                ivTopbarMiddle.setImageDrawable(UserSubjectActivity.this.getResources().getDrawable(R.drawable.arrow_t));
            }
        }
    }

    @Override
    public void reload(String options) {
        LogUtil.e("当前是" + getClass().getName());
        // Rebuilds the whole screen from fresh unit data through onConstructUnitData.
        constructUnitData();
    }

    @Override
    public void onBackPressed() {
        // Back runs the left-button command with its configured param, without the area check that
        // onClick does.
        Pdu.cmd.run(this, btn_left_cmdType, btn_left_param);
    }

    /**
     * Selects the tab, then scrolls the strip to an estimated offset; the scroll is posted so it
     * runs after the new tabs are laid out.
     */
    private void recomputeTlOffset(final int index) {
        if (tabLayout.getTabAt(index) != null) {
            tabLayout.getTabAt(index).select();
        }
        // The estimate is in dp, so it is scaled by screen density to pixels.
        final int width = (int) (getTablayoutOffsetWidth(index) * getResources().getDisplayMetrics().density);
        tabLayout.post(new Runnable() {
            @Override
            public void run() {

                tabLayout.smoothScrollTo(width, 0);
            }
        });

    }

    // 按前面各tab标题的字数估算滚动偏移(dp)
    private int getTablayoutOffsetWidth(int index) {
        String str = "";
        for (int i = 0; i < index; i++) {
            str += tabEntities.get(i).getTabTitle();
        }

        // Example with index 2 and earlier titles of 4 and 7 characters: 11 × 14 + 2 × 12 = 178
        // dp; index 0 gives 0.
        return str.length() * 14 + index * 12;
    }
}
