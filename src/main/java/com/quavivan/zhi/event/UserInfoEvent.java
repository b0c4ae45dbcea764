/*
 * A field-less marker event; post() hands a fresh instance to EventBusUtil.postEvent.
 */
package com.quavivan.zhi.event;

import com.base.lib.util.EventBusUtil;

/**
 * 用户资料变化
 */
public class UserInfoEvent {

    public static void post() {
        EventBusUtil.postEvent(new UserInfoEvent());
    }
}
