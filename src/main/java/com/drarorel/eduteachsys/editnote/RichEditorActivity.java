/*
 * Hosts an editable page in a WebView and drives it only through scripts that call the page's RE
 * object, most built by js() with user text passed through JSONObject.quote. Font name, size, line
 * height and the two colours live in fields here; each change updates them, pushes them to the
 * menu panel through updateMenu and, for colours, to the toolbar through showColors. Panels share
 * the fl_action frame: showPanel either replaces the whole stack or stacks on the current panel,
 * closePanel steps back one level, and hidePanel clears everything and hides the frame.
 */
package com.drarorel.eduteachsys.editnote;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.editnote.contract.RichEditorContract;
import com.drarorel.eduteachsys.editnote.fragment.EditHyperlinkFragment;
import com.drarorel.eduteachsys.editnote.fragment.EditTableFragment;
import com.drarorel.eduteachsys.editnote.fragment.EditorMenuFragment;
import com.drarorel.eduteachsys.editnote.fragment.FontSettingFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;

/**
 * Rich-text note editor: an editable page (assets/editor) in a WebView, driven by the bottom
 * toolbar and by the panels shown in fl_action. "HTML" shows the note's HTML and sets it as the
 * result (EXTRA_HTML); a note given in EXTRA_HTML is loaded to start with.
 */
public class RichEditorActivity extends BaseActivity<BasePresenter> implements RichEditorContract.View,
        EditorMenuFragment.OnActionPerformListener, FontSettingFragment.OnFontSettingListener,
        EditHyperlinkFragment.OnHyperlinkListener, EditTableFragment.OnTableListener {
    public static final String EXTRA_HTML = "html";
    private static final String EDITOR_URL = "file:///android_asset/editor/index.html";

    @BindView(R.id.wv_container)
    WebView mWebView;
    @BindView(R.id.fl_action)
    FrameLayout flAction;
    @BindView(R.id.ll_action_bar_container)
    LinearLayout llActionBarContainer;

    private EditorMenuFragment mMenuFragment;
    /**
     * Defaults shown in the menu and used for the first colour taps, before the user picks
     * anything.
     */
    private String mFontName = "sans-serif";
    private String mFontSize = "16";
    private String mLineHeight = "1.5";
    /**
     * ARGB colours; applyColor drops the alpha byte before sending them.
     */
    private int mTextColor = 0xFFF44336;
    private int mHighlightColor = 0xFFFFEB3B;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rich_editor;
    }

    @Override
    protected void initPresenter() {
        // The editor works locally; it has no presenter.
    }

    @Override
    public void initTitle() {
        setActTitle("编辑笔记");
    }

    @Override
    public void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Local pictures are inserted as file:// addresses.
        settings.setAllowFileAccess(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links inside the note are content; tapping one must not leave the editor.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs once the editor page has loaded, since RE exists only then; quote makes the
                // note one string literal, so quotes or line breaks in it cannot break the script.
                String html = getIntent().getStringExtra(EXTRA_HTML);
                if (!TextUtils.isEmpty(html)) js("RE.setHtml(" + JSONObject.quote(html) + ")");
            }
        });
        mWebView.loadUrl(EDITOR_URL);
        // Paints the toolbar buttons with the default colours before any pick.
        showColors();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    @OnClick(R.id.iv_action)
    void onClickAction() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fl_action);
        // A second tap on the action button closes the menu; any other panel that is showing is
        // replaced by the menu instead.
        if (flAction.getVisibility() == View.VISIBLE && current instanceof EditorMenuFragment) {
            hidePanel();
            return;
        }
        // One menu fragment is kept and refreshed with the current settings each time it is shown.
        if (mMenuFragment == null) mMenuFragment = new EditorMenuFragment();
        updateMenu();
        showPanel(mMenuFragment, false);
    }

    @OnClick(R.id.iv_get_html)
    void onClickGetHtml() {
        // The callback receives the page's return value JSON-encoded, so decode unwraps it before
        // it is shown.
        mWebView.evaluateJavascript("RE.getHtml()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                showHtml(decode(value));
            }
        });
    }

    @OnClick(R.id.iv_action_undo)
    void onClickUndo() {
        js("RE.exec('undo')");
    }

    @OnClick(R.id.iv_action_redo)
    void onClickRedo() {
        js("RE.exec('redo')");
    }

    /** Applies the text colour last picked in the formatting panel. */
    @OnClick(R.id.iv_action_txt_color)
    void onClickTextColor() {
        applyColor(false);
    }

    /** Applies the highlight colour last picked in the formatting panel. */
    @OnClick(R.id.iv_action_txt_bg_color)
    void onClickHighlight() {
        applyColor(true);
    }

    @OnClick(R.id.iv_action_line_height)
    void onClickLineHeight() {
        showPanel(FontSettingFragment.newInstance(FontSettingFragment.TYPE_LINE_HEIGHT, mLineHeight), false);
    }

    @OnClick(R.id.iv_action_insert_image)
    void onClickInsertImage() {
        hidePanel();
        final EditText input = new EditText(this);
        input.setHint("图片网址或本地路径");
        input.setSingleLine();
        new AlertDialog.Builder(this)
                .setTitle("插入图片")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String src = input.getText().toString().trim();
                        if (src.isEmpty()) return;
                        if (src.startsWith("/")) src = Uri.fromFile(new File(src)).toString();
                        js("RE.insertImage(" + JSONObject.quote(src) + ")");
                    }
                })
                .show();
    }

    @OnClick(R.id.iv_action_insert_link)
    void onClickInsertLink() {
        showPanel(new EditHyperlinkFragment(), false);
    }

    @OnClick(R.id.iv_action_table)
    void onClickInsertTable() {
        showPanel(new EditTableFragment(), false);
    }

    @Override
    public void onActionPerform(String action) {
        // Reached from the menu panel, so the link and table panels are stacked above it and
        // return to it when done; the image dialog is not a panel, so the menu is closed first.
        switch (action) {
            case EditorMenuFragment.ACTION_INSERT_IMAGE:
                onClickInsertImage();
                break;
            case EditorMenuFragment.ACTION_INSERT_LINK:
                showPanel(new EditHyperlinkFragment(), true);
                break;
            case EditorMenuFragment.ACTION_INSERT_TABLE:
                showPanel(new EditTableFragment(), true);
                break;
            default:
                // Any other action name is sent to the page unchanged, as the command for RE.exec.
                js("RE.exec(" + JSONObject.quote(action) + ")");
                break;
        }
    }

    @Override
    public void onFontSettingClick(int type) {
        // Any type other than font name or font size is treated as line height.
        String current = type == FontSettingFragment.TYPE_FONT_NAME ? mFontName
                : type == FontSettingFragment.TYPE_FONT_SIZE ? mFontSize : mLineHeight;
        showPanel(FontSettingFragment.newInstance(type, current), true);
    }

    @Override
    public void onFontSettingPick(int type, String value) {
        if (type == FontSettingFragment.TYPE_FONT_NAME) {
            mFontName = value;
            js("RE.exec('fontName', " + JSONObject.quote(value) + ")");
        } else if (type == FontSettingFragment.TYPE_FONT_SIZE) {
            mFontSize = value;
            js("RE.setFontSize(" + JSONObject.quote(value) + ")");
        } else {
            mLineHeight = value;
            js("RE.setLineHeight(" + JSONObject.quote(value) + ")");
        }
        // The menu is refreshed before closing so that it shows the new value when closePanel
        // returns to it.
        updateMenu();
        closePanel();
    }

    @Override
    public void onColorPick(boolean highlight, int color) {
        if (highlight) {
            mHighlightColor = color;
        } else {
            mTextColor = color;
        }
        // Stores the pick, then updates the menu and toolbar and applies the colour straight away;
        // the panel stays open.
        updateMenu();
        showColors();
        applyColor(highlight);
    }

    @Override
    public void onLinkInsert(String address, String text) {
        js("RE.insertLink(" + JSONObject.quote(address) + ", " + JSONObject.quote(text) + ")");
        closePanel();
    }

    @Override
    public void onTableInsert(int rows, int cols) {
        // rows and cols are ints, so they go into the script without quoting.
        js("RE.insertTable(" + rows + ", " + cols + ")");
        closePanel();
    }

    @Override
    public void onBackPressed() {
        // Back first steps down through stacked panels, then closes the panel frame, and only then
        // leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (flAction.getVisibility() == View.VISIBLE) {
            hidePanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Detaching the WebView from its parent before destroy keeps it out of the view tree
            // once it is torn down.
            if (mWebView.getParent() instanceof ViewGroup) ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void js(String script) {
        mWebView.evaluateJavascript(script, null);
    }

    private void applyColor(boolean highlight) {
        // Masking with 0xFFFFFF drops the alpha byte: 0xFFF44336 becomes #F44336, a six-digit CSS
        // hex colour.
        String color = String.format("#%06X", 0xFFFFFF & (highlight ? mHighlightColor : mTextColor));
        js("RE.exec('" + (highlight ? "hiliteColor" : "foreColor") + "', '" + color + "')");
    }

    /** Shows the current colours on the two colour buttons of the toolbar. */
    private void showColors() {
        ((TextView) findViewById(R.id.iv_action_txt_color)).setTextColor(mTextColor);
        // The view ids are looked up on every call; both must exist in the layout or this throws.
        findViewById(R.id.tv_action_txt_bg_color).setBackgroundColor(mHighlightColor);
    }

    private void updateMenu() {
        if (mMenuFragment != null) {
            mMenuFragment.setState(mFontName, mFontSize, mLineHeight, mTextColor, mHighlightColor);
        }
    }

    /** Shows a panel in fl_action; a stacked one goes back to the panel below it when closed. */
    private void showPanel(Fragment fragment, boolean stacked) {
        FragmentManager fm = getSupportFragmentManager();
        // An unstacked panel first pops the whole back stack, so it becomes the only level and
        // closing it hides the frame.
        if (!stacked) fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fm.beginTransaction().replace(R.id.fl_action, fragment);
        if (stacked) transaction.addToBackStack(null);
        transaction.commit();
        flAction.setVisibility(View.VISIBLE);
    }

    /** Closes the panel whose work is done: back to the one below it, or away. */
    private void closePanel() {
        hideKeyboard();
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            hidePanel();
        }
    }

    private void hidePanel() {
        FragmentManager fm = getSupportFragmentManager();
        // The back stack is cleared before the remaining fragment is removed, or a later pop would
        // bring an older panel back.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment current = fm.findFragmentById(R.id.fl_action);
        if (current != null) fm.beginTransaction().remove(current).commit();
        flAction.setVisibility(View.GONE);
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the panel frame's window token, which belongs to the activity window, so a keyboard
        // opened by any panel's field is closed.
        if (imm != null) imm.hideSoftInputFromWindow(flAction.getWindowToken(), 0);
    }

    /** evaluateJavascript hands back a JSON value; the page returns a string. */
    private static String decode(String value) {
        // Any failure gives an empty string: null, a JSON error, or a non-string result such as
        // the page returning null (JSONObject.NULL). Example: the quoted value "<p>a</p>" decodes
        // to <p>a</p>.
        if (value == null) return "";
        try {
            Object decoded = new JSONTokener(value).nextValue();
            return decoded instanceof String ? (String) decoded : "";
        } catch (JSONException e) {
            return "";
        }
    }

    private void showHtml(String html) {
        // The result is replaced on every tap, so the HTML shown last is what the caller receives
        // when the activity finishes.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_HTML, html));
        new AlertDialog.Builder(this)
                .setTitle("HTML")
                .setMessage(html.isEmpty() ? "（空）" : html)
                .setPositiveButton("确定", null)
                .show();
    }
}
