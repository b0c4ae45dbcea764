package com.quavivan.zhi.chat.adapter;

import android.app.Activity;

/**
 * The official conversations' list; its rows look like those of the private chats.
 */
public class OffialConversationAdapter extends ConversationAdapter {

    public OffialConversationAdapter(Activity activity) {
        super(activity);
    }
}
