/*
 * Defines Umeng analytics event ids as public static final String constants, grouped by module
 * under the Chinese headings: work evaluation, work statistics, image and text work submission,
 * student work and courses. Each value is the event string itself, lowercase words joined by
 * underscores, but some keep capital letters (Switchclass, Homepage, Mycourse, Coursecentre) that
 * are part of the string. A constant initialised with a literal is a compile-time constant, so the
 * compiler copies its value into every class that uses it. Editing a value takes effect there only
 * after those classes are recompiled, while renaming a constant leaves the string unchanged.
 */
package com.drarorel.eduteachsys.common;

/**
 * Despite the name this is an ordinary class, not a Java enum, so there is no values() list of
 * events; callers take each String field directly.
 */
public class UmengStatisticsEnum {
    /* 番茄田 */
    // I.作业评价模块: WORK_EVALUATION
    // A.首页切换班级
    public static final String WORK_EVALUATION_SWITCHCLASS = "work_evaluation_Switchclass";

    // B.提交成功页面
    public static final String SUBMIT_APPRAISE = "submit_appraise";
    /**
     * APPRAISE_PAGE sits under the submit-success heading beside SUBMIT_APPRAISE, and like it
     * carries no work_evaluation_ prefix.
     */
    public static final String APPRAISE_PAGE = "appraise_page";

    // C.未评价页面详情
    public static final String UNAPPRAISE_WORK_PAGE = "unappraise_work_page";

    // D.文档详情页
    // (1).未通过作业: WORK_EVALUATION_NOTPASS
    public static final String WORK_EVALUATION_NOTPASS_DETAILS = "work_evaluation_notpass_details";
    /**
     * Detail-page events build on the page id with action suffixes: _markview, _evaluation and
     * _evaluationsubmit in every group, _share only for passed work, and _mark and _marksubmit
     * only for scored work.
     */
    public static final String WORK_EVALUATION_NOTPASS_DETAILS_MARKVIEW = "work_evaluation_notpass_details_markview";
    public static final String WORK_EVALUATION_NOTPASS_DETAILS_EVALUATION = "work_evaluation_notpass_details_evaluation";
    public static final String WORK_EVALUATION_NOTPASS_DETAILS_EVALUATIONSUBMIT = "work_evaluation_notpass_details_evaluationsubmit";
    //(2).已通过作业: WORK_EVALUATION_PASS
    public static final String WORK_EVALUATION_PASS_DETAILS = "work_evaluation_pass_details";
    public static final String WORK_EVALUATION_PASS_DETAILS_MARKVIEW = "work_evaluation_pass_details_markview";
    public static final String WORK_EVALUATION_PASS_DETAILS_EVALUATION = "work_evaluation_pass_details_evaluation";
    public static final String WORK_EVALUATION_PASS_DETAILS_EVALUATIONSUBMIT = "work_evaluation_pass_details_evaluationsubmit";
    public static final String WORK_EVALUATION_PASS_DETAILS_SHARE= "work_evaluation_pass_details_share";
    //(3).评分作业: WORK_EVALUATION_EVALUATION
    public static final String WORK_EVALUATION_EVALUATION_DETAILS = "work_evaluation_evaluation_details";
    public static final String WORK_EVALUATION_EVALUATION_DETAILS_MARKVIEW = "work_evaluation_evaluation_details_markview";
    public static final String WORK_EVALUATION_EVALUATION_DETAILS_EVALUATION= "work_evaluation_evaluation_details_evaluation";
    public static final String WORK_EVALUATION_EVALUATION_DETAILS_MARK= "work_evaluation_evaluation_details_mark";
    public static final String WORK_EVALUATION_EVALUATION_DETAILS_EVALUATIONSUBMIT= "work_evaluation_evaluation_details_evaluationsubmit";
    public static final String WORK_EVALUATION_EVALUATION_DETAILS_MARKSUBMIT= "work_evaluation_evaluation_details_marksubmit";
    // E。首页
    public static final String WORK_EVALUATION_HOMEPAGE_PASS= "work_evaluation_Homepage_pass";
    /**
     * The three home page values spell Homepage with a capital H, unlike the constant names, and
     * end in the tab: pass, notpass or evaluation.
     */
    public static final String WORK_EVALUATION_HOMEPAGE_NOTPASS= "work_evaluation_Homepage_notpass";
    public static final String WORK_EVALUATION_HOMEPAGE_EVALUATION= "work_evaluation_Homepage_evaluation";


    // II.作业统计：WORK_STATISTICS
    // A.作业提交：
    //(1).按班级统计：WORK_STATISTICS_CLASS
    public static final String WORK_STATISTICS_HOMEPAGE_CLASS= "work_statistics_Homepage_class";
    /**
     * Each statistics grouping (class, classify, time) has the same five events; the grouping word
     * ends the value for Homepage, details and list, but comes before selection and sorting.
     */
    public static final String WORK_STATISTICS_DETAILS_CLASS= "work_statistics_details_class";
    public static final String WORK_STATISTICS_LIST_CLASS= "work_statistics_list_class";
    public static final String WORK_STATISTICS_CLASS_SELECTION= "work_statistics_class_selection";
    public static final String WORK_STATISTICS_CLASS_SORTING= "work_statistics_class_sorting";
    //(2).按作业分类统计：WORK_STATISTICS_CLASSIFY
    public static final String WORK_STATISTICS_HOMEPAGE_CLASSIFY= "work_statistics_Homepage_classify";
    /**
     * Same five-event layout as the class group, with classify in place of class.
     */
    public static final String WORK_STATISTICS_DETAILS_CLASSIFY= "work_statistics_details_classify";
    public static final String WORK_STATISTICS_LIST_CLASSIFY= "work_statistics_list_classify";
    public static final String WORK_STATISTICS_CLASSIFY_SELECTION= "work_statistics_classify_selection";
    public static final String WORK_STATISTICS_CLASSIFY_SORTING= "work_statistics_classify_sorting";
    //(3).按提交时间统计：WORK_STATISTICS_TIME
    public static final String WORK_STATISTICS_HOMEPAGE_TIME= "work_statistics_Homepage_time";
    /**
     * Same layout again, with time as the grouping word.
     */
    public static final String WORK_STATISTICS_DETAILS_TIME= "work_statistics_details_time";
    public static final String WORK_STATISTICS_LIST_TIME= "work_statistics_list_time";
    public static final String WORK_STATISTICS_TIME_SELECTION= "work_statistics_time_selection";
    public static final String WORK_STATISTICS_TIME_SORTING= "work_statistics_time_sorting";

    // III.图文作业提交：STU_WORK
    //(1). 作业列表
    public static final String STU_WORK_LIST= "stu_work_list";
    //(2). 作业分类
    public static final String STU_WORK_TYPE= "stu_work_type";
    //(3). 作业评估
    public static final String STU_WORK_ASSESS= "stu_work_assess";
    //(4). 作业评价
    public static final String STU_WORK_APPRAISE= "stu_work_appraise";
    //(5). 作业统计
    public static final String STU_WORK_STATISTICS= "stu_work_statistics";



    /* 学生作业 */
    // I. 首页
    //A. 按学生分组
    public static final String CHECK_BY_STU= "check_by_stu";
    //B. 按作业类型
    public static final String CHECK_BY_WORK_TYPE = "check_by_work_type";
    //C. 作业详情（学生）
    public static final String WORK_DETAIL_BY_STU_LIST = "work_detail_by_stu_list";
    //D. 分类列表
    public static final String CLASSIFY_WORK_LIST = "classify_work_list";
    //E. 作业详情（班级）
    public static final String WORK_DETAIL_BY_CLASSIFY_LIST = "work_detail_by_classify_list";

    //作业详情
    public static final String WORK_DETAIL= "work_detail";
    //布置标识
    public static final String GUILDE_ID= "guilde_id";
    //批改标识
    public static final String MANAGE_ID= "manage_id";

    /* 课程模块 */
    //（2）课程模块(我的课程)
    public static final String MYCOURSE_COURSE_DETAILS_PAGE="Mycourse_course_details_page";
    /**
     * Values in this group start with Mycourse_ (capital M); the _notation, _reevaluate and _share
     * events extend the value of MYCOURSE_COURSE_INTO_THE_WORK.
     */
    public static final String MYCOURSE_COURSE_INTO_THE_WORK="Mycourse_course_into_the_work";
    public static final String MYCOURSE_COURSE_WORK_LIST="Mycourse_course_work_list";
    public static final String MYCOURSE_COURSE_WORK_SELECTION="Mycourse_course_work_selection";
    public static final String MYCOURSE_COURSE_WORK_SORTING="Mycourse_course_work_sorting";
    public static final String MYCOURSE_COURSE_INTO_THE_WORK_NOTATION="Mycourse_course_into_the_work_notation";
    public static final String MYCOURSE_COURSE_INTO_THE_WORK_REEVALUATE="Mycourse_course_into_the_work_reevaluate";
    public static final String MYCOURSE_COURSE_INTO_THE_WORK_SHARE="Mycourse_course_into_the_work_share";

    //（3）课程模块(课程中心)
    public static final String COURSECENTRE_COURSE_DETAILS_PAGE="Coursecentre_course_details_page";
    //（4）我的作业选择课程
    public static final String CHOSE_WORK_TO_COURSE="chose_work_to_course";
}
