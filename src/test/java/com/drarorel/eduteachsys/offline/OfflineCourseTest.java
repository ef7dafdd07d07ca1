/*
 * Runs the app's offline-course flow end to end under Robolectric against the test server, whose
 * state (`server.state()`) the tests edit before a download to remove files, add embeds or empty a
 * catalogue. Each test opens a course's details screen, taps download and waits until `done`
 * reports the course row in the download database as finished. It then checks the stored pages,
 * resource states, files on disk, notifications or toasts. `server.setOffline(true)` makes the
 * later reading tests rely only on what was stored. The private helpers navigate between screens,
 * query the download tables and reach into lists and the reader's web view.
 */
package com.drarorel.eduteachsys.offline;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.db.entitys.ResourceEntity;
import com.drarorel.eduteachsys.down.ui.DownManageActivity;
import com.drarorel.eduteachsys.down.ui.DownedHtmlActivity;
import com.drarorel.eduteachsys.down.util.DownItemListenner;
import com.drarorel.eduteachsys.down.util.DownResRetrofit;
import com.drarorel.eduteachsys.ui.classes.ClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.NationClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.SchoolClassDetailActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.utils.FileUtils;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline courses: a school course is downloaded from its details screen against
 * the stand-in server, managed in the download manager and read with the server unreachable.
 */
public class OfflineCourseTest extends AppTestCase {
    /**
     * Course code used by most tests; `page` always searches this course's stored pages, so it
     * only finds pages of this course.
     */
    private static final String MATH = "C-MATH7";

    @Before
    public void emptyDownloads() {
        // The download tables (DataBaseTool's static DAOs) outlive one test.
        DataBaseTool.mDownloadResourceDao.deleteAll();
        DataBaseTool.mHtmlEntityDao.deleteAll();
        DataBaseTool.mDownCourseEntityDao.deleteAll();
    }

    @Test
    public void downloadsACourseForOfflineReading() {
        // Goes through the course list and the course hub, which ends with the chapter list of the
        // details screen loaded.
        SchoolClassDetailActivity detail = openMathDetails(login());
        click(detail.findViewById(R.id.tv_details_download));
        assertEquals("开始下载", toast());
        // The download tap both toasts and starts the download manager. `nextStarted` takes that
        // intent off the queue, so later calls see only later starts.
        assertEquals(DownManageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Blocks until the course row exists and is flagged as downloaded; the assertions below
        // read the finished database state.
        waitFor("download done", () -> done(MATH));

        // A finished course has status 1, whereas a stopped course shows -1 in the later tests.
        assertEquals(1, course(MATH).getDownStatus());
        // Five pages are stored for the course, and each of the course's resource rows must end in
        // state 6.
        assertEquals(5, DataBaseTool.queryHtml(course(MATH)).size());
        for (ResourceEntity r : DataBaseTool.searchResEntity(course(MATH))) assertEquals(6, r.getDownState());
        String lesson = page("1.1 正数和负数");
        assertTrue(lesson, lesson.contains("<img src=\"file://") && lesson.contains("<audio src=\"file://"));
        // The video placeholder image and the server's video URL must both be gone, replaced by a
        // local source under the video folder.
        assertFalse(lesson, lesson.contains("video_fake_img") || lesson.contains("/files/f-vid1"));
        assertTrue(lesson, lesson.contains("<video src=\"file://" + FileUtils.getVideoPath()));
        String office = page("1.2 有理数");
        // The office-document page keeps its mobile-view link together with the PDF's name and
        // icon.
        assertTrue(office, office.contains("Type=mobile") && office.contains("课后练习.pdf") && office.contains("icon_pdf.gif"));
        // Compares the file written under the picture folder with the server's bytes by length, so
        // a truncated or empty download fails here.
        assertEquals(server.state().file("f-img1").Bytes.length, new File(FileUtils.getPicturePath(), "flower.png").length());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted by the download and reads the intent saved in its
        // content `PendingIntent`.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DownManageActivity.class.getName(), open.getComponent().getClassName());
        // The default of 0 differs from the expected 1, so a missing `openPosition` extra fails
        // the check.
        assertEquals(1, open.getIntExtra("openPosition", 0));
    }

    @Test
    public void downloadChecksErrorsAndResume() {
        login();
        // With every catalogue of C-ART8 removed, its details screen shows the empty-catalogue
        // view and the download tap is refused with a toast.
        server.state().Catalogs.removeIf(c -> c.CourseCode.equals("C-ART8"));
        SchoolClassDetailActivity art = details(SchoolClassDetailActivity.class, "C-ART8");
        waitFor("empty catalogue", () -> art.findViewById(R.id.tv_no_menu_data).getVisibility() == View.VISIBLE);
        click(art.findViewById(R.id.tv_details_download));
        assertEquals("该课程暂无内容", toast());

        // chart.png is gone from the server for a while; 2.1 gets an embed of another type.
        Model.FileRec chart = server.state().file("f-img2");
        server.state().Files.remove(chart);
        Model.Catalog last = server.state().catalog("MATH7-2-1");
        // Appends an `{embed0}` marker to page 2.1 and gives it one audio embed, so this page also
        // has an embed to handle.
        last.Html += "{embed0}";
        Map<String, String> audio = new HashMap<>();
        audio.put("type", "nativeaudio");
        audio.put("name", "朗读");
        audio.put("src", "{base}/files/f-aud1/reading.mp3");
        last.Embeds = new ArrayList<>(Arrays.asList(audio));
        SchoolClassDetailActivity detail = details(SchoolClassDetailActivity.class, MATH);
        click(detail.findViewById(R.id.tv_details_download));
        // Builds the download manager from the intent it was started with, so the test can drive
        // its lifecycle; destroying it below is what stops the course.
        ActivityController<DownManageActivity> manage = Robolectric.buildActivity(DownManageActivity.class, nextStarted()).setup();
        // With one file missing, the run ends with the toast for a download that finished with
        // errors.
        waitFor("error toast", () -> "七年级数学下载结束了，但存在错误".equals(toast()));
        // A download with errors is not flagged as downloaded, and page 2.1 still holds the video
        // placeholder.
        assertFalse(course(MATH).getIsDownload());
        assertTrue(page("2.1 单项式").contains("video_fake_img"));
        // A second tap while the course is still recorded as running is refused with a toast.
        click(detail.findViewById(R.id.tv_details_download));
        assertEquals("该课程正在下载", toast());

        // Leaving the download manager stops the course; with chart.png back it resumes.
        manage.pause().stop().destroy();
        // Tearing down the download manager leaves the course stopped with status -1.
        assertEquals(-1, course(MATH).getDownStatus());
        server.state().Files.add(chart);
        // With the file back on the server, the same tap resumes the course from its stopped
        // state.
        click(detail.findViewById(R.id.tv_details_download));
        assertEquals("开始下载", toast());
        waitFor("resumed download done", () -> done(MATH));
        assertTrue(page("1.2 有理数").contains("<img src=\"file://"));
        // Once the course is finished, a further tap only toasts that it is already downloaded.
        click(detail.findViewById(R.id.tv_details_download));
        assertEquals("该课程已经下载", toast());

        // A file name from the URL that leaves the folder is refused before any request.
        HtmlEntity html = DataBaseTool.queryHtml(course(MATH)).get(0);
        // The query parameter of this URL supplies a name with two `..` segments, which would
        // point outside the picture folder.
        ResourceEntity evil = new ResourceEntity(1L, server.baseUrl() + "/files/f-img1/flower.png?n=../../escape.png",
                "escape.png", FileUtils.getPicturePath(), 0, html.getHtmlid(), html.getClassId());
        DataBaseTool.insertDownloadResource(html, evil);
        // A one-element array lets the anonymous listener hand back the action code it receives.
        int[] action = {0};
        // Only `startDownload`'s action code is recorded; progress callbacks are ignored.
        new DownResRetrofit(evil, new DownItemListenner() {
            @Override
            public void startDownload(int a, DownCourseEntity c) {
                action[0] = a;
            }

            @Override
            public void onProgress(DownCourseEntity c, int progress) {
            }
        }).startDown();
        // Lets the queued work run before reading the reported action.
        settle();
        // The download must report `THREAD_ERROR`, and no file may exist two levels above the
        // picture folder.
        assertEquals(DownResRetrofit.THREAD_ERROR, action[0]);
        assertFalse(new File(FileUtils.getPicturePath(), "../../escape.png").exists());
    }

    @Test
    public void downloadsACourseOfOneChapter() {
        login();
        SchoolClassDetailActivity art = details(SchoolClassDetailActivity.class, "C-ART8");
        // Waits until the chapter's title is visible on the details screen before tapping
        // download.
        waitFor("chapter", () -> find(art.getWindow().getDecorView(), "色彩基础") != null);
        click(art.findViewById(R.id.tv_details_download));
        assertEquals("开始下载", toast());
        waitFor("download done", () -> done("C-ART8"));
        // The cover file on disk must be as long as the server's bytes for `f-cover1`.
        assertEquals(server.state().file("f-cover1").Bytes.length, new File(FileUtils.getPicturePath(), "math-cover.png").length());
    }

    @Test
    public void managesDownloads() {
        SchoolClassDetailActivity detail = openMathDetails(login());
        click(detail.findViewById(R.id.tv_details_download));
        DownManageActivity manage = opened(DownManageActivity.class);
        RecyclerView downing = manage.findViewById(R.id.rv_downing);
        // Waits until the first row is bound and at least one file is counted, so the tap below
        // stops the course part way through.
        waitFor("files under way", () -> row(downing) != null && course(MATH).getDownloadFileSize() > 0);
        // Tapping a running row stops it: status becomes -1 with fewer files done than in total.
        row(downing).performClick();
        DownCourseEntity paused = course(MATH);
        assertEquals(-1, paused.getDownStatus());
        assertTrue(paused.getDownloadFileSize() < paused.getAllFileSize());
        // Lets the list rebind before its status text is read.
        settle();
        // The expected status is built from the stopped course's own counts, e.g. 3 of 9 files
        // gives "3/9个文件".
        String progress = paused.getDownloadFileSize() + "/" + paused.getAllFileSize() + "个文件";
        assertEquals(progress, text(row(downing), R.id.tv_down_status));

        // A long press opens a dialog; cancelling it keeps the task, and the next tap resumes it.
        row(downing).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        click(row(downing));
        waitFor("download done", () -> done(MATH));
        settle();
        // A finished course leaves the running list, which then shows its empty view.
        assertNull(row(downing));
        assertTrue(texts(manage.findViewById(R.id.empty)).contains("暂无下载中任务"));

        ((TabLayout) manage.findViewById(R.id.tab_classes)).getTabAt(1).select();
        RecyclerView downed = manage.findViewById(R.id.rv_downed);
        settle();
        assertEquals("七年级数学", text(row(downed), R.id.tv_title));
        // Confirming the long-press dialog deletes the course row, all its pages and resource
        // rows, and its downloaded image and video files.
        row(downed).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("删除成功", toast());
        assertNull(course(MATH));
        assertEquals(0, DataBaseTool.mHtmlEntityDao.count() + DataBaseTool.mDownloadResourceDao.count());
        assertFalse(new File(FileUtils.getPicturePath(), "flower.png").exists());
        assertFalse(new File(FileUtils.getVideoPath(), "lesson.mp4").exists());
    }

    @Test
    public void readsADownloadedCourseOffline() {
        MainActivity main = login();
        SchoolClassDetailActivity online = openMathDetails(main);
        click(online.findViewById(R.id.tv_details_download));
        nextStarted();
        waitFor("download done", () -> done(MATH));
        // From here on, reading must rely only on what the download stored.
        server.setOffline(true);

        // Reaches the details screen through the list of finished downloads rather than the online
        // course list.
        SchoolClassDetailActivity detail = openDownloaded(main, SchoolClassDetailActivity.class);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("七年级数学") && shown.contains("2.1 单项式"));
        // A details screen opened from a download hides its download button.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_details_download).getVisibility());

        click(detail.findViewById(R.id.tv_detail_ensure));
        DownedHtmlActivity reader = opened(DownedHtmlActivity.class);
        settle();
        assertEquals("1.1 正数和负数", text(reader, R.id.tv_html_pot_title));
        String html = pageData(reader);
        // The reader loads the stored page, which includes its text, an audio script function,
        // local images and a `<base href>` set to the server's base URL.
        assertTrue(html, html.contains("正数和负数用来表示") && html.contains("function audioInfo")
                && html.contains("<img src=\"file://") && html.contains("<base href=\"" + server.baseUrl()));

        click(reader.findViewById(R.id.ib_menu));
        ListView catalogue = reader.findViewById(R.id.lv_menu_list);
        // Position 4 is the fifth catalogue entry, page 2.1.
        catalogue.performItemClick(null, 4, 4);
        settle();
        assertEquals("2.1 单项式", text(reader, R.id.tv_html_pot_title));
        assertTrue(pageData(reader).contains("数与字母的积叫做单项式"));
        // Back returns from 2.1 to the page shown first.
        click(reader.findViewById(R.id.ib_back));
        assertEquals("1.1 正数和负数", text(reader, R.id.tv_html_pot_title));

        android.webkit.WebView web = webView(reader);
        String link = server.baseUrl() + "/OnlineEditor/view?fileCode=f-doc2&Type=mobile";
        // Feeds a mobile office-viewer link to the web client as if the page had been tapped; the
        // reader must open it in `WebCacheActivity` with the same URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Intent next = nextStarted();
        assertEquals(WebCacheActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));
        // Every request path the server reports as dropped must start with /files/.
        for (String path : server.dropped()) assertTrue(path, path.startsWith("/files/"));
    }

    @Test
    public void aFileThatCannotBeWrittenEndsWithErrorsThenResumes() {
        login();
        File blocked = new File(FileUtils.getPicturePath(), "flower.png");
        // A directory at the file's own path means the image cannot be written, so the run ends
        // with errors.
        assertTrue(blocked.mkdirs());
        SchoolClassDetailActivity detail = details(SchoolClassDetailActivity.class, MATH);
        click(detail.findViewById(R.id.tv_details_download));
        ActivityController<DownManageActivity> manage = Robolectric.buildActivity(DownManageActivity.class, nextStarted()).setup();
        waitFor("error toast", () -> "七年级数学下载结束了，但存在错误".equals(toast()));
        // Stops the course through the manager's teardown; deleting the directory then lets the
        // resumed download finish.
        manage.pause().stop().destroy();
        assertTrue(blocked.delete());
        click(detail.findViewById(R.id.tv_details_download));
        waitFor("resumed download done", () -> done(MATH));
    }

    @Test
    public void aPageWithAnEmbedOfNoTypeStillDownloads() {
        // The embed has only a name and a `resourceID` and no type key; the download must still
        // complete.
        Model.Catalog last = server.state().catalog("MATH7-2-1");
        last.Html += "{embed0}";
        Map<String, String> embed = new HashMap<>();
        embed.put("name", "讲解");
        embed.put("resourceID", "vod-1001");
        last.Embeds = new ArrayList<>(Arrays.asList(embed));
        login();
        SchoolClassDetailActivity detail = details(SchoolClassDetailActivity.class, MATH);
        click(detail.findViewById(R.id.tv_details_download));
        waitFor("download done", () -> done(MATH));
    }

    @Test
    public void readsADownloadedNationalCourseOfType1() {
        // Its chapters that open have progress status 4 (course type 1).
        MainActivity main = login();
        NationClassDetailActivity online = details(NationClassDetailActivity.class, "C-CHN7");
        // Waits until a known chapter is shown before tapping download.
        waitFor("chapters", () -> find(online.getWindow().getDecorView(), "济南的冬天") != null);
        click(online.findViewById(R.id.tv_details_download));
        nextStarted();
        waitFor("download done", () -> done("C-CHN7"));
        server.setOffline(true);

        NationClassDetailActivity detail = openDownloaded(main, NationClassDetailActivity.class);
        click(detail.findViewById(R.id.tv_detail_ensure));
        DownedHtmlActivity reader = opened(DownedHtmlActivity.class);
        settle();
        // The reader first shows the unit title. Item 1 of the menu opens the first chapter, whose
        // stored text is checked.
        assertEquals("第一单元 四季美景", text(reader, R.id.tv_html_pot_title));
        ((ListView) reader.findViewById(R.id.lv_menu_list)).performItemClick(null, 1, 1);
        settle();
        assertEquals("春", text(reader, R.id.tv_html_pot_title));
        assertTrue(pageData(reader).contains("东风来了"));
    }

    /** Mine -> 下载管理 -> 已下载 -> the first course: its details, read from the download. */
    private static <T extends Activity> T openDownloaded(MainActivity main, Class<T> cls) {
        // Bottom-bar child 3, then its download entry, then the second tab of the download
        // manager.
        click(((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(3));
        click(main.findViewById(R.id.cl_down));
        DownManageActivity manage = opened(DownManageActivity.class);
        ((TabLayout) manage.findViewById(R.id.tab_classes)).getTabAt(1).select();
        settle();
        // Taps the first finished course, and the download manager opens the details screen of the
        // given class.
        click(row(manage.findViewById(R.id.rv_downed)));
        T detail = opened(cls);
        settle();
        return detail;
    }

    private SchoolClassDetailActivity openMathDetails(MainActivity main) {
        // Bottom-bar child 1 lists the user's courses.
        click(((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1));
        waitFor("my courses", () -> find(main.getWindow().getDecorView(), "七年级数学") != null);
        View row = find(main.getWindow().getDecorView(), "七年级数学");
        while (row.getId() != R.id.rl_nation_item) row = (View) row.getParent();
        click(row);
        ClassDetailActivity hub = opened(ClassDetailActivity.class);
        settle();
        RecyclerView grid = hub.findViewById(R.id.rv_classes_model);
        // The first module of the hub's grid opens the school details screen.
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_mission));
        SchoolClassDetailActivity detail = opened(SchoolClassDetailActivity.class);
        // Returns only once the chapter list has loaded, as the callers tap download right after.
        waitFor("chapters", () -> find(detail.getWindow().getDecorView(), "2.1 单项式") != null);
        return detail;
    }

    /** The (school or national) details screen as the course hub opens it. */
    private static <T extends Activity> T details(Class<T> cls, String code) {
        // Starts the screen directly with the extras the course hub passes, skipping the course
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("lessonId", code).putExtra("shareType", 1).putExtra("isMine", true);
        T detail = start(cls, intent);
        settle();
        return detail;
    }

    private static Intent nextStarted() {
        // Pops the next started intent from Robolectric's queue, or returns null when there is
        // none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static DownCourseEntity course(String code) {
        return DataBaseTool.queryCourse(code);
    }

    private static boolean done(String code) {
        // The row is created only once a download is registered, so null means not yet started.
        return course(code) != null && course(code).getIsDownload();
    }

    private static String page(String name) {
        // Matches the page name exactly and fails the test, naming the page, when no stored page
        // matches.
        for (HtmlEntity h : DataBaseTool.queryHtml(course(MATH))) if (h.getHtmlName().equals(name)) return h.getContent();
        throw new AssertionError("no stored page " + name);
    }

    /** The tappable part of the first row of a download list, or null. */
    private static View row(RecyclerView list) {
        // A fixed 1080×1920 layout makes the list bind its first row before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
        // Returns null for an empty list. Otherwise it returns the row part with the click
        // handling: `rl_downing_layout` in the running list and `rl_nation_item` in the finished
        // list.
        return h == null ? null : h.itemView.findViewById(list.getId() == R.id.rv_downing ? R.id.rl_downing_layout : R.id.rl_nation_item);
    }

    private static android.webkit.WebView webView(DownedHtmlActivity reader) {
        android.support.v4.view.ViewPager pager = reader.findViewById(R.id.web_view_pager);
        android.support.v4.app.Fragment f = ((FragmentViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The reader's page fragment holds an SDK `WebView`; its `getView` gives the platform view
        // whose shadow records loads.
        return ((WebView) f.getView().findViewById(R.id.tx_webview)).getView();
    }

    private static String pageData(DownedHtmlActivity reader) {
        // The reader shows a stored page through `loadDataWithBaseURL`, so this returns the HTML
        // of the most recent page load.
        return shadowOf(webView(reader)).getLastLoadDataWithBaseURL().data;
    }

    private static View find(View v, String text) {
        // Invisible subtrees are skipped, so hidden text never matches; the search is depth-first
        // and returns the first match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
