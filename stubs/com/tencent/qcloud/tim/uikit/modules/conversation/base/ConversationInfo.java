// Stand-in for the customised Tencent TUIKit's ConversationInfo
// (com.tencent.qcloud.tim.uikit.modules.conversation.base): one row of the user's conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final String id;
    private final boolean group;
    private final String title;
    private final String iconUrl;
    private final int unRead;
    private final MessageInfo lastMessage;
    private final String draft;

    public ConversationInfo(String id, boolean group, String title, String iconUrl, int unRead,
                            MessageInfo lastMessage, String draft) {
        this.id = id;
        this.group = group;
        this.title = title;
        this.iconUrl = iconUrl;
        this.unRead = unRead;
        this.lastMessage = lastMessage;
        this.draft = draft;
    }

    /** The other user's IM id, or the group id. */
    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    /** The backend keeps no group types; a group's type is empty. */
    public String getGroupType() {
        return "";
    }

    /** The other user's nick name (or the group id), else the id. */
    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getUnRead() {
        return unRead;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    /** Text left unsent in this chat's input, or null. */
    public String getDraft() {
        return draft;
    }
}
