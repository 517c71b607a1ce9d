package cn.net.melmelor.study.units.user_subject.model;

import java.util.List;

import cn.net.melmelor.study.model.SubjectBean;

/** The subjects of one subject group. */
public class SubjectModel {
    public List<SubjectBean> subject;
}
