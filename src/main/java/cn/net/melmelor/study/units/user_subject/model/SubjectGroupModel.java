package cn.net.melmelor.study.units.user_subject.model;

import java.util.List;

/** p.subjectgroup: the subject groups to choose from. */
public class SubjectGroupModel {
    public List<SubjectgroupBean> subjectgroup;

    public static class SubjectgroupBean {
        public String key;
        public String name;
        public boolean isSelected;
    }
}
