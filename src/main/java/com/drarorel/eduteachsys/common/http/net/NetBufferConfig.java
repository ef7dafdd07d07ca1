package com.drarorel.eduteachsys.common.http.net;

/**
 * 请求属性配置
 */

public enum NetBufferConfig {
    /**
     * 不支持缓存
     */
    UN_BUFFER,

    /**
     * 支持默认的返回数据
     */
    NORMAL_BUFFER
}
