/*
 * Base for fragments: keeps the host context, inflates and binds the subclass layout, then calls
 * initViews, initData and initListener in that order once the view exists.
 */
package com.mirorel.bbbql.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment基类：加载布局、绑定控件，然后依次初始化控件、数据和监听
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be an Activity or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListener();
}
