/*
 * Stand-in for JiGuang's one-key login SDK (cn.jiguang.verifysdk.api), a sign-in service that
 * cannot be had here. Written from the app's callers: told of taps on the SMS button of the login page.
 */
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface SmsClickActionListener {
    void onClicked(int code, String msg, Context context, Activity activity, Boolean isUnchecked,
                   List<PrivacyBean> privacyList, JVerifyLoginBtClickCallback callback);
}
