/*
 * Callback for download outcomes: a finish with its cached status, progress for each course
 * against a total, and byte progress of a single item.
 */
package com.drarorel.eduteachsys.down.util;

import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;

/**
 * 下载的接口
 */
public interface DownResultListener {
    void downloadFinish(DownCourseEntity mEntity, int cached);

    void downProgress(DownCourseEntity mEntity, int progress, int totalProgress);
    void downItemProgress(long contentLength,int progress);
}
