/*
 * Shows one block of HTML course content in a CustomActionWebView. newInstance stores the content
 * in the arguments and onCreate reads it back. initData then rewrites image and table styles with
 * Jsoup, embeds the result in an asset template loaded by the presenter, and loads it. Taps on
 * links never navigate inside the page: the presenter's isVideoUrl check sends each URL either to
 * WebCacheActivity or to the TBS video player. Fullscreen web video is shown in the fullVideo
 * container with a forced landscape orientation. Visibility changes pause and resume the web view
 * through the shared isOnPause flag.
 */
package com.drarorel.eduteachsys.down.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.down.ui.contract.DownBookContract;
import com.drarorel.eduteachsys.down.ui.presenter.DownBookPresenter;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.ActionSelectListener;
import com.drarorel.eduteachsys.widget.CustomActionWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fragment whose presenter loads the HTML template and classifies URLs; initPresenter must run
 * before initData or shouldOverrideUrlLoading, both of which dereference mPresenter.
 */
public class DownBookFragment extends BaseFragment<DownBookPresenter> implements DownBookContract.View {

    @BindView(R.id.full_video)
    FrameLayout fullVideo;
    @BindView(R.id.tx_webview)
    CustomActionWebView webView;
    @BindView(R.id.layout_web)
    RelativeLayout layoutWeb;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView after the web view has
     * been torn down, because unbind nulls the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Raw HTML taken from the "content" argument; it stays null when no arguments were set, and
     * initData then shows the placeholder text.
     */
    private String content;
    private String htmlId;
    private DownBookPresenter mPresenter;

    /**
     * The fullscreen video view last handed over by onShowCustomView; onHideCustomView does
     * nothing while it is null.
     */
    private View customView = null;

    /**
     * Set in onCreate; setUserVisibleHint only resumes the web view once this is true.
     */
    private boolean isCreate = false;//标识是否创建view的标志位
    /**
     * True after setUserVisibleHint has paused the web view, so that the next visible hint resumes
     * it exactly once.
     */
    private boolean isOnPause = false;//标识onPause情况

    /**
     * The content travels in the arguments Bundle, so onCreate can still read it after the system
     * recreates the fragment.
     */
    public static DownBookFragment newInstance(String content) {
        DownBookFragment recommendFragment = new DownBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DownBookPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
        isCreate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The soft keyboard starts hidden and resizes the window instead of covering the web view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //创建列表
        List<String> list = new ArrayList<>();
        // Three action labels are handed to setActionList; the listener below only echoes the
        // chosen title and selected text in a toast.
        list.add("Item1");
        list.add("Item2");
        list.add("APIWeb");

        //添加列表
        webView.setActionList(list);
        // Linked here for the first load and linked again by CustomWebViewClient.onPageFinished
        // after every page that finishes without an error.
        webView.linkJSInterface();

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setJavaScriptEnabled(true); //支持js
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        //设置点击监听
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selected) {
                Toast.makeText(getActivity(), "Click Item: " + title + "。\n\nValue: " + selected, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Does nothing when the TBS player cannot be used, so a video tap then yields only the toast.
     */
    private void startPlay(String url) {
        if (TbsVideo.canUseTbsPlayer(getActivity().getApplicationContext())) {
            TbsVideo.openVideo(getActivity().getApplicationContext(), url);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_book;
    }

    @Override
    public void initTitle() {

    }

    /**
     * Empty or null content loads a fixed "no data" paragraph instead of the template.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(content)) {
            // A style block is prepended that caps images at the screen width and wraps long
            // words; changeImage then strips inline image styles so that cap can take effect.
            String html=changeImage("<style>img{max-width: 100%;}p,h1,h2,h3,h4,h5,h6{word-wrap:break-word;}</style>"+ content);
            // The template must contain the literal "testword", which is replaced by the cleaned
            // HTML, and every "localhost" in it is replaced by the configured HTTP URL.
            String myHtml = mPresenter.loadAssets("classdetail.html").replace("testword", html)
                    .replace("localhost", AppConfigUtil.getHttpUrl());
            webView.loadDataWithBaseURL(null, myHtml.replace("\\u0026", "&").replace("amp;", ""), "text/html", "utf-8", null);
        } else {
            webView.loadDataWithBaseURL(null, "<p>暂无数据</p>", "text/html", "utf-8", null);

        }
        // Adds 15 dp of horizontal padding on each side after either branch has loaded.
        webView.setPadding(UiUtils.dp2px(getContext(), 15), 0, UiUtils.dp2px(getContext(), 15), 0);
    }

    /**
     * 修改img的属性让里面内容自适应屏幕
     *
     * @param context
     */
    private String changeImage(String context) {
        Document doc = null;
        doc = Jsoup.parse(context);
        Log.d("imgchange", "修改前" + doc.body().html());
        //获取所有的img 元素
        Elements elements = doc.select("img[src]");
        for (Element element : elements) {
            element.attr("style", "");
        }
        Elements elements1 = doc.select("table");
        for (Element element : elements1) {
            element.attr("style", "border-collapse: collapse; max-width: 100%;width:100%; ");
        }
        Log.d("imgchange", "修改后" + doc.body().html());
        //将最初传入的context  整体修改后返回，这就是我们想要的结果
        return doc.body().html();
    }

    @Override
    public void setListener() {


    }

    /**
     * Unsubscribes the presenter first, then tears down the web view while the bound fields are
     * still set, and only then unbinds.
     */
    @Override
    public void onDestroyView() {
        mPresenter.unSubscribe();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            // Detaches the web view from its parent layout before destroy so that nothing still
            // holds it when it is destroyed.
            layoutWeb.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Reset so that a later visible hint does not try to resume a destroyed view.
        isOnPause = false;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            try {
                if (isOnPause) {
                    if (webView != null) {
                        webView.onResume();
                    }
                    isOnPause = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (webView != null) {
                    webView.onPause();
                    isOnPause = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles fullscreen video requests from the page. Show and hide must pair up, because hide
     * undoes the container, orientation and window flag that show sets.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            if (customView == null)
                return;

            fullVideo.removeView(customView);
            fullVideo.setVisibility(View.GONE);

            // Orientation is forced to portrait rather than restored to a previous value.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //清除全屏
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Posts Boolean false on the RxBus; onShowCustomView posts true, so subscribers can
            // track whether fullscreen is on.
            RxBus.getInstance().post(false);
        }


        /**
         * 视频播放相关的方法
         **/


        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);
            fullVideo.addView(customView);
            // Raised above the web content so the video covers it.
            fullVideo.bringToFront();

            //设置横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //全屏设置，隐藏窗口所有装饰
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RxBus.getInstance().post(true);
        }
    }
    //--------------------------------- 处理web加载逻辑 ---------------------------------

    private class CustomWebViewClient extends WebViewClient {

        /**
         * Set when a resource error arrives and cleared when the next page starts. While it is
         * set, a finished page skips relinking the JS interface.
         */
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLastLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!mLastLoadFailed) {
                CustomActionWebView awv = (CustomActionWebView) view;
                awv.linkJSInterface();
            }
        }

        /**
         * Both overloads behave the same and return true, so the web view never navigates by
         * itself. Non-video URLs open in WebCacheActivity, and video URLs show a toast and go to
         * startPlay.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.i("CustomWebViewClient", url);
            if (!mPresenter.isVideoUrl(url)) {
                WebCacheActivity.actionStart(getActivity(), url);
            } else {
                Toast.makeText(getActivity(), "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);
            }
            return true;
        }

        /**
         * Older string-based callback; it is kept identical to the request-based overload above.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("CustomWebViewClient", url);

            if (!mPresenter.isVideoUrl(url)) {
                WebCacheActivity.actionStart(getActivity(), url);
            } else {
                Toast.makeText(getActivity(), "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLastLoadFailed = true;
        }
    }
}
