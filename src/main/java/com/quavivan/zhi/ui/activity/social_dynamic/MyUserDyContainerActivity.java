/*
 * Hosts one user's dynamic list. start() packs that user's bianhao into the intent, initIntent
 * reads it back, and initView hands it to MyUserDyListFragment inside fl_content_container. The
 * toolbar title depends on whether that bianhao is the signed-in user's. The paging hooks return
 * null because the fragment does all loading and display.
 */
package com.quavivan.zhi.ui.activity.social_dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;

import java.util.List;

/**
 * My Dynamic
 */
public class MyUserDyContainerActivity extends BasePageActivity {

    private static final String EXTRA_BIANHAO = "extra_bianhao";

    private static final String TAG = "我的动态";

    private String mBianHao;

    /**
     * Only the bianhao travels in the intent. The activity and its fragment read everything else
     * from App or the server.
     */
    public static void start(Context context, String bianhao) {
        Intent intent = new Intent(context, MyUserDyContainerActivity.class);
        intent.putExtra(EXTRA_BIANHAO, bianhao);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        mBianHao = intent.getStringExtra(EXTRA_BIANHAO);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTop() {
        // Calling equals on App's value means a null mBianHao simply falls through to the second
        // title.
        if(App.getInstance().getBianHao().equals(mBianHao)) {
            setTitle(TAG);
        }else {
            setTitle("动态");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment receives the same bianhao, so its own-list checks agree with the title
        // chosen here.
        addFragment(MyUserDyListFragment.newInstance(mBianHao), R.id.fl_content_container);
        isShowToolBar(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return null;
    }

    @Override
    public List getPageEntities(Object rawData) {
        return null;
    }
}
