/*
 * Hosts two ZhiYouFragment pages in a ViewPager with matching tabs under the title "枝友". initView
 * builds the fragment list, one fragment per type constant, and hands it to the inner adapter. The
 * adapter serves those same instances and gives the tab titles, which setupWithViewPager turns
 * into tabs.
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
import com.quavivan.zhi.ui.fragment.ZhiYouFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请Activity
 */
public class ZhiYouMessageActivity extends BaseActivity {
    @BindView(R.id.vp_list)
    ViewPager mViewPager;
    @BindView(R.id.tab_list)
    TabLayout mTabLayout;

    /**
     * Passed to ZhiYouFragment.newInstance: page 0 gets 1 and page 1 gets 2.
     */
    private static final int TYPE_SEND_EVERY = 1;
    private static final int TYPE_RECEIVE_EVERY = 2;
    private final List<Fragment> mFragment = new ArrayList<>();
    private int mType;


    @Override
    protected void initTop() {


        setTitle("枝友");


    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        //设置Fragment
        mFragment.clear();
        // The list is cleared just before this, so running initView again still leaves exactly two
        // fragments.
        mFragment.add(ZhiYouFragment.newInstance(TYPE_SEND_EVERY));
        mFragment.add(ZhiYouFragment.newInstance(TYPE_RECEIVE_EVERY));

        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(0);
        // The limit equals the list size (2), so both pages stay alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        // Called after setAdapter so the tabs are built from the adapter's getPageTitle values.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zhi_you2;
    }

    @Override
    protected void initListeners() {

    }


    private class MyAdapter extends FragmentPagerAdapter {
        /**
         * Indexed by page position, so it needs at least as many entries as mFragment has.
         */
        private final String[] TITLE = {"收到的", "发出的"};


        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter asks for it only when no
            // fragment is attached yet for that position.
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
