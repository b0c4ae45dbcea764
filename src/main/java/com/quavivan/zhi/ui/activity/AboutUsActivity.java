/*
 * Shows the about page with the installed version name and two links that open the service
 * agreement and the privacy policy in WebActivity, each under its own title. There is no presenter
 * or data load.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

/**
 * About page from the settings: the installed version and the service agreement and privacy
 * policy pages.
 */
public class AboutUsActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initTop() {
        setTitle("关于我们");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            // The version name is read from this app's own package. If the package is not found,
            // the exception is only logged and the text keeps whatever the layout sets.
            tvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
        // mContext serves as the launch context for both pages. Each link passes WebActivity a
        // page title and a fixed address.
        findViewById(R.id.tv_protocol).setOnClickListener(v ->
                WebActivity.start(mContext, "用户服务协议", "http://api.app.example/xieyi/xieyi.html"));
        findViewById(R.id.tv_privacy_protocol).setOnClickListener(v ->
                WebActivity.start(mContext, "隐私政策", "http://api.app.example/xieyi/yinsi.html"));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
