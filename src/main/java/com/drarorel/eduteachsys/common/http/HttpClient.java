/*
 * Wraps the app's REST API so screens can make server calls without handling threads themselves.
 * Each public method gathers its arguments, often the stored user's id and organisation id from
 * SpUtil. It then calls the matching method on one lazily created Retrofit service and passes the
 * resulting RxJava Observable to toSubscribe, which runs the request on the io scheduler and
 * delivers the result to the caller's Observer on the Android main thread. A static initializer
 * builds one OkHttp client and one Retrofit instance, shared by every call. Many calls attach a
 * fresh header map from handleHeader, and a few unwrap the JsonData envelope through
 * HttpResultFunc while the rest hand the envelope to the observer unchanged.
 */
package com.drarorel.eduteachsys.common.http;

import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.model.AppConfigBean;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.OnlyOfficeModel;
import com.drarorel.eduteachsys.common.model.UserData;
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
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkEvaluationModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkGroupsBean;
import com.drarorel.eduteachsys.ui.home.model.AssignMissionRequest;
import com.drarorel.eduteachsys.ui.home.model.AssignUsers;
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
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.AppUtil;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no per-instance state: everything shared lives in static fields, so the single instance
 * from getInstance only gives callers a receiver for the request methods.
 */
public class HttpClient {
    private static final String TAG = HttpClient.class.getSimpleName();
    /**
     * One lock guards both lazy singletons, the HttpClient instance and the service proxy, so
     * neither can be created twice by threads racing on first use.
     */
    protected static final Object monitor = new Object();
    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    private static HttpClient httpClick = null;
    /**
     * Assigned once in the static initializer, before any method of the class can run; every
     * service proxy is created from it.
     */
    private static Retrofit retrofit;
    private static OkHttpClient.Builder builder = null;

    static {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
            // Connect, read and write timeouts of 30 seconds each apply to every request sent
            // through the shared client, so a stalled server surfaces as an error to the observer
            // after that long.
            builder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        // The base URL is read from AppConfigUtil only once, at class load, so a configuration
        // change made afterwards does not reach this instance. The Gson converter parses response
        // bodies into the model types, and the RxJava2 adapter lets the service methods return
        // Observables.
        retrofit = new Retrofit.Builder().client(builder.build())
                .baseUrl(AppConfigUtil.getHttpUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Cached service proxy, created on first use by getBjadksRetrofitInstance. It shares its
     * simple name with the service interface, so the interface is written with its qualified name
     * where both could be meant.
     */
    @SuppressWarnings("unchecked")
    private static ApiRetrofit ApiRetrofit;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static com.drarorel.eduteachsys.common.http.ApiRetrofit getBjadksRetrofitInstance() {
        // The null check and the assignment happen under the same lock, so two threads calling at
        // once both get the one proxy instead of each building its own.
        synchronized (monitor) {
            if (ApiRetrofit == null) {
                ApiRetrofit = retrofit.create(com.drarorel.eduteachsys.common.http.ApiRetrofit.class);
            }
            return ApiRetrofit;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private HttpClient() {

    }

    public static HttpClient getInstance() {
        // The instance is created under the shared monitor; later calls find it already set and
        // return the same object.
        synchronized (monitor) {
            if (httpClick == null) {
                httpClick = new HttpClient();
            }
        }
        return httpClick;
    }

    /**
     * The Observable does nothing until subscribe, so the network call starts here. subscribeOn
     * runs it on the io pool, and observeOn delivers onNext, onError and onComplete on the main
     * thread so observers may update views. unsubscribeOn moves disposal of the underlying call
     * off the main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public void getClassDetail(Observer<ClassDetailModel> observer, String chapterId) {
        // Requires a stored user: if getUserInfo or getUser returns null, a NullPointerException
        // is thrown here on the caller's thread before any request is made. The same holds for
        // every method below that reads SpUtil.
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The map step applies HttpResultFunc, so the observer receives the bare ClassDetailModel.
        // An envelope with code 0 reaches the observer as onError carrying an ApiException
        // instead.
        Observable observable = getBjadksRetrofitInstance().getClassDetail(handleHeader(), chapterId, userId)
                .map(new HttpResultFunc<ClassDetailModel>());
        toSubscribe(observable, observer);
    }

    public void getDetailsMenuList(Observer<JsonList<ClassesDetailMenuModel>> observer, String chapterId) {
        // No map step here: the observer gets the whole JsonList envelope and must inspect its
        // status itself, unlike getClassDetail.
        Observable observable = getBjadksRetrofitInstance().getDetailsMenuList(handleHeader(), chapterId);
        toSubscribe(observable, observer);
    }

    public void getAllCataLogs(Observer<JsonList<ClassesDetailMenuModel>> observer, String bookId) {
        Observable observable = getBjadksRetrofitInstance().getAllCataLogs(handleHeader(), bookId);
        toSubscribe(observable, observer);
    }

    public void getPotDetailsData(Observer<PotDetailsHtmlModel> observer, String classId) {
        // Typed like getClassDetail but with a generic Observable. It is unwrapped the same way,
        // so only the PotDetailsHtmlModel payload reaches the observer.
        Observable<PotDetailsHtmlModel> observable = getBjadksRetrofitInstance().getPotDetailsData(handleHeader(), classId)
                .map(new HttpResultFunc<PotDetailsHtmlModel>());
        toSubscribe(observable, observer);
    }

    public void getBookPreface(Observer<JsonList<BookPrefaceModel>> observer, String lessonId) {
        Observable<JsonList<BookPrefaceModel>> observable =
                getBjadksRetrofitInstance().getBookPreface(handleHeader(), lessonId);
        toSubscribe(observable, observer);
    }

    /**
     * Overload of the parameterless getbookbrief below; this one sends an id to a different
     * service method with the same name.
     */
    public void getbookbrief(Observer<JsonData> observer, String id) {
        Observable observable = getBjadksRetrofitInstance().getbookbrief(handleHeader(), id);
        toSubscribe(observable, observer);
    }

    public void getapkfile(Observer<JsonData> observer) {
        Observable observable = getBjadksRetrofitInstance().getapkfile(handleHeader());
        toSubscribe(observable, observer);
    }

    public void getAppConfig(Observer<AppConfigBean> observer) {
        // Unwrapped through HttpResultFunc, so the observer receives the AppConfigBean itself
        // rather than its envelope.
        Observable observable = getBjadksRetrofitInstance().getAppConfig(handleHeader()).map(new HttpResultFunc<AppConfigBean>());
        toSubscribe(observable, observer);
    }

    public void getAppVersion(Observer<JsonData> observer) {
        Observable observable = getBjadksRetrofitInstance().getAppVersion(handleHeader());
        toSubscribe(observable, observer);
    }

    public void getuserdetial(Observer<JsonData> observer, String id) {
        // The service's second argument is always sent as an empty string, and only the id varies.
        Observable observable = getBjadksRetrofitInstance().getuserdetial(handleHeader(), "", id);
        toSubscribe(observable, observer);
    }

    public void getbookbrief(Observer<JsonData> observer) {
        Observable observable = getBjadksRetrofitInstance().getbookbrief(handleHeader());
        toSubscribe(observable, observer);
    }

    public void changePwd(Observer<JsonData> observer, String userId, String username, String oldPwd, String newPwd, String confirmPwd) {
        // Each of the three passwords passes through AppUtil.SimpleEncrypt with the same second
        // argument 0 before sending. The username is passed ahead of userId, the reverse of this
        // method's own parameter order.
        Observable observable =
                getBjadksRetrofitInstance().changepassword(handleHeader(), "YOUR_APP_ID", username, userId, AppUtil.SimpleEncrypt(oldPwd, 0), AppUtil.SimpleEncrypt(newPwd, 0), AppUtil.SimpleEncrypt(confirmPwd, 0));
        toSubscribe(observable, observer);
    }

    public void enterLesson(Observer<JsonList<ClassTypeModel>> observer) {
        // Both the user id and the organisation id come from the stored login, so a missing
        // organisation also fails with a NullPointerException here.
        UserData user = SpUtil.getUserInfo();
        String userId = user.getUser().getUserId();
        String orgId = user.getOrganization().getOrgId();
        Observable observable = getBjadksRetrofitInstance().enterLesson(handleHeader(), userId, orgId);
        toSubscribe(observable, observer);
    }

    public void screenSelect(Observer<JsonList<ScreenData>> observer, String courseId) {
        UserData user = SpUtil.getUserInfo();
        String userId = user.getUser().getUserId();
        String orgId = user.getOrganization().getOrgId();
        Observable observable = getBjadksRetrofitInstance().screenSelect(handleHeader(), userId, orgId, courseId);
        toSubscribe(observable, observer);
    }

    /**
     * The observer is typed with a raw JsonList, so element types are unchecked and callers must
     * cast the items they read.
     */
    public void gradeSelect(Observer<JsonList> observer) {
        UserData user = SpUtil.getUserInfo();
        String userId = user.getUser().getUserId();
        String orgId = user.getOrganization().getOrgId();
        Observable observable = getBjadksRetrofitInstance().gradeSelect(handleHeader(), userId, orgId);
        toSubscribe(observable, observer);
    }

    public void subjectSelect(Observer<JsonList> observer, String classId) {
        Observable observable = getBjadksRetrofitInstance().subjectSelect(handleHeader(), classId);
        toSubscribe(observable, observer);
    }

    public void mineClassList(Observer<JsonList<MineClassesModel>> observer, boolean state,
                              String search, int page, int page_size) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // search, state and the paging values are forwarded unchanged; the service receives state
        // after search, unlike this method's parameter order.
        Observable observable = getBjadksRetrofitInstance().mineClassList(handleHeader(), userId, search, state, page, page_size);
        toSubscribe(observable, observer);
    }


    public void courSelect(Observer<JsonList<ClassesModel>> observer, boolean state,
                           String search, int page, int page_size) {
        // A page size of 0 becomes 10 before the request: courSelect(o, true, "", 1, 0) asks for
        // 10 rows, while a page size of 20 is sent as 20. Negative values pass through unchanged.
        page_size = page_size == 0 ? 10 : page_size;
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        Observable observable = getBjadksRetrofitInstance().courSelect(handleHeader(), userId, search, state, page, page_size);
        toSubscribe(observable, observer);
    }

    /**
     * Takes a NetProgressSubscriber, which toSubscribe accepts as an Observer, so whatever
     * progress handling it has is bound to the same main-thread delivery.
     */
    public void stuDetailList(NetProgressSubscriber<JsonList<StuWorkListModel>> subscriber, String homeWorkId) {
        Observable observable = getBjadksRetrofitInstance().stuDetailList(handleHeader(), homeWorkId);

        toSubscribe(observable, subscriber);
    }


    public void toggleLike(Observer<JsonData> observer, String homeWorkId) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        Observable observable = getBjadksRetrofitInstance().toggleLike(handleHeader(), userId, homeWorkId);
        toSubscribe(observable, observer);
    }


    public void uploadFile(Observer observer, File file) {
        // Builds a one-part form: for a file named a.png the part is named fileData with filename
        // a.png and the file's bytes as content. A null file throws NullPointerException at
        // getName.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileData", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        // Only the parts are handed to the service, which assembles its own multipart request. No
        // signed header map is attached to this upload.
        List<MultipartBody.Part> list = body.parts();
        Observable observable = getBjadksRetrofitInstance().uploadFile(list);
        toSubscribe(observable, observer);
    }

    public void uploadStream(Observer<JsonData> observer, String stream, String fileName) {
        // The length sent is String.length(), the count of UTF-16 chars: "abc" gives 3, and
        // characters outside the Basic Multilingual Plane count as two.
        Observable observable = getBjadksRetrofitInstance().uploadStream(stream, stream.length(), fileName);
        toSubscribe(observable, observer);

    }

    public void getUpdateVersion(Observer<JsonData> observer) {
        // The flag is fixed to false, so callers cannot choose its value.
        Observable observable = getBjadksRetrofitInstance().getUpdateVersion(false);
        toSubscribe(observable, observer);
    }

    public void getStuWorkList(Observer<JsonList<AssessListModel>> observer, String classId, int page, String filter, int classGroupID) {
        // From here on most calls send no handleHeader map, only their own query values.
        Observable observable = getBjadksRetrofitInstance().getStudentWorkCatalog(classId, page, filter, classGroupID);
        toSubscribe(observable, observer);
    }

    public void getStuWorks(Observer<JsonList<AssessListModel>> observer, String classId, String catalogId,
                            int page, int count, String filter, String orderBy, String orderType, String groupId) {
        // filter is passed ahead of catalogId, matching the service's order rather than this
        // method's. Both are Strings, so swapping them would still compile and send wrong values.
        Observable observable = getBjadksRetrofitInstance().getStuWorks(classId, filter, catalogId, page, count, orderBy, orderType, groupId);
        toSubscribe(observable, observer);
    }

    public void getGroupWork(Observer<JsonList<StuWorkGroupListModel>> observer, String state, String classId, long startTime, long endTime, String groupId) {
        // groupId moves to the front of the service call although it is last here; startTime and
        // endTime are passed as given, with no range check.
        Observable observable = getBjadksRetrofitInstance().getGroupWork(groupId, state, classId, startTime, endTime);
        toSubscribe(observable, observer);
    }

    public void getStudentWorkGroups(Observer<JsonList<StuWorkClassifyModel>> observer, int classId, String search, String catalogId) {
        // classId is an int here, while most other methods take it as a String.
        Observable observable = getBjadksRetrofitInstance().getStudentWorkGroups(classId, search, catalogId);
        toSubscribe(observable, observer);
    }


    public void getCourseClass(Observer<JsonList<CourseClassModel>> observer, String courseId) {
        SpUtil.getUserInfo().getUser().getUserId();
        // Sends an empty string as the first argument, with courseId as the only varying value.
        Observable observable = getBjadksRetrofitInstance().getCourseClass("", courseId);
        toSubscribe(observable, observer);
    }

    public void addStuWorkGroup(Observer<JsonData> observer, String state, String classId) {
        Observable observable = getBjadksRetrofitInstance().addStuWorkGroup(state, classId);
        toSubscribe(observable, observer);
    }

    public void renameWorkGroup(Observer<JsonData> observer,
                                String catalogId, String title, String[] groupIds, boolean isNew, String studentId) {
        // groupIds may hold any number of entries and is forwarded as given together with the
        // isNew flag and studentId.
        Observable observable = getBjadksRetrofitInstance().renameWorkGroup(catalogId, title, groupIds, isNew, studentId);
        toSubscribe(observable, observer);
    }

    public void deleteWorkGroup(Observer<JsonData> observer, String catalogId) {
        Observable observable = getBjadksRetrofitInstance().deleteWorkGroup(catalogId);
        toSubscribe(observable, observer);
    }

    public void moveStuWork(Observer<JsonData> observer, List<String> arr, String catalogId) {
        // The list of work ids is forwarded unchanged; an empty list still produces a request.
        Observable observable = getBjadksRetrofitInstance().moveStuWork(arr, catalogId);
        toSubscribe(observable, observer);
    }

    public void insertWorkIntoCatalog(Observer<JsonData> observer, String classId, List<String> arr, String catalogId) {
        // Like moveStuWork but also scoped to a class id, which goes first.
        Observable observable = getBjadksRetrofitInstance().insertWorkIntoCatalog(classId, arr, catalogId);
        toSubscribe(observable, observer);
    }

    public void getWorkEvaluation(Observer<JsonData<WorkEvaluationModel>> observer, String studentworkId) {
        Observable observable = getBjadksRetrofitInstance().getWorkEvaluation(studentworkId);
        toSubscribe(observable, observer);
    }

    public void getStudentWork(Observer<JsonList<CoStudentWork>> observer, String studentId) {
        Observable observable = getBjadksRetrofitInstance().getStudentWork(studentId);
        toSubscribe(observable, observer);
    }

    public void evaluateStudentWork(Observer<JsonData> observer, CoStudentWork arr) {
        // Gson serializes the CoStudentWork's fields into a JSON string, which becomes a request
        // body declared as UTF-8 application/json.
        Gson gson = new Gson();
        String s = gson.toJson(arr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Observable observable = getBjadksRetrofitInstance().evaluateStudentWork(requestBody);
        toSubscribe(observable, observer);
    }

    public void updateWorkEvaluation(Observer<JsonData> observer, CoStudentWork arr) {
        // Same body construction as evaluateStudentWork; only the service endpoint differs.
        Gson gson = new Gson();
        String json = gson.toJson(arr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = getBjadksRetrofitInstance().updateWorkEvaluation(requestBody);
        toSubscribe(observable, observer);
    }

    public void getOnlyoffice(Observer<JsonData<OnlyOfficeModel>> observer, String fileId, String fileName) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The last two service arguments are fixed to an empty string and true; only the file id,
        // file name and user id vary.
        Observable observable = getBjadksRetrofitInstance().getOnlyoffice(fileId, fileName, userId, "", true);
        toSubscribe(observable, observer);
    }


    public void updateAutoPublish(Observer<JsonData> observer, String classId, int state) {
        // state is an int forwarded as given, with no check of its range.
        Observable observable = getBjadksRetrofitInstance().updateAutoPublish(classId, state);
        toSubscribe(observable, observer);
    }

    public void getManageInfo(Observer<JsonData<ManageInfoModel>> observer, String classId) {
        Observable observable = getBjadksRetrofitInstance().getManagerInfo(classId);
        toSubscribe(observable, observer);
    }

    public void getWorkStatistics(Observer<JsonList<StuworkCountModel>> observer, String classId) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The class id goes first and the stored user id second.
        Observable observable = getBjadksRetrofitInstance().getWorkStatistics(classId, userId);
        toSubscribe(observable, observer);
    }

    public void getGroupStatistics(Observer<JsonList<WorkGroupsBean>> observer, String classId) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        Observable observable = getBjadksRetrofitInstance().getGroupStatistics(classId, userId);
        toSubscribe(observable, observer);
    }

    public void getClassWorks(Observer<JsonList<AssessListModel>> observer, String classId, String groupId) {
        Observable observable = getBjadksRetrofitInstance().getClassWorks(classId, groupId);
        toSubscribe(observable, observer);
    }

    public void getDateStatistics(Observer<JsonList<StuDateStatisticsModel>> observer, String classId, int index) {
        // index varies while the second value is fixed to 20 for every call.
        Observable observable = getBjadksRetrofitInstance().getDateStatistics(classId, index, 20);
        toSubscribe(observable, observer);
    }

    public void getAllClass(Observer<JsonList<AllClassesModel>> observer, String orgId) {
        // Uses the orgId passed by the caller, not the stored organisation as other methods do.
        Observable observable = getBjadksRetrofitInstance().getClassList(orgId);
        toSubscribe(observable, observer);
    }

    public void getTencentInfo(Observer<TencentInfoBean> observer, String filedId) {
        Observable observable = getBjadksRetrofitInstance().getTencentInfo(filedId);
        toSubscribe(observable, observer);
    }

    public void getWorkGroup(Observer<JsonList<GroupModel>> observer, String classId) {
        Observable observable = getBjadksRetrofitInstance().getWorkGroup(classId);
        toSubscribe(observable, observer);
    }

    public void getStuWorkCourse(Observer<JsonList<MineClassesModel.ClassListBean>> observer, boolean state) {
        UserData user = SpUtil.getUserInfo();
        String userId = user.getUser().getUserId();
        String orgId = user.getOrganization().getOrgId();
        // The trailing service argument is fixed to 1.
        Observable observable = getBjadksRetrofitInstance().getStuWorkCourse(state, userId, orgId, 1);
        toSubscribe(observable, observer);
    }


    public void getMineCourse(Observer<JsonData<CourseModel>> observer) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The service receives the fixed values 1 and 50 after the user id.
        Observable observable = getBjadksRetrofitInstance().getMineCourse(userId, 1, 50);
        toSubscribe(observable, observer);
    }

    public void getTeams(Observer<JsonList<TeamModel>> observer, String classId) {
        UserData userData = SpUtil.getUserInfo();
        String orgId = userData.getOrganization().getOrgId();
        String userId = userData.getUser().getUserId();
        // Sends classId, then the stored orgId and userId, in that order.
        Observable observable = getBjadksRetrofitInstance().getTeams(classId, orgId, userId);
        toSubscribe(observable, observer);
    }

    public void addTeam(Observer<JsonData> observer, String classId, String name, String[] studentId, String state) {
        UserData user = SpUtil.getUserInfo();
        String userId = user.getUser().getUserId();
        String orgId = user.getOrganization().getOrgId();
        try {
            // URL-encodes the name before it is handed to Retrofit: "Team A" becomes "Team+A" and
            // non-ASCII characters become percent-encoded UTF-8 bytes.
            name = URLEncoder.encode(name, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The service takes orgId before name and userId, then state and the student id array, a
        // different order from this method's parameters.
        Observable observable = getBjadksRetrofitInstance().addTeams(classId, orgId, name, userId, state, studentId);
        toSubscribe(observable, observer);
    }

    public void getClassList(Observer<JsonList<ClassModel>> observer, String filter) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        Observable observable = getBjadksRetrofitInstance().getClassMemberList(handleHeader(), filter, userId);
        toSubscribe(observable, observer);
    }


    public void getSchoolList(Observer<JsonList<SchoolModel>> observer, String filter) {
        String orgId = SpUtil.getUserInfo().getOrganization().getOrgId();
        Observable observable = getBjadksRetrofitInstance().getSchoolList(handleHeader(), filter, orgId);
        toSubscribe(observable, observer);
    }

    public void getTeamDetail(Observer<JsonData<TeamModel>> observer, String groupId) {
        Observable observable = getBjadksRetrofitInstance().getTeamDetail(handleHeader(), groupId);
        toSubscribe(observable, observer);
    }

    public void manageTeam(Observer<JsonData> observer, String groupId, String classId, String groupName, String schoolId) {
        String orgId = SpUtil.getUserInfo().getOrganization().getOrgId();
        try {
            // Same encoding as in addTeam, applied to the group name only; groupId, classId and
            // schoolId are sent as given.
            groupName = URLEncoder.encode(groupName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Observable observable = getBjadksRetrofitInstance().manageTeam(handleHeader(), groupId, orgId, groupName, classId, schoolId);
        toSubscribe(observable, observer);
    }

    public void manageTeamStus(Observer<JsonData> observer, String groupId, int type, String[] members) {
        String orgId = SpUtil.getUserInfo().getOrganization().getOrgId();
        // type is an int forwarded unchanged, alongside the member id array and the stored
        // organisation id.
        Observable observable = getBjadksRetrofitInstance().manageTeamStus(handleHeader(), groupId, orgId, type, members);
        toSubscribe(observable, observer);
    }

    public void moveStusents(Observer<JsonData> observer, String fromGroupId, String toGroupId, String[] stuIds) {
        // Both group ids and the student ids are forwarded as given; no check that the two groups
        // differ.
        Observable observable = getBjadksRetrofitInstance().moveStusents(handleHeader(), fromGroupId, toGroupId, stuIds);
        toSubscribe(observable, observer);
    }

    public void deleteTeam(Observer<JsonData> observer, String groupId) {
        Observable observable = getBjadksRetrofitInstance().deleteTeam(handleHeader(), groupId);
        toSubscribe(observable, observer);
    }

    public void finishClass(Observer<JsonData> observer, String classId, String state) {
        Observable observable = getBjadksRetrofitInstance().finishClass(handleHeader(), classId, state);
        toSubscribe(observable, observer);
    }

    public void getTeachingStudents(Observer<JsonList<ChoseStuMemberModel>> observer, String classId) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        Observable observable = getBjadksRetrofitInstance().getTeachingStudents(handleHeader(), userId, classId);
        toSubscribe(observable, observer);
    }

    public void getStuWorkPraise(Observer<ParseModel> observer, String chapterId, String classId) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // classId is sent before chapterId, the reverse of this method's parameter order;
        // getStuWorkScan below does the same.
        Observable observable = getBjadksRetrofitInstance().getStuWorkPraise(classId, chapterId, userId);
        toSubscribe(observable, observer);
    }

    public void getStuWorkScan(Observer<ParseModel> observer, String chapterId, String classId) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        Observable observable = getBjadksRetrofitInstance().getStuWorkScan(classId, chapterId, userId);
        toSubscribe(observable, observer);
    }

    public void getStuWork(Observer<JsonList<WorkDetailModel>> observer, String id) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        Observable observable = getBjadksRetrofitInstance().getStuWork(id, userId);
        toSubscribe(observable, observer);
    }

    public void actByChaptor(Observer<JsonData> observer, String chapterId) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The last service argument is fixed to 1 for every call.
        Observable observable = getBjadksRetrofitInstance().actByChaptor(chapterId, userId, 1);
        toSubscribe(observable, observer);
    }

    public void addGroupGroup(Observer<JsonData> observer, String title, String content, List<String> fileIds,
                              List<String> linkIds, boolean isAnonymous, boolean isGroup, boolean isEmail, int limit,
                              List<AssignUsers> queryStrings, boolean isDraft, String filed1) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The stored user id is inserted into the request between isEmail and limit, so callers
        // never supply it themselves.
        AssignMissionRequest request = new AssignMissionRequest(title, content, fileIds, linkIds, isAnonymous, isGroup
                , isEmail, userId, limit, queryStrings, isDraft, filed1);
        Gson gson = new Gson();
        // The whole AssignMissionRequest, including the queryStrings list, is serialized by Gson
        // into one UTF-8 JSON body.
        String str = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        Observable observable = getBjadksRetrofitInstance().addGroupGroup(requestBody);
        toSubscribe(observable, observer);
    }

    public void getMyMissions(Observer<JsonList<CheckMissionModel>> observer, int missionType, int pageSize, int[] ints, int[] pltas, String[] publishTime, int[] orderBy, int page) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // page is the last parameter here but goes right after missionType in the service call;
        // the filter arrays follow in their given order.
        Observable observable = getBjadksRetrofitInstance().getMyMissions(userId, missionType, page, pageSize, ints, pltas, publishTime, orderBy);
        toSubscribe(observable, observer);
    }

    public void getMissionDetail(Observer<JsonData<CheckMissionModel>> observer, String missionId) {
        // Calls the service's V2 detail method.
        Observable observable = getBjadksRetrofitInstance().getMissionDetailV2(missionId);
        toSubscribe(observable, observer);
    }

    public void getMissionStuWorks(Observer<JsonList<WorkDetailModel>> observer, String missionId, int page) {
        Observable observable = getBjadksRetrofitInstance().getMissionWorkInfos(missionId, page);
        toSubscribe(observable, observer);
    }

    public void getMissionSubmitInfo(Observer<JsonList<MissionDetailGroupModel>> observer, String missionId, int classId, boolean isGroup, String filed1) {
        // filed1 moves ahead of classId and isGroup in the service call.
        Observable observable = getBjadksRetrofitInstance().getMissionSubmitInfo(missionId, filed1, classId, isGroup);
        toSubscribe(observable, observer);
    }

    public void getMissionClassWorkInfos(Observer<JsonList<MissionMultiWorkModel>> observer, String missionId, int classId, boolean isGroup, String filed1, int page) {
        // Same reordering as getMissionSubmitInfo, with page appended last.
        Observable observable = getBjadksRetrofitInstance().getMissionClassWorkInfos(missionId, filed1, classId, isGroup, page);
        toSubscribe(observable, observer);
    }

    public void deleteMission(Observer<JsonData> observer, String missionId) {
        Observable observable = getBjadksRetrofitInstance().deleteMission(missionId);
        toSubscribe(observable, observer);
    }

    public void getTeacherList(Observer<JsonList<ClassModel>> observer, String filed1) {
        Observable observable = getBjadksRetrofitInstance().getTeacherList(filed1);
        toSubscribe(observable, observer);
    }

    public void getClassStuTree(Observer<JsonList<ChoseClassModel>> observer, String filed1) {
        Observable observable = getBjadksRetrofitInstance().getClassStuTree(filed1);
        toSubscribe(observable, observer);
    }

    public void getMutiWorkList(Observer<JsonList> observer, String missionId, int page) {
        Observable observable = getBjadksRetrofitInstance().getMutiWorkList(missionId, page);
        toSubscribe(observable, observer);
    }

    public void getMissionSubmitInfo(Observer<JsonList<WorkDetailModel>> observer, int page, String missionId, String filed1, String parentId) {
        // Overload told apart from the other getMissionSubmitInfo only by its parameter types. It
        // calls getMissionWorkInfos, not getMissionSubmitInfo, and always adds a trailing 0.
        Observable observable = getBjadksRetrofitInstance().getMissionWorkInfos(page, missionId, filed1, parentId, 0);
        toSubscribe(observable, observer);
    }

    // Builds the signed request headers: SHA-1 over timestamp, app id and app key.
    private Map handleHeader() {
        // A new map is built on every call, so each request carries its own timestamp and
        // signature; the raw Map type is passed straight to the service methods.
        Map map = new HashMap();
        // Seconds since the epoch, truncated: a clock reading of 5500 milliseconds gives 5.
        long timestamp = System.currentTimeMillis() / 1000;
        // The app key takes part in the hashed string, but only appid, timestamp and sign are put
        // into the map, so the key itself is never sent.
        String s = "timestamp=" + timestamp + "&appid=YOUR_APP_ID" +
                "&appkey=YOUR_APP_KEY";
        s = AppUtil.SHA1(s);
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", "" + timestamp);
        map.put("sign", s);
        return map;
    }

    /**
     * An inner class, so each instance keeps a reference to the enclosing HttpClient; used as the
     * map step that turns a JsonData envelope into its payload.
     */
    private class HttpResultFunc<T> implements Function<JsonData<T>, T> {
        @Override
        public T apply(@NonNull JsonData<T> json) {
            // Only a code of exactly 0 throws, which the Observable delivers to the observer as
            // onError. Any other code returns getData(), even if that is null: code 1 with an
            // empty payload yields null.
            if (json.getCode() == 0) {
                throw new ApiException(json.getCode(), "发生异常");
            } else {
                return json.getData();
            }
        }

    }

}
