/*
 * Base activity that wraps each page in a shared frame and implements the page view contract with
 * a loading dialog and toasts. The frame holds a toolbar with left text, title, subtitle, center
 * image and right text, plus a content container. onCreate fixes the order: status bar, portrait
 * lock, frame, toolbar lookup and event bus, page layout into the container, then intent, top bar,
 * views, listeners, presenter and data. Navigation and right-hand clicks flow through stored
 * listeners. The destroyed flag, the lazily built loading dialog and the stored right menu icon
 * are state shared across the lifecycle callbacks.
 */
package com.base.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.lib.R;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.ui.dialog.LoadingDialog;
import com.base.lib.util.EventBusUtil;
import com.base.lib.util.InputMethodUtils;
import com.base.lib.util.StatusBarUtil;
import com.base.lib.util.StringUtils;
import com.base.lib.util.ToastUtil;

/**
 * Activity基类
 */

public abstract class BaseAppActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    /**
     * Assigned from initPresenter near the end of onCreate, so it is still null inside initIntent,
     * initTop, initView and initListeners.
     */
    protected P mPresenter;
    public Context mContext;
    public Toolbar mToolBar;
    public TextView mTvLeft;
    public TextView mTvTitle;
    public TextView mTvSubTitle;
    public ImageView mIVCenter;
    public TextView mTvRight;
    private LoadingDialog mLoadingDialog;
    /**
     * Reset in onCreate and set after super.onDestroy; isPageDestroyed combines it with the
     * framework's own checks.
     */
    private boolean mIsDestroyed = false;
    /**
     * Frame view that receives every page layout through the overridden setContentView.
     */
    public ViewGroup mContainer;
    /**
     * Left navigation listener; when it is null, toolbar navigation falls back to onBackPressed.
     */
    private View.OnClickListener mNavLeftClickListener;
    private View.OnClickListener mNavRightClickListener;
    /**
     * Icon for the single right menu item; 0 means the menu is not inflated at all.
     */
    int mMenuResId;


    /**
     * 设置布局layoutId
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 初始化布局，获得控件实体
     */
    protected abstract void initView(final Bundle savedInstanceState);

    /**
     * 启动参数
     */
    public void initIntent(Intent intent) {
    }

    /**
     * 初始化布局TopBar
     */
    protected abstract void initTop();

    /**
     * 初始化监听器
     */
    protected abstract void initListeners();

    /**
     * 初始化Presenter
     */
    protected abstract BasePresenter initPresenter();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared so the page counts as live from creation on.
        mIsDestroyed = false;
        //接管状态栏
        initStatusBar();
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext = this;
        // Calls the superclass overload directly so that the shared frame, not a page layout,
        // becomes the window content; the overridden overload needs mContainer, which has not been
        // looked up yet.
        super.setContentView(R.layout.activity_base);

        // Must run before the page layout is set, because setContentView(View) adds into the
        // mContainer found here.
        initBaseView();
        // A layout id of 0 skips inflation entirely, so a subclass's setContentView(View) override
        // is not reached.
        setContentView(getLayoutResId());

        if (getIntent() != null) {
            initIntent(getIntent());
        }
        initTop();
        initView(savedInstanceState);
        initListeners();
        // Created after views and listeners are set up, so initData is the first step that can use
        // the presenter.
        mPresenter = (P) initPresenter();
        initData();
    }

    protected void isShowToolBar(boolean isShow) {
        mToolBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * On API 21 and up the content is laid out behind a transparent status bar; on 19 and 20 the
     * translucent status flag is added instead; below 19 nothing changes.
     */
    public void showFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    View decorView = window.getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    Window window = getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    attributes.flags |= flagTranslucentStatus;
                    window.setAttributes(attributes);
                }
            }
        } else {
            // Turning full screen off keeps only the stable layout flag and paints the bar with
            // colorPrimary, or on 19 and 20 clears the translucent flag by ANDing with its
            // complement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    View decorView = window.getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    Window window = getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    int flagTranslucentStatus = ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    attributes.flags &= flagTranslucentStatus;
                    window.setAttributes(attributes);
                }
            }
        }
    }

    /**
     * 接管状态栏
     */
    protected void initStatusBar() {
        StatusBarUtil.setStatusTextColor(true, this);
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.expandStatusBar(this);
    }

    private void initBaseView() {
        mToolBar = findViewById(R.id.base_toolBar);
        mTvLeft = findViewById(R.id.tv_left_text);
        mTvTitle = findViewById(R.id.tv_base_title);
        mIVCenter = findViewById(R.id.tv_center_image);
        mTvSubTitle = findViewById(R.id.tv_sub_title);
        mTvRight = findViewById(R.id.tv_right_text);
        mContainer = findViewById(R.id.fl_content_container);

        // Registers once per onCreate; onDestroy undoes it under the same useEventBus check.
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        supportActionBar(mToolBar);
    }

    /**
     * 使toolbar支持actionBar
     */
    protected void supportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            // The action bar title is left empty because page titles go to mTvTitle.
            actionBar.setTitle("");
            mToolBar.setNavigationIcon(R.mipmap.icon_return_black);
        }
        // A toolbar navigation click goes to the listener from enableBack, or to onBackPressed if none is set.
        toolbar.setNavigationOnClickListener(v -> {
            if (mNavLeftClickListener != null) {
                mNavLeftClickListener.onClick(v);
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // A zero id is ignored, leaving the container as it was.
        if (layoutResID != 0) {
            setContentView(View.inflate(this, layoutResID, null));
        }
    }

    @Override
    public void setContentView(View view) {
        // 内容放入基础布局的容器中
        mContainer.removeAllViews();
        // Earlier page views were removed just above, so the container holds only this view after
        // repeated calls.
        mContainer.addView(view);
    }

    protected void enableTop(boolean show) {
        mToolBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only toggles the arrow; any listener set earlier stays in place.
     */
    protected void enableBack(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enable);
        }
    }

    protected void enableBack(boolean enable, View.OnClickListener listener) {
        enableBack(enable);
        mNavLeftClickListener = listener;
    }

    /**
     * Replaces the arrow icon but leaves the home-as-up state as it is.
     */
    protected void enableBack(int iconResID, View.OnClickListener listener) {
        mToolBar.setNavigationIcon(iconResID);
        mNavLeftClickListener = listener;
    }

    /**
     * A non-empty name swaps the arrow for the left text view, whose own listener receives the
     * clicks; an empty name only hides the text and leaves the arrow state unchanged.
     */
    protected void enableBack(String name, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(name)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(name);
            mTvLeft.setOnClickListener(listener);
        } else {
            mTvLeft.setVisibility(View.GONE);
        }
    }

    protected void setTitle(String title) {
        mTvTitle.setText(StringUtils.nullStrToEmpty(title));
    }

    /**
     * Always makes the subtitle visible, even for null, which shows as empty text.
     */
    protected void setSubTitle(String title) {
        mTvSubTitle.setVisibility(View.VISIBLE);
        mTvSubTitle.setText(StringUtils.nullStrToEmpty(title));
    }

    /**
     * Passing true only rebuilds the menu, showing whatever icon enableRight(int, listener)
     * stored; false clears that id first so the rebuilt menu is empty.
     */
    protected void enableRight(boolean show) {
        if (!show) {  // 在onCreateOptionsMenu与onPrepareOptionsMenu中判断数字是0时隐藏
            mMenuResId = 0;
        }
        invalidateOptionsMenu();  // 重新加载菜单
    }

    protected void titleClick(View.OnClickListener listener) {
        mTvTitle.setOnClickListener(listener);
        mTvSubTitle.setOnClickListener(listener);
        mIVCenter.setOnClickListener(listener);
    }

    protected void enableRight(String name, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(name)) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(name);
            mTvRight.setOnClickListener(listener);
        } else {
            mTvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the icon without rebuilding the menu; it takes effect the next time the menu is
     * created or prepared, for example after enableRight(true).
     */
    protected void enableRight(int iconResId, View.OnClickListener listener) {
        mMenuResId = iconResId;
        mNavRightClickListener = listener;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mMenuResId != 0) {
            getMenuInflater().inflate(R.menu.menu_activity_base_top_bar, menu);
        }
        // Returning true keeps the menu enabled even when nothing was inflated.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mMenuResId != 0) {
            // The item's icon is set from the stored id each time the menu is prepared.
            menu.findItem(R.id.menu_1).setIcon(mMenuResId);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item counts as handled because the method returns true; home with no left listener
        // does nothing here.
        if (item.getItemId() == android.R.id.home) {
            if (mNavLeftClickListener != null) {
                mNavLeftClickListener.onClick(item.getActionView());
            }

        } else if (item.getItemId() == R.id.menu_1) {
            if (mNavRightClickListener != null) {
                mNavRightClickListener.onClick(item.getActionView());
            }
        }
        return true;
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public void showLoading() {
        showLoading("\u6b63\u5728\u52a0\u8f7d");
    }

    @Override
    public void showLoading(String message) {
        if (isPageDestroyed()) {
            return;
        }
        // Created lazily and then reused; onPause discards it, so the first call after a pause
        // builds a new one.
        if (mLoadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(mContext);
                }
            }
        }
        // The message is updated even when the dialog is already showing, so repeated calls only
        // change its text.
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // After destruction nothing is done; onPause, which runs before onDestroy, has already
        // dismissed and dropped the dialog.
        if (isPageDestroyed()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Empty hooks of the view contract for subclasses to fill in.
     */
    @Override
    public void showNetError() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed and released on every pause so that it is not kept across a
        // pause; showLoading recreates it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //隐藏软键盘
        InputMethodUtils.hideInputMethod(this);
        // Activity.onTouchEvent runs only for touches that no view consumed, so taps on empty
        // space hide the keyboard.
        return super.onTouchEvent(event);
    }


    @Override
    public void showMessage(String msg) {
        // Skips empty text and finishing pages; the application context keeps the toast from
        // holding this activity.
        if (!isFinishing() && !TextUtils.isEmpty(msg)) {
            ToastUtil.show(getApplicationContext(), msg);
        }
    }

    protected void addFragment(Fragment fragment, @IdRes int containerViewId) {
        doFragmentOperation(0, fragment, containerViewId, false);
    }

    protected void removeFragment(Fragment fragment) {
        // A removal needs no container, so 0 is passed.
        doFragmentOperation(1, fragment, 0, false);
    }

    protected void replaceFragment(Fragment fragment, @IdRes int containerViewId, boolean isAddToBackStack) {
        doFragmentOperation(2, fragment, containerViewId, isAddToBackStack);
    }

    // operation: 0 添加, 1 移除, 2 替换
    private void doFragmentOperation(int operation, Fragment fragment, @IdRes int containerViewId, boolean isAddToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Any other code commits an empty transaction.
        switch (operation) {
            case 0:
                ft.add(containerViewId, fragment);
                break;
            case 1:
                ft.remove(fragment);
                break;
            case 2:
                ft.replace(containerViewId, fragment);
                break;
        }

        if (isAddToBackStack) {
            ft.addToBackStack(null);
        }
        // Allowing state loss means calls after onSaveInstanceState do not throw, at the cost of
        // the change being lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hands each result on to ActivityCompat's delegate, as FragmentActivity did before fragment
     * 1.3; views that registered there (UploadImageGridView) wait for their picks this way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityCompat.PermissionCompatDelegate delegate = ActivityCompat.getPermissionCompatDelegate();
        if (delegate != null) {
            delegate.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the framework teardown, matching the registration in initBaseView.
        if (useEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
        mIsDestroyed = true;
    }

    @Override
    public boolean isPageDestroyed() {
        // True as soon as finish is called, through isFinishing, even before onDestroy sets the
        // flag.
        return isDestroyed() || isFinishing() || mIsDestroyed;
    }

    /**
     * Return true to register this activity with the event bus in onCreate and unregister it in
     * onDestroy.
     */
    public boolean useEventBus() {
        return false;
    }
}
