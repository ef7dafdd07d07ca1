/*
 * Mutable holder that pairs an htmlid string with a current item index and a vertical scroll
 * offset, through plain getters and setters that store values unchecked.
 */
package com.drarorel.eduteachsys.common.model;

public class HtmlPos {
    private String htmlid;
    private int currentItem;
    private int scrollY;

    public String getHtmlid() {
        return htmlid;
    }

    public void setHtmlid(String htmlid) {
        this.htmlid = htmlid;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }
}
