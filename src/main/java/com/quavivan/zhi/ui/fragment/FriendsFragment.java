/*
 * Lists people for one MakeFriendsType, which is passed in the fragment arguments. NEARBY pages
 * with pull-to-refresh and load-more, while LATEST only refreshes a single list. initView builds
 * the adapters and fires the circle, list and rank requests through the presenter, which answers
 * through the show* callbacks. showRecoNearByForYou matches each result to the refresh layout's
 * current state, and showRecoRankList groups ranked users into three buckets for a horizontal
 * strip. initTop must run before initView, because mType decides the refresh settings and which
 * request reqData sends.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CatUserRankData;
import com.quavivan.zhi.entity.CircleData;
import com.quavivan.zhi.entity.HostTypeBean;
import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.entity.RecommendTagBean;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.mvp.contract.MakeFriendsContract;
import com.quavivan.zhi.mvp.presenter.MakeFriendsPresenter;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.FriendsAdapter1;
import com.quavivan.zhi.ui.adapter.PeopleRankDataAdapter;
import com.quavivan.zhi.ui.adapter.RankAdapter;
import com.quavivan.zhi.util.ChatUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendsFragment extends BaseFragment<MakeFriendsPresenter> implements MakeFriendsContract.View, OnRefreshLoadMoreListener {
    String TAG = FriendsFragment.class.getSimpleName();
    @BindView(R.id.recommend_circle)
    RecyclerView recommend_circle;
    @BindView(R.id.rcv_page)
    RecyclerView rcv_page;
    @BindView(R.id.swipe_layout_page)
    SmartRefreshLayout smart;
    private RecyclerView usersRecyclerView;
    private FriendsAdapter1 friendsAdapter1;
    PeopleRankDataAdapter peopleRankDataAdapter;
    /**
     * Null until initTop reads it. A type other than NEARBY or LATEST leaves the refresh settings
     * unchanged and makes reqData send nothing.
     */
    private MakeFriendsType mType;
    List<TopicBean> list;
    private RankAdapter rankAdapter;
    /**
     * Stays null until the first non-empty rank response, and is rebuilt as a new list on each
     * such response.
     */
    List<CatUserRankData> catUserRankDataList;
    MakeFriendsPresenter makeFriendsPresenter;
    private int firstItemPosition = 0;

    /**
     * The type is stored as a Serializable under the key "type", which initTop reads back.
     * Creating the fragment any other way leaves getArguments() null.
     */
    public static FriendsFragment newInstance(MakeFriendsType mType) {
        FriendsFragment fragment = new FriendsFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", mType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        mType = (MakeFriendsType) getArguments().getSerializable("type");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friends;
    }

    @Override
    protected MakeFriendsPresenter initPresenter() {
        return new MakeFriendsPresenter(this);
    }

    @Override
    protected void initView() {
        // LATEST disables load-more because getRecoNewForYou takes no page number, so there is
        // nothing further to fetch.
        if (mType == MakeFriendsType.NEARBY) {
            smart.setEnableLoadMore(true);
            smart.setEnableRefresh(true);
        } else if (mType == MakeFriendsType.LATEST) {
            smart.setEnableLoadMore(false);
            smart.setEnableRefresh(true);
        }

        smart.setOnRefreshLoadMoreListener(this);

        // A fresh presenter bound to this view. Every request in this class goes through this
        // field.
        makeFriendsPresenter = initPresenter();

        // Both buttons open SearchActivity when logged in and LoginActivity otherwise.
        // initListeners sets identical listeners on the same views, so whichever runs later
        // replaces these.
        findViewById(R.id.tv_follows_topic_search).setOnClickListener(v -> {
            if (App.getInstance().isLogin()) {
                SearchActivity.start(mContext);
            } else {
                LoginActivity.start(mContext);
            }
        });

        findViewById(R.id.btn_nearby).setOnClickListener(v -> {
            if (App.getInstance().isLogin()) {
                SearchActivity.start(mContext);
            } else {
                LoginActivity.start(mContext);
            }
        });

        list = new ArrayList<>();
        friendsAdapter1 = new FriendsAdapter1(R.layout.mk_reco_item_layout, list);
        friendsAdapter1.setmType(mType);
        rcv_page.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        rcv_page.setAdapter(friendsAdapter1);

        friendsAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which the show callbacks
                // replace or extend.
                TopicBean topicBean = friendsAdapter1.getData().get(position);
                OtherUserPageNewActivity.start(mContext, topicBean.getBianhao());
            }
        });

        usersRecyclerView = (RecyclerView) findViewById(R.id.recommend_user_list);
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // catUserRankDataList is still null at this point. The strip is only filled later, when
        // showRecoRankList calls setNewData.
        peopleRankDataAdapter = new PeopleRankDataAdapter(R.layout.item_user_rank, catUserRankDataList);
        usersRecyclerView.setAdapter(peopleRankDataAdapter);


        // Three requests start here: the circle data (whose callback ignores it), the page-one
        // list for mType, and the rank list with the arguments "index" and 3.
        makeFriendsPresenter.getCircleData();
        reqData();
        makeFriendsPresenter.getRecRankList("index", 3);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_follows_topic_search).setOnClickListener(v -> {
            if (App.getInstance().isLogin()) {
                SearchActivity.start(mContext);
            } else {
                LoginActivity.start(mContext);
            }
        });

        findViewById(R.id.btn_nearby).setOnClickListener(v -> {
            if (App.getInstance().isLogin()) {
                SearchActivity.start(mContext);
            } else {
                LoginActivity.start(mContext);
            }
        });

        friendsAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The chat button opens a chat with the row user's bianhao; any other child view
                // opens that user's page.
                if (view.getId() == R.id.btn_item_chat) {
                    ChatUtils.toChat(friendsAdapter1.getData().get(position).getBianhao(), getActivity());
                } else {
                    OtherUserPageNewActivity.start(mContext, friendsAdapter1.getData().get(position).getBianhao());
                }
            }
        });
    }

    /**
     * Intentionally empty: loading starts at the end of initView instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is inherited from BaseFragment. It is incremented before the request, so the first
        // load-more after a refresh asks for page 2.
        page++;
        reqData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next showRecoNearByForYou replace the list rather than append
        // to it.
        page = 1;
        reqData();
    }

    /**
     * These callbacks receive results that this screen does not display.
     */
    @Override
    public void showCircleData(List<CircleData.CircleBean> circleBeans) {

    }

    @Override
    public void showHostTypeData(List<HostTypeBean> hostList) {

    }

    @Override
    public void showRecoDataForYou(List<UserRecoBean> topicLists) {

    }

    @Override
    public void showRecoNearByForYou(List<TopicBean> dataList) {
        // Twenty items is treated as a full page, so a shorter result marks the end of the list.
        // For example, a refresh that returns 20 items replaces the list and leaves load-more
        // open. A load-more that returns 12 items is appended, and the footer switches to
        // no-more-data 100 ms later.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
            friendsAdapter1.setNewData(dataList);
            if (dataList == null || dataList.size() < 20) {
                smart.postDelayed(() ->
                        smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (dataList == null || dataList.size() < 20) {
                smart.postDelayed(() ->
                        smart.finishLoadMoreWithNoMoreData(), 100);
            } else {
                smart.finishLoadMore();
            }
            friendsAdapter1.addData(dataList);
        } else {
            // This branch handles the initial load, when neither refreshing nor loading. An empty
            // or null result keeps whatever list is already shown, but it still disables further
            // loading.
            if (dataList != null && dataList.size() != 0) {
                friendsAdapter1.setNewData(dataList);
            }

            if (dataList == null || dataList.size() < 20) {
                smart.postDelayed(() ->
                        smart.setNoMoreData(true), 100);
            }
        }
    }

    @Override
    public void showTagList(List<RecommendTagBean> datas) {

    }

    @Override
    public void showRecoNewForYou(List<TopicBean> datas) {
        // LATEST replaces the whole list on every response and closes the refresh, with no
        // page-size check.
        friendsAdapter1.setNewData(datas);
        smart.finishRefresh();
    }

    @Override
    public void showRecoRankList(List<UserTopBean> datas) {
        // A null or empty response leaves the previous ranking on screen.
        if (datas != null && datas.size() != 0) {
            // Buckets are added in the fixed order boy, girl, cream. Each user goes into the
            // bucket whose type matches exactly, and any other type is dropped. For example, the
            // types [girl, boy, other, girl] give boy 1, girl 2 and cream 0.
            catUserRankDataList = new ArrayList<>();
            CatUserRankData male = new CatUserRankData();
            male.type = "boy";
            CatUserRankData female = new CatUserRankData();
            female.type = "girl";
            CatUserRankData trans = new CatUserRankData();
            trans.type = "cream";
            catUserRankDataList.add(male);
            catUserRankDataList.add(female);
            catUserRankDataList.add(trans);

            for (int i = 0; i <datas.size(); i++) {
                if(TextUtils.equals("boy", datas.get(i).getType())) {
                    male.list.add(datas.get(i));
                } else if(TextUtils.equals("girl", datas.get(i).getType())) {
                    female.list.add(datas.get(i));
                } else if(TextUtils.equals("cream", datas.get(i).getType())) {
                    trans.list.add(datas.get(i));
                }
            }

            peopleRankDataAdapter.setNewData(catUserRankDataList);
        }
    }

    /**
     * NEARBY sends the current page number; LATEST requests its list without one.
     */
    void reqData(){
        if (mType == MakeFriendsType.NEARBY) {
            makeFriendsPresenter.getRecoNearByForYou(page);
        }else if(mType == MakeFriendsType.LATEST) {
            makeFriendsPresenter.getRecoNewForYou();
        }
    }

}
