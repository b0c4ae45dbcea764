/*
 * Shows a half-screen bottom dialog with two swipeable pages of topics: page 0 lists all hot
 * topics and page 1 lists followed ones, switched by the segment button. Each page holder builds a
 * TopicAdapter that keeps its own page index. It calls back through OnListPageListener into the
 * dialog, which asks TopicInteractor for 10 items per page. Each PageHttpResponseListener records
 * the page it requested and applies the reply only if the adapter still expects that page, then
 * advances the index. The window is set to full width and half the screen height every time it is
 * shown.
 */
package com.quavivan.zhi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.entity.RecommendTopicEntity;
import com.quavivan.zhi.entity.RecommendTopicList;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.net.req.RecommendTopicReq;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.ui.adapter.XBaseAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.switcher.SegmentStyleButton;

import java.util.Collections;
import java.util.List;

public class TopicBottomDialog extends Dialog implements SegmentStyleButton.OnSegmentStyleItemClickListener {
    private SegmentStyleButton mSegmentStyleButton;
    private ViewPager2 mVpTopic;
    /**
     * A single interactor serves requests for both pages.
     */
    private TopicInteractor mTopicInteractor = InteratorFactory.create(TopicInteractor.class);
    private IBaseView mBaseView;

    /**
     * The content view is built in the constructor, so the views exist before show() is called.
     */
    public TopicBottomDialog(IBaseView baseView) {
        super(baseView.getContext(), R.style.MyDialogStyleBottom);
        mBaseView = baseView;
        initConfig();
        initView();
    }

    private void initConfig() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        setContentView(R.layout.view_topic_bottom_dialog);
        mSegmentStyleButton = findViewById(R.id.ssb_button);
        mVpTopic = findViewById(R.id.vp_topic);
        mVpTopic.setCurrentItem(0);

        // The pages reach the dialog's loading methods only through this listener, because the
        // nested adapter classes are static.
        Vp2Adapter topicListAdapter = new Vp2Adapter(new OnListPageListener() {
            @Override
            public void refresh(TopicAdapter mAdapter, RecommendTopicReq.Type mType) {
                initData(mAdapter, mType);
            }

            @Override
            public void loadMore(TopicAdapter mAdapter, RecommendTopicReq.Type mType) {
                loadMoreData(mAdapter, mType);
            }

            @Override
            public void onItemClick(RecommendTopicEntity item) {
                TopicListActivity.start(getContext(), item.getTopic(), "");
            }
        });
        mVpTopic.setAdapter(topicListAdapter);

        mSegmentStyleButton.setOnSegmentStyleItemClickListener(this);
    }

    private void initData(TopicAdapter mAdapter, RecommendTopicReq.Type mType) {
        // The index is reset before the request so the new listener records page 1. For example,
        // if a load of page 3 is still pending when the user refreshes, its reply sees index 1,
        // not 3, and is dropped.
        mAdapter.setPageIndex(1);
        if (mType == RecommendTopicReq.Type.ALL_HOST) {
            mTopicInteractor.getAllHost(1, 10, new PageHttpResponseListener(mBaseView, mAdapter));
        } else {
            mTopicInteractor.getMyFocusHost(1, 10, new PageHttpResponseListener(mBaseView, mAdapter));
        }
    }

    /**
     * This requests whatever index the adapter holds and does not change it. The index advances
     * only after a non-empty successful page.
     */
    private void loadMoreData(TopicAdapter mAdapter, RecommendTopicReq.Type mType) {
        if (mType == RecommendTopicReq.Type.ALL_HOST) {
            mTopicInteractor.getAllHost(mAdapter.getPageIndex(), 10, new PageHttpResponseListener(mBaseView, mAdapter));
        } else {
            mTopicInteractor.getMyFocusHost(mAdapter.getPageIndex(), 10, new PageHttpResponseListener(mBaseView, mAdapter));
        }
    }

    /**
     * Used only when the first page comes back empty.
     */
    private void showEmptyView(BaseQuickAdapter adapter) {
        View inflate = View.inflate(getContext(), R.layout.layout_empty, null);
        TextView mTvHint = inflate.findViewById(R.id.tv_hint);
        ImageView mImgHint = inflate.findViewById(R.id.img_hint);
        mTvHint.setText("暂无数据");
        mImgHint.setImageResource(R.mipmap.ic_empty);
        adapter.setEmptyView(inflate);
    }


    @Override
    public void show() {
        // The window size and gravity are applied just before each show.
        setMatchWidthDialog();
        setBottomDialog();
        super.show();
    }

    @Override
    public void onItemClick(String title, int position) {
        // The segment position maps directly to the pager page: 0 shows all hot topics and 1 shows
        // followed topics.
        mVpTopic.setCurrentItem(position);
    }


    private void setMatchWidthDialog() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (CommonUtils.getScreenHeight(getContext()) * 0.5));//height 50%
    }

    private void setBottomDialog() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
    }

    private static class Vp2Adapter extends RecyclerView.Adapter<Vp2Adapter.ViewHolder> {

        private OnListPageListener mOnListPageListener;

        public Vp2Adapter(OnListPageListener listener) {
            mOnListPageListener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_page_topic_list_bottom_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(position, mOnListPageListener);
        }

        @Override
        public int getItemCount() {
            // There are always two pages. bindData maps position 0 to ALL_HOST and any other
            // position to MY_FOCUS_HOST.
            return 2;
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {
            private SwipeRefreshLayout mSwipeLayoutPage;
            private RecyclerView mRvPage;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mSwipeLayoutPage = itemView.findViewById(R.id.swipe_layout_page);
                mSwipeLayoutPage.setColorSchemeColors(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
                mRvPage = itemView.findViewById(R.id.rv_page);
                mRvPage.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            }

            public void bindData(int position, OnListPageListener listener) {
                RecommendTopicReq.Type mType = position == 0 ? RecommendTopicReq.Type.ALL_HOST : RecommendTopicReq.Type.MY_FOCUS_HOST;
                // Each bind creates a new adapter, so binding a page again discards its list and
                // page index and starts over at page 1.
                TopicAdapter mAdapter = new TopicAdapter(itemView.getContext(), mSwipeLayoutPage, mType);
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        listener.loadMore(mAdapter, mType);
                    }
                }, mRvPage);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.onItemClick(mAdapter.getData().get(position));
                    }
                });
                mRvPage.setAdapter(mAdapter);
                // The first load starts as soon as the page is bound, not when the user pulls to
                // refresh.
                listener.refresh(mAdapter, mType);
                mSwipeLayoutPage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        listener.refresh(mAdapter, mType);
                    }
                });
            }
        }
    }

    public interface OnListPageListener {
        void refresh(TopicAdapter mAdapter, RecommendTopicReq.Type mType);

        void loadMore(TopicAdapter mAdapter, RecommendTopicReq.Type mType);

        void onItemClick(RecommendTopicEntity item);
    }

    private static class TopicAdapter extends XBaseAdapter<RecommendTopicEntity> {

        private SwipeRefreshLayout mSwipeRefreshLayout;
        /**
         * This is the next page to request. It starts at 1, is reset to 1 on refresh, and goes up
         * by one after each non-empty page.
         */
        private int mPageIndex = 1;
        private RecommendTopicReq.Type mType;

        public TopicAdapter(Context context, SwipeRefreshLayout swipeRefreshLayout, RecommendTopicReq.Type type) {
            super(context);
            mSwipeRefreshLayout = swipeRefreshLayout;
            mType = type;
        }

        @Override
        protected int getLayoutResId(int viewType) {
            return R.layout.view_item_topic_list_bottom_dialog;
        }

        @Override
        protected void convert(XBaseViewHolder helper, RecommendTopicEntity item) {
            helper.setText(R.id.tv_topic, item.getTopic());
            // The two page types differ only in which marker is visible: a hot icon for all
            // topics, a followed label for followed topics.
            helper.setVisible(R.id.iv_topic_hot, mType == RecommendTopicReq.Type.ALL_HOST);
            helper.setVisible(R.id.tv_focused, mType == RecommendTopicReq.Type.MY_FOCUS_HOST);
        }

        @Override
        public void setNewData(@Nullable List<RecommendTopicEntity> newData) {
            super.setNewData(newData);
            // Only a first-page success arrives through setNewData, so this is what stops the
            // pull-to-refresh spinner after a successful refresh.
            mSwipeRefreshLayout.setRefreshing(false);
        }

        public RecommendTopicReq.Type getType() {
            return mType;
        }

        public int getPageIndex() {
            return mPageIndex;
        }

        public void setPageIndex(int pageIndex) {
            mPageIndex = pageIndex;
        }

        public void setType(RecommendTopicReq.Type type) {
            mType = type;
        }

    }

    private class PageHttpResponseListener extends HttpResponseListener {

        private TopicAdapter mAdapter;
        private int mRequestPage;

        public PageHttpResponseListener(IBaseView baseView, TopicAdapter adapter) {
            super(baseView);
            mAdapter = adapter;
            // The page is captured when the listener is created, which is just before the request
            // is sent. The reply handlers compare against it.
            mRequestPage = adapter.getPageIndex();
        }

        @Override
        public void onSuccess(Object obj) {
            super.onSuccess(obj);
            // A reply for a page other than the one the adapter now expects is outdated.
            if (mRequestPage != mAdapter.getPageIndex()) {
                return;
            }
            // The reply object is assumed to be a RecommendTopicList. A null list inside it is
            // treated as an empty page.
            RecommendTopicList recommendTopicList = (RecommendTopicList) obj;
            List<RecommendTopicEntity> list = recommendTopicList.getList();
            if (list == null) {
                list = Collections.emptyList();
            }
            // Page 1 replaces the data, and later pages are appended.
            if (mAdapter.getPageIndex() == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // An empty first page ends loading and shows the empty view. The return keeps the
            // index at 1.
            if (mAdapter.getPageIndex() == 1 && list.isEmpty()) {
                mAdapter.loadMoreEnd();
                showEmptyView(mAdapter);
                return;
            }
            // For example, if page 2 returns 10 items, loading completes and the index becomes 3.
            // If page 3 then comes back empty, loading ends and the index stays at 3.
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.setPageIndex(mAdapter.getPageIndex() + 1);
            }
        }

        @Override
        public void onFail(String state, String msg) {
            super.onFail(state, msg);
            // Replies for an outdated page are ignored on failure as well, so they cannot stop the
            // spinner or mark the current load as failed.
            if (mRequestPage != mAdapter.getPageIndex()) {
                return;
            }
            // A failed page stops the refresh spinner and leaves the footer for a retry.
            mAdapter.mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.loadMoreFail();
        }
    }
}
