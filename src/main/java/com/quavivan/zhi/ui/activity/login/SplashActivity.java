/*
 * Runs the launch screen. On first run it shows a privacy consent panel. Only after the user
 * agrees does it initialize the app's services, start a pre-login check with the verification SDK
 * and begin the splash sequence. That sequence shows four text lines with scale animations and a
 * five-second skip countdown. When the countdown ends, a logged-in user goes to the main screen;
 * otherwise the pre-login result chooses between the login screen and the other-phone login
 * screen. The agreement is stored in preferences, so later launches skip the panel.
 */
package com.quavivan.zhi.ui.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.base.lib.mvp.present.BasePresenter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.mm.opensdk.utils.Log;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.WebActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.OtherPhoneLoginActivity;
import com.quavivan.zhi.util.InteratorFactory;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "启动页";

    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    @BindView(R.id.tv_top1)
    TextView tvTop1;

    @BindView(R.id.tv_top2)
    TextView tvTop2;

    @BindView(R.id.tv_top3)
    TextView tvTop3;

    @BindView(R.id.tv_top4)
    TextView tvTop4;
    private static final long INTERVAL = 2000L;
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);

    private FrameLayout protocolLayout;
    private TextView subContentTV;
    private TextView cancelBtn;
    private TextView okBtn;

    /**
     * Mirrors the stored "isAgree" preference; the countdown's onFinish routes onward only while
     * it is true.
     */
    private boolean isAgree;
    private boolean isFirst;

    /**
     * Set from the pre-login callback. If that callback has not arrived when the countdown
     * finishes, the flag stays false and skip() falls through to the other-phone login.
     */
    private boolean isPreLoginIsSuccess;

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countTimeUtil;


    /**
     * Called by the countdown's onFinish; all the routing happens in skip.
     */
    private void getSign() {
        skip();
    }


    private void reportToken(String token) {
        Log.d("V2TIMOfflinePushConfigV2TIMOfflinePushConfig token", token);
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0, token, true);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken success");
            }
        });
    }


    /**
     * Every branch finishes this activity, so the splash never stays in the back stack. The login
     * screen is chosen only when pre-login reported code 7000.
     */
    private void skip() {
        if (App.getInstance().isLogin()) {
            MainActivity.start(this);
            this.finish();
        } else {
            if (isPreLoginIsSuccess) {
                LoginActivity.start(this);
            } else {
                OtherPhoneLoginActivity.start(mContext);
            }
            this.finish();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        protocolLayout = findViewById(R.id.protocol_layout);
        subContentTV = findViewById(R.id.sub_content);
        cancelBtn = findViewById(R.id.cancel);
        okBtn = findViewById(R.id.ok);

        // The defaults when nothing is stored are not agreed, and first-in true.
        isAgree = (boolean) SPUtils.get(this, "isAgree", false);
        isFirst = (boolean) SPUtils.get(this, "isFirstIn", true);

        // The four text lines stay hidden until splashStart shows them, so they do not show behind
        // the consent panel.
        if (!isAgree) {
            tvTop1.setVisibility(View.GONE);
            tvTop2.setVisibility(View.GONE);
            tvTop3.setVisibility(View.GONE);
            tvTop4.setVisibility(View.GONE);
            showPrivacyDialog();
        } else {
            // Same steps as the agree button in showPrivacyDialog; the two paths must be changed
            // together.
            App.getInstance().initServer();
            JVerificationInterface.preLogin(false, SplashActivity.this, 2000, new PreLoginListener() {
                @Override
                public void onResult(int code, String content, JSONObject params) {
                    Log.d(TAG, "[" + code + "]message=" + content);
                    // Any code other than 7000 counts as a failed pre-login.
                    if (code == 7000) {
                        isPreLoginIsSuccess = true;
                    } else {
                        isPreLoginIsSuccess = false;
                    }
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });
            splashStart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 显示弹框
     */
    private void showPrivacyDialog() {
        // The consent panel is part of the splash layout itself, not a separate dialog window.
        protocolLayout.setVisibility(View.VISIBLE);
        subContentTV.setText(getClickableSpan());
        // LinkMovementMethod is needed so the ClickableSpans from getClickableSpan receive taps.
        subContentTV.setMovementMethod(LinkMovementMethod.getInstance());

        cancelBtn.setOnClickListener(v -> {
            protocolLayout.setVisibility(View.GONE);
            // Declining ends the whole process, so the app cannot be used without agreeing.
            System.exit(0);
        });

        okBtn.setOnClickListener(v -> {
            // Writes the agreement first and reads it back, so isAgree is already true before
            // splashStart's countdown can finish.
            SPUtils.put(this, "isAgree", true);
            isAgree = (boolean) SPUtils.get(this, "isAgree", false);
            protocolLayout.setVisibility(View.GONE);
            Log.e("SplashActivity", "第一次点击同意隐私后初始化sdk");
            App.getInstance().initServer();
            //极光预登陆
            JVerificationInterface.preLogin(false, SplashActivity.this, 2000, new PreLoginListener() {
                @Override
                public void onResult(int code, String content, JSONObject params) {
                    Log.d(TAG, "[" + code + "]message=" + content);
                    if (code == 7000) {
                        isPreLoginIsSuccess = true;
                    } else {
                        isPreLoginIsSuccess = false;
                    }
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });

            splashStart();
        });
    }

    /**
     * 获取显示协议内容
     */
    private SpannableString getClickableSpan() {
        // The span indices are character offsets into this text with an exclusive end. The range 4
        // to 10 covers 《服务协议》 including its brackets, and 11 to 17 covers 《隐私政策》. Changing the
        // text means recomputing both ranges.
        SpannableString spanStr = new SpannableString("您可阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务");
        //设置下划线文字
        spanStr.setSpan(new UnderlineSpan(), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的单击事件
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each link opens the web screen with a title and the address of the agreement
                // page.
                WebActivity.start(SplashActivity.this, "服务协议", "http://api.demo.example/xieyi/xieyi.html");
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanStr.setSpan(new ForegroundColorSpan(Color.RED), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置下划线文字
        spanStr.setSpan(new UnderlineSpan(), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的单击事件
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(SplashActivity.this, "隐私政策", "http://api.demo.example/xieyi/yinsi.html");
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanStr.setSpan(new ForegroundColorSpan(Color.RED), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    // Plays the scale-out animation, then swaps the text and plays the scale-in animation
    private void convertText(final TextView textView, final String convertTextId) {
        // The animation loaded from text_scale_out plays first. The one from text_scale_in plays
        // only after the text is replaced, so the new text appears only once the first animation
        // has ended.
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.text_scale_in);
        final Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.text_scale_out);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setText(convertTextId);
                textView.startAnimation(outAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        textView.startAnimation(inAnimation);
    }

    /**
     * Runs only after the user has agreed, called either from initView or from the agree button.
     */
    private void splashStart() {
        tvTop1.setVisibility(View.VISIBLE);
        tvTop2.setVisibility(View.VISIBLE);
        tvTop3.setVisibility(View.VISIBLE);
        tvTop4.setVisibility(View.VISIBLE);
        // A five-second countdown with one-second ticks. onTick shows the whole seconds left, so
        // 3400 ms remaining displays "跳过 3".
        countTimeUtil = new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountdown.setText("跳过 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // onFinish does not run if onDestroy has already cancelled the timer.
                if (isAgree){
                    getSign();
                }
            }
        };
        countTimeUtil.start();


        // tvTop3 and tvTop4 animate at once; tvTop1 and tvTop2 start 500 ms later, staggering the
        // two pairs.
        convertText(tvTop3, "山有木兮木有枝");
        convertText(tvTop4, "心悦君兮君不知");

        // Handler() binds to this thread's looper, here the main thread, so the delayed task
        // already runs on the UI thread.
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            convertText(tvTop1, "欢迎来到有枝");
            convertText(tvTop2, "愿你在这里有枝可依");
        }), 500);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press, or one more than 2000 ms after the previous press, only shows the "press
        // again to exit" message. A second press within 2000 ms ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                showMessage("再按一次退出程序");
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starting at 0 means the first back press always falls outside the 2000 ms window.
     */
    private long exitTime = 0;

    @Override
    protected void initListeners() {
    }


    @Override
    public void onBackPressed() {//返回键屏蔽
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from launching another screen after this one is gone.
        if (countTimeUtil != null) {
            countTimeUtil.cancel();
        }
        super.onDestroy();
    }

}
