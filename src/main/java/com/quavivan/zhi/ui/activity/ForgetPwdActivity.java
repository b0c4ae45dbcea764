/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password
 * entered twice. Text watchers set up in initView show or hide the clear icon and the two
 * password-visibility icons as the fields fill or empty. Every tap arrives in onViewClick. The
 * send-code tap starts a 60-second lock on the send button and requests a code. The submit tap
 * runs checkInput and, only if it passes, calls the reset endpoint. The countdown timer is shared
 * state between the send-code path and onDestroy, which cancels it.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.StatusBarUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.PasswordLoginActivity;
import com.quavivan.zhi.util.EditTextInputUtils;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Objects;

public class ForgetPwdActivity extends BaseActivity {
    private static final String TAG = "忘记密码";
    @BindView(R.id.edit_phone)
    EditText mEdtPhone;
    @BindView(R.id.edit_sms_code)
    EditText mEdtCode;
    @BindView(R.id.edit_pwd)
    EditText mEdtPwd;
    @BindView(R.id.edit_again_pwd)
    EditText mEdtAgainPwd;
    @BindView(R.id.tv_sms_code)
    TextView mTvSendCode;
    @BindView(R.id.pwd_new_visible)
    ImageView ivPwdVisible;
    @BindView(R.id.pwd_again_visible)
    ImageView ivPwdAgainVisible;
    @BindView(R.id.cb_login_protocol)
    ImageView mCbProtocol;
    @BindView(R.id.iv_clear)
    ImageView ivClearInput;

    /**
     * True while the new-password field shows plain text. The eye icon flips it, and emptying the
     * field forces it back to false.
     */
    private boolean pwdShow;
    private boolean pwdAgainShow;
    /**
     * Created on the first send-code tap and reused on every later one.
     */
    MyCountDownTimer mCountDownTimer;
    /**
     * Inverted flag: true means the agreement box is not ticked. It starts true, so checkInput
     * rejects submission until the user taps the box once.
     */
    boolean isChecked  = true; //协议   true 代表未选中


    /**
     * Launches this screen from any Context with an explicit intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }
    @Override
    protected void initStatusBar() {
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.expandStatusBar(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the phone field has text. Tapping it
                // empties the field, which re-runs this watcher and hides the icon again.
                if (s.length() > 0){
                    ivClearInput.setVisibility(View.VISIBLE);
                }else {
                    ivClearInput.setVisibility(View.GONE);
                }
            }
        });
        //密码输入框可见密码图标监听
        mEdtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The eye icon is shown only while there is text to reveal.
                if (s.length() > 0){
                    ivPwdVisible.setVisibility(View.VISIBLE);
                }else {
                    // Emptying the field resets pwdShow and reapplies hidden mode with true.
                    // Without this, a field that was left visible would keep pwdShow true, so the
                    // next tap would hide a field the user sees as new.
                    pwdShow = false;
                    ivPwdVisible.setVisibility(View.GONE);
                    EditTextInputUtils.setHidePassword((Activity) mContext,mEdtPwd,ivPwdVisible,true);
                }
            }
        });

        mEdtAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0){
                    ivPwdAgainVisible.setVisibility(View.VISIBLE);
                }else {
                    // Same reset for the confirm field, keeping pwdAgainShow in step with its
                    // display mode.
                    pwdAgainShow = false;
                    ivPwdAgainVisible.setVisibility(View.GONE);
                    EditTextInputUtils.setHidePassword((Activity) mContext,mEdtAgainPwd,ivPwdAgainVisible,true);
                }
            }
        });

    }

    /**
     * Checks run in a fixed order: phone, code, password, confirmation, match, agreement. Only the
     * first failure is shown, and the method returns false there. Every value is trimmed, so a
     * spaces-only entry counts as empty, and "abc " matches " abc".
     */
    private boolean checkInput() {
        String phone = getPhone();
        String pwd = getPwd();
        String againPwd = mEdtAgainPwd.getText().toString().trim();
        String smsCode = getSmsCode();

        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showMessage("请输入短信验证码");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            showMessage("请输入密码");
            return false;
        }
        if (TextUtils.isEmpty(againPwd)) {
            showMessage("请输入确认密码");
            return false;
        }
        // Compares the trimmed texts, so padding alone never causes a mismatch.
        if (!pwd.equals(againPwd)) {
            showMessage("两次密码不一致");
            return false;
        }
        // The agreement check comes last, so a user with empty fields sees the field message
        // before the agreement one.
        if(isChecked){
            showMessage("请仔细阅读并同意有枝用户服务协议与隐私协议");
            return false;
        }
        return true;
    }

    public String getPhone() {
        return mEdtPhone.getText().toString().trim();
    }

    public String getPwd() {
        return mEdtPwd.getText().toString().trim();
    }

    public String getSmsCode() {
        return mEdtCode.getText().toString().trim();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Single handler for all nine clickable views, dispatched by view id. The binding class
     * attaches it to each view.
     */
    @OnClick({R.id.tv_sms_code, R.id.pwd_new_visible, R.id.pwd_again_visible, R.id.iv_clear,
            R.id.iv_forget_pwd_back, R.id.btn_forget_pwd_submit, R.id.cb_login_protocol,
            R.id.tv_link1, R.id.tv_link2
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_forget_pwd_back:
                finish();
                break;
            //重置密码按钮
            case R.id.btn_forget_pwd_submit:
                // The reset request is sent only when every check in checkInput has passed.
                if (checkInput()) {
                    requestResetPwd();
                }
                break;
            // Each tap flips isChecked and swaps the checkbox image to match. Because the flag is
            // inverted, selected image means isChecked is false.
            case R.id.cb_login_protocol:
                //协议选择
                if(isChecked){
                    isChecked = false;
                    mCbProtocol.setImageResource(R.mipmap.checkbox_selected);
                }else{
                    isChecked = true;
                    mCbProtocol.setImageResource(R.mipmap.checkbox_unselected);
                }
                break;
            //清除输入框
            case R.id.iv_clear:
                if (Objects.requireNonNull(mEdtPhone.getText()).toString().length() > 0){
                    mEdtPhone.getText().clear();
                }
                break;
            //显示隐藏密码
            case R.id.pwd_new_visible:
                // Flips pwdShow and passes its negation to setHidePassword, so true hides and
                // false reveals. The cursor is then moved to the end so further typing appends
                // after the existing text.
                if (pwdShow) {
                    pwdShow = false;
                    EditTextInputUtils.setHidePassword((Activity) mContext,mEdtPwd,ivPwdVisible,true);
                }else {
                    pwdShow = true;
                    EditTextInputUtils.setHidePassword((Activity) mContext,mEdtPwd,ivPwdVisible,false);
                }
                //设置焦点在最尾端
                mEdtPwd.setSelection(mEdtPwd.getText().toString().length());
                break;
            //显示隐藏密码
            case R.id.pwd_again_visible:
                // Same visibility toggle for the confirm field, tracked separately by
                // pwdAgainShow.
                if (pwdAgainShow) {
                    pwdAgainShow = false;
                    EditTextInputUtils.setHidePassword((Activity) mContext,mEdtAgainPwd,ivPwdAgainVisible,true);
                }else {
                    pwdAgainShow = true;
                    EditTextInputUtils.setHidePassword((Activity) mContext,mEdtAgainPwd,ivPwdAgainVisible,false);
                }
                //设置焦点在最尾端
                mEdtAgainPwd.setSelection(mEdtAgainPwd.getText().toString().length());
                break;
            // 发送验证码
            case R.id.tv_sms_code:
                //手机号为空，不走点击事件
                if (TextUtils.isEmpty(getPhone())) {
                    showMessage("请输入手机号");
                    return;
                }
                // The countdown starts before the request is sent, so the button locks right away
                // whatever the request's outcome.
                startCountDownTimer();
                requestSmsCode();
                break;

            // The two link cases open an in-app web page with a fixed title and address.
            case R.id.tv_link1:
                //用户协议
                WebActivity.start(mContext, "有枝用户服务协议", "http://api.site.example/xieyi/xieyi.html");
                break;
            case R.id.tv_link2: // 隐私政策
                WebActivity.start(mContext, "隐私政策", "http://api.site.example/xieyi/yinsi.html");
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {
        UserInteractor interactor = InteratorFactory.create(UserInteractor.class);
        // Asks for a code for the typed phone, tagged with the "reset" purpose. Only success is
        // handled here: it shows a confirmation message.
        interactor.getSmsCode(getPhone(), "reset", new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                showMessage("验证码发送成功");
            }

        });

    }

    /**
     * 重置密码
     */
    private void requestResetPwd() {
        UserInteractor interactor = InteratorFactory.create(UserInteractor.class);
        // Sends the trimmed phone, password and code. On success it opens the login screen and
        // finishes, so back does not return to this form.
        interactor.resetPwd(getPhone(), getPwd(),getSmsCode(), new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                showMessage("密码已重置,请重新登录");
                //重置成功后，跳转登录
                PasswordLoginActivity.start(mContext);
                finish();
            }
        });
    }

    /**
     * 倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {

        private MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Keeps the send button unclickable while ticking. The label is whole seconds left,
            // rounded down: l = 59500 gives 59500 / 1000 = 59, shown as "59s".
            mTvSendCode.setClickable(false);
            mTvSendCode.setText((l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the button clickable again, so a new code can be
            // requested.
            mTvSendCode.setText("重新获取");
            mTvSendCode.setClickable(true);
        }
    }

    /**
     * Uses a 60000 ms span with 1000 ms ticks. Calling start on the reused instance restarts the
     * full 60 seconds.
     */
    private void startCountDownTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new MyCountDownTimer(60000, 1000);
        }
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its callbacks stop touching this screen's views once it is
        // destroyed.
        stopCountDownTimer();
    }

    private void stopCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter; requests go straight through UserInteractor.
        return null;
    }


    @Override
    protected void initData() {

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
