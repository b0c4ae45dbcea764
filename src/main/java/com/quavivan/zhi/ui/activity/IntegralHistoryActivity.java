/*
 * Shows exchange history in a paged list with pull-to-refresh and load-more. Both triggers go
 * through initData, which asks PayInteractor for page mPageIndex. PageHttpResponseListener then
 * replaces the rows on page 1 and appends them otherwise, moving mPageIndex forward only after a
 * non-empty page. A pull resets mPageIndex to 1 before fetching. showLoading and hideLoading keep
 * the blocking loader off while a swipe or footer indicator already shows progress.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.mvp.contract.HistoryContract;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.mvp.presenter.HistoryPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.HistoryAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Collections;
import java.util.List;

/**
    积分兑换历史记录
 */

public class IntegralHistoryActivity extends BaseActivity<HistoryContract.Presenter> implements HistoryContract.View {

    private static final String TAG = "积分兑换历史记录";

    @BindView(R.id.rcv_page)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout_page)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private HistoryAdapter mAdapter;

    /**
     * Next page to fetch, starting at 1; only onSuccess advances it and only a pull-to-refresh
     * resets it.
     */
    private int mPageIndex = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, IntegralHistoryActivity.class));
    }

    @Override
    protected void initTop() {
        setTitle("历史记录");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new HistoryAdapter(this);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplication(), R.color.colorPrimary));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        // Resetting to 1 before initData makes the response replace the old rows instead of being
        // appended to them.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPageIndex = 1;
            initData();
        });
        // Load-more reuses initData with the current mPageIndex, which the last successful
        // non-empty page has already moved to the next page.
        mAdapter.setOnLoadMoreListener(this::initData, mRecyclerView);
    }

    @Override
    public void showLoading(String msg) {
        // The blocking loader is skipped while the pull spinner or the load-more footer already
        // shows progress, so only the first plain load uses it.
        if (!mSwipeRefreshLayout.isRefreshing() && !mAdapter.isLoading())
            super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull spinner, which the page listener's onStart turns on for page 1 requests.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // A HistoryPresenter is created, but initData fetches pages through PayInteractor
        // directly.
        return new HistoryPresenter(this);
    }

    @Override
    protected void initData() {
        InteratorFactory.create(PayInteractor.class).integralHistory(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected class PageHttpResponseListener extends HttpResponseListener {

        public PageHttpResponseListener(IBaseView view) {
            super(view);
        }

        @Override
        public void onStart() {
            // Page 1 shows the pull spinner; later pages rely on the adapter's load-more footer
            // instead.
            mSwipeRefreshLayout.setRefreshing(mPageIndex == 1);
            super.onStart();
        }

        @Override
        public void onSuccess(Object data) {
            super.onSuccess(data);
            List list = (List) data;
            // A null body counts as an empty page.
            if (list == null) list = Collections.emptyList();

            // For example, page 1 with 10 rows replaces the data and moves mPageIndex to 2. An
            // empty page 2 then appends nothing, ends load-more and leaves mPageIndex at 2. An
            // empty page 1 ends load-more and shows the empty view.
            if (mPageIndex == 1)
                mAdapter.setNewData(list);
            else
                mAdapter.addData(list);
            if (mPageIndex == 1 && list.isEmpty()) {
                mAdapter.loadMoreEnd();
                showEmptyView();
            } else if (list.isEmpty())
                mAdapter.loadMoreEnd();
            else {
                mAdapter.loadMoreComplete();
                mPageIndex++;
            }
        }

        @Override
        public void onFail(String state, String msg) {
            super.onFail(state, msg);
            // A failed page leaves the footer for a retry of the same page.
            mAdapter.loadMoreFail();
        }
    }
}
