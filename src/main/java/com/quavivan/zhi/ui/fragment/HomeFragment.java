/*
 * Builds the home screen: a tab strip over a three-page pager (hot topics, followed topics, a
 * follow list), a sign-in label, and a publish button that shows only on the 问答 tab. On its first
 * data load it may show two pop-ups: a random-user dialog, at most once per calendar day, and a
 * dialog of suggested users to follow. It then sets the sign-in label from the app-wide signed
 * state. If the user is not logged in, tapping the label or the publish button opens the login
 * screen. Otherwise the label either opens the sign ranking or sends a sign-in request, which
 * updates and saves the user entity and then relabels.
 */
package com.quavivan.zhi.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.EventBusUtil;
import com.base.lib.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.entity.RandFocusList;
import com.quavivan.zhi.entity.RandUserEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.HotFocusReq;
import com.quavivan.zhi.ui.activity.CreateTopicActivity;
import com.quavivan.zhi.ui.activity.SignRankActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.dialog.RandFocusUserDialog;
import com.quavivan.zhi.ui.dialog.RandUserDialog;
import com.quavivan.zhi.ui.dialog.SignSuccessDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页(三个列表)
 */
public class HomeFragment extends BaseFragment {

    /**
     * Preference flag, read with a default of true and cleared once a suggested-follow response
     * arrives; while it stays true, the suggested list is requested on every data load.
     */
    public static final String KEY_NEED_DISPLAY_FOCUS_USER_DIALOG = "key_need_display_focus_user_dialog";
    /**
     * Preference key holding the last day the random-user check ran, as a yyyy-MM-dd string.
     */
    public static final String KEY_START_APP_TIME = "key_start_app_time";


    @BindView(R.id.tab_home)
    TabLayout mTabLayout;

    @BindView(R.id.vp_home)
    ViewPager mViewPager;

    @BindView(R.id.tv_home_signIn)
    TextView mTvHomeSignIn;

    // 问答页显示的发布按钮
    @BindView(R.id.iv_home_new)
    ImageView ivHomeNew;


    /**
     * Pager pages in tab order; MyAdapter reads them by position, and its title array must line up
     * with this order.
     */
    private final List<Fragment> mFragment = new ArrayList<>();


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // 只在问答页显示发布按钮
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches the tab's title text, so it depends on 问答 staying the third entry of
                // MyAdapter's titles; renaming either one hides the button on every tab.
                if (tab.getText().equals("问答")){
                    ivHomeNew.setVisibility(View.VISIBLE);
                }else {
                    ivHomeNew.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Cleared first so that running initView again rebuilds three pages instead of appending
        // three more.
        mFragment.clear();
        mFragment.add(TopicListFragment.newInstance(HotFocusReq.Type.HOT));
        mFragment.add(TopicListFragment.newInstance(HotFocusReq.Type.FOCUS));
        mFragment.add(FollowFragment.newInstance());
        mViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // Opens on index 1, the FOCUS topic list titled 关注.
        mViewPager.setCurrentItem(1);
        // With three pages, a limit of three keeps every page alive, so swiping between tabs does
        // not recreate their fragments.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Runs before the focus check and also records today's date, so the random-user dialog is
        // offered at most once per day.
        checkRandUserDialog();
        checkFocusUserDialog();
        initSignStatus();
    }

    private void initSignStatus() {
        // The label reads 签到榜 (opens the ranking) once signed and 签到 (starts a sign-in) otherwise;
        // requestSignIn calls this again after a successful sign-in.
        mTvHomeSignIn.setText(App.getInstance().hadSigned() ? "签到榜" : "签到");
    }

    /**
     * 是否是当天第一次打开App
     */
    private boolean isTodayFirstStartApp() {
        // Returns true when the stored date is missing or differs from today, and then today is
        // stored. A matching date returns false and nothing is written.
        try {
            String storedDate = PreferencesUtils.getString(getContext(), KEY_START_APP_TIME, "");
            // The pattern drops the time of day, so two launches on the same calendar day produce
            // equal strings.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDate = dateFormat.format(new Date());
            // A stored date equal to today means the app already ran today, so it returns false
            // and writes nothing.
            if (TextUtils.isEmpty(currentDate) || TextUtils.equals(storedDate, currentDate)) {
                return false;
            }
            PreferencesUtils.putString(getContext(), KEY_START_APP_TIME, currentDate);
            return true;
        } catch (Exception e) {
            // Any exception while reading or writing the preference counts as a first start, so
            // the dialog can still be offered.
            return true;
        }
    }

    /**
     * 检测被关注用户是否要弹窗展示？
     */
    private void checkFocusUserDialog() {
        boolean NeedDisplayDialog = PreferencesUtils.getBoolean(getContext(), KEY_NEED_DISPLAY_FOCUS_USER_DIALOG, true);
        if (!NeedDisplayDialog) {
            return;
        }

        InteratorFactory.create(UserInteractor.class).randFocus(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The flag is cleared as soon as the response arrives, before the dialog is built,
                // so the list is not requested again even if the user closes the dialog without
                // following anyone.
                PreferencesUtils.putBoolean(HomeFragment.this.getContext(), KEY_NEED_DISPLAY_FOCUS_USER_DIALOG, false);

                RandFocusList result = (RandFocusList) data;
                List<User> users = result.getList();
                RandFocusUserDialog randFocusUserDialog = new RandFocusUserDialog(HomeFragment.this.getContext(), users);
                randFocusUserDialog.setClickListener(new RandFocusUserDialog.ClickListener() {
                    @Override
                    public void focus(List<User> users) {
                        // Collects the numbers of the users chosen in the dialog and follows all
                        // of them with one focusMulti request.
                        List<String> bianHaos = new ArrayList<>();
                        for (int i = 0; i<users.size(); i++) {
                            bianHaos.add(users.get(i).getBianhao());
                        }
                        InteratorFactory.create(UserInteractor.class).focusMulti(bianHaos, new HttpResponseListener(HomeFragment.this) {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                ToastUtil.show(mContext, "关注成功");
                                // Dismissed only on success, so after a failed request the dialog
                                // stays open for another try.
                                randFocusUserDialog.dismiss();
                            }
                        });
                    }
                });
                randFocusUserDialog.show();
            }
        });
    }

    /**
     * 随机用户的弹窗弹出，只能是第一次打开APP的时候才行
     */
    private void checkRandUserDialog() {
        boolean isTodayFirstStartApp = isTodayFirstStartApp();
        if (!isTodayFirstStartApp) {
            return;
        }

        //点击不再显示，则直接返回
        Boolean isNotShowFirst = (Boolean) SPUtils.get(mContext, "not_show_on_key_sayhello", false);
        // A stored true under this key skips the request whatever the date.
        if (isNotShowFirst) {
            return;
        }

        InteratorFactory.create(ChatInteractor.class).getRandUserList(new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                // A response that is not a RandUserEntity, or whose list is null or empty, shows
                // nothing.
                if (!(bean instanceof RandUserEntity))
                    return;
                RandUserEntity randUserEntity = (RandUserEntity)bean;
                if (randUserEntity.getList() == null || randUserEntity.getList().isEmpty())
                    return;
                RandUserDialog randUserDialog = new RandUserDialog(mContext, randUserEntity.getList(), randUserEntity.getMsg());
                // Confirming posts a refreshChat event on the event bus and then closes the
                // dialog.
                randUserDialog.setClickListener(msgTxt -> {
                    for (UserTopBean userTopBean : randUserEntity.getList()) {
                    }
                    //刷新
                    EventBusUtil.postEvent("refreshChat");
                    randUserDialog.dismiss();
                });
                randUserDialog.show();
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; requests go straight through interactors from InteratorFactory.
        return null;
    }

    @OnClick({R.id.tv_home_signIn, R.id.iv_home_new})
    public void onViewClick(View view) {
        // Both bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.iv_home_new:
                // Publishing requires a login; otherwise only the login screen opens.
                if (!App.getInstance().isLogin()) {
                    LoginActivity.start(mContext);
                    return;
                }
                CreateTopicActivity.start(mContext);
                break;
            case R.id.tv_home_signIn:
                // Three outcomes: not logged in opens login, logged in and already signed opens
                // the sign ranking, and logged in but unsigned sends the sign-in request.
                if (App.getInstance().isLogin()) {
                    if (App.getInstance().hadSigned()) {
                        // mContext is cast to Activity here, so the fragment's context must be an
                        // Activity for this branch.
                        SignRankActivity.start(((Activity) mContext));
                    } else {
                        requestSignIn();
                    }
                } else {
                    LoginActivity.start(mContext);
                }
        }
    }

    private void requestSignIn() {
        InteratorFactory.create(UserInteractor.class).signIn(new HttpResponseListener(this) {

            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator appears when the request starts.
                showLoading("签到中...");
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The entity is updated only when isSafe() returns true.
                if (isSafe()) {
                    UserInfoEntity userEntity = App.getInstance().getUserEntity();
                    // Sets the sign flag to "1" and saves the entity before calling
                    // initSignStatus, so the label is recomputed after the change.
                    userEntity.setIf_hava_sign("1");
                    App.getInstance().saveUserEntity(userEntity);
                    initSignStatus();
                    showMessage("签到成功");
                    SignSuccessDialog.show(mContext);
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private class MyAdapter extends FragmentPagerAdapter {

        /**
         * Titles by position; getPageTitle indexes this array directly, so it needs at least as
         * many entries as mFragment or it throws ArrayIndexOutOfBoundsException.
         */
        private final String[] TITLE = {"推荐", "关注", "问答"};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView rather than creating new ones.
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE[position];
        }
    }
}
