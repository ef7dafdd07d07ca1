/*
 * Drives the main screen by forwarding tab switches to the view and fetching data through
 * HttpClient. enterLesson reads the stored user and organization ids and requests the course
 * center config through a progress subscriber, with the loading dialog forbidden and normal
 * buffering. A non-empty class type list is then passed to the view's showTypeList.
 */
package com.drarorel.eduteachsys.ui.main.presenter;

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
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.main.contract.MainContract;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(Context context, MainContract.View iView) {
        super(context, iView);
    }

    public void switchTab(int index) {
        // Only delegates, so a tab change requested through the presenter and one made directly on
        // the view behave the same.
        iView.switchTab(index);
    }

    /**
     * 获取版本号
     */
    public void getAppVersion() {
        HttpClient.getInstance().getAppVersion(new Observer<JsonData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonData jsonData) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 记录进入课程
     */
    public void enterLesson() {
        String fs = "/CoEduMobile/course/centerconfig";
        // The stored user data and its user and organization are dereferenced without checks, so
        // this must only run once login has saved them.
        UserData userData = SpUtil.getUserInfo();
        String userId = userData.getUser().getUserId();
        String orgId = userData.getOrganization().getOrgId();

        // The second argument joins the path, user id and org id with no separator; for example
        // "/CoEduMobile/course/centerconfig" with user "u1" and org "o9" gives
        // "/CoEduMobile/course/centerconfigu1o9", so it differs per user and organization.
        HttpClient.getInstance().enterLesson(
                new NetProgressSubscriber<JsonList<ClassTypeModel>>(mNetBase, fs + userId + orgId, NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER,
                        250, new SimpleNetResponseListener<JsonList<ClassTypeModel>>() {
                    @Override
                    public void onCookieSucceed(String result, String reqCode) {
                        Gson gson = new Gson();
                        // The result here is a raw JSON string. The anonymous TypeToken keeps the
                        // generic element type, so Gson builds ClassTypeModel items instead of
                        // plain maps, and the list then takes the same path as a normal success.
                        JsonList<ClassTypeModel> jsonList = gson.fromJson(result, new TypeToken<JsonList<ClassTypeModel>>() {
                        }.getType());
                        onSucceed(jsonList, reqCode);
                    }

                    @Override
                    public void onSucceed(JsonList<ClassTypeModel> data, String reqCode) {
                        // A null response, a null list and an empty list all leave the view
                        // untouched; only a list with at least one item reaches showTypeList.
                        List<ClassTypeModel> typeModelList = data != null ? data.getData() : null;
                        if (data != null && typeModelList != null && typeModelList.size() > 0) {
                            iView.showTypeList(typeModelList);
                        }
                    }
                })

        );
    }

    public void getapkfile() {

    }
}
