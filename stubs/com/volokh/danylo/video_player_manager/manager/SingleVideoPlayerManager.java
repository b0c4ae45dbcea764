/*
 * Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager),
 * which the build cannot fetch. Written from the app's callers, which only create it with a
 * PlayerItemChangeListener (the rows play their videos with JZVD) and call nothing on it.
 */
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;

public class SingleVideoPlayerManager implements VideoPlayerManager<MetaData> {
    private final PlayerItemChangeListener playerItemChangeListener;

    public SingleVideoPlayerManager(PlayerItemChangeListener playerItemChangeListener) {
        this.playerItemChangeListener = playerItemChangeListener;
    }
}
