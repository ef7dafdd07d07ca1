/*
 * Loads the list of student works for one work id and gives it to the view when the response code
 * is 200. The result comes from the network or as a raw JSON string through onCookieSucceed; the
 * string is parsed with a TypeToken and goes through the same onSucceed check.
 */
package com.drarorel.eduteachsys.ui.classes.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.contract.WorkDetailContract;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WorkDetailPresenter extends BasePresenter<WorkDetailContract.View> implements WorkDetailContract.Presenter {

    public WorkDetailPresenter(Context context, IBaseView iView) {
        // The view is taken as IBaseView and cast, so passing a view that does not implement
        // WorkDetailContract.View throws a ClassCastException at construction.
        super(context, (WorkDetailContract.View) iView);
    }

    public void getDetailStuList(String workId) {
        // The request string is the path followed directly by workId, and workId is also passed to
        // stuDetailList on its own.
        HttpClient.getInstance().stuDetailList(new NetProgressSubscriber<JsonList<StuWorkListModel>>(mNetBase, "/coeduMobile/ebook/getgroupworks" + workId, NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER, 250, new SimpleNetResponseListener<JsonList<StuWorkListModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuWorkListModel> model, String proMsg) {
                        if (model != null && model.getCode() == 200){
                            List<StuWorkListModel> data = model.getData();
                            if (data != null && data.size() > 0){
                            }

                            // The list goes to the view whenever the code is 200, even when it is
                            // null or empty, so showDetailStuList must handle both cases.
                            iView.showDetailStuList(data);
                        }
                    }

                    @Override
                    public void onCookieSucceed(String cookieData, String proMsg) {
                        Gson gson = new Gson();
                        // The TypeToken keeps StuWorkListModel as the element type, so the view
                        // gets typed objects rather than maps.
                        JsonList<StuWorkListModel> model = gson.fromJson(cookieData, new TypeToken<JsonList<StuWorkListModel>>(){}.getType());
                        onSucceed(model, proMsg);
                    }

                    @Override
                    public void onError(Throwable th) {

                    }
                }), workId);
    }
}
