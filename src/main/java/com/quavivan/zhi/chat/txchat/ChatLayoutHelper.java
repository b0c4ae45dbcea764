package com.quavivan.zhi.chat.txchat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Fits the chat kit's layout to this app's chat screen, once ChatFragment has opened the chat in
 * it.
 */
public class ChatLayoutHelper {

    private String mGroupId;

    /**
     * The context is the chat screen's; the kit's views already carry it.
     */
    public ChatLayoutHelper(Context context) {
    }

    /**
     * The id of the chat being customised: a group id, or the other user's id in a one-to-one chat.
     */
    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void customizeChatLayout(ChatLayout layout) {
        ChatInfo chatInfo = layout.getChatManager().getChatInfo();
        boolean isGroup = chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
        // A one-to-one chat has ChatFragment's own header (name, avatar, back), so the kit's title
        // bar would repeat it; a group chat hides that header and keeps the kit's.
        layout.getTitleBar().setVisibility(isGroup ? View.VISIBLE : View.GONE);
        // A group opened without a name shows its id.
        if (isGroup && TextUtils.isEmpty(chatInfo.getChatName())) {
            layout.getTitleBar().setTitle(mGroupId);
        }
    }
}
