/* Stand-in for the Umeng analytics and share SDK (com.umeng, not served by Maven Central); sends nothing anywhere. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Usage events; logged locally only, nothing is sent. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
