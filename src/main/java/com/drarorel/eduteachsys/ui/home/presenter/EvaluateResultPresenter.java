/*
 * Backs the screen that shows a student's evaluated work, which can also place that work into a
 * catalog of a course. getWorkDetail shows only the first work record returned for a student.
 * insertWorkIntoCatalog sends the chosen catalog id, the list of items and the signed-in teacher's
 * id, then reports the outcome with a toast instead of a view callback. getDetailMenuData loads
 * the course's catalog entries for the view. It shows a toast when the request fails. All requests
 * share mNetBase through their NetProgressSubscriber and use a key built from the path and the
 * call's values.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.home.contract.EvaluateResultContract;
import com.drarorel.eduteachsys.utils.SpUtil;

import java.util.List;

/**
 * 评价结果 Presenter
 */
public class EvaluateResultPresenter extends BasePresenter<EvaluateResultContract.View> implements EvaluateResultContract.Presenter {

    public EvaluateResultPresenter(Context context, EvaluateResultContract.View iView) {
        super(context, iView);
    }

    /**
     * 获取学生作品详情
     */
    @Override
    public void getWorkDetail(String studentId) {
        HttpClient.getInstance().getStudentWork(new NetProgressSubscriber<JsonList<CoStudentWork>>(mNetBase, "/coeduMobile/StudentWork/GetStudentWork" + studentId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<CoStudentWork>>() {
            @Override
            public void onSucceed(JsonList<CoStudentWork> data, String requestApi) {
                // Only the first element of a code-200 list is shown, and only when that element
                // is not null. An empty list, a null first element or another code leaves the view
                // unchanged.
                if (data != null && data.getCode() == 200) {
                    List<CoStudentWork> models = data.getData();
                    if (models != null && models.size() > 0 && models.get(0) != null)
                        iView.shoeStuWorkDetail(models.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), studentId);
    }

    /**
     * 一键选入
     */
    @Override
    public void insertWorkIntoCatalog(String xtDirId, List<String> lst) {
        // The teacher id is taken from the stored user and sent as the last request argument, so
        // callers pass only the catalog id and the list.
        String teacherId = SpUtil.getUserInfo().getUser().getUserId();
        // Joining lst onto the key uses the List's toString form. For example, ["a","b"] with id
        // "7" gives a key ending in "7[a, b]".
        HttpClient.getInstance().insertWorkIntoCatalog(new NetProgressSubscriber<JsonData>(mNetBase, "/coeduMobile/StudentWork/InsertWorkIntoCatalog" + xtDirId + lst,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 250, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String requestApi) {
                // Success needs both code 200 and a message containing "SUCCESS". Any other reply,
                // as well as a request failure, shows the same failure toast.
                if (data != null && data.getCode() == 200 && data.getMessage().contains("SUCCESS")) {
                    Toast.makeText(context, "选入课程成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "选入课程失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "选入课程失败", Toast.LENGTH_SHORT).show();
            }
        }), xtDirId, lst, teacherId);
    }

    /**
     * 获取课程具体目录
     */
    @Override
    public void getDetailMenuData(String courseId) {
        HttpClient.getInstance().getAllCataLogs(new NetProgressSubscriber<JsonList<ClassesDetailMenuModel>>(mNetBase, "/coeduMobile/StudentWork/InsertWorkIntoCatalog" + courseId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 250, new SimpleNetResponseListener<JsonList<ClassesDetailMenuModel>>() {
            @Override
            public void onSucceed(JsonList<ClassesDetailMenuModel> data, String requestApi) {
                // The whole JsonList response, not just its data list, is handed to
                // showDetailMenu, and only when the code is 200. Other codes cause no toast and no
                // view change.
                if (data != null && data.getCode() == 200) {
                    iView.showDetailMenu(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "获取目录失败", Toast.LENGTH_SHORT).show();
            }
        }), courseId);
    }
}
