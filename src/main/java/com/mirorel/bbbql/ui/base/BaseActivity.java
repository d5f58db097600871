/*
 * Gives each page one start-up order: inflate the subclass layout, bind its annotated views, then
 * run initView.
 */
package com.mirorel.bbbql.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 页面基类：设置布局、绑定控件后初始化
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView so the views to bind already exist.
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
