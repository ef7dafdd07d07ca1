/*
 * Reads a course's management settings and changes its auto-publish setting. getManageInfo hands
 * the ManageInfoModel of a code-200 response to updateUI and otherwise leaves the view as it is,
 * including when the request fails. updateAutoPublish sends the flag as 1 or 0, posts the new
 * value on RxBus as a StuWorkAutoPublichEv, and shows a toast that depends on the response code.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkAutoPublichEv;
import com.drarorel.eduteachsys.ui.classmanage.contract.LessonManageContract;
import com.drarorel.eduteachsys.ui.classmanage.model.ManageInfoModel;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;

public class LessonManagePresenter extends BasePresenter<LessonManageContract.View> implements LessonManageContract.Presenter {

    public LessonManagePresenter(Context context, LessonManageContract.View view) {
        super(context, view);
    }

    @Override
    public void getManageInfo(String courseCode) {
        HttpClient.getInstance().getManageInfo(new NetProgressSubscriber<>(mNetBase,
                "",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500,
                new SimpleNetResponseListener<JsonData<ManageInfoModel>>() {
                    @Override
                    public void onSucceed(JsonData<ManageInfoModel> data, String message) {
                        if (data != null && data.getCode() == 200) {
                            // Only a code-200 response calls the view. A null response, another
                            // code or a request error produces no view call from this presenter.
                            iView.updateUI(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }), courseCode);
    }

    @Override
    public void updateAutoPublish(String courseCode, boolean isAutoPublish) {
        HttpClient.getInstance().updateAutoPublish(new NetProgressSubscriber<>(mNetBase,
                "",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String message) {
                        // isAutoPublish is captured by this anonymous listener, so it must stay
                        // effectively final. The event is built and posted whenever a response
                        // arrives, before the code is checked. Subscribers therefore receive 1 for
                        // true or 0 for false even when the code is not 200 and the failure toast
                        // shows. A request error posts nothing.
                        int i = (isAutoPublish==true)?1:0;
                        StuWorkAutoPublichEv ev = new StuWorkAutoPublichEv(i);
                        RxBus.getInstance().post(ev);
                        if (data != null && data.getCode() == 200) {
                            Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }), courseCode, (isAutoPublish==true)?1:0);
    }
}
