// Stand-in for the customised Tencent TUIKit's ILoadConversationCallback
// (com.tencent.qcloud.tim.uikit.modules.conversation.interfaces): the answer of a conversation load.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public interface ILoadConversationCallback {
    void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq);

    void onError(String module, int errCode, String errMsg);
}
