package com.drarorel.eduteachsys.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Server setting of the app: the API and SSO paths (AppConfigUtil drops their last segment to
 * get the hosts). Stored as JSON by SpUtil and returned by /app/getconfig.
 */
public class AppConfigBean implements Serializable {

    @SerializedName(value = "applicationPath", alternate = {"ApplicationPath"})
    private String applicationPath;
    @SerializedName(value = "sso_path", alternate = {"Sso_path"})
    private String sso_path;

    public AppConfigBean() {
    }

    public AppConfigBean(String applicationPath, String sso_path) {
        this.applicationPath = applicationPath;
        this.sso_path = sso_path;
    }

    /**
     * Never null: an unset path reads as "", which AppConfigUtil treats as "no setting".
     */
    public String getApplicationPath() {
        return applicationPath == null ? "" : applicationPath;
    }

    public void setApplicationPath(String applicationPath) {
        this.applicationPath = applicationPath;
    }

    public String getSso_path() {
        return sso_path == null ? "" : sso_path;
    }

    public void setSso_path(String sso_path) {
        this.sso_path = sso_path;
    }
}
