/*
 * Adds a second set of Umeng event id strings as public static final String constants: work detail
 * annotation, the student's own work pages and editing, work creation, and course detail and
 * directory navigation. Every value in the class is distinct, mostly lowercase words joined by
 * underscores, with capitals kept where written (myworks_workdetails_Modify,
 * myworks_create_localSave and the Coursecenter_ events).
 */
package com.drarorel.eduteachsys.common;

public class UmengStatisticsList {

    //作业详情批注
    public  static final String ANNOTATION_WORK_DETAIL= "annotation_work_detail";

    //提交完成列表完成作业
    public  static final String COMPLETE_MINE_WORK= "complete_mine_work";

    //点击课程（课程首页带进来，课程中心带进来），点击课程（课程模块第一次进入）
    public  static final String COURSE_DETAIL= "course_detail";
    //点击课程（目录点击跳转过来第二次进入课程模块带进来，学习数据带进来，从视频拍摄带进来）
    public  static final String COURSE_LIST_MODEL= "course_list_model";

    //作业详情（课程首页带进来，查看文件）
    public  static final String GO_MINE_WORK_DETAIL= "go_mine_work_detail";
    /**
     * GO_EDIT_WORK and MINE_WORK_GO_EDIT_WORK are separate strings, so the two routes into editing
     * stay separate events.
     */
    public  static final String GO_EDIT_WORK= "go_edit_work";
    //作业模块
    public  static final String GO_WORKD_DETAIL= "go_workd_detail";
    //作业模块
    public  static final String MINE_WORK_PAGE= "mine_work_page";
    public  static final String MINE_WORK_GO_EDIT_WORK= "mine_work_go_edit_work";
    //完成作业
    public  static final String MINE_WORK_SAVE_LOCAL= "mine_work_save_local";
    /**
     * Revise and submit each come in two forms, one naming mine and one general: revise_mine_work
     * with revise_work, and mine_work_submit with submit_work.
     */
    public  static final String REVISE_MINE_WORK= "revise_mine_work";
    public  static final String REVISE_WORK= "revise_work";
    public  static final String SAVE_WORK= "save_work";
    public  static final String SUBMIT_WORK= "submit_work";
    public  static final String MINE_WORK_SUBMIT="mine_work_submit";
    public  static final String MINE_WORK_LIST= "mine_work_list";
    //作业分类
    public  static final String WORK_MODEL= "work_model";

    //番茄田个人(提交完成)
    public  static final String MYWORKS_SORTING_FINISH= "myworks_sorting_finish";
    /**
     * The _finish suffix marks sorting and selection on the completed list; MYWORKS_SELECTION and
     * MYWORKS_SORTING below are the same actions on the category list.
     */
    public  static final String MYWORKS_SELECTION_FINISH= "myworks_selection_finish";
    //番茄田个人分类
    public  static final String MYWORKS_SELECTION= "myworks_selection";
    public  static final String MYWORKS_SORTING= "myworks_sorting";
    //番茄田个人作业详情页
    public  static final String MYWORKS_WORKDETAILS="myworks_workdetails";
    public  static final String MYWORKS_WORKDETAILS_MODIFY="myworks_workdetails_Modify";
    public  static final String MYWORKS_WORKDETAILS_VIEWNOTATION="myworks_workdetails_viewnotation";
    public  static final String MYWORKS_WORKDETAILS_SHARE="myworks_workdetails_share";

    //发布作业
    public  static final String MYWORKS_CREATE_SUBMIT = "myworks_create_submit";
    /**
     * Adds _finish to the MYWORKS_CREATE_SUBMIT value, the same suffix rule as the list events
     * above.
     */
    public  static final String MYWORKS_CREATE_SUBMIT_FINISH= "myworks_create_submit_finish";
    //添加图片
    public  static final String MYWORKS_CREATE_ADDPHOTO = "myworks_create_addphoto";
    //添加视频
    public  static final String MYWORKS_CREATE_ADDVIDEO= "myworks_create_addvideo";
    //创建作业
    public  static final String MYWORKS_CREATE= "myworks_create";
    //保存草稿
    public  static final String MYWORKS_CREATE_LOCALSAVE = "myworks_create_localSave";

    /**
     * Course events come in matching mycourse_ and Coursecenter_ forms for details,
     * details_learning and details_learning_directory. The Coursecenter_ values begin with a
     * capital C and spell center, not the centre used in UmengStatisticsEnum.
     */
    public static final String MYCOURSE_DETAILS_LEARNING = "mycourse_details_learning";
    //完成列表分类
    public static final String MYCOURSE_WORKSLIST_SELECTION_FINISH = "mycourse_workslist_selection_finish";
    public static final String MYCOURSE_WORKSLIST_SORTING_FINISH = "mycourse_workslist_sorting_finish";
    //课程列表分类点击分类
    public static final String MYCOURSE_WORKSLIST_SELECTION = "mycourse_workslist_selection";
    public static final String MYCOURSE_WORKSLIST_SORTING = "mycourse_workslist_sorting";
    //课程列表点击作业
    public static final String MYCOURSE_WORKSLIST_DETAILS = "mycourse_workslist_details";
    //我的课程课程详情点击目录
    public static final String MYCOURSE_DETAILS_LEARNING_DIRECTORY = "mycourse_details_learning_directory";
    //课程中心详情点击目录
    public static final String COURSECENTER_DETAILS_LEARNING_DIRECTORY = "Coursecenter_details_learning_directory";
    //点击课程详情
    public static final String MYCOURSE_DETAILS = "mycourse_details";
    public static final String COURSECENTER_DETAILS = "Coursecenter_details";
    public static final String COURSECENTER_DETAILS_LEARNING = "Coursecenter_details_learning";

}
