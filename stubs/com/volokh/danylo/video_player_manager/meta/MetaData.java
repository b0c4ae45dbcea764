/*
 * Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager.meta.MetaData), which the
 * build cannot fetch. Written from the app's callers: what identifies the list item whose video
 * plays. The app only names the type.
 */
package com.volokh.danylo.video_player_manager.meta;

public interface MetaData {
}
