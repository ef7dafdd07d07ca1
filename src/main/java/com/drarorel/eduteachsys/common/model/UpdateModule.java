/*
 * Holds an update description: a force-upgrade number, a version string, a download URL and a
 * message, with plain accessors and no logic.
 */
package com.drarorel.eduteachsys.common.model;

public class UpdateModule {

    /**
     * ForceUpgrade is a double, not a boolean, so callers decide which values mean forced; when it
     * is never set it stays 0.0.
     */
    private double ForceUpgrade;
    private String AppVersion;
    private String AppUrl;
    private String AppVersionMessage;

    public double getForceUpgrade() {
        return ForceUpgrade;
    }

    public void setForceUpgrade(double ForceUpgrade) {
        this.ForceUpgrade = ForceUpgrade;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String AppUrl) {
        this.AppUrl = AppUrl;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public String getAppVersionMessage() {
        return AppVersionMessage;
    }

    public void setAppVersionMessage(String AppVersionMessage) {
        this.AppVersionMessage = AppVersionMessage;
    }
}
