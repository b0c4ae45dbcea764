/*
 * Shows a recommendation page with four parts: a fixed grid of four shortcut tiles, a grid of
 * recommended tags, a horizontal row of user rankings grouped into three categories, and a paged
 * vertical list of recommended users. initView wires the views and adapters and then starts the
 * presenter requests. The presenter answers through the MakeFriendsContract.View callbacks, and
 * each callback fills its own adapter. Pull-to-refresh and load-more only change the page counter
 * and request the user list again. showRecoDataForYou then reads the refresh layout's current
 * state to decide whether to replace or append, and when to mark that no more data exists.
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
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.ExclusiveUpdateAdapter;
import com.quavivan.zhi.ui.adapter.OfficialAdapter;
import com.quavivan.zhi.ui.adapter.PeopleRankDataAdapter;
import com.quavivan.zhi.ui.adapter.RankAdapter;
import com.quavivan.zhi.ui.adapter.RecommendAdapter;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RecyclerViewSpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the SmartRefreshLayout's refresh and load-more listener,
 * so data callbacks and paging gestures both arrive in this class.
 */
public class MoreRecommendFragment extends BaseFragment<MakeFriendsPresenter> implements MakeFriendsContract.View, OnRefreshLoadMoreListener {


    String TAG = MoreRecommendFragment.class.getSimpleName();


    /**
     * Defaults to RECOMMEND until initTop replaces it with the "type" argument that newInstance
     * stores.
     */
    private MakeFriendsType mType= MakeFriendsType.RECOMMEND;
    @BindView(R.id.official_recycle)
    RecyclerView officialRecycle;
    @BindView(R.id.recommend_recycle)
    RecyclerView recommendRecycle;
    private OfficialAdapter officialAdapter;
    private List<OfficialDataBean> officialDataBeans;
    private RecommendAdapter recommendAdapter;
    private ExclusiveUpdateAdapter mExclusiveUpdateAdapter;
    private RecyclerView usersRecyclerView;
    PeopleRankDataAdapter peopleRankDataAdapter;

    private RankAdapter rankAdapter;   // 榜单
    @BindView(R.id.rcv_page)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_page)
    SmartRefreshLayout smart;  //  刷新

    private int firstItemPosition = 0;

    /**
     * Puts the type in the arguments bundle under "type", which initTop reads back, so the type
     * survives when the fragment is recreated.
     */
    public static MoreRecommendFragment newInstance(MakeFriendsType type) {
        MoreRecommendFragment fragment = new MoreRecommendFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean useEventBus() {
        return false;
    }






    /**
     * Backs mExclusiveUpdateAdapter; initView assigns a fresh list here before building the
     * adapter on it.
     */
    List<UserRecoBean> list= new ArrayList<>();

    /**
     * Starting data of peopleRankDataAdapter; showRecoRankList later points this field at a new
     * list and gives that list to the adapter.
     */
    List<CatUserRankData> catUserRankDataList= new ArrayList<>();



    @Override
    protected void initTop() {
        enableTop(false);
        // Needs getArguments() to be non-null, which holds when the fragment was made through
        // newInstance.
        mType = (MakeFriendsType) (getArguments()).getSerializable("type");

    }

    @Override
    protected MakeFriendsPresenter initPresenter() {
        return new MakeFriendsPresenter(this);
    }
    @Override
    protected void initView() {
        smart.setRefreshHeader(new MaterialHeader(mContext));
        officialDataBeans = new ArrayList<>();
        mPresenter =initPresenter();
        smart.setOnRefreshLoadMoreListener(this);
        list = new ArrayList<>();

        // The search field and the nearby button both open search for a logged-in user and the
        // login screen otherwise.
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
        // Unlike the two buttons above, this opens the group screen without checking login.
        findViewById(R.id.tv_add_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SingleGroupActivity.start(mContext);
            }
        });

        mExclusiveUpdateAdapter = new ExclusiveUpdateAdapter(R.layout.item_recent_update,list);
        usersRecyclerView = findViewById(R.id.recommend_user_list);
        // Horizontal strip with one card per ranking category built in showRecoRankList.
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        peopleRankDataAdapter= new PeopleRankDataAdapter(R.layout.item_user_rank,catUserRankDataList);
        usersRecyclerView.setAdapter(peopleRankDataAdapter);



        // Tile order matters: the click switch below maps each position to a fixed id, so
        // reordering these lines changes which list each tile opens.
        officialDataBeans.add(new OfficialDataBean("热搜 榜单",R.drawable.icon_official_1));
        officialDataBeans.add(new OfficialDataBean("官方 认证",R.drawable.icon_official_2));
        officialDataBeans.add(new OfficialDataBean("活跃 用户",R.drawable.icon_official_3));
        officialDataBeans.add(new OfficialDataBean("在线 秒回",R.drawable.icon_official_4));

        officialAdapter = new OfficialAdapter(mContext);
        // Four columns, so the four tiles fill one row.
        officialRecycle.setLayoutManager(new GridLayoutManager(mContext,4));
        officialRecycle.setAdapter(officialAdapter);
        officialAdapter.setNewData(officialDataBeans);




        officialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every case sends index 1 and type "index" to TagActivity, with the tapped
                // OfficialDataBean as "tag_bean"; only the id differs, and positions above 3 do
                // nothing.
                Intent intent = new Intent();
                switch (position){
                    case 0: //  3 热门 热搜榜单
                        intent.putExtra("id", "3");
                        intent.putExtra("type", "index");
                        intent.putExtra("index", 1);
                        intent.putExtra("tag_bean", (Serializable) adapter.getData().get(position));
                        intent.setClass(mContext, TagActivity.class);
                        MoreRecommendFragment.this.startActivity(intent);

                        break;
                    case 1: //  1  官方认证
                        intent.putExtra("id", "1");
                        intent.putExtra("type", "index");
                        intent.putExtra("index", 1);
                        intent.putExtra("tag_bean", (Serializable) adapter.getData().get(position));
                        intent.setClass(mContext, TagActivity.class);
                        MoreRecommendFragment.this.startActivity(intent);

                        break;
                    case 2:// 4    活跃用户
                        intent.putExtra("id", "4");
                        intent.putExtra("type", "index");
                        intent.putExtra("index", 1);
                        intent.putExtra("tag_bean", (Serializable) adapter.getData().get(position));
                        intent.setClass(mContext, TagActivity.class);
                        MoreRecommendFragment.this.startActivity(intent);

                        break;
                    case 3:// 2在线 秒回
                        intent.putExtra("id", "2");
                        intent.putExtra("index", 1);
                        intent.putExtra("type", "index");
                        intent.putExtra("tag_bean", (Serializable) adapter.getData().get(position));
                        intent.setClass(mContext, TagActivity.class);
                        MoreRecommendFragment.this.startActivity(intent);

                        break;
                }

            }
        });

        recommendAdapter = new RecommendAdapter(mContext);
        recommendRecycle.setLayoutManager(new GridLayoutManager(mContext,4));
        recommendRecycle.setAdapter(recommendAdapter);


        // A tag tile opens TagActivity with index 2, the tag's own id, and the whole
        // RecommendTagBean under "recommend_bean".
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("id", recommendAdapter.getItem(position).getId());
            intent.putExtra("index", 2);
            intent.putExtra("recommend_bean", (Serializable) recommendAdapter.getItem(position));
            intent.setClass(mContext, TagActivity.class);
            MoreRecommendFragment.this.startActivity(intent);
        });


        mRecyclerView.setAdapter(mExclusiveUpdateAdapter);
        // Spacing of 18dp, converted to pixels for the screen density, added between list items.
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(ViewUtils.dp2px(getContext(), 18f)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));





        // Four separate requests: the first user page, circles, tags and rankings. Their results
        // come back through showRecoDataForYou, showCircleData, showTagList and showRecoRankList;
        // showCircleData is empty, so circle results are not shown here.
        getData();
        mPresenter.getCircleData();
         mPresenter.getTag();

        mPresenter.getRecRankList("index", 3);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more_recommend;
    }

    @Override
    protected void initListeners() {

        // Opens the clicked user's page by its getBianhao value; needs initView to have created
        // mExclusiveUpdateAdapter first.
        mExclusiveUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OtherUserPageNewActivity.start(mContext,mExclusiveUpdateAdapter.getData().get(i).getBianhao());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showCircleData(List<CircleData.CircleBean> circleBeans) {

    }

    @Override
    public void showHostTypeData(List<HostTypeBean> list) {

    }

    /**
     * A page counts as full at 20 items; a null or shorter page marks the end of the data.
     */
    @Override
    public void showRecoDataForYou(List<UserRecoBean> userRecoBeans) {
        // Refresh replaces the list. Example: a refresh that returns 12 users shows those 12, and
        // after 100 ms the footer switches to no-more-data.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
            mExclusiveUpdateAdapter.setNewData(userRecoBeans);
            if (userRecoBeans==null|| userRecoBeans.size()<20) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (userRecoBeans!=null&&userRecoBeans.size()>=20) {
                smart.finishLoadMore();
            } else {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            }
            if (userRecoBeans!=null) {
                mExclusiveUpdateAdapter.addData(userRecoBeans);
            }
        } else {
            if (userRecoBeans!=null&&userRecoBeans.size() != 0) {
                mExclusiveUpdateAdapter.setNewData(userRecoBeans);
            }
            if (userRecoBeans==null|| userRecoBeans.size()<20) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }
    }

    @Override
    public void showRecoNearByForYou(List<TopicBean> topicBeanList) {

    }

    @Override
    public void showRecoRankList(List<UserTopBean> list) {
        // A null or empty ranking leaves the current cards as they are.
        if (list==null|| list.size()==0) {

        }else {
            // Builds one bucket per category in the fixed order boy, girl, cream, so a non-empty
            // result always gives those three cards in that order, even when a bucket stays empty.
            catUserRankDataList = new ArrayList<>();
            CatUserRankData catUserRankData = new CatUserRankData();
            catUserRankData.type ="boy";

            CatUserRankData catUserRankData1 = new CatUserRankData();
            catUserRankData1.type ="girl";

            CatUserRankData catUserRankData2 = new CatUserRankData();
            catUserRankData2.type ="cream";


            catUserRankDataList.add(catUserRankData);
            catUserRankDataList.add(catUserRankData1);
            catUserRankDataList.add(catUserRankData2);




            // Puts each entry in a bucket by its type and drops other types. Example: types girl,
            // boy, vip, girl give boy 1, girl 2, cream 0. Each add needs the new CatUserRankData
            // to start with a non-null list.
            for (int i=0;i<list.size();i++){
                if (TextUtils.equals("boy",list.get(i).getType())){
                    catUserRankData.list.add(list.get(i));

                }else  if (TextUtils.equals("girl",list.get(i).getType())){
                    catUserRankData1.list.add(list.get(i));
                }else  if (TextUtils.equals("cream",list.get(i).getType())){
                    catUserRankData2.list.add(list.get(i));
                }


            }
            // Hands the adapter the new buckets in place of the list it was built with.
            peopleRankDataAdapter.setNewData(catUserRankDataList);


        }



    }

    @Override
    public void showRecoNewForYou(List<TopicBean> topicBeanList) {

    }

    @Override
    public void showTagList(List<RecommendTagBean> recommendTagBeanList) {
        // Replaces any earlier tags in the grid.
        recommendAdapter.setNewData(recommendTagBeanList);
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page; showRecoDataForYou appends the result because the layout is in
        // its Loading state when the result arrives.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again at page 1; the result replaces the list because the layout is Refreshing.
        page = 1;
        getData();
    }

    /**
     * Requests the page in the current counter; only the refresh layout's state at callback time
     * shows which path asked for it.
     */
    void getData() {

        mPresenter.getRecoDataForYou(page);
    }

}
