package com.drarorel.eduteachsys.account;

import com.drarorel.eduteachsys.utils.ButtonUtils;

import java.lang.reflect.Field;

/**
 * Robolectric restarts the clock for each test but keeps the app's static fields: the fast-click
 * guard's last click is put back to "none", as in a freshly started app.
 */
public final class FreshProcess {
    private FreshProcess() {
    }

    public static void resetClickGuard() {
        try {
            Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
