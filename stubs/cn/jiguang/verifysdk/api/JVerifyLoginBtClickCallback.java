/*
 * Stand-in for JiGuang's one-key login SDK (cn.jiguang.verifysdk.api), a sign-in service that
 * cannot be had here. Written from the app's callers: lets the app go on with the login after it
 * handled a tap on the login page's button.
 */
package cn.jiguang.verifysdk.api;

public interface JVerifyLoginBtClickCallback {
    void login();
}
