/*
 * Shows one paged feed of topic cards, chosen by the HotFocusReq.Type passed to newInstance, and
 * turns taps on the cards into navigation, deletes, likes, collections, comments and follows.
 * initTop reads the type. initData sends the first feed request and, for HOT only, requests
 * banners, recommended topics and recommended users, each stored or pushed into the adapter by its
 * own callback. PageHttpResponseListener applies every feed page: page 1 replaces the list and
 * re-applies the stored recommendation lists, and later pages append. Card actions work on
 * mEntity, which onItemChildClick sets before dispatching; the request callbacks then edit the
 * captured card and redraw the list.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.widget.GoTopTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.JumpPathBean;
import com.quavivan.zhi.entity.RecommendTopicEntity;
import com.quavivan.zhi.entity.RecommendTopicList;
import com.quavivan.zhi.entity.TopicBannerEntity;
import com.quavivan.zhi.entity.TopicBannerList;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.TopicList;
import com.quavivan.zhi.entity.TopicViewBean;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.entity.UserRecoData;
import com.quavivan.zhi.mvp.interactor.DiaryInteractor;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.HotFocusReq;
import com.quavivan.zhi.net.req.TopicReq;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.NearbyActivity;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.ui.activity.WebActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.NewTopicListAdapter;
import com.quavivan.zhi.ui.adapter.viewholderhelper.RecommendFollowPeopleViewHolderHelper;
import com.quavivan.zhi.ui.adapter.viewholderhelper.RecommendTopicViewHolderHelper;
import com.quavivan.zhi.ui.adapter.viewholderhelper.TopicBannerViewHolderHelper;
import com.quavivan.zhi.ui.dialog.CommentDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.switcher.SegmentButton;
import com.quavivan.zhi.widget.dialog.TopicBottomDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for the adapter's segment, banner, recommended-topic and
 * recommended-user views; initData registers it for all four.
 */
public class TopicListFragment extends BaseTopicPageFragment<BasePresenter> implements TopicBannerViewHolderHelper.OnBannerViewClickListener,
        SegmentButton.OnSegmentItemClickListener, RecommendTopicViewHolderHelper.OnRecommendViewClickListener
        , RecommendFollowPeopleViewHolderHelper.OnRecommendFollowViewClickListener {


    /**
     * The type is stored under "type" so initTop can read it back after the fragment is recreated
     * from its arguments.
     */
    public static TopicListFragment newInstance(HotFocusReq.Type type) {
        TopicListFragment topicListFragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        topicListFragment.setArguments(bundle);
        return topicListFragment;
    }

    /**
     * Feed type sent with every hot() request; it also decides whether the HOT-only extras are
     * requested.
     */
    private HotFocusReq.Type mType;
    private TopicInteractor mTopicInteractor = InteratorFactory.create(
            TopicInteractor.class);
    /**
     * Passed to the adapter on each page-1 refresh; it also decides whether an empty first page
     * shows the empty view.
     */
    private NewTopicListAdapter.PageType mPageType;

    /**
     * Last first-visible row, recorded when the scroll state changes and used as the start point
     * for the scroll-to-top task.
     */
    private int firstItemPosition = 0;

    @Override
    public NewTopicListAdapter getPageAdapter() {
        return new NewTopicListAdapter(mContext);
    }

    @Override
    protected void initTop() {
        enableTop(false);
        mType =
                (HotFocusReq.Type) getArguments().getSerializable("type");
        // NEARBY, HOT and FOCUS each map to the adapter page type of the same name; for any other
        // type mPageType stays null and null is what refreshNewsList receives.
        if (mType == HotFocusReq.Type.NEARBY) {
            mPageType = NewTopicListAdapter.PageType.NEARBY;
        } else if (mType == HotFocusReq.Type.HOT) {
            mPageType = NewTopicListAdapter.PageType.HOT;
        } else if (mType == HotFocusReq.Type.FOCUS) {
            mPageType = NewTopicListAdapter.PageType.FOCUS;
        }

    }

    @Override
    protected void initView() {
        super.initView();

        if (TopicReq.Type.ATME.equals(mType)) { //@我的
            findViewById(R.id.tv_follows_topic_search).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_follows_topic_search).setVisibility(View.VISIBLE);
        }

        // Both the search button and the nearby button open their screen only for a logged-in
        // user; otherwise the login screen opens instead.
        findViewById(R.id.tv_follows_topic_search).setOnClickListener(v -> {
            if (App.getInstance().isLogin()) {
                SearchActivity.start(mContext);
            } else {
                LoginActivity.start(mContext);
            }
        });

        findViewById(R.id.btn_nearby).setOnClickListener(v -> {
            if (App.getInstance().isLogin()) {
                NearbyActivity.start(mContext);
            } else {
                LoginActivity.start(mContext);
            }
        });

        // Records the position only in onScrollStateChanged, not in onScrolled, so the value is
        // refreshed when a scroll starts, settles or stops rather than on every pixel moved.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    firstItemPosition = manager.findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }

    /**
     * Receives String events on the main thread; only "toTop_Topic" acts, starting a GoTopTask on
     * the list from the last recorded position. This works because useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String resp){
        if ("toTop_Topic".equals(resp)){
            new GoTopTask(mRecyclerView).execute(firstItemPosition);
        }
    }

    @Override
    protected void initData() {
        // First feed page with a page size of 10 and the current sex filter, which is an empty
        // string until a segment is picked. Paging state is handled by PageHttpResponseListener.
        mTopicInteractor.hot(mType, mPageIndex, 10, mSex, new PageHttpResponseListener(
                this));


        // The banner and recommended-topic requests run in parallel with the feed request, and
        // their callbacks can arrive in any order.
        if (mType == HotFocusReq.Type.HOT) {
            mTopicInteractor.getTopicBannerList(new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object entity) {
                    super.onSuccess(entity);
                    // Any non-null response is cast to TopicBannerList, and its list goes straight
                    // to the adapter.
                    List<TopicBannerEntity> bannerEntityList = ((TopicBannerList) entity).getList();
                    mAdapter.refreshTopicBannerList(bannerEntityList);
                }
            });

            mTopicInteractor.getRecommendTopicList(new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object entity) {
                    super.onSuccess(entity);
                    // Stored and pushed to the adapter at once. Each page-1 feed response
                    // re-applies whatever list is stored at that moment.
                    mRecommendTopicEntityList = ((RecommendTopicList) entity).getList();
                    mAdapter.refreshRecommendTopicList(mRecommendTopicEntityList, userRecoBeanList);
                }
            });
        }

        // Does nothing unless the type is HOT.
        getHotFollowData();

        // Listeners are attached after the requests are sent; the adapter only calls them on user
        // taps.
        mAdapter.setOnSegmentItemClickListener(this);
        mAdapter.setOnBannerViewClickListener(this);
        mAdapter.setOnRecommendViewClickListener(this);
        mAdapter.setFollowViewOnclickListener(this);
    }


    /**
     * Always requests page "1" of recommended users.
     */
    private void getHotFollowData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");


        if (mType == HotFocusReq.Type.HOT) {
            mTopicInteractor.getRecommendDataForYou(params, new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object entity) {
                    super.onSuccess(entity);
                    if (entity instanceof UserRecoData) {
                        UserRecoData userRecoData = (UserRecoData) entity;
                        Log.e("userRecoData", userRecoData.toString());
                        // Kept so each later page-1 feed response can re-apply it together with
                        // the recommended topics. A response that is not a UserRecoData is
                        // ignored.
                        userRecoBeanList = userRecoData.getList();
                        mAdapter.refreshFollowPeopleList(userRecoData.getList());
                    }
                }
            });
        }
    }

    @Override
    public void loadMoreData() {
        mTopicInteractor.hot(mType, mPageIndex, 10, mSex, new PageHttpResponseListener(
                this));
    }

    /**
     * A null response gives an empty list; any other response must be a TopicList or the cast
     * fails.
     */
    public List<TopicBean> getPageEntities(Object entity) {
        if (entity != null) {
            return ((TopicList) entity).getList();
        }
        return Collections.emptyList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);

        TopicViewBean topicViewBean = mAdapter.getData().get(position);

        // item type 3 is a topic card
        if (topicViewBean.getItemType() == TopicViewBean.NEWS_CARD_ITEM) {
            // mEntity is shared by all handlers below. Each request callback keeps the card it was
            // sent for.
            mEntity = topicViewBean.getTopicBean();
            handleTopicCardItemChildClick(view, position);
        }
    }

    /**
     * Runs only after onItemChildClick has set mEntity to the tapped card.
     */
    private void handleTopicCardItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_user_avatar://打开用户主页
                OtherUserPageNewActivity.start(mContext, mEntity.getBianhao());
                break;
            case R.id.tv_item_topic_all:   //打开心情，日记详细
                // Cate 1 opens the topic detail and cate 2 the diary detail; both need ext and its
                // record to be non-null. Any other cate does nothing.
                if (mEntity.getCate() == 1) {
                    if (mEntity.getExt() != null && mEntity.getExt().getRecord() != null) {
                        TopicDetailActivity.start(mContext, mEntity.getExt().getRecord().getId());
                    }

                } else if (mEntity.getCate() == 2) {
                    if (mEntity.getExt() != null && mEntity.getExt().getRecord() != null) {
                        DiaryDetailActivity.start(mContext, mEntity.getExt().getRecord().getId());
                    }
                }
                break;
            case R.id.iv_delete_tip:
                // After the user confirms, a cate 2 card is deleted through DiaryInteractor and a
                // cate 1 card through delete(). No callback is passed in either case.
                MaterialDialogUtils.show(mContext, "是否删除？", (dialog, which) -> {
                    if (mEntity.getCate() == 2) {//日记
                        String record_id = mEntity.getRecord_id();
                        InteratorFactory.create(DiaryInteractor.class).del(mEntity.getRecord_id(),
                                null);
                    } else if (mEntity.getCate() == 1) {
                        String record_id = mEntity.getRecord_id();
                        delete(mEntity.getRecord_id());
                    }

                    // The row is removed at once for every cate without waiting for any server
                    // answer, so the list and the server can disagree if the request fails.
                    mAdapter.remove(position);
                });
                break;
            case R.id.tv_topic_comment:
                if (mEntity.getExt() != null && mEntity.getExt().getRecord() != null) {
                    showCommentDialog(mEntity.getExt().getRecord().getId());
                }
                break;
            case R.id.tv_topic_collection:
                if (mEntity.getExt() != null && mEntity.getExt().getRecord() != null) {
                    // Sends the opposite of the current flag: any value other than "1", including
                    // null, is treated as not collected and sends true.
                    collection(mEntity.getExt().getRecord().getId(),
                            !"1".equals(mEntity.getExt().getRecord().getExt().getIf_collection()));
                }
                break;
            case R.id.tv_topic_like:
                if (mEntity.getExt() != null && mEntity.getExt().getRecord() != null) {
                    like(mEntity.getExt().getRecord().getId(),
                            !"1".equals(mEntity.getExt().getRecord().getExt().getIf_like()));
                }
                break;
        }
    }

    private void showCommentDialog(String id) {
        CommentDialog commentDialog = new CommentDialog(mContext);
        // An empty comment closes nothing and sends nothing; the record id is captured when the
        // dialog opens.
        commentDialog.setOnCommentListener((dialog, comment) -> {
            if (TextUtils.isEmpty(comment)) {
                return;
            }
            comment(id, comment);
        });
        commentDialog.show();
    }

    private void delete(String id) {
        // Fire-and-forget delete; no listener is passed.
        InteratorFactory.create(TopicInteractor.class).delete(id, null);
    }

    private void collection(String id, boolean isCollection) {
        // Captured locally so the callback updates the card the request was made for even if
        // mEntity changes first.
        TopicBean topicBean = mEntity;
        InteratorFactory.create(TopicInteractor.class).collection(id, isCollection,
                new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object entity) {
                        super.onSuccess(entity);
                        // The flag and count change only after the server succeeds. Example: count
                        // 4 and flag "0" gives isCollection true, so the flag becomes "1" and the
                        // count 5.
                        topicBean.getExt().getRecord().getExt().setIf_collection(isCollection ? "1"
                                : "0");
                        int collection = topicBean.getExt().getRecord().getCollection();
                        if (isCollection) {
                            collection += 1;
                        } else {
                            collection -= 1;
                        }
                        topicBean.getExt().getRecord().setCollection(collection);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void like(String id, boolean isLike) {
        TopicBean topicBean = mEntity;
        InteratorFactory.create(TopicInteractor.class).like(id, isLike, new HttpResponseListener(
                this) {
            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                // Same rule as collection. Example: like count 7 with the flag "1" sends false; on
                // success the flag becomes "0" and the count 6.
                topicBean.getExt().getRecord().getExt().setIf_like(isLike ? "1" : "0");
                int l = topicBean.getExt().getRecord().getLike();
                if (isLike) {
                    l += 1;
                } else {
                    l -= 1;
                }
                topicBean.getExt().getRecord().setLike(l);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void comment(String id, String comment) {
        TopicBean topicBean = mEntity;
        InteratorFactory.create(TopicInteractor.class).addComment(id, comment,
                new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object entity) {
                        super.onSuccess(entity);

                        // The card is updated only when isSafe() returns true; otherwise the
                        // successful comment leaves the card unchanged.
                        if (isSafe()) {
                            topicBean.getExt().getRecord().getExt().setIf_comm("1");
                            int c = topicBean.getExt().getRecord().getComment();
                            ++c;
                            topicBean.getExt().getRecord().setComment(c);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Paging listener for the feed; it reads and advances the fragment's mPageIndex, so only one
     * feed request should run at a time.
     */
    protected class PageHttpResponseListener extends HttpResponseListener {


        public PageHttpResponseListener(IBaseView baseView) {
            super(baseView);
        }

        @Override
        public void onStart() {
            // The pull-to-refresh spinner is shown only for page 1; later pages rely on the
            // load-more footer.
            mSwipeRefreshLayout.setRefreshing(mPageIndex == 1);
            super.onStart();
        }

        @Override
        public void onSuccess(Object entity) {
            super.onSuccess(entity);
            List<TopicBean> data1 = getPageEntities(
                    entity);
            // Guards against getPageEntities returning null, so the branches below always have a
            // non-null list.
            List<TopicBean> data = data1 == null ? Collections.emptyList() : data1;
            // Page 1 replaces the whole list, which is why the stored recommendation lists must be
            // applied again right after.
            if (mPageIndex == 1) {
                mAdapter.refreshNewsList(data, mPageType);

                mAdapter.refreshRecommendTopicList(mRecommendTopicEntityList, userRecoBeanList);
            } else {
                mAdapter.addNewsLit(data);
            }

            // An empty first page ends paging; the empty view appears for every type except HOT,
            // whose header content can still fill the page.
            if (mPageIndex == 1 && data.isEmpty()) {
                mAdapter.loadMoreEnd();
                if (mPageType != NewTopicListAdapter.PageType.HOT) {
                    showEmptyView();
                }
            } else {
                if (data.isEmpty()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                    // The index advances only when rows arrived. Example: page 3 returns 10 rows,
                    // they are appended, the footer resets and the next load asks for page 4. An
                    // empty page 3 leaves the index at 3.
                    mPageIndex++;
                }
            }
        }

        @Override
        public void onFail(String state, String msg) {
            super.onFail(state, msg);
            // A failed page leaves the footer for a retry of the same page.
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Sex filter sent with every hot() request; set only by the segment click.
     */
    private String mSex = "";
    /**
     * Filled by the recommended-topic callback and read on each page-1 feed refresh; it is null
     * until that callback has run.
     */
    private List<RecommendTopicEntity> mRecommendTopicEntityList;
    /**
     * Filled by getHotFollowData's callback and passed to both refreshRecommendTopicList calls; it
     * is null until then.
     */
    private List<UserRecoBean> userRecoBeanList;
    /**
     * Card of the last child click, shared by the handlers; valid only after onItemChildClick has
     * run for a topic card.
     */
    private TopicBean mEntity;

    @Override
    public void openTopicDetail(RecommendTopicEntity recommendTopicEntity) {
        TopicListActivity.start(getContext(), recommendTopicEntity.getTopic(), "");
    }

    @Override
    public void openAllTopic() {
        TopicBottomDialog topicBottomDialog = new TopicBottomDialog(this);
        topicBottomDialog.show();

    }

    @Override
    public void onItemClick(TopicBannerEntity topicBannerEntity) {
        // H5 banners open the web screen with jump_path as the address. APP banners parse
        // jump_path as JSON, and any other jump category does nothing.
        if (topicBannerEntity.getJump_cate() == TopicBannerEntity.JUMP_CATE_H5) {
            WebActivity.start(getContext(), topicBannerEntity.getTitle(),
                    topicBannerEntity.getJump_path());
        } else if (topicBannerEntity.getJump_cate() == TopicBannerEntity.JUMP_CATE_APP) {
            String jump_path = topicBannerEntity.getJump_path();
            if (TextUtils.isEmpty(jump_path)) {
                return;
            }
            JumpPathBean data;
            try {
                // An empty path, a null parse result or malformed JSON all return quietly without
                // opening anything.
                data = new Gson().fromJson(jump_path, JumpPathBean.class);
                if (data == null) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            TopicListActivity.start(getContext(), data.getData().getTopic_title(), "");

        }
    }

    @Override
    public void onItemClick(String data, int position) {
        // The 全部 label sends an empty string, and any other label is sent unchanged as the sex
        // value.
        mSex = TextUtils.equals(data, "全部") ? "" : data;
        // Resets to page 1 so the listener replaces the list instead of appending to it.
        mPageIndex = 1;
        mTopicInteractor.hot(mType, mPageIndex, 10, mSex, new PageHttpResponseListener(
                this));
    }

    @Override
    public void openFollowDetails(UserRecoBean item) {
        OtherUserPageNewActivity.start(mContext, item.getBianhao());
    }

    @Override
    public void startFollow(UserRecoBean item, int position) {
        // A flag of "1" sends an unfollow request; any other value, including null, sends a follow
        // request.
        if ("1".equals(item.getIf_gz())) {
            doFollowRequest(item.getBianhao(), false, position);
        } else {
            doFollowRequest(item.getBianhao(), true, position);
        }
    }


    private void doFollowRequest(String follow_bianhao, boolean attention, int position) {
        InteratorFactory.create(UserInteractor.class).follow(follow_bianhao,
                attention, "gz", new HttpResponseListener(
                        this) {
                    @Override
                    public void onSuccess(Object entity) {
                        super.onSuccess(entity);
                        // On success only a message is shown; the item's follow flag is not
                        // changed here.
                        showMessage("操作成功");
                    }
                });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Video players are released whenever the fragment is hidden or shown, and again in
        // onPause and onStop, so playback does not carry on off screen.
        Jzvd.releaseAllVideos();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follows_topic;
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
