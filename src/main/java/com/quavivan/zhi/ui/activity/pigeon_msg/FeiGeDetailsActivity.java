/*
 * Shows one question with its paged list of answers and, when opened with type 1, a bar for
 * posting a new answer. initIntent reads the question id, title, body and type from the extras,
 * and initData loads page 1. SmartRefreshLayout's pull-to-refresh and load-more gestures call
 * onRefresh and onLoadMore, which both go through getQuestionList. That method asks UserInteractor
 * for 10 answers per page. Depending on whether the layout is refreshing, loading more or idle, it
 * replaces or appends the adapter data and marks the end of the list. Posting an answer calls
 * autoRefresh, so the new answer appears through the same refresh path.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.viewholderhelper.FeiGeAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeiGeDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.content_et)
    EditText etContent;
    @BindView(R.id.search_layout)
    RelativeLayout bottomLayout;
    /**
     * Question body, shown in tvDetails.
     */
    private String content;
    /**
     * Last page number requested, starting at 1 to match the first load in initData. onLoadMore
     * raises it, onRefresh resets it and a failed load-more lowers it again.
     */
    private int page=1;
    private FeiGeAdapter mFeiGeAdapter;
    private String question_id;
    private String title;
    /**
     * Only 1 shows the answer bar. initIntent uses -1 when the extra is absent.
     */
    private int page_type=0;

    @Override
    protected void initTop() {
        enableTop(false);
    }

    /**
     * type is stored as "page_type" and controls whether the bottom answer bar is visible.
     */
    public static void start(Context context, String question_id, String title,String content, int type) {
        Intent intent = new Intent(context, FeiGeDetailsActivity.class);
        intent.putExtra("question_id", question_id);
        intent.putExtra("title", title);
        intent.putExtra("page_type", type);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back,R.id.tv_send})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                addAnswer();
                break;
        }
    }

    /**
     * Posts the trimmed answer with question_id through UserInteractor.answerPigMsg. Empty input
     * stops with a toast before any request is made.
     */
    private void addAnswer() {
        String con=etContent.getText().toString().trim();
        if(con.isEmpty()){
            ToastUtil.show(mContext,"回答内容不能为空");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("con",con);
        map.put("question_id",question_id);
        InteratorFactory.create(UserInteractor.class).answerPigMsg(map,new HttpResponseListener(this){
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A success result counts only when it is a String. The input box is then cleared,
                // and autoRefresh triggers onRefresh, which reloads from page 1.
                if (o instanceof String){
                    ToastUtil.show(FeiGeDetailsActivity.this.mContext,"操作成功");
                    etContent.setText("");
                    smart.autoRefresh();
                }
            }
        });
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        question_id = intent.getStringExtra("question_id");
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        page_type = intent.getIntExtra("page_type",-1);
        // INVISIBLE, not GONE, so the bar keeps its space in the layout even when hidden.
        bottomLayout.setVisibility(page_type==1?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFeiGeAdapter = new FeiGeAdapter(mContext);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mFeiGeAdapter);
        tvDetails.setText(content);
        // Keeps the layout's default question text when the title is empty.
        if(!title.isEmpty()) tvQuestion.setText(title);
        mFeiGeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the answer's author. position indexes the adapter's current
                // data list, which holds all pages loaded so far.
                OtherUserPageNewActivity.start(mContext,mFeiGeAdapter.getData().get(position).getBianhao());
            }
        });
    }

    @Override
    protected void initListeners() {
        smart.setEnableRefresh(true);
        smart.setEnableLoadMore(true);
        smart.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        getQuestionList(1);
    }

    protected void showEmptyViews() {
        View view = View.inflate(mContext, R.layout.layout_empty, null);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        ImageView imgHint = (ImageView) view.findViewById(R.id.img_hint);
        tvHint.setText("暂无数据");
        imgHint.setImageResource(R.mipmap.ic_empty);
        mFeiGeAdapter.setEmptyView(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fei_ge_details;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Sends nothing when question_id is null or empty. The limit is fixed at 10, the same size the
     * success branch compares against to detect the last page.
     */
    private void getQuestionList(int page){
        if(question_id!=null&&!question_id.isEmpty()){
            Map<String,Object> map = new HashMap<>();
            map.put("page",page);
            map.put("limit",10);
            map.put("question_id",question_id);
            InteratorFactory.create(UserInteractor.class).getAnswerListOfMsgQ(map,new HttpResponseListener(this){
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // Only a PigMsgAnsData result is processed.
                    if (o instanceof PigMsgAnsData){
                        PigMsgAnsData msgQuestionData = (PigMsgAnsData) o;
                        List<PigMsgAnsData.AnswerBean> feiGeBeans = msgQuestionData.getList();
                        // An empty page finishes any refresh or load-more in progress and returns.
                        // An empty load-more page keeps the current count text.
                        if(feiGeBeans == null || feiGeBeans.size()==0) {
                            if (smart.getState() == RefreshState.Loading) {
                                smart.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            if (smart.getState() == RefreshState.Refreshing) {
                                smart.finishRefresh();
                            }
                            tvSum.setText("暂无任何评论");
                            return;
                        }
                        // Set on every non-empty page from the response's total count, not from
                        // the number of items in this page.
                        tvSum.setText(msgQuestionData.getCount()+"人发表了评论");
                        // Refresh replaces the whole list. A short page, for example 4 answers
                        // against the limit of 10, also marks no more data after a 100 ms delay,
                        // so load-more stops.
                        if (smart.getState() == RefreshState.Refreshing) {
                            smart.finishRefresh();
                            mFeiGeAdapter.setNewData(feiGeBeans);
                            if (feiGeBeans == null||feiGeBeans.size()<10) {
                                smart.postDelayed(()->smart.finishRefreshWithNoMoreData(), 100 );
                            }
                        } else if (smart.getState() == RefreshState.Loading) {
                            if(feiGeBeans == null||feiGeBeans.size()<10){
                                smart.postDelayed(()->smart.finishLoadMoreWithNoMoreData(), 100);
                            }else {
                                smart.finishLoadMore();
                            }
                            mFeiGeAdapter.addData(feiGeBeans);
                        } else {
                            if (feiGeBeans != null) {
                                mFeiGeAdapter.setNewData(feiGeBeans);
                            }
                            if (feiGeBeans == null||feiGeBeans.size()<10) {
                                smart.postDelayed(()->smart.setNoMoreData(true), 100);
                            }
                        }
                    }
                }

                @Override
                public void onFail(String state, String msg) {
                    super.onFail(state, msg);
                    // A failed load-more asks for the same page next time; either gesture is
                    // finished.
                    if (smart.getState() == RefreshState.Loading) {
                        FeiGeDetailsActivity.this.page--;
                        smart.finishLoadMore();
                    } else if (smart.getState() == RefreshState.Refreshing) {
                        smart.finishRefresh();
                    }
                }
            });
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment, so page holds the number actually requested. With page at 1, the first
        // load-more asks for page 2.
        getQuestionList(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the cursor before loading, so the next load-more after a refresh asks for page 2.
        page=1;
        getQuestionList(1);
    }
}
