/*
 * Shows one question together with its answers. The caller passes a QuestionBean through start,
 * initIntent reads it back, initView sets up the list and two tap targets, and initData requests
 * the answer details while filling the header from the bean straight away. On success the list
 * gets a first row built from the question bean, followed by the returned answers. The same
 * response fills the shared pigMsgBean, which the question header and the answer button both send
 * as JSON to the pigeon message screens. initData and the tap handlers use questionBean without a
 * null check, so the extra must be present.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.google.gson.Gson;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AnswerDetailsBean;
import com.quavivan.zhi.entity.AnswerDetailsList;
import com.quavivan.zhi.entity.PigMsgData;
import com.quavivan.zhi.entity.QuestionBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.AnswerPigeonMsgActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgDetailActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.QuestionAnswerAdapter;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 问答详情
 */
public class QuestAswerDetailsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.btn_answer)
    Button btnAnswer;
    @BindView(R.id.question_layout)
    LinearLayout layoutQuestion;
    private QuestionAnswerAdapter mAdapter;

    private QuestionBean questionBean;

    private PigMsgData.PigMsgBean pigMsgBean;

    /**
     * Stores the bean as a Serializable extra under "questionBean"; initIntent reads the same key,
     * so the two must change together.
     */
    public static void start(final Context mContext, QuestionBean questionBean) {
        final Intent intent = new Intent(mContext, QuestAswerDetailsActivity.class);
        intent.putExtra("questionBean", questionBean);
        mContext.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Null if the activity was started without the extra, and every later use dereferences it.
        questionBean = (QuestionBean) intent.getSerializableExtra("questionBean");
    }

    private void setRight() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quest_aswer_details;
    }

    @Override
    protected void initTop() {
        setTitle("问答详情");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list shows rows that arrive in a single setNewData call, and it does not take part
        // in nested scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new QuestionAnswerAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bianhao carried by the question bean, so this works before any response
                // arrives.
                OtherUserPageNewActivity.start(mContext,questionBean.getBianhao());
            }
        });

        layoutQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gson serializes pigMsgBean at tap time, so a tap after a successful response
                // carries the filled fields.
                PigeonMsgDetailActivity.start(mContext, new Gson().toJson(pigMsgBean));
            }
        });
    }

    @Override
    protected void initData() {
        // This instance (the question) is created before the request so that onSuccess, the
        // question header and the answer button share it. Until a successful response fills it,
        // they send this empty bean.
        pigMsgBean = new PigMsgData.PigMsgBean();
        // Both the question_id and the id of the bean are sent, and the third argument is passed
        // as 0.
        InteratorFactory.create(UserInteractor.class).getQuestionAnswerDetails(questionBean.getQuestion_id(), questionBean.getId(),0 ,new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                // The base listener's handling runs first, before the list is filled.
                super.onSuccess(obj);
                // The cast assumes this request delivers an AnswerDetailsList.
                AnswerDetailsList answerDetailsList = (AnswerDetailsList) obj;
                // A null list leaves both the adapter and pigMsgBean untouched.
                if (answerDetailsList.getList() != null) {
                    List<AnswerDetailsBean> beanList = new ArrayList<>();
                    AnswerDetailsBean answerDetailsBean = new AnswerDetailsBean();

                    // pigMsgBean takes its id from question_id, not from the bean's own id.
                    pigMsgBean.setBianhao(questionBean.getBianhao());
                    pigMsgBean.setCreated(questionBean.getCreated());
                    pigMsgBean.setId(questionBean.getQuestion_id());
                    pigMsgBean.setContent(questionBean.getQuestioncontent());

                    // Builds the leading row from the question bean itself, using its content
                    // field as the row text.
                    answerDetailsBean.setExt(questionBean.getExt());
                    answerDetailsBean.setBianhao(questionBean.getBianhao());
                    answerDetailsBean.setCreated(questionBean.getCreated());
                    answerDetailsBean.setText(questionBean.getContent());

                    // Inserting at index 0 keeps this row first; with 3 returned answers the
                    // adapter receives 4 rows, and the question's entry is at position 0.
                    beanList.add(0,answerDetailsBean);
                    beanList.addAll(answerDetailsList.getList());
                    // setNewData replaces whatever the adapter held before.
                    mAdapter.setNewData(beanList);
                }
            }
        });


        // These header fields come straight from the bean. They are set right after the request is
        // issued, so they show without waiting for the response.
        tvTime.setText(questionBean.getCreated());
        tvQuestion.setText(questionBean.getQuestioncontent());
        // The avatar loads only when both ext and its user exist; otherwise head_img keeps
        // whatever the layout gives it.
        if (questionBean.getExt()!=null && questionBean.getExt().getUser() != null) {
            GlideUtils.loadHeadImg(mContext, questionBean.getExt().getUser().getNick_img(), head_img);
        }

        btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the header tap, this serializes pigMsgBean when clicked and hands it to the
                // answer screen.
                AnswerPigeonMsgActivity.start(mContext, new Gson().toJson(pigMsgBean));
            }
        });
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter; requests go straight through InteratorFactory.
        return null;
    }


}
