/*
 * Loads the assessment list for a class in one of two ways: by a statistics query, or by course
 * and work group. Both requests feed the same view method, updataUi. A null or non-200 reply shows
 * the empty view, and a request failure shows the error view. Each request goes through a
 * NetProgressSubscriber with the loading dialog forbidden and no buffering.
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
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorksContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;

public class StuWorksPresenter extends BasePresenter<StuWorksContract.View> implements StuWorksContract.Presenter {
    public StuWorksPresenter(Context context, StuWorksContract.View iView) {
        super(context, iView);
    }

    @Override
    public void getWorkStatistics(String querymap,String classCode) {
        // The subscriber is given an empty path string here; querymap and classCode are passed
        // only to the request itself.
        HttpClient.getInstance().getClassWorks(
                new NetProgressSubscriber<>(mNetBase,"", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<AssessListModel>>() {
                    @Override
                    public void onSucceed(JsonList<AssessListModel> bean, String message) {
                        if (bean!=null&&bean.getCode()==200){
                            iView.updataUi(bean.getData());
                        }else
                            iView.showEmptyView();
                    }

                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        iView.showErrorView();
                    }
                }),querymap,classCode);
    }

    @Override
    public void getWorksByGroup(String courseCode,String classCode,String groupCode) {
        // Only courseCode and groupCode are joined into the subscriber string, while classCode
        // still goes to the request. The -1, 0 and three empty strings are fixed arguments of
        // getStuWorks.
        HttpClient.getInstance().getStuWorks(
                new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/GetStudentWorks"+courseCode+groupCode+"--", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<AssessListModel>>() {
                    @Override
                    public void onSucceed(JsonList<AssessListModel> bean, String message) {
                        // A 200 reply is passed to updataUi even when its data list is empty, and
                        // the view decides how to show it.
                        if (bean!=null&&bean.getCode()==200){
                            iView.updataUi(bean.getData());
                        }else
                            iView.showEmptyView();
                    }

                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        iView.showErrorView();
                    }
                }),classCode,courseCode,-1,0,groupCode,"","","");
    }

}
