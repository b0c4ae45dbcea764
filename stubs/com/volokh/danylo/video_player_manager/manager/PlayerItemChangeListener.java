/*
 * Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager.manager), which the build
 * cannot fetch. Written from the app's callers: what SingleVideoPlayerManager is built with, to be
 * told which item's video now plays.
 */
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;

public interface PlayerItemChangeListener {
    void onPlayerItemChanged(MetaData currentItemMetaData);
}
