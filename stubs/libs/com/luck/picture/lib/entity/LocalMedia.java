/* Stand-in for PictureSelector (com.luck.picture.lib, not served by Maven Central). */
package com.luck.picture.lib.entity;

/** A picture or file: its path (local path or URL), title and size in bytes. */
public class LocalMedia {
    private String path;
    private String title;
    private long fileSize;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
