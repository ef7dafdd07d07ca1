/*
 * Two-valued switch choosing whether a network request's result is cached.
 */
package com.xm.xdownload.net;

public enum NetBufferConfig {
    /**
     * 不缓存
     */
    UN_BUFFER,

    /**
     * 正常缓存
     */
    NORMAL_BUFFER;
}
