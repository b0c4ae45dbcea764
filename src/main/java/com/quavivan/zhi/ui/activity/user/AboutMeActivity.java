package com.quavivan.zhi.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

/**
 * Editor of the profile's "about me" text. It opens with the "content" extra and hands the edited
 * text back as "aboutdesc" with RESULT_OK; the profile hub sends it with its own save.
 */
public class AboutMeActivity extends BaseActivity {

    private EditText etContent;
    private String mContent;

    @Override
    public void initIntent(Intent intent) {
        mContent = intent.getStringExtra("content");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_edit;
    }

    @Override
    protected void initTop() {
        setTitle("关于我");
        enableRight("保存", v -> {
            Intent intent = new Intent();
            intent.putExtra("aboutdesc", etContent.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etContent = findViewById(R.id.et_content);
        etContent.setHint(getHint());
        if (mContent != null) {
            etContent.setText(mContent);
            etContent.setSelection(mContent.length());
        }
    }

    protected String getHint() {
        return "介绍一下你自己，比如性格、爱好、工作和生活";
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
