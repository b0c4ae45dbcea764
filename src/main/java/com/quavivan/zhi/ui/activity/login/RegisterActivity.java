/*
 * Drives phone-number registration. The register button is enabled only when phone, SMS code and
 * password are all non-empty and the protocol box is ticked. Requesting a code calls the user
 * interactor with purpose "reg" and, on success, starts a 60-second countdown on the send-code
 * label. Registering sends the trimmed fields plus device IP, invitation code and location text,
 * then stores the returned user and token, posts a refresh event and opens SexAgeActivity. The
 * WeChat button starts an OAuth request; the result comes back through onEvent, is exchanged for
 * openid and unionid over HTTP, and then goes to a third-party login.
 */
package com.quavivan.zhi.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ScreenManager;
import com.base.lib.util.StatusBarUtil;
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
import com.quavivan.zhi.entity.LoginEntity;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.event.RefreshUserEvent;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.WebActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.BindAccountActivity;
import com.quavivan.zhi.util.AppUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.LocationManager;
import com.quavivan.zhi.util.NetUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {
    private static final String TAG = "注册页面";

    //手机号码
    @BindView(R.id.edit_phone)
    EditText mEdtPhone;
    //验证码
    @BindView(R.id.edit_sms_code)
    EditText mEdtCode;
    //密码
    @BindView(R.id.edit_pwd)
    EditText mEdtPwd;
    //邀请码
    @BindView(R.id.edit_invitation_code)
    EditText mEdtInvitationCode;
    /**
     * Holds the city text sent as the location argument at registration; a successful location
     * callback fills it and disables editing.
     */
    @BindView(R.id.edit_locate_code)
    EditText edit_locate_code;

    /**
     * Also the click target for sending a code; the countdown rewrites its text and toggles
     * whether it can be clicked.
     */
    @BindView(R.id.tv_sms_code)
    TextView mTvSendCode;  // 倒计时

    /**
     * Must be ticked both for the button to enable and for checkInput to pass.
     */
    @BindView(R.id.cb_login_protocol)
    CheckBox mCbProtocol;

    /**
     * Created lazily on the first successful code request and reused after that; onDestroy cancels
     * it so later ticks stop updating the label.
     */
    MyCountDownTimer mCountDownTimer;

    /**
     * Its enabled state is recomputed with the same rule by the text watcher and by the protocol
     * checkbox handler.
     */
    @BindView(R.id.btn_register)
    Button registerBtn;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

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

    /**
     * Created in initLocation and registered as a lifecycle observer there.
     */
    private LocationManager locationManager;

    /**
     * Restarts the lookup on the existing manager; initLocation must have run first, otherwise
     * locationManager is null.
     */
    private void getLocation() {
        locationManager.onStart();
    }

    /**
     * Error code 0 stores a longitude/latitude map, the city and the district on App, then locks
     * the city into the location field. Any other code shows a toast and logs the code and info. A
     * null result is ignored.
     */
    private void initLocation() {
        locationManager = new LocationManager(this, aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    Map<String, Object> mapLocate = new HashMap<>();
                    double longitude = aMapLocation.getLongitude();//获取经度
                    double latitude = aMapLocation.getLatitude();//获取纬度

                    mapLocate.put("longitude", longitude);
                    mapLocate.put("latitude", latitude);
                    App.getInstance().setLocationMap(mapLocate);
                    App.getInstance().setCity(aMapLocation.getCity());
                    App.getInstance().setDistrict(aMapLocation.getDistrict());
                    edit_locate_code.setText(aMapLocation.getCity());
                    edit_locate_code.setEnabled(false);
                } else {
                    //显示错误信息
                    ToastUtil.show(mContext, "获取位置信息失败");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });

        locationManager.onStart();
        // From here on the activity lifecycle drives the manager; the explicit onStart above
        // begins the lookup right away.
        getLifecycle().addObserver(locationManager);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        //监听等edittext是否都不为空
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the fields untrimmed, so a field holding only spaces counts as filled
                // here; checkInput trims before it checks.
                String name = mEdtPhone.getText().toString();
                String psd = mEdtCode.getText().toString();
                String confirmpsd = mEdtPwd.getText().toString();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(psd)
                        && !TextUtils.isEmpty(confirmpsd) && mCbProtocol.isChecked()) {
                    registerBtn.setEnabled(true);
                } else {
                    registerBtn.setEnabled(false);
                }
            }
        };

        // The invitation and location fields are not watched, so they never affect the button.
        mEdtPhone.addTextChangedListener(textWatcher);
        mEdtCode.addTextChangedListener(textWatcher);
        mEdtPwd.addTextChangedListener(textWatcher);
    }


    @Override
    protected void initListeners() {

    }

    /**
     * No presenter; network calls go straight through InteratorFactory.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Checks in the order phone, password, SMS code, protocol, shows the message for the first
     * failure and stops. For example, with the phone filled and both password and code empty, only
     * "请输入密码" appears.
     */
    private boolean checkInput() {
        String phone = getPhone();
        String password = getPwd();
        String smsCode = getSmsCode();

        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return false;
        }

        if (TextUtils.isEmpty(smsCode)) {
            showMessage("请输入短信验证码");
            return false;
        }
        if (!mCbProtocol.isChecked()) {
            showMessage("请仔细阅读并同意有枝用户服务协议与隐私协议");
            return false;
        }

        return true;
    }

    /**
     * The trimmed values from these getters are what checkInput validates and what the requests
     * send.
     */
    public String getPhone() {
        return mEdtPhone.getText().toString().trim();
    }


    public String getPwd() {
        return mEdtPwd.getText().toString().trim();
    }


    public String getSmsCode() {
        return mEdtCode.getText().toString().trim();
    }


    /**
     * Handles the password-visibility toggle and the protocol box; both come in through the
     * checked-change listeners bound in the binding class.
     */
    @OnCheckedChanged({R.id.pwd_visible, R.id.cb_login_protocol})
    public void onViewChecked(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.pwd_visible:
                if (isChecked) {
                    mEdtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.cb_login_protocol:
                // Uses the isChecked argument with the watcher's rule, so ticking the box can
                // enable the button without any text change.
                String name = mEdtPhone.getText().toString();
                String psd = mEdtCode.getText().toString();
                String confirmpsd = mEdtPwd.getText().toString();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(psd)
                        && !TextUtils.isEmpty(confirmpsd) && isChecked) {
                    registerBtn.setEnabled(true);
                } else {
                    registerBtn.setEnabled(false);
                }
                break;
        }
    }

    @OnClick({R.id.tv_sms_code, R.id.btn_register, R.id.btn_login,
            R.id.tv_protocol, R.id.tv_privacy_protocol, R.id.wx_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_protocol:
                WebActivity.start(mContext, "隐私政策", "http://api.app.example/xieyi/yinsi.html");
                break;
            case R.id.tv_protocol:
                WebActivity.start(mContext, "有枝用户服务协议", "http://api.app.example/xieyi/xieyi.html");
                break;
            case R.id.btn_login:
                // Finishing returns to whichever screen started this one.
                finish();
                break;
            case R.id.tv_sms_code:
                // Only emptiness of the phone is checked here; the countdown starts only after the
                // server reports success.
                if (TextUtils.isEmpty(getPhone())) {
                    showMessage("请输入手机号");
                    return;
                }
                requestSmsCode();
                break;
            case R.id.wx_login:
                if (!AppUtils.isWXInstalled(mContext)) {
                    ToastUtil.show(mContext, "未检测到该手机安装有微信");
                    return;
                }
                // The authorization result does not come back here; onEvent receives BaseResp
                // objects from the event bus and handles ERR_OK.
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp("YOUR_WX_APP_ID");

                SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                //自定义信息
                req.state = "you_zhi_login";
                api.sendReq(req);
                break;
            case R.id.btn_register:
                // An enabled button alone is not enough, because checkInput rejects fields that
                // are empty after trimming.
                if (checkInput()) {
                    requestRegister();
                }
                break;
        }
    }

    /**
     * On success shows a message and starts the countdown; failure handling is left to the
     * HttpResponseListener base.
     */
    private void requestSmsCode() {
        InteratorFactory.create(UserInteractor.class).getSmsCode(getPhone(), "reg",
                new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        RegisterActivity.this.showMessage("验证码发送成功");
                        RegisterActivity.this.startCountDownTimer();
                    }
                });
    }


    /**
     * 注册操作
     */
    private void requestRegister() {

        // The invitation code is sent untrimmed, and the location text is empty unless the
        // location callback or the user filled it.
        InteratorFactory.create(UserInteractor.class).register(getPhone(), getPwd(), getSmsCode()
                , NetUtils.getIPAddress(mContext),
                mEdtInvitationCode.getText().toString(),
                edit_locate_code.getText().toString(),
                new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        // Only a UserInfoEntity response advances; any other type leaves the
                        // screen as it is. Finishing after SexAgeActivity starts keeps Back from
                        // returning here.
                        if (response instanceof UserInfoEntity) {
                            RegisterActivity.this.showMessage("注册成功");
                            UserInfoEntity userEntity = (UserInfoEntity) response;
                            App.getInstance().saveUserEntity(userEntity);
                            App.getInstance().putToken(userEntity.getToken());
                            RefreshUserEvent.post();
                            SexAgeActivity.start(RegisterActivity.this.mContext);
                            RegisterActivity.this.finish();
                        }
                    }
                });
    }


    /**
     * 60 * 1000 ms total in 1000 ms ticks; calling start again on the reused instance counts from
     * the full 60 seconds.
     */
    private void startCountDownTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        }
        mCountDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCountDownTimer();
    }

    private void stopCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        private MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvSendCode.setClickable(false);
            // Integer division truncates, so 45,800 ms remaining shows "45s".
            mTvSendCode.setText(((millisUntilFinished / 1000) + "s"));
        }

        @Override
        public void onFinish() {
            // Restores the resend text and makes the label clickable again so a new code can be
            // requested.
            mTvSendCode.setText("重新获取");
            mTvSendCode.setClickable(true);
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Only three codes are handled and any other code gives no feedback;
     * the success branch reads the authorization code from a SendAuth.Resp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) resp).code;
                getWXParam(code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.show(mContext, "授权失败，您取消了授权");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.show(mContext, "支付失败，您拒绝了授权");
                break;
        }
    }

    private void getWXParam(String code) {

        // The base URL comes from the system property "zhi.wechat.url" and defaults to the public
        // WeChat API host; the authorization code is exchanged for a JSON body.
        String access_token_url = System.getProperty("zhi.wechat.url", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?" +
                "appid=" + "YOUR_WX_APP_ID" +
                "&secret=" + "YOUR_WX_APP_SECRET" +
                "&code=" + code + "&grant_type=authorization_code";


        OkGo.<String>get(access_token_url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // getString throws when "openid" or "unionid" is missing, which falls into the
                    // catch and shows the retry message.
                    JSONObject data = new JSONObject(response.body().toString());
                    String openId = data.getString("openid");
                    String unionid = data.getString("unionid");
                    Map<String, Object> param = new HashMap<>();
                    param.put("type", "wx");
                    param.put("openid", openId);
                    param.put("unionid", unionid);
                    RegisterActivity.this.login(param, "wx", openId, unionid);
                } catch (Exception e) {
                    e.printStackTrace();
                    RegisterActivity.this.showMessage("微信登录失败，请重试");
                }
            }
        });
    }

    /**
     * 第三方绑定登录
     * type:
     * wx:微信
     */
    private void login(Map<String, Object> param, String type, String openId, String unionId) {
        // Logs in with the openid and unionid map. openId and unionId are passed separately as
        // well, so a failed login can hand them to account binding.
        InteratorFactory.create(UserInteractor.class).login(param, new HttpResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                RegisterActivity.this.showLoading("正在登录...");
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response instanceof UserInfoEntity) {
                    UserInfoEntity userEntity = (UserInfoEntity) response;
                    App.getInstance().putToken(userEntity.getToken());
                    // Copies the user into the user entity App already holds, so
                    // App.getInstance().getUserEntity() must be non-null at this point.
                    App.getInstance().getUserEntity().setUser(userEntity.getUser());
                    RegisterActivity.this.showMessage("登录成功");
                    // MainActivity is started only when ScreenManager reports a size of 1;
                    // otherwise finishing simply returns to the screen below.
                    if (ScreenManager.getInstance().size() == 1) {
                        MainActivity.start(RegisterActivity.this.mContext);
                    }
                    RegisterActivity.this.finish();
                }
            }

            @Override
            public void onFail(String code, String message) {
                super.onFail(code, message);
                RegisterActivity.this.showMessage(message);
                // Server code "40006" sends the user to BindAccountActivity with the login type
                // and both ids; every failure shows its message first.
                if (code.equals("40006")) {
                    BindAccountActivity.start(RegisterActivity.this.mContext, type, openId, unionId);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
