package com.quavivan.zhi.chat.widget.keyboard.interfaces;

/**
 * Taps on the emoticon keyboard.
 */
public interface EmoticonClickListener {
    /**
     * @param o          the emoticon tapped (null for the delete key)
     * @param actionType the action type of the emoticon's set
     * @param isDelBtn   true for the delete key
     */
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
