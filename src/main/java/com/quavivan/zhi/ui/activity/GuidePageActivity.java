/*
 * Shows four guide images in a ViewPager and leaves for the main page or the login page once the
 * last image has settled. The scroll listener checks the login state, starts MainActivity or
 * LoginActivity, and finishes the guide. There is no presenter and no data to load, so the page
 * works from the fixed image list alone.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {
    private static final String TAG = "引导页";
    @BindView(R.id.page_container)
    ViewPager viewPager;

    public static void start(Context context){
        Intent intent = new Intent(context,GuidePageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // List order sets page order, and the listener treats the last index as the end of the
        // guide.
        List<Integer> picList = new ArrayList<>();
        picList.add(R.drawable.pic_guide_1);
        picList.add(R.drawable.pic_guide_2);
        picList.add(R.drawable.pic_guide_3);
        picList.add(R.drawable.pic_guide_4);

        // The adapter gets the context and the drawable ids for the four pages.
        GuideAdapter adapter = new GuideAdapter(mContext,picList);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // leaving the last page finishes the guide
                if (position == picList.size()-1 && positionOffsetPixels == 0 && !isFinishing()){
                    // Position at the last index with zero pixel offset means the last page is
                    // fully settled. onPageScrolled can report this more than once, not only when
                    // swiping past the end, so only the first report leaves the guide.
                    if (App.getInstance().isLogin()) {
                        App.getInstance().getUserEntity().getUser();
                        MainActivity.start(GuidePageActivity.this);
                    }else {
                        LoginActivity.start(GuidePageActivity.this);
                    }
                    // Finishing here makes isFinishing true, which blocks the branch for later
                    // scroll reports.
                    finish();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null, so this page runs with no presenter.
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
