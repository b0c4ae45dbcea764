/*
 * Shows a make-friends screen with four fixed entry tiles, a grid of recommended tags, a
 * horizontal strip of user rankings grouped by type, and a paged vertical list of recommended
 * users inside a pull-to-refresh layout. initView builds the adapters and wires click handlers
 * that open other activities. It then asks the presenter for the first page of users and for the
 * circle, tag and rank data. The presenter answers through the show* callbacks, which fill the
 * adapters. Refresh and load-more change the page number and call getData, and showRecoDataForYou
 * reads the refresh layout's current state to decide whether to replace or append rows.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.adapters.CircleDataAdapter;
import com.quavivan.zhi.entity.CatUserRankData;
import com.quavivan.zhi.entity.CircleData;
import com.quavivan.zhi.entity.HostTypeBean;
import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.entity.OfficialDataBean;
import com.quavivan.zhi.entity.RecommendTagBean;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.mvp.contract.MakeFriendsContract;
import com.quavivan.zhi.mvp.presenter.MakeFriendsPresenter;
import com.quavivan.zhi.ui.activity.SingleGroupActivity;
import com.quavivan.zhi.ui.activity.TagActivity;
import com.quavivan.zhi.ui.activity.circle.CircleCenterActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.user.AllTagActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.OfficialAdapter;
import com.quavivan.zhi.ui.adapter.PeopleRankDataAdapter;
import com.quavivan.zhi.ui.adapter.RankAdapter;
import com.quavivan.zhi.ui.adapter.RecentUpdateAdapter;
import com.quavivan.zhi.ui.adapter.RecommendAdapter;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RecyclerViewSpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearByAndNewFriendsFragment extends BaseFragment<MakeFriendsPresenter> implements MakeFriendsContract.View, OnRefreshLoadMoreListener {

    String TAG = NearByAndNewFriendsFragment.class.getSimpleName();

    @BindView(R.id.rcv_page)
    RecyclerView mRecyclerView;
    @BindView(R.id.official_recycle)
    RecyclerView officialRecycle;
    @BindView(R.id.recommend_recycle)
    RecyclerView recommendRecycle;

    /**
     * Starts as RECOMMEND and is overwritten in initTop by the type passed to newInstance.
     */
    private MakeFriendsType mType = MakeFriendsType.RECOMMEND;

    @BindView(R.id.swipe_layout_page)
    SmartRefreshLayout smart;

    private CircleDataAdapter circleDataAdapter;
    private RecentUpdateAdapter mkRecoDataAdapter;

    /**
     * The fragment must be created through this factory: initTop reads the "type" argument back
     * and would throw a NullPointerException if no arguments bundle had been set.
     */
    public static NearByAndNewFriendsFragment newInstance(MakeFriendsType type) {
        NearByAndNewFriendsFragment fragment = new NearByAndNewFriendsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nearby_new_friends_layout;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        // Casts whatever is stored under "type"; a missing key yields null here rather than
        // keeping the RECOMMEND default.
        mType = (MakeFriendsType) getArguments().getSerializable("type");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        smart.setRefreshHeader(new MaterialHeader(mContext));
        officialDataBeans = new ArrayList<>();
        mPresenter = initPresenter();
        smart.setOnRefreshLoadMoreListener(this);

        // Created before the adapter at the RecentUpdateAdapter construction below, so that
        // adapter is built around this same list instance.
        list = new ArrayList<>();

        // The search text and the nearby button behave the same: they open search for a logged-in
        // user and send everyone else to login.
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

        findViewById(R.id.tv_add_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleGroupActivity.start(mContext);
            }
        });

        findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllTagActivity.start(mContext);
            }
        });

        circleDataAdapter = new CircleDataAdapter();
        mkRecoDataAdapter = new RecentUpdateAdapter(R.layout.item_recent_update, list);
        usersRecyclerView = (RecyclerView) findViewById(R.id.recommend_user_list);
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The rank adapter starts on the initially empty category list; showRecoRankList later
        // builds a fresh list and hands it over through setNewData.
        peopleRankDataAdapter = new PeopleRankDataAdapter(R.layout.item_user_rank, catUserRankDataList);
        usersRecyclerView.setAdapter(peopleRankDataAdapter);

        // Four fixed tiles whose order matters, because the click handler below maps positions 0
        // to 3 to specific tag ids.
        officialDataBeans.add(new OfficialDataBean("热搜\n榜单", R.drawable.icon_official_1));
        officialDataBeans.add(new OfficialDataBean("官方\n认证", R.drawable.icon_official_2));
        officialDataBeans.add(new OfficialDataBean("活跃\n用户", R.drawable.icon_official_3));
        officialDataBeans.add(new OfficialDataBean("在线\n秒回", R.drawable.icon_official_4));
        officialAdapter = new OfficialAdapter(mContext);
        officialRecycle.setLayoutManager(new GridLayoutManager(mContext, 4));
        officialRecycle.setAdapter(officialAdapter);
        officialAdapter.setNewData(officialDataBeans);

        officialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Each position sends its own id, with index 1 and type "index", plus the tapped
                // tile itself as tag_bean; any position outside 0 to 3 starts nothing.
                switch (position) {
                    case 0:
                        intent.putExtra("id", "3");
                        intent.putExtra("index",1);
                        intent.putExtra("type", "index");
                        intent.putExtra("tag_bean", (Serializable) adapter.getData().get(position));
                        intent.setClass(mContext, TagActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("id", "1");
                        intent.putExtra("type", "index");
                        intent.putExtra("index",1);
                        intent.putExtra("tag_bean", (Serializable) adapter.getData().get(position));
                        intent.setClass(mContext, TagActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("id", "4");
                        intent.putExtra("type", "index");
                        intent.putExtra("index",1);
                        intent.putExtra("tag_bean", (Serializable) adapter.getData().get(position));
                        intent.setClass(mContext, TagActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("id", "2");
                        intent.putExtra("index",1);
                        intent.putExtra("type", "index");
                        intent.putExtra("tag_bean", (Serializable) adapter.getData().get(position));
                        intent.setClass(mContext, TagActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        recommendAdapter = new RecommendAdapter(mContext);
        recommendRecycle.setLayoutManager(new GridLayoutManager(mContext, 4));
        recommendRecycle.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Taps on the tag grid pass the tag's own id with index 2, so TagActivity receives
                // recommend_bean instead of tag_bean.
                intent.putExtra("id", recommendAdapter.getItem(position).getId());
                intent.putExtra("index",2);
                intent.putExtra("recommend_bean", (Serializable) recommendAdapter.getItem(position));
                intent.setClass(mContext, TagActivity.class);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mkRecoDataAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(ViewUtils.dp2px(getContext(), 18)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Requests the first page of recommended users with the current page value, then the
        // circle, tag and rank data; each reply arrives through the matching show* callback.
        getData();
        mPresenter.getCircleData();
        mPresenter.getTag();
        mPresenter.getRecRankList("index", 3);
    }

    @Override
    protected MakeFriendsPresenter initPresenter() {
        return new MakeFriendsPresenter(this);
    }

    @Override
    protected void initListeners() {
        // This dereferences adapters created in initView, so initView must run before this method
        // or it fails with a NullPointerException.
        circleDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CircleCenterActivity.start(mContext, circleDataAdapter.getItem(i).getId(), circleDataAdapter.getItem(i).getName());
            }
        });

        mkRecoDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the tapped user's page, keyed by that row's getBianhao value.
                OtherUserPageNewActivity.start(mContext, mkRecoDataAdapter.getData().get(i).getBianhao());
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void showRecoDataForYou(List<UserRecoBean> datas) {

        // A reply shorter than 20 rows counts as the last page. While refreshing, the rows replace
        // the list: for example, 12 rows finish the refresh, show those 12 and, 100 ms later, mark
        // that there is no more data.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
            mkRecoDataAdapter.setNewData(datas);
            if (datas == null || datas.size() < 20)
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
        } else if (smart.getState() == RefreshState.Loading) {
            // While loading more, a full page of 20 ends the load normally and is appended; a
            // shorter page marks the end, and a null reply appends nothing.
            if (datas == null || datas.size() < 20)
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            else
                smart.finishLoadMore();
            if (datas != null)
                mkRecoDataAdapter.addData(datas);
        } else {
            // When neither refreshing nor loading, as on the first request from initView, an empty
            // or null reply keeps the existing rows instead of clearing them.
            if (datas != null && datas.size() != 0) {
                mkRecoDataAdapter.setNewData(datas);
            }
            if (datas == null || datas.size() < 20)
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
        }
    }

    /**
     * Backs mkRecoDataAdapter; initView reassigns this field before building the adapter around
     * it.
     */
    List<UserRecoBean> list = new ArrayList<>();

    @Override
    public void showRecoNearByForYou(List<TopicBean> nearbyList) {

    }

    @Override
    public void showRecoNewForYou(List<TopicBean> newList) {

    }

    @Override
    public void showHostTypeData(List<HostTypeBean> hostTypeBeans) {

    }

    private OfficialAdapter officialAdapter;
    private List<OfficialDataBean> officialDataBeans;
    private int firstItemPosition = 0;
    private RankAdapter rankAdapter;

    PeopleRankDataAdapter peopleRankDataAdapter;

    private RecyclerView usersRecyclerView;
    private RecommendAdapter recommendAdapter;

    @Override
    public void showRecoRankList(List<UserTopBean> usertops) {
        // Null or empty input leaves the current ranking untouched.
        if (usertops != null && usertops.size() != 0) {
            // Rebuilds three buckets in the fixed order boy, girl, cream and sorts each user into
            // the bucket matching getType. For example, types [girl, boy, other] give boy 1, girl
            // 1 and cream 0, and the "other" entry is dropped.
            catUserRankDataList = new ArrayList<>();
            CatUserRankData catboy = new CatUserRankData();
            catboy.type = "boy";
            CatUserRankData catgirl = new CatUserRankData();
            catgirl.type = "girl";
            CatUserRankData catcream = new CatUserRankData();
            catcream.type = "cream";
            catUserRankDataList.add(catboy);
            catUserRankDataList.add(catgirl);
            catUserRankDataList.add(catcream);

            for (int i = 0; i < usertops.size(); i++) {
                if (TextUtils.equals("boy", usertops.get(i).getType())) {
                    catboy.list.add(usertops.get(i));
                } else if (TextUtils.equals("girl", usertops.get(i).getType())) {
                    catgirl.list.add((usertops.get(i)));
                } else if (TextUtils.equals("cream", usertops.get(i).getType())) {
                    catcream.list.add((usertops.get(i)));
                }
            }
            peopleRankDataAdapter.setNewData(catUserRankDataList);
        }
    }

    List<CatUserRankData> catUserRankDataList = new ArrayList<>();

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before fetching; showRecoDataForYou then appends the reply
        // because the layout is in the Loading state.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1; the reply replaces the list because the layout is in the Refreshing
        // state.
        page = 1;
        getData();
    }

    void getData() {
        // The single place that requests recommended users, shared by the first load, refresh and
        // load-more.
        mPresenter.getRecoDataForYou(page);
    }

    @Override
    public void showCircleData(List<CircleData.CircleBean> circleBeans) {
        // Replaces the circle adapter's items with each reply.
        circleDataAdapter.setNewData(circleBeans);
    }

    @Override
    public void showTagList(List<RecommendTagBean> tagList) {
        recommendAdapter.setNewData(tagList);
    }
}
