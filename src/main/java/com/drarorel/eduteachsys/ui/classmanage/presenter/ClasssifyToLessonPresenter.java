/*
 * Loads the student work groups of a course and passes them to the view. It sends one request,
 * GetStudentWorkGroups, with a fixed 1, the course code and an empty third argument. The callback
 * shows the list for code 200, the empty view for a null response or any other code, and the error
 * view on failure, after super.onError has run.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.contract.ClasssifyToLessonContract;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;

import java.util.List;

public class ClasssifyToLessonPresenter extends BasePresenter<ClasssifyToLessonContract.View> implements ClasssifyToLessonContract.Presenter {


    public ClasssifyToLessonPresenter(Context context, ClasssifyToLessonContract.View view) {
        super(context, view);
    }

    @Override
    public void getStudentWorkGroups(String courseCode) {
        // The subscriber string is the path followed directly by the course code, so "c1" gives
        // "/coeduMobile/StudentWork/GetStudentWorkGroupsc1".
        HttpClient.getInstance().getStudentWorkGroups(new NetProgressSubscriber<>(mNetBase,
                "/coeduMobile/StudentWork/GetStudentWorkGroups" + courseCode,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500,
                new SimpleNetResponseListener<JsonList<StuWorkClassifyModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuWorkClassifyModel> data, String message) {
                        if (data != null && data.getCode() == 200) {
                            List<StuWorkClassifyModel> list = data.getData();
                            // A code-200 response with a null or empty list still goes to
                            // showList.
                            iView.showList(list);
                        } else {
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iView.showErrorView();
                    }
                }), 1, courseCode, "");
    }
}
