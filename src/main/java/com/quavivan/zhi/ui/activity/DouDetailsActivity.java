/*
 * Shows the activity_dou_details layout under the title "规则说明"; it loads no data and has no bound
 * views, listeners or presenter.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

public class DouDetailsActivity extends BaseActivity{

  /**
   * The intent carries no extras, so the screen is the same each time it opens.
   */
  public static void start(Context context){
      Intent intent = new Intent(context,DouDetailsActivity.class);
      context.startActivity(intent);
  }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dou_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        setTitle("规则说明");
    }
}
