package cn.net.melmelor.study.pdu.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.net.melmelor.study.units.user_area.model.AreaListBean;
import cn.net.melmelor.study.units.user_area.model.GroupsBean;
import cn.net.liantigou.pdu.Pdu;

public class Tool {

    /** An area on the path of the user's area. */
    public static class AreaGroup {
        private final String key;
        private final String label;

        AreaGroup(String key, String label) {
            this.key = key;
            this.label = label;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * The path of the user's area (p.user.setting.area) in "u.user_area.data": the root area, then
     * the first-level area, then the second-level area when the setting names one. Empty when the
     * user has no area.
     */
    public static List<AreaGroup> getCurAreaGroup() {
        List<AreaGroup> path = new ArrayList<>();
        String area = Pdu.dp.get("p.user.setting.area");
        JSONObject data = Pdu.dp.getJsonObject("u.user_area.data");
        if (area.isEmpty() || data == null) return path;
        for (AreaListBean first : data.getJSONArray("arealist").toJavaList(AreaListBean.class)) {
            AreaGroup found = first.key.equals(area) ? new AreaGroup(first.key, first.label) : null;
            for (int j = 0; found == null && first.groups != null && j < first.groups.size(); j++) {
                for (GroupsBean.AreasBean second : first.groups.get(j).areas) {
                    if (second.key.equals(area)) found = new AreaGroup(second.key, second.label);
                }
            }
            if (found == null) continue;
            JSONObject root = data.getJSONObject("root");
            path.add(new AreaGroup(root.getString("key"), root.getString("label")));
            path.add(new AreaGroup(first.key, first.label));
            if (!found.key.equals(first.key)) path.add(found);
            break;
        }
        return path;
    }
}
