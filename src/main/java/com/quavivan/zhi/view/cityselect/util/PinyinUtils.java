package com.quavivan.zhi.view.cityselect.util;

import android.os.Build;

/**
 * Chinese text to upper-case pinyin without tones or spaces ("北京" gives "BEIJING"), for sorting
 * and indexing by letter.
 */
public class PinyinUtils {
    private static Object sTransliterator;

    public static String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (sTransliterator == null) {
                sTransliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
            }
            text = ((android.icu.text.Transliterator) sTransliterator).transliterate(text);
        }
        // Older systems have no transliterator: the text is kept as it is.
        return text.replace(" ", "").toUpperCase();
    }
}
