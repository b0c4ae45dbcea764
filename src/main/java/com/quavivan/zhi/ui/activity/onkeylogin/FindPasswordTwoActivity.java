/*
 * Shows a screen with two password fields, two eye icons and a button, all bound by ButterKnife.
 * This class sets up no text, listeners or presenter for them; everything they show comes from the
 * layout.
 */
package com.quavivan.zhi.ui.activity.onkeylogin;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.widget.ClearEditText;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

/**
 * @describe 找回密码第二步
 */
public class FindPasswordTwoActivity extends BaseActivity {
    @BindView(R.id.et_password1)
    ClearEditText etPassword1;
    @BindView(R.id.et_password2)
    ClearEditText etPassword2;
    @BindView(R.id.iv_see_password1)
    ImageView ivSeePassword1;
    @BindView(R.id.iv_see_password2)
    ImageView ivSeePassword2;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_password_two;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
