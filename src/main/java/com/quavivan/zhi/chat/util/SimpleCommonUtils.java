package com.quavivan.zhi.chat.util;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import com.quavivan.zhi.chat.emoji.EmojiBean;
import com.quavivan.zhi.chat.widget.keyboard.adapter.PageSetAdapter;
import com.quavivan.zhi.chat.widget.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the chat's emoticon keyboard. The emoticons are Unicode emoji, sent as text.
 */
public class SimpleCommonUtils {
    /** actionType of a plain (text) emoticon; Constants.EMOTICON_CLICK_BIGIMAGE marks big images. */
    private static final int EMOTICON_CLICK_TEXT = 1;
    /** The emoticon face block of Unicode, U+1F600 to U+1F64F. */
    private static final int EMOJI_FIRST = 0x1F600;
    private static final int EMOJI_LAST = 0x1F64F;

    /**
     * The keyboard's emoticon sets: one page of emoji faces, whose taps go to listener.
     */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener listener) {
        List<EmojiBean> emojis = new ArrayList<>();
        for (int codePoint = EMOJI_FIRST; codePoint <= EMOJI_LAST; codePoint++) {
            EmojiBean bean = new EmojiBean();
            bean.emoji = new String(Character.toChars(codePoint));
            emojis.add(bean);
        }
        PageSetAdapter adapter = new PageSetAdapter();
        adapter.add(emojis.get(0).emoji, EMOTICON_CLICK_TEXT, emojis, listener);
        return adapter;
    }

    /**
     * Prepares the message input for emoticons. Emoji are plain text the EditText draws itself, so
     * no span or filter is needed; an input with text already in it gets its cursor at the end,
     * where tapped emoji are inserted.
     */
    public static void initEmoticonsEditText(EditText editText) {
        if (editText != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * The keyboard's delete key: removes the selected text, or else the character (a whole emoji)
     * before the cursor.
     */
    public static void delClick(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            return;
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            int before = Character.offsetByCodePoints(text, start, -1);
            text.delete(before, start);
        }
    }
}
