/*
 * Sends or updates an evaluation of a student work, fetches an existing evaluation, and uploads a
 * file, each through an HttpClient call whose listener reports to the view. Submit and update
 * share one rule: success needs a non-null response, code 200 and the message SUCCESS. On success
 * a toast is shown before submitDataSuccess; anything else shows a failure toast only. Uploads end
 * in uploadSuccess or uploadFail, and a fetched evaluation goes to updateUiData.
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
import com.drarorel.eduteachsys.ui.classmanage.contract.StuEvaluateContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.classmanage.model.UploadModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkEvaluationModel;

import java.io.File;

public class StuEvaluatePresenter extends BasePresenter<StuEvaluateContract.View> implements StuEvaluateContract.Presenter {


    public StuEvaluatePresenter(Context context, StuEvaluateContract.View iView) {
        super(context, iView);
    }

    /**
     * The subscriber's path string ends with the work's getStudentWorkCode, and the whole
     * CoStudentWork is the request argument. On failure the view gets no callback, only the
     * failure toast.
     */
    @Override
    public void evaluateStudentWork(CoStudentWork coStudentWork) {
        HttpClient.getInstance().evaluateStudentWork(
                new NetProgressSubscriber<>(mNetBase, "/coeduMobile/StudentWork/EvaluateStudentWork" + coStudentWork.getStudentWorkCode(), NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData jsonBy, String cookies) {
                        if (jsonBy != null && jsonBy.getCode() == 200 && jsonBy.getMessage().equals("SUCCESS")) {
                            Toast.makeText(context, "提交评价成功", Toast.LENGTH_SHORT).show();
                            iView.submitDataSuccess();
                        } else {
                            Toast.makeText(context, "提交评价失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(context, "提交评价失败", Toast.LENGTH_SHORT).show();
                    }

                }), coStudentWork);

    }

    /**
     * Uses the same EvaluateStudentWork path string and the same success and failure handling as
     * evaluateStudentWork, but sends through HttpClient.updateWorkEvaluation.
     */
    @Override
    public void updateWorkEvaluation(CoStudentWork coStudentWork) {
        HttpClient.getInstance().updateWorkEvaluation(
                new NetProgressSubscriber<>(mNetBase, "/coeduMobile/StudentWork/EvaluateStudentWork" + coStudentWork.getStudentWorkCode(), NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData jsonBy, String cookies) {
                        if (jsonBy != null && jsonBy.getCode() == 200 && jsonBy.getMessage().equals("SUCCESS")) {
                            Toast.makeText(context, "提交评价成功", Toast.LENGTH_SHORT).show();
                            iView.submitDataSuccess();
                        } else {
                            Toast.makeText(context, "提交评价失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(context, "提交评价失败", Toast.LENGTH_SHORT).show();
                    }

                }), coStudentWork);
    }

    /**
     * Unlike the other requests here, it passes 0 instead of 500 to the subscriber. A code other
     * than 200 or a null payload calls uploadFail, as does a request error, so uploadSuccess only
     * receives a non-null UploadModel.
     */
    @Override
    public void uploadFile(File file) {
        HttpClient.getInstance().uploadFile(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/file/upload", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 0, new SimpleNetResponseListener<JsonData<UploadModel>>() {
                    @Override
                    public void onSucceed(JsonData<UploadModel> jsonBy, String cookies) {
                        if (jsonBy.getCode() != 200 || jsonBy.getData() == null) {
                            iView.uploadFail();
                            return;
                        }
                        UploadModel mUploadModel = jsonBy.getData();
                        iView.uploadSuccess(mUploadModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iView.uploadFail();
                    }
                }), file);
    }

    /**
     * This is the only request in these presenters that passes NORMAL_LOADING instead of
     * FORBID_LOADING. updateUiData runs only for code 200 with the message SUCCESS; other
     * responses and request errors give the view no callback.
     */
    @Override
    public void getWorkEvaluation(String postStr) {
        HttpClient.getInstance().getWorkEvaluation(
                new NetProgressSubscriber<>(mNetBase, "/coeduMobile/StudentWork/GetWorkEvaluation" + postStr, NetDialogConfig.NORMAL_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData<WorkEvaluationModel>>() {
                    @Override
                    public void onSucceed(JsonData<WorkEvaluationModel> jsonBy, String cookies) {
                        if (jsonBy != null && jsonBy.getCode() == 200 && jsonBy.getMessage().equals("SUCCESS")) {
                            WorkEvaluationModel models = jsonBy.getData();
                            iView.updateUiData(models);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                }), postStr);
    }
}
