/*
 * A field-less marker event; post() hands a fresh instance to EventBusUtil.postEvent.
 */
package com.quavivan.zhi.event;

import com.base.lib.util.EventBusUtil;

public class JPushLoginSuccessEvent {

    public static void post() {
        EventBusUtil.postEvent(new JPushLoginSuccessEvent());
    }
}
