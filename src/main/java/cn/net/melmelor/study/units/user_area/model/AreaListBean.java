package cn.net.melmelor.study.units.user_area.model;

import java.util.List;

/**
 * A first-level area of "u.user_area.data" arealist. andkey is the text that an address holding
 * this area contains.
 */
public class AreaListBean {
    public String key;
    public String label;
    public String andkey;
    public List<GroupsBean> groups;
}
