/*
 * A field-less marker event; post() hands a fresh instance to EventBusUtil.postEvent.
 */
package com.quavivan.zhi.event;

import com.base.lib.util.EventBusUtil;

/**
 * 加区道改变
 */
public class AQDChangeEvent {

    public static void post() {
        EventBusUtil.postEvent(new AQDChangeEvent());
    }
}
