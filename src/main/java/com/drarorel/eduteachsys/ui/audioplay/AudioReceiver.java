/*
 * Turns taps on the notification's play and close buttons into start commands for
 * AudioPlayService, carrying only an isStart or isClose flag.
 */
package com.drarorel.eduteachsys.ui.audioplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AudioReceiver extends BroadcastReceiver {
    boolean isPlay = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        String actionCode = intent.getAction();
        Log.i("ctrl_code", actionCode);
        if ("com.drarorel.eduteachsys.play".equals(actionCode)) {

            // No title or URL is sent, so the service toggles the track it already has.
            Intent playService = new Intent(context, AudioPlayService.class);
            playService.putExtra("isStart", true);
            context.startService(playService);
            isPlay = !isPlay;
        } else if ("com.drarorel.eduteachsys.close".equals(actionCode)) {

            Intent closeService = new Intent(context, AudioPlayService.class);
            closeService.putExtra("isClose", true);
            context.startService(closeService);
        }

        // A "cancel" action ends the whole process.
        if ("cancel".equals(actionCode)) {
            System.exit(0);
        }
    }
}
