/*
 * Shows a course catalogue page in an X5 WebView, built from the intent extras, and connects the
 * page to native screens. actionStart packs the extras, onCreate reads them, then configures the
 * WebView with a page client, a chrome client, a download listener and a JavaScript bridge named
 * "jsContralAndr" before loading the share URL. Clicked links and bridge calls are routed through
 * isVideoUrl: video suffixes go to the TBS player, and other links without ".mp3" open
 * WebCacheActivity. For fullscreen video the chrome client moves the WebView out of its parent
 * into flVideoView and back again. The WebView is paused, resumed and destroyed along with the
 * activity.
 */
package com.drarorel.eduteachsys.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.audioplay.AudioPlayService;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.widget.CustomActionWebView;
import com.drarorel.eduteachsys.widget.CustomProgress;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CourseDetailActivity extends AppCompatActivity {

    /**
     * These three views are filled by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.tx_webview)
    CustomActionWebView webView;
    //全屏时视频加载view
    @BindView(R.id.fl_video_view)
    FrameLayout flVideoView;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;

    /**
     * Read from the "type" extra, defaulting to 1, and sent as the page's type query parameter.
     */
    private int type;
    /**
     * Sent in the page URL and also forwarded unchanged to the student-work screens opened by
     * openStuWork.
     */
    private String courseCode;
    /**
     * Becomes the page URL's code query parameter; openStuWork uses the page's own work code, not
     * this one.
     */
    private String workCode;
    private String schoolName;
    /**
     * Image path handed to the share dialog in shareCatalog.
     */
    private String imgPath;


    //加载进度框
    private CustomProgress mCustomProgress;


    /**
     * 打开目录页
     *
     * @param context
     * @param type
     * @param courseCode 课件code
     * @param workCode   课件资源code
     * @param imgPath    学堂图标地址
     */
    public static void actionStart(Context context, int type, String courseCode, String workCode, String schoolName,
                                   String imgPath) {
        // These extra keys must match the ones read in receiveData; a missing string extra reads
        // back as null and is concatenated into the page URL as the text "null".
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("workCode", workCode);
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("imgPath", imgPath);
        context.startActivity(intent);
    }


    @SuppressLint({"JavascriptInterface", "NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Binding must come after setContentView and before initView, which uses webView straight
        // away.
        ButterKnife.bind(this);

        // Order matters: the fields must be filled before initData builds the URL, and initView
        // must register the clients and the bridge before the first load.
        receiveData();//接收传递值
        initView();//初始化view
        initData();//加载数据


    }

    private void receiveData() {
        type = getIntent().getIntExtra("type", 1);
        courseCode = getIntent().getStringExtra("courseCode");
        workCode = getIntent().getStringExtra("workCode");
        schoolName = getIntent().getStringExtra("schoolName");
        imgPath = getIntent().getStringExtra("imgPath");

    }

    private void initView() {
        // The dialog stays up until the page calls hideLoading through the bridge; nothing else in
        // this class hides it.
        mCustomProgress = new CustomProgress(this, true);
        mCustomProgress.show();


        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Adjust-resize shrinks the layout when the keyboard opens instead of covering page
        // inputs, and state-hidden keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //webView设置
        //显示缩放控件
        webView.getSettings().setDisplayZoomControls(true);
        //使用宽视口
        webView.getSettings().setUseWideViewPort(true);
        //打开js
        webView.getSettings().setJavaScriptEnabled(true);
        //开启Dom存储API
        webView.getSettings().setDomStorageEnabled(true);

        String userAgentStr = webView.getSettings().getUserAgentString();
        Log.d("userAgentStr", userAgentStr);
        // The marker is appended to the engine's default agent, not put in its place, so the
        // default identifiers stay in the string.
        userAgentStr = userAgentStr + "#educnki/Android#";
        webView.getSettings().setUserAgentString(userAgentStr);
        Log.d("userAgentStr", webView.getSettings().getUserAgentString());
        webView.setWebChromeClient(new MyWebChromeClient());

        webView.setWebViewClient(new CustomWebViewClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // Page scripts reach JavaScriptInterface as window.jsContralAndr; renaming this string
        // breaks every call the page makes.
        webView.addJavascriptInterface(new JavaScriptInterface(), "jsContralAndr");


    }

    private void initData() {
        // Example: with type 1, courseCode "A" and workCode "B" the URL ends in
        // "/CoEduMobile/share/ShareContent?courseCode=A&type=1&code=B&isShareWork=0"; the values
        // are concatenated as they are, without encoding.
        String url = AppConfigUtil.getHttpUrl() + "/CoEduMobile/share/ShareContent?" + "courseCode=" + courseCode + "&" +
                "type=" + type + "&" + "code=" + workCode + "&" + "isShareWork=" + 0;

        webView.loadUrl(url);

    }


    /**
     * Handles the engine's fullscreen video requests by swapping the WebView for the player view.
     */
    class MyWebChromeClient extends WebChromeClient {

        /**
         * Holds the fullscreen view while it is shown; null means not fullscreen, which makes a
         * repeated onHideCustomView do nothing.
         */
        private View myView = null;


        // 当加载视频相关的html页面的时候需要显示的view
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            ((ViewGroup) webView.getParent()).removeView(webView);

            // The WebView has just been detached so the player view can fill the screen;
            // onHideCustomView adds it back to rlParent.
            flVideoView.addView(view);
            flVideoView.setVisibility(View.VISIBLE);
            myView = view;
            setFullScreen();
        }

        //退出全屏时候标题和状态栏
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (myView != null) {
                flVideoView.removeAllViews();
                // addView puts the WebView back at the end of rlParent's children, using its own
                // layout params.
                rlParent.addView(webView);
                flVideoView.setVisibility(View.GONE);
                myView = null;
                quitFullScreen();
            }
        }

    }

    //全屏
    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
    }

    //退出全屏
    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clearing the fullscreen bit in the attributes and applying them undoes setFullScreen;
        // FLAG_LAYOUT_NO_LIMITS is also cleared so the layout returns inside the system bars.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 使用X5内核播放视频
     *
     * @param source
     */
    private void startPlay(String source) {
        // When the TBS player cannot be used the call does nothing: there is no fallback and no
        // message.
        if (TbsVideo.canUseTbsPlayer(getApplicationContext())) {
            TbsVideo.openVideo(getApplicationContext(), source);
        }
    }


    private class CustomWebViewClient extends WebViewClient {
        /**
         * Reset when each page starts and set on error, so onPageFinished links the WebView's JS
         * interface only for a page that loaded without error.
         */
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap favicon) {
            super.onPageStarted(webView, s, favicon);
            mLastLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (!mLastLoadFailed) {
                ((CustomActionWebView) webView).linkJSInterface();
            }
        }



        /**
         * Returning true means the WebView never navigates itself, so the catalogue page stays
         * loaded and every link is handled here or dropped.
         */
        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.i("CustomWebViewClient", url);

            if (isVideoUrl(url)) {
                Toast.makeText(CourseDetailActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);


            } else {
                // ".mp3" is matched anywhere in the URL, so "a.mp3?t=1" is dropped, while
                // "a.mp4?t=1" fails isVideoUrl and opens in WebCacheActivity.
                if (url.contains(".mp3")) {

                } else {
                    WebCacheActivity.actionStart(CourseDetailActivity.this, url);
                }


            }

            return true;
        }

        /**
         * Older string overload, which some engines call instead of the request one; it routes
         * URLs the same way.
         */
        @SuppressLint("NewApi")
        @SuppressWarnings("all")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.i("CustomWebViewClient", url);

            if (isVideoUrl(url)) {
                Toast.makeText(CourseDetailActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);

            } else {
                if (url.contains(".mp3")) {

                } else {
                    WebCacheActivity.actionStart(CourseDetailActivity.this, url);
                }

            }

            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Marks the load as failed so onPageFinished skips linking the JS interface.
            mLastLoadFailed = true;
        }


    }


    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            // Every download the page starts is handed to the system as a view intent on its URL;
            // the MIME type, length and headers are ignored, and if no app handles it
            // startActivity throws.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Only hideLoading switches to the UI thread; the other methods start activities or services
     * directly from the bridge thread.
     */
    public class JavaScriptInterface {


        @JavascriptInterface
        public void hideLoading() {
            // The page calls this on the bridge's thread; the dialog belongs to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCustomProgress.hide();
                }
            });
        }

        @JavascriptInterface
        public void showImage(String url) {
            // showImage, both short showFile forms, showCNKIRes and the one-argument showLink all
            // open WebCacheActivity with the URL alone; the mode argument is ignored.
            WebCacheActivity.actionStart(CourseDetailActivity.this, url);
        }

        @JavascriptInterface
        public void showVideo(String url) {
            // A URL without a known video suffix is ignored.
            if (isVideoUrl(url)) {
                startPlay(url);
            }
        }

        @JavascriptInterface
        public void showFile(String url) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, url);
        }

        @JavascriptInterface
        public void showFile(String mode, String url) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, url);
        }

        @JavascriptInterface
        public void showCNKIRes(String url) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, url);
        }

        @JavascriptInterface
        public void showLink(String url) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, url);
        }

        @JavascriptInterface
        public void showLink(String title, String url) {
            // Uses the four-argument WebCacheActivity form with the fixed "online" value and the
            // title.
            WebCacheActivity.actionStart(CourseDetailActivity.this, url, "online", title);
        }

        @JavascriptInterface
        public void openStuWork(int type, String workCode) {
            // Work type 2 opens the office screen and 1 the image/doc screen; any other value
            // opens LocalWebActivity. The constants 1 and 122 are passed unchanged.
            if (type == 2) {
                OfficeStuWorkActivity.actionStart(CourseDetailActivity.this, workCode, 1, courseCode, 122);
            } else if (type == 1) {
                //docwork/imgwork
                ImgStuWorkActivity.actionStart(CourseDetailActivity.this, workCode, 1,
                        courseCode, 122);
            } else {
                //其他作业类型
                LocalWebActivity.actionStart(CourseDetailActivity.this, workCode, 1, 122);
            }
        }

        @JavascriptInterface
        public void showFile(String mode, String url, String title) {
            // Forwards url, title and mode to WebCacheActivity's four-argument form.
            WebCacheActivity.actionStart(CourseDetailActivity.this, url, title, mode);
        }


        @JavascriptInterface
        public void shareCatalog(String coverPath, String title, String shareUrl, String introduction) {

            // The share title joins the page title, the organization's full name and a fixed
            // suffix with underscores; the image comes from the intent's imgPath, and coverPath is
            // not used.
            String orgName = SpUtil.getUserInfo().getOrganization().getFullName();
            PopUtils.getInstance().showShareDialog(CourseDetailActivity.this, rlParent, imgPath, title + "_" +
                    orgName + "_CNKI知网学堂", introduction, shareUrl);

        }

        @JavascriptInterface
        public void goBack(String operations, int coursecode) {
            // finish runs only when ButtonUtils.isFastClick returns true; both arguments are
            // ignored.
            if (ButtonUtils.isFastClick()) {
                finish();
            }
        }

        @JavascriptInterface
        public void getAudioInfo(String title, String herf) {
            Log.i("audioinfo", title + "===========herf:" + herf);
            if (ButtonUtils.isFastClick()) {
                Intent intent = new Intent(CourseDetailActivity.this, AudioPlayService.class);
                intent.putExtra("title", title);
                intent.putExtra("audiourl", herf);

                // Below Android 6 the overlay permission is granted at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !Settings.canDrawOverlays(CourseDetailActivity.this)) {
                    // Without overlay permission the user is sent to this package's overlay
                    // settings and the service is not started, so the page must call again once
                    // permission is granted.
                    Toast.makeText(CourseDetailActivity.this,
                            "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent1, 0);
                } else {
                    // When AudioPlayService.isStarted is set, the service is stopped and started
                    // again so it picks up the new title and URL.
                    if (!AudioPlayService.isStarted) {
                        startService(intent);
                    } else {
                        stopService(intent);
                        startService(intent);
                    }
                }
            }
        }

        @JavascriptInterface
        public void handleAUrlData(String title, String href) {
            Log.i("audioinfo", title + "===========herf:" + href);

            Log.i("CustomWebViewClient", href);
            if (isVideoUrl(href)) {


                Toast.makeText(CourseDetailActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                //客户端使用腾讯X5提供提供的播放器来进行播放
                startPlay(href);
            } else {
                if (href.contains(".mp3")) {

                } else {
                    WebCacheActivity.actionStart(CourseDetailActivity.this, href);
                }

            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView pauses and resumes with the activity, so page media and timers stop while it
        // is hidden.
        webView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here and must not be used afterwards.
        webView.destroy();

    }

    /**
     * Suffix matching is case-sensitive and counts the query string, so "a.MP4" and "a.mp4?x=1"
     * both return false; ".3gp" does not match "a.3gpp", which has its own check. A null url
     * throws NullPointerException.
     */
    public boolean isVideoUrl(String url) {
        //根据后缀名判断是否为视频链接
        if (url.endsWith(".mp4")) {
            return true;
        } else if (url.endsWith(".avi")) {
            return true;
        } else if (url.endsWith(".rmvb")) {
            return true;
        } else if (url.endsWith(".3gp")) {
            return true;
        } else if (url.endsWith(".flv")) {
            return true;
        } else if (url.endsWith(".3gpp")) {
            return true;
        } else if (url.endsWith(".ogv")) {
            return true;
        } else if (url.endsWith(".wmv")) {
            return true;
        }

        return false;
    }
}
