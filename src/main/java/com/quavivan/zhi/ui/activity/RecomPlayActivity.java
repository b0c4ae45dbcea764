/*
 * Lists official recommended activities page by page on top of BasePageActivity. initData requests
 * the current page, and the page listener passes the result to getPageEntities to extract the
 * rows. Tapping a row opens that item's detail screen, and RecomPlayAdapter renders the rows.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.OfficialEntity;
import com.quavivan.zhi.entity.OfficialEntityList;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.ui.adapter.RecomPlayAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方推荐活动列表
 */
public class RecomPlayActivity extends BasePageActivity<OfficialEntity> {
    private static final String TAG = "官方推荐活动列表";

    public static void start(Context context) {
        Intent intent = new Intent(context, RecomPlayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTop() {
        setTitle("官方推荐");
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new RecomPlayAdapter(mContext);
    }

    @Override
    public List<OfficialEntity> getPageEntities(final Object obj) {
        final List<OfficialEntity> pageEntities = new ArrayList<>();
        // Any result that is not an OfficialEntityList yields an empty list instead of a cast
        // failure.
        return obj instanceof OfficialEntityList ? ((OfficialEntityList) obj).getList() : pageEntities;
    }

    @Override
    protected void initData() {
        // Requests page mPageIndex with 10 rows per page. mPageIndex is inherited from the base
        // page activity, and the page listener is built on this activity.
        InteratorFactory.create(ActivityInteractor.class).
                getOfficial(mPageIndex, 10, new PageHttpResponseListener(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // position indexes the adapter's current data, and the detail screen receives the id of
        // that item's nested official object.
        PlayDetailActivity.start(mContext, mAdapter.getData().get(position).getOfficial().getId());
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
