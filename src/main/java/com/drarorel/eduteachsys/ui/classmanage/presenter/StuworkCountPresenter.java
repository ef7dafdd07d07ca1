/*
 * Requests work statistics for a unit code and turns the outcome into one of three view states. A
 * response with code 200 passes its data list to the view's update method. A null response or any
 * other code shows the empty state. A failed request shows the error state once the parent
 * listener has handled the error.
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
import com.drarorel.eduteachsys.ui.classmanage.contract.StuworkCountContract;
import com.drarorel.eduteachsys.ui.classmanage.model.StuworkCountModel;

public class StuworkCountPresenter extends BasePresenter<StuworkCountContract.View> implements StuworkCountContract.Presenter {
    public StuworkCountPresenter(Context mContext, StuworkCountContract.View iView) {
        super(mContext, iView);
    }

    @Override
    public void getWorkStatistics(String unitCode) {

        // The subscriber is built with FORBID_LOADING and UN_BUFFER, so the view's own update,
        // empty and error states are the only feedback these callbacks produce.
        HttpClient.getInstance().getWorkStatistics(
                new NetProgressSubscriber<>(mNetBase,"", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500,
                        new SimpleNetResponseListener<JsonList<StuworkCountModel>>() {
                            @Override
                            public void onSucceed(JsonList<StuworkCountModel> modells, String result) {
                                // The null check comes before getCode(), so a missing body ends in
                                // the empty view and does not throw; the view only ever receives
                                // data from a 200 response.
                                if (modells != null && modells.getCode() == 200 ){
                                    iView.updataUi(modells.getData());
                                }else {
                                    iView.showEmptyView();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The parent listener handles the error first, then the view
                                // switches to its error state whatever that handling did.
                                super.onError(e);
                                iView.showErrorView();

                            }
                        }), unitCode
        );
    }
}
