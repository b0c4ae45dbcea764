/*
 * Shows the fixed content of activity_where_exposure with the top area turned off; the iv_back
 * view closing the activity is its only behavior.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

public class WhereExposureActivity extends BaseActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_where_exposure;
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
        // The click listener is set here rather than in initListeners, which stays empty.
        // findViewById returns null if the layout has no iv_back, and this call would then throw.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the screen with an explicit Intent and no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,WhereExposureActivity.class));
    }
}
