/*
 * A lazily created singleton whose methods take their context from MyApplication.mAppContext
 * rather than from a parameter. When that context is missing, isNetworkAvailable returns false and
 * installApk returns silently. installApk checks that the file exists, builds an ACTION_VIEW
 * intent with the package-archive MIME type, picks a content or file URI by API level, and starts
 * the installer in a new task.
 */
package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.MyApplication;

import java.io.File;

/**
 * Network state and the APK install hand-off, both on the application context.
 */
public class NetworkUtil {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static NetworkUtil instance;

    private NetworkUtil() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public boolean isNetworkAvailable() {
        Context context = MyApplication.mAppContext;
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Reports an active network that is connected, not a network that can actually reach a
        // server.
        return info != null && info.isConnected();
    }

    /**
     * Opens the system installer for the APK at path. From API 24 the file goes through the
     * app's FileProvider ("<package>.fileprovider").
     */
    public void installApk(String path) {
        Context context = MyApplication.mAppContext;
        File apk = path == null ? null : new File(path);
        // A missing context, a null path or a file that does not exist all stop here; the toast
        // appears only when there is a context.
        if (context == null || apk == null || !apk.exists()) {
            if (context != null) Toast.makeText(context, "安装包不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting from the application context rather than an activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths; the user then gets a toast instead.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            } catch (IllegalArgumentException e) {
                Toast.makeText(context, "无法打开安装包", Toast.LENGTH_SHORT).show();
                return;
            }
            // The installer needs read permission on the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before API 24 the installer reads a plain file URI.
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        context.startActivity(intent);
    }
}
