/*
 * Stand-in for AMap's location client (com.amap.api:location), the device's positioning service: its
 * fixes come from the phone's radios and AMap's positioning servers, neither of which can be had here.
 * The rest of the package (AMapLocation, AMapLocationClientOption, AMapLocationListener) is the real
 * library's. The device's position is a setting, the system property zhi.location:
 * "longitude,latitude,province,city,district"; without it the device has no fix and each start answers
 * with ERROR_CODE_FAILURE_LOCATION, as a phone without signal does.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;

public class AMapLocationClient {
    private final Handler handler;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Answers one fix on the main thread, as the service does for a single-shot request. */
    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                started = false;
                listener.onLocationChanged(fix());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        String[] at = System.getProperty("zhi.location", "").split(",");
        if (at.length < 5) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location fix");
            return location;
        }
        location.setLongitude(Double.parseDouble(at[0].trim()));
        location.setLatitude(Double.parseDouble(at[1].trim()));
        location.setProvince(at[2].trim());
        location.setCity(at[3].trim());
        location.setDistrict(at[4].trim());
        location.setAddress(at[2].trim() + at[3].trim() + at[4].trim());
        location.setErrorCode(0);
        return location;
    }
}
