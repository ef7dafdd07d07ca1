/*
 * Picks the content of one reader page from its arguments, turns it into a full HTML page and
 * loads it into the web view, whose pause, resume and teardown follow the fragment's visibility
 * and view lifecycle. onCreate reads the arguments, and initData takes one of four paths: preface,
 * student work, chapter or placeholder. Every path ends in showContent, called at once, from the
 * student-work request, or through showHtmlStr for chapter HTML. The read record is sent at most
 * once per instance, from whichever of initData or setUserVisibleHint first sees the page visible.
 * The inner clients send link clicks to openUrl and put full-screen video into fullVideo.
 */
package com.drarorel.eduteachsys.ui.web;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.web.contract.BookContract;
import com.drarorel.eduteachsys.ui.web.presenter.BookPresenter;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.ClipboardUtil;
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

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * One page of the online book reader (HtmlActivity) or of the group-works pager
 * (WorkDetailActivity): a chapter loaded by id, the book preface passed in as HTML, or a student
 * work loaded by its code, shown in the X5 web view through the assets template classdetail.html.
 * Links open in WebCacheActivity, videos in the TBS player; a page's full-screen video is shown in
 * fullVideo, and RxBus carries true on entry and false on exit so the pager locks meanwhile.
 */
public class BookFragment extends BaseFragment<BookPresenter> implements BookContract.View {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_BOOK = "id";
    private static final String KEY_CHAPTER = "chapter";
    private static final String KEY_PREFACE = "preface";
    private static final String KEY_WORK = "workCode";

    /**
     * Bound fields are package-private so that BookFragment_ViewBinding, in the same package, can
     * assign and clear them.
     */
    @BindView(R.id.full_video)
    FrameLayout fullVideo;
    @BindView(R.id.tx_webview)
    CustomActionWebView webView;
    @BindView(R.id.layout_web)
    RelativeLayout layoutWeb;
    /**
     * Set in onCreateView and used in onDestroyView, after which the three bound views are null.
     */
    Unbinder unbinder;

    /** The chapter id, or the preface HTML when isPreface. */
    private String chapter;
    private boolean isPreface;
    private String workCode;
    private BookPresenter mPresenter;
    /**
     * The full-screen view from onShowCustomView; it is non-null only while it is shown, which
     * lets onHideCustomView ignore a hide that has no matching show.
     */
    private View customView;
    /**
     * Becomes true once onCreate has read the arguments, so visibility changes that arrive earlier
     * neither record reading nor resume the web view.
     */
    private boolean isCreate = false;
    /**
     * True only after setUserVisibleHint paused the web view, so onResume is called only to undo
     * that pause.
     */
    private boolean isOnPause = false;
    /**
     * Never reset, so each instance records a chapter at most once, however often it becomes
     * visible.
     */
    private boolean isReadRecorded = false;
    /**
     * Holds the student-work request so onDestroyView can cancel it; clear rather than dispose
     * keeps the container usable if the view is created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * @param bookId    id of the book the page belongs to ("" for student works)
     * @param chapter   chapter id, or the preface HTML when isPreface
     * @param isPreface whether chapter is the preface HTML itself
     * @param workCode  student work code; when not empty the page shows that work
     */
    public static BookFragment newInstance(String bookId, String chapter, boolean isPreface, String workCode) {
        BookFragment fragment = new BookFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BOOK, bookId);
        bundle.putString(KEY_CHAPTER, chapter);
        bundle.putBoolean(KEY_PREFACE, isPreface);
        bundle.putString(KEY_WORK, workCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, chapter and workCode stay null and isPreface false, so initData falls
        // through to the placeholder.
        if (getArguments() != null) {
            chapter = getArguments().getString(KEY_CHAPTER);
            isPreface = getArguments().getBoolean(KEY_PREFACE);
            workCode = getArguments().getString(KEY_WORK);
        }
        isCreate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout must contain full_video, tx_webview and layout_web, or binding
        // throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_book;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void initPresenter() {
        // initData, showContent, openUrl and onDestroyView all dereference mPresenter, so they
        // depend on this having run first.
        mPresenter = new BookPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // The selection menu offers a single copy action; its click arrives in the listener set
        // below with the selected text.
        List<String> actions = new ArrayList<>();
        actions.add("复制");
        webView.setActionList(actions);
        // The selection bridge is linked here and linked again after every page that finishes
        // without an error.
        webView.linkJSInterface();
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selected) {
                // Only a non-empty selection is copied, and the toast appears only when
                // ClipboardUtil reports success.
                if (!TextUtils.isEmpty(selected) && ClipboardUtil.copyText(selected)) {
                    Toast.makeText(getActivity(), "已经将文字复制到剪切板中", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 15dp of horizontal padding, converted to pixels for the screen density.
        webView.setPadding(UiUtils.dp2px(getContext(), 15), 0, UiUtils.dp2px(getContext(), 15), 0);
    }

    @Override
    public void initData() {
        // The order sets precedence: with isPreface true and a workCode of "W1", chapter is shown
        // as HTML and no work request is made.
        if (isPreface) {
            showContent(chapter);
        } else if (!TextUtils.isEmpty(workCode)) {
            loadWork();
        } else if (!TextUtils.isEmpty(chapter)) {
            mPresenter.getPotDetailsData(chapter);
            // Reading is recorded now only if the page is already visible; otherwise
            // setUserVisibleHint records it when the page is shown.
            if (getUserVisibleHint()) {
                recordReading();
            }
        } else {
            showContent(null);
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void showHtmlStr(PotDetailsHtmlModel model) {
        // A null model and empty HTML both end in the placeholder.
        showContent(model == null ? null : model.getHtml());
    }

    private void loadWork() {
        HttpClient.getInstance().getStudentWork(new Observer<JsonList<CoStudentWork>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that clear in onDestroyView cancels a request still in flight.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(JsonList<CoStudentWork> data) {
                // The first work is used only for code 200 with a non-empty list; a null body,
                // another code or an empty list shows the placeholder, as an error does.
                CoStudentWork work = data != null && data.getCode() == 200 && data.getData() != null
                        && !data.getData().isEmpty() ? data.getData().get(0) : null;
                showContent(work == null ? null : work.getContent());
            }

            @Override
            public void onError(Throwable e) {
                showContent(null);
            }

            @Override
            public void onComplete() {
            }
        }, workCode);
    }

    /**
     * Puts html into the classdetail.html template ("testword"; "localhost" becomes the server
     * address); empty content shows a placeholder.
     */
    private void showContent(String html) {
        // webView is null after onDestroyView, so late callbacks from the presenter or the request
        // do nothing.
        if (webView == null) return;
        if (TextUtils.isEmpty(html)) {
            // The placeholder is loaded as is, without the template or the replacements below.
            webView.loadDataWithBaseURL(null, "<p>暂无数据</p>", "text/html", "utf-8", null);
            return;
        }
        // The style block survives fitToScreen because Jsoup puts it into the head, which
        // fitToScreen returns along with the body.
        String body = fitToScreen("<style>img{max-width: 100%;}p,h1,h2,h3,h4,h5,h6{word-wrap:break-word;}</style>" + html);
        // When the asset template cannot be read and comes back empty, the fitted body is loaded
        // on its own.
        String template = mPresenter.loadAssets("classdetail.html");
        String page = TextUtils.isEmpty(template) ? body : template.replace("testword", body);
        page = page.replace("localhost", AppConfigUtil.getHttpUrl()).replace("\\u0026", "&").replace("amp;", "");
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * Drops inline image styles and makes tables full width, so the content fits the screen.
     */
    private String fitToScreen(String html) {
        // Jsoup wraps the fragment in a full document, putting the style element in the head and
        // the content in the body.
        Document doc = Jsoup.parse(html);
        for (Element img : doc.select("img[src]")) {
            // Emptying the inline style removes fixed widths, so the max-width rule from
            // showContent can scale the image.
            img.attr("style", "");
        }
        for (Element table : doc.select("table")) {
            table.attr("style", "border-collapse: collapse; max-width: 100%;width:100%; ");
        }
        // Only the inner HTML of head and body is returned, without the html, head and body tags,
        // so the result fits inside the template.
        return doc.head().html() + doc.body().html();
    }

    /** Tells the server once that this chapter was read. */
    private void recordReading() {
        // Nothing is sent for a preface, a student work, an empty chapter, before initPresenter
        // has run, or after a first record.
        if (isReadRecorded || mPresenter == null || isPreface || !TextUtils.isEmpty(workCode)
                || TextUtils.isEmpty(chapter)) {
            return;
        }
        // The flag is set before the call, so no later visibility change sends the record again,
        // whatever the request's outcome.
        isReadRecorded = true;
        mPresenter.actByChaptor(chapter);
    }

    private void startPlay(String url) {
        // When the TBS player cannot be used, the video is not opened at all.
        if (TbsVideo.canUseTbsPlayer(getActivity().getApplicationContext())) {
            TbsVideo.openVideo(getActivity().getApplicationContext(), url);
        }
    }

    private void openUrl(String url) {
        // The presenter's isVideoUrl decides the route: videos get a hint toast and the TBS
        // player, and every other URL opens in WebCacheActivity.
        if (mPresenter.isVideoUrl(url)) {
            Toast.makeText(getActivity(), "双击弹出操作界面", Toast.LENGTH_SHORT).show();
            startPlay(url);
        } else {
            WebCacheActivity.actionStart(getActivity(), url);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pages kept alive off screen pause their web view and resume it when shown again.
        if (isVisibleToUser && isCreate) {
            // Only reached after onCreate; recordReading itself blocks repeats.
            recordReading();
            if (isOnPause && webView != null) {
                webView.onResume();
                isOnPause = false;
            }
        } else if (!isVisibleToUser && webView != null) {
            // The web view is paused whenever the page is hidden while a web view exists, so
            // repeated hides pause it again.
            webView.onPause();
            isOnPause = true;
        }
    }

    @Override
    public void onDestroyView() {
        // Presenter subscriptions and the work request are cancelled first, so no result arrives
        // while the views are being torn down.
        mPresenter.unSubscribe();
        compositeDisposable.clear();
        if (webView != null) {
            webView.clearHistory();
            // The web view is detached from its layout before it is destroyed.
            layoutWeb.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            // Nulling the field makes showContent and setUserVisibleHint skip the web view from
            // now on.
            webView = null;
        }
        // Reset so a view created again does not resume a web view that was never paused.
        isOnPause = false;
        unbinder.unbind();
        super.onDestroyView();
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // The video view goes into fullVideo above the page, and the activity switches to
            // landscape full screen.
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);
            fullVideo.addView(customView);
            fullVideo.bringToFront();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RxBus.getInstance().post(true);
        }

        @Override
        public void onHideCustomView() {
            // A hide without a preceding show is ignored, so orientation and flags are left alone
            // and false is not posted.
            if (customView == null) return;
            fullVideo.removeView(customView);
            fullVideo.setVisibility(View.GONE);
            customView = null;
            // The activity always returns to portrait, whatever its orientation was before full
            // screen.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RxBus.getInstance().post(false);
        }
    }

    private class CustomWebViewClient extends WebViewClient {
        /** After a load error the selection bridge is not linked until the next page starts. */
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load starts with the flag cleared, so only errors from the current load
            // count.
            mLastLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bridge is linked only when no error was reported since the page started.
            if (!mLastLoadFailed) {
                ((CustomActionWebView) view).linkJSInterface();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every link the page tries to follow goes to openUrl; returning true keeps the web
            // view on the current page.
            openUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The same routing for the overload that receives only the URL string.
            openUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Any error reported during the load blocks the bridge link in onPageFinished.
            mLastLoadFailed = true;
        }
    }
}
