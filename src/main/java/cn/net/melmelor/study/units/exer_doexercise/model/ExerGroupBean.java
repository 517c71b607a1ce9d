package cn.net.melmelor.study.units.exer_doexercise.model;

import java.util.List;

/** The sub-questions of a group question. */
public class ExerGroupBean {
    public List<QuestionBean> questionListInfo;

    public static class QuestionBean {
        public String id;
        public String label;
        /** Whether the answer given was right; shown in review mode. */
        public boolean right;
    }
}
