/*
 * Shows one student work's detail page by loading a bundled HTML page into a custom WebView and,
 * once it has loaded, passing it the work code, the user id and the server base URL. The native
 * side fetches the work record over HTTP and decides from its major id and review flag whether the
 * current user may re-evaluate it. That decision shows or hides the bottom bar. A text-selection
 * action menu and a JavaScript bridge registered as "jsContralAndr" carry annotation, copy, paste,
 * video, image and loading-state requests between the page and the activity. Link taps are routed
 * by file suffix to a video player, to an office-preview lookup whose returned URI is loaded, or
 * to a separate web activity. The bus subscription and every HTTP subscription are collected in
 * one CompositeDisposable that is handed off in onDestroy.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.OnlyOfficeModel;
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkEv;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.ClipboardUtil;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.UrlUtil;
import com.drarorel.eduteachsys.utils.rxbus.PassedStuListEv;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.webview.ActionSelectListener;
import com.drarorel.eduteachsys.widget.webview.LocalWebView;
import com.tencent.smtt.sdk.TbsVideo;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the work's state in fields filled in stages: intent extras in receiveData, the fetched
 * record in handleCoStuWork, and the menu lists in initView.
 */
public class LocalWebActivity extends AppCompatActivity implements MenuItem.OnMenuItemClickListener {
    @BindView(R.id.actionbar_left_img)
    ImageView actionbarLeftImg;
    @BindView(R.id.actionbar_mid_text)
    TextView tvTitle;
    @BindView(R.id.actionbar_right_text)
    TextView tvRightText;
    @BindView(R.id.webView)
    LocalWebView webView;
    @BindView(R.id.fl_video_view)
    FrameLayout flVideoView;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    //底部tab
    @BindView(R.id.tv_stuwork_recomment)
    TextView tvStuworkRecomment;
    @BindView(R.id.tv_stuwork_history)
    TextView tvStuworkHistory;
    @BindView(R.id.tv_stuwork_mark)
    TextView tvStuworkMark;
    @BindView(R.id.tv_stuwork_share)
    TextView tvStuworkShare;
    @BindView(R.id.tv_stuwork_communicate)
    TextView tvStuworkCommunicate;
    @BindView(R.id.ll_stuwork_bottom)
    LinearLayout llWorkBot;
    @BindView(R.id.loading_progress)
    ProgressBar loading_progress;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.empty_image)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;

    /**
     * Key of the work to show; it is both the argument of the detail request and the first
     * argument of the page's getUserInfo call.
     */
    private String workCode;
    private String userId;
    /**
     * Work state from the launching screen, 2 if the extra is missing; it picks the analytics
     * events, the button labels, the share rule and whether the annotation menu is installed (only
     * when it is 0).
     */
    private int editCode;
    /**
     * Caller category: 122 and 123 hide the bottom bar at start, and 120 and 121 select extra
     * analytics events.
     */
    private int listType;
    /**
     * False until handleCoStuWork finds the logged-in user is the work's major id holder with
     * review flag 0, 1 or 2; it gates re-evaluation.
     */
    private boolean isCanAccess = false;
    private CompositeDisposable compositeDisposable;
    /**
     * Selection menu shown over body text (annotate, copy); editFocused and unEditFocused swap
     * between this list and editlist.
     */
    private List<String> textlist;
    private List<String> editlist;
    /**
     * Null until the detail request succeeds, so share and re-evaluate depend on it having
     * arrived.
     */
    private CoStudentWork coStudentWork;
    private Disposable disposable;

    public LocalWebActivity() {
    }

    /**
     * @param context   activity实例
     * @param workCode  作品code
     * @param editCode  作品状态
     * @param listType  详情页类别
     */
    public static void actionStart(Context context, String workCode, int editCode, int listType) {
        // Extra keys here must match the names read back in receiveData.
        Intent intent = new Intent(context, LocalWebActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("editCode", editCode);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_web);
        ButterKnife.bind(this);

        // The order matters: editCode must be read before initView decides on the annotation menu,
        // and initView creates compositeDisposable, which setListener and the request started in
        // initData add to.
        receiveData();
        initView();
        initShare();
        initData();
        setListener();
    }

    //已评分作品分享
    private void initShare() {
        // The share entry in the action bar appears only for a passed work; onViewClicked still
        // rechecks the state and the loaded record before sharing.
        if (editCode == DataCommon.TYPE_HAVE_PASS) {
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText(getString(R.string.share));
            tvRightText.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
        }
    }

    /**
     * Any StuWorkEv posted with its refresh flag set closes this page; the subscription's
     * disposable goes into the shared composite, so onDestroy covers it.
     */
    private void setListener() {
        RxBus.getInstance()
                .toObservable(StuWorkEv.class)
                .subscribe(new Observer<StuWorkEv>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StuWorkEv stuWorkEv) {
                        if (stuWorkEv.isRefresh()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * userId comes from the stored login and is later embedded in the page call; missing extras
     * fall back to editCode 2 and listType 0.
     */
    private void receiveData() {
        userId = SpUtil.getUserInfo().getUser().getUserId();
        workCode = getIntent().getStringExtra("workCode");
        editCode = getIntent().getIntExtra("editCode", 2);
        listType = getIntent().getIntExtra("listType", 0);
        // This hiding can be undone, since handleCoStuWork sets the bar back to VISIBLE when the
        // user may evaluate.
        if (listType==122||listType==123){
            llWorkBot.setVisibility(View.GONE);
        }
        initUmengData();
    }

    /**
     * Sends one analytics event matching the work state; a state outside the three constants sends
     * nothing.
     */
    private void initUmengData() {
        if (editCode ==DataCommon.TYPE_NO_ASSESS){
            MobclickAgent.onEvent(this,"work_evaluation_evaluation_details");
        }else if (editCode ==DataCommon.TYPE_HAVE_PASS){
            MobclickAgent.onEvent(this,"work_evaluation_pass_details");
        }else if (editCode ==DataCommon.TYPE_NO_PASS){
            MobclickAgent.onEvent(this,"work_evaluation_notpass_details");
        }
    }

    /**
     * The loading indicator is shown here, and the empty placeholder is later toggled by the page
     * through showLoadingDialog.
     */
    private void initView() {
        compositeDisposable = new CompositeDisposable();
        textlist = new ArrayList<>();
        textlist.add("批注");
        textlist.add("复制");

        editlist = new ArrayList<>();
        editlist.add("粘贴");
        editlist.add("复制");

        loading_progress.setVisibility(View.VISIBLE);
        emptyImg.setVisibility(View.GONE);
        //作品评鉴：侧边悬停批注按钮
        if (editCode == 0) {
            webView.setActionList(textlist, 1001);
        }
        try {
            // The WebSettings setter is found by name and invoked with true; any of the four
            // caught reflection exceptions is printed and setup continues without it.
            Method getSettings = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[] {boolean.class});
            if (getSettings != null) {

                getSettings.invoke(webView.getSettings(), true);
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        //关联javascript
        webView.linkJSInterface();
        // 加载需要显示的网页
        webView.loadUrl("file:///android_asset/index.html");
        WebSettings settings = webView.getSettings();
        // 允许 js 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        //支持缩放(适配到当前屏幕)
        settings.setDisplayZoomControls(true);
        //支持缩放(适配到当前屏幕)
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setWebContentsDebuggingEnabled(true);
        }
        // The chrome client swaps in a full-screen container for video; the JavaScript interface
        // lets the page call back into JavaScriptInterface under the name "jsContralAndr".
        webView.setWebChromeClient(new MyWebChromeClient());
        //添加webInterface
        webView.addJavascriptInterface(new JavaScriptInterface(), "jsContralAndr");
        // 防止出现 跳入自带浏览器
        webView.setWebViewClient(new WebViewClient() {
            // Runs after index.html has loaded, so the page's getUserInfo function exists before
            // it is called.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.post(new Runnable() {
                        @Override
                        public void run() {
                            String httpUrl = AppConfigUtil.getHttpUrl();
                            // For example workCode "W1", userId "U9" and base URL "H" give
                            // javascript:getUserInfo('W1','U9','H',false,true); the call is posted
                            // to the view's queue and only runs on KitKat and later.
                            String stringBuffer = "javascript:getUserInfo('" +
                                    workCode + "','" +
                                    userId + "','" +
                                    httpUrl +
                                    "'," + false + "," + true + ")";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                webView.evaluateJavascript(stringBuffer, null);
                            }
                        }
                });
            }

            // Returning true keeps the WebView from navigating itself; every tapped link goes to
            // exactly one of three native handlers, and this overload reads the URL from the
            // request only on Lollipop and later.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                }
                Log.i("CustomWebViewClient", url);
                // The video check comes first, and both checks are case-sensitive suffix tests, so
                // "a.MP4" or "a.mp4?x=1" ends up in WebCacheActivity.
                if (isVideoUrl(url)) {
                    Toast.makeText(LocalWebActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                    startPlay(url);
                } else if (isOfficeUrl(url)) {
                    handleAUrls(url);
                } else {
                    WebCacheActivity.actionStart(LocalWebActivity.this, url);
                }
                return true;
            }

            // Older-API overload with the same routing as the request-based one above.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("CustomWebViewClient", url);
                if (isVideoUrl(url)) {
                    Toast.makeText(LocalWebActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                    startPlay(url);
                } else if (isOfficeUrl(url)) {
                    handleAUrls(url);
                } else {
                    WebCacheActivity.actionStart(LocalWebActivity.this, url);
                }
                return true;
            }
        });

        // Whichever item of the current list is tapped, onClick runs the annotation path; the
        // title and id it receives are not checked.
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String text, String callerId) {
                // text为你添加项的标题
                //callerId为你添加项的id
                // 批注入口
                getSelectedData();
            }

            @Override
            public void onCopyText() {
                getCopyData();
            }

            @Override
            public void onPaste() {
                setCopyText();
            }
        });
    }

    /**
     * 获取粘贴板文字
     */
    private void setCopyText(){
        //当点击的为粘贴
        String copyStr = ClipboardUtil.getCopyStr();
        // An empty clipboard leaves the page untouched, which also guarantees the charAt calls
        // below have at least one character.
        if (TextUtils.isEmpty(copyStr)) {
            return;
        }
        // The page gets one string literal: the text as it is, or the literal that this page's
        // copy stored.
        String pasteStr = JSONObject.quote(copyStr);
        // If the text is not already wrapped in double quotes, quotes are added so it can be tried
        // as a single JSON string literal.
        String s = String.valueOf(copyStr.charAt(0));
        String s2 = String.valueOf(copyStr.charAt(copyStr.length() - 1));
        if (!s.equals("\"")){
            copyStr = "\"" + copyStr;
        }
        if (!s2.equals("\"")){
            copyStr = copyStr + "\"";
        }
        try {
            // Clipboard ab becomes "ab", which parses to one string, so the paste argument is
            // "ab". Clipboard a","b becomes "a","b", which parses to two strings, so the length
            // check fails and the directly quoted raw text stays. Text that does not parse also
            // keeps that first quoting.
            JSONArray literal = new JSONArray("[" + copyStr + "]");
            if (literal.length() == 1 && literal.get(0) instanceof String) {
                pasteStr = JSONObject.quote(literal.getString(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // pasteStr is already a quoted JavaScript literal, so it is inserted without extra quotes,
        // followed by the page's current selection.
        String loadText =
                "javascript:pasted(" + pasteStr + ",window.getSelection())";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(loadText, null);
        }
    }

    /**
     * 保存当前选中内容用于批注
     */
    private void getSelectedData() {
        //当点击的item为批注
        String loadText =
                "javascript:saveCurSelect(window.getSelection().getRangeAt(0))";
        // evaluateJavascript hands back the JSON-encoded result of saveCurSelect, so only an exact
        // "true" collapses the bottom bar; false, null or anything else shows the body-text-only
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(loadText, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String valueSelectData) {
                    //注意这就是我们得到的数据
                    if (valueSelectData.equals("true")) {
                        //当能选择的时候
                        hideBottomView();
                    } else {
                        Toast.makeText(LocalWebActivity.this, "仅支持选中正文内容批注", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
        // This event is sent as soon as the script is queued, before the page has answered and
        // whether or not the selection is accepted.
        if (editCode==DataCommon.TYPE_NO_ASSESS){
            MobclickAgent.onEvent(this,"work_evaluation_evaluation_details_mark");
        }
    }

    /**
     * 获取webview向自带剪切板的文字
     */
    private void getCopyData() {
        //当点击的为复制
        String loadText =
                "javascript:returnCurText(window.getSelection().getRangeAt(0))";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The value from evaluateJavascript is JSON-encoded, so a string result reaches the
            // clipboard with its surrounding quotes; setCopyText reverses that encoding when
            // pasting.
            webView.evaluateJavascript(loadText, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String CopyText) {
                    //注意这就是我们得到的数据
                    if (ClipboardUtil.copyText(CopyText)) {
                        Toast.makeText(LocalWebActivity.this, "已经将文字复制到剪切板中", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 检测是否是视频地址
     * @param urlname 视频地址
     * @return
     */
    boolean isVideoUrl(String urlname) {
        // Plain suffix match on the whole URL, including the audio suffix .mp3; a query string
        // after the suffix makes it fail.
        if (urlname.endsWith(".mp4"))
            return true;

        if (urlname.endsWith(".avi"))
            return true;

        if (urlname.endsWith(".rmvb"))
            return true;

        if (urlname.endsWith(".3gp"))
            return true;

        if (urlname.endsWith(".flv"))
            return true;

        if (urlname.endsWith(".3gpp"))
            return true;

        if (urlname.endsWith(".ogv"))
            return true;

        if (urlname.endsWith(".wmv"))
            return true;

        if (urlname.endsWith(".mp3"))
            return true;

        return false;
    }

    /**
     * 初始化视频
     * @param videoUrl 视频地址
     */
    private void startPlay(String videoUrl) {
        // When the TBS player cannot be used, nothing opens, although callers have already shown
        // the double-tap hint.
        if (TbsVideo.canUseTbsPlayer(getApplicationContext())) {
            TbsVideo.openVideo(getApplicationContext(), videoUrl);
        }
    }

    /**
     * The page's deleteComment runs first, then the same getUserInfo call as in onPageFinished, so
     * the page reloads its data after the deletion; both run in one posted task and in that order.
     */
    private void deleteCurrentNote() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("javascript:deleteComment()",null);
                }
                String httpUrl = AppConfigUtil.getHttpUrl();
                String stringBuffer = "javascript:getUserInfo('" +
                        workCode + "','" +
                        userId + "','" +
                        httpUrl +
                        "'," + false + "," + true + ")";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(stringBuffer, null);
                }
            }
        });
    }

    /**
     * Consumes every menu item click without acting on it.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();
        return true;
    }

    @OnClick({R.id.actionbar_left_img, R.id.tv_stuwork_recomment, R.id.tv_stuwork_history,
            R.id.tv_stuwork_mark, R.id.tv_stuwork_share,R.id.actionbar_right_text ,R.id.tv_stuwork_communicate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_left_img:
                // Back first walks the WebView's own history, for instance out of an office
                // preview loaded by getOnlyOfficeUrl, and closes the page only when there is
                // nothing left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_stuwork_recomment:
                handleReAccess();
                break;
            case R.id.tv_stuwork_history:
                Toast.makeText(this, "正在开发中...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_stuwork_mark:
                // Opens the page's comment list and collapses the bottom bar; the analytics event
                // uses the literal states 0, 1 and 2, plus an extra event for listType 121.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("javascript:showComList(true)", null);
                }
                hideBottomView();
                if (editCode == 0) {
                    MobclickAgent.onEvent(this, "work_evaluation_evaluation_details_markview");
                } else if (editCode == 1) {
                    MobclickAgent.onEvent(this, "work_evaluation_pass_details_markview");
                } else if (editCode == 2) {
                    MobclickAgent.onEvent(this, "work_evaluation_notpass_details_markview");
                }
                if (listType == 121) {
                    MobclickAgent.onEvent(this, "Mycourse_course_into_the_work_notation");
                }
                break;
            case R.id.actionbar_right_text:
            case R.id.tv_stuwork_share:
                // Sharing needs both the passed state and a loaded record, so a passed work still
                // gets the toast if the detail request has not yet returned.
                if (editCode ==DataCommon.TYPE_HAVE_PASS&& coStudentWork!=null){
                    handleShareWork();
                }else {
                    Toast.makeText(this, "该作品尚未评分，无法进行分享", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_stuwork_communicate:
                Toast.makeText(this, "正在开发中...", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏底部栏
     */
    private void hideBottomView() {
        // Shrinks the bottom bar's height from 48dp to 0 over 250 ms; every frame writes the
        // height into the layout params and requests layout. Visibility is not changed, and
        // nothing here restores the height.
        int aniWidth = UiUtils.dp2px(this, 48);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(aniWidth, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curHeight = (Integer) valueAnimator.getAnimatedValue();
                llWorkBot.getLayoutParams().height = curHeight;
                llWorkBot.requestLayout();
            }
        });
        valueAnimator.setDuration(250);
        valueAnimator.start();

    }

    /**
     * 处理重新评价
     */
    private void handleReAccess() {
        // isCanAccess stays false until handleCoStuWork grants it, so taps before the detail
        // arrives only show the toast.
        if (!isCanAccess){
            Toast.makeText(this, "非评价老师无法进行重新评价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editCode == 0) {
            MobclickAgent.onEvent(this, "work_evaluation_evaluation_details_evaluation");
        } else if (editCode == 1) {
            MobclickAgent.onEvent(this, "work_evaluation_pass_details_evaluation");
        } else if (editCode == 2) {
            MobclickAgent.onEvent(this, "work_evaluation_notpass_details_evaluation");
        }
        if (listType == 121) {
            MobclickAgent.onEvent(this, "Mycourse_course_into_the_work_reevaluate");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pauses every audio and video element on the page, so playback stops before the
            // evaluation screen opens on top.
            webView.evaluateJavascript("var audios = document.getElementsByTagName('audio');" +
                    "        for (var i=0;i < audios.length;i++){" +
                    "            audios[i].pause();" +
                    "        }" +
                    "var videos = document.getElementsByTagName('video');" +
                    "        for (var i=0;i < videos.length;i++){" +
                    "            videos[i].pause();" +
                    "        }",null);
        }
        // coStudentWork is non-null here, because isCanAccess is set to true only after the
        // fetched record was stored.
        WorkEvaluateActivity.actionStart(this, coStudentWork, editCode);
    }

    /**
     * 处理分享
     */
    private void handleShareWork() {
        // Only state 1 builds a share; the title joins the work name in book-title marks, the
        // student names, the organisation name and a fixed suffix, and the link is the base URL
        // plus the share path plus the work code.
        if (editCode == 1) {
            String stuName = handleStuOrTeac(coStudentWork.getStudentWorkMember(), true);
            PopUtils.getInstance().showShareDialog(this,
                    webView,"type_stu_img",
                    "《"+coStudentWork.getStudentWorkName()+"》_"+stuName+"_"+coStudentWork.getOrgName()+"_CNKI知网学堂",
                    "学生作品",
                    AppConfigUtil.getHttpUrl() + "/coeduMobile/share/StudentWork/" + coStudentWork.getStudentWorkCode());
            if (listType==120){
                MobclickAgent.onEvent(this,"work_evaluation_pass_details_share");
            }else if (listType==121){
                MobclickAgent.onEvent(this,"Mycourse_course_into_the_work_share");
            }
        }
    }

    /**
     * 处理共有学生老师姓名
     */
    private String handleStuOrTeac(List<CoStudentWork.StudentWorkMemberBean> list,boolean isStudent) {
        // With isStudent, type 0 names are appended as they are and type 1 names get two leading
        // spaces, while other types are skipped: [A(0), B(1), C(2)] gives "A  B", and [B(1)] alone
        // gives "  B". Without isStudent, it returns the first type 2 name, or "" if there is
        // none.
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<list.size();i++){
            if (isStudent){
                if (list.get(i).getType() == 0) {
                        sb.append(list.get(i).getRealName());
                    }else if (list.get(i).getType() == 1) {
                        sb.append("  "+list.get(i).getRealName());
                    }
                // Stops after the last member, which is also where the loop condition would stop.
                if (i==list.size()-1){
                    break;
                }
            }else {
                if (list.get(i).getType() == 2) {
                    return list.get(i).getRealName();
                }
            }
        }
        return sb.toString();
    }

    /**
     * 去除标签
     * @param str 需要去除标签的string
     * @return
     */
    private String stripHtml(String str) {
        // Paragraph tags with attributes and line breaks become CRLF before the catch-all tag
        // pattern removes the rest; then all spaces are removed. "<p class=a>x y</p>" gives
        // "\r\nxy", while a bare "<p>a</p>" gives "a" because "<p .*?>" needs a space.
        return str.replaceAll("<p .*?>", "\r\n")
                .replaceAll("<br\\s*/?>", "\r\n")
                .replaceAll("\\<.*?>", "")
                .replaceAll(" ","");
    }

    /**
     * Shows the loading placeholder and labels the first tab "evaluate" for unassessed works,
     * greying out share, or "re-evaluate" otherwise; then it requests the work.
     */
    private void initData() {
        tvTitle.setText("作品详情");
        empty.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.loading));
        if (editCode==DataCommon.TYPE_NO_ASSESS){
            tvStuworkRecomment.setText("作品评价");
            switchTextType(tvStuworkShare,R.drawable.btn_work_share);
        }else {
            tvStuworkRecomment.setText("重新评价");
        }
        getWorkDetail(workCode);
    }

    /**
     * Greys the text and puts the given drawable above it.
     */
    private void switchTextType(TextView textView, int drawableId) {
        textView.setTextColor(ContextCompat.getColor(this,R.color.grey_color));
        textView.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(this, drawableId),
                null,
                null);
    }

    /**
     * 根据作品code获取作品详情
     * @param workCode
     */
    public void getWorkDetail(String workCode) {
        // Only a response with code 200 and a non-empty list with a non-null first entry reaches
        // handleCoStuWork; null responses, other codes, empty lists and errors leave the page as
        // it is with coStudentWork null.
        HttpClient.getInstance().getStudentWork(new Observer<JsonList<CoStudentWork>>() {

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(JsonList<CoStudentWork> coStuWorkDto) {
                if (coStuWorkDto == null) {
                    return;
                }
                if (coStuWorkDto.getCode() == 200) {
                    List<CoStudentWork> list = coStuWorkDto.getData();
                    if (list != null && list.size() > 0) {
                        if (list.get(0) != null) {
                            handleCoStuWork(list.get(0));
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        }, workCode);
    }
    /**
     * 处理详情
     * @param mData
     */
    private void handleCoStuWork(CoStudentWork mData) {
        // The record is stored before the permission check, so sharing can work even when the user
        // may not evaluate.
        coStudentWork = mData;
        boolean isCanOperation = false;
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The stored login is read again here rather than taken from the field; the user may
        // operate only when the work's major id equals that user id.
        if (mData != null && !TextUtils.isEmpty(mData.getMajorId()) && mData.getMajorId().equals(userId)) {
            isCanOperation = true;
        }

        // The rule reduces to: may operate and review flag in 0, 1 or 2. Major id "U9", user "U9",
        // flag 1 shows the bar with the highlighted icon; flag 3, or another user, hides the bar
        // and greys the icon.
        if ((isCanOperation && mData.getReviewFlag() == 1) || (isCanOperation && mData.getReviewFlag() == 2) || (isCanOperation && mData.getReviewFlag() == 0)) {
            isCanAccess = true;
            llWorkBot.setVisibility(View.VISIBLE);
            tvStuworkRecomment.setTextColor(ContextCompat.getColor(this, R.color.app_black));
            tvStuworkRecomment.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.btn_work_praisal_h),
                    null,
                    null);
        } else {
            isCanAccess = false;
            llWorkBot.setVisibility(View.GONE);
            tvStuworkRecomment.setTextColor(ContextCompat.getColor(this,R.color.grey_color));
            tvStuworkRecomment.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.btn_work_praisal),
                    null,
                    null);
        }
    }

    /**
     * Entered from MyWebChromeClient when a video goes full screen.
     */
    private void setFullScreen() {
        /*界面处理*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears the full-screen bit through the window attributes, then also clears the
        // layout-no-limits flag.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Resuming and pausing the WebView together with the activity keeps page media and timers in
     * step with its visibility.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * The WebView is destroyed after super.onDestroy, and the composite holding the bus and HTTP
     * subscriptions is handed to RxBus.rxBusUnbund.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView!=null){
            webView.destroy();
        }
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * 验证是否是office格式文件
     *
     * @param urlname
     * @return
     */
    public boolean isOfficeUrl(String urlname) {
        // Same case-sensitive suffix test as isVideoUrl, for document, spreadsheet, slide and PDF
        // suffixes; it is only reached when the video test has failed.
        if (urlname.endsWith(".doc"))
            return true;

        if (urlname.endsWith(".docx"))
            return true;

        if (urlname.endsWith(".ppt"))
            return true;

        if (urlname.endsWith(".pptx"))
            return true;

        if (urlname.endsWith(".xls"))
            return true;

        if (urlname.endsWith(".xlsx"))
            return true;

        if (urlname.endsWith(".pdf"))
            return true;

        return false;
    }

    /**
     * 处理office a类型链接 获取参数  缺陷暂时只接收filecode和filename参数
     *
     * @param aUrl
     */
    public void handleAUrls(String aUrl) {
        // A URL without parameters sends no request; missing keys leave empty strings, but the
        // request is still made.
        String filecode = "";
        String fileName = "";
        Map<String, String> parasList = UrlUtil.parse(aUrl).params;
        if (parasList != null && parasList.size() > 0) {
            //兼容code不统一的现象( 全小写和小驼峰)
            if (parasList.containsKey("filecode")) {
                filecode = parasList.get("filecode");
            }

            if (parasList.containsKey("filename")) {
                fileName = parasList.get("filename");
            }
            // The camel-case keys are read after the lower-case ones, so they win when both are
            // present: "?filecode=a&fileCode=b" sends "b".
            if (parasList.containsKey("fileCode")) {
                filecode = parasList.get("fileCode");
            }

            if (parasList.containsKey("fileName")) {
                fileName = parasList.get("fileName");
            }
            getOnlyOfficeUrl(filecode, fileName);
        }
    }

    /**
     * The hardware back key behaves like the action bar's left arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            //这里重写返回键
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取onlyoffice预览地址并加载
     *
     * @param filecode
     */
    public void getOnlyOfficeUrl(String filecode, String filename) {
        // On code 200 with a non-empty URI, the preview is loaded into this same WebView,
        // replacing index.html, so back returns to the work page; a null response or another code
        // shows a toast, and errors are silent.
        HttpClient.getInstance().getOnlyoffice(new Observer<JsonData<OnlyOfficeModel>>() {

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(JsonData<OnlyOfficeModel> onlyOfficeModelBase) {
                if (onlyOfficeModelBase != null && onlyOfficeModelBase.getCode() == 200) {
                    if (!TextUtils.isEmpty(onlyOfficeModelBase.getData().getUri())) {
                        webView.loadUrl(onlyOfficeModelBase.getData().getUri());
                    }
                } else {
                    Toast.makeText(LocalWebActivity.this, "暂时无法打开该文件", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, filecode, filename);
    }

    /**
     * 拦截全屏播放方法
     */
    class MyWebChromeClient extends WebChromeClient {
        /**
         * Set only while a full-screen view is shown, so onHideCustomView restores the layout once
         * per show.
         */
        private View myView = null;

        /**
         * The WebView is detached from its parent and the player view is placed in flVideoView,
         * then the window goes full screen.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            ((ViewGroup) webView.getParent()).removeView(webView);
            flVideoView.addView(view);
            flVideoView.setVisibility(View.VISIBLE);
            myView = view;
            setFullScreen();
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // The WebView is added back to rlParent as its last child, and the container is
            // cleared and hidden before leaving full screen.
            if (myView != null) {
                flVideoView.removeAllViews();
                rlParent.addView(webView);
                flVideoView.setVisibility(View.GONE);
                myView = null;
                quitFullScreen();
            }

        }
    }

    /**
     * The page calls these methods through the "jsContralAndr" name; they run off the main thread,
     * which is why the view-changing ones post to the WebView.
     */
    public class JavaScriptInterface {
        /**
         * 删除批注的dialog
         */
        @JavascriptInterface
        public void showDeleteDialog() {
            // Not cancelable, so only a button closes it; the button labelled confirm is set in
            // the negative slot and runs deleteCurrentNote.
            new AlertDialog.Builder(LocalWebActivity.this)
                    .setTitle("提示")
                    .setMessage("是否删除本条批注")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteCurrentNote();
                        }
                    })
                    .setPositiveButton("取消", null)
                    .setCancelable(false)
                    .show();
        }

        /**
         * 隐藏底部栏使用的动画
         * @param isShowHeadMark
         */
        @JavascriptInterface
        public void hideBottomView(boolean isShowHeadMark) {
            // true collapses the bar from 48dp to 0 and false expands it from 0 to 48dp, over 250
            // ms, in a task posted to the UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    int aniWidth = UiUtils.dp2px(LocalWebActivity.this, 48);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(isShowHeadMark ? aniWidth : 0, isShowHeadMark ? 0 : aniWidth);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int curHeight = (Integer) valueAnimator.getAnimatedValue();
                            llWorkBot.getLayoutParams().height = curHeight;
                            llWorkBot.requestLayout();
                        }
                    });
                    valueAnimator.setDuration(250);
                    valueAnimator.start();
                }
            });
        }

        @JavascriptInterface
        public void showLoadingDialog(boolean isShow) {
            // Shows or hides the empty placeholder after a one-second delay; calls close together
            // apply in the order they were posted.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShow) {
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.GONE);
                    }
                }
            },1000);
        }

        /**
         * Posts PassedStuListEv(true) on the app bus for other screens that listen for it.
         */
        @JavascriptInterface
        public void updatePassedList() {
            RxBus.getInstance().post(new PassedStuListEv(true));
        }

        /**
         * 加载视频链接
         */
        @JavascriptInterface
        public void showVideo(String url) {
            // An empty URL is ignored; otherwise it behaves like startPlay with the double-tap
            // hint.
            if (TextUtils.isEmpty(url)) {
                return;
            } else {
                Toast.makeText(LocalWebActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                Log.i("webplay", "url:" + url);
                if (TbsVideo.canUseTbsPlayer(getApplicationContext())) {
                    TbsVideo.openVideo(getApplicationContext(), url);
                }
            }
        }

        /**
         * 点击输入框弹出
         */
        @JavascriptInterface
        public void editFocused() {
            // While an input has focus, the menu switches to the paste list with id 1002, but only
            // in state 0, where the annotation menu was installed.
            if (editCode == 0) {
                //改变意见框为粘贴
                webView.setActionList(editlist, 1002);
            }
        }

        /**
         * 离开输入框时弹出
         */
        @JavascriptInterface
        public void unEditFocused() {
            // Restores the annotation list with id 1001, matching what initView installed.
            if (editCode == 0) {
                webView.setActionList(textlist, 1001);

            }
        }

        /**
         * 复制文字到剪切板
         * @param saveText 需要复制的文字
         */
        @JavascriptInterface
        public void copyText(String saveText) {
            // The page passes raw text here, unlike getCopyData, which copies the JSON-encoded
            // script result.
            if (ClipboardUtil.copyText(saveText)) {
                Toast.makeText(LocalWebActivity.this, "已经将文字复制到剪切板中", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * 显示toast
         * @param toastText 需要显示的文字
         */
        @JavascriptInterface
        public void showToast(String toastText) {
            // Shows whatever text the page supplies.
            Toast.makeText(LocalWebActivity.this, toastText, Toast.LENGTH_SHORT).show();
        }

        /**
         * 添加批注失败的toast
         */
        @JavascriptInterface
        public void showErrorText() {
            // Fixed message for a failed annotation save reported by the page.
            Toast.makeText(LocalWebActivity.this, "添加批注失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        /**
         * 展示图片
         * @param url 图片url
         */
        @JavascriptInterface
        public void showImage(String url) {
            // Images open in WebCacheActivity, the same screen that receives ordinary links.
            WebCacheActivity.actionStart(LocalWebActivity.this, url);
        }
    }
}
