/*
 * Collects feedback text and checks it when the submit button is tapped. If the trimmed text is
 * non-blank and at most 120 characters, a success message is shown and the screen closes.
 * Otherwise a prompt names the problem and the screen stays open.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

/**
 * @类描述: 意见反馈界面
 */
public class FeedbackActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @BindView(R.id.edt_feedback)
    EditText editFeedback;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        setTitle("意见反馈");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // finish only runs after checkInput has passed.
        findViewById(R.id.btn_feedback).setOnClickListener(v -> {
            if (checkInput()) {
                showMessage("反馈成功");
                finish();
            }
        });
    }

    private boolean checkInput() {

        // The text is trimmed first, so input made only of spaces counts as empty.
        String s = editFeedback.getText().toString().trim();

        if (TextUtils.isEmpty(s)) {
            showMessage("请输入您的反馈意见");
            return false;
        }

        // Length is counted in Java chars after trimming: 121 characters are rejected and 120
        // pass.
        if (s.length() > 120) {
            showMessage("最多输入120个字");
            return false;
        }
        return true;
    }


}
