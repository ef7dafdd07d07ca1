/*
 * Drives a book screen by posting a chapter action, loading the page model while a progress dialog
 * is shown, and offering suffix tests and an asset reader. getPotDetailsData creates the dialog
 * before subscribing so that onSubscribe can show it, and onError or onComplete dismiss it. The
 * suffix checks and loadAssets share no state with the network calls.
 */
package com.drarorel.eduteachsys.ui.web.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.eduteachsys.ui.web.contract.BookContract;
import com.drarorel.eduteachsys.widget.CustomProgress;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;

public class BookPresenter extends BasePresenter<BookContract.View> implements BookContract.Presenter{
    /**
     * A new dialog is created on each getPotDetailsData call, and the show and dismiss helpers do
     * nothing while this is still null.
     */
    private CustomProgress mCustomProgress;
    private Disposable mDisposable;

    public BookPresenter(Context context, BookContract.View iView) {
        super(context, iView);
    }
    /**
     * The response body is not used on success, and errors go only to the base listener's
     * handling.
     */
    public void actByChaptor(String userName){
        HttpClient.getInstance().actByChaptor(new NetProgressSubscriber<JsonData>(mNetBase,
                "/CoEduMobile/ebook/action/actbychaptor"+userName, NetDialogConfig.UN_LOADING,NetBufferConfig.UN_BUFFER,250,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String baseUrl) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }),userName);
    }
    public void getPotDetailsData(String userName) {

        // This is built before subscribing because onSubscribe calls showProgressDialog, which
        // would do nothing while the field is null.
        mCustomProgress = new CustomProgress(context,false);
        HttpClient.getInstance().getPotDetailsData(new Observer<PotDetailsHtmlModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
                showProgressDialog();
            }

            @Override
            public void onNext(PotDetailsHtmlModel potDetailsHtmlModel) {
                // Each emitted model is passed to the view, and the dialog stays up until onError
                // or onComplete.
                iView.showHtmlStr(potDetailsHtmlModel);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }, userName);
    }

    private void showProgressDialog() {
        if (mCustomProgress != null) {
            mCustomProgress.show();
        }
    }

    private void dismissProgressDialog() {
        if (mCustomProgress != null && mCustomProgress.isShowing()) {
            mCustomProgress.setOnCancelListener(null);
            mCustomProgress.dismiss();
        }
    }
    /**
     * 判断需要下载的资源文件
     */
    public boolean isNeedDown(String url){
        // Matching is on the exact, case-sensitive suffix, so "a.pdf" returns true while "a.PDF"
        // or "a.pdf?x=1" return false; a null url throws.
        if(url.endsWith(".doc")){
            return true;
        }
        if(url.endsWith(".docx")){
            return true;
        }
        if(url.endsWith(".doc")){
            return true;
        }
        if(url.endsWith(".pdf")){
            return true;
        }
        if(url.endsWith(".pptx")){
            return true;
        }
        if(url.endsWith(".ppt")){
            return true;
        }
        if(url.endsWith(".xlsx")){
            return true;
        }
        if(url.endsWith(".xls")){
            return true;
        }
        return false;
    }

    public boolean isVideoUrl(String url){
        // This uses the same case-sensitive suffix rule as isNeedDown: "clip.mp4" counts as a
        // video and "clip.MP4" does not.
        if(url.endsWith(".mp4")){
            return true;
        }
        if(url.endsWith(".avi")){
            return true;
        }
        if(url.endsWith(".rmvb")){
            return true;
        }
        if(url.endsWith(".3gp")){
            return true;
        }
        if(url.endsWith(".flv")){
            return true;
        }
        if(url.endsWith(".3gpp")){
            return true;
        }
        if(url.endsWith(".ogv")){
            return true;
        }
        if(url.endsWith(".wmv")){
            return true;
        }
        return false;
    }

    /**
     *  读取assets文件下的资源文件
     * @param fileName  assets下的文件名
     */
    public String loadAssets(String fileName) {
        // The empty string is returned when the asset cannot be opened or read, so callers cannot
        // tell a failure from an empty file.
        String html = "";
        try (InputStream is = context.getAssets().open(fileName)) {
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8, and the stream closes through try-with-resources.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            html = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return html;
    }
}
