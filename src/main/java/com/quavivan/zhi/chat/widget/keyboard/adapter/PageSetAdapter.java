package com.quavivan.zhi.chat.widget.keyboard.adapter;

import com.quavivan.zhi.chat.widget.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The emoticon sets of an XhsEmoticonsKeyBoard, each shown as one page with a tab. An emoticon
 * shows as its text: EmoticonEntity.getContent(), EmojiBean.emoji, or else toString().
 */
public class PageSetAdapter {

    /**
     * One set of emoticons; a tap on one is reported to listener with the set's actionType.
     */
    public static class PageSet {
        public final String title;
        public final int actionType;
        public final List<?> emoticons;
        public final EmoticonClickListener listener;

        PageSet(String title, int actionType, List<?> emoticons, EmoticonClickListener listener) {
            this.title = title;
            this.actionType = actionType;
            this.emoticons = emoticons;
            this.listener = listener;
        }
    }

    private final List<PageSet> mPageSets = new ArrayList<>();

    public PageSetAdapter add(String title, int actionType, List<?> emoticons, EmoticonClickListener listener) {
        mPageSets.add(new PageSet(title, actionType, emoticons, listener));
        return this;
    }

    public List<PageSet> getPageSetList() {
        return Collections.unmodifiableList(mPageSets);
    }
}
