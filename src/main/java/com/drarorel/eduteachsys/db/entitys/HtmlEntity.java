package com.drarorel.eduteachsys.db.entitys;

import com.drarorel.eduteachsys.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A downloaded chapter page of a course (classId = DownCourseEntity.courseid) with its HTML,
 * whose resource links are rewritten to local files as they arrive. Table HTML_ENTITY.
 */
public class HtmlEntity {
    private long htmlid;
    private int allFileSize;
    private int downloadFileSize;
    private String htmlName;
    private boolean isDownload;
    private long classId;
    private String CatalogCode;
    private String parentCode;
    private String content;
    private int ShowNumber;
    private int ProgressStatus;

    /** Session of the DAO that loaded this row (greenDAO active entity). */
    private transient DaoSession daoSession;

    public HtmlEntity() {
    }

    public HtmlEntity(long htmlid, int allFileSize, int downloadFileSize, String htmlName,
                      boolean isDownload, long classId, String CatalogCode, String parentCode,
                      String content, int ShowNumber, int ProgressStatus) {
        this.htmlid = htmlid;
        this.allFileSize = allFileSize;
        this.downloadFileSize = downloadFileSize;
        this.htmlName = htmlName;
        this.isDownload = isDownload;
        this.classId = classId;
        this.CatalogCode = CatalogCode;
        this.parentCode = parentCode;
        this.content = content;
        this.ShowNumber = ShowNumber;
        this.ProgressStatus = ProgressStatus;
    }

    public long getHtmlid() {
        return htmlid;
    }

    public void setHtmlid(long htmlid) {
        this.htmlid = htmlid;
    }

    public int getAllFileSize() {
        return allFileSize;
    }

    public void setAllFileSize(int allFileSize) {
        this.allFileSize = allFileSize;
    }

    public int getDownloadFileSize() {
        return downloadFileSize;
    }

    public void setDownloadFileSize(int downloadFileSize) {
        this.downloadFileSize = downloadFileSize;
    }

    public String getHtmlName() {
        return htmlName;
    }

    public void setHtmlName(String htmlName) {
        this.htmlName = htmlName;
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getCatalogCode() {
        return CatalogCode;
    }

    public void setCatalogCode(String CatalogCode) {
        this.CatalogCode = CatalogCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShowNumber() {
        return ShowNumber;
    }

    public void setShowNumber(int ShowNumber) {
        this.ShowNumber = ShowNumber;
    }

    public int getProgressStatus() {
        return ProgressStatus;
    }

    public void setProgressStatus(int ProgressStatus) {
        this.ProgressStatus = ProgressStatus;
    }

    /**
     * Called by HtmlEntityDao when the row is attached to a session.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * The resource files of this page, read from the database on each call (so newly stored
     * files are seen). Only for pages loaded through the DAO.
     */
    public List<ResourceEntity> getResourceEntity() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return daoSession.getResourceEntityDao()._queryHtmlEntity_ResourceEntity(htmlid);
    }
}
