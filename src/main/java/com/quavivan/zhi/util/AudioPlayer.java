package com.quavivan.zhi.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one recorded file, the counterpart of AudioRecorder. The MediaPlayer exists from the
 * constructor on, so a completion listener can be set on it right after play().
 */
public class AudioPlayer {
    private MediaPlayer mediaPlayer;
    private String filePath;

    public AudioPlayer(String filePath) {
        this.filePath = filePath;
        mediaPlayer = new MediaPlayer();
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void play() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and frees the player; this instance plays nothing more afterwards.
     */
    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
