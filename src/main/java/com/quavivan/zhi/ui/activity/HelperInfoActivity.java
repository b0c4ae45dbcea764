/*
 * Shows the parts of a HelperInfoBean, passed in through start, as a vertical list titled with the
 * bean's title. initIntent reads the bean from its Serializable extra and finishes when it is
 * missing. initView prepares the RecyclerView, and initData attaches a HelperInfoAdapter filled
 * with getParts.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HelperInfoBean;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.HelperInfoAdapter;

public class HelperInfoActivity extends BaseActivity<BasePresenter> {

    private static final String PARAM_HELPER_INFO = "param_helper_info";

    private RecyclerView mRvInfo;

    /**
     * Null when the extra was missing; in that case initIntent finishes the activity.
     */
    private HelperInfoBean helperInfoBean;

    private HelperInfoAdapter mAdapter;

    public static void start(Activity activity, HelperInfoBean helperInfoBean) {
        Intent intent = new Intent(activity, HelperInfoActivity.class);
        intent.putExtra(PARAM_HELPER_INFO, helperInfoBean);
        activity.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // The bean travels as a Serializable extra, so start and this cast must agree on the key
        // and the type.
        helperInfoBean = (HelperInfoBean) intent.getSerializableExtra(PARAM_HELPER_INFO);
        if (helperInfoBean == null) {
            finish();
            return;
        }
        setTitle(helperInfoBean.getTitle());
    }

    @Override
    protected void initTop() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRvInfo = findViewById(R.id.rv_info);
        mRvInfo.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is needed: all data arrives in the intent.
        return null;
    }

    @Override
    protected void initData() {
        // finish() only schedules the close and does not stop the setup calls that follow, so this
        // second check keeps a missing bean from reaching getParts.
        if (helperInfoBean == null) {
            return;
        }
        mAdapter = new HelperInfoAdapter(this);
        mAdapter.setNewData(helperInfoBean.getParts());
        mRvInfo.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_helper_info;
    }
}
