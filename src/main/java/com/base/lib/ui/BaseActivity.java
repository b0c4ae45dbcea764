/*
 * Extends the base activity with status bar styling, ButterKnife binding of the page layout, a
 * firstInit hook and keyboard helpers. BaseAppActivity.onCreate places the page layout through
 * setContentView(int), which ends in the View overload here. As a result, binding and firstInit
 * run during onCreate, after the page views exist but before initIntent, initTop, initView and the
 * presenter.
 */
package com.base.lib.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.EventBusUtil;
import com.base.lib.util.InputMethodUtils;
import com.base.lib.util.StatusBarUtil;

public abstract class BaseActivity<P extends BasePresenter> extends BaseAppActivity<P> {

    /**
     * Page counter starting at 1; nothing in this class changes it.
     */
    public int page = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //接管状态栏
        initStatusBar();
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusTextColor(true, this);
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.expandStatusBar(this);
    }
    
    public void setStatusTextColor(boolean isBlackText) {
        StatusBarUtil.setStatusTextColor(isBlackText, this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding runs first, so ButterKnife-injected fields are set inside firstInit.
        // The view here is the page layout placed into the base container.
        ButterKnife.bind(this, view);
        firstInit();
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        InputMethodUtils.hideInputMethod(this);
    }

    /**
     * 显示软键盘
     */
    protected void showSoftKeyboard() {
        InputMethodUtils.showInputMethod(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters when registerEventBus returns true; registration itself is done by the base
        // class, keyed on useEventBus.
        if (registerEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 在setContentView执行后触发
     */
    protected void firstInit() {
    }

    /**
     * 是否注册event bus
     */
    public boolean registerEventBus(){
        return false;
    }
}
