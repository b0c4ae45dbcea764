package com.quavivan.zhi.chat.pickerimage.utils;

import java.util.UUID;

/**
 * String helpers of the image picker.
 */
public class StringUtil {

    /**
     * A random UUID as 32 hex digits without dashes, for unique file names.
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
