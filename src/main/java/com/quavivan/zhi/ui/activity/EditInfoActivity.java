/*
 * Generic text editor for one profile field. The caller passes a title, initial text, whether to
 * use the multi-line field, and a maximum length. Saving returns the trimmed text in the result
 * intent, using the title string itself as the extra key. The overloads of start default isMore to
 * false and the limit to Integer.MAX_VALUE. Saving the "个人简介" title first requires at least 20
 * characters.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.StringUtils;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.ToastUtils;

/**
 * 个人中心编辑信息
 */

public class EditInfoActivity extends BaseActivity {

	private static final String TAG = "编辑个人信息";

	private static final String EXTRA_TITLE   = "extra_title";
	private static final String EXTRA_CONTENT = "extra_content";
	private static final String EXTRA_MORE = "extra_more";
	private static final String EXTRA_LIMIT_LENGTH = "extra_limit_length";

	/**
	 * Delegates to the full overload with single-line mode and no practical length limit.
	 */
	public static void start(Context context, String title, String content) {
		start(context, title, content, false, Integer.MAX_VALUE);
	}

	public static void start(Context context, String title, String content, int contentMaxLength) {
		start(context, title, content, false, contentMaxLength);
	}

	public static void start(Context context, String title, String content, boolean isMore) {
		start(context, title, content, isMore, Integer.MAX_VALUE);
	}

	public static void start(Context context, String title, String content, boolean isMore, int contentMaxLength) {
		Intent intent = new Intent(context, EditInfoActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_CONTENT, content);
		intent.putExtra(EXTRA_MORE, isMore);
		intent.putExtra(EXTRA_LIMIT_LENGTH, contentMaxLength);

		// Only an Activity context starts the screen, with request code 1110. Any other context
		// silently starts nothing.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 1110);
		}
	}


	@BindView(R.id.edit_info)
	EditText mEdtInfo;
	@BindView(R.id.edit_info_more)
	EditText mEdtInfoMore;

	private String mTitle;
	private String mContent;
	private boolean mIsMore;
	private int mContentMaxLength;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_edit_info;
	}

	@Override
	public void initIntent(Intent intent) {
		super.initIntent(intent);
		mTitle = StringUtils.nullStrToEmpty(intent.getStringExtra(EXTRA_TITLE));
		mContent = StringUtils.nullStrToEmpty(intent.getStringExtra(EXTRA_CONTENT));
		mIsMore = intent.getBooleanExtra(EXTRA_MORE, false);
		// The default matches the overloads, so a missing extra means effectively unlimited
		// length.
		mContentMaxLength = intent.getIntExtra(EXTRA_LIMIT_LENGTH, Integer.MAX_VALUE);
	}

	@Override
	protected void initTop() {
		setTitle(mTitle);
		enableRight("保存", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//如果是个人简介点击保存时验证是否大于规定字数，如果不大于则提示用户，如果大于则直接返回数据
				if (mTitle.equals("个人简介")) {
					// The minimum is measured on the trimmed multi-line field. For example, 19
					// characters shows the toast and keeps the screen open, while 20 returns the
					// result.
					String simpleIntroduction = mEdtInfoMore.getText().toString().trim();
					if (simpleIntroduction.length()<20){
						ToastUtils.showMsg("个人简介最少20字");
					}else{
						Intent intent = new Intent();
						// The caller must read the extra with the same title string. The value
						// comes from whichever field mIsMore selects.
						intent.putExtra(mTitle, mIsMore?getEditInfoMore():getEditInfo());
						setResult(RESULT_OK, intent);
						finish();
					}
				} else {
					Intent intent = new Intent();
					intent.putExtra(mTitle, mIsMore?getEditInfoMore():getEditInfo());
					setResult(RESULT_OK, intent);
					finish();
				}

			}
		});
	}

	@Override
	protected BasePresenter initPresenter() {
		return null;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Only one of the two fields is visible, chosen by mIsMore. Its hint is "请输入" followed by
		// the title.
		if (mIsMore) {
			mEdtInfo.setVisibility(View.GONE);
			mEdtInfoMore.setVisibility(View.VISIBLE);
			mEdtInfoMore.setHint("请输入" + mTitle);
			mEdtInfoMore.setText(mContent);
		} else {
			mEdtInfo.setVisibility(View.VISIBLE);
			mEdtInfoMore.setVisibility(View.GONE);
			mEdtInfo.setHint("请输入" + mTitle);
			mEdtInfo.setText(mContent);
		}
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initData() {
		// The length filter is applied only to the single-line field. With a limit of 10, typing
		// stops at 10 characters.
		mEdtInfo.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mContentMaxLength)});
	}

	private String getEditInfo() {
		return mEdtInfo.getText().toString().trim();
	}

	private String getEditInfoMore() {
		return mEdtInfoMore.getText().toString().trim();
	}

	/**
	 * 监听点击返回 键
	 */
	@Override
	public void onBackPressed() {
		// Finishing without setResult leaves the caller with RESULT_CANCELED.
		finish();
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
