/*
 * Callback reporting bytes transferred so far, total bytes, and whether the transfer finished.
 */
package com.drarorel.eduteachsys.common.http.net;

/**
 * 上传进度
 */

public interface ProgressListener {

    void onProgress(long currentBytesCount, long totalBytesCount, boolean done);
}
