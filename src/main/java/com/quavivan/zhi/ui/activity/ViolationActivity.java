/*
 * Shows a paged list of violating accounts using BasePageActivity's paging. initData requests the
 * page held in mPageIndex through UserInteractor.getIllegalList with a PageHttpResponseListener.
 * getPageEntities turns a reply into that page's strings, and getPageAdapter supplies the
 * ViolationAdapter that displays them.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ViolationListBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.adapter.ViolationAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能：违规公示
 */
public class ViolationActivity extends BasePageActivity<String> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ViolationActivity.class));
    }

    private static final String TAG = "违规公示";

    @Override
    protected void initTop() {
        setTitle("违规账号公示");
    }

    @Override
    protected void initData() {
        // mPageIndex is kept by the base class, so this same call serves both the first load and
        // each later page.
        InteratorFactory.create(UserInteractor.class).getIllegalList(mPageIndex, new PageHttpResponseListener(ViolationActivity.this));
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_violation;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }



    @Override
    public List<String> getPageEntities(Object data) {
        List<String> list = new ArrayList<>();
        // Any reply that is not a ViolationListBean, including null, yields an empty list rather
        // than an error.
        if (data instanceof ViolationListBean) {
            list = ((ViolationListBean) data).getList();
        }
        return list;
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        // Builds a new adapter on each call, using the base class's mContext.
        return new ViolationAdapter(mContext);
    }

}
