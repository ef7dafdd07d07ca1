/*
 * Checks for and downloads app updates. getInstance returns one shared object and refreshes its
 * application context on each call, and init records the hosting screen and whether to report an
 * up-to-date check. UpdateTaskoperation asks HttpClient for the server version, converts the reply
 * into an UpdateModule, compares it with the installed versionName through isNewer, and shows the
 * update pop-up on an activity that is not finishing. downloadApk resolves the URL, streams the
 * file on the io scheduler through download, and on the main thread hands the absolute path to the
 * listener set with setOnUpdateInstall.
 */
package com.drarorel.eduteachsys.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.UpdateModule;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App updater: asks the server for the current app version (GetAppMessage), offers a newer one in
 * the update pop-up (PopUtils.showUpdatePop, whose confirm goes to the caller's OnUpdateEnsure),
 * and downloads an APK into FileUtils.getAppPath(), handing its path to OnUpdateInstall.
 */
public class UpdateManger {
    private static UpdateManger instance;
    private Context mAppContext;
    /**
     * Starts as an empty reference, so before init is called get() returns null and onNext falls
     * back to parentView's context.
     */
    private WeakReference<Context> mHostRef = new WeakReference<>(null);
    private boolean mShowLatestTip;
    private OnUpdateInstall mOnUpdateInstall;

    private UpdateManger() {
    }

    public static synchronized UpdateManger getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManger();
        }
        // Only the application context is kept, so the singleton does not hold an activity; toasts
        // use this context.
        instance.mAppContext = context.getApplicationContext();
        return instance;
    }

    /**
     * @param context       the screen that shows the pop-up (kept weakly)
     * @param showLatestTip whether a manual check that finds no newer version says so
     */
    public void init(Context context, boolean showLatestTip) {
        mHostRef = new WeakReference<>(context);
        mShowLatestTip = showLatestTip;
    }

    public String getVersionName() {
        try {
            String name = mAppContext.getPackageManager().getPackageInfo(mAppContext.getPackageName(), 0).versionName;
            // A missing name gives "", which isNewer splits into one part worth 0, so any remote
            // version with a nonzero part counts as newer.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void setOnUpdateInstall(OnUpdateInstall onUpdateInstall) {
        mOnUpdateInstall = onUpdateInstall;
    }

    /**
     * Checks the server version; a newer one opens the update pop-up anchored on parentView.
     */
    public void UpdateTaskoperation(final TextView parentView) {
        HttpClient.getInstance().getUpdateVersion(new Observer<JsonData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonData data) {
                // A non-200 code or missing data is reported as a failure, never as "already
                // latest".
                if (data == null || data.getCode() != 200 || data.getData() == null) {
                    toast("获取版本信息失败");
                    return;
                }
                Gson gson = new Gson();
                // The data is re-serialized to a JSON tree and parsed again, which turns it into
                // an UpdateModule whether it arrived as a map or as another object.
                UpdateModule module = gson.fromJson(gson.toJsonTree(data.getData()), UpdateModule.class);
                if (module != null && isNewer(module.getAppVersion(), getVersionName())) {
                    Context host = mHostRef.get();
                    if (!(host instanceof Activity)) host = parentView.getContext();
                    // With no live activity the pop-up is skipped silently.
                    if (host instanceof Activity && !((Activity) host).isFinishing()) {
                        PopUtils.getInstance().showUpdatePop(host, parentView, module.getAppVersion(),
                                module.getAppVersionMessage(), module.getAppUrl());
                    }
                } else if (mShowLatestTip) {
                    toast("当前已是最新版本");
                }
            }

            @Override
            public void onError(Throwable e) {
                toast("检查更新失败，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Downloads the APK of version from url (absolute, or relative to the server root) and passes
     * the saved file's path to OnUpdateInstall.
     */
    public void downloadApk(String version, String url) {
        if (url == null || url.trim().isEmpty()) {
            toast("下载地址无效");
            return;
        }
        // URLs starting with "http" (which includes "https") are used as given; otherwise slashes
        // are trimmed at the join, e.g. base "srv/" and "/apk/a.apk" give "srv/apk/a.apk".
        final String fullUrl = url.startsWith("http") ? url
                : AppConfigUtil.getHttpUrl().replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        // Characters other than letters, digits, '.', '_' and '-' become '_', so "2.1 beta" gives
        // "eduteachsys_2.1_beta.apk" and a null version gives "eduteachsys_new.apk".
        final File target = new File(FileUtils.getAppPath(), "eduteachsys_" + (version == null ? "new" : version.replaceAll("[^0-9A-Za-z._-]", "_")) + ".apk");
        toast("开始下载新版本");
        // The blocking download runs on an io thread; its result or error is delivered on the main
        // thread, where the toast and the listener run.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return download(fullUrl, target);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String path) {
                        // Without a listener the file stays on disk and nothing further happens.
                        if (mOnUpdateInstall != null) {
                            mOnUpdateInstall.OnUpdateInstallListener(path);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("新版本下载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static String download(String url, File target) throws IOException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            // Any non-2xx status or empty body becomes an IOException and reaches onError as a
            // download failure.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Bytes go to a ".part" file first, so an interrupted download never leaves a
            // truncated file under the final name.
            File part = new File(target.getPath() + ".part");
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The output is closed even when reading fails; the input stream belongs to the
                // response body closed at the end.
                out.close();
            }
            // Read as (exists and delete failed) or rename failed: an older file at the target is
            // removed first, and failing either step raises IOException.
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot save " + target);
            }
            return target.getAbsolutePath();
        } finally {
            response.close();
        }
    }

    /**
     * Compares dotted versions number by number ("1.10" is newer than "1.9"); missing parts count
     * as 0, non-numeric parts are ignored.
     */
    static boolean isNewer(String remote, String local) {
        // A blank remote version is never newer.
        if (remote == null || remote.trim().isEmpty()) return false;
        String[] r = remote.trim().split("\\.");
        String[] l = local == null ? new String[0] : local.trim().split("\\.");
        // Example: "1.10" against "1.9" compares 1 with 1, then 10 with 9, so it is newer; "2.0"
        // against "2" pads with 0 and is equal, so not newer.
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            long a = i < r.length ? number(r[i]) : 0;
            long b = i < l.length ? number(l[i]) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    private static long number(String part) {
        // "3-beta" keeps "3" and gives 3; "rc" has no digits and gives 0, as does a digit run too
        // long for a long.
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return 0;
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void toast(String text) {
        Toast.makeText(mAppContext, text, Toast.LENGTH_SHORT).show();
    }

    public interface OnUpdateInstall {
        void OnUpdateInstallListener(String apkPath);
    }
}
