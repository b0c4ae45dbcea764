/*
 * Daily ranking screen with two tabs. initView builds one EveryFragment for the male type and one
 * for the female type. It hands them to a FragmentPagerAdapter on the ViewPager and links the
 * TabLayout so each tab takes its title from the adapter.
 */
package com.quavivan.zhi.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.fragment.EveryFragment;

import java.util.ArrayList;
import java.util.List;

public class EveryListActivity extends BaseActivity {

    private static final String TAG = "每日榜单";

    /**
     * 榜单类型，传给EveryFragment
     */
    private static final int         TYPE_MAN_EVERY   = 0x01;   //男性榜单
    private static final int         TYPE_WOMEN_EVERY = 0x02;   //女性榜单

    @BindView(R.id.tab_list)
    TabLayout mTabLayout;
    @BindView(R.id.vp_list)
    ViewPager      mViewPager;

    /**
     * The index in this list is the page position. It must stay in the same order and length as
     * MyAdapter.TITLE.
     */
    private final List<Fragment> mFragment = new ArrayList<>();
    private int       mType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_every_list;
    }

    @Override
    protected void initTop() {
        setTitle(TAG);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clearing first keeps a repeated initView from adding duplicate pages.
        mFragment.clear();
        mFragment.add(EveryFragment.newInstance(TYPE_MAN_EVERY));
        mFragment.add(EveryFragment.newInstance(TYPE_WOMEN_EVERY));


        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(0);
        // The limit equals the page count (2), so both fragments stay alive and switching tabs
        // does not recreate either one.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        // Called after the adapter is set so the tabs are created from getCount and getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private class MyAdapter extends FragmentPagerAdapter {

        /**
         * Indexed by page position: 0 is the male list and 1 is the female list, matching
         * mFragment.
         */
        private final String[] TITLE = new String[]{"今日榜单男生", "今日榜单女生"};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances instead of creating new fragments.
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
