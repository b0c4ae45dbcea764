/*
 * Shows a login screen with a phone label, an agreement line, a checkbox drawn as an image, a
 * login button and other login options. ButterKnife sends clicks from five ids to onViewClick.
 * There, the isChecked state controls both the login button and the icon login, and tapping the
 * agreement text opens a web page through WebActivity. onKeyDown changes the back key: one press
 * only warns, and a second press within two seconds asks ScreenManager to pop all activities.
 */
package com.quavivan.zhi.ui.activity.onkeylogin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.ScreenManager;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.WebActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.SpannerTvUtils;

/**
 * @describe 一键登录
 */
public class OneKeyLoginActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvMyPhone;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_agree_login)
    TextView tvAgreeLogin;
    @BindView(R.id.cb_login_protocol)
    ImageView mCbProtocol;


    /**
     * True means the agreement is not accepted; the box starts unselected, and each tap on the box
     * flips the value.
     */
    boolean isChecked = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Six colored pieces: grey for the joining words and blue for the three document titles,
        // shown in tvAgreeLogin.
        SpannerTvUtils.create()
                .addSsbColor("已阅读并同意 ", 0xFF999999)
                .addSsbColor("用户协议", 0xFF3B6DBB)
                .addSsbColor(" 和 ", 0xFF999999)
                .addSsbColor("隐私政策 ", 0xFF3B6DBB)
                .addSsbColor("以及 ", 0xFF999999)
                .addSsbColor("中国移动服务条款 ", 0xFF3B6DBB)
                .showIn(tvAgreeLogin);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    /**
     * Largest gap in milliseconds between two back presses that still counts as a confirmed exit.
     */
    private static final long INTERVAL = 2000;
    /**
     * Time of the last warned back press; because it starts at 0, the first press always warns,
     * since the current time is far beyond 2000.
     */
    private long exitTime = 0;
    private static final int CHANNEL_INDEX = 1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of back is handled here; returning true consumes it, so the default
        // back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 with exitTime 0 gives 10000 > 2000, so it warns and stores
            // 10000. A press at 11500 gives 1500, so it exits. A press at 12500 instead gives
            // 2500, so it warns again.
            if (System.currentTimeMillis() - exitTime > INTERVAL) {
                exitTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            } else {
                ScreenManager.getInstance().popAllActivity();
            }
            return true;
        }
        // Every other key, and the up action of back, keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_other_login, R.id.tv_agree_login, R.id.cb_login_protocol, R.id.btn_login, R.id.iv_wx_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login_protocol:
                // From not-accepted (true), show the selected image, clear the flag and enable the
                // button; otherwise undo all three.
                if (isChecked) {
                    mCbProtocol.setImageResource(R.mipmap.checkbox_selected);
                    isChecked = false;
                    btnLogin.setEnabled(true);
                } else {
                    mCbProtocol.setImageResource(R.mipmap.checkbox_unselected);
                    isChecked = true;
                    btnLogin.setEnabled(false);
                }
                break;
            case R.id.btn_login:
                if (isChecked) {
                    showMessage("请仔细阅读并同意示例用户服务协议与隐私协议");
                    return;
                }
                break;
            case R.id.iv_wx_login:
                // The icon login uses the same guard as the login button: while the flag is true
                // it only shows the prompt.
                if (isChecked) {
                    showMessage("请仔细阅读并同意示例用户服务协议与隐私协议");
                    return;
                }
                break;
            case R.id.tv_agree_login:
                // Opens the agreement page in WebActivity with a title; isChecked is left
                // unchanged.
                WebActivity.start(mContext, "示例用户服务协议", "http://api.demo-app.example/xieyi/xieyi.html");
                break;
            default:
                break;
        }
    }
}
