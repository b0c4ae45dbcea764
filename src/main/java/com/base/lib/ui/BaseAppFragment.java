/*
 * Base fragment that builds the same shared frame as the base activity, places the page layout
 * into its container and implements the page view contract. onCreateView runs the fixed setup
 * chain each time the view is created, reusing the root view after the first inflation. Whether
 * dialogs and toasts are allowed is decided by isSafe, which combines the framework's attachment
 * state with the destroyed flag set in onDestroyView.
 */
package com.base.lib.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.base.lib.R;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.ui.dialog.LoadingDialog;
import com.base.lib.util.EventBusUtil;
import com.base.lib.util.ScreenUtils;
import com.base.lib.util.StringUtils;
import com.base.lib.util.ToastUtil;

/**
 * Fragment基类
 */

public abstract class BaseAppFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    /**
     * Set in onAttach; the content layout and dialog are built with it, so setup needs the
     * fragment attached.
     */
    public Context mContext;
    protected P mPresenter;
    public Toolbar mToolBar;
    protected TextView mTvLeft;
    TextView mTvTitle;
    TextView mTvRight;
    LoadingDialog mLoadingDialog;
    /**
     * Reset in onCreateView and set at the end of onDestroyView; it alone answers isPageDestroyed.
     */
    private boolean mIsDestroyed = false;
    ViewGroup mContainer;
    /**
     * Inflated once and kept across view destruction, so later onCreateView calls return the same
     * root.
     */
    View mRootView;

    /**
     * 设置布局layoutId
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 初始化布局，获得控件实体
     */
    protected abstract void initView();

    protected abstract P initPresenter();

    protected abstract void initData();

    /**
     * 初始化布局TopBar
     */
    protected abstract void initTop();

    /**
     * 初始化监听器
     */
    protected abstract void initListeners();

    /**
     * 启动参数
     *
     * @param bundle bundle
     */
    public void initBundleData(Bundle bundle) {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; each later call rebuilds the lookups and content on the
        // same root.
        if(mRootView == null) {
            mRootView = inflater.inflate(R.layout.activity_base, null);
        }
        mIsDestroyed = false;
        // Re-inflates the page layout and registers the event bus again on every view creation;
        // onDestroyView unregisters.
        initBaseView(mRootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            initBundleData(bundle);
        }
        initTop();
        initView();
        initListeners();
        // A new presenter is made on each view creation, after views and listeners are set up.
        mPresenter = initPresenter();
        initData();
        return mRootView;
    }

    public void initBaseView(View view) {
        mToolBar = view.findViewById(R.id.base_toolBar);
        mTvLeft = view.findViewById(R.id.tv_left_text);
        mTvTitle = view.findViewById(R.id.tv_base_title);
        mTvRight = view.findViewById(R.id.tv_right_text);
        mContainer = view.findViewById(R.id.fl_content_container);
        int layoutId = getLayoutResId();
        // An id of 0 or less leaves the container with whatever the frame holds.
        if (layoutId > 0) {
            mContainer.removeAllViews();
            mContainer.addView(View.inflate(mContext, layoutId, null));
        }
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    protected void enableTop(boolean show) {
        mToolBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void enableBack(boolean enable) {
        // Unlike the activity version, hiding the arrow here also hides the left text view.
        mToolBar.setNavigationIcon(enable ? AppCompatResources.getDrawable(mContext, R.drawable.ic_arrow_back) : null);
        mTvLeft.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    protected void enableBack(boolean enable, View.OnClickListener listener) {
        enableBack(enable);
        // The listener goes straight to the toolbar, with no back-press fallback.
        mToolBar.setNavigationOnClickListener(listener);
    }

    protected void enableBack(int iconResID, View.OnClickListener listener) {
        mToolBar.setNavigationIcon(iconResID);
        mToolBar.setNavigationOnClickListener(listener);
    }

    protected void enableBack(String name, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(name)) {
            // A non-empty name removes the arrow icon and uses the left text instead.
            mToolBar.setNavigationIcon(null);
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

    protected void enableRight(boolean show) {
        mTvRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void enableRight(String name) {
        if (!TextUtils.isEmpty(name)) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(name);
        } else {
            mTvRight.setVisibility(View.GONE);
        }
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

    protected void enableRight(int iconResId, View.OnClickListener listener) {
        // iconResId is a drawable resource, not a menu. A null drawable leaves the right button
        // unchanged.
        Drawable drawable = ContextCompat.getDrawable(mContext, iconResId);
        if (drawable != null) {
            mTvRight.setVisibility(View.VISIBLE);
            // Text is cleared so only the icon shows, drawn on the left of the view with 16 dp of
            // left padding.
            mTvRight.setText("");
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size; without bounds the icon would not appear.
            int minWidth = drawable.getMinimumWidth();
            int minHeight = drawable.getMinimumHeight();
            drawable.setBounds(0, 0, minWidth, minHeight);
            mTvRight.setCompoundDrawables(drawable, null, null, null);
            mTvRight.setPadding(ScreenUtils.dpToPxInt(mContext, 16.0F), 0, 0, 0);
            mTvRight.setOnClickListener(listener);
        }
    }

    @Override
    public void showLoading() {
        showLoading("\u6b63\u5728\u52a0\u8f7d");
    }

    @Override
    public void showLoading(String message) {
        // Nothing is shown once the fragment is removing, detached, or its view is destroyed.
        if (!isSafe()) {
            return;
        }
        // Created once and kept for the fragment's life; hideLoading only dismisses it.
        if (mLoadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(mContext);
                }
            }
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // No liveness check here, since onDestroyView calls this during teardown; dismissal errors
        // are only printed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showMessage(String msg) {
        if (!isSafe()) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            // Uses the application context, so the toast does not depend on the fragment's host.
            ToastUtil.show(mContext.getApplicationContext(), msg);
        }
    }

    /**
     * Searches only the content container, so toolbar views cannot be found through it; final, so
     * subclasses cannot redirect it.
     */
    public final <T extends View> T findViewById(int id) {
        return mContainer.findViewById(id);
    }

    @Override
    public boolean isPageDestroyed() {
        return mIsDestroyed;
    }

    @Override
    public void onDestroyView() {
        // The event bus and the dialog are released before the view goes away, and the flag then
        // marks the page destroyed.
        if (useEventBus()) {
            EventBusUtil.unregister(this);
        }
        hideLoading();
        super.onDestroyView();
        mIsDestroyed = true;
    }

    public boolean useEventBus() {
        return false;
    }

    protected boolean isSafe() {
        // mRootView stays non-null after the first view creation, so it is the destroyed flag that
        // rejects calls between onDestroyView and the next onCreateView.
        return !isRemoving() && getActivity() != null && !this.isDetached() && isAdded() && mRootView != null && !mIsDestroyed;
    }

    public TextView getmTvRight() {
        return mTvRight;
    }

    public void setmTvRight(TextView mTvRight) {
        this.mTvRight = mTvRight;
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public void setmTvTitle(TextView mTvTitle) {
        this.mTvTitle = mTvTitle;
    }
}
