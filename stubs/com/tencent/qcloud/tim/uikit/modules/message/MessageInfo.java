// Stand-in for the customised Tencent TUIKit's MessageInfo (com.tencent.qcloud.tim.uikit.modules.message):
// one message as the chat list shows it, over the IM message it came from.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /** The sender's IM id ("<prefix><bianhao>"). */
    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return timMessage.getTimestamp();
    }

    /** What the list shows: the text, or for a message without text what it carries. */
    public String getExtra() {
        String text = timMessage.getText();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        String data = timMessage.getData();
        return "[" + timMessage.getElemType() + "] " + (data == null ? "" : data);
    }
}
