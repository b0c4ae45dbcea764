/*
 * Hosts a two-tab screen where the radio buttons and a ViewPager built from RadioGroupPagerAdapter
 * stay in step. Checking a radio button moves the pager, and so does receiving the
 * "SELECT_INDEX_1" event. When the pager settles, onPageScrollStateChanged checks the matching
 * button, enlarges its text and puts drawableRecommend under it. It also swaps which toolbar icons
 * are visible. Icon taps open other screens, and the search icon only opens when the user is
 * logged in.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.LikeAndNotActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditDemandActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.search.UserSearchConditionSelectedActivity;
import com.quavivan.zhi.ui.adapter.RadioGroupPagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseFragment implements  RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_recommend)
    RadioButton rbRecommend;
    @BindView(R.id.rb_select)
    RadioButton rbSelect;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Pager indices. The radio handler, the event handler and the settle handler all map tabs
     * through these two values, so reordering the adapter's pages means changing them here.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    private RadioGroupPagerAdapter mAdapter;
    /**
     * Static, so one loaded drawable is shared by every instance of the fragment. It is null until
     * initData runs, and a null bottom drawable just leaves the active tab without an indicator.
     */
    private static Drawable drawableRecommend;
@BindView(R.id.iv_search_commend)
    ImageView mIvSearch;
@BindView(R.id.iv_edit_friend_demand)ImageView ivEditFriend;
@BindView(R.id.iv_super)ImageView ivSuper;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_meettest;
    }

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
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
protected void initListeners() {

}

    @Override
    protected void initView() {

        // The button is checked before the listener is attached on the next line, so this does not
        // trigger onCheckedChanged.
        rbRecommend.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        mAdapter = new RadioGroupPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(PAGE_ONE);
        // Keeps the neighbouring pages alive, so switching tabs does not rebuild the other tab's
        // fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id is ignored. No restyling happens here; that happens in
        // onPageScrollStateChanged when the pager settles.
        switch (checkedId) {
            case R.id.rb_recommend:
                Log.e("TAG", "rb_recommend");
                mViewPager.setCurrentItem(RecommendFragment.PAGE_ONE);
                break;
            case R.id.rb_select:
                Log.e("TAG", "rb_select");
                mViewPager.setCurrentItem(RecommendFragment.PAGE_TWO);
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    //切换tab时间通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabEvent(String select) {
        switch (select) {
            case "SELECT_INDEX_1":
                Log.e("SELECT_INDEX_1", "SELECT_INDEX_1");

                mViewPager.setCurrentItem(PAGE_TWO);
                break;
        }
    }

    @OnClick({R.id.iv_edit_friend_demand,R.id.iv_super,R.id.iv_search_commend})
    public void clickView(View view) {
        switch (view.getId()) {

            case R.id.iv_edit_friend_demand:
                UserInfoEditDemandActivity.start(getContext());
                break;
            case R.id.iv_search_commend:

                // Search needs a logged-in user; otherwise the login screen opens and the search
                // screen is not started.
                if (App.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, UserSearchConditionSelectedActivity.class);
                    mContext.startActivity(intent);
                } else {
                    LoginActivity.start(mContext);
                }


                break;
            case R.id.iv_super:
                LikeAndNotActivity.start(mContext);
                break;
        }

    }

    @Override
    protected void initData() {
        drawableRecommend = mContext.getDrawable(R.drawable.icon_tb);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only SETTLING does work. At that point getCurrentItem already holds the page being
        // scrolled to, so the tabs are restyled for the target before the animation ends. The idle
        // and dragging states do nothing.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                switch (mViewPager.getCurrentItem()) {
                    case PAGE_ONE:
                        // Checking the button fires onCheckedChanged, which asks the pager for the
                        // page it is already on. Text size 18 marks the active tab and 15 the
                        // inactive one. The search icon shows only on the second page, while the
                        // super and edit icons show only on the first.
                        rbRecommend.setChecked(true);
                        rbRecommend.setTextSize(18);
                        rbSelect.setTextSize(15);
                        rbRecommend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableRecommend);
                        rbSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        mIvSearch.setVisibility(View.GONE);
                        ivSuper.setVisibility(View.VISIBLE);
                        ivEditFriend.setVisibility(View.VISIBLE);
                        break;
                    case PAGE_TWO:
                        rbSelect.setChecked(true);
                        rbRecommend.setTextSize(15);
                        rbSelect.setTextSize(18);
                        rbRecommend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        rbSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableRecommend);
                        mIvSearch.setVisibility(View.VISIBLE);
                        ivSuper.setVisibility(View.GONE);
                        ivEditFriend.setVisibility(View.GONE);
                        break;
                }
                break;

        }
    }

}
