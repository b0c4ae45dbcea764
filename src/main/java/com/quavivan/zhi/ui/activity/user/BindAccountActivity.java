/*
 * Links a third-party login to a phone-and-password account; the login's type, openid and optional
 * unionid come from the Intent. The bind button is enabled only while both fields are non-empty.
 * Tapping it sends the bind request; on success the token and user entity are stored in App, and
 * then getSign fetches the user signature. Once the signature is saved, the screen toasts, closes
 * the JVerification login page, starts MainActivity and pops the activities ScreenManager tracks.
 * loginTX logs into TUIKit with the stored bianhao and signature, then registers the push token
 * through reportToken.
 */
package com.quavivan.zhi.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.MD5Util;
import com.base.lib.util.ScreenManager;
import com.base.lib.util.StatusBarUtil;
import com.base.lib.widget.ClearEditText;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.UserSignEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.InteratorFactory;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 绑定账号
 */
public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    ClearEditText mEdtPhone;
    @BindView(R.id.edit_pwd)
    ClearEditText mEdtPwd;
    @BindView(R.id.btn_bind)
    Button bindBtn;

    /**
     * These come from the launch Intent. unionid may be null or empty, and is then left out of the
     * bind request.
     */
    private String type, openid, unionid;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        type = intent.getStringExtra("type");
        openid = intent.getStringExtra("openid");
        unionid = intent.getStringExtra("unionid");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                String phone = mEdtPhone.getText().toString();
                String tempPwd = mEdtPwd.getText().toString();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(tempPwd)) {
                    bindBtn.setEnabled(true);
                } else {
                    bindBtn.setEnabled(false);
                }
            }
        };
        mEdtPhone.addTextChangedListener(textWatcher);
        mEdtPwd.addTextChangedListener(textWatcher);

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.expandStatusBar(this);
    }

    @OnClick(R.id.btn_bind)
    public void viewClicked(View view) {
        if (view.getId() == R.id.btn_bind) {
            bindLogin();
        }
    }

    /**
     * 携带第三方登录的 type、openid、unionid（可为空）启动绑定页
     */
    public static void start(Context context, String type, String openid, String unionid) {
        Intent starter = new Intent(context, BindAccountActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("openid", openid);
        starter.putExtra("unionid", unionid);
        context.startActivity(starter);
    }


    /**
     * 绑定登录
     */
    private void bindLogin() {
        // The password is sent as MD5Util.md5 of the typed text, and the phone is sent unchanged.
        // type and openid are added even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mEdtPhone.getText().toString());
        map.put("password", MD5Util.md5(mEdtPwd.getText().toString()));
        map.put("type", type);
        map.put("openid", openid);
        if (!TextUtils.isEmpty(unionid)) {
            map.put("unionid", unionid);
        }
        InteratorFactory.create(UserInteractor.class).bind(map, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Only a UserInfoEntity response moves the flow on. Any other success payload
                // stores nothing and leaves the user on this screen.
                if (response instanceof UserInfoEntity) {
                    UserInfoEntity userInfoEntity = (UserInfoEntity) response;
                    // 保存token
                    App.getInstance().putToken(userInfoEntity.getToken());
                    // 保存用户信息
                    App.getInstance().saveUserEntity(userInfoEntity);
                    // 获取用户sign
                    getSign();
                }
            }
        });
    }


    /**
     * 获取sign
     */
    private void getSign() {
        // Runs only after bindLogin has stored the token and user entity, and then stores the
        // returned sig in App.
        InteratorFactory.create(UserInteractor.class).getUserSign(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response instanceof UserSignEntity) {
                    UserSignEntity userSignEntity = (UserSignEntity) response;
                    String mSig = userSignEntity.getSig();
                    App.getInstance().saveUserSign(mSig);

                    showMessage("登录成功");
                    // Closes the JVerification page, starts MainActivity, then pops all activities
                    // ScreenManager tracks so the login screens leave the back stack.
                    JVerificationInterface.dismissLoginAuthActivity();
                    MainActivity.start(mContext);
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
     * Logs in with the literal prefix plus the stored bianhao and the sig saved by getSign, so
     * both must be stored first. Errors are posted to the UI thread with runOnUiThread before they
     * are shown.
     */
    private void loginTX() {
        final String identifier = App.getInstance().getBianHao();
        final String mSig = App.getInstance().getUserSign();
        String userId = "youzhi_" + identifier;
        TUIKit.login(userId, mSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage("登录失败, errCode = " + errCode + ", errInfo = " + errInfo);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                String token = App.getInstance().getTpnsToken();
                reportToken(token);
                // The callback fires at most once: it is cleared and dropped after use. Its
                // referent may already have been collected.
                if (signInCallBackReference != null) {
                    OnSignInCallBack signInCallBack = signInCallBackReference.get();
                    if (signInCallBack != null) {
                        signInCallBack.onSignInSuccess();
                    }
                    signInCallBackReference.clear();
                    signInCallBackReference = null;
                }


                showMessage("登录成功");

                MainActivity.start(mContext);
                finish();
            }
        });
    }


    public interface OnSignInCallBack {
        void onSignInSuccess();
    }

    /**
     * Static, so it outlives this activity, and the SoftReference lets its listener be collected
     * under memory pressure.
     */
    private static SoftReference<OnSignInCallBack> signInCallBackReference;

    private static final String TAG = "绑定账号";

    /**
     * Builds V2TIMOfflinePushConfig from 0, the token and true. The log records only whether the
     * token is empty, never its value, and the result is only logged.
     */
    private void reportToken(String token) {
        Log.d("V2TIMOfflinePushConfigV2TIMOfflinePushConfig token", TextUtils.isEmpty(token) ? "empty" : "received");
        final V2TIMOfflinePushConfig pushConfig = new V2TIMOfflinePushConfig(0,
                token,
                true);

        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(pushConfig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken success");

            }

            @Override
            public void onError(int code, String desc) {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken err code = " + code
                );
            }

        });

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
