/*
 * Shows the review lists for one activity as three PlayVerifyListFragment pages in a ViewPager
 * linked to a TabLayout. Each page is built with its index (0, 1 or 2) and the activity id read
 * from the "ACTIVITY_ID" extra. Tab labels come from MyAdapter's TITLE array, matched to the pages
 * in order.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.quavivan.zhi.ui.fragment.PlayVerifyListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩法审核列表
 */
public class PlayVerifyListActivity extends BaseActivity {

    private static final String TAG = "审核列表";
    /**
     * Shared by the activity, which fills it, and MyAdapter, which reads it; the page count
     * follows its size.
     */
    private final List<Fragment> mFragment = new ArrayList<>();
    private String activityId;

    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.viewPager) ViewPager mViewPager;

    public static void start(Context context, String activity_id) {
        Intent intent = new Intent(context, PlayVerifyListActivity.class);
        intent.putExtra("ACTIVITY_ID",activity_id);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initTop() {
        setTitle("我的审核");
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        activityId = intent.getStringExtra("ACTIVITY_ID");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_verify_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clearing first keeps the list at exactly three pages if initView runs again.
        mFragment.clear();
        // The index passed to newInstance matches the tab title at the same position in TITLE.
        mFragment.add(PlayVerifyListFragment.newInstance(0, activityId));
        mFragment.add(PlayVerifyListFragment.newInstance(1, activityId));
        mFragment.add(PlayVerifyListFragment.newInstance(2, activityId));
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // The tabs are built from the adapter's page titles, one per page.
        mTabLayout.setupWithViewPager(mViewPager);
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

    /**
     * An inner class, so it reads the activity's mFragment list directly.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        private final String[] TITLE = {"全部审核", "已同意", "已拒绝"};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance built in initView; FragmentPagerAdapter calls getItem only for
            // a position whose fragment is not already in the manager.
            return mFragment.get(i);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TITLE needs at least as many entries as mFragment has pages; both have three here.
            return TITLE[position];
        }
    }
}
