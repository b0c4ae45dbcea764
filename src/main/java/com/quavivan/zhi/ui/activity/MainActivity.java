/*
 * Hosts the main screen: a five-page ViewPager driven by a bottom bar, where each bar position
 * maps to the same-numbered page. Tab changes arrive from bar taps, from String events on EventBus
 * (changeTabEvent) and from the saved index on recreation, and all of them funnel through
 * selectFragment and mCurrentIndex. On start it may show a night dialog and, after a delay, a
 * nickname dialog whose submission goes through UserEditSimplePresenter and comes back in
 * showEditSuc. Back presses go to the video player first, then to a double-press-to-exit check.
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.base.lib.util.EventBusUtil;
import com.base.lib.util.LogUtils;
import com.base.lib.util.ScreenManager;
import com.base.lib.util.ToastUtil;
import com.base.lib.widget.BottomBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.ui.TXConversationFragment;
import com.quavivan.zhi.entity.AQDEntity;
import com.quavivan.zhi.entity.ScoreBean;
import com.quavivan.zhi.entity.TaskBean;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.event.RefreshUserEvent;
import com.quavivan.zhi.mvp.contract.UserRegContract;
import com.quavivan.zhi.mvp.presenter.UserEditSimplePresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.YZFragmentPagerAdapter;
import com.quavivan.zhi.ui.dialog.NightDialog;
import com.quavivan.zhi.ui.fragment.MakeFriendsFragment;
import com.quavivan.zhi.ui.fragment.PeiDuiFragment;
import com.quavivan.zhi.ui.fragment.RecommendFragment;
import com.quavivan.zhi.ui.user_module.UserCenterFragment;
import com.quavivan.zhi.util.CustomStringUtils;
import com.quavivan.zhi.util.LocationManager;
import com.quavivan.zhi.util.ToastUtils;
import com.quavivan.zhi.widget.dialog.NickNameEditDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<UserEditSimplePresenter> implements UserRegContract.View {
    //匹对
    public final static int INDEX_DONG_TAI = 1;
    //交友
    public final static int INDEX_JIAO_YOU = 2;
    //心动
    public final static int INDEX_MEET = 0;

    /**
     * The index constants are both bottom-bar positions and slots in mFragments: 0 recommend, 1
     * PeiDui, 2 make friends, 3 conversations, 4 user center.
     */
    public final static int INDEX_PLAY = 4;
    //消息
    public final static int INDEX_MESSAGE = 3;

    @BindView(R.id.nav_main_bottom)
    BottomBarLayout mBottomBarLayout;

    @BindView(R.id.vp_main)
    ViewPager mViewPager;

    //当前选中下标
    private int mCurrentIndex = INDEX_JIAO_YOU;

    /**
     * Filled in initFragment in the order given by the INDEX_ constants. onActivityResult relies
     * on slot 4 holding the UserCenterFragment.
     */
    private Fragment[] mFragments = new Fragment[5];
    private final static String TAG = "主页面";
    String nick_name;
    private int fragment_position;
    private LocationManager locationManager;
    /**
     * 保存当前Fragment下标所用的key
     */
    private final static String TAB_INDEX = "tab_index";
    /**
     * Returning true opts this screen into the EventBus delivery that changeTabEvent depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
    //保存fragment的坐标
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initFragment, so a recreated activity reopens the same tab.
        outState.putInt(TAB_INDEX, mCurrentIndex);
    }

    @Override
    protected void initTop() {
        enableTop(false);
        setTitle("首页");
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Defaults to 0 when the starting intent has no "flag" extra, as with start().
        fragment_position = intent.getIntExtra("flag", 0);
    }


    @Override
    protected void initListeners() {
        mBottomBarLayout.setOnBottomItemSelectedListener((item, position) -> {
            // The title is set from the bar's text array before the switch, so a position outside
            // 0–4 still changes the title but leaves the page unchanged.
            setTitle(mBottomBarLayout.getTextArr()[position]);
            switch (position) {
                case INDEX_MEET:
                    selectFragment(INDEX_MEET);
                    break;
                case INDEX_DONG_TAI:
                    selectFragment(INDEX_DONG_TAI);
                    break;
                case INDEX_JIAO_YOU:
                    selectFragment(INDEX_JIAO_YOU);
                    break;
                case INDEX_MESSAGE:
                    selectFragment(INDEX_MESSAGE);
                    break;
                case INDEX_PLAY:
                    selectFragment(INDEX_PLAY);
                    break;
            }
        });
    }

    UserEditSimplePresenter userEditSimplePresenter;
    @SuppressLint({"SimpleDateFormat", "NonConstantResourceId"})
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        userEditSimplePresenter=initPresenter();
        UserInfoEntity userEntity = App.getInstance().getUserEntity();
        initFragment(savedInstanceState);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss",Locale.getDefault());
        String time = sdf.format(new Date());
        // Only the hour field of the formatted time is used. The check below passes for hours 2
        // through 5, so the night dialog appears from 02:00 to 05:59. At 01:30 the hour is 1 and
        // no dialog is shown.
        int hour =Integer.parseInt(time.split(":")[0]);
        if (hour>1&&hour<6){
            getNightDialog();
        }

        if (userEntity != null && userEntity.getUser() != null) {
            // 未设置昵称时弹出昵称编辑框
            if (!CustomStringUtils.isValid(userEntity.getUser().getNick_name())) {
                // The delay of 2000 ms is posted on the ViewPager, so the nickname dialog opens
                // after the first layout rather than during initView.
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHouseRuleDialog();
                    }
                }, 2000);
            }
        }
    }

    @Override
    protected void initData() {
        Beta.checkUpgrade(false, false);
    }
    private void getNightDialog() {
        NightDialog nightDialog = new NightDialog(mContext);
        nightDialog.show();
    }
    /**
     * 动态初始化Fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        mFragments[0] = RecommendFragment.newInstance();
        mFragments[1] = PeiDuiFragment.newInstance();
        mFragments[2] = MakeFriendsFragment.newInstance();
        mFragments[3] = TXConversationFragment.newInstance();
        mFragments[4] = UserCenterFragment.newInstance();
        YZFragmentPagerAdapter yzFragmentPagerAdapter = new YZFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(yzFragmentPagerAdapter);
        // A limit equal to the page count keeps every page within reach of any other page
        // attached, so pages are not destroyed while switching tabs.
        mViewPager.setOffscreenPageLimit(mFragments.length);
        // mCurrentIndex starts at INDEX_JIAO_YOU (2), so selecting 0 here passes the inequality
        // guard: the pager moves to page 0 and mCurrentIndex becomes 0. Starting at 0 instead
        // would make this call a no-op.
        selectFragment(0);
        // This is a direct call, not an EventBus post, so it only highlights bottom item 0 to
        // match the page just selected.
        changeTabEvent("INDEX_MEET");
        if (savedInstanceState != null) {
            // Runs after the default selection, so a saved index overrides page 0. The bar is then
            // synced to whatever mCurrentIndex ended up as.
            selectFragment(savedInstanceState.getInt(TAB_INDEX, INDEX_MEET));
            mBottomBarLayout.setItemSelected(mCurrentIndex);
        }
    }

    /**
     * 选择Fragment
     */
    public void selectFragment(int selectedIndex) {
        LogUtils.e("liangpingyy", "set fragment " + selectedIndex + ",time is " + System.currentTimeMillis());
        // Re-selecting the current index does nothing. Any other value moves the pager without
        // animation and becomes the new current index.
        if (selectedIndex != mCurrentIndex) {
                mViewPager.setCurrentItem(selectedIndex, false);
                mCurrentIndex = selectedIndex;
        }
    }

    @Override
    protected UserEditSimplePresenter initPresenter() {
        return new UserEditSimplePresenter(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Launches with a bare intent, so initIntent reads fragment_position as 0.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    //监听回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The player handles back first, for example to leave fullscreen.
            if (Jzvd.backPress()) {
                return true;
            }
            // Double-press exit, for example: a first press at time t stores t and shows the hint.
            // A second press at t+1500 is within INTERVAL and closes every activity through
            // ScreenManager. A press at t+2500 instead restarts the window with a new hint.
            // Because exitTime starts at 0, the first press always shows the hint.
            if ((System.currentTimeMillis() - exitTime) > INTERVAL) {
                exitTime = System.currentTimeMillis();
                showMessage("再按一次退出程序");
            } else {
                ScreenManager.getInstance().popAllActivity();
            }
            // The back-down event is consumed in both branches, so super never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 两次返回间隔时间
     */
    private static final long INTERVAL = 2000;

    /**
     * Time of the last back press that showed the exit hint, in milliseconds. Compared against
     * INTERVAL.
     */
    private long exitTime = 0;

    /**
     * Receives every String posted on EventBus, on the main thread. Unknown strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabEvent(String from){
        switch (from) {
            case "SELECT_FRAGMENT":
                // Highlights bottom item 0 and then broadcasts "SELECT_INDEX_1" for other
                // subscribers. This method gets that string back but has no case for it.
                mBottomBarLayout.setItemSelected(0);
                EventBusUtil.postEvent("SELECT_INDEX_1");
                break;
            case "INDEX_MESSAGE":
                mBottomBarLayout.setItemSelected(INDEX_MESSAGE);
                break;
            case "INDEX_MEET":
                mBottomBarLayout.setItemSelected(INDEX_MEET);
                break;
            case "INDEX_DONG_TAI":
                mBottomBarLayout.setItemSelected(INDEX_DONG_TAI);
                break;
            case "INDEX_JIAO_YOU":
                mBottomBarLayout.setItemSelected(INDEX_JIAO_YOU);
                break;
            case "INDEX_PLAY":
                mBottomBarLayout.setItemSelected(INDEX_PLAY);
                break;
            // "INDEX_HOME" is an alias for the INDEX_MEET tab.
            case "INDEX_HOME":
                mBottomBarLayout.setItemSelected(INDEX_MEET);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initLocation() {
        locationManager = new LocationManager(this, aMapLocation -> {
            if(aMapLocation!=null){
                if(aMapLocation.getErrorCode()==0){
                    Map<String,Object> map= new HashMap<>();
                    map.put("longitude",aMapLocation.getLongitude());
                    map.put("latitude",aMapLocation.getLatitude());
                    App.getInstance().setLocationMap(map);
                    App.getInstance().setCity(aMapLocation.getCity());
                    App.getInstance().setDistrict(aMapLocation.getDistrict());
                }else{
                    ToastUtil.show(mContext, "获取位置信息失败");
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
        getLifecycle().addObserver(locationManager);
    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        getLocation();
                    } else {
                        ToastUtil.show(mContext, "请开启定位权限");
                    }
                });
    }


    private void getLocation() {
        locationManager.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the user-center slot. The other pages never receive them
        // through this path.
        UserCenterFragment userCenterFragment = (UserCenterFragment) mFragments[4];
        if (userCenterFragment != null) {
            userCenterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback in every page, because all pages stay
        // attached.
        Jzvd.releaseAllVideos();//离开页面停止视频播放
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    public   void   showHouseRuleDialog() {
        NickNameEditDialog gotoDialog = new NickNameEditDialog(mContext, R.style.MyReportDialog);
        // Zero decor padding together with MATCH_PARENT width makes the dialog span the full
        // screen width. Its height wraps its content.
        Window window = gotoDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        gotoDialog.setClickEvent(new NickNameEditDialog.ClickEvent() {
            @Override
            public void onClick(String nickName) {
               // The entered name is kept in nick_name and sent as the single "nick_name" field. A
               // successful edit comes back through showEditSuc.
               nick_name=nickName;
                //提交新昵称
                Map<String, Object> params = new HashMap<>();
                params.put("nick_name",nick_name);
                userEditSimplePresenter.editUserSimpleInfo(params);
            }
        });

        gotoDialog.show();
    }
    @Override
    public void showEditSuc() {
        ToastUtils.showMsg("用户昵称修改成功");
        // Posting RefreshUserEvent lets other screens reload the user data that now contains the
        // new nickname.
        RefreshUserEvent.post();
    }

    @Override
    public void getAqdData(AQDEntity entity) {

    }

    @Override
    public void setTaskData(TaskBean entity, boolean isFinish) {

    }

    @Override
    public void showFaceScore(ScoreBean data) {

    }
}
