/*
 * A field-less marker event; post() hands a fresh instance to EventBusUtil.postEvent.
 */
package com.quavivan.zhi.event;

import com.base.lib.util.EventBusUtil;

/**
 * 刷新用户资料
 */
public class RefreshUserEvent {

    public static void post() {
        EventBusUtil.postEvent(new RefreshUserEvent());
    }
}
