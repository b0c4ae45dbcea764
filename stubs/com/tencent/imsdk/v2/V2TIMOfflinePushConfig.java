// Stand-in for the Tencent IM SDK's V2TIMOfflinePushConfig (com.tencent.imsdk.v2): the push token the
// app reports after the IM login.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;
    private final boolean isTPNSToken;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this(businessID, token, false);
    }

    public V2TIMOfflinePushConfig(long businessID, String token, boolean isTPNSToken) {
        this.businessID = businessID;
        this.token = token;
        this.isTPNSToken = isTPNSToken;
    }
}
