/* Stand-in for the Mp3Recorder library (com.czt.mp3recorder, not served by Maven Central). */
package com.czt.mp3recorder;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/** Plays one audio file at a time through MediaPlayer; starting another stops the current one. */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mPlayer;
    private Uri mPlayingUri;
    private IAudioPlayListener mListener;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, final Uri uri, final IAudioPlayListener listener) {
        stopPlay();
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        mPlayingUri = uri;
        mListener = listener;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (listener != null) {
                    listener.onComplete(uri);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                return true;
            }
        });
        try {
            player.setDataSource(context, uri);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.e("AudioPlayManager", "cannot play " + uri + ": " + e);
            stopPlay();
            return;
        }
        if (listener != null) {
            listener.onStart(uri);
        }
    }

    /** Stops the current playback, if any, and tells its listener. */
    public void stopPlay() {
        if (mPlayer == null) {
            return;
        }
        IAudioPlayListener listener = mListener;
        Uri uri = mPlayingUri;
        try {
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
            // never started
        }
        release();
        if (listener != null) {
            listener.onStop(uri);
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
        mPlayingUri = null;
        mListener = null;
    }
}
