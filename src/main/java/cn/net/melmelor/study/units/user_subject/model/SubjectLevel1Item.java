/*
 * A child row under a SubjectLevel0Item: it wraps one child SubjectBean and reports TYPE_LEVEL_1,
 * so a multi-type adapter gives it the child layout; it has no children itself.
 */
package cn.net.melmelor.study.units.user_subject.model;

import cn.net.melmelor.study.model.SubjectBean;
import cn.net.melmelor.study.units.user_subject.adapter.SubjectAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubjectLevel1Item implements MultiItemEntity {
    public SubjectBean childSubjectBean;

    public SubjectLevel1Item(SubjectBean childSubjectBean) {
        this.childSubjectBean = childSubjectBean;
    }

    @Override
    public int getItemType() {
        return SubjectAdapter.TYPE_LEVEL_1;
    }
}
