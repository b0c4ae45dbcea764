/*
 * Hosts a UserAlbumFragment for the user whose number arrives as an Intent extra. The screen title
 * depends on whether that number belongs to the current app user.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.fragment.UserAlbumFragment;

public class UserAlbumActivity extends BaseActivity {

    private static final String TAG = "用户相册";
    private static final String EXTRA_BIANHAO = "extra_bianhao";
    private String mBianHao;

    public static void start(Context context, String bianHao) {
        Intent starter = new Intent(context, UserAlbumActivity.class);
        starter.putExtra(EXTRA_BIANHAO, bianHao);
        context.startActivity(starter);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        mBianHao = intent.getStringExtra(EXTRA_BIANHAO);
    }

    @Override
    protected void initTop() {
        // equals is called on the app's own number, so a missing extra just gives the general
        // title.
        if (App.getInstance().getBianHao().equals(mBianHao)) {
            setTitle("我的相册");
        } else {
            setTitle("相册");
        }
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The number is passed to the fragment, which does its own loading, so initData stays
        // empty here.
        addFragment(UserAlbumFragment.newInstance(mBianHao), R.id.fl_content_container);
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
