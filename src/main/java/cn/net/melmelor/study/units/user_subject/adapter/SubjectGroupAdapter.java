/*
 * Adapter for subject groups built on RecyclerArrayAdapter. Every row gets a
 * SubjectGroupViewHolder, so that holder decides how each SubjectgroupBean is shown.
 */
package cn.net.melmelor.study.units.user_subject.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.net.melmelor.study.units.user_subject.model.SubjectGroupModel;
import cn.net.melmelor.study.units.user_subject.viewholder.SubjectGroupViewHolder;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SubjectGroupAdapter extends RecyclerArrayAdapter<SubjectGroupModel.SubjectgroupBean>{

  public SubjectGroupAdapter(Context context) {
    super(context);
  }

  /**
   * viewType is ignored here, so all rows share one holder type.
   */
  @Override
  public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    return new SubjectGroupViewHolder(parent);
  }

}
