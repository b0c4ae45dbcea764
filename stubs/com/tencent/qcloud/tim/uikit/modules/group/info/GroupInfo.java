// Stand-in for the customised Tencent TUIKit's GroupInfo (com.tencent.qcloud.tim.uikit.modules.group.info):
// the group handed to the member picker as the "groupInfo" extra.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
