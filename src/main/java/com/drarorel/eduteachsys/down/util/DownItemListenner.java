/*
 * Callback a download reports to: a status code for a course when the download ends, and progress
 * updates for each course.
 */
package com.drarorel.eduteachsys.down.util;

import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;

/**
 * 下载的接口，
 * 外层传入回调后，根据下载状态做不同的操作
 */
public interface DownItemListenner {
    /**
     * @param cached       下载状态：=2，下载成功，=3，下载出错
     */
    void startDownload(int cached, DownCourseEntity mEntity);

    void onProgress(DownCourseEntity mEntity, int progress);
}
