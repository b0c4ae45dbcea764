/*
 * Runs the login screen. It offers one-tap login with the phone's own number through the
 * JVerification SDK, and a WeChat login whose auth response arrives over EventBus. onCreate calls
 * loginAuth. If verification is unavailable, loginAuth hands off to OtherPhoneLoginActivity;
 * otherwise it installs the auth page built by getPortraitConfig and starts the SDK login. Both
 * login paths end in onkeyLogin, which stores the token and user entity in App. getSign then saves
 * the signature and routes to SexAgeActivity or MainActivity. mLoadingDialog is shared by the SDK
 * callbacks, the SMS click listener and onDestroy.
 */
package com.quavivan.zhi.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyLoginBtClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.SmsClickActionListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.LoadingDialog;
import com.base.lib.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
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
import com.quavivan.zhi.ui.activity.onkeylogin.OtherPhoneLoginActivity;
import com.quavivan.zhi.ui.activity.user.BindAccountActivity;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ScreenUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Created in onCreate before loginAuth runs. It stays null until then, which is why
     * dismissLoadingDialog checks for null.
     */
    private LoadingDialog mLoadingDialog;

    private static final long INTERVAL = 2000L;
    private static final String TAG = "LoginActivity";
    /**
     * Set to true in onCreate and false in onDestroy, so it tracks whether this activity is
     * between those two callbacks.
     */
    private boolean uiShow = false;
    /**
     * Built once per activity instance. The request methods below each obtain their own
     * UserInteractor from the factory instead of using this field.
     */
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);


    /**
     * Starts the activity with a bare intent and no extras. No FLAG_ACTIVITY_NEW_TASK is added, so
     * the context passed in should be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        // Opting in here lets the base activity's EventBus hook apply. onEvent(BaseResp) below
        // depends on that subscription to receive WeChat auth responses.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private long exitTime = 0L;

    @Override
    protected int getLayoutResId() {
        // No layout resource is given. What the user sees is the SDK authorization page configured
        // in getPortraitConfig, not a layout of this activity.
        return 0;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiShow = true;

        // The dialog must exist before loginAuth, because showLoadingDialog calls show() on it
        // without a null check.
        mLoadingDialog = new LoadingDialog(mContext);
        loginAuth(false);


    }

    /**
     * When the SDK reports that verification is unavailable, control passes to
     * OtherPhoneLoginActivity and this activity finishes without ever showing the dialog.
     * Otherwise the dialog is shown and the UI config is installed before the SDK call, so the
     * auth page opens with that config.
     */
    public void loginAuth(boolean isSms) {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            OtherPhoneLoginActivity.start(this);
            finish();
            return;
        }
        showLoadingDialog();
        setUIConfig(isSms);

        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
        settings.setTimeout(10 * 1000);//设置超时时间，单位毫秒
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.e("loginAuthonEvent", cmd + msg);
            }
        });

        // The login result arrives in the VerifyListener. Events from the SDK's authorization page
        // arrive in the second listener.
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject operatorReturn) {
                // 成功时 content 为登录令牌，不写入日志
                android.util.Log.d(TAG, "[" + code + "]loginAuth message=" + (code == 6000 ? "" : content) + ", operator=" + operator + ", operatorReturn=" + (operatorReturn != null ? operatorReturn.toString() : ""));
                Log.e("onResultonResult", code + "");
                // Only result code 6000 leads to a server login. The token in content is sent
                // Base64-encoded with DEFAULT flags, which adds line breaks and a trailing
                // newline. For example, "abc" becomes "YWJj\n".
                if (code == 6000) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("type", "jglogin");
                    params.put("code", Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
                    // The binding arguments are empty on this path because they are only used by
                    // the 40006 branch, which needs a WeChat identity.
                    onkeyLogin(params, "", "", "");
                }

                // The dialog is dismissed for every result code, including failures. The call is
                // posted to the UI thread because the SDK callback is not guaranteed to run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.d(TAG, "loginAuthonEvent. [" + cmd + "]message=" + msg);
                // Auth page event 1 finishes this activity as well. Every other event is only
                // logged.
                if (1 == cmd) {
                    finish();
                }

            }
        });
    }

    public void showLoadingDialog() {
        // Dismissing first means repeated calls reuse the single dialog instance instead of
        // calling show() on one that is already showing.
        dismissLoadingDialog();
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * dp转像素
     */
    private int dp2Pix(Context context, float dp) {
        // Multiplies by the screen density and adds 0.5 before truncating, which rounds to the
        // nearest pixel. For example, 44dp at density 2.625 gives 115.5 + 0.5 = 116. If reading
        // the resources throws, the dp value is returned unscaled.
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiShow = false;
        // A dialog still showing when its activity is destroyed leaks its window, so the dialog is
        // dismissed here.
        dismissLoadingDialog();

    }


    /**
     * Shared by the one-tap path (type "jglogin") and the WeChat path (type "wx"). The str, openid
     * and unionid arguments are used only when the server answers 40006.
     */
    private void onkeyLogin(Map<String, Object> params, String str, String openid, String unionid) {

        InteratorFactory.create(UserInteractor.class).login(params, new HttpResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("正在登录...");
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Only a UserInfoEntity result is handled; any other data type is ignored. The
                // token and user entity are saved before getSign runs, so the signature request
                // follows a stored login.
                if (data instanceof UserInfoEntity) {
                    UserInfoEntity item = (UserInfoEntity) data;
                    String token = item.getToken();
                    // The newuser value is passed on unchanged; getSign uses it to choose the next
                    // screen.
                    String newuser = item.getNewuser();
                    App.getInstance().putToken(token);
                    App.getInstance().saveUserEntity(item);
                    getSign(newuser);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // For code 40006, BindAccountActivity opens with the login source and the WeChat
                // ids. All other failures get only what super.onFail does.
                if (code.equals("40006")) {
                    BindAccountActivity.start(mContext, str, openid, unionid);
                }
            }
        });
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp resp) {
        int code = resp.errCode;
        if (code == 0) {
            // A zero errCode means the response carries an auth code, which is exchanged for
            // openid and unionid.
            String authCode = ((SendAuth.Resp) resp).code;
            //获取openId的参数
            getWXParam(authCode);
        }
        if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.show(mContext, "授权失败，您取消了授权");
        }
        if (code == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            ToastUtil.show(mContext, "支付失败，您拒绝了授权");
        }
    }

    /**
     * The base URL can be overridden with the zhi.wechat.url system property and otherwise
     * defaults to the public WeChat API. The auth code is appended to the access_token query.
     */
    private void getWXParam(String code) {
        OkGo.<String>get(System.getProperty("zhi.wechat.url", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code")     // 请求方式和请求url
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // getString throws when openid or unionid is missing from the reply.
                            // The catch below turns that, or any parse error, into a "WeChat login
                            // failed" toast.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String openid = jsonObject.getString("openid");
                            String unionid = jsonObject.getString("unionid");
                            Map<String, Object> params = new HashMap<>();
                            params.put("type", "wx");
                            params.put("openid", openid);
                            params.put("unionid", unionid);
                            // Passing "wx" as the source lets the 40006 branch open the bind
                            // screen with these ids.
                            onkeyLogin(params, "wx", openid, unionid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(mContext, "微信登录失败，请重试");
                        }
                    }
                });
    }


    /**
     * Saves the signature, then routes by newuser. "ok" opens SexAgeActivity and leaves both this
     * activity and the auth page open. Any other value shows a toast, opens MainActivity, closes
     * the SDK auth page and finishes this activity.
     */
    private void getSign(String newuser) {
        InteratorFactory.create(UserInteractor.class).getUserSign(new HttpResponseListener(this) {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data instanceof UserSignEntity) {
                    UserSignEntity item = (UserSignEntity) data;
                    String sig = item.getSig();
                    App.getInstance().saveUserSign(sig);

                    if (newuser.equals("ok")) {
                        SexAgeActivity.start(mContext);
                    } else {
                        showMessage("登录成功");
                        MainActivity.start(mContext);
                        // The SDK's auth page is a separate activity, so it is closed explicitly
                        // before this one finishes.
                        JVerificationInterface.dismissLoginAuthActivity();
                        finish();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
            }
        });
    }

    /**
     * Logs in to the IM kit as "youzhi_" plus the user number; for example, number 1024 gives
     * "youzhi_1024". It reads the signature that getSign saves, so it can only succeed after
     * getSign has stored one.
     */
    private void loginTX() {
        String txUserId = "youzhi_" + App.getInstance().getBianHao();
        String txUserSign = App.getInstance().getUserSign();

        TUIKit.login(txUserId, txUserSign, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                // The error callback is posted to the UI thread before showing the message, which
                // includes the IM error code and description.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage("登录失败, errCode = " + code + ", errInfo = " + desc);
                    }
                });

            }

            @Override
            public void onSuccess(Object data) {

                // The saved push token is registered with the IM offline push manager before the
                // success callback and screen change run.
                reportToken(App.getInstance().getTpnsToken());


                // The stored callback fires at most once. Because the reference is soft, get() may
                // return null after garbage collection, and in that case nothing is notified. The
                // reference is cleared either way.
                if (null != signInCallBackReference) {

                    OnSignInCallBack callBack = signInCallBackReference.get();
                    if (null != callBack) {
                        //通知调用者登录成功,可以继续操作
                        callBack.onSignInSuccess();
                    }
                    signInCallBackReference.clear();
                    signInCallBackReference = null;
                }

                showMessage("登录成功");
                MainActivity.start(mContext);
                JVerificationInterface.dismissLoginAuthActivity();
                finish();

            }
        });

    }

    /**
     * Static, so it outlives any one LoginActivity instance. loginTX consumes it and resets it to
     * null.
     */
    private static SoftReference<OnSignInCallBack> signInCallBackReference;

    /**
     * Callback that loginTX notifies once the IM login succeeds.
     */
    public interface OnSignInCallBack {
        /**
         * 登录成功
         */
        void onSignInSuccess();
    }


    /**
     * Passes the token to the IM SDK's offline push manager. The outcome is only logged, and a
     * failure is not retried.
     */
    private void reportToken(final String tpnsToken) {
        Log.d("V2TIMOfflinePushConfigV2TIMOfflinePushConfig token", tpnsToken);
        // 1、创建离线推送配置项
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0, tpnsToken,true);

        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken err code = " + i);
            }

            @Override
            public void onSuccess() {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken success");
            }
        });
    }

    private void setUIConfig(boolean isSms) {
        // Must run before JVerificationInterface.loginAuth so the page it opens uses this config.
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(isSms));
    }

    /**
     * Builds the auth page layout. The builder offsets stack the logo at 220, the number at 328,
     * the slogan at 372, the login button at 441 and the privacy text at 553. The custom views
     * below use top margins of 413 and 495, converted with dp2Pix, so they sit between those
     * elements.
     */
    private JVerifyUIConfig getPortraitConfig(boolean isSms) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        //自定义关闭按钮
        ImageView btn = new ImageView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the close icon 12dp from the left and top of its container.
        lp.setMargins(ScreenUtils.dp2Pix(this, 12f), ScreenUtils.dp2Pix(this, 12f), ScreenUtils.dp2Pix(this, 0f), ScreenUtils.dp2Pix(this, 0f));
        btn.setImageResource(R.drawable.icon_pop_delete);
        btn.setMinimumWidth(13);
        btn.setMinimumHeight(13);
        btn.setLayoutParams(lp);


        // The close icon is added to the privacy check dialog. Its click callback does nothing
        // here.
        builder.addCustomViewToCheckDialog(btn, new JVerifyUIClickCallback() {

            @Override
            public void onClicked(Context context, View view) {
            }
        });


        ImageView img = new ImageView(getApplicationContext());
        img.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams loadingDotParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDotParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setLayoutParams(loadingDotParams);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.umcsdk_anim_loading);

        List<PrivacyBean> privacyList = new ArrayList<>();
        // Two privacy entries, each joined with "、", feed setPrivacyNameAndUrlBeanList below.
        privacyList.add(new PrivacyBean("隐私政策", "https://api.company.example/xieyi/yinsi.html", "、"));
        privacyList.add(new PrivacyBean("用户服务条款", "https://api.company.example/xieyi/xieyi.html", "、"));

        Button navButton = new Button(this);
        navButton.setText("导航栏按钮");
        navButton.setTextColor(0xff3a404c);
        navButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams navButtonLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In addRule, a subject of -1 is RelativeLayout.TRUE, which aligns the button to the right
        // of its parent.
        navButtonLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        navButton.setLayoutParams(navButtonLp);

        TextView tv = new TextView(this);
        tv.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextColor(0xff999999);
        tv.setTextSize(12);
        tv.setText("未注册的手机号验证通过后将自动注册");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        // The margin is set after setLayoutParams. It still applies because the same LayoutParams
        // object is changed before the view is laid out.
        layoutParams.setMargins(0, dp2Pix(this, 413), 0, 0);


        TextView tv1 = new TextView(this);
        // Context.getDrawable(int) exists only from API 21, so on older devices this button gets
        // no background.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            tv1.setBackground(getDrawable(R.drawable.shape_round_corners_180_solid_cccccc));
        }

        tv1.setText("其他手机号码登录");
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextColor(0xff666666);
        tv1.setTextSize(15);
        tv1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The 44dp height matches the setLogBtnHeight(44) given to the SDK login button below.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2Pix(this, 44));
        tv1.setLayoutParams(layoutParams1);
        // 45dp side margins line up with the privacy margins set on the builder. The 495dp top
        // places this button below the login button, which occupies 441 to 485.
        layoutParams1.setMargins(dp2Pix(this, 45), dp2Pix(this, 495), dp2Pix(this, 45), 0);

        ImageView imageView = new ImageView(this);
        imageView.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imageViewLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imageViewLayout);
        imageViewLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);//顶部对齐

        builder.setAuthBGImgPath("icon_login_bg")
                .setNavColor(0xff0086d0)
                .setNavText("登录")//头部
                .setNavTextColor(0xFFFFFFFF)
                .setPrivacyNavReturnBtnPath("icon_return_black")
                .setNeedCloseAnim(true)
                .setNeedStartAnim(true)
                .setLogoWidth(80).setLogoHeight(80)

                .setLogoHidden(false)
                .setNumberColor(0xff333333)
                .setNumberTextBold(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(44)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("shape_round_corners_20_solid_f54057")
                .setPrivacyNameAndUrlBeanList(privacyList)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyUnderlineText(false)
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(0xff999999, 0xff3b6dbb)
                .setUncheckedImgPath("checkbox_unselected")
                .setCheckedImgPath("checkbox_selected")
                .setPrivacyCheckboxSize(15)
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(220)
                .setLogoImgPath("icon_youzhi")
                .setNumFieldOffsetY(328)
                .setSloganOffsetY(372)
                .setSloganTextSize(12)
                .setSloganTextColor(0xff999999)
                .setLogBtnOffsetY(441)
                .setNumberSize(26)
                .setIsPrivacyViewDarkMode(true)
                .setPrivacyStatusBarTransparent(true)
                .setPrivacyNavColor(0xffffffff)
                .setPrivacyNavTitleTextColor(0xff333333)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyState(false)
                .setNavTransparent(true)
                .setStatusBarHidden(false)
                .setNavHidden(true)
                .setVirtualButtonHidden(true)
                .setStatusBarTransparent(true)
                .setPrivacyCheckDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setprivacyCheckDialogGravity(Gravity.BOTTOM)
                .setVirtualButtonTransparent(true)
                .setPrivacyVirtualButtonTransparent(true)
                .setStatusBarDarkMode(true)
                .setStatusBarColorWithNav(true)
                .setNavBarDarkMode(false)
                .enablePrivacyCheckDialog(false)
                .setPrivacyText("已阅读并同意 ", "")
                .setPrivacyCheckDialogTitleText("请阅读并同意以下条款")
                .setPrivacyCheckDialogTitleTextSize(16)
                .setPrivacyCheckDialogTitleTextColor(0xff333333)
                .setPrivacyCheckDialogContentTextGravity(Gravity.CENTER_HORIZONTAL)
                .setPrivacyCheckDialogContentTextSize(12)
                .setPrivacyCheckDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setPrivacyCheckDialogLogBtnText("确定")
                .setPrivacyCheckDialogLogBtnImgPath("shape_round_corners_20_solid_f54057")
                .setPrivacyCheckDialoglogBtnTextColor(Color.WHITE)
                .setPrivacyCheckDialogLogBtnWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setPrivacyCheckDialogLogBtnMarginT(40)
                .setPrivacyCheckDialogLogBtnMarginB(40)
                .setPrivacyCheckDialogLogBtnMarginL(45)
                .setPrivacyCheckDialogLogBtnMarginR(45)
                .setPrivacyCheckDialogLogBtnHeight(44)
                .addCustomView(tv, false, new JVerifyUIClickCallback() {
                    // The hint text is not interactive; its click callback does nothing.
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(tv1, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Opens the other-number login screen from the context the SDK supplies.
                        // This activity and the auth page are not closed here.
                        OtherPhoneLoginActivity.start(context);
                    }
                })
                .setSmsGetVerifyCodeDialog(true, Toast.makeText(getApplicationContext(), "亲，请输入正确的手机号", Toast.LENGTH_SHORT))
                .setSmsClickActionListener(new SmsClickActionListener() {
                    @Override
                    public void onClicked(int Code, String msg, Context context, Activity activity, Boolean isUnchecked, List<PrivacyBean> beanArrayList, final JVerifyLoginBtClickCallback jVerifyLoginBtClickCallback) {
                        // Dismisses this activity's loading dialog as soon as the SMS page reports
                        // a click.
                        dismissLoadingDialog();


                        // When isUnchecked is false, only a toast asks the user to tick the
                        // agreement and login() is not called. In all other cases, each of the
                        // three code branches continues with login(); they differ only in their
                        // toast text.
                        if (!isUnchecked) {
                            Toast.makeText(getApplicationContext(), "亲，请先勾选协议 code :" + Code + "msg :" + msg, Toast.LENGTH_SHORT).show();
                        } else {
                            if (Code == 2019) {
                                Toast.makeText(getApplicationContext(), "亲，你点了短信页面按钮 code :" + Code + "msg :" + msg, Toast.LENGTH_SHORT).show();
                                jVerifyLoginBtClickCallback.login();//或者继续走sdk的授权流程，比如登录。

                            } else if (Code == 3005) {
                                Toast.makeText(getApplicationContext(), "亲，你点了太快了 code :" + Code + "msg :" + msg, Toast.LENGTH_SHORT).show();
                                jVerifyLoginBtClickCallback.login();//或者继续走sdk的授权流程，比如登录。
                            } else {
                                Toast.makeText(getApplicationContext(), "亲，有新消息了 code :" + Code + "msg :" + msg, Toast.LENGTH_SHORT).show();
                                jVerifyLoginBtClickCallback.login();//或者继续走sdk的授权流程，比如登录。
                            }
                        }

                    }
                })
                .enableHintToast(true, Toast.makeText(this, "请仔细阅读并同意有枝用户服务协议与隐私协议", Toast.LENGTH_SHORT))
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyMarginL(45)
                .setPrivacyMarginR(45)
                .setPrivacyMarginT(553)
                .setPrivacyCheckboxHidden(false)
                .addNavControlView(navButton, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // The navigation button only shows a toast.
                        Toast.makeText(context, "导航栏自定义按钮", Toast.LENGTH_SHORT).show();
                    }
                });


        // The returned config takes effect only once setUIConfig passes it to
        // JVerificationInterface.setCustomUIWithConfig.
        return builder.build();
    }

}
