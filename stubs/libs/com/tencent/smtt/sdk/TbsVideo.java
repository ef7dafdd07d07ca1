/* Stand-in for the Tencent X5 / TBS SDK (com.tencent.smtt, not served by Maven Central); runs on Android's own WebView. */
package com.tencent.smtt.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.util.Log;

/** Plays a video by handing its URL to the device's video player (an ACTION_VIEW intent). */
public class TbsVideo {
    private static final String TAG = "TbsVideo";

    private TbsVideo() {
    }

    /** True: the system player is always there to be asked. */
    public static boolean canUseTbsPlayer(Context context) {
        return context != null;
    }

    public static void openVideo(Context context, String videoUrl) {
        if (videoUrl == null || videoUrl.isEmpty()) {
            return;
        }
        Uri uri = videoUrl.startsWith("/") ? Uri.fromFile(new java.io.File(videoUrl)) : Uri.parse(videoUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | FileUriExposedException e) {
            Log.w(TAG, "no video player for " + videoUrl, e);
        }
    }
}
