/*
 * Holds app-wide constants as static fields read by class name: integer codes for download state,
 * list grouping, upload kind, mission form mode, sharing, work review state, resource origin and
 * request/response pairs, plus string values and a permission array. The groups reuse small
 * integers such as 0, 1 and 2, so a code only has meaning alongside the group it came from.
 */
package com.drarorel.eduteachsys.common;

import android.Manifest;

public class DataCommon {
    // 下载状态：已停止、未下载、下载中、已下载
    public static final int STATUS_DOWNSTOP = -1;
    /**
     * Compare statuses by equality only: downloading is 2 and downloaded is 1, so numeric order
     * does not match the listed sequence.
     */
    public static final int STATUS_UNDOWN = 0;
    public static final int STATUS_DOWNING = 2;
    public static final int STATUS_DOWNED = 1;

    public static final int TYPE_LIST_BY_STU = 0;
    public static final int TYPE_LIST_BY_GROUP = 1;
    public static final int TYPE_LIST_BY_DATE = 2;

    /**
     * Hex 0x001 and 0x002 equal 1 and 2, each a separate single bit.
     */
    public static final int STU_UPLOAD_IMG = 0x001;
    public static final int STU_UPLOAD_OFFICE = 0x002;

    public static final int TYPE_ADD_PERSONAL_MISSION = 0;
    public static final int TYPE_ADD_TEAM_MISSION = 1;
    public static final int TYPE_EDIT_MISSION = 2;
    public static final int TYPE_ADD_PERSONAL_MISSION_MUL = 3;
    public static final int TYPE_ADD_TEAM_MISSION_MUL = 4;
    public static final String SSO_APP_KEY = "YOUR_SSO_APP_KEY";
    public static final int SSO_APP_PKEY = 0;
    public static final String SSO_APP_ID = "YOUR_SSO_APP_ID";

    public static final String RES_TYPE_ONLINE = "online"; //返回版式在线阅读
    public static final int TYPE_SHARE_CLASS = 0;
    public static final int TYPE_SHARE_WORK_CLASS = 1;

    //module tag
    public static int TYPE_NO_ASSESS = 0;
    public static int TYPE_HAVE_PASS = 1;  // 已通过
    public static int TYPE_NO_PASS = 2;  // 未通过
    public static int TYPE_TAKE_BACK = 2;  // 作业打回

    // 课程资源
    public static int TYPE_NATION = 1001;  // 国家
    public static int TYPE_SCHOOL = 1002;  // 校内

    // 作业评价
    public static int TYPE_NO_SUBMIT = -1;  // 未提交

    // 全部作业
    public static int TYPE_ALL_WORK = -99;  // 全部作业
    // 评分作业
    public static int TYPE_TAKE_SCORE = 1;  // 评分

    public static int TYPE_CLASS_WORK = 3;  // 班级作业

    public static int TYPE_CHOSE_LESSION = 1011;  // 选择课程

    public static int TYPE_STU_CLASSIFY = 1010;
    // intent tag

    // 评价详情
    public static int REQUEST_CLASSIFY_Edit = 1012;
    public static int RESPONSE_CLASSIFY_Edit = 1013;
    public static int REQUEST_CLASSIFY_SEARCH = 1008;
    public static int RESPONSE_CLASSIFY_SEARCH = 1009;
    /**
     * Evaluates to 10113 (1011 × 10 + 3), outside the 1008–1019 band used by the other request and
     * response codes.
     */
    public static int RESPONSE_CLASSIFY_SUBMIT = 1011 * 10 + 3;

    //QA
    public static int TYPE_QA_MINE = 1014;
    public final static int TYPE_QA_OTHER = 1015;

    // 个人信息
    public final static int REQUEST_CHANGEPWD = 1016;
    public final static int RESULT_CHANGEPWD = 1017;
    /**
     * In this pair the request code 1019 is one above its response code 1018, the reverse of the
     * other pairs.
     */
    public final static int REQUEST_MEMBER = 1019;
    public final static int RESPONSE_MEMBER = 1018;

    // 分享所需权限
    public static String[] sharePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_APN_SETTINGS,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The values 120 to 123 appear nowhere else among this class's integers.
     */
    public final static int TYPE_FORM_ASSESS = 120;
    public final static int TYPE_FORM_WORK_LIST = 121;
    public final static int TYPE_FORM_COURSE_DETAIL = 122;
    public final static int TYPE_FORM_MISSION_DETAIL = 123;
}
