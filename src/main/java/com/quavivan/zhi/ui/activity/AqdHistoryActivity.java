/*
 * Shows the paged love-bean top-up and spending history. initData fetches the page given by
 * mPageIndex through PayInteractor, and the base page activity's listener hands each body to
 * getPageEntities for AqdHistoryAdapter to show.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.HistoryBean;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.ui.adapter.AqdHistoryAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.List;

/**
 * 爱情豆明细: paged list of love-bean top-ups and spending.
 */
public class AqdHistoryActivity extends BasePageActivity<HistoryBean> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AqdHistoryActivity.class));
    }

    @Override
    protected void initTop() {
        setTitle("爱情豆明细");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        InteratorFactory.create(PayInteractor.class).aqdHistory(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public List<HistoryBean> getPageEntities(Object data) {
        // The page body is used directly as the row list, and the cast is unchecked.
        return (List<HistoryBean>) data;
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new AqdHistoryAdapter(mContext);
    }
}
