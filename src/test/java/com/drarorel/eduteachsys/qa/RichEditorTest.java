/*
 * Starts `RichEditorActivity` directly and follows one editing session. It checks the URL the page
 * loads from, the functions the bundled editor script defines, and a bold command sent from the
 * menu panel. It then inserts a link, first with an empty address and then with one, and returns
 * the page's HTML through the `evaluateJavascript` callback into a dialog and the activity result.
 * The panels replace each other in `fl_action`, so `panel` re-reads the current fragment after
 * each tap.
 */
package com.drarorel.eduteachsys.qa;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.editnote.RichEditorActivity;
import com.drarorel.eduteachsys.editnote.fragment.EditHyperlinkFragment;
import com.drarorel.eduteachsys.editnote.fragment.EditorMenuFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rich-text note editor. Nothing in the app starts it (it is only registered in the
 * manifest), so the test opens it directly. WebView runs no JS here: the test checks the script the
 * activity sends and hands the page's HTML back through evaluateJavascript's callback.
 */
public class RichEditorTest extends AppTestCase {

    @Test
    public void commandAndLinkReachThePageAndItsHtmlComesBack() throws IOException {
        RichEditorActivity editor = start(RichEditorActivity.class);
        ShadowWebView page = shadowOf((WebView) editor.findViewById(R.id.wv_container));
        assertEquals("file:///android_asset/editor/index.html", page.getLastLoadedUrl());
        String script = asset(editor, "editor/editor.js");
        // The bundled script must define the functions whose calls the activity sends.
        assertTrue(script.contains("insertLink: function") && script.contains("getHtml: function"));

        click(editor.findViewById(R.id.iv_action));
        Fragment menu = panel(editor);
        assertTrue(menu instanceof EditorMenuFragment);
        click(menu.getView().findViewById(R.id.iv_action_bold));
        // Each command is sent as one `RE.exec` call carrying the command name.
        assertEquals("RE.exec(\"bold\")", page.getLastEvaluatedJavascript());

        click(menu.getView().findViewById(R.id.iv_action_insert_link));
        Fragment link = panel(editor);
        assertTrue(link instanceof EditHyperlinkFragment);
        click(link.getView().findViewById(R.id.btn_ok));
        // OK with an empty address only toasts; the link script comes after the fields are filled.
        assertEquals("请输入链接地址", toast());
        ((EditText) link.getView().findViewById(R.id.et_address)).setText("example.edu/notes");
        ((EditText) link.getView().findViewById(R.id.et_display_text)).setText("课堂笔记");
        click(link.getView().findViewById(R.id.btn_ok));
        // The slash in the address arrives escaped as `\/` inside the quoted argument, and after
        // OK the panel goes back to the menu.
        assertEquals("RE.insertLink(\"example.edu\\/notes\", \"课堂笔记\")", page.getLastEvaluatedJavascript());
        assertTrue(panel(editor) instanceof EditorMenuFragment);

        click(editor.findViewById(R.id.iv_get_html));
        assertEquals("RE.getHtml()", page.getLastEvaluatedJavascript());
        String html = "<b>复习</b><a href=\"http://example.edu/notes\">课堂笔记</a>";
        // Returns the HTML as a quoted JSON string with inner quotes escaped, the form
        // `evaluateJavascript` results take. The activity must unquote it to get the plain HTML.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + html.replace("\"", "\\\"") + "\"");
        settle();
        // The unquoted HTML is shown in a dialog and returned as `RESULT_OK` with `EXTRA_HTML`.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(html));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(html, shadowOf(editor).getResultIntent().getStringExtra(RichEditorActivity.EXTRA_HTML));
    }

    private static Fragment panel(RichEditorActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.fl_action);
    }

    private static String asset(Activity activity, String path) throws IOException {
        try (InputStream in = activity.getAssets().open(path);
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.next();
        }
    }
}
