/*
 * Signs a user in with a phone number and a password. Taps on the bound views arrive in
 * onViewClick; the login button runs requestLogin, which checks the input and then hands login a
 * map holding the trimmed phone number and an MD5 digest of the password. On success, login stores
 * the token and the user entity and refetches the user info. loginSuccess then calls getSign,
 * which saves the signature, opens MainActivity and pops the screens that ScreenManager tracks.
 * The flag isChecked is shared by the protocol checkbox and requestLogin, and isShow tracks the
 * password's display state across the eye button and the password watcher.
 */
package com.quavivan.zhi.ui.activity.onkeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.MD5Util;
import com.base.lib.util.ScreenManager;
import com.base.lib.widget.ClearEditText;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.widget.keyboard.utils.EmoticonsKeyboardUtils;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.UserSignEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.ForgetPwdActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.WebActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.BindAccountActivity;
import com.quavivan.zhi.util.EditTextInputUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.SpannerTvUtils;
import com.quavivan.zhi.util.TimeUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PasswordLoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_edit_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.pwd_visible)
    ImageView ivPasswordClear;
    @BindView(R.id.cb_login_protocol)
    ImageView mCbProtocol;
    @BindView(R.id.iv_clear)
    ImageView ivClearInput;
    /**
     * Starts true, and while it is true requestLogin refuses to log in and the box shows the
     * unselected image. One tap on the checkbox sets it to false, shows the selected image and
     * enables the login button; a second tap reverses all three.
     */
    boolean isChecked = true;
    /**
     * True while the password is displayed in plain form; it is flipped by the eye button and
     * reset to false when the password field is emptied.
     */
    boolean isShow = false;
    /**
     * Used only for the follow-up user info request; login and getSign each create their own
     * interactor through the same factory.
     */
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);
    private static SoftReference<OnSignInCallBack> signInCallBackReference;

    @Override
    protected void initTop() {
        enableTop(false);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PasswordLoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context, such as the
        // application context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @OnClick({R.id.btn_login,R.id.tv_forget_password,R.id.iv_edit_phone_clear,R.id.pwd_visible,R.id.cb_login_protocol,R.id.iv_clear,R.id.iv_back,R.id.tv_link1,R.id.tv_link2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:// 登录
                requestLogin();
                break;
            case R.id.tv_forget_password:
                ForgetPwdActivity.start(mContext);
                break;
            case R.id.iv_clear:
                // requireNonNull throws a NullPointerException if the field returns no Editable;
                // clearing is skipped when the field is already empty.
                if (Objects.requireNonNull(etPhone.getText()).toString().length() > 0) {
                    etPhone.getText().clear();
                }
                break;
            case R.id.iv_edit_phone_clear:
                // Gives the same result as the iv_clear branch: once the field is empty, its text
                // watcher hides ivPhoneClear.
                etPhone.setText("");
                break;
            case R.id.pwd_visible:
                // Flips isShow and passes the matching hidden state to setHidePassword, where true
                // masks the text and false shows it; the eye icon view is passed in along with the
                // field.
                if (isShow) {
                    isShow = false;
                    EditTextInputUtils.setHidePassword((Activity) mContext, etPassword, ivPasswordClear, true);
                } else {
                    isShow = true;
                    EditTextInputUtils.setHidePassword((Activity) mContext, etPassword, ivPasswordClear, false);
                }

                // Puts the cursor back at the end of the password after the display change, so
                // typing continues after the last character.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.cb_login_protocol:
                if (isChecked) {
                    isChecked = false;
                    mCbProtocol.setImageResource(R.mipmap.checkbox_selected);
                    btnLogin.setEnabled(true);
                } else {
                    isChecked = true;
                    mCbProtocol.setImageResource(R.mipmap.checkbox_unselected);
                    btnLogin.setEnabled(false);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_link1:
                // Both links open the same in-app web screen, each with its own page title and
                // address.
                WebActivity.start(mContext, "有枝用户服务协议", "http://api.app.example/xieyi/xieyi.html");
                break;
            case R.id.tv_link2:
                WebActivity.start(mContext, "隐私政策", "http://api.app.example/xieyi/yinsi.html");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_password_login;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Builds the forget-password link as two differently colored spans inside one TextView.
        SpannerTvUtils.create()
                .addSsbColor("忘记了？ ", 0xff999999)
                .addSsbColor("找回密码", 0xff3B6DBB)
                .showIn(tvForgetPassword);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone clear icon is visible only while the field holds at least one
                // character.
                if (s.length() > 0) {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneClear.setVisibility(View.GONE);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    ivPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    // When the password becomes empty, isShow is reset and the field is forced
                    // back to masked, so the next password typed starts hidden whatever the eye
                    // state was before.
                    isShow = false;
                    ivPasswordClear.setVisibility(View.GONE);
                    EditTextInputUtils.setHidePassword((Activity) mContext, etPassword, ivPasswordClear, true);
                }
            }
        });
    }

    public String getPhone() {
        // Both getters trim surrounding spaces, so validation and the request see the same trimmed
        // value.
        return etPhone.getText().toString().trim();
    }

    public String getPwd() {
        return etPassword.getText().toString().trim();
    }

    private void requestLogin() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        String pwd = getPwd();
        if (TextUtils.isEmpty(pwd)) {
            showMessage("请输入密码");
            return;
        }
        // The length rule applies to the trimmed text. For example, "  abc12  " trims to "abc12"
        // with 5 characters and is rejected, "abcdef" with 6 passes, and any 16-character password
        // is rejected.
        if (pwd.length() < 6 || pwd.length() > 15) {
            showMessage("请输入长度为6-15位的密码");
            return;
        }
        // Agreement is checked only after the phone and password checks pass, so an empty or bad
        // field is reported before a missing agreement.
        if (isChecked) {
            showMessage("请仔细阅读并同意有枝用户服务协议与隐私协议");
            return;
        }
        // The keyboard is closed and the loading text shown before the request is built.
        EmoticonsKeyboardUtils.closeSoftKeyboard(EmoticonsKeyboardUtils.getRootView(this));
        showLoading("正在登录...");
        Map<String, Object> parms = new HashMap<>();
        parms.put("username", phone);
        // The password is never sent as typed: only MD5Util's digest of the trimmed text goes into
        // the map.
        parms.put("password", MD5Util.md5(pwd));
        // Password login passes empty type, openid and unionid; these matter only if the failure
        // branch opens BindAccountActivity.
        login(parms, "", "", "");
    }

    /**
     * Sends parms through a new UserInteractor. The three strings are captured by the listener and
     * used only on failure.
     */
    private void login(Map<String, Object> parms, final String type, final String openid, final String unionid) {
        InteratorFactory.create(UserInteractor.class).login(parms, new HttpResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("正在登录...");
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                // Only a UserInfoEntity result continues. Any other success object ends the flow
                // here, with the loading state left to the base listener.
                if (t instanceof UserInfoEntity){
                    UserInfoEntity data=(UserInfoEntity) t;
                    // The token and entity are saved before the userInfo request. That request's
                    // result then replaces the saved entity and triggers loginSuccess.
                    App.getInstance().putToken(data.getToken());
                    App.getInstance().saveUserEntity(data);
                    mUserInteractor.userInfo(new HttpResponseListener(PasswordLoginActivity.this) {
                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            App.getInstance().saveUserEntity((UserInfoEntity) t);
                            loginSuccess();
                        }
                    });
                }
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // The server message is shown for every failure. Code "40006" also opens
                // BindAccountActivity with the captured type, openid and unionid, which are empty
                // strings when the call comes from requestLogin.
                showMessage(msg);
                if (code.equals("40006")){
                    BindAccountActivity.start(mContext,type,openid,unionid);
                }
            }
        });
    }

    private void loginSuccess() {
        // getSign is asynchronous, so the toast below is shown before the main screen opens.
        getSign();
        // When isCurrentInTimeScope(1, 0, 6, 0) returns true, a late-night greeting replaces the
        // plain success text.
        if (TimeUtils.isCurrentInTimeScope(1, 0, 6, 0)) {
            showMessage("夜深了，请注意休息\n每个失眠的夜晚，小枝都会默默陪着你，好好爱自己，加油！");
        } else {
            showMessage("登录成功");
        }
    }

    /**
     * Fetches the user signature. Only a UserSignEntity result stores it and leaves the login
     * screens; any other result keeps the user here.
     */
    private void getSign(){
        InteratorFactory.create(UserInteractor.class).getUserSign(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof UserSignEntity){
                    String sign=((UserSignEntity) o).getSig();
                    App.getInstance().saveUserSign(sign);
                    // The main screen is started first. Then the verification auth screen is
                    // dismissed and ScreenManager pops every activity it tracks.
                    MainActivity.start(mContext);
                    JVerificationInterface.dismissLoginAuthActivity();
                    ScreenManager.getInstance().popAllActivity();
                }
            }

            @Override
            public void onError() {
                super.onError();
            }
        });
    }


    /**
     * 接入TX登录
     */
    private void loginTX() {
        String identifier = "youzhi_" + App.getInstance().getBianHao();
        String userSig = App.getInstance().getUserSign();

        TUIKit.login(identifier, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                reportToken(App.getInstance().getTpnsToken());
                if (signInCallBackReference != null) {
                    OnSignInCallBack callBack = null;
                    callBack = signInCallBackReference.get();
                    if (callBack != null) {
                        callBack.onSignInSuccess();
                    }
                    signInCallBackReference.clear();
                    signInCallBackReference = null;
                }
                //登录腾讯IM成功后直接跳转到主页
                MainActivity.start(mContext);
                finish();
            }
        });
    }

    // 上报 TPNS token
    private void reportToken(String token) {
        Log.d("V2TIMOfflinePushConfigV2TIMOfflinePushConfig token", token);
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0, token);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken success");

            }

            @Override
            public void onError(int code, String desc) {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken err code = " + code);
            }
        });
    }

    public interface OnSignInCallBack {
        void onSignInSuccess();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
