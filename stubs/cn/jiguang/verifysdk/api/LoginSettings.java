/*
 * Stand-in for JiGuang's one-key login SDK (cn.jiguang.verifysdk.api), a sign-in service that
 * cannot be had here. Written from the app's callers: settings of a one-key login: whether the page
 * closes itself when done, the time-out in ms, and who is told of page events.
 */
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish = true;
    private int timeout;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
