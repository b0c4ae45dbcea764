/*
 * Builds a paged question-and-answer list fragment in which a swipe-refresh layout wraps a
 * RecyclerView, and subclasses supply the adapter, response parsing, and the answer and
 * askQuestion actions. Pull-to-refresh resets mPageIndex to 1 and calls initData, and the
 * adapter's load-more callback calls initData again. PageHttpResponseListener then fills the
 * adapter and advances the index. initBaseView binds ButterKnife fields, which onDestroyView
 * releases. The loading helpers allow for a swipe layout that initView has not yet assigned.
 */
package com.base.lib.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.lib.R;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 通用问答列表页Fragment基类
 *
 * @param <T> 实体类
 */
public abstract class BasePageAnswerFragment<T, P extends BasePresenter> extends BaseAppFragment<P> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * Page to request next, starting at 1; refresh sets it back to 1 and it rises only after a
     * non-empty page.
     */
    protected int mPageIndex = 1;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    /**
     * Set in initBaseView and used in onDestroyView to release bound view references.
     */
    private Unbinder mUnBinder;//解绑容器

    @Override
    protected int getLayoutResId() {
        return R.layout.answer_fragment_base_page;
    }

    @Override
    protected void initView() {
        // Looked up in mContainer, which the base class is expected to have inflated from
        // getLayoutResId.
        mSwipeRefreshLayout = (SwipeRefreshLayout) mContainer.findViewById(R.id.swipe_layout_page);
        mRecyclerView = (RecyclerView) mContainer.findViewById(R.id.rcv_page);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        mRecyclerView.setLayoutManager(getPageLayoutManager());

        // getPageAdapter must return a non-null adapter, because listeners and callbacks use
        // mAdapter without checks.
        mAdapter = getPageAdapter();

        mRecyclerView.setAdapter(mAdapter);
    }

    public RecyclerView.LayoutManager getPageLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Page 1 makes the next onSuccess replace the rows rather than add to them.
            mPageIndex = 1;
            initData();
        });

        // Load-more calls the same initData, and the already advanced mPageIndex picks the next
        // page.
        mAdapter.setOnLoadMoreListener(this::initData, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void showLoading(String msg) {
        // A null mSwipeRefreshLayout, as before initView assigns it, counts as not refreshing.
        if ((mSwipeRefreshLayout == null || !mSwipeRefreshLayout.isRefreshing()) && !mAdapter.isLoading()) {
            super.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Only a running spinner is stopped; without a swipe layout there is nothing to stop.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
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
        // The adapter shows this view while its data list is empty.
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initBaseView(View view) {
        super.initBaseView(view);
        // Binds the ButterKnife-annotated fields of this instance's class to the new view, after
        // super has done its setup.
        mUnBinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when initBaseView never ran for this view.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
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

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false reports the long press as not consumed.
        return false;
    }

    /**
     * 回答
     */
    public abstract void answer();

    /**
     * 提问
     */
    public abstract void askQuestion();

    /**
     * Callback for page requests that shares mPageIndex and mAdapter with the enclosing fragment.
     */
    public class PageHttpResponseListener extends HttpResponseListener {

        public PageHttpResponseListener(IBaseView baseView) {
            super(baseView);
        }

        @Override
        public void onStart() {
            // The spinner shows for page 1 only, and later pages use the adapter's load-more
            // footer.
            BasePageAnswerFragment.this.mSwipeRefreshLayout.setRefreshing(mPageIndex == 1);
            super.onStart();
        }

        @Override
        public void onSuccess(Object obj) {
            super.onSuccess(obj);
            List<T> list = BasePageAnswerFragment.this.getPageEntities(obj);
            if (list == null) {
                // A null parse result is handled as a page with no rows.
                list = Collections.emptyList();
            }

            // Page 1 replaces all rows, and any later page appends.
            if (mPageIndex == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }

            // Example: an empty page 1 ends load-more and shows the empty view. An empty page 2
            // only ends load-more and leaves the index at 2. A page 2 with 20 rows completes
            // load-more and the index becomes 3.
            if (mPageIndex == 1 && list.isEmpty()) {
                mAdapter.loadMoreEnd();
                BasePageAnswerFragment.this.showEmptyView();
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
