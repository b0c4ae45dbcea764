package com.base.lib.widget.flow;

import android.content.Context;

/**
 * Sizes of the cells of a photo grid that fills the screen width. The photos are laid out in rows
 * of three, with a shorter first row (or two) taking the remainder: 2 photos one row of 2, 4 a
 * single photo over a row of 3, 5 a row of 2 over 3, 7 two rows of 2 over 3, 8 a row of 2 over two
 * rows of 3.
 */
public class FlowUtils {

    /**
     * Side in pixels of the square cell at position of a grid of count photos. margin is the
     * total horizontal margin around the grid, space the gap between cells.
     */
    public static int getPhotoSize(Context context, int count, int position, int margin, int space) {
        int width = context.getResources().getDisplayMetrics().widthPixels - margin;
        int columns = columnsOfRow(count, position);
        return Math.max(0, (width - (columns - 1) * space) / columns);
    }

    private static int columnsOfRow(int count, int position) {
        switch (count) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 4:
                return position == 0 ? 1 : 3;
            case 5:
            case 8:
                return position < 2 ? 2 : 3;
            case 7:
                return position < 4 ? 2 : 3;
            default:
                return 3;
        }
    }
}
