/*
 * Carries one downloaded course as plain mutable fields. The full constructor copies sixteen
 * values in field order, and every column has a getter and setter that store or return it
 * unchanged, with no checks. The DAO hands over its session through __setDaoSession once the row
 * is attached. Because that session field is transient, Java serialization of this Serializable
 * object leaves it out, and a deserialized copy has a null session.
 */
package com.drarorel.eduteachsys.db.entitys;

import com.drarorel.eduteachsys.db.DaoSession;

import java.io.Serializable;

/**
 * A downloaded (or downloading) course: its card data, download state and progress, and the
 * course detail, menu and student-work JSON kept for offline reading. Table DOWN_COURSE_ENTITY.
 */
public class DownCourseEntity implements Serializable {
    /**
     * Course key; HtmlEntity rows point back to it through their classId.
     */
    private long courseid;
    /**
     * Total and downloaded sizes are ints, so neither can hold a value above Integer.MAX_VALUE,
     * and nothing here keeps downloadFileSize at or below allFileSize.
     */
    private int allFileSize;
    private int downloadFileSize;
    private String courseName;
    private String courseCode;
    /**
     * isDownload and downStatus are stored independently; nothing here keeps the flag and the
     * status consistent with each other.
     */
    private boolean isDownload;
    private int downStatus;
    private String courseGrade;
    private int courseType;
    private String imgUrl;
    private String courseSchool;
    private String courseTeacher;
    /**
     * Stored as given with no range check, like downStatus and courseType.
     */
    private int itemProgress;
    /**
     * The three JSON strings are stored raw: nothing here parses or validates them, so readers
     * must parse them themselves and handle null for rows saved without them.
     */
    private String ClassDetailStr;
    private String DetailMenuDataStr;
    private String DetailStuListStr;

    /** Session of the DAO that loaded this row (greenDAO active entity); not serialized. */
    private transient DaoSession daoSession;

    public DownCourseEntity() {
    }

    /**
     * Copies each argument into the field of the same name with no checks, so null strings and
     * negative numbers are kept as given; daoSession stays null until __setDaoSession.
     */
    public DownCourseEntity(long courseid, int allFileSize, int downloadFileSize,
                            String courseName, String courseCode, boolean isDownload,
                            int downStatus, String courseGrade, int courseType, String imgUrl,
                            String courseSchool, String courseTeacher, int itemProgress,
                            String ClassDetailStr, String DetailMenuDataStr,
                            String DetailStuListStr) {
        this.courseid = courseid;
        this.allFileSize = allFileSize;
        this.downloadFileSize = downloadFileSize;
        this.courseName = courseName;
        this.courseCode = courseCode;
        this.isDownload = isDownload;
        this.downStatus = downStatus;
        this.courseGrade = courseGrade;
        this.courseType = courseType;
        this.imgUrl = imgUrl;
        this.courseSchool = courseSchool;
        this.courseTeacher = courseTeacher;
        this.itemProgress = itemProgress;
        this.ClassDetailStr = ClassDetailStr;
        this.DetailMenuDataStr = DetailMenuDataStr;
        this.DetailStuListStr = DetailStuListStr;
    }

    public long getCourseid() {
        return courseid;
    }

    public void setCourseid(long courseid) {
        this.courseid = courseid;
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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    /**
     * Named getIsDownload rather than isDownload so that, together with setIsDownload, the bean
     * property is called isDownload.
     */
    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public String getCourseGrade() {
        return courseGrade;
    }

    public void setCourseGrade(String courseGrade) {
        this.courseGrade = courseGrade;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCourseSchool() {
        return courseSchool;
    }

    public void setCourseSchool(String courseSchool) {
        this.courseSchool = courseSchool;
    }

    public String getCourseTeacher() {
        return courseTeacher;
    }

    public void setCourseTeacher(String courseTeacher) {
        this.courseTeacher = courseTeacher;
    }

    public int getItemProgress() {
        return itemProgress;
    }

    public void setItemProgress(int itemProgress) {
        this.itemProgress = itemProgress;
    }

    public String getClassDetailStr() {
        return ClassDetailStr;
    }

    public void setClassDetailStr(String ClassDetailStr) {
        this.ClassDetailStr = ClassDetailStr;
    }

    public String getDetailMenuDataStr() {
        return DetailMenuDataStr;
    }

    public void setDetailMenuDataStr(String DetailMenuDataStr) {
        this.DetailMenuDataStr = DetailMenuDataStr;
    }

    public String getDetailStuListStr() {
        return DetailStuListStr;
    }

    public void setDetailStuListStr(String DetailStuListStr) {
        this.DetailStuListStr = DetailStuListStr;
    }

    /**
     * Called by DownCourseEntityDao when the row is attached to a session.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Replaces any session set earlier; passing null detaches the row again.
        this.daoSession = daoSession;
    }
}
