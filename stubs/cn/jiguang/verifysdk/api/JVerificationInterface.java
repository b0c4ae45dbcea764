/*
 * Stand-in for JiGuang's one-key login SDK (cn.jiguang.verifysdk.api.JVerificationInterface), a
 * sign-in service by the SIM's phone number that cannot be had here. Written from the app's callers:
 * it answers that one-key login is not available on this device (checkVerifyEnable is false, preLogin
 * and loginAuth report failure codes on the main thread), so the app takes its own SMS-code login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** preLogin's code when one-key login is not available (7000 would be ready). */
    private static final int PRE_LOGIN_UNAVAILABLE = 7001;
    /** loginAuth's code when no login took place (6000 would carry a token). */
    private static final int LOGIN_UNAVAILABLE = 6001;
    private static final String UNAVAILABLE = "one-key login is not available on this device";

    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(boolean fromCache, Context context, int timeout, PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(PRE_LOGIN_UNAVAILABLE, UNAVAILABLE, null));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener pageEventListener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(LOGIN_UNAVAILABLE, UNAVAILABLE, "", null));
    }

    /** The look of the login page; kept, as no page is shown. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** Closes the login page; none is ever open. */
    public static void dismissLoginAuthActivity() {
    }
}
