/*
 * Stores and reads values in the private "config" preferences file, choosing the typed setter or
 * getter from the runtime class of the value written or of the default passed when reading. A
 * value written by put is read back as the same type only when get is given a default of that same
 * type. get returns the caller's default untouched whenever the key is absent.
 */
package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Untyped SharedPreferences access: the stored type follows the value (or, when reading, the
 * default) - String, Integer, Long, Boolean or Float.
 */
public class PrefUtils {
    private static final String PREF_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A null value removes the key instead of storing it; any other type not matched here,
        // such as Double or Short, is stored as its toString() text.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a get right after put already sees the new value.
        editor.apply();
    }

    /**
     * Returns the stored value with the default's type, or the default when absent.
     */
    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = prefs(context);
        // Checking contains first means an absent key returns defValue itself, including null,
        // without any type conversion.
        if (!sp.contains(key)) {
            return defValue;
        }
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // Null, String and any other default type read the entry as a String, so a Double written
        // by put comes back as text such as "2.5".
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
