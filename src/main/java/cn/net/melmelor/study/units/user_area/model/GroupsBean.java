package cn.net.melmelor.study.units.user_area.model;

import java.util.List;

/** A group of second-level areas under a first-level area. */
public class GroupsBean {
    public String label;
    public List<AreasBean> areas;

    public static class AreasBean {
        public String key;
        public String label;
        public String andkey;
    }
}
