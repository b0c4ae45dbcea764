/*
 * Raises onVisible and onInVisible when the fragment's real visibility changes, and onVisible in
 * turn calls onLayLoad. Visibility counts only while the view exists and the user-visible hint is
 * set. setUserVisibleHint, onResume and onPause each compare the wanted state with
 * mIsCurrentVisibleState, so a callback fires only on an actual change. onCreateView replays a
 * hint that arrived before the view was built.
 */
package com.base.lib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.lib.mvp.present.BasePresenter;

public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseAppFragment<P> {

    /**
     * 视图是否已经初始化
     */
    private boolean mIsViewCreated = false;

    /**
     * 当前Fragment是否处于可见状态标志，防止因ViewPager的缓存机制而导致回调函数的多次调用
     */
    private boolean mIsCurrentVisibleState = false;

    /**
     * 懒加载过
     */
    private boolean mHasLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mIsViewCreated = true;
        // 若setUserVisibleHint()在视图初始化之前调用，则在视图初始化之后必须调用一次 Fragment.setUserVisibleHint()
        if (getUserVisibleHint()) {
            // Goes back through this class's override, which now sees mIsViewCreated as true and
            // so fires onVisible for the earlier hint.
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !mIsCurrentVisibleState) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && mIsCurrentVisibleState) {
            onInVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a hint change while no view exists is only stored and raises no callback.
        mIsViewCreated = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, super only records the hint, and onCreateView replays it later.
        if (mIsViewCreated) {
            if (isVisibleToUser && !mIsCurrentVisibleState) {
                onVisible();
            } else if (!isVisibleToUser && mIsCurrentVisibleState) {
                onInVisible();
            }
        }
    }

    public boolean isVisibleToUser() {
        // True only while the hint is set and onVisible has run without a later onInVisible.
        return getUserVisibleHint() && mIsCurrentVisibleState;
    }

    public void onVisible() {
        mIsCurrentVisibleState = true;
        // Runs on each hidden-to-visible change, not only the first, so repeated loads are up to
        // the subclass.
        onLayLoad();
    }

    public void onInVisible() {
        mIsCurrentVisibleState = false;
    }

    /**
     * @see #onVisible()
     */
    public abstract void onLayLoad();

}
