/*
 * Bottom-anchored dialog that records one voice clip, plays it back, and hands its file path to a
 * listener. A single int state drives the main button through startRecordVoice: 0 idle, 1
 * recording, 2 recorded and stopped, 3 playing. Each click advances the state and swaps the label,
 * the icon and which controls show, while a Handler ticks a seconds counter during recording. The
 * delete control removes the file and returns to 0, and the submit control passes the path out.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.AudioPlayer;
import com.quavivan.zhi.util.AudioRecorder;

import java.io.File;

public class VoiceDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private MediaRecorder mediaRecorder;
    /**
     * Set only by onClick, startRecordVoice and the playback completion callback; any value
     * outside 0 to 3 makes startRecordVoice do nothing.
     */
    private int state;
    private String outputFilePath;
    /**
     * Full path of the clip, set by startRecording and read by playback, delete and submit.
     */
    private String path;
    private long startTime;
    private AudioPlayer audioPlayer;
    private ImageView ivDelete, ivVoiceDelete, ivVoiceSubmit, ivVoice;
    private TextView tvVoiceText, tvTime, tvTip;
    private GridLayout gridLayout;

    /**
     * Elapsed seconds shown in tvTime; only the delete control resets it, and that is also the
     * only way back to state 0.
     */
    int time = 0;
    private Handler handler = new Handler();
    /**
     * Posted by startRecording, it runs at once and then reposts itself every 1000 ms, so the
     * label reads 1s immediately, 2s a second later, and so on until case 1 removes it.
     */
    private Runnable updateTimer = new Runnable() {
        public void run() {
            time++;
            tvTime.setText(time + "s");
            handler.postDelayed(this, 1000);
        }
    };
    private boolean isRecording = false;

    public VoiceDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public VoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private AudioRecorder audioRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_dialog);
        // The layout params are read before the views are looked up and written back afterwards,
        // giving a full-width window of content height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        initFindView();
        initListener();
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Recording or playback still running when the dialog goes away is stopped, leaving state 2.
        if (state == 1 || state == 3) {
            startRecordVoice();
        }
    }

    private void initListener() {
        ivDelete.setOnClickListener(this);
        ivVoiceDelete.setOnClickListener(this);
        ivVoiceSubmit.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
    }

    private void initFindView() {
        ivDelete = findViewById(R.id.iv_delete);
        ivVoiceDelete = findViewById(R.id.iv_voice_delete);
        ivVoiceSubmit = findViewById(R.id.iv_voice_submit);
        ivVoice = findViewById(R.id.iv_voice);
        tvVoiceText = findViewById(R.id.tv_voice_state);
        tvTime = findViewById(R.id.tv_time);
        tvTip = findViewById(R.id.tv_tip);
        gridLayout = findViewById(R.id.grid_layout);
    }

    @Override
    public void onClick(View v) {
        if (ivDelete.equals(v)) {
            // Leaving during recording is refused with a toast; in other states the dialog is
            // cancelled without deleting the file, and onStop then stops any playback.
            if (state == 1) {
                Toast.makeText(getContext(), "正在语音录制中，请先暂停语音录制", Toast.LENGTH_SHORT).show();
                return;
            }
            cancel();
        } else if (ivVoice.equals(v)) {
            startRecordVoice();
        } else if (ivVoiceDelete.equals(v)) {
            // Deletes the clip and restores the idle layout: start icon, tip and grid shown,
            // delete and submit hidden, counter back at 0s.
            File file = new File(path);
            file.delete();
            state = 0;
            ivVoice.setImageResource(R.drawable.icon_start_voice);
            ivVoiceDelete.setVisibility(View.GONE);
            gridLayout.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            ivVoiceSubmit.setVisibility(View.GONE);
            time = 0;
            tvTime.setText("0s");
        } else if (ivVoiceSubmit.equals(v)) {
            // Only the path is passed on; the dialog stays open and the file stays in place, so
            // closing is up to the listener.
            if (voicePushListener != null) {
                voicePushListener.push_voice(path);
            }
        }
    }

    public interface VoicePushListener {
        void push_voice(String path);
    }

    public VoicePushListener voicePushListener;

    public void setVoicePushListener(VoicePushListener voicePushListener) {
        this.voicePushListener = voicePushListener;
    }

    private void startRecordVoice() {
        switch (state) {
            case 0:
                // startRecording posts the timer and starts the recorder before the state becomes
                // 1.
                startRecording();
                state = 1;
                tvVoiceText.setText("点击停止");
                ivVoice.setImageResource(R.drawable.icon_voice_pause);
                setGone();
                break;
            case 1:
                // With no recorder to stop, the method returns and the state stays at 1.
                if (audioRecorder == null) {
                    return;
                }
                audioRecorder.stopRecording();
                handler.removeCallbacks(updateTimer);
                tvVoiceText.setText("播放录音");
                ivVoice.setImageResource(R.drawable.icon_voice_play);
                setVisibility();
                state = 2;
                handler.removeCallbacks(updateTimer);

                break;

            case 2:
                // A new player is built for each playback, reading the file at path.
                audioPlayer = new AudioPlayer(path);
                audioPlayer.play();
                tvVoiceText.setText("点击暂停");
                state = 3;
                setGone();
                ivVoice.setImageResource(R.drawable.icon_voice_pause);
                // When playback ends on its own, this callback does the same as case 3, so the
                // next click plays the clip again.
                audioPlayer.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        state = 2;
                        tvVoiceText.setText("播放录音");
                        setVisibility();
                        ivVoice.setImageResource(R.drawable.icon_voice_play);
                    }
                });
                break;
            case 3:
                // A manual stop of playback; this player is not reused, since case 2 builds a
                // fresh one.
                audioPlayer.stop();
                state = 2;
                tvVoiceText.setText("播放录音");
                setVisibility();
                ivVoice.setImageResource(R.drawable.icon_voice_play);
                break;

        }
    }

    /**
     * Layout for state 2: delete and submit shown, tip and grid hidden.
     */
    private void setVisibility() {
        ivVoiceDelete.setVisibility(View.VISIBLE);
        ivVoiceSubmit.setVisibility(View.VISIBLE);
        gridLayout.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
    }

    /**
     * Layout while recording or playing: all four secondary controls hidden, leaving the main
     * button and its labels.
     */
    private void setGone() {
        ivVoiceDelete.setVisibility(View.GONE);
        gridLayout.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        ivVoiceSubmit.setVisibility(View.GONE);
    }

    private void startRecording() {
        // This local shadows the path field; it holds the external storage root, while the field
        // receives the clip's full path below.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();//获取根目录
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is fixed, so each new recording replaces the previous one at the same
        // place.
        File audioFile = new File(path, "youzhi.mp3");

        Log.e("voice paht",audioFile.getPath());
        this.path = audioFile.getPath();
        audioRecorder = new AudioRecorder(this.path);
        // The timer starts before the recorder; case 1 of startRecordVoice removes it when
        // recording stops.
        handler.post(updateTimer);
        audioRecorder.startRecording();
    }

}
