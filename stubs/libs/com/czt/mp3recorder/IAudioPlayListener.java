/* Stand-in for the Mp3Recorder library (com.czt.mp3recorder, not served by Maven Central). */
package com.czt.mp3recorder;

import android.net.Uri;

/** Told about the playback of an audio file by {@link AudioPlayManager}. */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
