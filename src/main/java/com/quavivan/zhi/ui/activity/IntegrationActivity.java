/*
 * Shows the user's points, today's sign-in state and two task tabs. initView sets up the sign-in
 * button from the cached user entity, a two-page ViewPager of TaskFragments and a horizontal
 * sign-in record list. initData then sends two independent requests, for the point balance and for
 * the sign count, and their callbacks fill pointTV, signinDataAdapter and signCout. The adapter
 * has to exist before the sign-count response arrives. Tab highlighting follows the selected page
 * through changePosition, whether the user swipes or taps a tab. A successful sign-in writes the
 * "1" flag back to the saved user entity, so the button stays disabled the next time the screen
 * opens.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PointChangeEntity;
import com.quavivan.zhi.entity.SignCountBean;
import com.quavivan.zhi.entity.TaskBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.login.SignActivity;
import com.quavivan.zhi.ui.adapter.FragmentAdapter;
import com.quavivan.zhi.ui.adapter.SigninDataAdapter;
import com.quavivan.zhi.ui.dialog.SignSuccessDialog;
import com.quavivan.zhi.ui.fragment.TaskFragment;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 积分界面
 */
public class IntegrationActivity extends BaseActivity {
    private final static String TAG = "任务列表";


    @BindView(R.id.btn_sign_in)
    TextView signInBtn;
    @BindView(R.id.tv_mine_point)
    TextView pointTV;
    @BindView(R.id.rv_integration_signin)
    RecyclerView rvSignin;
    @BindView(R.id.tv_integration_sign_detail)
    TextView tvSignCoutTips;

    @BindView(R.id.tv_type1)
    TextView tv_type1;

    @BindView(R.id.line_type1)
    View line_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.line_type2)
    View line_type2;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Yearly sign-in count from the last sign-count response, later passed to SignActivity; it
     * stays 0 until that response has arrived.
     */
    private int signCout;
    private SigninDataAdapter signinDataAdapter;
    private List<TaskBean> dailyList = new ArrayList<>();
    private List<TaskBean> userList = new ArrayList<>();
    private List<TaskBean> currentList = new ArrayList<>();

    private int tabType = 0;

    private View view1;
    private View view2;

    /**
     * Handles the four clicks wired up by IntegrationActivity_ViewBinding; each view id maps to
     * one navigation or request action.
     */
    @OnClick({R.id.back_iv, R.id.btn_sign_in, R.id.tv_integration_sign_detail,
            R.id.btn_change_point})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.btn_sign_in:
                requestSignIn();
                break;
            case R.id.tv_integration_sign_detail:
                gotoSignDetail();
                break;
            case R.id.btn_change_point:
                ExchangeScoreActivity.start(mContext);
                break;
        }
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, IntegrationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTop() {
        setTitle("任务列表");
        mTvRight.setTextSize(14);
        mTvRight.setTextColor(mContext.getResources().getColor(R.color.text_gray_666));
        // The right-side "history" text opens IntegralHistoryActivity.
        enableRight("历史记录", v -> IntegralHistoryActivity.start(mContext));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // An if_hava_sign value of "1" means the user has already signed in today, and the button
        // text, background and enabled state are all derived from it.
        signInBtn.setText(App.getInstance().getUserEntity().getIf_hava_sign().equals("1") ? "已签到" : "签到");
        if (App.getInstance().getUserEntity().getIf_hava_sign().equals("1")) {
            signInBtn.setBackground(mContext.getDrawable(R.drawable.btn_e5e5e5_180));
        }
        // Disabling the button blocks a second sign-in request on the same day.
        signInBtn.setEnabled(!App.getInstance().getUserEntity().getIf_hava_sign().equals("1"));

        // Page order matters: index 0 holds the "user" tasks and index 1 the "every" tasks, and
        // changePosition and onClick rely on these same indices to pair pages with tv_type1 and
        // tv_type2.
        List<Fragment> list = new ArrayList<>();
        list.add(TaskFragment.newInstance("user"));
        list.add(TaskFragment.newInstance("every"));
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        mViewPager.setCurrentItem(0);

        // The listener is registered after setCurrentItem(0), so changePosition does not run for
        // the initial page.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                changePosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        signinDataAdapter = new SigninDataAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the sign-in records out in one scrolling row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvSignin.setAdapter(signinDataAdapter);
        rvSignin.setLayoutManager(manager);
        rvSignin.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Swaps the underline and text colour between the two tabs; any position other than 0 or 1
     * leaves the tabs unchanged.
     */
    private void changePosition(int position) {
        switch (position) {
            case 0:
                line_type1.setVisibility(View.VISIBLE);
                line_type2.setVisibility(View.INVISIBLE);
                tv_type1.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv_type2.setTextColor(getResources().getColor(R.color.text_gray_666));
                break;
            case 1:
                line_type1.setVisibility(View.INVISIBLE);
                line_type2.setVisibility(View.VISIBLE);
                tv_type1.setTextColor(getResources().getColor(R.color.text_gray_666));
                tv_type2.setTextColor(getResources().getColor(R.color.color_black_333333));
                break;
        }
    }

    /**
     * Opens a WeChat customer-service chat only when the installed client reports an API level at
     * or above the threshold; otherwise nothing happens and no message is shown.
     */
    private void goWechatKefu() {
        final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";
            api.sendReq(req);
        }


    }

    /**
     * The two requests are independent and may complete in either order, because each callback
     * touches different views.
     */
    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "sel");
        InteratorFactory.create(UserInteractor.class).changeAQD(map, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // The instanceof checks skip any payload of another type, so the views keep their
                // previous content.
                if (obj instanceof PointChangeEntity) {
                    PointChangeEntity tips = (PointChangeEntity) obj;
                    pointTV.setText(tips.getPoint());
                }
            }
        });

        InteratorFactory.create(UserInteractor.class).getSignCount(new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof SignCountBean) {
                    SignCountBean tips = (SignCountBean) obj;
                    // setNewData replaces the whole record list rather than appending to it.
                    signinDataAdapter.setNewData(tips.getList());
                    signCout = tips.getSign_count();
                    tvSignCoutTips.setText(String.format(getString(R.string.signin_year_count_tips), tips.getSign_count()));
                }
            }
        });
    }

    /**
     * Tab taps only change the page; the highlight is then updated by the page-change listener
     * through changePosition.
     */
    @OnClick({R.id.tv_type1, R.id.tv_type2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_type1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_type2:
                mViewPager.setCurrentItem(1);
                break;
        }
    }


    /**
     * Passes the last known sign count, which is 0 if the sign-count request has not succeeded
     * yet.
     */
    private void gotoSignDetail() {
        SignActivity.start(mContext, signCout);
    }

    /**
     * onStart shows a loading message while the request runs; on success the cached user entity is
     * updated and saved before the button state is recomputed from it.
     */
    private void requestSignIn() {
        InteratorFactory.create(UserInteractor.class).signIn(new HttpResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("签到中...");
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                App.getInstance().getUserEntity().setIf_hava_sign("1");
                App.getInstance().saveUserEntity(App.getInstance().getUserEntity());
                signInBtn.setText(App.getInstance().getUserEntity().getIf_hava_sign().equals("1") ? "已签到" : "签到");
                signInBtn.setEnabled(!App.getInstance().getUserEntity().getIf_hava_sign().equals("1"));

                // The grey background is applied directly here, because initView only sets it when
                // the flag was already "1" at launch.
                signInBtn.setBackground(mContext.getDrawable(R.drawable.btn_e5e5e5_180));
                showMessage("签到成功");
                // After the toast, a SignSuccessDialog is shown over this activity.
                SignSuccessDialog.show(IntegrationActivity.this);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integration;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds a notification-settings intent for the running API level. Level 26 and up passes the
     * package name under the provider extra key. Levels 21 to 25 pass both "app_package" and
     * "app_uid". Older versions fall back to the app-details settings page addressed by a package
     * URI.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.1
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        }
        // Adds FLAG_ACTIVITY_NEW_TASK so the settings screen opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Uses the same API-level check as goWechatKefu, but sends the request without setting corpId
     * or url.
     */
    private void goWechat() {
        final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            api.sendReq(req);
        }
    }

    /**
     * 初始化用户访客 三人 id
     */
    public void crateThreeFangKeTaskId(int taskId, int cate) {
        threeTaskId = taskId;
        threeCate = cate;
    }

    /**
     * 初始化用户访客 五人 id
     */
    public void crateFiveFangKeTaskId(int taskId, int cate) {
        fiveTaskId = taskId;
        fiveCate = cate;
    }
}
