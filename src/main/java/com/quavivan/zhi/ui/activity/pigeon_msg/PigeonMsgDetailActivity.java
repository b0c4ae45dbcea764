/*
 * Shows one pigeon message question and its answers. The caller passes the message as a JSON
 * string under "VAL"; initIntent parses it with Gson, keeps its id, and writes its content and
 * creation time into the header. page_type decides whether the answer list and adapter exist and
 * whether pull-to-refresh and load-more are wired to this activity. reqData asks the presenter for
 * pages of 10 answers, and showAnswerListOfMsgQ ends the refresh or load-more state and either
 * replaces or appends rows.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.util.LogUtils;
import com.base.lib.util.StatusBarUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.entity.PigMsgData;
import com.quavivan.zhi.mvp.contract.PigeonMsgDetailContract;
import com.quavivan.zhi.mvp.presenter.PigeonMsgDetailPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.adapter.PigMsgAnsListAdapter;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

//传书
public class PigeonMsgDetailActivity extends BaseActivity<PigeonMsgDetailPresenter>
        implements PigeonMsgDetailContract.View, OnRefreshLoadMoreListener {
    public static final String TAG = "PigeonMsgActivity";

    @BindView(R.id.state_bar)
    View state_bar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Holds one of the three mode constants below.
     */
    int page_type = 0;
    public static final int LOOK_QUESTION = 0;
    public static final int LOOK_QUESTION_ANS_OF_MY = 1;
    public static final int LOOK_ALL = 2;

    String id;
    PigMsgData.PigMsgBean msgBean;

    /**
     * Backing list for the adapter; both are created only in LOOK_ALL or LOOK_QUESTION_ANS_OF_MY
     * mode.
     */
    List<PigMsgAnsData.AnswerBean> list;
    PigMsgAnsListAdapter pigMsgAnsListAdapter;

    /**
     * s_msgBean must be the JSON of a PigMsgData.PigMsgBean; initIntent parses it without a null
     * check, so a missing extra makes Gson return null and the next call on msgBean throws.
     */
    public static void start(Context context, String s_msgBean) {
        Intent intent = new Intent(context, PigeonMsgDetailActivity.class);
        intent.putExtra("VAL", s_msgBean);
        context.startActivity(intent);
    }

    /**
     * 设置顶部布局
     */
    @Override
    protected void initTop() {
        setTitle("飞鸽传书");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);
        // The adapter exists only in these modes, and both show callbacks use it without a null
        // check.
        if (page_type == LOOK_ALL || page_type == LOOK_QUESTION_ANS_OF_MY) {
            list = new ArrayList<>();
            pigMsgAnsListAdapter = new PigMsgAnsListAdapter(R.layout.msg_list_answer_item_layout, list);
            // Converts 18 dp to pixels for the gap between answer rows.
            rv.addItemDecoration(new RecyclerViewSpacesItemDecoration(ViewUtils.dp2px(getContext(), 18f)));
            rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(pigMsgAnsListAdapter);
        }
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);

        // Parses the extra only while id is still unset; after this, id holds the message's id.
        if (null == id || id.isEmpty()) {
            String val = getIntent().getStringExtra("VAL");
            LogUtils.e("valvalvalval", val);
            msgBean = new Gson().fromJson(val, PigMsgData.PigMsgBean.class);
            page_type = msgBean.getShow_type_ext();
            id = msgBean.getId();
            showInitData(msgBean);
        }

        // Runs after the branch above, so page_type reads LOOK_ALL from here on, whatever
        // show_type_ext held.
        page_type = LOOK_ALL;
    }

    void showInitData(PigMsgData.PigMsgBean msgBean) {
        tv_question.setText(msgBean.getContent());
        tv_date.setText(msgBean.getCreated());
    }

    @Override
    protected void initData() {
        reqData();

    }

    @Override
    protected void initListeners() {
        // In the two question modes both gestures are turned off; otherwise this activity receives
        // onRefresh and onLoadMore.
        if (page_type == LOOK_QUESTION || page_type == LOOK_QUESTION_ANS_OF_MY) {
            //禁用刷新
            smart.setEnableRefresh(false);
            smart.setEnableLoadMore(false);
        } else {
            smart.setOnRefreshLoadMoreListener(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pigeon_msg_detail_layout;
    }

    @Override
    protected PigeonMsgDetailPresenter initPresenter() {
        return new PigeonMsgDetailPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is inherited; load-more moves to the next page, while refresh resets it to 1.
        page++;
        reqData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        reqData();
    }

    void reqData() {
        // With a non-empty id, this first branch always runs, asking for page page with 10 rows;
        // the branches below apply only when id is empty.
        if (null != id && !id.isEmpty()) {
            mPresenter.getAnswerListOfMsgQ(id, page, 10);
        } else if (page_type == LOOK_QUESTION) {
        } else if (page_type == LOOK_ALL) {
            //可拉进拉分页
            mPresenter.getAnswerListOfMsgQ(msgBean.getId(), page, 10);
        } else if (page_type == LOOK_QUESTION_ANS_OF_MY) {
            //普通加载
            mPresenter.getAnswerOfMsgQ("0", msgBean.getId());
        }
    }


    @Override
    public void showAnswerBeanOfMsgQ(PigMsgAnsData.AnswerBean answer) {
        // Appends one answer to the existing rows.
        pigMsgAnsListAdapter.addData(answer);
    }

    @Override
    public void showAnswerListOfMsgQ(List<PigMsgAnsData.AnswerBean> answer) {
        // Ten is the page size reqData asks for, so fewer rows means the last page. For example, a
        // refresh that returns 7 rows ends the refresh, replaces the list with those 7, and 100 ms
        // later marks that there is no more data.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
            pigMsgAnsListAdapter.setNewData(answer);
            if (null == answer || answer.size() < 10) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (null == answer || answer.size() < 10) {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            } else {
                smart.finishLoadMore();
            }
            // A null page appends nothing, but the load-more state is still ended above.
            if (null != answer) pigMsgAnsListAdapter.addData(answer);
        } else {
            // First load, neither refreshing nor loading: a null result keeps the current rows,
            // yet still sets no-more-data.
            if (null != answer) pigMsgAnsListAdapter.setNewData(answer);
            if (null == answer || answer.size() < 10) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }
    }
}
