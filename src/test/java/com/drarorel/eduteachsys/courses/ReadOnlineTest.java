/*
 * Opens a chapter through readMath, then checks the URL the reader loads, its user-agent suffix,
 * and the page fetched straight from the test server. The test then calls the JavaScript bridge
 * methods as the page would, and reads each screen they start through next, which also checks that
 * screen's class. A second test removes the art course's chapter and checks that 开始学习 only shows a
 * toast.
 */
package com.drarorel.eduteachsys.courses;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.classes.SchoolClassDetailActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.web.CourseDetailActivity;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.widget.CustomActionWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a chapter online and what the page's bridge opens. */
public class ReadOnlineTest extends CoursesTestCase {

    @Test
    public void startLearningLoadsChapterPageAndBridgeOpensItsParts() throws Exception {
        CourseDetailActivity reader = readMath();
        WebView web = ((CustomActionWebView) reader.findViewById(R.id.tx_webview)).getView();
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the course code, type=1, the first chapter's code MATH7-1-1, and
        // isShareWork=0.
        assertEquals(server.baseUrl() + "/CoEduMobile/share/ShareContent?courseCode=C-MATH7&type=1&code=MATH7-1-1&isShareWork=0", url);
        assertTrue(web.getSettings().getUserAgentString().endsWith("#educnki/Android#"));
        // Fetches the page over HTTP from the test server, so this checks the server's content,
        // not the WebView's.
        assertTrue(fetch(url).contains("正数和负数用来表示具有相反意义的量。"));

        // The page's bridge, called as the page would.
        CourseDetailActivity.JavaScriptInterface page = bridge(reader);
        String img = server.baseUrl() + "/files/f-img1/flower.png";
        // Images, files and links all open WebCacheActivity; links also carry resType "online".
        page.showImage(img);
        assertEquals(img, next(WebCacheActivity.class).getStringExtra("url"));
        page.showFile(server.baseUrl() + "/files/f-doc2/exercise.pdf");
        assertTrue(next(WebCacheActivity.class).getStringExtra("url").endsWith("exercise.pdf"));
        page.showLink("简介", server.baseUrl() + "/coeduMobile/Share/BookBrief?courseCode=C-MATH7&isShareWork=0");
        assertEquals("online", next(WebCacheActivity.class).getStringExtra("resType"));
        // The first argument picks the viewer: 2 opens OfficeStuWorkActivity, 1 opens
        // ImgStuWorkActivity with fromType 122, and 0 opens LocalWebActivity.
        page.openStuWork(2, "w-4");
        assertEquals("w-4", next(OfficeStuWorkActivity.class).getStringExtra("workCode"));
        page.openStuWork(1, "w-2");
        assertEquals(122, next(ImgStuWorkActivity.class).getIntExtra("fromType", 0));
        page.openStuWork(0, "w-1");
        assertEquals("w-1", next(LocalWebActivity.class).getStringExtra("workCode"));

        // The share popup builds text from the title, the school, a fixed suffix, the intro and
        // the URL, each part on its own line. Tapping the QQ option starts a chooser whose
        // EXTRA_INTENT holds that text.
        page.shareCatalog("", "1.1 正数和负数", url, "本节简介");
        click(popup().findViewById(R.id.tv_share_qqfriend));
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("1.1 正数和负数_示范实验学校_CNKI知网学堂\n本节简介\n" + url, send.getStringExtra(Intent.EXTRA_TEXT));

        // Runs main-looper tasks due within the next second before the dialog is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        // The page's loading dialog is hidden from the bridge's own thread.
        Throwable[] failed = new Throwable[1];
        // hideLoading runs on a thread other than the main thread, and any exception thrown there
        // is stored in failed[0], which fails the test.
        Thread bridgeThread = new Thread(page::hideLoading);
        bridgeThread.setUncaughtExceptionHandler((t, e) -> failed[0] = e);
        bridgeThread.start();
        bridgeThread.join();
        // Runs whatever hideLoading posted to the main looper, so the dialog state is final.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(failed[0]);
        // mCustomProgress is private, so it is read by reflection.
        assertFalse(((android.app.Dialog) ReflectionHelpers.getField(reader, "mCustomProgress")).isShowing());
        // A link tapped in the page opens its own screen and the chapter stays.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, img);
        assertEquals(img, next(WebCacheActivity.class).getStringExtra("url"));
        // The WebView itself never loads the tapped link; its last URL is still the chapter.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        page.goBack("", 0);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void courseWithoutChaptersHasNothingToLearn() {
        // With catalog ART8-1 removed, 美术欣赏 has no chapters to learn.
        server.state().Catalogs.remove(server.state().catalog("ART8-1"));
        MainActivity main = login();
        ClassesFragment classes = coursesTab(main, "美术欣赏");
        ExpandableListView mine = classes.getView().findViewById(R.id.elv_mine_classes);
        // Group 1, child 0 is 美术欣赏.
        SchoolClassDetailActivity details = (SchoolClassDetailActivity) courseDetails(mine, 1, 0);
        waitFor("details", () -> screen(details).contains("美术欣赏"));
        // Lets the pending loads finish, so the tap below sees the empty chapter list.
        settle();
        click(details.findViewById(R.id.tv_detail_ensure));
        assertEquals("暂无可学习的课程", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Takes the next started intent and asserts it targets the given screen.
     */
    static Intent next(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String fetch(String url) throws Exception {
        // The "\\A" delimiter makes next() return the whole stream as one UTF-8 token; an empty
        // body makes Scanner throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }
}
