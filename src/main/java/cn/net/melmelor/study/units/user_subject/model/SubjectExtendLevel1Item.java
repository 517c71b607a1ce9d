/*
 * Wraps one option of a subject filter as a child row; getItemType returns the level-1 type of
 * SubjectExtendAdapter so the adapter draws it as an option.
 */
package cn.net.melmelor.study.units.user_subject.model;

import cn.net.melmelor.study.units.user_subject.adapter.SubjectExtendAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubjectExtendLevel1Item implements MultiItemEntity {
    public SubjectExtendModel.SubjectExtendBean.OptionsBean optionsBean;

    public SubjectExtendLevel1Item(SubjectExtendModel.SubjectExtendBean.OptionsBean optionsBean) {
        this.optionsBean = optionsBean;
    }

    @Override
    public int getItemType() {
        return SubjectExtendAdapter.TYPE_LEVEL_1;
    }
}
