/*
 * Account security screen: it shows the logged-in user's ID and phone from App's user entity,
 * opens the password change screen, and shows a cancel-account dialog. The dialog is built once in
 * initView and shown again on each click.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.CancelAccountDialog;

public class SecurityActivity extends BaseActivity {
	private static final String TAG = "账号安全";

	@BindView(R.id.tv_user_id)
	TextView idTV;

	@BindView(R.id.tv_user_phone)
	TextView phoneTV;

	private CancelAccountDialog dialog;

	public static void start(Context context) {
		context.startActivity(new Intent(context, SecurityActivity.class));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_security;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initTop() {
		setTitle("账号安全");
	}

	@Override
	protected void initView(final Bundle savedInstanceState) {
		// With no user loaded, both text views keep the text from the layout.
		if (App.getInstance().getUserEntity().getUser() != null) {
			// The user is fetched again for each text; both lines read the same App user entity.
			idTV.setText("有枝ID: " + App.getInstance().getUserEntity().getUser().getBianhao());
			phoneTV.setText("注册手机号: " + App.getInstance().getUserEntity().getUser().getPhone());
		}

		// Created before any click can arrive; the cancel-account branch of onViewClick relies on
		// this being non-null.
		dialog = new CancelAccountDialog(mContext);
	}

	@OnClick({R.id.btn_modify_pwd, R.id.btn_cancel_account})
	public void onViewClick(View view) {
		// Branches on the view id, covering both ids listed in the @OnClick annotation.
		if (view.getId() == R.id.btn_modify_pwd) {
			ModifyPwdActivity.start(mContext);
		} else if (view.getId() == R.id.btn_cancel_account) {
			dialog.show();
		}
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected BasePresenter initPresenter() {
		return null;
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}
}
