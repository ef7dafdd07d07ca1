/*
 * Plain holder of eleven String properties with a getter and setter each and no logic, so any
 * field is null until its setter runs and each getter returns whatever was stored. Unlike the
 * contract models in this package, it implements nothing and is not Serializable.
 */
package com.drarorel.eduteachsys.ui.web.model;

public class DataMetaModel {

    private String iconType;
    private String type;
    private String name;
    private String src;
    private String poster;
    private String ifrSrc;
    private String originalSrc;
    /**
     * The three transSrc fields differ only by their numeric suffix and are stored independently;
     * nothing here relates them to src or originalSrc.
     */
    private String transSrc10;
    private String transSrc20;
    private String transSrc30;
    /**
     * The field name ends in upper-case ID, so any reflection-based mapping by field name sees
     * resourceID, not resourceId.
     */
    private String resourceID;

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getIfrSrc() {
        return ifrSrc;
    }

    public void setIfrSrc(String ifrSrc) {
        this.ifrSrc = ifrSrc;
    }

    public String getOriginalSrc() {
        return originalSrc;
    }

    public void setOriginalSrc(String originalSrc) {
        this.originalSrc = originalSrc;
    }

    public String getTransSrc10() {
        return transSrc10;
    }

    public void setTransSrc10(String transSrc10) {
        this.transSrc10 = transSrc10;
    }

    public String getTransSrc20() {
        return transSrc20;
    }

    public void setTransSrc20(String transSrc20) {
        this.transSrc20 = transSrc20;
    }

    public String getTransSrc30() {
        return transSrc30;
    }

    public void setTransSrc30(String transSrc30) {
        this.transSrc30 = transSrc30;
    }

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }
}
