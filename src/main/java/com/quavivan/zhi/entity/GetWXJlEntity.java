package com.quavivan.zhi.entity;

/**
 * Reply of chat/wechat_exchange_history; its screen reads the reply's JSON itself.
 */
public class GetWXJlEntity {
}
