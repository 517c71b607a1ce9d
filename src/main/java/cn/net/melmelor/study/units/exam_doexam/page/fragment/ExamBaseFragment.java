package cn.net.melmelor.study.units.exam_doexam.page.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the exam pager that binds its data lazily: once its view exists (isViewInitiated) and
 * it has been shown (isStartBindData), startBindData binds it, once (isDataInitiated).
 */
public abstract class ExamBaseFragment extends Fragment {
    protected Activity activity;
    protected boolean isViewInitiated;
    protected boolean isStartBindData;
    protected boolean isDataInitiated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getSuccessView();
        isViewInitiated = true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fetchData();
        startBindData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isStartBindData = true;
            startBindData();
        }
    }

    /** Fetches what the page needs before it binds. */
    public abstract void fetchData();

    /** The page's view, with its loading frame over its container. */
    protected abstract View getSuccessView();

    public abstract void startBindData();
}
