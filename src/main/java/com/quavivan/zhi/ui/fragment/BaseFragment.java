/*
 * Base for ButterKnife fragments: it binds annotated fields once the base class has set up the
 * container view and releases them when the view is destroyed. It also adds a permission check and
 * page counters for subclasses.
 */
package com.quavivan.zhi.ui.fragment;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BaseAppFragment;

/**
 * @describe BaseFragment
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseAppFragment<P> {
    private Unbinder mUnBinder;
    public int page = 1;
    public int pageSize = 10;

    @Override
    public void initBaseView(View containerView) {
        super.initBaseView(containerView);
        mUnBinder = ButterKnife.bind(this, containerView);
    }

    /**
     * 检查是否授权
     */
    public boolean checkIsPermission(String permission) {
        return ContextCompat.checkSelfPermission(
                mContext, permission
        ) == PERMISSION_GRANTED;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            // Clears the bound view fields after the view is gone; the null check covers a view
            // that was never bound.
            mUnBinder.unbind();
        }
    }
}
