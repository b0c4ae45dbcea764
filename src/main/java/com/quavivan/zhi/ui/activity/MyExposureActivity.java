/*
 * Lists ExposureBean rows in the base page activity's list, fetched through UserInteractor, with a
 * top-right link that opens WhereExposureActivity. initData sends the request, getPageEntities
 * turns the answer into rows, and getPageAdapter supplies the adapter; no presenter is used.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.ExposureBean;
import com.quavivan.zhi.entity.ExposureListBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.adapter.ExposureAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.List;

/**
 * 我的曝光: the user's exposure orders (lover/pushorder_list) with their state. The top-right link
 * explains where an exposure is shown.
 */
public class MyExposureActivity extends BasePageActivity<ExposureBean> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyExposureActivity.class));
    }

    @Override
    protected void initTop() {
        setTitle("我的曝光");
        enableRight("曝光说明", v -> WhereExposureActivity.start(mContext));
    }

    @Override
    protected void initListeners() {
        // The list comes whole in one answer, so only pull-to-refresh is wired, no load-more.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPageIndex = 1;
            initData();
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter: the request goes straight to the interactor in initData.
        return null;
    }

    @Override
    protected void initData() {
        InteratorFactory.create(UserInteractor.class).getExposureList(new PageHttpResponseListener(this));
    }

    @Override
    public List<ExposureBean> getPageEntities(Object data) {
        // Any answer that is not an ExposureListBean yields null rather than an empty list.
        return data instanceof ExposureListBean ? ((ExposureListBean) data).getList() : null;
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        // Each call returns a fresh ExposureAdapter rather than a shared one.
        return new ExposureAdapter();
    }
}
