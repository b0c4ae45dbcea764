/*
 * Stand-in for JiGuang's one-key login SDK (cn.jiguang.verifysdk.api), a sign-in service that
 * cannot be had here. Written from the app's callers: the answer to loginAuth (code 6000: content is
 * the login token; any other code: no login).
 */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
