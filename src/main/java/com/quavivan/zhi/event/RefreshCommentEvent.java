/*
 * A field-less marker event; post() hands a fresh instance to EventBusUtil.postEvent.
 */
package com.quavivan.zhi.event;

import com.base.lib.util.EventBusUtil;

/**
 * 刷新评论事件
 */
public class RefreshCommentEvent {

    public static void post() {
        EventBusUtil.postEvent(new RefreshCommentEvent());
    }

}
