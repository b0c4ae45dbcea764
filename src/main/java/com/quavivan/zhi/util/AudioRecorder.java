/*
 * Records microphone audio to a file as AMR narrow-band in a 3GP container; startRecording builds
 * and starts a MediaRecorder, and stopRecording stops and frees it.
 */
package com.quavivan.zhi.util;

import android.media.MediaRecorder;

import java.io.IOException;

public class AudioRecorder {
    private MediaRecorder mediaRecorder;
    private String outputFilePath;

    public AudioRecorder(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    public void startRecording() {
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs the source before the format, and the format before the encoder and
        // output file; prepare comes last.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(outputFilePath);

        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the recorder is released and nulled, so a later stopRecording does
            // nothing.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void stopRecording() {
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
