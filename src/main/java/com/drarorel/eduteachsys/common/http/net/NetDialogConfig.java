package com.drarorel.eduteachsys.common.http.net;

/**
 * Loading 的属性配置
 */

public enum NetDialogConfig {
    /**
     * 不需要显示Loading
     */
    UN_LOADING,

    /**
     * 需要显示Loading
     */
    NORMAL_LOADING,

    /**
     * 一直显示Loading，不允许隐藏
     */
    FORBID_LOADING
}
