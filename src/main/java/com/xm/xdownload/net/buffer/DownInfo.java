/*
 * Plain entity for one download record; DownInfoDao maps its five fields to the DOWN_INFO columns
 * in declaration order, and id stays null until an insert assigns the rowid.
 */
package com.xm.xdownload.net.buffer;

/**
 * A download record of the xdownload library: URL, target file, total and read length.
 * Table DOWN_INFO.
 */
public class DownInfo {
    private Long id;
    private String url;
    private String savePath;
    /**
     * Both lengths are primitive, so a new record starts at 0 for each, and their columns are
     * declared NOT NULL.
     */
    private long countLength;
    private long readLength;

    public DownInfo() {
    }

    public DownInfo(Long id, String url, String savePath, long countLength, long readLength) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
        this.countLength = countLength;
        this.readLength = readLength;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }
}
