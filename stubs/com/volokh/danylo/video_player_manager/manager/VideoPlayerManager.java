/*
 * Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager.manager.VideoPlayerManager),
 * which the build cannot fetch. Written from the app's callers, which create one manager per list
 * adapter and hand it to the rows; no member of it is called.
 */
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;

public interface VideoPlayerManager<T extends MetaData> {
}
