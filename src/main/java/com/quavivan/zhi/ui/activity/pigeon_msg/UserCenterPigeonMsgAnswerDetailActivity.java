/*
 * Shows the answers to one question from a user's box. The caller passes UserBoxData as JSON under
 * "VAL". initIntent parses it, and initData shows the question text and date and asks the
 * presenter for the answer by user id and question id. showAnswerOfMsg appends each returned
 * answer. Refresh and load-more are switched off, so the list only grows through that callback.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.util.StatusBarUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.entity.PigMsgQuestionData;
import com.quavivan.zhi.entity.UserBoxData;
import com.quavivan.zhi.mvp.contract.PigeonMsgBoxContract;
import com.quavivan.zhi.mvp.presenter.UserCenterPigeonMsgBoxPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.adapter.UserCenterPigMsgAnsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:在用户中心中鸽声问答查看答案
 */

public class UserCenterPigeonMsgAnswerDetailActivity extends BaseActivity<UserCenterPigeonMsgBoxPresenter> implements PigeonMsgBoxContract.View {
    public final static String TAG = "UserCenterPigeonMsgAnswerDetailActivity";
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.state_bar)
    View state_bar;
    UserCenterPigMsgAnsListAdapter pigMsgAnsListAdapter;
    /**
     * Backing list handed to the adapter, which adds the answers to it.
     */
    List<PigMsgAnsData.AnswerBean> answerBeans;

    /**
     * str must be UserBoxData JSON; it is also written to the debug log.
     */
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, UserCenterPigeonMsgAnswerDetailActivity.class);
        intent.putExtra("VAL", str);
        Log.d("数据", str);
        context.startActivity(intent);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);
        // The screen makes one request in initData and offers no paging or pull-to-refresh.
        smart.setEnableRefresh(false);
        smart.setEnableLoadMore(false);
        answerBeans = new ArrayList<>();
        pigMsgAnsListAdapter = new UserCenterPigMsgAnsListAdapter(R.layout.user_center_msg_list_answer_item_layout, answerBeans);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(pigMsgAnsListAdapter);
        //中心居中显示布局
        //先初始化该布局对应的View
        View no_data_layout = View.inflate(getContext(), R.layout.default_no_data_layout, null);
        no_data_layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Visible until the first answer is added.
        pigMsgAnsListAdapter.setEmptyView(no_data_layout);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Parsed in initIntent; initData reads its question text, date, user id and question id.
     */
    UserBoxData userBoxData;

    @Override
    public void initIntent(Intent data) {
        super.initIntent(data);
        String str = getIntent().getStringExtra("VAL");
        Gson gson = new Gson();
        userBoxData = gson.fromJson(str, UserBoxData.class);
    }

    @Override
    protected UserCenterPigeonMsgBoxPresenter initPresenter() {
        return new UserCenterPigeonMsgBoxPresenter(this);
    }

    @Override
    protected void initData() {
        tv_question.setText(userBoxData.getQuestionStr());
        tv_date.setText(userBoxData.getQuestionCreated());
        // The answer is looked up by the box owner's id together with the question id.
        mPresenter.getAnswerOfMsg(userBoxData.getUserId(), userBoxData.getQuestionId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pigeon_msg_usr_center_ans_list_layout;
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

    }

    @Override
    public void showAnswerOfMsg(PigMsgAnsData.AnswerBean answerBean) {
        // Appends one row per call and never clears the list, so each further callback adds
        // another row.
        pigMsgAnsListAdapter.addData(answerBean);
    }

    @Override
    public void showMsgIsLock(String IsLock) {

    }

    @Override
    public void showPostMsgByNoNameSuc() {

    }
}
