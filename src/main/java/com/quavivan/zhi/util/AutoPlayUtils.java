package com.quavivan.zhi.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * Plays list videos as the list scrolls: the first fully visible player starts once scrolling
 * stops, and the playing one is released when it scrolls out of sight.
 */
public class AutoPlayUtils {

    /**
     * Starts the first player (view id jzvdId) among the rows firstVisiblePosition to
     * lastVisiblePosition that is on screen in full. One that is already playing is left as it is.
     */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            View itemView = manager.findViewByPosition(i);
            if (itemView == null) {
                continue;
            }
            View view = itemView.findViewById(jzvdId);
            if (!(view instanceof Jzvd)) {
                continue;
            }
            Jzvd player = (Jzvd) view;
            Rect rect = new Rect();
            // Only a player shown at its full height counts; a cut-off one is skipped.
            if (!player.getLocalVisibleRect(rect) || rect.height() != player.getHeight() || player.getHeight() == 0) {
                continue;
            }
            if (player.state != Jzvd.STATE_PLAYING && player.jzDataSource != null) {
                player.positionInList = i;
                player.startVideo();
            }
            break;
        }
    }

    /**
     * Releases the playing list video once its row has left firstVisiblePosition to
     * lastVisiblePosition, or once less than percent (0 to 1) of its height is still on screen. A
     * full-screen video keeps playing.
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null || current.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        int position = current.positionInList;
        if (position >= 0 && (position < firstVisiblePosition || position > lastVisiblePosition)) {
            Jzvd.releaseAllVideos();
            return;
        }
        Rect rect = new Rect();
        boolean visible = current.getLocalVisibleRect(rect);
        float shown = visible && current.getHeight() > 0 ? (float) rect.height() / current.getHeight() : 0f;
        if (shown < percent) {
            Jzvd.releaseAllVideos();
        }
    }
}
