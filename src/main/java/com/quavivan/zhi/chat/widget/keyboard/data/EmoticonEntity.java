package com.quavivan.zhi.chat.widget.keyboard.data;

/**
 * One emoticon of the keyboard; content is the text it sends.
 */
public class EmoticonEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
