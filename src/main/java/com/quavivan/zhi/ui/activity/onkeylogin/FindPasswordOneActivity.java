/*
 * Shows a screen with a back arrow, an agreement checkbox drawn as an image, an agreement line and
 * a button that depends on the checkbox. ButterKnife binds three views and sends clicks from three
 * ids to onViewClick, which keeps the checkbox state in isChecked and switches on the clicked
 * view's id.
 */
package com.quavivan.zhi.ui.activity.onkeylogin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.SpannerTvUtils;

/**
 * @describe 找回密码第一步
 */
public class FindPasswordOneActivity extends BaseActivity {
    @BindView(R.id.cb_login_protocol)
    ImageView mCbProtocol;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_agree_login)
    TextView tvAgreeLogin;

    /**
     * True means the agreement is not accepted: the box starts unselected, and each tap on the box
     * flips the value.
     */
    boolean isChecked = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_password_one;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }


    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Builds the agreement line from four colored pieces, grey for the joining words and blue
        // for the two document titles, and shows it in tvAgreeLogin.
        SpannerTvUtils.create()
                .addSsbColor("已阅读并同意 ", 0xFF999999)
                .addSsbColor("用户协议", 0xFF3B6DBB)
                .addSsbColor(" 和 ", 0xFF999999)
                .addSsbColor("隐私政策 ", 0xFF3B6DBB)
                .showIn(tvAgreeLogin);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.iv_back, R.id.cb_login_protocol, R.id.btn_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_login_protocol:
                // From the not-accepted state (true), show the selected image, clear the flag and
                // enable the button; from the accepted state, undo all three.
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
                // While the flag is still true, for example before the box was ever tapped, the
                // click only shows the prompt and returns.
                if (isChecked) {
                    showMessage("请仔细阅读并同意示例用户服务协议与隐私协议");
                    return;
                }
                break;
            default:
                break;
        }
    }
}
