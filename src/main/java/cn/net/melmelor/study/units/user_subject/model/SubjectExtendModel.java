package cn.net.melmelor.study.units.user_subject.model;

import java.util.List;

/** The filters of one subject group; fieldorder is the filter's slot in a subject's extend. */
public class SubjectExtendModel {
    public List<SubjectExtendBean> subject_extend;

    public static class SubjectExtendBean {
        public String fieldname;
        public int fieldorder;
        public String subTitle;
        public List<OptionsBean> options;

        public static class OptionsBean {
            public String key;
            public String label;
            public int parentPosition;
            public boolean isSelected;
        }
    }
}
