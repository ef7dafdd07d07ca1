/*
 * Three loading dialog modes: hidden, shown, or display check forbidden.
 */
package com.xm.xdownload.net;

public enum NetDialogConfig {

    /**
     * 不显示弹窗
     */
    UN_LOADING,

    /**
     * 正常显示弹窗
     */
    NORMAL_LOADING,

    /**
     * 禁止显示判断
     */
    FORBID_LOADING;

}
