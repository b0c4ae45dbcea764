/*
 * Builds a paged list screen in which a swipe-refresh layout wraps a RecyclerView, and subclasses
 * supply the adapter and the mapping from responses to rows. Pull-to-refresh resets mPageIndex to
 * 1 and calls initData, and the adapter's load-more callback calls initData with the current
 * index. The subclass's request reports to PageHttpResponseListener, which replaces or appends
 * rows, ends or completes load-more and advances mPageIndex. showLoading and hideLoading keep the
 * base indicator off while the pull spinner or load-more footer already shows progress. initView
 * must run before initListeners, which uses the views and adapter it sets.
 */
package com.base.lib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.lib.R;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public abstract class BasePageActivity<T> extends BaseAppActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * Page to request next, starting at 1; refresh sets it back to 1 and only a non-empty page
     * moves it forward.
     */
    protected int mPageIndex = 1;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout_page);
        mRecyclerView = (RecyclerView) findViewById(R.id.rcv_page);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplication(), R.color.colorPrimary));

        // The default is a vertical LinearLayoutManager, and subclasses may override
        // getPageLayoutManager.
        mRecyclerView.setLayoutManager(getPageLayoutManager());

        // initListeners and every listener callback dereference mAdapter, so getPageAdapter must
        // not return null.
        mAdapter = getPageAdapter();

        mRecyclerView.setAdapter(mAdapter);
    }

    public RecyclerView.LayoutManager getPageLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Page 1 makes onSuccess replace all rows instead of appending.
            mPageIndex = 1;
            initData();
        });

        // initData runs with mPageIndex unchanged, and onSuccess has already advanced it past the
        // last loaded page.
        mAdapter.setOnLoadMoreListener(this::initData, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showLoading(String msg) {
        // Skips the base indicator when the pull spinner or the load-more footer already shows
        // progress.
        if (!mSwipeRefreshLayout.isRefreshing() && !mAdapter.isLoading()) {
            super.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Stops the spinner that onStart turned on for a page-1 request.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showEmptyView() {
        showEmptyView("暂无数据", R.mipmap.ic_empty);
    }

    protected void showEmptyView(String hint, int emptyImgRid) {
        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        ImageView imgHint = emptyView.findViewById(R.id.img_hint);
        tvHint.setText(hint);
        imgHint.setImageResource(emptyImgRid);
        // The adapter shows this view while it holds no data rows.
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 返回请求到的实体对象
     *
     * @param response 请求返回的数据
     * @return 返回需要显示的实体对象
     */
    public abstract List<T> getPageEntities(Object response);

    public abstract BaseQuickAdapter getPageAdapter();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Callback for page requests that reads and changes the enclosing screen's mPageIndex and
     * mAdapter.
     */
    public class PageHttpResponseListener extends HttpResponseListener {

        public PageHttpResponseListener(IBaseView baseView) {
            super(baseView);
        }

        @Override
        public void onStart() {
            // Only page 1 shows the pull spinner, and later pages rely on the load-more footer.
            BasePageActivity.this.mSwipeRefreshLayout.setRefreshing(mPageIndex == 1);
            super.onStart();
        }

        @Override
        public void onSuccess(Object obj) {
            super.onSuccess(obj);
            List<T> list = BasePageActivity.this.getPageEntities(obj);
            if (list == null) {
                // A null result is handled as an empty page.
                list = Collections.emptyList();
            }

            if (mPageIndex == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }

            // Example: an empty page 1 ends load-more and shows the empty view. An empty page 3
            // only ends load-more and leaves the index at 3. A page 3 with 10 rows completes
            // load-more and the index becomes 4.
            if (mPageIndex == 1 && list.isEmpty()) {
                mAdapter.loadMoreEnd();
                BasePageActivity.this.showEmptyView();
            } else if (list.isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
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
