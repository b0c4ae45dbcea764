/*
 * Hosts a three-tab home screen where a radio group and a ViewPager stay in sync, and offers a
 * daily sign-in and a publish shortcut in the header. A radio tap moves the pager through
 * onCheckedChanged. When the pager settles, onPageScrollStateChanged re-checks the matching button
 * and restyles all three. The sign-in label or the success label is shown from App's sign state,
 * both in initView and after a successful sign-in request. Login-gated clicks open LoginActivity
 * first when the user is not logged in.
 */
package com.quavivan.zhi.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.event.RefreshUserEvent;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.SignRankActivity;
import com.quavivan.zhi.ui.activity.circle.PubCircleActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.adapter.RadioSquareAdapter;
import com.quavivan.zhi.ui.dialog.SignSuccessDialog;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class MakeFriendsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    String TAG = MakeFriendsFragment.class.getSimpleName();

    /**
     * Pager positions of the three tabs; onPageScrollStateChanged maps each to its radio button
     * and onCheckedChanged maps the button ids back to these positions.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_request)
    RadioButton rbRequest;
    @BindView(R.id.rb_answer)
    RadioButton rbAnswer;
    @BindView(R.id.rb_action)
    RadioButton rbAction;
    @BindView(R.id.vp_home)
    ViewPager mViewPager;
    @BindView(R.id.tv_home_signIn)
    TextView mTvHomeSignIn;
    @BindView(R.id.iv_home_new)
    ImageView ivHomeNew;
    private RadioSquareAdapter mAdapter;
    /**
     * Indicator drawn under the selected tab, loaded from mContext in initData; being static it is
     * shared by every instance of this fragment.
     */
    private static Drawable drawableRecommend;
    @BindView(R.id.tv_sign_success)
    TextView tvSignSuccess;

    public static MakeFriendsFragment newInstance() {
        return new MakeFriendsFragment();
    }

    /**
     * Backing list for MyAdapter; its getItem and getCount read this list directly, so positions
     * are valid only up to its size minus one.
     */
    private final List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_make_friends;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }



    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserEvent(RefreshUserEvent event) {
    }
    @Override
    protected void initListeners() {
    }

    private int mCurrentPosition = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }


    /**
     * Restyles the tabs only when the pager enters the settling state, reading getCurrentItem for
     * the page it is heading to; a radio tap that makes the pager scroll to another page also
     * passes through here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == androidx.viewpager.widget.ViewPager.SCROLL_STATE_SETTLING) {
            int currentPos = mViewPager.getCurrentItem();
            switch (currentPos) {
                // Each case checks its own button, which fires onCheckedChanged; that callback
                // asks for the same page again and sets the publish icon's visibility.
                case PAGE_ONE:
                    rbRequest.setChecked(true);
                    // The selected tab gets size 18 and the other two get 15, so each case must
                    // set all three sizes to clear the previous selection.
                    rbRequest.setTextSize(18);
                    rbAnswer.setTextSize(15);
                    rbAction.setTextSize(15);
                    // Only the selected tab carries the bottom drawable; the others get null so
                    // the indicator moves rather than accumulates.
                    rbRequest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableRecommend);
                    rbAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    rbAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    break;
                case PAGE_TWO:
                    rbAnswer.setChecked(true);
                    rbRequest.setTextSize(15);
                    rbAnswer.setTextSize(18);
                    rbAction.setTextSize(15);

                    rbAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableRecommend);
                    rbRequest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    rbAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                case PAGE_THREE:
                    rbAction.setChecked(true);
                    rbRequest.setTextSize(15);
                    rbAnswer.setTextSize(15);
                    rbAction.setTextSize(18);
                    rbAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableRecommend);
                    rbRequest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    rbAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
            }
        }
    }

    @Override
    protected void initView() {

        // The first button is checked before the listener is attached, so this initial check does
        // not trigger onCheckedChanged.
        rbRequest.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        mAdapter = new RadioSquareAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(PAGE_ONE);
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate their
        // fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(this);
        // Exactly one of the two header labels is visible: the success label when App reports the
        // user has signed, otherwise the sign-in button.
        if (App.getInstance().hadSigned()) {
            tvSignSuccess.setVisibility(View.VISIBLE);
            mTvHomeSignIn.setVisibility(View.GONE);
        }else {
            tvSignSuccess.setVisibility(View.GONE);
            mTvHomeSignIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 主类型的适配器
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }


        /**
         * Titles are looked up by position in this fixed five-entry array, so getPageTitle throws
         * for any position above 4.
         */
        private final String[] TITLE = {"话题", "问答", "找人", "文章", "活动"};

        @Override
        public CharSequence getPageTitle(int position) {

            return TITLE[position];
        }

    }

    @Override
    protected void initData() {
        // Must run before a tab is styled; a null drawable would leave the selected tab without
        // its underline.
        drawableRecommend = mContext.getDrawable(R.drawable.icon_tb);
        initSignStatus();
    }

    private void initSignStatus() {
        // Shows the ranking label once signed and the plain sign-in label otherwise, based on
        // App's current sign state.
        mTvHomeSignIn.setText(App.getInstance().hadSigned() ? "签到榜" : "签到");
    }

    @OnClick({R.id.tv_home_signIn, R.id.iv_home_new,R.id.tv_sign_success})
    public void onViewClick(View view) {
        // The sign-in button goes to login when logged out, to the ranking when already signed,
        // and otherwise sends the sign-in request.
        switch (view.getId()) {
            case R.id.tv_home_signIn:
                if (App.getInstance().isLogin()) {
                    if (App.getInstance().hadSigned()){
                        // The cast requires the host context to be an Activity.
                        SignRankActivity.start((Activity) mContext);
                    }else {
                        requestSignIn();
                    }
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.iv_home_new:
                if (!App.getInstance().isLogin()) {
                    LoginActivity.start(mContext);
                } else {
                    PubCircleActivity.start(mContext);
                }
                break;
            // The success label opens the ranking without a login check, unlike the other two
            // views.
            case R.id.tv_sign_success:
                SignRankActivity.start((Activity) mContext);
                break;
        }
    }

    private void requestSignIn() {
        // No presenter is used; the request goes straight through the UserInteractor that
        // InteratorFactory creates, and the listener is bound to this fragment.
        InteratorFactory.create(UserInteractor.class).signIn(new HttpResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("签到中...");
            }

            @Override
            public void onSuccess(Object results) {
                super.onSuccess(results);
                // Views are touched only when isSafe passes, since the reply can arrive after the
                // fragment's views are gone.
                if (isSafe()) {
                    UserInfoEntity info = App.getInstance().getUserEntity();
                    // The stored user entity is marked signed with "1" and saved before
                    // initSignStatus queries App for the sign state; the labels then switch to the
                    // success label and the dialog opens.
                    info.setIf_hava_sign("1");
                    App.getInstance().saveUserEntity(info);
                    initSignStatus();
                    showMessage("签到成功");
                    tvSignSuccess.setVisibility(View.VISIBLE);
                    mTvHomeSignIn.setVisibility(View.GONE);
                    SignSuccessDialog.show(mContext);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the first tab shows the publish icon; the other two hide it.
        switch (checkedId) {
            case R.id.rb_request:
                Log.e("TAG", "rb_recommend");
                mViewPager.setCurrentItem(PAGE_ONE);
                ivHomeNew.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_answer:
                Log.e("TAG","rb_select");
                mViewPager.setCurrentItem(PAGE_TWO);
                ivHomeNew.setVisibility(View.GONE);
                break;
            case R.id.rb_action:

                mViewPager.setCurrentItem(PAGE_THREE);
                ivHomeNew.setVisibility(View.GONE);
                break;
        }
    }

}
