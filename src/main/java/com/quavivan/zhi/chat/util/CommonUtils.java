/*
 * Reads screen width, height and density from the context's resources to give sizes in pixels.
 */
package com.quavivan.zhi.chat.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers.
 */
public class CommonUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * dp to pixels, unrounded; callers cast it to int.
     */
    public static float dpToPixel(float dp, Context context) {
        // E.g. 16 dp at density 2.75 gives 44.0 px; the callers' cast truncates rather than
        // rounds.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
