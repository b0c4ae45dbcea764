/*
 * Screen that holds only a status-bar spacer in its own layout, with no presenter, no listeners
 * and no data loading. Both start overloads launch it with an intent that carries no extras.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.StatusBarUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

import java.util.ArrayList;

//传书
public class PigeonMsgDetailListActivity extends BaseActivity {
    public static final String TAG = "PigeonMsgActivity";

    @BindView(R.id.state_bar)
    View state_bar;

    public static void start(Context context) {
        Intent intent = new Intent(context, PigeonMsgDetailListActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<IssueEntity> arrayList) {
        Intent intent = new Intent(context, PigeonMsgDetailListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置顶部布局
     */
    @Override
    protected void initTop() {
        // Turns off the shared top bar.
        enableTop(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // state_bar is bound by PigeonMsgDetailListActivity_ViewBinding; this is the only view
        // this screen touches.
        StatusBarUtil.setPaddingStateBar(this, state_bar);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pigeon_msg_detail_list_layout;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }


    @Override
    protected void initListeners() {
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created for this screen, so no code here may call one.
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
