/*
 * Sends two requests and reports results only through the view. getDiscussList answers with
 * showDiscussList on code 200, and with showErrorView on a missing body, any other code or an
 * error. getScreenTypes forwards the type list only on code 200, and otherwise calls nothing on
 * the view.
 */
package com.drarorel.eduteachsys.ui.quesAns.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.quesAns.contract.QuesAnsContract;
import com.drarorel.eduteachsys.ui.quesAns.model.QAListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the Q&A page: the discussion list for its two lists (QAListFragment) and the course
 * types of its filter drawer (QuesAnsFragment).
 */
public class QuesAnsPresenter extends BasePresenter<QuesAnsContract.View> implements QuesAnsContract.Presenter {

    public QuesAnsPresenter(Context context, QuesAnsContract.View iView) {
        super(context, iView);
    }

    @Override
    public void getDiscussList() {
        // No loading dialog and no buffering for this call; the path string names the request API
        // that the listener also receives.
        HttpClient.getInstance().getbookbrief(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/discuss/getdiscussList",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String requestApi) {
                // A null body or any code other than 200 counts as a failure.
                if (data == null || data.getCode() != 200) {
                    iView.showErrorView();
                    return;
                }
                // The call is untyped, so Data arrives as plain JSON values.
                Gson gson = new Gson();
                // Round-trips Data through a JSON tree to turn untyped maps and lists into
                // QAListModel objects. A null Data becomes JsonNull, and fromJson then returns
                // null.
                List<QAListModel> list = gson.fromJson(gson.toJsonTree(data.getData()),
                        new TypeToken<List<QAListModel>>() {
                        }.getType());
                // Substitutes an empty list for null, so the fragment shows its empty view rather
                // than failing.
                iView.showDiscussList(list == null ? new ArrayList<QAListModel>() : list);
            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView();
            }
        }));
    }

    @Override
    public void getScreenTypes() {
        HttpClient.getInstance().enterLesson(new NetProgressSubscriber<JsonList<ClassTypeModel>>(mNetBase, "/CoEduMobile/course/centerconfig",
                NetDialogConfig.UN_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<ClassTypeModel>>() {
            @Override
            public void onSucceed(JsonList<ClassTypeModel> data, String requestApi) {
                // A non-200 code leaves the drawer untouched, and no onError is overridden in this
                // listener.
                if (data != null && data.getCode() == 200) {
                    iView.showScreenTypes(data.getData());
                }
            }
        }));
    }
}
