/*
 * A top-level, expandable row of the subject list: it wraps one SubjectBean, holds
 * SubjectLevel1Item children through AbstractExpandableItem, and reports TYPE_LEVEL_0 and level 0
 * so a multi-type expandable adapter treats it as the outermost row.
 */
package cn.net.melmelor.study.units.user_subject.model;

import cn.net.melmelor.study.model.SubjectBean;
import cn.net.melmelor.study.units.user_subject.adapter.SubjectAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubjectLevel0Item extends AbstractExpandableItem<SubjectLevel1Item> implements MultiItemEntity {
    public SubjectBean subjectBean;

    public SubjectLevel0Item(SubjectBean subjectBean) {
        this.subjectBean = subjectBean;
    }

    @Override
    public int getItemType() {
        return SubjectAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
