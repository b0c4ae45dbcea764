/*
 * Base for topic lists with pull-to-refresh and load-more. It finds the swipe layout, RecyclerView
 * and topic header views in activity_base_page, installs the subclass's NewTopicListAdapter, and
 * routes refresh, load-more and item clicks back to the subclass. mPageIndex is shared state:
 * pull-to-refresh resets it to 1 before calling initData, while loadMoreData is left to
 * subclasses. Loading and empty states follow the list, so the full-screen loading indicator is
 * skipped while a list spinner is already showing.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BaseAppFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.adapter.NewTopicListAdapter;

/**
 * 基础页面
 */
public abstract class BaseTopicPageFragment<P extends BasePresenter> extends BaseAppFragment<P> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected NewTopicListAdapter mAdapter;
    protected int mPageIndex = 1;
    protected ImageView ivBg, ivHead, ivStatus, ivBack;
    protected TextView  tvName, tvArea, tvInfo;
    protected RelativeLayout rlUser;

    @Override
    protected void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) getContainer().findViewById(R.id.swipe_layout_page);
        mRecyclerView = (RecyclerView) getContainer().findViewById(R.id.rcv_page);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mRecyclerView.setLayoutManager(getPageLayoutManager());
        // The adapter is created once here and kept in mAdapter, which the listener, loading and
        // empty-view methods all read, so initView must run before them.
        mRecyclerView.setAdapter(mAdapter = getPageAdapter());
        ivBg = getContainer().findViewById(R.id.iv_topic_usr_bg);
        ivHead = getContainer().findViewById(R.id.iv_topic_head);
        ivStatus = getContainer().findViewById(R.id.iv_topic_status);
        tvName = getContainer().findViewById(R.id.tv_topic_name);
        tvArea = getContainer().findViewById(R.id.tv_topic_area);
        tvInfo = getContainer().findViewById(R.id.tv_topic_info);
        rlUser = getContainer().findViewById(R.id.rl_topic_info);
         ivBack = getContainer().findViewById(R.id.iv_topic_back);
         // The user info row is hidden whenever the layout has it; findViewById returns null when
         // the id is absent, hence the check.
         if(rlUser!=null){
             rlUser.setVisibility(View.GONE);
         }
    }

    /**
     * 获取布局管理者
     *
     * @return RecyclerView.LayoutManager
     */
    public RecyclerView.LayoutManager getPageLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected void initListeners() {
        // Pull-to-refresh restarts at the first page: mPageIndex is set to 1 before initData, so
        // the request loads page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPageIndex = 1;
            initData();
        });
        // Load-more is tied to mRecyclerView, so the adapter calls loadMoreData when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this::loadMoreData, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
    }

    public abstract NewTopicListAdapter getPageAdapter();

    @Override
    public void showLoading(String msg) {
        // Skips the base loading indicator while the swipe spinner or the adapter's load-more
        // footer is active, so a refresh or next page never shows two indicators.
        if (!mSwipeRefreshLayout.isRefreshing() && !mAdapter.isLoading()) {
            super.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops only a spinner started by pull-to-refresh; load-more state is not changed here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void showEmptyView() {
        showEmptyView("暂无数据", R.mipmap.ic_empty);
    }

    /**
     * 创建空试图
     *
     * @param hintMessage 提示文字
     * @param resId       图片ID
     */
    protected void showEmptyView(String hintMessage, int resId) {
        // A new empty view is inflated with no parent on every call and handed to the adapter,
        // which shows it while its data list is empty.
        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        TextView tvHint = (TextView) emptyView.findViewById(R.id.tv_hint);
        ImageView imgHint = (ImageView) emptyView.findViewById(R.id.img_hint);
        tvHint.setText(hintMessage);
        imgHint.setImageResource(resId);
        mAdapter.setEmptyView(emptyView);
    }

    public abstract void loadMoreData();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_page;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
