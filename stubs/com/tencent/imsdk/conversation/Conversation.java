// Stand-in for the Tencent IM SDK's Conversation (com.tencent.imsdk.conversation). The app only names the
// type (ChatContract, ChatActivity, OfficialInformationActivity), so it holds just which chat it is.
package com.tencent.imsdk.conversation;

public class Conversation {
    private final String peer;
    private final int type;

    public Conversation(String peer, int type) {
        this.peer = peer;
        this.type = type;
    }

    public String getPeer() {
        return peer;
    }

    public int getType() {
        return type;
    }
}
