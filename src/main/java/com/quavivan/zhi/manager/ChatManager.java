/*
 * Keeps one ChatManager, built on the first getInstance call through a nested holder class, whose
 * static initializer the JVM runs once and thread-safely.
 */
package com.quavivan.zhi.manager;

import android.content.Context;

public class ChatManager {


    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return ChatManagerHolder.instance;
    }

    private static class ChatManagerHolder {
        private final static ChatManager instance = new ChatManager();

    }


    public void init(Context context) {
    }

}
