/*
 * Shows one circle's page: a header with the circle's images, name, intro, member count, up to
 * four member avatars and the user's join state, above a refreshable, paged list of posts that can
 * be sorted two ways. Requests go out through CircleCenterPresenter, and results come back through
 * the CircleContract.View callbacks, which fill the header, replace or append list rows, or update
 * one like in place. showApplyRes sets isJoin, and the publish and member-list buttons check it.
 * The page counter and sortType together choose which slice the list request fetches. Videos in
 * rows are handed to AutoPlayUtils while scrolling, and they are released when their row detaches
 * or the page pauses.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.adapters.CircleSimplePeoAdapter;
import com.quavivan.zhi.entity.CircleDetailData;
import com.quavivan.zhi.entity.CirclePubData;
import com.quavivan.zhi.mvp.contract.CircleContract;
import com.quavivan.zhi.mvp.presenter.CircleCenterPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.CircleCenterListAdapter;
import com.quavivan.zhi.ui.dialog.TipsSheetFragment;
import com.quavivan.zhi.util.AutoPlayUtils;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the refresh layout's listener for both pull-down refresh and load-more.
 * The list request sends QUAN_NAME, while the header, join and leave requests send circleId.
 */
public class CircleCenterActivity extends BaseActivity<CircleCenterPresenter> implements CircleContract.View, OnRefreshLoadMoreListener {

    public static final String TAG = "CircleCenterActivity";

    @BindView(R.id.iv_pub)
    ImageView iv_pub;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_circle_num)
    TextView tv_circle_num;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_back_circle)
    ImageView iv_back_circle;
    @BindView(R.id.iv_head_img)
    ImageView iv_head_img;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.tv_circle_content)
    TextView tv_circle_content;
    @BindView(R.id.tv_circle_num_1)
    TextView tv_circle_num_1;
    @BindView(R.id.iv_right1)
    ImageView iv_right1;
    @BindView(R.id.iv_right2)
    ImageView iv_right2;
    @BindView(R.id.iv_right3)
    ImageView iv_right3;
    @BindView(R.id.iv_right4)
    ImageView iv_right4;
    @BindView(R.id.rv_circle_peo)
    RecyclerView rv_circle_peo;
    @BindView(R.id.tv_reco)
    TextView tv_reco;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.rcv_page)
    RecyclerView rcv_page;
    @BindView(R.id.swipe_layout_page)
    SmartRefreshLayout smart;//上拉 下拉刷新 加载背景框 根布局

    CircleCenterListAdapter circleCenterListAdapter;
    int circleId;

    //话题的集合
    List<CirclePubData.CiclePubBean> ciclePubBeanList;
    CircleSimplePeoAdapter circleSimplePeoAdapter;
    List<CircleDetailData.MemberBean> memberBeanList;

    CircleCenterPresenter circleCenterPresenter;
    LinearLayoutManager llManager;

    int sortType = 2;//1 是最新 2是最热; the 推荐 tab shows first (isSelReco)
    boolean isJoin = false;//是否已加入此圈子

    boolean isSelReco = true;

    int opPos = -1;
    CirclePubData.CiclePubBean opBean;
    String introduce = "";

    String QUAN_NAME = "";

    /**
     * The id goes under CIRCLE_ID and the name under QUNA_NAME; initIntent reads back the same two
     * keys, so renaming a key here means renaming it there too.
     */
    public static void start(Context context, int quanId, String quanName) {
        Intent starter = new Intent(context, CircleCenterActivity.class);
        starter.putExtra("CIRCLE_ID", quanId);
        starter.putExtra("QUNA_NAME", quanName);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_center_layout;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle bundle) {
        setStatusTextColor(false);
    }

    /**
     * Both listeners expect each video row to hold its player under R.id.jz_player.
     */
    void initRcvEvent() {
        rcv_page.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player give null and are skipped; otherwise the player is
                // released only if the detaching row holds the URL that is currently playing.
                Jzvd jzvd = view.findViewById(R.id.jz_player);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A full-screen player keeps playing even though its row has scrolled off.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        rcv_page.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once the list settles, the visible range from llManager decides which row's
                    // player AutoPlayUtils starts.
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.jz_player, llManager.findFirstVisibleItemPosition(),
                            llManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement passes the visible range to AutoPlayUtils;
                // horizontal-only scroll events are ignored.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(llManager.findFirstVisibleItemPosition(),
                            llManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
    }

    /**
     * reqCircleList and reqHeadData both call through circleCenterPresenter, which is only
     * assigned here, so this must run before they are called.
     */
    @Override
    protected void initListeners() {
        initRcvEvent();
        smart.setOnRefreshLoadMoreListener(this);
        memberBeanList = new ArrayList<>();
        circleCenterPresenter = initPresenter();
        // isJoin stays false until a header response with state 2 arrives, so publishing is
        // refused before then.
        iv_pub.setOnClickListener((view) -> {
            if (isJoin) {
                PubCircleActivity.start(mContext);
            } else {
                showMessage("暂未加入该圈子,不能发布内容");
            }

        });

        //转到成员列表界面
        tv_circle_num_1.setOnClickListener((view) -> {
            // This uses the same isJoin gate as publishing, but opens the member list by circleId.
            if (isJoin) {
                CirclePeopleListActivity.start(mContext, circleId);
            } else {
                ToastUtils.showMsg("您尚未加入该圈子,暂无权限查看圈子里面的人员。");
            }
        });

        iv_back.setOnClickListener((view) -> {
            finish();
        });

        tv_circle_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(introduce);
            }
        });
        //退出圈子
        iv_back_circle.setOnClickListener((view) -> {
            // The id is sent as a string; showLeaveCircleRes then re-requests the header so the
            // buttons show the new state.
            circleCenterPresenter.leaveCircle(circleId + "");
        });

        tv_apply.setOnClickListener((view) -> {
            // showJoinRes re-requests the header afterwards, so the apply label changes only when
            // that response arrives.
            circleCenterPresenter.applyJoin(circleId + "");
        });

        // This paints the initial tab colours to match isSelReco before any tab is clicked.
        showButtonStyle(isSelReco);
        tv_new.setOnClickListener((view) -> {
            // A click on the tab that is already selected does nothing. Switching tabs resets page
            // to 1 and refetches with the new sortType.
            if (isSelReco) {
                isSelReco = false;
                showButtonStyle(false);
                page = 1;
                sortType = 1;
                reqCircleList();
            }
        });

        tv_reco.setOnClickListener((view) -> {
            if (!isSelReco) {
                isSelReco = true;
                showButtonStyle(true);
                page = 1;
                sortType = 2;
                reqCircleList();
            }
        });

        // The click handlers and showGiveLikeRes read rows through getData(), which follows later
        // setNewData and addData calls.
        ciclePubBeanList = new ArrayList<>();
        circleCenterListAdapter = new CircleCenterListAdapter(R.layout.item_follows_topic_new, ciclePubBeanList);
        llManager = new LinearLayoutManager(mContext);
        rcv_page.setLayoutManager(llManager);
        rcv_page.setAdapter(circleCenterListAdapter);
        // This must follow the adapter's creation, because setEmptyView installs the view on
        // circleCenterListAdapter.
        setEmptyView();
        circleCenterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CirclePubData.CiclePubBean ciclePubBean = circleCenterListAdapter.getData().get(i);
                // The post's id is passed to the detail page as a string.
                TopicDetailActivity.start(mContext, ciclePubBean.getId() + "");
            }
        });

        circleCenterListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CirclePubData.CiclePubBean ciclePubBean = circleCenterListAdapter.getData().get(i);
                // The two view ids are checked separately, so a click matches at most one branch.
                if (view.getId() == R.id.iv_user_avatar) {
                    OtherUserPageNewActivity.start(mContext, ciclePubBean.getBianhao() + "");
                }
                if (view.getId() == R.id.tv_topic_like) {
                    CirclePubData.Ext ext = ciclePubBean.getExt();
                    if (ext == null) {
                        ToastUtils.showMsg("数据异常，请稍后重试");
                        return;
                    }

                    String likeSign = ext.getTopic_if_like();
                    //说明当前自己没有点过赞就点赞
                    opPos = i;
                    opBean = ciclePubBean;
                    // "0" sends add and "1" sends del. Any other value sends nothing, but opPos
                    // and opBean have already been updated.
                    if (TextUtils.equals("0", likeSign)) {
                        circleCenterPresenter.giveLike(ciclePubBean.getId() + "", "add");
                    } else if (TextUtils.equals("1", likeSign)) {
                        circleCenterPresenter.giveLike(ciclePubBean.getId() + "", "del");
                    }
                }
            }
        });
    }

    @Override
    protected CircleCenterPresenter initPresenter() {
        return new CircleCenterPresenter(this);
    }

    @Override
    protected void initData() {
        //请求列表和头部数据
        reqCircleList();
        reqHeadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing CIRCLE_ID gives 0. A missing QUNA_NAME leaves QUAN_NAME null, and it is sent
        // to the list request unchanged.
        circleId = intent.getIntExtra("CIRCLE_ID", 0);
        QUAN_NAME = intent.getStringExtra("QUNA_NAME");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every video stops whenever the page leaves the foreground, full-screen ones included.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // This advances the page; the response is appended in the Loading branch of
        // showCircleListData.
        page++;
        reqCircleList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the response replace the rows in the Refreshing branch.
        page = 1;
        reqCircleList();
    }


    @Override
    public void showCircleHeadData(CircleDetailData circleDetailData) {
        //头部数据
        GlideUtils.loadHeadImg(this, circleDetailData.getInfo().getAvatar(), iv_head_img);
        //设置标题图片
        GlideUtils.loadImg(this, circleDetailData.getInfo().getBg_image(), iv_banner);
        //显示讨论的人数
        tv_circle_num.setText(circleDetailData.getInfo().getView() + "圈友在讨论");
        //显示圈子成员人数
        tv_circle_num_1.setText(circleDetailData.getMembers_count() + "");

        //显示头像
        showHeadImgs(circleDetailData.getMembers());

        tv_circle_name.setText(circleDetailData.getInfo().getName());
        tv_circle_content.setText(circleDetailData.getInfo().getIntro());
        // introduce is read back from the TextView, so a null intro becomes an empty string, and
        // showDialog then shows nothing.
        introduce = tv_circle_content.getText().toString();

        //显示成员头像
        showHeadImgs(circleDetailData.getMembers());
        //显示申请加入圈子的状态
        showApplyRes(circleDetailData);
    }

    //展示申请加入圈子的状态 1待审核 2已通过 3申请加入
    void showApplyRes(CircleDetailData circleDetailData) {
        // Only 2 sets isJoin true and shows the leave button. Any value other than 1, 2 or 3 hides
        // both the apply label and the leave button.
        int applyType = circleDetailData.getInfo().getCurrent_zt();
        if (applyType == 3) {
            tv_apply.setText("申请加入");
            tv_apply.setVisibility(View.VISIBLE);
            iv_back_circle.setVisibility(View.GONE);
            isJoin = false;
        } else if (applyType == 2) {
            tv_apply.setText("已通过");
            tv_apply.setVisibility(View.VISIBLE);
            iv_back_circle.setVisibility(View.VISIBLE);
            isJoin = true;
        } else if (applyType == 1) {
            tv_apply.setText("待审核");
            tv_apply.setVisibility(View.VISIBLE);
            iv_back_circle.setVisibility(View.GONE);
            isJoin = false;
        } else {
            tv_apply.setVisibility(View.GONE);
            iv_back_circle.setVisibility(View.GONE);
            isJoin = false;
        }
    }

    @Override
    public void showCircleListData(List<CirclePubData.CiclePubBean> ciclePubBeans) {
        // The branch is chosen by the refresh layout's state, not by page. A pull-down refresh
        // replaces the rows, a load-more appends them, and any other state (the first load or a
        // tab switch) also replaces them. Null or fewer than 17 items marks the end of the list:
        // for example, 17 items on a load-more leaves load-more on, and 16 turns it off.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
            circleCenterListAdapter.setNewData(ciclePubBeans);
            // The no-more-data call is posted 100 ms later, after the finishRefresh above.
            if (ciclePubBeans == null || ciclePubBeans.size() < 17) {
                smart.postDelayed(() -> {
                    smart.finishRefreshWithNoMoreData();
                }, 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (ciclePubBeans == null || ciclePubBeans.size() < 17) {
                smart.postDelayed(() -> {
                    smart.finishLoadMoreWithNoMoreData();
                }, 100);
            } else {
                smart.finishLoadMore();
            }
            // A null page appends nothing, but it still ends load-more with no more data.
            if (ciclePubBeans != null) {
                circleCenterListAdapter.addData(ciclePubBeans);
            }
        } else {
            // An empty or null result clears the adapter data, so the empty view is shown.
            circleCenterListAdapter.setNewData(ciclePubBeans);
            // Unlike the two branches above, this one clears the flag when a full page arrives, so
            // switching tabs turns load-more back on.
            if (ciclePubBeans == null || ciclePubBeans.size() < 17) {
                smart.postDelayed(() -> {
                    smart.setNoMoreData(true);
                }, 100);
            } else {
                smart.setNoMoreData(false);
            }
        }
    }

    @Override
    public void showGiveLikeRes() {
        // Ignores the response if no row was recorded or that row no longer holds the liked post.
        if (opPos == -1 || opPos > circleCenterListAdapter.getData().size() - 1
                || circleCenterListAdapter.getData().get(opPos) != opBean) {
            ToastUtils.showMsg("请求状态异常");
            return;
        } else {
            // The stored flag and the count change together. For example, "0" with topic_like 5
            // becomes "1" and 6, and "1" with 6 becomes "0" and 5. Any other flag value changes
            // nothing, but the row is still redrawn.
            CirclePubData.CiclePubBean ciclePubBean = circleCenterListAdapter.getData().get(opPos);
            CirclePubData.Ext ext = ciclePubBean.getExt();
            String likeSign = ext.getTopic_if_like();
            if (TextUtils.equals("0", likeSign)) {
                ext.setTopic_if_like("1");
                ciclePubBean.setTopic_like(ciclePubBean.getTopic_like() + 1);
            } else if (TextUtils.equals("1", likeSign)) {
                ext.setTopic_if_like("0");
                ciclePubBean.setTopic_like(ciclePubBean.getTopic_like() - 1);
            }

            // Passing "like" as the payload lets the adapter rebind just that part of the row
            // instead of the whole item.
            circleCenterListAdapter.notifyItemChanged(opPos, "like");
        }
    }

    //离开圈子
    @Override
    public void showLeaveCircleRes() {
        //重新的获取圈子的状态
        reqHeadData();
    }

    @Override
    public void showJoinRes() {
        reqHeadData();
    }

    /**
     * The answer comes through showCircleHeadData, which resets isJoin and the join buttons from
     * the server's state.
     */
    void reqHeadData() {
        circleCenterPresenter.getCircleHeadData(circleId);
    }

    /**
     * This sends the current page, QUAN_NAME and sortType, so callers must set page and sortType
     * before calling.
     */
    void reqCircleList() {
        circleCenterPresenter.getCircleListData(page, QUAN_NAME, sortType);
    }

    //显示用户的头像列表
    void showHeadImgs(List<CircleDetailData.MemberBean> memberBeans) {
        // All four avatar slots are hidden first, so a shorter member list than the last one
        // leaves no stale images.
        iv_right1.setVisibility(View.GONE);
        iv_right2.setVisibility(View.GONE);
        iv_right3.setVisibility(View.GONE);
        iv_right4.setVisibility(View.GONE);
        if (memberBeans == null || memberBeans.size() == 0) {
            return;
        }
        // Only the first four members get an avatar; indexes from 4 on fall through every branch.
        for (int i = 0; i < memberBeans.size(); i++) {
            if (i == 0) {
                iv_right1.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadImg(this, memberBeans.get(i).getNick_img(), iv_right1);
            } else if (i == 1) {
                iv_right2.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadImg(this, memberBeans.get(i).getNick_img(), iv_right2);
            } else if (i == 2) {
                iv_right3.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadImg(this, memberBeans.get(i).getNick_img(), iv_right3);
            } else if (i == 3) {
                iv_right4.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadImg(this, memberBeans.get(i).getNick_img(), iv_right4);
            }
        }

        // The grid is capped at four members too. For example, with 6 members, subList(0, 4) is a
        // view over the first four of the list passed in.
        if (memberBeans.size() > 4) {
            memberBeanList = memberBeans.subList(0, 4);
        } else {
            memberBeanList = memberBeans;
        }

        // The grid has four columns, with scrolling off in both directions so it stays a fixed
        // strip. A new layout manager and adapter are built on every call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        circleSimplePeoAdapter = new CircleSimplePeoAdapter(R.layout.circle_mem_item_layout, memberBeanList);
        rv_circle_peo.setLayoutManager(gridLayoutManager);
        rv_circle_peo.setAdapter(circleSimplePeoAdapter);

        circleSimplePeoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OtherUserPageNewActivity.start(mContext, circleSimplePeoAdapter.getData().get(i).getBianhao());
            }
        });

    }

    /**
     * The selected tab is drawn black and the other one light gray.
     */
    void showButtonStyle(boolean isReco) {
        if (isReco) {
            tv_reco.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_new.setTextColor(mContext.getResources().getColor(R.color.color_gray_d9d9d9));
        } else {
            tv_new.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_reco.setTextColor(mContext.getResources().getColor(R.color.color_gray_d9d9d9));
        }
    }


    /**
     * A null or empty intro shows no sheet.
     */
    void showDialog(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TipsSheetFragment tipsSheetFragment = TipsSheetFragment.getInstance();
        tipsSheetFragment.setTips(text);
        tipsSheetFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The adapter shows this view when it holds no rows, for example after a null or empty first
     * page.
     */
    void setEmptyView() {
        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        ImageView imgHint = emptyView.findViewById(R.id.img_hint);
        tvHint.setText("暂无数据");
        imgHint.setImageResource(R.mipmap.ic_empty);
        circleCenterListAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the player has handled the back press, so the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
