/*
 * Wraps an AMap location client set up for a single low-power fix, delivered to the listener
 * passed in. The caller must invoke onStart itself. onStop runs on ON_DESTROY only when this
 * object is registered as a Lifecycle observer, and it stops and destroys the client.
 */
package com.quavivan.zhi.util;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public  class LocationManager implements LifecycleObserver {
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    public LocationManager(Context context, AMapLocationListener listener) {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(listener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }


    /**
     * This method has no lifecycle annotation, so it must be called explicitly, after construction
     * and before onStop destroys the client.
     */
    public void onStart() {
//开始定位
        mLocationClient.startLocation();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onStop() {
        if (mLocationClient != null) {
//停止定位
            mLocationClient.stopLocation();
//销毁定位客户端
            mLocationClient.onDestroy();
        }
    }


}
