/*
 * Converts dp to pixels by the display density, rounding half up: 10 dp at density 2.75 gives 28.
 */
package com.base.lib.util;

import android.content.Context;

/**
 * Screen units.
 */
public class ScreenUtils {

    public static int dpToPxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
