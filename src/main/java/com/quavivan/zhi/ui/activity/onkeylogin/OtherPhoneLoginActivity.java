/*
 * Handles phone-number login with an SMS code, plus WeChat login. A click on the code view sends
 * the SMS request and, on success, starts a 60-second countdown that blocks a resend. The login
 * button validates the input and calls login. The WeChat path sends an auth request, receives the
 * answer as an EventBus event, trades the code for openid and unionid over HTTP, and then reuses
 * login. login stores the token and user, then getSign stores the IM sign, picks the next screen
 * and closes both the one-key auth page and this one.
 */
package com.quavivan.zhi.ui.activity.onkeylogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.UserSignEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.WebActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.login.RegisterActivity;
import com.quavivan.zhi.ui.activity.login.SexAgeActivity;
import com.quavivan.zhi.ui.activity.user.BindAccountActivity;
import com.quavivan.zhi.util.AppUtils;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Log in with a phone number and an SMS code (an unknown number is registered by the server), or
 * with WeChat; links lead to the password login and to the registration. After the login the user and token are saved,
 * the IM sign is fetched, and a new user goes on to the profile steps, anyone else to the main
 * screen.
 */
public class OtherPhoneLoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etSmsCode;
    private TextView tvSmsCode;
    private CheckBox cbProtocol;
    /**
     * Created lazily on the first successful SMS send and reused afterwards. It is null until
     * then, hence the null check in onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Also started from the one-key auth page's click callback, whose context need not be an
     * Activity, hence the new-task flag.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OtherPhoneLoginActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_other_phone_login;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_phone);
        etSmsCode = findViewById(R.id.edit_sms_code);
        tvSmsCode = findViewById(R.id.tv_sms_code);
        cbProtocol = findViewById(R.id.cb_login_protocol);
    }

    @Override
    protected void initListeners() {
        // Uses the views found in initView, which must have run first so these references are
        // non-null.
        tvSmsCode.setOnClickListener(v -> requestSmsCode());
        findViewById(R.id.btn_login).setOnClickListener(v -> requestLogin());
        findViewById(R.id.tv_password_login).setOnClickListener(v -> PasswordLoginActivity.start(mContext));
        findViewById(R.id.tv_register).setOnClickListener(v -> RegisterActivity.start(mContext));
        findViewById(R.id.wx_login).setOnClickListener(v -> wxLogin());
        findViewById(R.id.tv_link1).setOnClickListener(v ->
                WebActivity.start(mContext, "用户服务协议", "http://api.app.example/xieyi/xieyi.html"));
        findViewById(R.id.tv_link2).setOnClickListener(v ->
                WebActivity.start(mContext, "隐私政策", "http://api.app.example/xieyi/yinsi.html"));
    }

    /**
     * No presenter: every request here goes straight through InteratorFactory.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Trimmed, so a phone field holding only spaces counts as empty.
     */
    private String getPhone() {
        return etPhone.getText().toString().trim();
    }

    private void requestSmsCode() {
        if (TextUtils.isEmpty(getPhone())) {
            showMessage("请输入手机号");
            return;
        }
        // "login" is sent as the code's purpose. The countdown starts only after the server
        // reports success, so a failed send leaves the view clickable.
        InteratorFactory.create(UserInteractor.class).getSmsCode(getPhone(), "login", new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                showMessage("验证码发送成功");
                startCountDownTimer();
            }
        });
    }

    private void requestLogin() {
        String phone = getPhone();
        String code = etSmsCode.getText().toString().trim();
        // Checks run in the order phone, code, protocol box. The first one that fails shows its
        // message and nothing is sent.
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入短信验证码");
            return;
        }
        if (!cbProtocol.isChecked()) {
            showMessage("请仔细阅读并同意用户服务协议与隐私协议");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vcode", code);
        // A phone login has no WeChat ids, so empty strings are passed. A 40006 answer here would
        // open the bind page with those empty values.
        login(params, "", "", "");
    }

    /**
     * type/openid/unionid are only set for a WeChat login; a 40006 answer (not bound yet) takes
     * them to the bind page.
     */
    private void login(Map<String, Object> params, final String type, final String openid, final String unionid) {
        InteratorFactory.create(UserInteractor.class).login(params, new HttpResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is shown once the request starts.
                showLoading("正在登录...");
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Any other result type is ignored and the page stays open.
                if (data instanceof UserInfoEntity) {
                    UserInfoEntity item = (UserInfoEntity) data;
                    // The token and user are stored before the sign request starts.
                    App.getInstance().putToken(item.getToken());
                    App.getInstance().saveUserEntity(item);
                    getSign(item.getNewuser());
                }
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // Any other failure code gets only what the base listener does.
                if (code.equals("40006")) {
                    BindAccountActivity.start(mContext, type, openid, unionid);
                }
            }
        });
    }

    private void getSign(final String newuser) {
        InteratorFactory.create(UserInteractor.class).getUserSign(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data instanceof UserSignEntity) {
                    App.getInstance().saveUserSign(((UserSignEntity) data).getSig());
                    // Only the exact string "ok" marks a new user, who goes on to the profile
                    // steps. Null or any other value leads to the main screen.
                    if ("ok".equals(newuser)) {
                        SexAgeActivity.start(mContext);
                    } else {
                        showMessage("登录成功");
                        MainActivity.start(mContext);
                    }
                    // Also closes the one-key auth page, then finishes this one. This happens only
                    // when the sign arrived as a UserSignEntity.
                    JVerificationInterface.dismissLoginAuthActivity();
                    finish();
                }
            }
        });
    }

    private void wxLogin() {
        // Stops early with a toast when WeChat is not installed, so no request is sent.
        if (!AppUtils.isWXInstalled(mContext)) {
            ToastUtil.show(mContext, "未检测到该手机安装有微信");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "you_zhi_login";
        // The answer arrives later in onEvent, which relies on useEventBus returning true.
        api.sendReq(req);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The WeChat authorisation answer, posted by the WeChat callback activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp resp) {
        // An ERR_OK answer that is not a SendAuth.Resp is dropped without a message. So is any
        // error code other than the two handled below.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            getWXParam(((SendAuth.Resp) resp).code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.show(mContext, "授权失败，您取消了授权");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            ToastUtil.show(mContext, "授权失败，您拒绝了授权");
        }
    }

    /**
     * Trades the WeChat code for the openid/unionid, then logs in with them. The token host is
     * the zhi.wechat.url setting.
     */
    private void getWXParam(String code) {
        // The host falls back to the public WeChat API when the system property is unset. The code
        // from the auth answer is appended to the query.
        String url = System.getProperty("zhi.wechat.url", "https://api.weixin.qq.com/")
                + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code
                + "&grant_type=authorization_code";
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A body that is not JSON makes this throw, and getString throws if openid or
                    // unionid is missing. Both cases land in the catch and show a retry message.
                    JSONObject data = new JSONObject(response.body());
                    String openid = data.getString("openid");
                    String unionid = data.getString("unionid");
                    Map<String, Object> params = new HashMap<>();
                    params.put("type", "wx");
                    params.put("openid", openid);
                    params.put("unionid", unionid);
                    // The ids are passed twice: inside params for the server, and separately so a
                    // 40006 answer can hand them to the bind page.
                    login(params, "wx", openid, unionid);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage("微信登录失败，请重试");
                }
            }
        });
    }

    private void startCountDownTimer() {
        if (mCountDownTimer == null) {
            // 60 000 ms in total with 1 000 ms ticks. For example, 45 200 ms left shows "45s".
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Set on each tick so the code cannot be requested again while the countdown
                    // runs.
                    tvSmsCode.setClickable(false);
                    tvSmsCode.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    // Once the countdown ends, the view shows its resend text and accepts clicks
                    // again.
                    tvSmsCode.setText("重新获取");
                    tvSmsCode.setClickable(true);
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no later tick or finish touches the views of the
        // destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
