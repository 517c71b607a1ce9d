/*
 * Wraps one filter of a subject group as a top-level, expandable row whose children are
 * SubjectExtendLevel1Item option rows; getItemType and getLevel tell SubjectExtendAdapter to draw
 * it at level 0.
 */
package cn.net.melmelor.study.units.user_subject.model;

import cn.net.melmelor.study.units.user_subject.adapter.SubjectExtendAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubjectExtendLevel0Item extends AbstractExpandableItem<SubjectExtendLevel1Item> implements MultiItemEntity {
    public SubjectExtendModel.SubjectExtendBean subjectExtendBean;

    public SubjectExtendLevel0Item(SubjectExtendModel.SubjectExtendBean subjectExtendBean) {
        this.subjectExtendBean = subjectExtendBean;
    }

    @Override
    public int getItemType() {
        return SubjectExtendAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
