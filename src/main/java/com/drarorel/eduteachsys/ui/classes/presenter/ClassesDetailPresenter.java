/*
 * Backs the class detail screen by loading a class's details, its catalog menu and its missions,
 * and by formatting values for display. Each request hands HttpClient a NetProgressSubscriber
 * whose SimpleNetResponseListener sends the parsed result to the view inherited from
 * BasePresenter. The catalog request can also receive a raw JSON string through onCookieSucceed,
 * which is parsed and passed through the same onSucceed handling. The join helpers and
 * handleModels touch no network and can be called at any time.
 */
package com.drarorel.eduteachsys.ui.classes.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.classes.contract.ClassesDetailContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.MissionModel;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ClassesDetailPresenter extends BasePresenter<ClassesDetailContract.View> implements ClassesDetailContract.Presenter {

    public ClassesDetailPresenter(Context context, ClassesDetailContract.View iView) {
        super(context, iView);
    }

    /**
     * The request string is the fixed path followed directly by classId and then the user id, with
     * no separator, so classId "12" and user id "7" give "/CoEduMobile/ebook/getbook127"; classId
     * is also passed to getClassDetail on its own.
     */
    public void getDetailsData(String classId) {
        // Assumes a user is stored, because getUser() is dereferenced right away and a missing
        // user throws a NullPointerException before any request is made.
        UserData<UserData.UserBean> userInfo = SpUtil.getUserInfo();

        StringBuilder build = new StringBuilder("/CoEduMobile/ebook/getbook");
        build.append(classId);
        // 用户userId
        build.append(userInfo.getUser().getUserId());

        HttpClient.getInstance().getClassDetail(
                new NetProgressSubscriber<>(mNetBase, build.toString(), NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<ClassDetailModel>() {
                    @Override
                    public void onSucceed(ClassDetailModel model, String proMsg) {
                        // A null model counts as "no data" and shows the empty view, while a
                        // failed request shows the error view, so the screen can tell the two
                        // cases apart.
                        if (model != null){
                            iView.showDetailsInfo(model);
                        } else {
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        iView.showErrorView();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }), classId);
    }

    /**
     * Unlike the detail request, the path ends in a slash before classId, so classId "12" gives
     * "/CoEduMobile/ebook/getcatalogs/12".
     */
    public void getDetailMenuData(String classId) {
        StringBuilder build = new StringBuilder("/CoEduMobile/ebook/getcatalogs/");
        build.append(classId);

        HttpClient.getInstance().getDetailsMenuList(new NetProgressSubscriber<JsonList<ClassesDetailMenuModel>>(mNetBase, build.toString(), NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 250,
                new SimpleNetResponseListener<JsonList<ClassesDetailMenuModel>>(){
                    @Override
                    public void onSucceed(JsonList<ClassesDetailMenuModel> model, String proMsg) {
                        // A null model or a code other than 200 leaves the view untouched, showing
                        // neither the empty view nor the error view.
                        if (model != null) {
                            if (model.getCode() == 200){
                                List<ClassesDetailMenuModel> data = model.getData();
                                iView.showMenuList(data);
                            }
                        }
                    }

                    @Override
                    public void onCookieSucceed(String cookieData, String proMsg) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // ClassesDetailMenuModel entries rather than plain maps before the result
                        // goes through the normal onSucceed checks.
                        JsonList<ClassesDetailMenuModel> model = gson.fromJson(cookieData, new TypeToken<JsonList<ClassesDetailMenuModel>>(){}.getType());
                        onSucceed(model, proMsg);
                    }

                    @Override
                    public void onError(Throwable th) {
                        iView.showErrorView();
                    }
                }), classId);
    }

    /**
     * courseName is sent as the only element of a String array, alongside two empty int arrays, an
     * array holding -1 and the value 10, in the order getMyMissions takes them.
     */
    public void getMissions(int type, int courseId, String courseName) {
        HttpClient.getInstance().getMyMissions(new NetProgressSubscriber<JsonList<CheckMissionModel>>(mNetBase, "/CoEduMobile/StudentWork/GetMyMissions", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500,
                        new SimpleNetResponseListener<JsonList<CheckMissionModel>>(){
                            @Override
                            public void onSucceed(JsonList<CheckMissionModel> model, String proMsg) {
                                // All three checks must pass before the view gets the missions; a
                                // null body, null data or a non-200 code, like a failed request,
                                // shows the mission empty state.
                                if (model != null && model.getData() != null && model.getCode() == 200){
                                    iView.getMissions(model);
                                } else {
                                    iView.showMissionEmpty();
                                }
                            }

                            @Override
                            public void onError(Throwable th) {
                                iView.showMissionEmpty();
                            }
                        }), type, courseId,
                new int[0], new int[0], new String[]{courseName}, new int[]{-1}, 10);
    }

    /**
     * Joins the grade names with bare commas and no spaces, so names "A", "B", "C" become "A,B,C"
     * and a single name gets no comma; a null or empty list gives "".
     */
    public String handleGrade(List<ClassDetailModel.GradeNamesBean> grade) {
        if (grade == null || grade.size() == 0){
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < grade.size(); i++){
            buffer.append(grade.get(i).getName());
            if (i < grade.size() - 1){
                buffer.append(",");
            }
        }

        return buffer.toString();
    }

    /**
     * Follows the same rules as handleGrade but for school names.
     */
    public String handleSchool(List<ClassDetailModel.SchoolNamesBean> school) {
        if (school == null || school.size() == 0){
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < school.size(); i++){
            buffer.append(school.get(i).getName());
            if (i < school.size() - 1){
                buffer.append(",");
            }
        }

        return buffer.toString();
    }

    /**
     * Builds the menu tiles by index, pairing the i-th drawable with the i-th string; the string
     * array must have at most seven entries or menuDrawable[i] throws, and drawables beyond the
     * array's length are left out.
     */
    public List<MissionModel> handleModels() {

        int[] menuDrawable = new int[]{R.drawable.icon_content, R.drawable.icon_arrange, R.drawable.icon_check, R.drawable.icon_class,
                R.drawable.icon_works, R.drawable.icon_statistics, R.drawable.icon_optin};

        String[] menuStr = context.getResources().getStringArray(R.array.classdetailmodel);

        List<MissionModel> models = new ArrayList<>();
        for (int i = 0; i < menuStr.length; i++){
            MissionModel model = new MissionModel();
            model.setImgSrc(menuDrawable[i]);
            model.setMissionName(menuStr[i]);
            models.add(model);
        }
        return models;
    }
}
