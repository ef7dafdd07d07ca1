/* Stand-in for the Mp3Recorder library (com.czt.mp3recorder, not served by Maven Central). */
package com.czt.mp3recorder;

import android.content.Context;

/** Library set-up: whether {@link Log} writes. */
public class Mp3RecorderUtil {
    private static boolean sDebug = true;

    private Mp3RecorderUtil() {
    }

    public static void init(Context context, boolean debug) {
        sDebug = debug;
    }

    static boolean isDebug() {
        return sDebug;
    }
}
