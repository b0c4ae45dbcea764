package com.quavivan.zhi;

/**
 * App-wide constants.
 */
public class Constants {
    /**
     * actionType an emoticon click reports for a big image (sticker) emoticon.
     */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
