package com.quavivan.zhi.util;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class ScreenUtils {

    /**
     * dp to whole pixels, rounded (as the base library's ScreenUtils.dpToPxInt).
     */
    public static int dp2Pix(Context context, float dp) {
        return com.base.lib.util.ScreenUtils.dpToPxInt(context, dp);
    }
}
