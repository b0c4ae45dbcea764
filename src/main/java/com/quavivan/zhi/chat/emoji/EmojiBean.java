package com.quavivan.zhi.chat.emoji;

/**
 * One emoji of the keyboard; emoji is the text it sends.
 */
public class EmojiBean {
    public String emoji;
}
