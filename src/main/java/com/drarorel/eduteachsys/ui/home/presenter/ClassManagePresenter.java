/*
 * Loads the course list for the signed-in user and the teams of a chosen course, and hands each
 * result to the class-management view. Both requests wrap their listener in a
 * NetProgressSubscriber that shares the presenter's mNetBase. The subscriber is built with
 * FORBID_LOADING, UN_BUFFER and a key string made by joining the API path with the request's
 * values. shoeAllClassData takes its user from SpUtil, while getWorkGroup relies on its caller for
 * the course id.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.home.contract.ClassManageContract;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.utils.SpUtil;

import java.util.List;

public class ClassManagePresenter extends BasePresenter<ClassManageContract.View> implements ClassManageContract.Presenter {
    public ClassManagePresenter(Context context, ClassManageContract.View iView) {
        super(context, iView);
    }


    @Override
    public void shoeAllClassData() {
        // The stored user gives the user id for the key string; getMineCourse itself receives only
        // the subscriber.
        UserData userData = SpUtil.getUserInfo();
        HttpClient.getInstance().getMineCourse(new NetProgressSubscriber<JsonData<CourseModel>>(mNetBase, "/CoEduMobile/course/getcourselist" + userData.getUser().getUserId() + "true",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 750, new SimpleNetResponseListener<JsonData<CourseModel>>() {
            @Override
            public void onSucceed(JsonData<CourseModel> data, String requestApi) {
                // Only a response with code 200 updates the view, and the books list inside its
                // payload is passed on without a null or empty check.
                if (data != null && data.getCode() == 200) {
                    List<CourseModel.BooksBean> classList = data.getData().getBooks();
                    iView.showChoseCourse(classList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error goes to SimpleNetResponseListener's default handling, and the view
                // gets no callback.
                super.onError(e);
            }
        }));
    }

    @Override
    public void getWorkGroup(String courseId) {
        HttpClient.getInstance().getTeams(new NetProgressSubscriber<JsonList<TeamModel>>(mNetBase, "/CoEduMobile/StudentWork/GetTeams" + courseId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<TeamModel>>() {
            @Override
            public void onSucceed(JsonList<TeamModel> data, String requestApi) {
                // Unlike the course request, there is no null or code check here, so every
                // response that reaches onSucceed is handed to the view whole.
                iView.showGroups(data);
            }

            @Override
            public void onError(Throwable e) {
                // Failures show the exception text in the view's error state rather than going to
                // the default handling.
                iView.showErrorView(e.getMessage());
            }
        }), courseId);
    }
}
