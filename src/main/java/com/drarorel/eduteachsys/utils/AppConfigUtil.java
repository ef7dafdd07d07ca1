/*
 * Builds the base server addresses for the app's interface and single sign-on from the
 * AppConfigBean held by SpUtil, falling back to TestHost when no usable value is stored. Both
 * methods follow the same steps: drop one trailing slash, then cut off the last path segment and
 * its slash.
 */
package com.drarorel.eduteachsys.utils;

import android.text.TextUtils;

import com.drarorel.eduteachsys.common.model.AppConfigBean;

/**
 * App地址配置
 */

public class AppConfigUtil {
    /**
     * Fallback address, returned unchanged with its trailing slash, while derived addresses end
     * without one.
     */
    public static String TestHost = "https://edu-portal.example/";

    /**
     * 获取应用接口根地址（去掉路径最后一段），无配置时使用默认地址
     */
    public static String getHttpUrl() {
        AppConfigBean config = SpUtil.getAppConfig();
        String path;
        if (config != null) {
            String app_interface_path = config.getApplicationPath();
            if (app_interface_path != null && app_interface_path.endsWith("/")) {
                app_interface_path = app_interface_path.substring(0, app_interface_path.length() - 1);
            }
            // A stored value of just "/" is empty after trimming, so it also falls back to
            // TestHost.
            if (TextUtils.isEmpty(app_interface_path)) {
                path = TestHost;
            } else {
                path = app_interface_path.substring(0, app_interface_path.lastIndexOf("/"));
            }
        } else {
            path = TestHost;
        }
        return path;
    }

    /**
     * 获取sso地址
     */
    public static String getSsoUrl() {
        AppConfigBean config = SpUtil.getAppConfig();
        String path;
        if (config != null) {
            String app_interface_path = config.getSso_path();
            if (app_interface_path != null && app_interface_path.endsWith("/")) {
                app_interface_path = app_interface_path.substring(0, app_interface_path.length() - 1);
            }
            if (TextUtils.isEmpty(app_interface_path)) {
                path = TestHost;
            } else {
                // Same derivation as getHttpUrl, but applied to the stored SSO path.
                path = app_interface_path.substring(0, app_interface_path.lastIndexOf("/"));
            }
        } else {
            path = TestHost;
        }
        return path;
    }
}
