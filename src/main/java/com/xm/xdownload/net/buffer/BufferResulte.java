/*
 * Plain entity for one cached reply row; BufferResulteDao reads and writes it column by column,
 * and id is the row key, which stays null until an insert assigns it.
 */
package com.xm.xdownload.net.buffer;

/**
 * A cached server reply: the request key (url), the reply JSON and when it was stored.
 * Table BUFFER_RESULTE.
 */
public class BufferResulte {
    /**
     * Null means the row is not stored yet; after an insert the DAO sets it to the SQLite rowid.
     */
    private Long id;
    private String url;
    private String resulte;
    private long time;

    public BufferResulte() {
    }

    public BufferResulte(Long id, String url, String resulte, long time) {
        this.id = id;
        this.url = url;
        this.resulte = resulte;
        this.time = time;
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

    public String getResulte() {
        return resulte;
    }

    public void setResulte(String resulte) {
        this.resulte = resulte;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
