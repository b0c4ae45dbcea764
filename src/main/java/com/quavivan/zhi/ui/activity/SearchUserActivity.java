/*
 * Hosts a two-page user search screen: a ViewPager holding an exact-search fragment and a
 * fuzzy-search fragment, with a TabLayout showing their titles. initView fills mFragment and then
 * hands it to MyAdapter, so the pages and tabs follow the order of that list. The back icon only
 * finishes the activity, and no presenter is used.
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
import com.quavivan.zhi.ui.fragment.SearchBlurryFragment;
import com.quavivan.zhi.ui.fragment.SearchExactFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseActivity {
	private static final String TAG = "搜索用户";
	
	@BindView(R.id.tab_search_user)
	TabLayout mTabLayout;
	
	@BindView(R.id.vp_search_user)
	ViewPager mViewPager;

	/**
	 * Page list shared with MyAdapter; its index order must match TITLE, with 0 as exact search
	 * and 1 as fuzzy search.
	 */
	private final List<Fragment> mFragment = new ArrayList<>();

	public static void start(Context context) {
		context.startActivity(new Intent(context, SearchUserActivity.class));
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_search_user;
	}
	
	@Override
	protected void initData() {
		
	}

	@Override
	protected void initTop() {
		// The base top bar is turned off; leaving the screen is handled by the iv_search_back
		// click below instead.
		enableTop(false);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The order of these two adds sets which page and tab title come first.
		mFragment.add(SearchExactFragment.newInstance());
		mFragment.add(SearchBlurryFragment.newInstance());

		// The list must be filled before the adapter is set, because getCount reads its size.
		mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
		// Called after the adapter is set so the tabs can be built from the adapter's getPageTitle
		// values.
		mTabLayout.setupWithViewPager(mViewPager);
	}
	
	@OnClick({R.id.iv_search_back})
	public void onViewClick(View v) {
		finish();
	}

	private class MyAdapter extends FragmentPagerAdapter {
		/**
		 * Indexed by the same position as mFragment; adding a third fragment without a third title
		 * would make getPageTitle throw ArrayIndexOutOfBoundsException.
		 */
		final String[] TITLE = new String[]{"精准搜索", "模糊搜索"};

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragment.get(position);
		}

		@Override
		public int getCount() {
			// The page count comes from the fragment list, not from TITLE.
			return mFragment.size();
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return TITLE[position];
		}
	}

	@Override
	protected void initListeners() {
		
	}
	
	@Override
	protected BasePresenter initPresenter() {
		return null;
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
