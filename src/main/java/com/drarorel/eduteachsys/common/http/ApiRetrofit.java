/*
 * Declares the HTTP endpoints the app calls: courses, e-book catalogs and chapters, student work
 * review and grouping, missions, teams, single sign-on, password changes, app configuration,
 * uploads and downloads. Retrofit turns each annotated method into a request. The method
 * annotation sets the verb and path, and each parameter annotation puts its argument in the query
 * string, form body, URL path, multipart body or headers. Most replies decode into JsonData for
 * one object or JsonList for a list, while the sign-on calls return plain String bodies. Calls
 * that need extra headers take a header map built by the caller, so no header state is kept here.
 */
package com.drarorel.eduteachsys.common.http;

import com.drarorel.eduteachsys.common.model.AppConfigBean;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.OnlyOfficeModel;
import com.drarorel.eduteachsys.down.ui.model.TencentInfoBean;
import com.drarorel.eduteachsys.ui.classes.model.BookPrefaceModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesModel;
import com.drarorel.eduteachsys.ui.classes.model.MineClassesModel;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.eduteachsys.ui.classes.model.ScreenData;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.AllClassesModel;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;
import com.drarorel.eduteachsys.ui.classmanage.model.GroupModel;
import com.drarorel.eduteachsys.ui.classmanage.model.ManageInfoModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuDateStatisticsModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkGroupListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuworkCountModel;
import com.drarorel.eduteachsys.ui.classmanage.model.UploadModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkEvaluationModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkGroupsBean;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.ChoseClassModel;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.model.ClassModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.ui.home.model.MissionMultiWorkModel;
import com.drarorel.eduteachsys.ui.home.model.SchoolModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.ui.imgwork.model.ParseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, so the annotations alone
 * decide the request, not the Java names. Several methods below therefore reach the same server
 * action with different parameters or result types. A path starting with a slash replaces the path
 * of the base URL and keeps only its scheme and host.
 */
public interface ApiRetrofit {
    /**
     * @param userID    当前用户id
     * @param pageIndex 当前页数
     * @param pageSize  每一页的数量
     */
    @GET("/CoEduMobile/course/getmine")
    Observable<JsonData<CourseModel>> getMineCourse(@Query("userid") String userID,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize);

    /**
     * 教师获取课程班级树信息
     */
    @GET("/coeduMobile/StudentWork/GetCourseClass")
    Observable<JsonList<CourseClassModel>> getCourseClass(@Query("userId") String userID,
                                                          @Query("courseCode") String courseCode);

    /**
     * 获取课程管理信息
     */
    @GET("/coeduMobile/Course/GetManageInfo")
    Observable<JsonData<ManageInfoModel>> getManagerInfo(@Query("courseCode") String courseCode);

    /**
     * 统计班级作业数
     */
    @GET("/coeduMobile/StudentWork/GetWorkStatistics")
    Observable<JsonList<StuworkCountModel>> getWorkStatistics(@Query("courseCode") String courseCode,
                                                              @Query("userId") String userId);


    /**
     * 教师获取作业列表接口【全部作业，未批阅作业，已批阅作业】
     */
    @GET("/coeduMobile/StudentWork/GetStudentWorks")
    Observable<JsonList<AssessListModel>> getStuWorks(@Query("classId") String classId,
                                                      @Query("workGroupId") String workGroupId,
                                                      @Query("courseCode") String courseCode,
                                                      @Query("reviewFlag") int reviewFlag,
                                                      @Query("orderType") int orderType,
                                                      @Query("startTime") String startTime,
                                                      @Query("endTime") String endTime,
                                                      @Query("userId") String userId);


    /**
     * 获取目录列表
     */
    @GET("/CoEduMobile/ebook/getallcatalogs")
    Observable<JsonList<ClassesDetailMenuModel>> getAllCataLogs(@HeaderMap() Map<String, String> headerMap,
                                                                @Query("mainCourseCode") String courseCode);


    /**
     * 作业请求接口
     */
    @GET("/CoEduMobile/StudentWork/GetStudentWork")
    Observable<JsonList<WorkDetailModel>> getStuWork(@Query("workCode") String dataId,
                                                     @Query("userId") String userId);


    /**
     * Returns the work groups of one course; the single argument is sent under the query key
     * courseCode.
     */
    @GET("/CoEduMobile/StudentWork/GetWorkGroup")
    Observable<JsonList<GroupModel>> getWorkGroup(@Query("courseCode") String msgId);


    /**
     * Returns per-group counts for one course as seen by the given user, decoded as a list of
     * WorkGroupsBean.
     */
    @GET("/coeduMobile/StudentWork/GetGroupStatistics")
    Observable<JsonList<WorkGroupsBean>> getGroupStatistics(@Query("courseCode") String courseCode,
                                                            @Query("userId") String userId);


    /**
     * @param courseCode    课程code
     * @param workGroupCode 作业分类code
     */
    @GET("/coeduMobile/StudentWork/GetStudentWorkCatalog")
    Observable<JsonList<AssessListModel>> getStudentWorkCatalog(@Query("courseCode") String courseCode,
                                                                @Query("reviewFlag") int reviewFlag,
                                                                @Query("workGroupCode") String workGroupCode,
                                                                @Query("orderType") int orderType);


    /**
     * Lists work classifications for a course and class, filtered by reviewFlag. The int is always
     * sent, while Retrofit leaves a null classId or courseCode out of the query string.
     */
    @GET("/coeduMobile/StudentWork/GetStudentWorkGroups")
    Observable<JsonList<StuWorkClassifyModel>> getStudentWorkGroups(@Query("reviewFlag") int reviewFlag,
                                                                    @Query("courseCode") String courseCode,
                                                                    @Query("classId") String classId);


    /**
     * Returns the works of one group in a class within a time window. startDate and endDate are
     * longs sent as plain decimal digits, so they reach the server in whatever unit the caller
     * chose.
     */
    @GET("/coeduMobile/StudentWork/GetGroupWork")
    Observable<JsonList<StuWorkGroupListModel>> getGroupWork(@Query("courseCode") String courseCode,
                                                             @Query("workGroupId") String workGroupId,
                                                             @Query("classId") String classId,
                                                             @Query("startDate") long startDate,
                                                             @Query("endDate") long endDate);


    /**
     * 新增作业分类
     */
    @GET("/coeduMobile/StudentWork/AddStudentWorkGroup")
    Observable<JsonData> addStuWorkGroup(@Query("workGroupName") String workGroupName,
                                         @Query("courseCode") String courseCode);


    /**
     * 删除作业分类
     */
    @GET("/coeduMobile/StudentWork/DeleteWorkGroup")
    Observable<JsonData> deleteWorkGroup(@Query("workGroupCode") String workGroupId);


    /**
     * 批量导入作业目录
     */
    @GET("/coeduMobile/StudentWork/InsertWorkIntoCatalog")
    Observable<JsonData> insertWorkIntoCatalog(@Query("catalogCode") String catalogCode,
                                               @Query("studentWorkCodes") List<String> studentWorkCodes,
                                               @Query("userId") String userId
    );


    /**
     * Fetches editor setup for one file from the OnlineEditor service rather than the CoEduMobile
     * one; isMobile is sent as the text true or false.
     */
    @GET("/OnlineEditor/api/editor/initget")
    Observable<JsonData<OnlyOfficeModel>> getOnlyoffice(@Query("fileCode") String fileCode,
                                                        @Query("fileName") String fileName,
                                                        @Query("userId") String userId,
                                                        @Query("userName") String userName,
                                                        @Query("isMobile") boolean isMobile
    );

    @Streaming
    @GET
    Observable<ResponseBody> downLoadImg(@Url String relationCourse);

    /**
     * Returns the class list for one course; the classCode argument is sent under the key
     * courseCode.
     */
    @GET("/CoEduMobile/StudentWork/GetClassList")
    Observable<JsonList<AllClassesModel>> getClassList(@Query("courseCode") String classCode);

    /**
     * 作业详情
     */
    @GET("/coeduMobile/StudentWork/GetStudentWork")
    Observable<JsonList<CoStudentWork>> getStudentWork(@Query("workCode") String studentCode);

    /**
     * @param orderType 排序 0升序，1降序
     * @param workId    作业ID
     */
    @GET("/coeduMobile/StudentWork/GetGroupWork")
    Observable<JsonList> getMutiWorkList(@Query("missionId") String workId,
                                         @Query("orderType") int orderType);


    /**
     * The orgtype argument is sent under the key orgId, and each entry of the caller's map becomes
     * one request header.
     */
    @GET("/CoEduMobile/StudentWork/GetSchoolClassCountList")
    Observable<JsonList<SchoolModel>> getSchoolList(@HeaderMap() Map<String, String> headerMap,
                                                    @Query("courseCode") String courseCode,
                                                    @Query("orgId") String orgtype);

    /**
     * isExceptNationalCourse goes out as true or false, and isPublished as the int taken from the
     * type argument. Each element is the nested ClassListBean type, not MineClassesModel itself.
     */
    @GET("/CoEduMobile/course/getstudentworkcourse")
    Observable<JsonList<MineClassesModel.ClassListBean>> getStuWorkCourse(@Query("isExceptNationalCourse") boolean flag,
                                                                          @Query("userID") String userId,
                                                                          @Query("unitId") String unitId,
                                                                          @Query("isPublished") int type);


    /**
     * Form-encoded POST to the sign-on service. The body arrives as a String rather than a
     * JsonData wrapper, so the caller parses it.
     */
    @FormUrlEncoded
    @POST("/sso/m/user")
    Observable<String> getUserInfo(@HeaderMap() Map<String, String> headerMap,
                                   @Field("id") String userId,
                                   @Field("token") String token);


    /**
     * Checks a token with the sign-on service; apart from the caller's headers, only the token
     * field is posted.
     */
    @FormUrlEncoded
    @POST("/sso/m/validatetoken")
    Observable<String> validatetoken(@HeaderMap() Map<String, String> headerMap,
                                     @Field("token") String token);


    /**
     * Posts the old password, the new one and its repeat as pass, npass and rpass. Nothing here
     * compares the new one with its repeat, so any check happens in the caller or on the server.
     */
    @FormUrlEncoded
    @POST("/sso/m/changepass")
    Observable<String> changepass(@HeaderMap() Map<String, String> headerMap,
                                  @Field("appId") String appid,
                                  @Field("token") String token,
                                  @Field("pass") String oldPwd,
                                  @Field("npass") String newPwd,
                                  @Field("rpass") String rePwd);


    /**
     * Ends the sign-on session for the token and, like the other sign-on calls, returns the raw
     * String body.
     */
    @FormUrlEncoded
    @POST("/sso/m/logout")
    Observable<String> postLogout(@HeaderMap() Map<String, String> headerMap,
                                  @Field("token") String token);


    /**
     * @param orgCode 单位code
     * @param appId   appId
     * @param name    用户登录id
     * @param expire  过期时间
     * @param did     设备id
     */
    @FormUrlEncoded
    @POST("/sso/m/login")
    Observable<String> postLogin(@HeaderMap() Map<String, String> headerMap,
                                 @Field("orgCode") String orgCode,
                                 @Field("appId") String appId,
                                 @Field("name") String name,
                                 @Field("pass") String pass,
                                 @Field("code") String code,
                                 @Field("expire") String expire,
                                 @Field("did") String did);


    /**
     * @param id 目录Id
     */
    @GET("/CoEduMobile/ebook/getcatalogs/{id}")
    Observable<JsonList<ClassesDetailMenuModel>> getDetailsMenuList(@HeaderMap() Map<String, String> headerMap,
                                                                    @Path("id") String id);

    @GET("/CoEduMobile/ebook/getchaptor/{id}")
    Observable<JsonData<PotDetailsHtmlModel>> getPotDetailsData(@HeaderMap() Map<String, String> headerMap,
                                                                @Path("id") String id);

    /**
     * Returns book details for a main course code and a user; both are query parameters and are
     * dropped when null.
     */
    @GET("/CoEduMobile/ebook/getbook")
    Observable<JsonData<ClassDetailModel>> getClassDetail(@HeaderMap() Map<String, String> headerMap,
                                                          @Query("mainCourseCode") String mainCode,
                                                          @Query("userID") String userId);

    /**
     * The mainCode argument fills the {id} path segment, so the preface is chosen by path rather
     * than by query.
     */
    @GET("/CoEduMobile/ebook/getbookpreface/{id}")
    Observable<JsonList<BookPrefaceModel>> getBookPreface(@HeaderMap() Map<String, String> headerMap,
                                                          @Path("id") String mainCode);

    /**
     * The result is the untyped JsonData, so the caller receives the data part with no declared
     * element class.
     */
    @GET("/CoEduMobile/ebook/getbookbrief/{id}")
    Observable<JsonData> getbookbrief(@HeaderMap() Map<String, String> headerMap,
                                      @Path("id") String id);

    /**
     * Overload that shares the getbookbrief name but posts to the discussion list action. It has
     * no field or body parameter, so only the caller's headers carry information.
     */
    @POST("/CoEduMobile/discuss/getdiscussList")
    Observable<JsonData> getbookbrief(@HeaderMap() Map<String, String> headerMap);

    /**
     * Sends id and token in the query string of a GET, whereas the sign-on user call posts them as
     * form fields.
     */
    @GET("/CoEduMobile/user/getuserdetial")
    Observable<JsonData> getuserdetial(@HeaderMap() Map<String, String> headerMap,
                                       @Query("id") String id,
                                       @Query("token") String token);

    /**
     * Returns an untyped JsonData; only the caller's headers are sent.
     */
    @GET("/CoEduMobile/app/getapkfile")
    Observable<JsonData> getapkfile(@HeaderMap() Map<String, String> headerMap);

    /**
     * Same shape as getapkfile, sent to the version action.
     */
    @GET("/CoEduMobile/app/getversion")
    Observable<JsonData> getAppVersion(@HeaderMap() Map<String, String> headerMap);

    /**
     * Unlike the two calls above, the payload is typed and decoded into AppConfigBean inside
     * JsonData.
     */
    @GET("/CoEduMobile/app/getconfig")
    Observable<JsonData<AppConfigBean>> getAppConfig(@HeaderMap() Map<String, String> headerMap);

    /**
     * Each array element becomes its own form field under a name ending in [], so reviewTypes {1,
     * 2} posts reviewTypes[]=1 and reviewTypes[]=2, with the brackets percent-encoded. An empty
     * array adds no field and a null array is skipped.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/GetMyMissions")
    Observable<JsonList<CheckMissionModel>> getMyMissions(@Field("userId") String userId,
                                                          @Field("pageIndex") int pageIndex,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("orderType") int orderType,
                                                          @Field("reviewTypes[]") int[] reviewTypes,
                                                          @Field("commitStatus[]") int[] commitStatus,
                                                          @Field("courseCodes[]") String[] courseCodes,
                                                          @Field("workTypes[]") int[] workTypes
    );

    /**
     * @param userID 当前用户id
     * @param unitID 地区id
     */
    @GET("/CoEduMobile/course/centerconfig")
    Observable<JsonList<ClassTypeModel>> enterLesson(@HeaderMap() Map<String, String> headerMap,
                                                     @Query("userID") String userID,
                                                     @Query("unitID") String unitID);

    /**
     * Returns filter conditions for one course class within a region and for one user; Retrofit
     * omits any of the three string keys that is null.
     */
    @GET("/CoEduMobile/course/coursecondition")
    Observable<JsonList<ScreenData>> screenSelect(@HeaderMap() Map<String, String> headerMap,
                                                  @Query("userID") String userID,
                                                  @Query("unitID") String unitID,
                                                  @Query("courseClassId") String courseClassId);


    /**
     * @param unitId 地区id
     */
    @GET("/CoEduMobile/course/grade")
    Observable<JsonList> gradeSelect(@HeaderMap() Map<String, String> headerMap,
                                     @Query("userID") String userID,
                                     @Query("unitID") String unitId);


    /**
     * Returns subject options for a type as a raw JsonList, so the elements are not bound to a
     * model class.
     */
    @GET("/CoEduMobile/course/subject")
    Observable<JsonList> subjectSelect(@HeaderMap() Map<String, String> headerMap,
                                       @Query("type") String type);

    /**
     * @param userID 当前用户id
     */
    @GET("/CoEduMobile/course/getcourselist")
    Observable<JsonList<ClassesModel>> courSelect(@HeaderMap() Map<String, String> headerMap,
                                                  @Query("userID") String userID,
                                                  @Query("type") String type,
                                                  @Query("isMy") boolean isMy,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") int pageSize);

    /**
     * Lists the grouped student works of a course through the ebook path, with headers supplied by
     * the caller.
     */
    @GET("/coeduMobile/ebook/getgroupworks")
    Observable<JsonList<StuWorkListModel>> stuDetailList(@HeaderMap() Map<String, String> headerMap,
                                                         @Query("courseCode") String courseCode);

    /**
     * The path has no leading slash, so Retrofit resolves it against the path of the base URL
     * instead of the host root; any path in the base URL stays in front of it.
     */
    @GET("CoEduMobile/course/togglelikeasync")
    Observable<JsonData> toggleLike(@HeaderMap() Map<String, String> headerMap,
                                    @Query("userID") String userID,
                                    @Query("courseCode") String courseCode);


    /**
     * @param userID 当前用户id
     */
    @GET("/CoEduMobile/course/getcourselist")
    Observable<JsonList<MineClassesModel>> mineClassList(@HeaderMap() Map<String, String> headerMap,
                                                         @Query("userID") String userID,
                                                         @Query("type") String type,
                                                         @Query("isMy") boolean isMy,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);


    /**
     * Returns the students taught by one teacher in a course, decoded into ChoseStuMemberModel
     * elements.
     */
    @GET("/CoEduMobile/course/getteachingstudents")
    Observable<JsonList<ChoseStuMemberModel>> getTeachingStudents(@HeaderMap() Map<String, String> headerMap,
                                                                  @Query("teacherId") String teacherId,
                                                                  @Query("courseCode") String courseCode);

    /**
     * 进入班级时，获取创建的小组和加入的小组
     */
    @GET("/CoEduMobile/StudentWork/GetTeams")
    Observable<JsonList<TeamModel>> getTeams(@Query("courseCode") String courseCode, @Query("orgId") String orgId, @Query("userId") String userId);

    /**
     * 获取单个小组信息
     */
    @GET("/CoEduMobile/StudentWork/GetTeam")
    Observable<JsonData<TeamModel>> getTeamDetail(@HeaderMap() Map<String, String> headerMap, @Query("teamId") String teamId);

    /**
     * 获取教师列表
     */
    @GET("/CoEduMobile/StudentWork/GetTeacherList")
    Observable<JsonList<ClassModel>> getTeacherList(@Query("courseCode") String courseCode);


    /**
     * Creates a team. studentIds expands into one studentIds[] field per element, and createUserId
     * and userId are posted as separate fields even when they are equal.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/AddTeam")
    Observable<JsonData> addTeams(@Field("courseCode") String courseCode,
                                  @Field("unitId") String unitId,
                                  @Field("teamName") String teamName,
                                  @Field("createUserId") String createUserId,
                                  @Field("userId") String userId,
                                  @Field("studentIds[]") String[] studentIds);

    /**
     * 流程接口
     */
    @GET("/CoEduMobile/StudentWork/GetMissionDetail")
    Observable<JsonData<CheckMissionModel>> getMissionDetail(@Query("missionId") String missionId);


    /**
     * 流程接口(有评阅级别信息）
     */
    @GET("/CoEduMobile/StudentWork/GetMissionDetailV2")
    Observable<JsonData<CheckMissionModel>> getMissionDetailV2(@Query("missionId") String missionId);

    /**
     * 流程接口作业统计接口
     */
    @GET("/CoEduMobile/StudentWork/GetMissionSubmitInfo")
    Observable<JsonList<MissionDetailGroupModel>> getMissionSubmitInfo(@Query("missionId") String missionId,
                                                                       @Query("userId") String userId,
                                                                       @Query("filterType") int filterType,
                                                                       @Query("isOtherTeachers") boolean isOtherTeachers);

    /**
     * Returns the per-class work of a mission. orderType and reviewFlag are ints and
     * isOtherTeacher is a primitive boolean, so all three are always present in the query.
     */
    @GET("/CoEduMobile/StudentWork/GetMissionClassWorkInfos")
    Observable<JsonList<MissionMultiWorkModel>> getMissionClassWorkInfos(@Query("missionId") String missionId,
                                                                         @Query("userId") String userId,
                                                                         @Query("orderType") int orderType,
                                                                         @Query("isOtherTeacher") boolean isOtherTeacher,
                                                                         @Query("reviewFlag") int reviewFlag);

    /**
     * @param orderType 0升序，1降序
     */
    @GET("/CoEduMobile/StudentWork/GetMissionWorkInfos")
    Observable<JsonList<WorkDetailModel>> getMissionWorkInfos(@Query("missionId") String missionId,
                                                              @Query("orderType") int orderType);


    /**
     * Overload of the call above, on the same action, with review, student and class filters.
     * Retrofit tells the two apart only by Java signature; a null studentId or classId leaves that
     * key out, and reviewFlag is always added.
     */
    @GET("/CoEduMobile/StudentWork/GetMissionWorkInfos")
    Observable<JsonList<WorkDetailModel>> getMissionWorkInfos(@Query("reviewFlag") int reviewFlag,
                                                              @Query("studentId") String studentId,
                                                              @Query("classId") String classId,
                                                              @Query("missionId") String missionId,
                                                              @Query("orderType") int orderType
    );


    /**
     * The course_id argument is sent under the key departmentId, and the reply is a class-student
     * tree.
     */
    @GET("/CoEduMobile/StudentWork/GetClassStudentTree")
    Observable<JsonList<ChoseClassModel>> getClassStuTree(@Query("departmentId") String course_id);

    /**
     * Multipart POST that adds each part exactly as given, so the caller sets each part's name,
     * filename and body. An empty list leaves OkHttp with no part to build, which makes the call
     * fail.
     */
    @Multipart
    @POST("/CoEduMobile/file/upload")
    Observable<JsonData<UploadModel>> uploadFile(@Part List<MultipartBody.Part> parts);


    /**
     * Sends file content as a form field named input, together with its length and name. The
     * content travels inside the form-encoded body, so it must already be text.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/file/uploadstream")
    Observable<JsonData> uploadStream(@Field("input") String input,
                                      @Field("length") long length,
                                      @Field("fileName") String fileName
    );


    /**
     * Posts a RequestBody built by the caller, unchanged, to the same action the two GET variants
     * use; its content type comes from that body.
     */
    @POST("/CoEduMobile/StudentWork/AddStudentWorkGroup")
    Observable<JsonData> addGroupGroup(@Body RequestBody route);


    /**
     * GET variant that sends teamIds as one string, so several ids must already be joined by the
     * caller; workType is an int and is always present.
     */
    @GET("/CoEduMobile/StudentWork/AddStudentWorkGroup")
    Observable<JsonData> addStudentWorkGroup(@Query("courseCode") String course_id,
                                             @Query("workGroupName") String workGroupName,
                                             @Query("teamIds") String teamIds,
                                             @Query("workType") int workType
    );


    /**
     * Returns the class members of a course for a user, with headers supplied by the caller.
     */
    @GET("/CoEduMobile/StudentWork/GetClassMemberList")
    Observable<JsonList<ClassModel>> getClassMemberList(@HeaderMap() Map<String, String> headerMap,
                                                        @Query("courseCode") String courseCode,
                                                        @Query("userId") String userId);


    /**
     * @param type 添加0 上移动1 移除2 下移动3
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/ManageTeamStudents")
    Observable<JsonData> manageTeamStus(@HeaderMap() Map<String, String> headerMap,
                                        @Field("teamId") String teamId,
                                        @Field("orgId") String orgId,
                                        @Field("type") int type,
                                        @Field("studentIds[]") String[] studentIds);


    /**
     * Posts team id, org id, new team name, course code and user id as form fields; any null value
     * is left out of the body.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/ManageTeam")
    Observable<JsonData> manageTeam(@HeaderMap() Map<String, String> headerMap,
                                    @Field("teamId") String teamId,
                                    @Field("orgId") String orgId,
                                    @Field("teamName") String teamName,
                                    @Field("courseCode") String course_id,
                                    @Field("userId") String userId);


    /**
     * Returns the class works of a course for a user, decoded into AssessListModel elements like
     * getStuWorks.
     */
    @GET("/coeduMobile/StudentWork/GetClassWork")
    Observable<JsonList<AssessListModel>> getClassWorks(@Query("courseCode") String course_id,
                                                        @Query("userId") String userId);


    /**
     * Posts missionId as the only form field to the delete action.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/DeleteMission")
    Observable<JsonData> deleteMission(@Field("missionId") String missionId  );

    /**
     * Deletes a team by id; unlike deleteMission, it also carries headers from the caller.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/DeleteTeam")
    Observable<JsonData> deleteTeam(@HeaderMap() Map<String, String> headerMap,
                                    @Field("teamId") String teamId  );

    /**
     * Paged date statistics. pageIndex and pageSize are ints and always sent, for example
     * pageIndex=1&pageSize=20.
     */
    @GET("/coeduMobile/StudentWork/GetDateStatistics")
    Observable<JsonList<StuDateStatisticsModel>> getDateStatistics(@Query("courseCode") String course_id,
                                                                   @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    /**
     * The evaluation is sent as a RequestBody built by the caller, whose content type decides how
     * the server reads it.
     */
    @POST("/coeduMobile/StudentWork/EvaluateStudentWork")
    Observable<JsonData> evaluateStudentWork(@Body RequestBody requestBody);

    /**
     * Takes its payload the same way as evaluateStudentWork, as a prebuilt RequestBody, but sends
     * it to the update action.
     */
    @POST("/coeduMobile/StudentWork/UpdateWorkEvaluation")
    Observable<JsonData> updateWorkEvaluation(@Body RequestBody requestBody);

    /**
     * Reads the evaluation of one work; the argument named missionId is sent under the key
     * workCode.
     */
    @GET("/coeduMobile/StudentWork/GetWorkEvaluation")
    Observable<JsonData<WorkEvaluationModel>> getWorkEvaluation(@Query("workCode") String missionId);

    /**
     * Posts course, resource and user codes to the Scan action; the reply decodes straight into
     * ParseModel, not into a JsonData wrapper.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/Scan")
    Observable<ParseModel> getStuWorkScan(@Field("courseCode") String courseCode, @Field("resourceCode") String resourceCode, @Field("userId") String studentId);

    /**
     * Same form fields and result type as the Scan call, posted to the Praise action.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/Praise")
    Observable<ParseModel> getStuWorkPraise(@Field("courseCode") String courseCode, @Field("resourceCode") String resourceCode, @Field("userId") String studentId);


    /**
     * isStudent is sent as true or false, and the response data stays untyped.
     */
    @GET("/CoEduMobile/StudentWork/GetAppMessage")
    Observable<JsonData> getUpdateVersion(@Query("isStudent") boolean flag);

    /**
     * operation is an int, so it is always sent along with the catalog code and the user id.
     */
    @GET("/CoEduMobile/ebook/actbychaptor")
    Observable<JsonData> actByChaptor(@Query("catalogCode") String code, @Query("userId") String userId, @Query("operation") int operation);

    /**
     * Calls a path outside CoEduMobile and decodes the reply directly into TencentInfoBean.
     */
    @GET("/EN/api/Tencent/GetTecentMediaInfo")
    Observable<TencentInfoBean> getTencentInfo(@Query("fileId") String fileId);

    /**
     * Each list element becomes its own workCodeList query parameter, so codes [w1, w2] give
     * workCodeList=w1&workCodeList=w2; an empty list sends no such key.
     */
    @GET("/coeduMobile/StudentWork/MoveStudentWork")
    Observable<JsonData> moveStuWork(@Query("workCodeList") List<String> studentWorkCodes, @Query("newGroupCode") String newGroupCode);

    /**
     * isAutoPublish is an int rather than a boolean, so the numeric flag is always in the query
     * next to courseCode.
     */
    @GET("/coeduMobile/StudentWork/UpdateAutoPublish")
    Observable<JsonData> updateAutoPublish(@Query("courseCode") String courseCode,@Query("isAutoPublish") int isAutoPublish);


    /**
     * Posts teamId and courseCode to the FinishClass action, with headers supplied by the caller.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/FinishClass")
    Observable<JsonData> finishClass(@HeaderMap() Map<String, String> headerMap,@Field("teamId") String teamId,@Field("courseCode")  String courseCode);


    /**
     * Moves students from oldTeamId to newTeamId; each id in studentIds is posted as a separate
     * studentIds[] field.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/StudentWork/MoveStudents")
    Observable<JsonData> moveStusents(@HeaderMap() Map<String, String> headerMap,@Field("oldTeamId") String oldTeamId,@Field("newTeamId")  String newTeamId,@Field("studentIds[]")  String[] studentIds) ;

    /**
     * Posts a new group name together with team ids, a privacy flag and a description. teamIds
     * expands into repeated teamIds[] fields, and isPrivate is sent as true or false.
     */
    @FormUrlEncoded
    @POST("/coeduMobile/StudentWork/RenameWorkGroup")
    Observable<JsonData> renameWorkGroup(@Field("workGroupCode") String workGroupCode, @Field("workGroupName") String workGroupName, @Field("teamIds[]") String[] teamIds, @Field("isPrivate") boolean isPrivate, @Field("description") String description);


    /**
     * Changes the password through the CoEduMobile user service rather than sign-on. It posts the
     * same pass, npass and rpass fields as changepass, plus userName.
     */
    @FormUrlEncoded
    @POST("/CoEduMobile/user/updateuserpass")
    Observable<JsonData> changepassword(@HeaderMap() Map<String, String> headerMap,
                                        @Field("appId") String appId,
                                        @Field("userName") String userName,
                                        @Field("token") String token,
                                        @Field("pass") String pass,
                                        @Field("npass") String npass,
                                        @Field("rpass") String rpass
    );


}
