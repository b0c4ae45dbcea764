/*
 * Paged list of a circle's members: the circle id comes from the launching intent, reqData asks
 * CirclePeoListPresenter for a page, and showCircleInnerPeoList merges the reply according to
 * whether a refresh, a load-more or the first load is running. Tapping a row opens that member's
 * profile. Tapping its follow button sends a follow or unfollow request and stores the row in
 * opCusPos, so showFocusRes can flip that row's flag once the server answers.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.util.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.adapters.CircleInnerPeoAdapter;
import com.quavivan.zhi.entity.CircleInnerPeoData;
import com.quavivan.zhi.mvp.contract.CirclePeoListContract;
import com.quavivan.zhi.mvp.presenter.CirclePeoListPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//圈成员
public class CirclePeopleListActivity extends BaseActivity<CirclePeoListPresenter> implements CirclePeoListContract.View,
        OnRefreshLoadMoreListener {
    private static final String TAG = "CirclePeopleListActivity";
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rv_circle)
    RecyclerView rv_circle;
    @BindView(R.id.state_bar)
    View state_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    List<CircleInnerPeoData.Member> list;
    CircleInnerPeoAdapter circleInnerPeoAdapter;
    /**
     * Presenter used by reqData and the follow buttons, built in initView through initPresenter.
     */
    CirclePeoListPresenter circlePeoListPresenter;

    int circle_id = 0;//圈子id
    /**
     * Passed unchanged as the third argument of every list request.
     */
    String zt = "2";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_circle_inner_list_layout;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);
        circlePeoListPresenter = initPresenter();
        list = new ArrayList<>();
        circleInnerPeoAdapter = new CircleInnerPeoAdapter(list);
        rv_circle.setLayoutManager(new LinearLayoutManager(mContext));
        rv_circle.setAdapter(circleInnerPeoAdapter);
        circleInnerPeoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                OtherUserPageNewActivity.start(mContext, circleInnerPeoAdapter.getData().get(position).getBianhao() + "");
            }
        });
        circleInnerPeoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // if_gz 0 sends "gz" to follow, 1 sends "qg" to unfollow, and any other value only
                // shows a toast.
                int if_gz = circleInnerPeoAdapter.getItem(position).getIf_gz();
                if (view.getId() == R.id.tv_focus) {
                    // Stored before the request so showFocusRes knows which row to update; a newer
                    // tap overwrites it.
                    opCusPos = position;
                    if (if_gz == 0) {
                        //去关注--gz
                        CirclePeopleListActivity.this.circlePeoListPresenter.focusPeo(circleInnerPeoAdapter.getItem(position).getBianhao() + "", "gz");
                    } else if (if_gz == 1) {
                        //取关--qg
                        CirclePeopleListActivity.this.circlePeoListPresenter.focusPeo(circleInnerPeoAdapter.getItem(position).getBianhao() + "", "qg");
                    } else {
                        ToastUtils.showMsg("暂不支持你当前操作");
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        smart.setOnRefreshLoadMoreListener(this);
        iv_back.setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    protected CirclePeoListPresenter initPresenter() {
        return new CirclePeoListPresenter(this);
    }

    @Override
    protected void initData() {
        reqData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Load-more advances the page before requesting while refresh resets it to 1; the reply
     * handler tells them apart by the refresh layout's state.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        reqData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        reqData();
    }

    /**
     * A reply shorter than 17 items counts as the last page. Example: a refresh returning 12
     * members replaces the rows and, 100 ms after finishing, marks no more data; a load-more
     * returning 17 appends them and keeps load-more enabled.
     */
    @Override
    public void showCircleInnerPeoList(List<CircleInnerPeoData.Member> data) {
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
            if (data == null || data.size() < 17) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
            processData(data);
            circleInnerPeoAdapter.setNewData(data);
        } else if (smart.getState() == RefreshState.Loading) {
            if (data != null && data.size() >= 17) {
                smart.finishLoadMore();
            } else {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            }
            // During load-more page is at least 2, so processData leaves these items untouched.
            processData(data);
            if (data != null) {
                circleInnerPeoAdapter.addData(data);
            }
        } else {
            // On the first load a null or empty reply keeps the current rows but still marks no
            // more data.
            if (data != null && data.size() != 0) {
                processData(data);
                circleInnerPeoAdapter.setNewData(data);
            }
            if (data == null || data.size() < 17) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }
    }

    /**
     * Row whose follow button was last tapped; -1 means none yet.
     */
    int opCusPos = -1;

    @Override
    public void showFocusRes() {
        // The size check covers the list having shrunk, for example by a refresh, since the tap.
        if (opCusPos != -1 && circleInnerPeoAdapter.getData().size() > opCusPos) {
            int if_gz = circleInnerPeoAdapter.getItem(opCusPos).getIf_gz();
            if (if_gz == 0) {
                circleInnerPeoAdapter.getItem(opCusPos).setIf_gz(1);
            } else if (if_gz == 1) {
                circleInnerPeoAdapter.getItem(opCusPos).setIf_gz(0);
            }
            // Refreshes only this row, passing "focus" as the change payload.
            circleInnerPeoAdapter.notifyItemChanged(opCusPos, "focus");
        } else {
            ToastUtils.showMsg("当前操作为无效");
        }
    }

    void reqData() {
        circlePeoListPresenter.getCirclePeoList(page, circle_id + "", zt);
    }

    public static void start(Context context, int quanId) {
        Intent intent = new Intent(context, CirclePeopleListActivity.class);
        intent.putExtra("CIRCLE_ID", quanId);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent data) {
        super.initIntent(data);
        // Without the extra, circle_id stays 0.
        circle_id = data.getIntExtra("CIRCLE_ID", 0);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    // 仅第一页：首项为类型0，其余为类型1
    void processData(List<CircleInnerPeoData.Member> data) {
        // Items are changed in place, so this must run before they reach the adapter.
        if (page != 1)
            return;
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                data.get(i).setItme_type(0);
            } else {
                data.get(i).setItme_type(1);
            }
        }
    }
}
