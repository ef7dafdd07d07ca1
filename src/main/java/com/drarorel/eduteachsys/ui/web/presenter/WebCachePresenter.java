/*
 * Classifies web links by file extension, downloads documents into a local web-cache folder and
 * hands the saved file back to the view, and saves bitmaps into the device camera folder.
 * downloadCache builds a one-off Retrofit client for the link's base address and checks that the
 * target file stays inside the cache folder. It then records the link-to-file-name pair in
 * preferences and starts the request on an IO scheduler. Each emitted body is written on a new
 * thread by writeFile2Disk, which closes both streams, removes a partial file, then dismisses the
 * progress dialog and shows the file on the UI thread.
 */
package com.drarorel.eduteachsys.ui.web.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.ApiRetrofit;
import com.drarorel.eduteachsys.ui.web.contract.WebCacheContract;
import com.drarorel.eduteachsys.utils.FileUtils;
import com.drarorel.eduteachsys.utils.PrefUtils;
import com.drarorel.eduteachsys.widget.CustomProgress;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebCachePresenter extends BasePresenter<WebCacheContract.View> implements WebCacheContract.Presenter {
    /**
     * Progress dialog shared by the download path: shown when downloadCache starts, and dismissed
     * on a rejected file name, on a request error, or after the write ends.
     */
    public final CustomProgress mCustomProgress;
    public WebCachePresenter(Context mContext, WebCacheContract.View mView) {
        super(mContext, mView);
        mCustomProgress = new CustomProgress(mContext, true);
    }
    /**
     * 文件是否为图片类型
     */
    public boolean isPic(String originUrl) {
        // Matches only the exact lower-case suffix, so "a.PNG" or "a.png?x=1" returns false; a
        // null argument throws NullPointerException.
        if (originUrl.endsWith(".png"))
            return true;
        else if (originUrl.endsWith(".jpg"))
            return true;
        else if (originUrl.endsWith(".gif"))
            return true;
        else if (originUrl.endsWith(".jpeg"))
            return true;
        else
            return false;
    }
    /**
     * 是否需要下载
     */
    public boolean isNeedDown(String originUrl) {
        // Same suffix rule as isPic, covering doc, docx, pdf, pptx, ppt, xlsx and xls; a link such
        // as "x.pdf?id=1" returns false.
        if (originUrl.endsWith(".doc"))
            return true;
        else if (originUrl.endsWith(".docx"))
            return true;
        else if (originUrl.endsWith(".doc"))
            return true;
        else if (originUrl.endsWith(".pdf"))
            return true;
        else if (originUrl.endsWith(".pptx"))
            return true;
        else if (originUrl.endsWith(".ppt"))
            return true;
        else if (originUrl.endsWith(".xlsx"))
            return true;
        else if (originUrl.endsWith(".xls"))
            return true;
        return false;
    }

    /**
     * 把下载的内容写入本地文件，完成后显示文件
     *
     * @param body 下载的响应体
     */
    private void writeFile2Disk(final ResponseBody body, final File mFile) {
        // With a null body nothing is written and the file is never shown.
        if (body == null)
            return;
        InputStream is = body.byteStream();
        FileOutputStream fos = null;
        boolean ok = false;
        try {
            //这里就是把流转化为文件，写入sdcard中了
            try {
                fos = new FileOutputStream(mFile);
                // Copies in 1 KB chunks; ch is the count actually read, so a last chunk of 300
                // bytes writes only those 300, and -1 marks the end of the stream.
                byte[] buf = new byte[1024];
                int ch;
                while ((ch = is.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                }
                // Set only after the whole stream was copied; any exception above leaves it false.
                ok = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
                if (fos != null)
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                // A failed copy deletes the partial file so a truncated document is not left in
                // the cache under the recorded name.
                if (!ok)
                    mFile.delete();
                // Copied into a final local so the anonymous Runnable can capture it.
                final boolean done = ok;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomProgress.dismiss();
                        if (done)
                            iView.showFileView(mFile.getPath(),mFile.getName());
                    }
                });
            }
    }

    /**
     * 下载文件并缓存到本地
     */
    @Override
    public void downloadCache(String url,String title){
        mCustomProgress.show();
        String basUrl = FileUtils.getBasUrl(url);
        // Without a title the name is the current time in milliseconds plus everything from the
        // link's last dot, e.g. ".../report.pdf" at 12345 ms gives "12345.pdf"; a link with no dot
        // makes substring(-1) throw.
        if(TextUtils.isEmpty(title)){
            title=System.currentTimeMillis()+url.substring(url.lastIndexOf("."));
        }
        if(basUrl.endsWith("/"))
            basUrl=basUrl.substring(0,basUrl.length()-1);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect timeout is 60 seconds, read and write 30; these settings on the builder are what
        // httpClient.build() below uses.
        httpClient.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // A new Retrofit instance per download, rooted at this link's base, lets files from any
        // host go through the same ApiRetrofit interface.
        ApiRetrofit apiService = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(basUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiRetrofit.class);
        final String finalTitle = title;
        final File mFile = new File(FileUtils.getWebCachePath(), finalTitle);
        // Rejects titles whose canonical path leaves the cache folder, e.g. "../x.pdf"; the "."
        // child canonicalises to the folder itself.
        if (!isInsideDir(new File(FileUtils.getWebCachePath(), "."), mFile)) {
            mCustomProgress.dismiss();
            Log.e("downtag", "invalid file name: " + finalTitle);
            return;
        }
        // The link-to-name pair is stored before the request starts.
        PrefUtils.put(context,url, finalTitle);
        // The request runs on the IO scheduler and results arrive on the main thread, which is why
        // onNext moves the disk write to its own thread.
        apiService.downLoadImg(FileUtils.getFileUrl(url))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        register(d);
                    }
                    @Override
                    public void onNext(final ResponseBody value) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                writeFile2Disk(value, mFile);
                            }
                        }.start();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request only logs and closes the dialog; the view is not told.
                        Log.e("downtag","错误================="+e.getMessage());
                        mCustomProgress.dismiss();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 文件是否位于指定目录之内
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            // The trailing separator stops a sibling such as "/cache2/x" from matching the prefix
            // "/cache".
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            // If a path cannot be resolved, the file counts as outside the folder.
            return false;
        }
    }

    /**
     * 取得文件类型
     */
    public String getFileType(String paramString) {
        // Returns the text after the last dot, e.g. "a/b.docx" gives "docx"; null, empty or
        // dot-less input gives "", and "file." also gives "".
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    /**
     * 是否为视屏类型文件
     */
    public boolean isVideoUrl(String originUrl) {
        // Same exact, case-sensitive suffix rule as isPic.
        if (originUrl.endsWith(".mp4"))
            return true;
        else if (originUrl.endsWith(".avi"))
            return true;
        else if (originUrl.endsWith(".rmvb"))
            return true;
        else if (originUrl.endsWith(".3gp"))
            return true;
        else if (originUrl.endsWith(".flv"))
            return true;
        else if (originUrl.endsWith(".3gpp"))
            return true;
        else if (originUrl.endsWith(".ogv"))
            return true;
        else if (originUrl.endsWith(".wmv"))
            return true;
        return false;
    }
    /**
     * 将bitmap 保存到相簿
     */
    public void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        String fileName = null;
        FileOutputStream fileOutputStream = null;
        File localUri = null;
        //系统相册目录
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        // The image goes to DCIM/Camera/<picName>.jpg on external storage at JPEG quality 100.
        localUri = new File(galleryPath, picName);
        // The check uses the name with ".jpg" appended, the exact path written below; a rejected
        // name returns before anything is written.
        if (!isInsideDir(new File(galleryPath, "."), new File(localUri.toString() + ".jpg"))) {
            Log.e("downtag", "invalid file name: " + picName);
            return;
        }
        try {
            // 文件
            fileName = localUri.toString();
            fileOutputStream = new FileOutputStream(fileName + ".jpg");
            if (fileOutputStream != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }
        } catch (Exception e) {
            // Write errors are only printed; the gallery insert and scan below still run.
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 其次把文件插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bmp, fileName, null);
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast points at the .jpg written above so the gallery indexes it; the
        // insertImage call above separately adds the bitmap through the content resolver, titled
        // with the path without ".jpg".
        intent.setData(Uri.fromFile(new File(fileName + ".jpg")));
        context.sendBroadcast(intent);
    }

    /**
     * 是否为办公文档类型
     */
    public boolean isOfficeFile(String type) {
        // Expects a bare extension such as getFileType returns; equals is case-sensitive, so "PDF"
        // gives false, and a null argument throws NullPointerException.
        if (type.equals("doc")) return true;
        else if (type.equals("docx")) return true;
        else if (type.equals("doc")) return true;
        else if (type.equals("pdf")) return true;
        else if (type.equals("pptx")) return true;
        else if (type.equals("ppt")) return true;
        else if (type.equals("xlsx")) return true;
        else if (type.equals("xls")) return true;
        return false;
    }
}
