package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-level one-time flags.
 */
public class AppUtils {
    private static final String PREF_NAME = "app_flags";
    private static final String KEY_FIRST_HTML = "first_html";

    /**
     * True only the first time the chapter reader is opened; the flag is cleared on that call.
     */
    public static boolean isFirstHtml(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        boolean first = sp.getBoolean(KEY_FIRST_HTML, true);
        if (first) {
            sp.edit().putBoolean(KEY_FIRST_HTML, false).apply();
        }
        return first;
    }
}
