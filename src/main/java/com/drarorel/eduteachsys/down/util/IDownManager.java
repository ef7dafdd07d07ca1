/*
 * Contract for a course package downloader, fulfilled by DownloadManagerImpl: start a course,
 * resume it, advance after each resource succeeds or fails, and finish, cancel or pause it.
 */
package com.drarorel.eduteachsys.down.util;

import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;

public interface IDownManager {
    /**
     * 开始下载课程包
     */
    void starDownCourse(DownCourseEntity courseEntity);

    /**
     * 断点续传
     */
    void continueDown(DownCourseEntity courseEntity);

    /**
     * 下载课程包内的下一个资源
     */
    void downloadNext(DownCourseEntity courseEntity,boolean ifError);

    /**
     * 结束下载
     */
    void finishDownCourse(DownCourseEntity courseEntity);

    /**
     * 取消下载
     */
    void cancelDownCourse(DownCourseEntity courseEntity);

    /**
     * 暂停下载
     */
    void stopDownCourse(DownCourseEntity courseEntity);
}
