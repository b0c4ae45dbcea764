/*
 * Shared base for the app's activities on top of BaseAppActivity. It sets up the status bar before
 * super.onCreate, binds ButterKnife whenever a content View is set and then calls the firstInit
 * hook. On destroy it unregisters from EventBus when registerEventBus returns true. It also offers
 * a permission check and keyboard helpers.
 */
package com.quavivan.zhi.ui.activity.base_ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BaseAppActivity;
import com.base.lib.util.EventBusUtil;
import com.base.lib.util.InputMethodUtils;
import com.base.lib.util.StatusBarUtil;

public abstract class BaseActivity<P extends BasePresenter> extends BaseAppActivity<P> {

    public int activityCount = 0;
    public int page = 1;
    public int threeTaskId;
    public int fiveTaskId;
    public int threeCate;
    public int fiveCate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the status bar settings are in place before the
        // superclass's creation steps run.
        initStatusBar();
        super.onCreate(savedInstanceState);


    }

    /**
     * 权限检查
     */
    public boolean checkIsPermission(String per) {
        // Returns true only for PERMISSION_GRANTED; a denied permission gives false.
        if (ContextCompat.checkSelfPermission(BaseActivity.this, per)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void initStatusBar() {
        // Sets dark status text, makes the bar transparent, then lets the content extend under it.
        StatusBarUtil.setStatusTextColor(true, this);
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.expandStatusBar(this);
    }

    /**
     * 设置statustheme
     *
     * @param isDark true：黑色  false：白色
     */
    public void setStatusTextColor(boolean isDark) {
        StatusBarUtil.setStatusTextColor(isDark, this);
    }

    /**
     * Only the View overload is overridden, so binding and firstInit happen only when content is
     * set through this overload.
     */
    @Override
    public void setContentView(View view) {
        // ButterKnife.bind runs before firstInit, so overrides of it may use @BindView fields.
        super.setContentView(view);

        //绑定ButterKnife视图
        ButterKnife.bind(this, view);
        //初始化其他操作
        firstInit();
    }

    /**
     * activity 注册事件  默认不注册
     * @return
     */
    public boolean registerEventBus() {
        // Subclasses that return true are unregistered in onDestroy; the default false skips that.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no events reach the activity while it is being
        // torn down.
        if (registerEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyboard() {
        InputMethodUtils.hideInputMethod(this);
    }

    /**
     * 显示键盘
     */
    protected void showSoftKeyboard() {
        InputMethodUtils.showInputMethod(this);
    }

    /**
     * 其他操作
     */
    protected void firstInit() {
    }

}
