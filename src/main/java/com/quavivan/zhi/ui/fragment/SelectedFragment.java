/*
 * Shows the recommendation page for one MakeFriendsType, with a vertical, paged list of recently
 * updated users and a horizontal row of ranking cards. newInstance stores the type in the
 * arguments and initTop reads it back. initView builds both adapters, creates the presenter and
 * sends four presenter requests; results return through the MakeFriendsContract.View callbacks, of
 * which only showRecoDataForYou and showRecoRankList change the screen. Pull-to-refresh resets the
 * inherited page counter and load-more advances it, and each then requests that page again. Users
 * whose vip_cate is 0 see an unlock button and are sent to the VIP screen when opening any item
 * past the third.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.PeopleRankDataAdapter;
import com.quavivan.zhi.ui.adapter.RankAdapter;
import com.quavivan.zhi.ui.adapter.RecentUpdateAdapter;
import com.quavivan.zhi.ui.dialog.MyTipDialog;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectedFragment extends BaseFragment<MakeFriendsPresenter> implements MakeFriendsContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.rcv_page)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_page)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_center_image)
    ImageView ivTip;
    @BindView(R.id.tv_unlock)
    TextView tvUnlock;
    String TAG = SelectedFragment.class.getSimpleName();
    private RecentUpdateAdapter mkRecoDataAdapter;
    private RecyclerView usersRecyclerView;
    PeopleRankDataAdapter peopleRankDataAdapter;
    private RankAdapter rankAdapter;


    /**
     * Default value only; initTop overwrites it with the argument that newInstance put under
     * "type".
     */
    private MakeFriendsType mType = MakeFriendsType.RECOMMEND;
    private int firstItemPosition = 0;
    private List<OfficialDataBean> officialDataBeans;
    /**
     * Backing list handed to the recent-update adapter; later results are delivered through the
     * adapter's setNewData and addData.
     */
    List<UserRecoBean> list = new ArrayList<>();

    /**
     * Replaced by a new list each time showRecoRankList receives data.
     */
    List<CatUserRankData> catUserRankDataList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_selected;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        // The key must match the one written in newInstance.
        mType = (MakeFriendsType) getArguments().getSerializable("type");
    }

    public static SelectedFragment newInstance(MakeFriendsType type) {
        SelectedFragment fragment = new SelectedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Tapping the image opens a tip dialog saying the ranking is based on like counts over the
        // last seven days.
        findViewById(R.id.tv_center_image)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyTipDialog dialog = new MyTipDialog(mContext);

                        String text = "根据近7日的用户喜欢数量进行排名展示";
                        dialog.getTvContent().setText(text);
                        dialog.show();
                    }
                });
        smart.setRefreshHeader(new MaterialHeader(mContext));
        officialDataBeans = new ArrayList<>();
        // The presenter is created here, before getData and the other requests below use it.
        mPresenter = initPresenter();
        smart.setOnRefreshLoadMoreListener(this);
        mkRecoDataAdapter = new RecentUpdateAdapter(R.layout.item_recent_update, list);
        usersRecyclerView = (RecyclerView) findViewById(R.id.recommend_user_list);
        // Ranking cards scroll horizontally in their own list, separate from the vertical user
        // list.
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        peopleRankDataAdapter = new PeopleRankDataAdapter(R.layout.item_user_rank, catUserRankDataList);
        usersRecyclerView.setAdapter(peopleRankDataAdapter);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so this list does not take scroll events for itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mkRecoDataAdapter);
        // Adds 18 dp of spacing, converted to pixels for the current display.
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(ViewUtils.dp2px(getContext(), 18)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The first page request uses the current value of the page counter.
        getData();
        mPresenter.getCircleData();
        mPresenter.getTag();
        // The arguments are passed to the presenter as they are; the result arrives in
        // showRecoRankList.
        mPresenter.getRecRankList("index", 3);
    }

    @Override
    protected MakeFriendsPresenter initPresenter() {
        return new MakeFriendsPresenter(this);
    }

    @Override
    protected void initListeners() {
        mkRecoDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("RecentUpdateAdapter", "position" + position);

                // Non-VIP users may only open the first three profiles
                if (Objects.requireNonNull(App.getInstance().getUserEntity().getUser()).getVip_cate() == 0) {
                    if (position > 2) {
                        OpenVipUnionActivity.start(mContext);
                        return;
                    }
                }

                // Opens the profile using the clicked item's bianhao.
                OtherUserPageNewActivity.start(mContext, mkRecoDataAdapter.getData().get(position).getBianhao());

            }
        });
    }

    @Override
    protected void initData() {
        // The unlock button is made visible only for vip_cate 0; otherwise it keeps its layout
        // visibility.
        if (App.getInstance().getUserEntity().getUser().getVip_cate() == 0) {
            tvUnlock.setVisibility(View.VISIBLE);
        }
        tvUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenVipUnionActivity.start(mContext);
            }
        });

    }

    @Override
    public void showTagList(List<RecommendTagBean> recommendTagBeans) {

    }

    @Override
    public void showCircleData(List<CircleData.CircleBean> circleBeans) {

    }

    @Override
    public void showHostTypeData(List<HostTypeBean> hostTypeBeanList) {

    }

    @Override
    public void showRecoDataForYou(List<UserRecoBean> recoBeanList) {

        // The refresh layout's state decides whether the result replaces or extends the list. A
        // page with fewer than 20 items is treated as the last: for example, 12 items during
        // load-more are appended and the footer is marked as having no more data.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
            mkRecoDataAdapter.setNewData(recoBeanList);
            if (recoBeanList == null || recoBeanList.size() < 20) {
                // Posted 100 ms after finishRefresh, so the header finishes before the
                // no-more-data state is set.
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (recoBeanList == null || recoBeanList.size() < 20) {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            } else {
                smart.finishLoadMore();
            }
            // A null result during load-more leaves the existing items unchanged.
            if (recoBeanList != null) {
                mkRecoDataAdapter.addData(recoBeanList);
            }
        } else {//有的时候数据太少，会直接加载更多的，这个时候需要拦截，不然上面的if语句进不去
            // An empty or null result in this state keeps whatever the list already shows.
            if (recoBeanList != null && recoBeanList.size() != 0) {
                mkRecoDataAdapter.setNewData(recoBeanList);
            }
            if (recoBeanList == null || recoBeanList.size() < 20) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }
    }

    @Override
    public void showRecoNearByForYou(List<TopicBean> mTopicList) {

    }

    @Override
    public void showRecoNewForYou(List<TopicBean> mTopicList) {

    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void showRecoRankList(List<UserTopBean> RecRankList) {//各种排行榜展示
        // A null or empty result leaves the previously shown rankings in place.
        if (RecRankList != null && RecRankList.size() != 0) {
            CatUserRankData boy, girl, cream;
            // Always builds three buckets in the fixed order boy, girl, cream, and entries of any
            // other type are dropped: the types [boy, cream, other] give buckets of sizes 1, 0 and
            // 1.
            catUserRankDataList = new ArrayList<>();
            boy = new CatUserRankData();
            boy.type = "boy";
            girl = new CatUserRankData();
            girl.type = "girl";
            cream = new CatUserRankData();
            cream.type = "cream";
            catUserRankDataList.add(boy);
            catUserRankDataList.add(girl);
            catUserRankDataList.add(cream);
            for (int i = 0; i < RecRankList.size(); i++) {
                if (TextUtils.equals("boy", RecRankList.get(i).getType()))
                    boy.list.add(RecRankList.get(i));
                else if (TextUtils.equals("girl", RecRankList.get(i).getType()))
                    girl.list.add(RecRankList.get(i));
                else if (TextUtils.equals("cream", RecRankList.get(i).getType()))
                    cream.list.add(RecRankList.get(i));
            }
            // The adapter receives the new list, so all three cards are shown even when a bucket
            // is empty.
            peopleRankDataAdapter.setNewData(catUserRankDataList);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting, so the next page is loaded and appended in
        // showRecoDataForYou.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page; showRecoDataForYou then replaces the list because the layout
        // is in its refreshing state.
        page = 1;
        getData();
    }

    void getData() {
        // Requests the current page; the result comes back through showRecoDataForYou.
        mPresenter.getRecoDataForYou(page);
    }


}
