/*
 * Shows one attachment link in whichever viewer fits it: a TBS web view, a TbsReaderView for
 * office documents, a PhotoView for images, or the TBS video player. The link, an optional
 * resource type and an optional display name arrive as intent extras. initData classifies them
 * once, and links tapped later inside the page go through handleUrl with the same rules. A
 * document is first looked up by file name in the web cache directory, then either opened from
 * there with showFileView or handed to the presenter's downloadCache. The presenter created in
 * initPresenter supplies every type test, so it must exist before initData runs.
 */
package com.drarorel.eduteachsys.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.main.model.GlideApp;
import com.drarorel.eduteachsys.ui.web.contract.WebCacheContract;
import com.drarorel.eduteachsys.ui.web.presenter.WebCachePresenter;
import com.drarorel.eduteachsys.utils.FileUtils;
import com.drarorel.eduteachsys.utils.PrefUtils;
import com.drarorel.eduteachsys.widget.CustomActionWebView;
import com.drarorel.eduteachsys.widget.CustomProgress;
import com.github.chrisbanes.photoview.PhotoView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

public class WebCacheActivity extends BaseActivity<WebCachePresenter> implements WebCacheContract.View{
    @BindView(R.id.vw_cache)
    CustomActionWebView vwCache;
    /**
     * Progress shown while a plain page loads and dismissed by onPageFinished; image loading uses
     * the presenter's own progress instead.
     */
    private CustomProgress mCustomProgress;
    /**
     * Current link with one trailing semicolon removed; downloadFile, showImageView and the
     * right-button handler read it, and handleUrl overwrites it for each tapped link.
     */
    private String url;
    private TbsReaderView mTbsReaderView;
    private WebCachePresenter mPresenter;
    @BindView(R.id.iv_pic)
    PhotoView ivpic;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Starts the screen with only a link; resType and title are then absent, so the type-based
     * branches are skipped and the link alone picks the viewer.
     */
    public static void actionStart(Context context, String hrefUrl) {
        Intent intent = new Intent(context, WebCacheActivity.class);
        intent.putExtra("url", hrefUrl);
        context.startActivity(intent);
    }

    /**
     * type is stored as resType: an office extension routes to the document viewer and "online"
     * forces loading in the web view; name becomes the cached file name.
     */
    public static void actionStart(Context context, String hrefUrl, String type, String name) {
        Intent intent = new Intent(context, WebCacheActivity.class);
        intent.putExtra("url", hrefUrl);
        intent.putExtra("resType", type);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }

    protected void initPresenter() {
        // The presenter gets this activity as both context and view.
        mPresenter = new WebCachePresenter(this, this);
        mPresenter.init();
    }

    public void initTitle() {
        this.setActTitle("附件详情");
    }

    protected int getLayoutResId() {
        return R.layout.activity_web_cache;
    }

    public void initView() {
        vwCache.getSettings().setUseWideViewPort(true);
        vwCache.getSettings().setJavaScriptEnabled(true);
        vwCache.getSettings().setSupportZoom(true);
        vwCache.getSettings().setBuiltInZoomControls(true);
        vwCache.getSettings().setUseWideViewPort(true);
        vwCache.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        vwCache.setWebViewClient(new CustomWebViewClient());
        // The reader callback ignores every action.
        this.mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
            }
        });
        // -1 is MATCH_PARENT for both sizes, so the reader fills rlRoot and an opened document
        // covers the whole screen.
        this.rlRoot.addView(this.mTbsReaderView, new RelativeLayout.LayoutParams(-1, -1));
        this.mCustomProgress = new CustomProgress(this, true);
    }

    /**
     * This routes links tapped inside the page. It sets this.url to the tapped link, so
     * downloadFile and showImageView use that link.
     */
    private void handleUrl(String url) {
        String htmlType = getIntent().getStringExtra("resType");
        String fullname = getIntent().getStringExtra("title");
        if (url.substring(url.length() - 1).equals(";")) {
            url = url.substring(0, url.length() - 1);
        }
        this.url = url;

        // Uses the same branch order as initData; resType and title come from the launching
        // intent, not the tapped link, so a resType given at launch applies to every later link
        // too.
        if (!TextUtils.isEmpty(htmlType) && this.mPresenter.isOfficeFile(htmlType)) {
            // Appends the extension only when the name lacks it: title "report" with resType
            // "docx" gives "report.docx", while "report.docx" stays as is.
            if (!TextUtils.isEmpty(fullname) && !fullname.contains(htmlType))
                fullname = fullname + "." + htmlType;

            downloadFile(fullname);
        } else if (!TextUtils.isEmpty(htmlType) && "online".equals(htmlType)) {
            vwCache.loadUrl(url);
        } else if (this.mPresenter.isNeedDown(url)) {
            downloadFile(fullname);
        } else if (this.mPresenter.isVideoUrl(url)) {
            startPlay(url);
        } else if (this.mPresenter.isPic(url)) {
            showImageView();
        } else {
            vwCache.loadUrl(url);
        }
    }

    public void initData() {
        this.url = getIntent().getStringExtra("url");
        String htmlType = getIntent().getStringExtra("resType");
        String fullname = getIntent().getStringExtra("title");
        // Removes one trailing semicolon, for example "a.pdf;" becomes "a.pdf"; the link must hold
        // at least one character, since substring starts at length minus one.
        if (this.url.substring(this.url.length() - 1).equals(";")) {
            this.url = this.url.substring(0, this.url.length() - 1);
        }

        // Branch order sets precedence: an office resType wins, then "online", then the
        // presenter's link tests for download, video and image, and only otherwise the web view
        // loads the link.
        if (!TextUtils.isEmpty(htmlType) && this.mPresenter.isOfficeFile(htmlType)) {
            if (!TextUtils.isEmpty(fullname) && !fullname.contains(htmlType))
                fullname = fullname + "." + htmlType;

            downloadFile(fullname);
        } else if (!TextUtils.isEmpty(htmlType) && "online".equals(htmlType)) {
            vwCache.loadUrl(this.url);
        } else if (this.mPresenter.isNeedDown(this.url)) {
            // fullname may be null or lack an extension here; downloadFile then falls back to the
            // name stored for this link.
            downloadFile(fullname);
        } else if (this.mPresenter.isVideoUrl(this.url)) {
            startPlay(this.url);
        } else if (this.mPresenter.isPic(this.url)) {
            showImageView();
        } else {
            vwCache.loadUrl(this.url);
            // Only this branch shows the progress; onPageFinished dismisses it once the page
            // finishes without a main-frame error.
            this.mCustomProgress.show();
        }
    }

    private void showImageView() {
        // Uses the presenter's progress, not mCustomProgress, and both Glide callbacks dismiss it,
        // so it closes whether the image loads or fails.
        this.mPresenter.mCustomProgress.show();
        // The right action-bar image becomes the download button handled by
        // onActionbarRightImgClick.
        this.getActionbar().setRightImg(R.drawable.op_down);
        this.vwCache.setVisibility(View.GONE);
        this.ivpic.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(this.url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                WebCacheActivity.this.ivpic.setImageDrawable(resource);
                WebCacheActivity.this.mPresenter.mCustomProgress.dismiss();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                WebCacheActivity.this.mPresenter.mCustomProgress.dismiss();
            }
        });
    }

    public void setListener() {
    }

    private void downloadFile(String fullname) {
        // The cache file name defaults to the string stored in preferences under this link, or a
        // fixed default if none is stored; a non-empty fullname replaces it.
        String fileStr = (String) PrefUtils.get(this, this.url, "abc");
        if (!TextUtils.isEmpty(fullname)) {
            fileStr = fullname;
        }

        File f = new File(FileUtils.getWebCachePath(), fileStr);
        // A file already in the web cache directory opens at once; otherwise the presenter
        // downloads it and receives the caller's fullname unchanged, possibly null or empty.
        if (f.exists()) {
            this.showFileView(f.getPath(), fileStr);
        } else {
            this.mPresenter.downloadCache(this.url, fullname);
        }

    }

    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        // Acts only while the current link is an image, downloading it with an empty name.
        if (this.mPresenter.isPic(this.url)) {
            this.mPresenter.downloadCache(this.url, "");
        }

    }

    private void startPlay(String url) {
        // If the TBS player cannot be used, nothing happens and no message is shown.
        if (TbsVideo.canUseTbsPlayer(this.getApplicationContext())) {
            TbsVideo.openVideo(this.getApplicationContext(), url);
        }

    }

    public void showFileView(String filePath, String fileNAme) {
        // An image file is not displayed: it is decoded, saved to the gallery by the presenter,
        // and followed by a short toast.
        if (this.mPresenter.isPic(filePath)) {
            Bitmap mBitmap = BitmapFactory.decodeFile((new File(filePath)).toString());
            this.mPresenter.saveBmp2Gallery(this, mBitmap, fileNAme);
            Toast.makeText(this, "已将图片保存到相册", Toast.LENGTH_SHORT).show();
        } else {
            String tempPath = FileUtils.getTempPath();
            File f = new File(tempPath);
            // A failed mkdir is only logged; opening continues with the temp path anyway.
            if (!f.exists() && !f.mkdir()) {
                android.util.Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }

            Bundle bundle = new Bundle();
            android.util.Log.d("print", "filePath" + filePath);
            android.util.Log.d("print", "tempPath" + tempPath);
            bundle.putString("filePath", filePath);
            bundle.putString("tempPath", tempPath);
            // preOpen checks whether the reader supports the type the presenter derives from the
            // file name; on false the web view stays visible and nothing opens.
            boolean preOpen = this.mTbsReaderView.preOpen(this.mPresenter.getFileType(fileNAme), false);
            android.util.Log.d("print", "查看文档---" + preOpen);
            if (preOpen) {
                this.vwCache.setVisibility(View.GONE);
                this.mTbsReaderView.openFile(bundle);
            }
        }

    }

    protected void onDestroy() {
        // The reader is stopped before the superclass tears down the activity.
        this.mTbsReaderView.onStop();
        super.onDestroy();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields are assigned only after super.onCreate returns.
        ButterKnife.bind(this);
    }

    private class CustomWebViewClient extends WebViewClient {
        /**
         * A main-frame load error sets this flag and onPageStarted clears it. While it is set,
         * onPageFinished neither links the JS interface nor dismisses the progress.
         */
        private boolean mLastLoadFailed = false;

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.mLastLoadFailed = false;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!this.mLastLoadFailed) {
                // The cast relies on this client being set on a CustomActionWebView, as initView
                // does; the JS interface is linked again after each successful page finish.
                CustomActionWebView pwv = (CustomActionWebView)view;
                pwv.linkJSInterface();
                WebCacheActivity.this.mCustomProgress.dismiss();
            }

        }

        @SuppressLint("NewApi")
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads route the link to handleUrl and return true, so the web view never
            // navigates by itself; any loading happens through handleUrl's own loadUrl call.
            String mHrefUrl = request.getUrl().toString();
            WebCacheActivity.this.handleUrl(mHrefUrl);
            return true;
        }

        @SuppressLint("NewApi")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebCacheActivity.this.handleUrl(url);
            return true;
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for sub-resources leave the flag alone, so they do not block linking and
            // dismissal when the page finishes.
            if (request.isForMainFrame()) {
                this.mLastLoadFailed = true;
            }
        }
    }
}
