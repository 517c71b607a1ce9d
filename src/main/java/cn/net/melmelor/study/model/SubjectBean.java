package cn.net.melmelor.study.model;

import java.util.List;

/**
 * A subject of p.subject, with its children. extend holds the subject's value of each filter,
 * indexed by the filter's fieldorder; area is the key of the area the subject belongs to.
 */
public class SubjectBean {
    public String key;
    public String name;
    public String subtitle;
    public String img;
    public String area;
    public int questiontotal;
    public List<String> extend;
    public List<SubjectBean> child;

    public boolean isSelected;
    public boolean isLastIndex;
    public int process;
    public int parentPosition;
}
