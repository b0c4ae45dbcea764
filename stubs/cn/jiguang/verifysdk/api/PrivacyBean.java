/*
 * Stand-in for JiGuang's one-key login SDK (cn.jiguang.verifysdk.api), a sign-in service that
 * cannot be had here. Written from the app's callers: one agreement linked from the login page: its
 * name, its URL and the separator written before it.
 */
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
