// Stand-in for the customised Tencent TUIKit's ConversationManagerKit
// (com.tencent.qcloud.tim.uikit.modules.conversation): loads the logged-in user's conversations from the
// backend stand-in's im/conversations and keeps the chats' unsent drafts.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.ImService;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * loadConversation ignores nextSeq and fetches the whole list in one call. The library's version
 * pages through the IM SDK's conversation list, starting from nextSeq.
 */
public class ConversationManagerKit {
    private static final String MODULE = "ConversationManagerKit";
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final ConversationProvider provider = new ConversationProvider();
    private final Map<String, String> drafts = new HashMap<>();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** The backend answers the whole list at once: isFinished is true and nextSeq 0. */
    public void loadConversation(long nextSeq, ILoadConversationCallback callback) {
        ImService.getConversations(new ImService.Result<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> value) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation c : value) {
                    String title = c.getShowName() == null || c.getShowName().isEmpty() ? c.getPeer() : c.getShowName();
                    list.add(new ConversationInfo(c.getPeer(), c.getType() == V2TIMConversation.V2TIM_GROUP, title,
                            c.getFaceUrl(), c.getUnreadCount(),
                            c.getLastMessage() == null ? null : new MessageInfo(c.getLastMessage()),
                            getDraft(c.getPeer())));
                }
                provider.setDataSource(list);
                callback.onSuccess(provider, true, 0);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    /** Forgets the loaded list and the drafts (after a logout). */
    public void destroyConversation() {
        provider.setDataSource(new ArrayList<>());
        drafts.clear();
    }

    public void setDraft(String id, String draft) {
        if (draft == null || draft.isEmpty()) {
            drafts.remove(id);
        } else {
            drafts.put(id, draft);
        }
    }

    public String getDraft(String id) {
        return drafts.get(id);
    }
}
