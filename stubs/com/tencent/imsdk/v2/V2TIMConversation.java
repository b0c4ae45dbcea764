// Stand-in for the Tencent IM SDK's V2TIMConversation (com.tencent.imsdk.v2): the conversation types
// (1 one-to-one, 2 group, as the app's ChatInfo types) and one row of the backend's conversation list.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String peer;
    private final int type;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    public V2TIMConversation(String peer, int type, String showName, String faceUrl, int unreadCount,
                             V2TIMMessage lastMessage) {
        this.peer = peer;
        this.type = type;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    /** The other user's IM id, or the group id. */
    public String getPeer() {
        return peer;
    }

    public int getType() {
        return type;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
