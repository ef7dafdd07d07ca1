/*
 * Holds server endpoint paths as string constants; fields in an interface are implicitly public,
 * static and final. Most paths fall under a few prefixes: "/sso/m" for sign-in and account, and
 * "/CoEduMobile" or "/coeduMobile" for courses, e-books, sharing and student work. A few fall
 * under editor and media services. Prefix letter case differs between constants and is kept
 * exactly as written, because the paths are distinct strings.
 */
package com.drarorel.eduteachsys.common.http.net;

/**
 * 网络协议
 */

public interface IConstantPool {



    /**
     * The sign-in, sign-out and token-check paths share the "/sso/m" prefix with GET_USERINFO,
     * UPDATE_USER and CHANGE_PASS below.
     */
    public static final String LOGIN = "/sso/m/login";  //登录接口
    public static final String LOGOUT = "/sso/m/logout"; //退出登录
    public static final String VALIDATE_TOKEN = "/sso/m/validatetoken";//用户验证
    /**
     * Course listing and filter paths live under "/CoEduMobile/course".
     */
    public static final String GET_MINE_COURSES = "/CoEduMobile/course/getmine";//获取我的课程信息
    public static final String GET_STU_WORK_COURSE = "/CoEduMobile/course/getstudentworkcourse";//获取学生成果课程信息
    public static final String COUR_SELIST = "/CoEduMobile/course/getcourselist";//课程大全
    public static final String GRADE = "/CoEduMobile/course/grade";//年级
    public static final String SUBJECT = "/CoEduMobile/course/subject";//科目
    public static final String SCREEN_SELECT = "/CoEduMobile/course/coursecondition";//课程列表筛选
    /**
     * These four e-book paths end with a slash, so text appended to them becomes the next path
     * segment; for example, GET_BOOK_BRIEF + "42" gives "/CoEduMobile/ebook/getbookbrief/42".
     */
    public static final String GET_BOOK_BRIEF = "/CoEduMobile/ebook/getbookbrief/";//课程详情
    public static final String GET_CATALOGS = "/CoEduMobile/ebook/getcatalogs/";//教材章节
    public static final String GET_CHAPTOR = "/CoEduMobile/ebook/getchaptor/";//章节内容
    public static final String GET_BOOK_PREFACE = "/CoEduMobile/ebook/getbookpreface/";//课程前言
    public static final String GET_USERINFO = "/sso/m/user";//获取用户信息
    public static final String UPLOAD = "/CoEduMobile/file/upload";//文件上传
    public static final String UPLOAD_STREAM = "/CoEduMobile/file/uploadstream";//资源文件
    public static final String GET_ALL_CATALOGS = "/CoEduMobile/ebook/getallcatalogs";//资料增加获取章节树
    public static final String ACT_BY_CHAPTOR = "/CoEduMobile/ebook/action/actbychaptor";//课程资料添加
    public static final String GET_TEACHING_STUDENTS = "/CoEduMobile/course/getteachingstudents";//获取执教学生
    /**
     * BookBrief and BookBriefN use the lower-case "/coeduMobile" prefix, unlike most other course
     * paths.
     */
    public static final String BookBrief = "/coeduMobile/Share/BookBrief";//获取教材简介
    public static final String BookBriefN = "/coeduMobile/Share/BookBriefN";//获取教材简介--搜索
    public static final String GET_DISCUSS_LIST = "/CoEduMobile/discuss/getdiscussList";//老师讨论区列表
    public static final String GET_BOOK_LIST = "/CoEduMobile/ebook/getbooklist";//搜索数字课程
    public static final String GET_BOOK = "/CoEduMobile/ebook/getbook";//全文搜索数字课程
    public static final String GET_USER_DETIAL = "/CoEduMobile/user/getuserdetial";//用户信息获取
    /**
     * CHANGE_PASSWORD and CHANGE_PASS are different paths on different prefixes, so picking one
     * over the other targets a different service.
     */
    public static final String CHANGE_PASSWORD = "/CoEduMobile/user/updateuserpass";//修改用户密码
    public static final String UPDATE_USER = "/sso/m/updateuser";//修改个人信息
    public static final String CHANGE_PASS = "/sso/m/changepass";//修改密码
    public static  final  String ENTER_LESSON = "/CoEduMobile/course/centerconfig";//进入课堂，获取课堂信息

    /**
     * Unlike the others, this path has no leading slash. Under standard URL resolution against a
     * base URL, it resolves below the base URL's directory rather than from the host root.
     */
    public static  final  String TOGGLE_LIKE = "CoEduMobile/course/togglelikeasync";//赞

    public static  final  String QS_HTML = "/CoEduMobile/community/index";//前沿成果浏览

    public static  final  String SHARE_CONTENT = "/CoEduMobile/share/ShareContent";//分享类容

    /**
     * Ends with a slash, so appended text becomes the next path segment, as with the e-book paths.
     */
    public static  final  String MY_WORK = "/coeduMobile/share/StudentWork/";//分享的学生作品

    /**
     * These three paths under "/CoEduMobile/app" serve app update data: file location, version and
     * update configuration.
     */
    public static  final  String GET_APK_FILE = "/CoEduMobile/app/getapkfile";//获取下载的文件目录;

    public static  final  String GET_APP_VERSION = "/CoEduMobile/app/getversion";//获取下载的文件版本;

    public static  final  String GET_APP_CONFIG = "/CoEduMobile/app/getconfig";//获取更新的Apk版本信息;

    /**
     * From here on, most paths belong to the StudentWork service, covering classes, missions,
     * works, groups and statistics.
     */
    public static  final  String GET_CLASS_STUDENT_TREE = "/CoEduMobile/StudentWork/GetClassStudentTree";//获取班级学生树


    public static  final  String GET_CLASS_LIST = "/CoEduMobile/StudentWork/GetClassList";//获取班级列表
    public static  final  String GET_SCHOOL_LIST = "/CoEduMobile/StudentWork/GetSchoolClassCountList";//获取学校班级数量列表
    public static  final  String GET_MISSION_DETAIL = "/CoEduMobile/StudentWork/GetMissionDetail";//获取学生成果---作业内容、要求
    public static  final  String GET_STU_WORK = "/CoEduMobile/StudentWork/GetStudentWork";//获取学生成果---左侧列表与内容
    public static  final  String STU_LIST = "/coeduMobile/ebook/getgroupworks";//扫描获取的学生列表
    /**
     * MUTI_STU_LIST and GET_GROUP_WORK hold exactly the same string.
     */
    public static  final  String MUTI_STU_LIST = "/coeduMobile/StudentWork/GetGroupWork";//我的学生成果--右侧列表与内容
    public static  final  String STUDENT_WORK_SCAN = "/CoEduMobile/StudentWork/Scan";//扫描
    public static  final  String StuWorkPraise = "/CoEduMobile/StudentWork/Praise";//点赞
    public static  final  String GET_GROUP_WORK = "/coeduMobile/StudentWork/GetGroupWork";//我的学生成果--小组
    public static  final  String GET_STUDENT_WORKS = "/coeduMobile/StudentWork/GetStudentWorks";//我的学生成果--学生
    /**
     * This path differs from GET_STU_WORK only in the letter case of its prefix.
     */
    public static  final  String GET_STUDENT_WORK = "/coeduMobile/StudentWork/GetStudentWork";//获取行间评、批
    public static  final  String GET_WORK_EVALUATION = "/coeduMobile/StudentWork/GetWorkEvaluation";//获取作品评价
    public static  final  String UPDATE_WORK_EVALUATION = "/coeduMobile/StudentWork/UpdateWorkEvaluation";//修改作品评价
    public static  final  String UPDATE_AUTO_PUBLISH = "/coeduMobile/StudentWork/UpdateAutoPublish";//修改自动发布
    /**
     * The three submission-record paths split the same records by group, by student work and by
     * date.
     */
    public static  final  String GET_GROUP_STATISTICS = "/coeduMobile/StudentWork/GetGroupStatistics";//获取提交记录--小组
    public static  final  String GET_WORK_STATISTICS = "/coeduMobile/StudentWork/GetWorkStatistics";//获取提交记录--学生作品
    public static  final  String GET_DATE_STATISTICS = "/coeduMobile/StudentWork/GetDateStatistics";//获取提交记录--时间表
    public static  final  String GET_UPDATE_VERSION = "/CoEduMobile/StudentWork/GetAppMessage";//获取app版本更新信息
    public static  final  String GET_CLASS_MEMBERLIST = "/CoEduMobile/StudentWork/GetClassMemberList";//获取作业编辑协作成员
    public static  final  String GET_CLASS_WORK = "/coeduMobile/StudentWork/GetClassWork";//获取成员对应作品

    public static  final  String GET_COURSE_CLASS = "/coeduMobile/StudentWork/GetCourseClass";//获取班级
    public static  final  String FINISH_CLASS = "/CoEduMobile/StudentWork/FinishClass";//结束班级
    public static  final  String GET_STUDENT_WORK_GROUPS = "/coeduMobile/StudentWork/GetStudentWorkGroups";//我的作品分组列表和统计信息
    public static  final  String GET_STUDENT_WORK_CATALOG = "/coeduMobile/StudentWork/GetStudentWorkCatalog";//获取我的作品列表
    /**
     * ADD_STU_WORK_GROUP uses the lower-case prefix, while ADD_STUDENT_WORK_GROUP and
     * ADD_STUDENT_WORKGROUP further down hold identical strings with the upper-case prefix.
     */
    public static  final  String ADD_STU_WORK_GROUP = "/coeduMobile/StudentWork/AddStudentWorkGroup";//添加我的作品分组
    public static  final  String RENAME_WORK_GROUP = "/coeduMobile/StudentWork/RenameWorkGroup";//修改我的作品分组名称
    public static  final  String DELETE_WORK_GROUP = "/coeduMobile/StudentWork/DeleteWorkGroup";//删除我的作品分组
    public static  final  String INSERT_WORK_INTO_CATALOG = "/coeduMobile/StudentWork/InsertWorkIntoCatalog";//添加作品到我的作品
    public static  final  String EVALUATE_STU_WORK = "/coeduMobile/StudentWork/EvaluateStudentWork";//评批作业
    public static  final  String MOVE_STUDENT_WORK = "/coeduMobile/StudentWork/MoveStudentWork";//作品移动到其它分组


    /**
     * Team paths: GET_TEAM_DETAIL, ADD_TEAM, GET_TEAMS, DELETE_TEAM, MANAGE_TEAM and
     * MANAGE_TEAM_STUDENTS all sit under "/CoEduMobile/StudentWork".
     */
    public static  final  String GET_TEAM_DETAIL = "/CoEduMobile/StudentWork/GetTeam";//获取分组具体信息
    public static  final  String GET_MY_MISSIONS = "/CoEduMobile/StudentWork/GetMyMissions";//我的学生成果
    public static  final  String GetMissionSubmitInfo = "/CoEduMobile/StudentWork/GetMissionSubmitInfo";//获取要提交作业信息
    public static  final  String GET_MISSION_DETAIL_V2 = "/CoEduMobile/StudentWork/GetMissionDetailV2";//获取学生成果---作业内容、要求(学生)
    public static  final  String GET_TEACHER_LIST = "/CoEduMobile/StudentWork/GetTeacherList";//获取执教老师列表
    public static  final  String GET_MISSION_WORK_INFOS = "/CoEduMobile/StudentWork/GetMissionWorkInfos";//获取作业列表
    public static  final  String GET_MISSION_CLASS_WORKINFOS = "/CoEduMobile/StudentWork/GetMissionClassWorkInfos";//获取作业列表---班级作品的协作者
    public static  final  String GET_WORK_GROUP = "/CoEduMobile/StudentWork/GetWorkGroup";//获取分组下小组的作品作业列表---协作
    public static  final  String ADD_TEAM = "/CoEduMobile/StudentWork/AddTeam";//新建分组
    public static  final  String GET_TEAMS = "/CoEduMobile/StudentWork/GetTeams";//班级分组列表，新建分组时显示
    public static  final  String DELETE_TEAM = "/CoEduMobile/StudentWork/DeleteTeam";//删除分组
    public static  final  String MANAGE_TEAM = "/CoEduMobile/StudentWork/ManageTeam";//管理分组（新增，重命名）
    public static  final  String MANAGE_TEAM_STUDENTS = "/CoEduMobile/StudentWork/ManageTeamStudents";//移动，新增学生
    public static  final  String ADD_STUDENT_WORK_GROUP = "/CoEduMobile/StudentWork/AddStudentWorkGroup";//作品增加到分组
    /**
     * Same string as ADD_STUDENT_WORK_GROUP on the line above.
     */
    public static  final  String ADD_STUDENT_WORKGROUP = "/CoEduMobile/StudentWork/AddStudentWorkGroup";//作品增加到分组
    public static  final  String DELETE_MISSION = "/CoEduMobile/StudentWork/DeleteMission";//删除作业

    public static  final  String MOVE_STUDENTS = "/CoEduMobile/StudentWork/MoveStudents";//移动学生


    /**
     * This path sits under "/coeduMobile/Course", with a capital C in the segment, unlike the
     * lower-case "course" paths above.
     */
    public static  final  String GET_MANAGE_INFO = "/coeduMobile/Course/GetManageInfo";//获取管理信息


    /**
     * Belongs to a separate "/OnlineEditor" service rather than the mobile course service.
     */
    public static  final  String GET_ONLYOFFICE = "/OnlineEditor/api/editor/initget";//一键编辑


    /**
     * Belongs to the "/EN/api" prefix, outside both the sign-in and mobile course services.
     */
    public static  final  String GET_TECENT_MEDIAINFO = "/EN/api/Tencent/GetTecentMediaInfo";//获取腾讯云视频中的连接
}
