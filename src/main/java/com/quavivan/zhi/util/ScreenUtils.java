package com.quavivan.zhi.util;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class ScreenUtils {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp2Pix(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
