/*
 * Settings menu: each row opens another screen, the help center row opens an external web page
 * through an ACTION_VIEW intent, and logout, after a confirm dialog, clears local user state,
 * signs out of the IM service and returns to password login. onViewClick switches on the view id
 * over the eight ids in its @OnClick list. initView sets uiShow and creates the loading dialog,
 * and onDestroy clears uiShow.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.dialog.LoadingDialog;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.ScreenManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.PasswordLoginActivity;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.SharedPreferencesUtil;
import com.quavivan.zhi.util.TimeUtils;

import java.lang.ref.SoftReference;

public class SettingActivity extends BaseActivity {
	private static final String TAG = "设置";
	
	public LoadingDialog mLoadingDialog;
	
	private boolean uiShow = false;

	private UserInteractor mUserInteractor = InteratorFactory
			.create(UserInteractor.class);

	public static void start(Context context) {
		context.startActivity(new Intent(context, SettingActivity.class));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initData() {

	}


	@Override
	protected void initTop() {
		setTitle("设置");
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		this.uiShow = true;
		
		mLoadingDialog = new LoadingDialog(mContext);

	}

	/**
	 * Every id listed here has a case below; a listed id without a case would be ignored silently.
	 */
	@OnClick({R.id.tv_setting_mine_about,R.id.tv_screen,R.id.ll_mine_violation,R.id.tv_help_center,R.id.tv_three,R.id.tv_setting_security,R.id.btn_setting_logout,R.id.tv_setting_state})
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.tv_setting_mine_about:// 点击关于
				AboutUsActivity.start(mContext);
				break;
			case R.id.tv_screen:
				UserInfoEditDemandActivity.start(mContext);
				break;
			case R.id.ll_mine_violation:
				ViolationActivity.start(mContext);
				break;
			case R.id.tv_help_center:// 帮助中心
				// An implicit view intent, so the system picks whichever installed app handles the
				// web address.
				Intent VIEWlonginIntent = new Intent(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse("https://support.qq.com/product/114284");
				VIEWlonginIntent.setData(content_url);
				startActivity(VIEWlonginIntent);
				break;
			case R.id.tv_three:
				MyThreeViewsActivity.start(mContext);
				break;
			case R.id.tv_setting_security: //账号安全
				SecurityActivity.start(mContext);
				break;

			case R.id.btn_setting_logout:// 点击退出登录
				// logout runs only from the dialog's button callback; dismissing the dialog leaves
				// the session as it was.
				MaterialDialogUtils.show(mContext, "是否退出？", (dialog, which) -> logout());
				break;
			case R.id.tv_setting_state:
				StateSettingActivity.start(mContext);
				break;
		}

	}

	/**
	 * Local state and stored preferences are cleared first, then the IM logout starts
	 * asynchronously; the screen change below does not wait for its result.
	 */
	private void logout() {

		//清除用户
		App.getInstance().logout();
		SharedPreferencesUtil.removeAll();
		V2TIMManager.getInstance().logout(new V2TIMCallback() {
			@Override
			public void onSuccess() {
				// Only a successful IM logout tears down the cached conversations; errors are
				// ignored, since local state is already cleared.
				ConversationManagerKit.getInstance().destroyConversation();
			}

			@Override
			public void onError(int i, String s) {
			}
		});
		// MainActivity is removed through ScreenManager, then login is started and this screen
		// finishes, so Back does not return into the logged-out app.
		ScreenManager.getInstance().popActivity(MainActivity.class);
		PasswordLoginActivity.start(mContext);
		finish();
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

	// -------- dp px转换

	private int dp2Pix(Context context, float dp) {
		float density;
		try {
			density = context.getResources().getDisplayMetrics().density;
			// Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75
			// gives 27.5 + 0.5 = 28.0, which becomes 28.
			return (int) (dp * density + 0.5F);
		} catch (Exception e) {
			// If the display metrics cannot be read, the dp value is returned unscaled and
			// truncated.
			return (int) dp;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.uiShow = false;
		
	}

	private void loginSuccess() {
		// The late-night message is chosen when TimeUtils.isCurrentInTimeScope returns true for
		// these bounds; otherwise the plain login message is shown.
		boolean isTime = TimeUtils.isCurrentInTimeScope(1,0,6,0);
		if(isTime){
			showMessage("夜深了，请注意休息\n每个失眠的夜晚，小枝都会默默陪着你，好好爱自己，加油！");
		}else {
			showMessage("登录成功");
		}
	}

	public interface OnSignInCallBack {

		void onSignInSuccess();

	}

	/**
	 * Static and soft, so the callback may be cleared by the garbage collector under memory
	 * pressure.
	 */
	private static SoftReference<OnSignInCallBack> signInCallBackReference;
}
