package com.drarorel.eduteachsys.utils;

import android.os.SystemClock;

/**
 * Click debounce shared by all buttons.
 */
public class ButtonUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = -1;

    /**
     * True when the click may proceed: the first click, or one at least MIN_CLICK_INTERVAL ms
     * after the last accepted click. A rejected click does not restart the interval.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
