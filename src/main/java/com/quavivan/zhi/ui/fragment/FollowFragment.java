/*
 * A question-and-answer feed with a header of three featured questions. initView inflates the
 * header, looks up its three text views and adds the header to the adapter. initData sends two
 * independent requests: getHostQuestion fills the header, and getQuestionAnswer loads the current
 * page, which getPageEntities turns into list items. askQuestion and answer both open
 * PigeonMsgActivity, while tapping a row or a header question opens FeiGeDetailsActivity with 1 as
 * its last argument.
 */
package com.quavivan.zhi.ui.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.ui.BasePageAnswerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HotQuestionList;
import com.quavivan.zhi.entity.QuestionBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.pigeon_msg.FeiGeDetailsActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgActivity;
import com.quavivan.zhi.ui.adapter.FollowAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends BasePageAnswerFragment<QuestionBean, BasePresenter> {

    public static FollowFragment newInstance(){
        return  new FollowFragment();
    }
    /**
     * These fields are reassigned in initView from the separately inflated header view, because
     * the header is not part of the fragment's own layout.
     */
    @BindView(R.id.tv_question1)
    TextView tvQuestion1;
    @BindView(R.id.tv_question2)
    TextView tvQuestion2;
    @BindView(R.id.tv_question3)
    TextView tvQuestion3;


    @Override
    public void askQuestion() {
        PigeonMsgActivity.start(mContext);
    }

    @Override
    public void answer() {
        PigeonMsgActivity.start(mContext);
    }

    @Override
    public BaseQuickAdapter<QuestionBean, XBaseViewHolder> getPageAdapter() {
        return new FollowAdapter(mContext);
    }

    @Override
    public List<QuestionBean> getPageEntities(Object result) {
        List<QuestionBean> list = new ArrayList<>();
        // Any result that is not a List, including null, gives an empty list; the cast does not
        // check the element type.
        if (result instanceof List){
            list = (List<QuestionBean>)result;
        }
        return list;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated with no parent, so the adapter's header container decides the layout.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_follow_header, null);
        tvQuestion1 = headerView.findViewById(R.id.tv_question1);
        tvQuestion2 = headerView.findViewById(R.id.tv_question2);
        tvQuestion3 = headerView.findViewById(R.id.tv_question3);
        // mAdapter is used here, which is why super.initView is called first.
        mAdapter.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        InteratorFactory.create(UserInteractor.class).getHostQuestion(new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                Log.e("getHostQuestion", result.toString());

                HotQuestionList list = (HotQuestionList) result;
                // The header needs at least three questions; with only two, the header texts and
                // click listeners stay as they were.
                if (list.getList() != null&&list.getList().size()>2) {
                    tvQuestion1.setText(list.getList().get(0).getContent());
                    tvQuestion2.setText(list.getList().get(1).getContent());
                    tvQuestion3.setText(list.getList().get(2).getContent());
                    // Each listener captures this response's list, so taps use the most recent
                    // successful response.
                    tvQuestion1.setOnClickListener(v -> FeiGeDetailsActivity.start(mContext, list.getList().get(0).getId() + "", list.getList().get(0).getTitle(), list.getList().get(0).getContent(), 1));
                    tvQuestion2.setOnClickListener(v -> FeiGeDetailsActivity.start(mContext, list.getList().get(1).getId() + "", list.getList().get(1).getTitle(), list.getList().get(1).getContent(), 1));
                    tvQuestion3.setOnClickListener(v -> FeiGeDetailsActivity.start(mContext, list.getList().get(2).getId() + "", list.getList().get(2).getTitle(), list.getList().get(2).getContent(), 1));

                }
            }
        });
        // Sent without waiting for the header request, so the two responses can arrive in either
        // order.
        InteratorFactory.create(UserInteractor.class).getQuestionAnswer(mPageIndex, new PageHttpResponseListener(this));

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Passes the row's question_id, title and questioncontent, with the same final argument of
        // 1 used for the header questions.
        FeiGeDetailsActivity.start(mContext, mAdapter.getData().get(position).getQuestion_id(), mAdapter.getData().get(position).getTitle(), mAdapter.getData().get(position).getQuestioncontent(), 1);
    }
}
