/*
 * Shows the questions the user has set in a list and lets them add one. initData loads the list
 * through the shared interactor and replaces the adapter's data. addQuestion posts the typed text,
 * then clears the field and calls initData again so the new question shows up. initView must run
 * before initData or addQuestion, since both use the adapter and the field it assigns.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RandQuestionList;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.ThreeViewsAdapter;
import com.quavivan.zhi.util.InteratorFactory;

/**
 * 我的三观: the questions the user has set (chat/v2/question/list), which someone who wants to
 * chat must answer first, and a field to add one (chat/v2/add-question).
 */
public class MyThreeViewsActivity extends BaseActivity {

    private ThreeViewsAdapter mAdapter;
    private EditText etQuestion;
    /**
     * One interactor is made with the activity and serves both the list request and the add
     * request.
     */
    private final UserInteractor mInteractor = InteratorFactory.create(UserInteractor.class);

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyThreeViewsActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_three_views;
    }

    @Override
    protected void initTop() {
        setTitle("我的三观");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etQuestion = findViewById(R.id.et_question);
        RecyclerView rvQuestion = findViewById(R.id.rv_question);
        mAdapter = new ThreeViewsAdapter(mContext);
        rvQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        rvQuestion.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_add).setOnClickListener(v -> addQuestion());
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The second argument is the list's limit.
        mInteractor.getQuestionList(1, 20, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Any other payload leaves the list as it was.
                if (data instanceof RandQuestionList) {
                    // setNewData replaces the whole list rather than appending, so a reload after
                    // adding shows each question once.
                    mAdapter.setNewData(((RandQuestionList) data).getList());
                }
            }
        });
    }

    private void addQuestion() {
        // The text is trimmed, so text made only of spaces counts as empty and sends no request.
        String question = etQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(question)) {
            showMessage("请输入问题");
            return;
        }
        mInteractor.saveRandQuestion(question, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showMessage("添加成功");
                etQuestion.setText("");
                // Reloads the list from the server instead of inserting locally, so the new
                // question shows up in the server's order.
                initData();
            }
        });
    }
}
