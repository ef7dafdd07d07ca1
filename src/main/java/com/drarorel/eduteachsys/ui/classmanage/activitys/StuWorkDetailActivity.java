/*
 * Shows one student work as a web page in an X5 WebView and turns the action bar into evaluate,
 * share or re-evaluate buttons depending on the edit code from the Intent. initView reads the work
 * code, edit code and list type and starts loading the page. initData reads editCode and workCode,
 * so it must run after initView; it sets the buttons and asks the presenter for the work details.
 * Those details come back through handleCoStuWork and are held for the share and evaluate actions.
 * Links tapped in the page go to the video player, to the presenter's office handling (which can
 * reload the view through loadNewUrl), or to a separate web activity.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.OnlyOfficeModel;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkDetailContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.StuWorkDetailPresenter;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.widget.CustomActionWebView;
import com.drarorel.eduteachsys.widget.CustomProgress;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

public class StuWorkDetailActivity extends BaseActivity<StuWorkDetailPresenter> implements StuWorkDetailContract.View {

    @BindView(R.id.wv_detail)
    CustomActionWebView wvDetail;
    @BindView(R.id.fullVideo)
    FrameLayout fullVideo;

    private StuWorkDetailPresenter mPresenter;
    private CustomProgress mCustomProgress;

    private String workCode;
    private int editCode;
    private CoStudentWork coStudentWork;
    private View customView = null;

    private int listType;

    /**
     * Leaves listType out, so initView reads its default of 0 and onResume logs the student-list
     * event.
     */
    public static void actionStart(Context context, String id, int editCode) {
        Intent intent = new Intent(context, StuWorkDetailActivity.class);
        intent.putExtra("workCode", id);
        intent.putExtra("editCode", editCode);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String id, int editCode, int listType) {
        Intent intent = new Intent(context, StuWorkDetailActivity.class);
        intent.putExtra("workCode", id);
        intent.putExtra("editCode", editCode);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new StuWorkDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected void onActionbarLeftClick() {
        if (wvDetail.canGoBack()) {
            wvDetail.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        // Runs handleRightClick in the passed state, or in the not-assessed state once the work
        // details have arrived; in any other case it goes to re-evaluation.
        if (editCode == DataCommon.TYPE_HAVE_PASS || (editCode == DataCommon.TYPE_NO_ASSESS && coStudentWork != null)) {
            handleRightClick();
        } else {
            //重评
            handleReAccess();
        }
    }

    /**
     * Only the passed state gives the second right button a label in initData, and there it reads
     * re-evaluate.
     */
    @Override
    protected void onActionbarRightText2Click() {
        super.onActionbarRightText2Click();
        handleReAccess();
    }

    /**
     * Passes coStudentWork as it stands, which is still null if handleCoStuWork has not been
     * called yet.
     */
    private void handleReAccess() {
        WorkEvaluateActivity.actionStart(StuWorkDetailActivity.this, coStudentWork, editCode);
        finish();
    }

    private void handleRightClick() {
        // Branches on the raw codes 0 and 1; for any other code the click does nothing.
        if (editCode == 0) {
            WorkEvaluateActivity.actionStart(StuWorkDetailActivity.this, coStudentWork, editCode);
            finish();
        } else if (editCode == 1 && coStudentWork != null) {
            CoStudentWork workDetailModel = coStudentWork;
            // The presenter's result becomes the middle part of the share title, joined by
            // underscores after the 《》-wrapped work name and before the org name. For example,
            // name A, result B and org C give 《A》_B_C followed by the fixed suffix.
            String treeId = mPresenter.handleStuOrTeac(workDetailModel.getStudentWorkMember(), true);
            PopUtils.getInstance().showShareDialog(StuWorkDetailActivity.this, wvDetail, "",
                    "《" + coStudentWork.getStudentWorkName() + "》_" + treeId + "_"
                            + workDetailModel.getOrgName() + "_CNKI知网学堂",
                    "" + stripHtml(coStudentWork.getContent()),
                    AppConfigUtil.getHttpUrl() +
                            "/coeduMobile/share/StudentWork/" +
                            coStudentWork.getStudentWorkCode());
        }
    }

    /**
     * Turns the work's HTML into plain text for the share description. A null content throws on
     * the first replaceAll. The first pattern needs a space after p, so a bare <p> gets no line
     * break and is simply dropped by the general tag removal. Example: <p class=a>Hi there</p>
     * becomes \r\nHi there after the first step, then \r\nHithere.
     */
    private String stripHtml(String content) {
        // <p>段落替换为换行
        content = content.replaceAll("<p .*?>", "\r\n");
        // <br><br/>替换为换行
        content = content.replaceAll("<br\\s*/?>", "\r\n");
        // 去掉其它的<>之间的东西
        content = content.replaceAll("\\<.*?>", "");
        // Runs last, so spaces inside the text are removed along with those left where tags were.
        content = content.replaceAll(" ", "");
        return content;
    }

    @Override
    public void initTitle() {
        setActTitle("作品详情");
    }

    @Override
    public void initView() {
        initWebView();
        mCustomProgress = new CustomProgress(this, true);
        workCode = getIntent().getStringExtra("workCode");
        // A missing editCode defaults to 2 and a missing listType to 0.
        editCode = getIntent().getIntExtra("editCode", 2);
        listType = getIntent().getIntExtra("listType", 0);
        // Same path that handleRightClick shares, so the shared link opens this page.
        String loadUrl = AppConfigUtil.getHttpUrl()
                + "/coeduMobile/share/StudentWork/" + workCode;
        wvDetail.loadUrl(loadUrl);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Registers this activity under the script name android in every page the view loads.
        wvDetail.addJavascriptInterface(this, "android");
        wvDetail.setWebViewClient(new CustomWebViewClient());
        WebSettings webSettings = wvDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE each load fetches the page again instead of using the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        wvDetail.setWebChromeClient(new MyWebChromeClient());
        // The X5 extension can be null, and the misc call is wrapped so that any failure is only
        // printed and setup goes on.
        try {
            // 腾讯全屏
            if (wvDetail.getX5WebViewExtension() != null) {
                Bundle data = new Bundle();

                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);

                wvDetail.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the X5 player cannot be used, the tapped link does nothing.
     */
    private void startPlay(String url) {
        // 播放的视频url
        // 如果当前环境支持视频播放,则调用腾讯播放器
        if (TbsVideo.canUseTbsPlayer(getApplicationContext())) {
            TbsVideo.openVideo(getApplicationContext(), url);
        }
    }

    @Override
    public void handleCoStuWork(CoStudentWork coStuWork) {
        // Until this arrives, coStudentWork stays null and the right-button actions pass or check
        // null.
        coStudentWork = coStuWork;
    }

    @Override
    public void loadNewUrl(OnlyOfficeModel model) {
        // A null model or an empty URI leaves the current page as it is.
        if (model != null) {
            if(!TextUtils.isEmpty(model.getUri())){
                wvDetail.loadUrl(model.getUri());
            }
        }
    }

    /**
     * Shows the progress dialog on each page start and hides it on finish, and remembers whether
     * that load reported an error.
     */
    private class CustomWebViewClient extends WebViewClient {

        /**
         * Reset in onPageStarted and set in onReceivedError, so linkJSInterface runs only for
         * loads that reported no error.
         */
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            mLastLoadFailed = false;
            mCustomProgress.show();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            webView.getSettings().setJavaScriptEnabled(true);
            mCustomProgress.dismiss();
            super.onPageFinished(webView, s);
            if (!mLastLoadFailed) {
                CustomActionWebView wv = (CustomActionWebView) webView;
                wv.linkJSInterface();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.i("CustomWebViewClient", url);
            if (mPresenter.isVideoUrl(url)) {
                startPlay(url);
            }else if (mPresenter.isOfficeUrl(url)) {
                mPresenter.handleAUrls(url);
            } else {
                WebCacheActivity.actionStart(StuWorkDetailActivity.this, url);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("CustomWebViewClient", url);
            if (mPresenter.isVideoUrl(url)) {
                startPlay(url);
            }else if (mPresenter.isOfficeUrl(url)) {
                mPresenter.handleAUrls(url);
            } else {
                WebCacheActivity.actionStart(StuWorkDetailActivity.this, url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLastLoadFailed = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the screen only when there is none, the
        // same as the action bar's left button.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (wvDetail.canGoBack()) {
                        wvDetail.goBack();//返回上个页面
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        // Not assessed gets one evaluate button. Passed gets share and re-evaluate. Not passed
        // gets re-evaluate. Any other code gets no right buttons.
        if (editCode == DataCommon.TYPE_NO_ASSESS) {
            TextView textView = getActionbar().getmRightText();
            getActionbar().setRightTitle("评价");
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
            Log.d("StuWorkDetailActivity", workCode);
        } else if (editCode == DataCommon.TYPE_HAVE_PASS) {
            TextView textView = getActionbar().getmRightText();
            getActionbar().setRightTitle(getString(R.string.share));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
            TextView textView2 = getActionbar().getmRightText2();
            getActionbar().setRight2Title("重评");
            textView2.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
        } else if (editCode == DataCommon.TYPE_NO_PASS) {
            TextView textView = getActionbar().getmRightText();
            getActionbar().setRightTitle("重评");
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
        }
        // The presenter's answer is expected through handleCoStuWork.
        mPresenter.getWorkDetail(workCode);
    }

    @Override
    public void setListener() {
        mCustomProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dismissProgressDialog();
            }
        });
    }

    private void dismissProgressDialog() {
        if (null != mCustomProgress && mCustomProgress.isShowing()) {
            // Clears the listener first because it calls back into this method.
            mCustomProgress.setOnCancelListener(null);
            mCustomProgress.dismiss();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            // Guards a hide that has no matching show; customView is not cleared afterwards.
            if (customView == null) {
                return;
            }

            fullVideo.removeView(customView);
            fullVideo.setVisibility(View.GONE);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置为竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Hosts the player's view in the overlay frame and switches to landscape full screen;
            // onHideCustomView undoes this and returns to portrait.
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);

            fullVideo.addView(customView);
            fullVideo.bringToFront();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stuwork_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        // Stops and destroys the WebView before super.onDestroy, then drops the progress dialog.
        wvDetail.stopLoading();
        wvDetail.destroy();
        super.onDestroy();
        mCustomProgress = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an analytics event on every resume: 0 means the student list, 1 the classify list,
        // and any other value the unappraised page.
        if(listType == 0){
            MobclickAgent.onEvent(this, "work_detail_by_stu_list");
        }else if(listType == 1){
            MobclickAgent.onEvent(this, "work_detail_by_classify_list");
        }else{
            MobclickAgent.onEvent(this, "unappraise_work_page");
        }
    }
}
