/*
 * Exercises AudioPlayService and AudioPlayActivity under Robolectric's media player, settings and
 * notification shadows. In the first test, the bridge call getAudioInfo meets a denied overlay
 * permission and must send the user to the overlay settings. Once overlays are allowed, the
 * started service intent is run by a ServiceController, and the service's private mediaPlayer and
 * displayView (the floating mini-player) are read by reflection. Each notification button click
 * starts a service intent; the test takes it from the shadow and delivers it to the same
 * controller with the next start id. The second test covers a data source that throws and a close
 * request reaching a newly created service.
 */
package com.drarorel.eduteachsys.courses;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.audioplay.AudioPlayActivity;
import com.drarorel.eduteachsys.ui.audioplay.AudioPlayService;
import com.drarorel.eduteachsys.ui.web.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course audio in the background player, its mini-player, notification and player page. */
public class AudioTest extends CoursesTestCase {
    /**
     * Passed to the service and expected in the mini-player, the notification and the player page.
     */
    private static final String TITLE = "例题讲解";

    @Test
    public void audioPlaysWithMiniPlayerNotificationAndPlayerPage() {
        String mp3 = server.baseUrl() + "/files/f-aud1/reading.mp3";
        // Registers a 60000 ms clip with no preparation delay for this URL. That duration is the
        // maximum the player page's seek bar must reach later.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(60000, 0));
        CourseDetailActivity reader = readMath();
        ShadowSettings.setCanDrawOverlays(false);
        bridge(reader).getAudioInfo(TITLE, mp3);
        assertEquals("当前无权限，请授权", toast());
        // With overlays denied, the call ends in the permission toast and an intent for the
        // manage-overlay settings screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // One second of main-looper time passes between the refused call and the allowed one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        bridge(reader).getAudioInfo(TITLE, mp3);
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Start id 1 here; the notification commands later use ids 2 and 3 on this controller, so
        // they reach the same service instance.
        ServiceController<AudioPlayService> controller = Robolectric.buildService(AudioPlayService.class, play).create().startCommand(0, 1);
        AudioPlayService service = controller.get();
        MediaPlayer player = ReflectionHelpers.getField(service, "mediaPlayer");
        View mini = ReflectionHelpers.getField(service, "displayView");
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(mp3), shadowOf(player).getDataSource());
        assertTrue(texts(mini).contains(TITLE));

        // The notification's play button pauses through AudioReceiver.
        Notification n = shadowOf(notifications()).getNotification(1);
        // contentView is a RemoteViews. Applying it into a throwaway FrameLayout inflates a real
        // view tree whose texts can be read and whose buttons can be clicked.
        View bar = n.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertTrue(texts(bar).contains(TITLE));
        bar.findViewById(R.id.iv_notify_start).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The click ends in a new start of the service. That intent is delivered as command 2,
        // after which the player must be paused.
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        assertFalse(player.isPlaying());

        // A tap on the mini-player opens the player page; its button plays again, back shows the mini-player.
        tap(mini);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs the page built from the mini-player's intent through create, start and
        // resume.
        ActivityController<AudioPlayActivity> pageController = Robolectric.buildActivity(AudioPlayActivity.class, open).setup();
        AudioPlayActivity page = pageController.get();
        assertEquals(TITLE, text(page, R.id.tv_audio_title));
        SeekBar seek = page.findViewById(R.id.indicator_seek_bar);
        // A seek bar maximum of 60000, the clip's duration, shows the page got progress from the
        // service.
        waitFor("progress from the service", () -> seek.getMax() == 60000);
        assertEquals(View.GONE, mini.getVisibility());
        click(page.findViewById(R.id.iv_start_pause));
        assertTrue(player.isPlaying());
        screen(page);
        // Before any seek, playback is still in the first half of the clip.
        assertTrue(player.getCurrentPosition() < 30000);
        // A tap at the seek bar's centre maps to about half of 60000. Once the looper runs the
        // seek, the position must be at least 30000 ms.
        tap(seek, seek.getWidth() / 2f, seek.getHeight() / 2f);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("seeked to " + player.getCurrentPosition(), player.getCurrentPosition() >= 30000);
        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
        // The animator is checked right after this pause, stop and destroy sequence, so the disc
        // must stop during teardown.
        pageController.pause().stop().destroy();
        assertFalse("the turning disc stops with its page", ((ObjectAnimator) ReflectionHelpers.getField(page, "mAnimator")).isStarted());
        // The mini-player reappears only after a short delay, so 300 ms of main-looper time pass
        // before its visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(View.VISIBLE, mini.getVisibility());
        assertEquals(AudioPlayActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // The notification's close button ends the service.
        bar.findViewById(R.id.iv_notify_close).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Close goes in as command 3. The service must stop itself and cancel notification 1.
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 3);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(notifications()).getNotification(1));
        controller.destroy();
        // After destroy the static instance is cleared. The test then waits until no progress
        // DelayThread is alive, so no tick thread outlives the test.
        assertNull(AudioPlayService.getInstance());
        waitFor("the progress ticks end", () -> {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t instanceof AudioPlayService.DelayThread && t.isAlive()) return false;
            }
            return true;
        });
    }

    @Test
    public void unplayableAudioIsNotStartedAndALeftNotificationStillCloses() {
        String mp3 = server.baseUrl() + "/files/f-none/missing.mp3";
        // Setting this data source throws IOException, so the service must be left without a media
        // player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(mp3), new IOException("unreachable"));
        ShadowSettings.setCanDrawOverlays(true);
        // Built by hand with the title and audiourl extras, this bypasses the bridge and its
        // permission check.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), AudioPlayService.class)
                .putExtra("title", TITLE).putExtra("audiourl", mp3);
        ServiceController<AudioPlayService> controller = Robolectric.buildService(AudioPlayService.class, play).create().startCommand(0, 1);
        assertNull(ReflectionHelpers.getField(controller.get(), "mediaPlayer"));
        controller.destroy();

        // The process is gone but its notification is left; its close button starts a new service.
        Intent close = new Intent(RuntimeEnvironment.getApplication(), AudioPlayService.class).putExtra("isClose", true);
        // A new service that receives only isClose and never played must still stop itself.
        ServiceController<AudioPlayService> fresh = Robolectric.buildService(AudioPlayService.class, close).create().startCommand(0, 1);
        assertTrue(shadowOf(fresh.get()).isStoppedBySelf());
        fresh.destroy();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A finger taps the mini-player on its title (not on a button). */
    private static void tap(View mini) {
        // The point is centred horizontally on the title's parent and one pixel below its top, to
        // hit the title and not a button.
        View title = (View) mini.findViewById(R.id.tv_audio_title).getParent();
        tap(mini, title.getLeft() + title.getWidth() / 2f, title.getTop() + 1);
    }

    /**
     * A down, then an up 50 ms later at the same point, form one tap at (x, y) in the view's own
     * coordinates.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
