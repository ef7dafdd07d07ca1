/*
 * Fetches the course-center categories for the signed-in user and organization and shows them in
 * the view when the list is not empty. It is the only presenter in this document that builds its
 * subscriber with NORMAL_BUFFER. That subscriber can deliver a result either as a parsed JsonList
 * through onSucceed or as a raw body through onCookieSucceed. The raw body is parsed with Gson and
 * fed into the same onSucceed, so both routes share one display rule.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.home.contract.CourseCenterContract;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CourseCenterPresenter extends BasePresenter<CourseCenterContract.View> implements CourseCenterContract.Presenter {
    public CourseCenterPresenter(Context context, CourseCenterContract.View iView) {
        super(context, iView);
    }


    @Override
    public void enterLesson() {
        UserData userData = SpUtil.getUserInfo();
        // The key string joins the path, the user id and the organization id, so it changes when
        // either id changes. For example, user "u1" in organization "o2" gives
        // "/CoEduMobile/course/centerconfigu1o2".
        HttpClient.getInstance().enterLesson(new NetProgressSubscriber<JsonList<ClassTypeModel>>(mNetBase, "/CoEduMobile/course/centerconfig" + userData.getUser().getUserId() + userData.getOrganization().getOrgId(),
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER, 250, new SimpleNetResponseListener<JsonList<ClassTypeModel>>() {
            @Override
            public void onSucceed(JsonList<ClassTypeModel> data, String requestApi) {
                // A null response, a null list or an empty list leaves the view unchanged. Only a
                // list with at least one entry reaches showTypeList.
                if (data != null) {
                    List<ClassTypeModel> typeModels = data.getData();
                    if (data != null && typeModels != null && typeModels.size() > 0) {
                        iView.showTypeList(typeModels);
                    }
                }
            }

            // This route supplies the body as a string, so it is turned into the same JsonList
            // type before the normal success path runs.
            @Override
            public void onCookieSucceed(String body, String requestApi) {
                // The anonymous TypeToken subclass keeps the generic argument ClassTypeModel,
                // which Gson needs to build typed list elements instead of generic maps.
                Type type1 = new TypeToken<JsonList<ClassTypeModel>>() {
                }.getType();
                JsonList<ClassTypeModel> model = new Gson().fromJson(body, type1);
                onSucceed(model, requestApi);
            }
        }));
    }
}
