/*
 * Hosts a three-step registration flow as pages of a pager. initData builds the three step
 * fragments and attaches them through YZFragmentPagerAdapter. selectFragment then moves between
 * pages and records the shown index in mCurrentIndex. One parameter map is kept on the activity
 * and reached through getParams_2 and setParams. The back icon opens MainActivity, and pausing
 * releases all Jzvd videos.
 */
package com.quavivan.zhi.ui.activity.reg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.StatusBarUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.YZFragmentPagerAdapter;
import com.quavivan.zhi.ui.fragment.RegFirstStepFragment;
import com.quavivan.zhi.ui.fragment.RegSecondStepFragment;
import com.quavivan.zhi.ui.fragment.RegThridStepFragment;
import com.quavivan.zhi.view.NoScrollViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户注册
 */
public class UserRegLeadActivity extends BaseActivity {
    public static final String TAG = "UserRegLeadActivity";

    @BindView(R.id.state_bar)
    View state_bar;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.vp_main)
    NoScrollViewPager vp_main;

    /**
     * Fixed at three slots, one per step; initFragment fills them in order 0, 1, 2.
     */
    private Fragment[] mFragments = new Fragment[3];
    /**
     * Starts at 0 to match the pager's first page; it holds the right index only while page
     * changes go through selectFragment.
     */
    int mCurrentIndex = 0;
    private Map<String, Object> params;

    /**
     * 启动器
     */
    public static void start(Context context){
        Intent intent = new Intent(context, UserRegLeadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reg_lead_layout;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);
        StatusBarUtil.setStatusTextColor(true, this);
    }

    @Override
    protected void initListeners() {
        // Back opens MainActivity through its start method; this listener does not finish the
        // current activity.
        iv_back.setOnClickListener(view -> MainActivity.start(mContext));
    }

    @Override
    protected void initData() {
        initFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //释放所有
        Jzvd.releaseAllVideos();
    }

    /**
     * 初始化 Fragment
     */
    void initFragment() {
        // The array order is the page order, so index 0 is the first step shown.
        mFragments[0] = RegFirstStepFragment.newInstance();
        mFragments[1] = RegSecondStepFragment.newInstance();
        mFragments[2] = RegThridStepFragment.newInstance();
        YZFragmentPagerAdapter pagerAdapter = new YZFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vp_main.setAdapter(pagerAdapter);
        // A limit equal to the page count (3) keeps every step fragment alive while moving between
        // steps, so their views are not torn down.
        vp_main.setOffscreenPageLimit(mFragments.length);
    }

    public void selectFragment(int selectedIndex) {
        // Skips the switch when the target is already current, e.g. selectFragment(1) from 0
        // scrolls smoothly to the second step and sets mCurrentIndex to 1, while a second
        // selectFragment(1) does nothing.
        if (selectedIndex != mCurrentIndex) {
            vp_main.setCurrentItem(selectedIndex, true);
            mCurrentIndex = selectedIndex;
        }
    }


    public Map<String, Object> getParams_2() {
        // Lazily creates the map, so callers never get null, and repeated calls share one map
        // until setParams replaces it.
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    /**
     * Replaces the map outright; passing null makes the next getParams_2 start a new empty map.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
