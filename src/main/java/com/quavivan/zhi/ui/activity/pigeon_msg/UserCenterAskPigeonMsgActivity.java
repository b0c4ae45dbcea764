/*
 * Shows another user's question box and lets the viewer ask that user a question or open the
 * answers to one of their questions. The user arrives as JSON in the intent and supplies the
 * number, name and head image. The presenter loads that user's answered questions ten at a time:
 * refresh resets the page, load-more advances it, both go through reqData, and
 * showQuestionListOfUser uses the refresh layout's state to replace or append rows. Tapping a row
 * stores it in selBean and asks the presenter whether it is locked, and showMsgIsLock then opens
 * the answer detail screen directly or after a confirmation dialog.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.util.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MsgUserBean;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.entity.PigMsgQuestionData;
import com.quavivan.zhi.entity.UserBoxData;
import com.quavivan.zhi.mvp.contract.PigeonMsgBoxContract;
import com.quavivan.zhi.mvp.presenter.UserCenterPigeonMsgBoxPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.adapter.PigMsgQuestionListAdapter;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RecyclerViewSpacesItemDecoration;
import com.quavivan.zhi.widget.dialog.MyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:用户中心里面询问他人鸽声
 */

public class UserCenterAskPigeonMsgActivity extends BaseActivity<UserCenterPigeonMsgBoxPresenter> implements PigeonMsgBoxContract.View, OnRefreshLoadMoreListener {
    public final static String TAG = "PigeonMsgActivity";
    @BindView(R.id.state_bar)
    View state_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv)
    RecyclerView rv;
    PigMsgQuestionListAdapter pigMsgQuestionListAdapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Backing list handed to the adapter in initView; setNewData and addData later change what the
     * adapter shows.
     */
    List<PigMsgQuestionData.AnswerBean> answerBeanList;
    @BindView(R.id.img)
    ImageView head_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_questions)
    TextView tv_questions;
    /**
     * Number of the user whose box is shown, set in initIntent; it is sent as-is in the list and
     * lock requests, and an empty value makes the ask button show an error.
     */
    String bian_hao = "";
    String head_url;
    MsgUserBean msgUserBean;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    MyDialog myDialog = null;

    /**
     * Without USER_STR, initIntent falls back to a user with empty id and name.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserCenterAskPigeonMsgActivity.class));
    }

    /**
     * userStr must be MsgUserBean JSON, parsed by Gson in initIntent.
     */
    public static void start(Context context, String userStr) {
        Intent intent = new Intent(context, UserCenterAskPigeonMsgActivity.class);
        intent.putExtra("USER_STR", userStr);
        context.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        iv_back.setOnClickListener(view -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);
        // The activity itself receives both the pull-to-refresh and the load-more callbacks.
        smart.setOnRefreshLoadMoreListener(this);
        answerBeanList = new ArrayList<>();
        pigMsgQuestionListAdapter = new PigMsgQuestionListAdapter(R.layout.ans_box_item_layout, answerBeanList);
        rv.addItemDecoration(new RecyclerViewSpacesItemDecoration(ViewUtils.dp2px(getContext(), 10.0F)));
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv.setAdapter(pigMsgQuestionListAdapter);
        pigMsgQuestionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The lock answer arrives later through showMsgIsLock, which reads the tapped item
                // from selBean.
                selBean = pigMsgQuestionListAdapter.getItem(position);
                mPresenter.msgIsLock(bian_hao, pigMsgQuestionListAdapter.getItem(position).getId());
            }
        });
        //中心居中显示布局
        //先初始化该布局对应的View
        View no_data_layout = View.inflate(getContext(), R.layout.default_no_data_layout, null);
        no_data_layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shown in place of the list whenever the adapter holds no items.
        pigMsgQuestionListAdapter.setEmptyView(no_data_layout);
    }

    /**
     * Last tapped question; null until a row is tapped.
     */
    PigMsgQuestionData.AnswerBean selBean;

    @Override
    public void initIntent(Intent data) {
        super.initIntent(data);
        String str = getIntent().getStringExtra("USER_STR");
        Gson gson = new Gson();
        // Opened without a user (the no-argument start), the box has no owner: the ask button
        // then reports the missing number.
        msgUserBean = str == null ? new MsgUserBean().setUserId("").setUserName("") : gson.fromJson(str, MsgUserBean.class);
        // initData reads head_url, and reqData reads bian_hao.
        bian_hao = msgUserBean.getUserId();
        head_url = msgUserBean.getHead_url();
        tv_title.setText(msgUserBean.getUserName() + "的提问箱");
        // The count stays 0 until showQuestionListOfUser handles a first page.
        tv_questions.setText(msgUserBean.getUserName() + "回答过的问题（0）");
    }

    @Override
    protected void initListeners() {
        tv_ask_me.setOnClickListener(view -> {
            if (TextUtils.isEmpty(bian_hao)) {
                showMessage("用户编号数据异常,请稍后再试");
                return;
            }
            // Falls back to an empty number when nobody is signed in; the empty-bian_hao check
            // above has already returned, so the fallback never equals bian_hao.
            String my_bian_hao = (App.getInstance().getUserEntity() != null
                    && App.getInstance().getUserEntity().getUser() != null
                    && App.getInstance().getUserEntity().getUser() != null) ?
                    App.getInstance().getUserEntity().getUser().getBianhao() : "";
            // Blocks asking yourself when the box owner's number matches the signed-in user's.
            if (TextUtils.equals(bian_hao, my_bian_hao)) {
                showMessage("不能向自己匿名提问！");
                return;
            }
            AskPigeonMsgBoxActivity.start(mContext, bian_hao);
        });
    }

    @BindView(R.id.tv_ask_me)
    TextView tv_ask_me;


    @Override
    protected UserCenterPigeonMsgBoxPresenter initPresenter() {
        return new UserCenterPigeonMsgBoxPresenter(this);
    }

    @Override
    protected void initData() {
        GlideUtils.loadHeadImg(mContext, head_url, head_img);
        // Requests a page using the current page value; no refresh state is active here, so the
        // result takes the last branch of showQuestionListOfUser.
        reqData();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pigeon_msg_to_other_layout;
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
    public void showQuestionListOfUser(PigMsgQuestionData pigMsgQuestionData) {
        // Only the first page rewrites the header count, using the server total rather than the
        // rows received.
        if (page == 1) {
            tv_questions.setText(msgUserBean.getUserName() + "回答过的问题（" + pigMsgQuestionData.getCount() + "）");
        }
        List<PigMsgQuestionData.AnswerBean> answerBeans = pigMsgQuestionData.getList();
        // Page size is 10 (see reqData), so a shorter page means there is nothing after it; for
        // example a refresh returning 7 rows replaces the list, and 100 ms later the layout is
        // marked as having no more data.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
            pigMsgQuestionListAdapter.setNewData(answerBeans);
            if (answerBeans == null || answerBeans.size() < 10) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (answerBeans == null || answerBeans.size() < 10) {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            } else {
                smart.finishLoadMore();
            }
            // A null page adds nothing once the load-more has been closed.
            if (answerBeans != null) {
                pigMsgQuestionListAdapter.addData(answerBeans);
            }
        } else {
            if (answerBeans != null) {
                pigMsgQuestionListAdapter.setNewData(answerBeans);
            }
            if (answerBeans == null || answerBeans.size() < 10) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }
    }

    @Override
    public void showAnswerOfMsg(PigMsgAnsData.AnswerBean answerBean) {
    }

    @Override
    public void showMsgIsLock(String isLock) {
        // Only the exact string "true" opens the detail screen at once; any other value, including
        // null, goes to the dialog.
        if (TextUtils.equals("true", isLock)) {
            // Packs the box owner and the selected question into UserBoxData, whose JSON the
            // detail screen parses under "VAL".
            UserBoxData userBoxData = new UserBoxData();
            userBoxData.setUserId(bian_hao);
            userBoxData.setQuestionCreated(selBean.getCreated());
            userBoxData.setQuestionStr(selBean.getContent());
            userBoxData.setQuestionId(selBean.getId());
            UserCenterPigeonMsgAnswerDetailActivity.start(mContext, new Gson().toJson(userBoxData));
        } else {
            // Dialog says this view costs 10 love beans; continue opens the same detail screen as
            // the unlocked path, cancel only dismisses.
            myDialog = new MyDialog(mContext).setTitle("爱情豆解锁")
                    .setMessage("本次查看需要消耗10爱情豆")
                    .setPositiveButton("继续", new MyDialog.OnMyDialogButtonClickListener() {
                        @Override
                        public void onClick() {
                            if (selBean == null) {
                                showMessage("问题数据异常");
                                return;
                            }
                            UserBoxData userBoxData = new UserBoxData();
                            userBoxData.setUserId(bian_hao);
                            userBoxData.setQuestionCreated(selBean.getCreated());
                            userBoxData.setQuestionStr(selBean.getContent());
                            userBoxData.setQuestionId(selBean.getId());
                            UserCenterPigeonMsgAnswerDetailActivity.start(mContext, new Gson().toJson(userBoxData));
                            myDialog.dismiss();
                        }
                    }).setNegativeButton("取消", new MyDialog.OnMyDialogButtonClickListener() {
                        @Override
                        public void onClick() {
                            myDialog.dismiss();
                        }
                    });
            myDialog.show();
        }
    }

    @Override
    public void showPostMsgByNoNameSuc() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it.
        page += 1;
        reqData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, so showQuestionListOfUser replaces rather than
        // appends.
        page = 1;
        reqData();
    }

    void reqData() {
        // The 10 here is the page size that the fewer-than-10 checks in showQuestionListOfUser
        // compare against; changing one requires changing the other.
        mPresenter.getQuestionListOfUser(page, bian_hao, 10);
    }

}
