/*
 * Shows the activity_private_chat layout under an empty title. Its view, listener and data hooks
 * do nothing, and it returns no presenter.
 */
package com.quavivan.zhi.ui.activity;

import android.os.Bundle;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

/**
 * 私聊
 */
public class PrivateChatActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_chat;
    }

    @Override
    protected void initTop() {
        setTitle("");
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
