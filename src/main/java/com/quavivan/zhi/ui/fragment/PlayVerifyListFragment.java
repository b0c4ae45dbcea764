/*
 * Lists the sign-ups for one activity for review, using the `cate` and activity id put into the
 * arguments by `newInstance`. `initTop` reads these back into fields that `initData` then passes
 * to `getVerifyList`. Each row can call the applicant, agree or refuse. Agree and refuse send
 * status 1 or 2, and on success write that status into the row locally instead of fetching the
 * list again. Calling needs `CALL_PHONE`; if it is not granted, an explanation dialog comes first
 * and the permission is requested only from its button.
 */
package com.quavivan.zhi.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityVerifyBean;
import com.quavivan.zhi.entity.VerifyListEntity;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.ui.adapter.PlayVerifyAdapter;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.util.InteratorFactory;

public class PlayVerifyListFragment extends BaseFragment {

    /**
     * Filter value for `getVerifyList`, taken from the arguments. It stays 0, and `activityId`
     * stays null, when no arguments were set.
     */
    private int cate;
    private String activityId;

    @BindView(R.id.swipe_layout_page)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rcv_page)
    RecyclerView mRecyclerView;

    PlayVerifyAdapter mAdapter;

    /**
     * Values go into the arguments bundle, not into fields, so Android restores them when it
     * re-creates the fragment; `initTop` copies them into fields.
     */
    public static PlayVerifyListFragment newInstance(int cate, String activity_id) {
        PlayVerifyListFragment fragment = new PlayVerifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CATE", cate);
        bundle.putString("ACTIVITY_ID", activity_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cate = arguments.getInt("CATE");
            activityId = arguments.getString("ACTIVITY_ID");
        }
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        mAdapter = new PlayVerifyAdapter(mContext);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Child clicks are told apart by view id, and `i` indexes `mAdapter.getData()` to find the
        // row.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_user_phone:
                    // With the permission granted, `ACTION_CALL` dials the row's mobile number
                    // right away.
                    if (checkIsPermission(Manifest.permission.CALL_PHONE)) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + mAdapter.getData().get(i).getMobile()));
                        startActivity(intent);
                    } else {
                        // Without the permission, the dialog explains why first; the system
                        // request happens only after its apply button is tapped, and the dialog is
                        // cancelled before that.
                        ApplyPermissionDialog permissionDialog = new ApplyPermissionDialog(mContext);
                        permissionDialog.show();
                        permissionDialog.setPermissionTitle("手机号权限");
                        permissionDialog.setPermissionContent("允许应用获取本机号码、通话状态以及拨打的号码");
                        permissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                            @Override
                            public void setApplyPermission() {
                                permissionDialog.cancel();
                                // `mContext` is cast to `Activity`, so this only works when the
                                // fragment's context is an activity. The call runs only when the
                                // result is `true`; a refusal shows a toast.
                                RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + mAdapter.getData().get(i).getMobile()));
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.show(mContext, "请开启手机号码访问权限");
                                    }
                                });
                            }
                        });
                    }
                    break;
                case R.id.btn_agree:
                    // 点击同意按钮
                    agreeOrRefuse(1, mAdapter.getData().get(i).getId(), i);
                    break;
                case R.id.btn_refuse:
                    // 点击拒绝按钮
                    agreeOrRefuse(2, mAdapter.getData().get(i).getId(), i);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    public void showLoading(String message) {
        // Same rule as the recommendation page: no base indicator while the swipe spinner or the
        // adapter is already showing loading.
        if (!mSwipeRefreshLayout.isRefreshing() && !mAdapter.isLoading()) {
            super.showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initData() {
        // A `VerifyListEntity` result replaces the whole list; any other result leaves it
        // unchanged.
        InteratorFactory.create(ActivityInteractor.class).getVerifyList(cate, activityId, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof VerifyListEntity) {
                    VerifyListEntity entity = (VerifyListEntity) obj;
                    mAdapter.setNewData(entity.getList());
                }
            }
        });
    }

    /**
     * 同意或者拒绝活动申请报名
     *
     * @param cate     状态
     * @param id       报名记录id
     * @param position 条目的位置
     */
    private void agreeOrRefuse(int cate, String id, int position) {
        // The `cate` parameter hides the field of the same name. Here it is the new status (1 or
        // 2), not the list filter.
        InteratorFactory.create(ActivityInteractor.class).agreeAndRefuse(cate, id, new BaseHttpResponseListener(PlayVerifyListFragment.this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // The `position` captured at click time is updated in place and
                // `notifyDataSetChanged` redraws every row. On failure the row stays unchanged.
                mAdapter.getData().get(position).setStatus(cate);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        // Uses the shared page layout, which supplies the `swipe_layout_page` and `rcv_page` ids
        // bound below.
        return R.layout.activity_base_page;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
