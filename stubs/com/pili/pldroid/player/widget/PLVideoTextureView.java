/*
 * Stand-in for the Qiniu PLDroid player (com.pili.pldroid.player.widget.PLVideoTextureView), which
 * the build cannot fetch. Written from the app's callers: a view that plays the video at the path or
 * URL given to setVideoPath with the platform MediaPlayer, drawn on a TextureView. start() plays (as
 * soon as the video is ready, also when called before setVideoPath), pause() pauses, stopPlayback()
 * releases the player; the PLOnCompletionListener is told when the video ends.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnCompletionListener;

import java.io.IOException;

public class PLVideoTextureView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "PLVideoTextureView";

    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private Surface surface;
    private PLOnCompletionListener completionListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            playWhenReady = false;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "cannot play " + path + " (" + what + ", " + extra + ")");
            release();
            return true;
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot open " + path, e);
            release();
        }
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void start() {
        playWhenReady = true;
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayback() {
        playWhenReady = false;
        release();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
