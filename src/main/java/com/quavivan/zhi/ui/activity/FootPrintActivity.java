/*
 * Hosts two tabbed pages, footprints and collections, in a ViewPager linked to a TabLayout.
 * initView fills the fragment list before setting the adapter, because the adapter reads its count
 * and items from that list. TITLE gives the tab labels in the same order. The default top bar is
 * turned off, and the layout's back icon closes the screen.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.fragment.CollectionTabFragment;
import com.quavivan.zhi.ui.fragment.FootPrintFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class FootPrintActivity extends BaseActivity {
    @BindView(R.id.tab_foot_print)
    TabLayout mTabLayout;
    @BindView(R.id.vp_foot_print)
    ViewPager mViewPager;
    /**
     * Shared with MyAdapter. Its order is the tab order and must match TITLE.
     */
    private final List<Fragment> mFragment = new ArrayList<>();
    private static final String TAG = "我的足迹";

    public static void start(Context context) {
        context.startActivity(new Intent(context, FootPrintActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_foot_print;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        // Hides the base top bar; the back icon bound to iv_foot_print_back closes the screen
        // instead.
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Add order sets page positions: 0 is footprints and 1 is collections.
        mFragment.add(FootPrintFragment.newInstance());
        mFragment.add(CollectionTabFragment.newInstance());

        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds one tab per page and takes each label from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }


    private class MyAdapter extends FragmentPagerAdapter {

        private final String[] TITLE = new String[]{"我的足迹", "我的收藏"};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragment, so each fragment added there needs a matching TITLE
            // entry, or getPageTitle goes out of range.
            return mFragment.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance on each call; FragmentPagerAdapter only asks for an item
            // when its fragment manager holds none for that position.
            return mFragment.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return TITLE[position];
        }
    }

    @OnClick(R.id.iv_foot_print_back)
    public void onViewClick(View view) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
