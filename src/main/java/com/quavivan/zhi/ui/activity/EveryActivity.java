/*
 * Static "功能介绍" screen that only shows the actiivty_every_message layout. Its view, listener and
 * data hooks are empty, and it has no presenter.
 */
package com.quavivan.zhi.ui.activity;

import android.os.Bundle;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

public class EveryActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.actiivty_every_message;
    }

    @Override
    protected void initTop() {
        setTitle("功能介绍");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
