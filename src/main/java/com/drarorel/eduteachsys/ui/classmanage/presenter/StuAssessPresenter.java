/*
 * Loads course classes for a view: getCourseClass sends postStr through HttpClient.getCourseClass
 * and hands the resulting list to showCourseClass. Only a non-null response with code 200 reaches
 * the view.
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
import com.drarorel.eduteachsys.ui.classmanage.contract.StuAssessContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;

import java.util.List;

/**
 * 管理考核
 */
public class StuAssessPresenter extends BasePresenter<StuAssessContract.View> implements StuAssessContract.Presenter {


    public StuAssessPresenter(Context context, StuAssessContract.View iView) {
        super(context, iView);
    }

    /**
     * postStr is both the request argument and the suffix of the subscriber's path string. The
     * data list is passed on as-is, so the view may receive null or an empty list.
     */
    @Override
    public void getCourseClass(String postStr) {
        HttpClient.getInstance().getCourseClass(
                new NetProgressSubscriber<>(mNetBase, "/coeduMobile/StudentWork/GetCourseClass" + postStr, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<CourseClassModel>>() {
                    @Override
                    public void onSucceed(JsonList<CourseClassModel> jsonBy, String cookies) {
                        if (jsonBy != null && jsonBy.getCode() == 200) {
                            List<CourseClassModel> models = jsonBy.getData();
                            iView.showCourseClass(models);
                        }
                    }

                    // Only the default handling runs, so on a request error or a code other than
                    // 200 the view gets no callback at all.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                }), postStr);
    }
}
