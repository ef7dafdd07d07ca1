/* Stand-in for the Mp3Recorder library (com.czt.mp3recorder, not served by Maven Central). */
package com.czt.mp3recorder;

/** Log lines of the library and its users, written to android.util.Log while debugging is on. */
public class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        if (Mp3RecorderUtil.isDebug()) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Mp3RecorderUtil.isDebug()) {
            android.util.Log.e(tag, msg);
        }
    }
}
