/*
 * Appends a thumbnail query unless one is present, e.g. a.png, 100, 200 gives
 * a.png?imageMogr2/thumbnail/100x200.
 */
package com.quavivan.zhi.util;

import java.util.Locale;

public class UrlUtils {
    public static String crop(String url,int width,int height) {
        if (url.contains("?imageMogr2")) {
            return url;
        }
        return String.format(Locale.US, "%s?imageMogr2/thumbnail/%dx%d",
                url, width, height);
    }
}
