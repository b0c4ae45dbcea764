/*
 * Stand-in for the Qiniu PLDroid player (com.pili.pldroid.player.PLOnCompletionListener), which the
 * build cannot fetch. Written from the app's callers: told when the video has played to its end.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
