// Stand-in for com.jude.easyrecyclerview.EasyRecyclerView (not served): a RecyclerView, used
// through setLayoutManager and setAdapter.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class EasyRecyclerView extends RecyclerView {
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
