/*
 * Lists the activities the user published or joined, chosen by the cate argument, and lets the
 * user edit, delete, sign in to, open the verify list of, or view each one. No presenter is
 * created, so requests go straight to ActivityInteractor through InteratorFactory, and each
 * success callback updates the adapter or shows feedback. initData fetches page 1 and serves the
 * first load, pull-to-refresh and the reload after a delete. showLoading and hideLoading make sure
 * the swipe spinner and the base loading indicator do not show together.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MyActivityListEntity;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.ui.activity.PlayDetailActivity;
import com.quavivan.zhi.ui.activity.PlayVerifyListActivity;
import com.quavivan.zhi.ui.activity.PublishPlayActivity;
import com.quavivan.zhi.ui.adapter.MyActivityAdapter;
import com.quavivan.zhi.ui.dialog.SignSuccessDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.DividerItemDecoration;

public class MyActivityFragment extends BaseFragment {
    @BindView(R.id.swipe_layout_page)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rcv_page)
    RecyclerView mRecyclerView;

    private MyActivityAdapter mAdapter;
    /**
     * Read from "CATE" in initTop (2: published by the user, 3: joined). It stays 0 when there are
     * no arguments.
     */
    private int cate;

    /**
     * Stores cate under "CATE", where initTop reads it back.
     */
    public static MyActivityFragment newInstance(int cate) {
        Bundle bundle = new Bundle();
        bundle.putInt("CATE", cate);
        MyActivityFragment fragment = new MyActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_page;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cate = bundle.getInt("CATE");
        }
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 20f));
        // The adapter gets cate when it is created, so cate must already be set by initTop when
        // this runs.
        mAdapter = new MyActivityAdapter(mContext, cate);
        mRecyclerView.setAdapter(mAdapter);
        // Child buttons are told apart by view id, and each acts on the item at the clicked
        // position: edit passes the whole item, the others pass only its id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_edit:
                    PublishPlayActivity.start(mContext, mAdapter.getData().get(position));
                    break;
                case R.id.btn_opt:
                    // The delete popup drops down under the tapped button.
                    showPopupWindow(view, mAdapter.getData().get(position).getId());
                    break;
                case R.id.btn_sign_in:
                    doSignIn(mAdapter.getData().get(position).getId());
                    break;
                case R.id.btn_verify:
                    PlayVerifyListActivity.start(mContext, mAdapter.getData().get(position).getId());
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayDetailActivity.start(mContext, mAdapter.getData().get(position).getId());
        });
    }

    /**
     * The user's activities of this cate; also reloads after a delete and on pull-to-refresh.
     */
    @Override
    protected void initData() {
        // Always asks for page 1, so each reload replaces the whole list; a response of any other
        // type leaves the list unchanged.
        InteratorFactory.create(ActivityInteractor.class).getMyActivityList(cate, 1, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof MyActivityListEntity) {
                    mAdapter.setNewData(((MyActivityListEntity) o).getList());
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // Pull-to-refresh runs the full first-page load again.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    /**
     * 弹出删除对话框
     *
     * @param v
     */
    private void showPopupWindow(View v, String id) {
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_popup_window, null);
        TextView textView = (TextView) layout.findViewById(R.id.btn_delete);
        // WRAP_CONTENT in both directions sizes the popup to the inflated layout.
        PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a successful delete closes the popup and reloads; any dismiss clears the dim.
        textView.setOnClickListener(v1 -> {
            InteratorFactory.create(ActivityInteractor.class).deleteActivity(id
                    , new BaseHttpResponseListener(MyActivityFragment.this) {
                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            ToastUtil.show(mContext, "删除成功");
                            backgroundAlpha(1f);
                            window.dismiss();
                            initData();
                        }
                    });
        });
        window.setContentView(layout);
        window.setOnDismissListener(() -> backgroundAlpha(1f));
        // 设置好参数之后再show
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(false);
        window.showAsDropDown(v, 0, 0);
        // Dims the whole host window to 0.4 alpha once the popup is showing.
        backgroundAlpha(0.4f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    final void backgroundAlpha(float bgAlpha) {
        // Changes the hosting activity's window attributes, so the fragment must be attached; 1 is
        // fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        // Skips the base indicator while the swipe spinner or the adapter's own loading already
        // shows progress, so only one indicator is visible.
        if (!mSwipeRefreshLayout.isRefreshing() && !mAdapter.isLoading()) {
            super.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner when a request ends; without this it keeps spinning after a
        // pull-to-refresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void doSignIn(String id) {
        // A successful sign-in shows a toast and then the success dialog; the list is not
        // reloaded.
        InteratorFactory.create(ActivityInteractor.class).sign(id, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.show(mContext, "签到成功");
                SignSuccessDialog.show(mContext);
            }
        });
    }
}
