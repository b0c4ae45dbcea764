// Stand-in for the customised Tencent TUIKit's ChatLayout (com.tencent.qcloud.tim.uikit.modules.chat): one
// chat, shown from the backend stand-in's chat paths through its ChatManagerKit; the views are the ones
// AbsChatLayout builds.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class ChatLayout extends AbsChatLayout {
    private final ChatManagerKit chatManager = new ChatManagerKit();

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getMessageLayout().setChatManager(chatManager);
        getInputLayout().setChatManager(chatManager);
        chatManager.setOnChangedListener(() -> getMessageLayout().refresh(true));
    }

    /** The default look: input shown, VIP banner and @-notice hidden. */
    public void initDefault() {
        getInputLayout().setVisibility(VISIBLE);
        getBannerLayout().setVisibility(GONE);
        getAtInfoLayout().setVisibility(GONE);
    }

    /** Opens the chat: its title, its draft back in the input, its messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        getTitleBar().setTitle(chatInfo.getChatName());
        String draft = chatInfo.getDraft() != null ? chatInfo.getDraft()
                : ConversationManagerKit.getInstance().getDraft(chatInfo.getId());
        if (draft != null) {
            getInputLayout().getInputText().setText(draft);
        }
        chatManager.setChatInfo(chatInfo);
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public void exitChat() {
        chatManager.exitChat();
    }
}
