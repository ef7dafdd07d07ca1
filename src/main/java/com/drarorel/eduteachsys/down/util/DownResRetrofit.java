/*
 * Downloads one resource file for a course and records the result. The constructor looks up the
 * owning course and derives the base URL, the relative path and the local file name from the
 * resource URL. startDown builds a Retrofit client with a download interceptor, checks that the
 * target stays inside the resource directory, and streams the response into the file on a worker
 * thread. On success the main thread updates the resource row and the course's HTML and then tells
 * the listener, while any failure reports THREAD_ERROR. The Disposable from the subscription is
 * shared by the writer, stopDown and the error paths.
 */
package com.drarorel.eduteachsys.down.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drarorel.eduteachsys.common.http.ApiRetrofit;
import com.drarorel.eduteachsys.common.model.eventbus.DownStateEv;
import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.db.entitys.ResourceEntity;
import com.drarorel.eduteachsys.utils.ChangeToPinYin;
import com.drarorel.eduteachsys.utils.FileUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 具体的下载过程，返回下载状态
 */
public class DownResRetrofit {

    /**
     * Course the resource belongs to, looked up once here and sent with every error callback; the
     * success callback uses a fresh lookup instead.
     */
    private final DownCourseEntity downCourseEntity;
    private DownItemListenner mDownItemListenner;
    private ResourceEntity mResourceEntity;
    private String baseUrl;
    private String fileUrl;
    private String fileName;

    public DownResRetrofit(ResourceEntity mEntity, DownItemListenner mDownItemListenner) {
        String url = mEntity.getResUrl();
        this.mDownItemListenner = mDownItemListenner;
        this.mResourceEntity = mEntity;
        downCourseEntity = DataBaseTool.queryCourseByResource(mResourceEntity);
        baseUrl = FileUtils.getBasUrl(url);
        fileUrl = FileUtils.getFileUrl(url);
        fileName = mEntity.getResName();

        // The file name from resName is replaced by one cut from the URL. With a "title" parameter
        // it is everything from "title" on, turned into pinyin. With any other "=" it is what
        // follows the last one, so ".../get?id=42" gives "42". Otherwise it is cut from the last
        // slash, slash included, so ".../a/b.mp4" gives "/b.mp4", which new File(dir, name) still
        // places at dir/b.mp4.
        if (url.contains("=")){
            if (url.contains("title")){
                fileName = url.substring(url.indexOf("title"));
                ChangeToPinYin mChangeToPinYin = new ChangeToPinYin();
                fileName = mChangeToPinYin.getStringPinYin(fileName);
            }else {
                fileName = url.substring(url.lastIndexOf("=")+1);
            }
        }else {
            fileName = url.substring(url.lastIndexOf("/"));
        }

    }

    /**
     * Status codes passed to startDownload; 2 and 3 match the listener's documented finished and
     * error values.
     */
    public static final int THREAD_BEGIN = 1;
    public static final int THREAD_FINISHED = 2;
    public static final int THREAD_ERROR = 3;

    public void startDown() {
        isStarted = true;
        if (baseUrl.endsWith("/")){
            baseUrl = baseUrl.substring(0,baseUrl.length()-1);
        }
        final DownloadInterceptor interceptor = new DownloadInterceptor(downCourseEntity, mDownItemListenner);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        // The builder gets 60 s connect and 30 s read/write timeouts. The result of this build()
        // is discarded, and Retrofit uses the client from the build() call below.
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        ApiRetrofit apiRetrofit = retrofit.create(ApiRetrofit.class);
        final File mFile = new File(mResourceEntity.getResPath(),fileName);
        String resPath = mResourceEntity.getResPath();
        // Canonical paths make ".." segments or links that leave the resource directory fail this
        // test, so such a name ends with THREAD_ERROR and no request is made. A null resPath is
        // checked against the empty path.
        if (!isInsideDir(new File(resPath == null ? "" : resPath), mFile)) {
            Log.e(TAG, "错误=================" + fileName);
            isStarted = false;
            mDownItemListenner.startDownload(THREAD_ERROR, downCourseEntity);
            return;
        }
        apiRetrofit.downLoadImg(fileUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // Reading the body pulls data from the network, so the copy runs on a new
                        // thread rather than on the main thread where onNext is delivered.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                writeFile2Disk(value, mFile, mDownItemListenner);
                            }
                        }.start();

                    }

                    // A request failure stops the subscription and reports THREAD_ERROR with the
                    // course looked up in the constructor.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "错误=================" + e.getMessage());
                        stopDown();
                        mDownItemListenner.startDownload(THREAD_ERROR, downCourseEntity);
                    }

                    @Override
                    public void onComplete() {
                        // The body is still being written here; the writer finishes the file.
                    }
                });
    }

    private static final String TAG = "downtag";

    /**
     * Appending the separator keeps a sibling with the same prefix from matching: base "/data/res"
     * becomes "/data/res/", so "/data/res2/x" fails while "/data/res/x" passes. An IOException
     * during canonicalisation counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载结束后的操作，更新Resource表中的这条数据状态,替换HTML标签中的地址
     */
    private void downloadFinish() {
        // Runs on the main thread after the file is fully written. The resource row is saved with
        // state 6 first. If no HTML row is linked the method stops there, without stopDown, the
        // listener callback or the bus event.
        mResourceEntity.setDownState(6);
        DataBaseTool.correctDownloadResource(mResourceEntity);
        //更新Html标签中的内容
        HtmlEntity mHtmlEntity = DataBaseTool.queryHtml(mResourceEntity);
        if (mHtmlEntity == null) {
            return;
        }
        String res_loclpath =mResourceEntity.getResPath()+File.separator+fileName;
        String content = mHtmlEntity.getContent().replace(mResourceEntity.getResUrl(), "file://" + res_loclpath);
        mHtmlEntity.setContent(content);
        DataBaseTool.correctHtmlEntity(mHtmlEntity);
        // The course is fetched again rather than reusing the field. The DownStateEv posted last
        // tells bus subscribers that a download state changed.
        DownCourseEntity mEntity = DataBaseTool.queryCourseByResource(mResourceEntity);
        stopDown();
        mDownItemListenner.startDownload(THREAD_FINISHED, mEntity);//下载成功
        DownStateEv ev = new DownStateEv();
        RxBus.getInstance().post(ev);
    }

    /**
     * Copies the body in 1024-byte chunks, and a null body reports an error. Both success and
     * failure are posted to the main looper, so the listener is called on the main thread.
     */
    private void writeFile2Disk(ResponseBody body, File file, DownItemListenner listener) {
        OutputStream os = null;
        if (body == null) {
            postError(listener);
            return;
        }
        InputStream is = null;
        byte[] buff = new byte[1024];
        int len = 0;
        try {
            is = body.byteStream();
            body.contentLength();

            os = new FileOutputStream(file);
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
            }
            // Finished only once the file is written, back on the main thread; the dispose below
            // would otherwise drop a completion still on its way there.
            new Handler(Looper.getMainLooper()).post(this::downloadFinish);
        } catch (FileNotFoundException e) {
            postError(listener);
            e.printStackTrace();
        } catch (IOException e) {
            postError(listener);
            e.printStackTrace();
        } finally {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Each stream is closed in its own try, so a failure closing the file still lets the
            // body's stream close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Moves error reporting to the main thread, where it stops the subscription and reports
     * THREAD_ERROR with the constructor's course entity.
     */
    private void postError(DownItemListenner listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            stopDown();
            listener.startDownload(THREAD_ERROR, downCourseEntity);
        });
    }

    private float percent = 0;

    /**
     * 停止下载
     */
    public void stopDown() {
        // Clears the running flag and disposes the subscription if it is still active. It needs
        // startDown to have subscribed first, since disposable is only set in onSubscribe.
        isStarted = false;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private long fileLength;
    /**
     * True from startDown until stopDown runs or the path check fails.
     */
    private boolean isStarted = false;

    public boolean isStarted() {
        return isStarted;
    }

    private Disposable disposable;
    Bitmap bitmap = null;

}
