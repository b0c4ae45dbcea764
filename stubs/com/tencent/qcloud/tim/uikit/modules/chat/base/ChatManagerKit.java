// Stand-in for the chat manager of the customised Tencent TUIKit (ChatLayout.getChatManager(), package
// com.tencent.qcloud.tim.uikit.modules.chat.base): the open chat's messages from the backend stand-in's
// im/messages, sending through im/send, forwarding, and whether the chat screen is showing (the app's
// custom setChatFragmentShow). Showing the chat reloads it and marks it read (im/read).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.ImService;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";
    private static final int PAGE = 20;

    private ChatInfo chatInfo;
    private final List<MessageInfo> messages = new ArrayList<>();
    private final Map<String, String> names = new HashMap<>();
    private boolean chatFragmentShow;
    private Runnable onChanged;

    /** Runs on the main thread each time the message list changed. */
    public void setOnChangedListener(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        messages.clear();
        changed();
        loadMessages();
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    /** The sender's nick name: the user's own from the kit's config, others' from im/profile. */
    public String getShowName(MessageInfo info) {
        if (info.isSelf()) {
            String nick = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
            return nick == null || nick.isEmpty() ? "我" : nick;
        }
        String nick = names.get(info.getFromUser());
        return nick == null || nick.isEmpty() ? info.getFromUser() : nick;
    }

    public boolean isChatFragmentShow() {
        return chatFragmentShow;
    }

    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
        if (show) {
            loadMessages();
        }
    }

    /** The newest page of the chat. */
    public void loadMessages() {
        ChatInfo info = chatInfo;
        if (info == null) {
            return;
        }
        ImService.getMessages(info.getId(), info.getType(), PAGE, 0, new ImService.Result<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> value) {
                if (info != chatInfo) {
                    return;
                }
                messages.clear();
                add(messages.size(), value);
                ImService.markRead(info.getId(), info.getType());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** The page before the oldest message shown. */
    public void loadEarlier() {
        ChatInfo info = chatInfo;
        if (info == null || messages.isEmpty()) {
            return;
        }
        long before = messages.get(0).getTimMessage().getSeq();
        ImService.getMessages(info.getId(), info.getType(), PAGE, before, new ImService.Result<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> value) {
                if (info == chatInfo) {
                    add(0, value);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void add(int at, List<V2TIMMessage> list) {
        List<MessageInfo> infos = new ArrayList<>();
        Set<String> unknown = new LinkedHashSet<>();
        for (V2TIMMessage m : list) {
            infos.add(new MessageInfo(m));
            if (!m.isSelf() && !names.containsKey(m.getSender())) {
                unknown.add(m.getSender());
            }
        }
        messages.addAll(at, infos);
        changed();
        if (unknown.isEmpty()) {
            return;
        }
        ImService.getUsersInfo(unknown, new ImService.Result<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> value) {
                for (V2TIMUserFullInfo u : value) {
                    names.put(u.getUserID(), u.getNickName());
                }
                changed();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void changed() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    /** Sends into the open chat; the sent message joins the list. */
    public void sendMessage(String elemType, String text, String data, IUIKitCallBack callBack) {
        ChatInfo info = chatInfo;
        if (info == null) {
            callBack.onError(MODULE, ImService.ERR_NOT_LOGGED_IN, "no chat open");
            return;
        }
        ImService.sendMessage(info.getId(), info.getType(), elemType, text, data, new ImService.Result<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage value) {
                if (info == chatInfo) {
                    add(messages.size(), Collections.singletonList(value));
                }
                callBack.onSuccess(value);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }

    /**
     * Forwards the messages to the chat id: mode 0 one by one as they were, any other mode as one
     * message titled originName that lists them. isSelf (the open chat) reloads the list afterwards. The
     * seventh argument (false at the app's call) has no use here.
     */
    public void forwardMessage(List<MessageInfo> list, boolean isGroup, String id, String originName, int mode,
                               boolean isSelf, boolean unused, IUIKitCallBack callBack) {
        int type = isGroup ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        List<String[]> toSend = new ArrayList<>();
        if (mode == 0) {
            for (MessageInfo m : list) {
                V2TIMMessage t = m.getTimMessage();
                toSend.add(new String[]{t.getElemType(), t.getText(), t.getData()});
            }
        } else {
            List<String> lines = new ArrayList<>();
            for (MessageInfo m : list) {
                lines.add(getShowName(m) + ": " + m.getExtra());
            }
            toSend.add(new String[]{"custom", originName, new Gson().toJson(lines)});
        }
        sendEach(toSend, 0, id, type, isSelf, callBack);
    }

    private void sendEach(List<String[]> toSend, int i, String id, int type, boolean isSelf, IUIKitCallBack callBack) {
        if (i == toSend.size()) {
            if (isSelf) {
                loadMessages();
            }
            callBack.onSuccess(null);
            return;
        }
        String[] m = toSend.get(i);
        ImService.sendMessage(id, type, m[0], m[1], m[2], new ImService.Result<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage value) {
                sendEach(toSend, i + 1, id, type, isSelf, callBack);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }

    /** Leaves the chat: nothing more is loaded into this list. */
    public void exitChat() {
        chatInfo = null;
        chatFragmentShow = false;
        messages.clear();
    }
}
