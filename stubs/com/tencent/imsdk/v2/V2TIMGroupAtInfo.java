// Stand-in for the Tencent IM SDK's V2TIMGroupAtInfo (com.tencent.imsdk.v2): an @ mention in a group
// chat and its kind (at me, at all, both).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    public static final int AT_TYPE_AT_ME = 1;
    public static final int AT_TYPE_AT_ALL = 2;
    public static final int AT_TYPE_AT_ALL_AT_ME = 3;

    private final int atType;

    public V2TIMGroupAtInfo(int atType) {
        this.atType = atType;
    }

    public int getAtType() {
        return atType;
    }
}
