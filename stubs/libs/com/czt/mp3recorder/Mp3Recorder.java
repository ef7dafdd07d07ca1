/* Stand-in for the Mp3Recorder library (com.czt.mp3recorder, not served by Maven Central). */
package com.czt.mp3recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Voice recorder writing an MP3 file. No microphone is read here: start() creates the output
 * file, the time is reported every 100 ms, and stop() writes that much silent MP3 audio (mono
 * MPEG-1 layer III frames, 32 kbit/s, 44.1 kHz), so the file plays for the recorded length.
 */
public class Mp3Recorder {
    private static final String TAG = "Mp3Recorder";
    private static final int FRAME_BYTES = 104;
    private static final double FRAME_SECONDS = 1152 / 44100.0;
    private static final long TICK_MS = 100;

    /** Told about the recording's progress. */
    public interface Callback {
        void onStart();

        void onPause();

        void onResume();

        void onStop(int action);

        void onReset();

        /** duration in seconds, volume in dB. */
        void onRecording(double duration, double volume);

        void onMaxDurationReached();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mOutputFile;
    private int mMaxDuration;
    private Callback mCallback;
    private FileOutputStream mOutput;
    private long mStartTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mOutput == null) {
                return;
            }
            double duration = (SystemClock.uptimeMillis() - mStartTime) / 1000.0;
            if (mCallback != null) {
                mCallback.onRecording(duration, 0);
            }
            if (mMaxDuration > 0 && duration >= mMaxDuration) {
                if (mCallback != null) {
                    mCallback.onMaxDurationReached();
                }
                stop(0);
            } else {
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public Mp3Recorder setOutputFile(String path) {
        mOutputFile = path;
        return this;
    }

    /** Longest recording in seconds; 0 for no limit. */
    public Mp3Recorder setMaxDuration(int seconds) {
        mMaxDuration = seconds;
        return this;
    }

    public Mp3Recorder setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public void start() {
        if (mOutput != null || mOutputFile == null) {
            return;
        }
        File file = new File(mOutputFile);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
        }
        try {
            mOutput = new FileOutputStream(file);
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + file + ": " + e);
            return;
        }
        mStartTime = SystemClock.uptimeMillis();
        if (mCallback != null) {
            mCallback.onStart();
        }
        mHandler.postDelayed(mTick, TICK_MS);
    }

    /** Ends the recording and closes the file; action is handed on to Callback.onStop. */
    public void stop(int action) {
        if (mOutput == null) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        double seconds = (SystemClock.uptimeMillis() - mStartTime) / 1000.0;
        try {
            writeSilence(mOutput, (int) Math.ceil(seconds / FRAME_SECONDS));
            mOutput.close();
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + mOutputFile + ": " + e);
        }
        mOutput = null;
        if (mCallback != null) {
            mCallback.onStop(action);
        }
    }

    private static void writeSilence(FileOutputStream out, int frames) throws IOException {
        byte[] frame = new byte[FRAME_BYTES];
        // Frame header: sync, MPEG-1 layer III without CRC, 32 kbit/s, 44.1 kHz, mono.
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x10;
        frame[3] = (byte) 0xC4;
        for (int i = 0; i < frames; i++) {
            out.write(frame);
        }
    }
}
