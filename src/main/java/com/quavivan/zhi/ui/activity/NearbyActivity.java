/*
 * Shows a paged list of nearby users, with a filter by gender, on top of the paging support in
 * BasePageActivity. The flow starts in initData, which asks for coarse and fine location
 * permission. When permission is granted, LocationManager is started, and its callback stores the
 * coordinates on App, keeps the district and requests a page. The header menu clears the shown
 * data and reloads page 1 with the chosen gender. Some failure codes redirect to other pages, and
 * tapping a row opens that user's page.
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.App;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.entity.UserTopList;
import com.quavivan.zhi.mvp.interactor.NearbyInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.NearbyAdapter;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.LocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyActivity extends BasePageActivity<UserTopBean> {

    /**
     * Also used as the page title in initTop.
     */
    private static final String TAG = "附近的人";
    /**
     * District name from the last successful location fix, sent to getNearbyList as the area; it
     * stays null until the first fix arrives.
     */
    private String position;
    private LocationManager locationManager;
    /**
     * Gender filter sent with each request: 0 for everyone, 1 for men only and 2 for women only,
     * as set from the menu in showOptDialog.
     */
    private int gender = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, NearbyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; requests go straight through InteratorFactory interactors.
        return null;
    }

    @Override
    protected void initTop() {
        setTitle(TAG);
        // The "..." button on the right of the title bar opens the gender filter menu.
        enableRight("...",v->{
            showOptDialog();
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The base view setup runs first, then the location manager is created so that getLocation
        // can start it later.
        initLocation();
    }

    private void initLocation() {
        // The callback runs once per location result. A null result is dropped with no message,
        // and a non-zero error code shows a toast and logs the code and info. Only error code 0
        // stores the coordinates, sets position and requests the current mPageIndex.
        locationManager = new LocationManager(this, aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("longitude", aMapLocation.getLongitude()); //获取经度
                    params.put("latitude", aMapLocation.getLatitude());
                    // Stores longitude and latitude on the App singleton before the list request
                    // is made.
                    App.getInstance().setLocationMap(params);
                    //获取区
                    position = aMapLocation.getDistrict();
                    //请求数据
                    getList(mPageIndex);

                } else {
                    ToastUtil.show(mContext, "获取位置信息失败");
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
        // As a lifecycle observer, the manager gets this activity's lifecycle events.
        getLifecycle().addObserver(locationManager);
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new NearbyAdapter(mContext);
    }

    @Override
    public List<UserTopBean> getPageEntities(Object result) {
        List<UserTopBean> list = new ArrayList<>();
        if (result instanceof UserTopList) {
            list = ((UserTopList) result).getList();
        }
        return list;
    }

    @Override
    protected void initData() {
        requestPermission();
    }


    private void getList(int pageIndex) {
        // Records the requested page, so a later location callback asks for this same page again.
        mPageIndex = pageIndex;
        InteratorFactory.create(NearbyInteractor.class)
                .getNearbyList(position, mPageIndex, gender, new PageHttpResponseListener(this) {

                    @Override
                    public void onFail(String code, String message) {
                        // The base page listener handles the failure first; the redirects below
                        // are added on top of it.
                        super.onFail(code, message);
                        // equals matches only the full code, so a shorter tail such as "005"
                        // will not match.
                        if ("60005".equals(code)) {
                            VerifiedActivity.start(mContext);
                        } else if ("60008".equals(code)) {
                            // Opens the current user's own page, using the number held by App.
                            OtherUserPageNewActivity.start(mContext,App.getInstance().getBianHao());
                        }
                    }
                });

    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isGranted -> {
            if (isGranted) {
                getLocation();
            } else {
                ToastUtil.show(mContext, "请开启定位权限");
            }
        });

    }

    /**
     * 获取定位
     */
    private void getLocation() {
        // Uses the manager built in initLocation, so initView must have run before permission is
        // granted.
        locationManager.onStart();
    }


    /**
     * 显示操作列表dialog
     */
    private void showOptDialog() {
        // The menu index is not the gender code. Index 0 maps to gender 2, index 1 to gender 1,
        // and index 2 to gender 0.
        String[] menu = new String[]{"只看女生", "只看男生", "查看全部"};
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(menu, (d, s, i) -> {
            switch (i) {
                case 0:
                    // The old rows are cleared before page 1 is requested with the new filter, so
                    // rows from the previous filter do not stay mixed in. For example, choosing
                    // index 1 sets gender to 1 and loads page 1 of men only.
                    mAdapter.getData().clear();
                    gender = 2;
                    getList(1);
                    break;
                case 1:
                    mAdapter.getData().clear();
                    gender = 1;
                    getList(1);
                    break;
                case 2:
                    mAdapter.getData().clear();
                    gender = 0;
                    getList(1);
                    break;
                default:
                    break;
            }
            // The dialog closes for every choice, including an index that matches no case.
            dialog.dismiss();
        });
        dialog.show();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Here position is the tapped row index, which hides the district field of the same name.
        // The row's number is passed to the other user's page.
        String bianhao = mAdapter.getData().get(position).getBianhao();
        OtherUserPageNewActivity.start(mContext,bianhao);
    }



    /**
     * Only forwards to the base class.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
