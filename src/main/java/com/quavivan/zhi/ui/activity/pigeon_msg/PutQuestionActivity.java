/*
 * Lets the user submit a question with required content and an optional title. Tapping save posts
 * it through UserInteractor and closes the screen after a successful reply, while the back button
 * closes it without sending.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

public class PutQuestionActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_put_question;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * No presenter is used; the only request goes straight through the interactor in addQuestion.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Both clickable views go through one handler and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_save})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                addQuestion();
                break;

        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PutQuestionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both fields are trimmed first, so input made only of spaces counts as empty.
     */
    private void addQuestion() {
        String title = etTitle.getText().toString().trim();
        String con = etContent.getText().toString().trim();
        // Empty content stops the request with a toast; nothing is sent.
        if (con.isEmpty()) {
            ToastUtil.show(mContext, "请输入问题内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("con", con);

        // The title key is left out entirely when the title is blank, so the request map carries
        // only "con" in that case.
        if (!title.isEmpty()) {
            map.put("title", title);
        }

        InteratorFactory.create(UserInteractor.class).postPigMsgToSomeBody(map, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The screen closes only when the success payload is a String; any other payload
                // type leaves it open with no toast.
                if (data instanceof String) {
                    ToastUtil.show(mContext, "投递成功");
                    finish();
                }
            }
        });
    }
}
