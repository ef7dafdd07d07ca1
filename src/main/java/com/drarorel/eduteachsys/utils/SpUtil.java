/*
 * Keeps session data in the private "edu_teach_session" preferences file: the user and the server
 * setting as Gson JSON through putJson and readJson, and the token and login flag as plain
 * entries. Every method goes through prefs, which falls back to MyApplication.mAppContext when
 * given a null context. When neither context exists, writes do nothing and reads return null or
 * false. The JSON helpers always pass null, so they work only once that application context is
 * set. Writes use commit(), which saves synchronously before returning.
 */
package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drarorel.eduteachsys.common.base.MyApplication;
import com.drarorel.eduteachsys.common.model.AppConfigBean;
import com.drarorel.eduteachsys.common.model.UserData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Session store in SharedPreferences: the logged-in user, the login token and status, the server
 * setting (AppConfigBean). Objects are kept as Gson JSON.
 */
public class SpUtil {
    private static final String PREF_NAME = "edu_teach_session";
    private static final String KEY_USER = "user_info";
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_STATUS = "login_status";
    private static final String KEY_APP_CONFIG = "app_config";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        // The application context is used even when a caller passes an activity, so the returned
        // preferences hold no reference to that screen.
        Context ctx = context != null ? context : MyApplication.mAppContext;
        return ctx == null ? null : ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static void putJson(String key, Object value) {
        SharedPreferences sp = prefs(null);
        if (sp == null) return;
        // Writing null deletes the entry, which is how clearUserInfo works; a later readJson then
        // sees no string and returns null.
        if (value == null) {
            sp.edit().remove(key).commit();
        } else {
            sp.edit().putString(key, GSON.toJson(value)).commit();
        }
    }

    private static <T> T readJson(String key, Class<T> type) {
        SharedPreferences sp = prefs(null);
        String json = sp == null ? null : sp.getString(key, null);
        // A missing or empty string returns null without parsing, and malformed JSON also returns
        // null rather than throwing, so a corrupt entry looks the same as no entry to callers.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void saveUserInfo(UserData userData) {
        putJson(KEY_USER, userData);
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    public static UserData getUserInfo() {
        return readJson(KEY_USER, UserData.class);
    }

    public static void clearUserInfo() {
        putJson(KEY_USER, null);
    }

    public static void setLoginToken(Context context, String token) {
        SharedPreferences sp = prefs(context);
        if (sp != null) sp.edit().putString(KEY_TOKEN, token).commit();
    }

    public static String getLoginToken(Context context) {
        SharedPreferences sp = prefs(context);
        return sp == null ? null : sp.getString(KEY_TOKEN, null);
    }

    public static void removeToken(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp != null) sp.edit().remove(KEY_TOKEN).commit();
    }

    public static void setLoginStatus(Context context, boolean loggedIn) {
        SharedPreferences sp = prefs(context);
        if (sp != null) sp.edit().putBoolean(KEY_STATUS, loggedIn).commit();
    }

    public static boolean isLoginStatus(Context context) {
        SharedPreferences sp = prefs(context);
        // Reads false when the flag was never written or no context is available.
        return sp != null && sp.getBoolean(KEY_STATUS, false);
    }

    public static void removeStatus(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp != null) sp.edit().remove(KEY_STATUS).commit();
    }

    /**
     * Where the app finds its server; must be written before the first request.
     */
    public static void setAppConfig(AppConfigBean config) {
        putJson(KEY_APP_CONFIG, config);
    }

    /**
     * The stored server setting, or null when none has been written.
     */
    public static AppConfigBean getAppConfig() {
        return readJson(KEY_APP_CONFIG, AppConfigBean.class);
    }

    public static int getScreenHeight(Context context) {
        // Unlike the preference methods, this has no fallback and needs a non-null context.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
