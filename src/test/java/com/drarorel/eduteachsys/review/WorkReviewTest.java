/*
 * Robolectric tests drive the work-review screens end to end against the test server from
 * AppTestCase. Each test logs in and either goes from the home tab's recent missions into a
 * mission tab's grouped work list, or starts a screen directly through its actionStart. It then
 * clicks views and checks toasts, started intents and the work records the server holds. The
 * helpers at the bottom share that navigation: openMission taps a mission row, and tapWork waits
 * for a row in a tab fragment's ExpandableListView and clicks it. evaluate waits for the online
 * work before opening the evaluation screen, page returns one tab of that screen, and layout gives
 * views a fixed 1080-pixel width so their rows exist before they are searched.
 */
package com.drarorel.eduteachsys.review;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuWorkDetailActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.WorkEvaluateActivity;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.home.fragment.MissionDetailUnAccessFragment;
import com.drarorel.eduteachsys.ui.home.fragment.MissionMultiPassedWorkFragment;
import com.drarorel.eduteachsys.ui.home.fragment.MisssionMutiUnAccessFragment;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.widget.CustomActionWebView;
import com.drarorel.eduteachsys.widget.webview.LocalWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing student works: the image, office and online viewers reached from a work row
 * of a mission's lists, scoring or returning a work, liking and sharing it.
 */
public class WorkReviewTest extends AppTestCase {

    @Test
    public void imageWorkShowsPagesPreviewAndReview() {
        // openPassedImageWork returns only once the author text has arrived, so the detail fields
        // read below are already filled.
        ImgStuWorkActivity img = openPassedImageWork();
        // The page counter reads 1/2 because the work has two images and the first one is showing.
        assertTrue(texts(img.getWindow().getDecorView()).containsAll(Arrays.asList("1/2", "数轴手绘图",
                "李四(组长)", "A", "所属课程：七年级数学", "学校班级：示范实验学校  数学一组", "点赞：1",
                "【指导教师：王老师】", "画得很规范。", "评价教师：王老师")));
        // Opening the detail is counted by the server, so the stored view count reflects this
        // visit.
        assertEquals(6, server.state().work("w-2").ScanCount);
        RecyclerView dots = img.findViewById(R.id.rv_stu_img_dots);
        // The dot indicator holds one item per image page, so its count matches the 2 in the page
        // counter.
        assertEquals(2, dots.getAdapter().getItemCount());

        ViewPager pager = img.findViewById(R.id.preview_pager);
        // The pager is laid out before and after the page change: the first pass creates the page
        // views, and the second places page two at the scroll offset.
        layout(pager);
        pager.setCurrentItem(1, false);
        layout(pager);
        // After moving to the second page, the counter reads 2/2.
        assertEquals("2/2", text(img, R.id.tv_img_num_progress));
        // The loop clicks only the child whose left edge equals the pager's scroll offset, which
        // is the page now showing. With a 1080-wide pager on page two, that child sits at left
        // 1080 and scrollX is 1080; cached neighbours are skipped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) click(pager.getChildAt(i).findViewById(R.id.preview_image));
        }
        // Tapping the preview image starts an ACTION_VIEW intent whose data is the full server URL
        // of the second image's file.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(server.baseUrl() + "/files/f-img2/chart.png", preview.getDataString());
    }

    @Test
    public void likeTogglesIconAndServerCount() {
        ImgStuWorkActivity img = openPassedImageWork();
        View like = img.findViewById(R.id.iv_img_work_like);
        click(like);
        // The like request is asynchronous, so the test waits until the server's praise list holds
        // the teacher's id before reading the toast and the icon.
        waitFor("like", () -> server.state().work("w-2").Praises.contains("t-1001"));
        settle();
        assertEquals("点赞成功", toast());
        // The button's background is identified by the drawable resource it was inflated from, so
        // the liked state is checked without comparing pixels.
        assertEquals(R.drawable.shape_transorange_circle, shadowOf(like.getBackground()).getCreatedFromResId());
        // A second click on the same button removes the like on the server and switches the
        // background back to the gray circle.
        click(like);
        waitFor("unlike", () -> !server.state().work("w-2").Praises.contains("t-1001"));
        settle();
        assertEquals("已取消点赞", toast());
        assertEquals(R.drawable.shape_transgray_circle, shadowOf(like.getBackground()).getCreatedFromResId());
    }

    @Test
    public void passedWorkIsSharedWithItsLink() {
        ImgStuWorkActivity img = openPassedImageWork();
        click(img.findViewById(R.id.iv_img_work_share));
        // Share opens a bottom sheet as a PopupWindow; the latest popup the application shadow
        // recorded is that sheet.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(R.id.tv_share_wx));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is a chooser, and the actual send intent is wrapped in it under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject is built from the work title in book-title marks, the author with role, the
        // school and a fixed suffix, joined by underscores.
        assertEquals("《数轴手绘图》_李四(组长)_示范实验学校_CNKI知网学堂", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "/coeduMobile/share/StudentWork/w-2"));
    }

    @Test
    public void sharingRefusedForWorksNotPassed() {
        MainActivity main = login();
        // w-3 is opened directly with the screen's actionStart arguments; it is a work that has
        // not passed.
        ImgStuWorkActivity.actionStart(main, "w-3", 2, "C-MATH7");
        ImgStuWorkActivity img = opened(ImgStuWorkActivity.class);
        // Waiting for the content first makes the refusal come from the work's status, not from
        // the detail still being absent.
        waitFor("detail", () -> text(img, R.id.tv_img_word_content).length() > 0);
        click(img.findViewById(R.id.iv_img_work_share));
        assertEquals("只有已通过作品才能分享", toast());

        // The online work w-1 has no score yet, so its share button refuses with a different
        // message.
        LocalWebActivity.actionStart(main, "w-1", 0, 121);
        LocalWebActivity web = opened(LocalWebActivity.class);
        settle();
        click(web.findViewById(R.id.tv_stuwork_share));
        assertEquals("该作品尚未评分，无法进行分享", toast());
    }

    @Test
    public void shareBeforeTheWorkArrivesDoesNothing() {
        MainActivity main = login();
        // With the server offline, neither detail request is answered, so both share buttons are
        // pressed before any work data exists.
        server.setOffline(true);
        StuWorkDetailActivity.actionStart(main, "w-5", 1, 0);
        StuWorkDetailActivity web = opened(StuWorkDetailActivity.class);
        click(web.findViewById(R.id.actionbar_right_text));
        ImgStuWorkActivity.actionStart(main, "w-2", 1, "C-MATH7");
        ImgStuWorkActivity img = opened(ImgStuWorkActivity.class);
        settle();
        click(img.findViewById(R.id.iv_img_work_share));
        // No popup was recorded at all, so neither of the two share taps above opened a sheet.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void officeWorkListsAttachmentsThatOpenInWebCache() {
        MissionDetailActivity mission = openMission("小组调查报告");
        tapWork(mission, MisssionMutiUnAccessFragment.class, "家庭收支调查报告");
        OfficeStuWorkActivity office = opened(OfficeStuWorkActivity.class);
        RecyclerView files = office.findViewById(R.id.rv_stuwork_offices);
        // Attachments load asynchronously; the adapter is empty until they arrive.
        waitFor("attachments", () -> files.getAdapter().getItemCount() > 0);
        // Without a layout pass the RecyclerView has bound no holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(files);
        View row = files.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("调查报告.pdf"));
        assertTrue(texts(office.getWindow().getDecorView()).contains("家庭收支调查报告"));
        click(row);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An attachment row opens WebCacheActivity, passing the file's full server URL in the
        // "url" extra.
        assertEquals(WebCacheActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/f-doc1/report.pdf", open.getStringExtra("url"));
    }

    @Test
    public void onlineWorkPageWithSelectionMenuAnnotationsAndOnlyOffice() throws Exception {
        MissionDetailActivity mission = openMission("有理数练习");
        tapWork(mission, MissionDetailUnAccessFragment.class, "张三");
        LocalWebActivity web = opened(LocalWebActivity.class);
        settle();
        LocalWebView page = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(page);
        // The online work is rendered by a bundled asset page, not by a server URL.
        assertEquals("file:///android_asset/index.html", shadow.getLastLoadedUrl());
        // Opening and closing the asset fails the test with an IOException if index.html is not
        // packaged.
        web.getAssets().open("index.html").close();
        // Robolectric does not run page loads, so onPageFinished is called by hand; it makes the
        // activity call getUserInfo with the work code, the user id, the base URL and two flags.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        settle();
        assertEquals("javascript:getUserInfo('w-1','t-1001','" + server.baseUrl() + "',false,true)",
                shadow.getLastEvaluatedJavascript());

        // selectionMenu starts an action mode on the page, so the menu holds the items the web
        // view adds for a text selection.
        Menu menu = selectionMenu(page);
        assertEquals("批注", menu.getItem(0).getTitle().toString());
        tap(menu.getItem(0));
        // The annotate item asks the page to save the current selection; the reply comes back
        // through the evaluate callback.
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("javascript:saveCurSelect("));
        // Answering "false" stands for a selection outside the body text, which the app refuses
        // with a toast.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertEquals("仅支持选中正文内容批注", toast());
        tap(selectionMenu(page).getItem(1));
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("javascript:returnCurText("));
        // The page returns the selected text as a JSON string literal, quotes included, and the
        // app places the unquoted text on the clipboard.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"-3 的相反数\"");
        assertEquals("已经将文字复制到剪切板中", toast());

        // The page calls into the app through this interface name; editFocused reports that an
        // editable field has focus, which switches the selection menu to paste.
        LocalWebActivity.JavaScriptInterface js = (LocalWebActivity.JavaScriptInterface) shadow.getJavascriptInterface("jsContralAndr");
        js.editFocused();
        menu = selectionMenu(page);
        assertEquals("粘贴", menu.getItem(0).getTitle().toString());
        tap(menu.getItem(0));
        // Paste sends the copied text to the page as a quoted JavaScript string, together with the
        // current selection.
        assertEquals("javascript:pasted(\"-3 的相反数\",window.getSelection())", shadow.getLastEvaluatedJavascript());
        ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        tap(selectionMenu(page).getItem(0));
        assertEquals("javascript:pasted(\"-3 的相反数\",window.getSelection())", shadow.getLastEvaluatedJavascript());
        ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "他说\"对\""));
        tap(selectionMenu(page).getItem(0));
        assertEquals("javascript:pasted(\"他说\\\"对\\\"\",window.getSelection())", shadow.getLastEvaluatedJavascript());

        click(web.findViewById(R.id.tv_stuwork_mark));
        // The annotations button asks the page to show its comment list.
        assertEquals("javascript:showComList(true)", shadow.getLastEvaluatedJavascript());
        // The page would call showDeleteDialog when an annotation is deleted; the app answers with
        // a confirmation dialog.
        js.showDeleteDialog();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除本条批注", shadowOf(ask).getMessage().toString());

        String link = server.baseUrl() + "/files/f-doc2/exercise.pdf?fileCode=f-doc2&fileName=exercise.pdf";
        // The work's stored content really contains this office link, so intercepting it here
        // matches what the page would load.
        assertTrue(server.state().work("w-1").Content.contains("/files/f-doc2/exercise.pdf?fileCode=f-doc2&fileName=exercise.pdf"));
        // Loading an office file link is intercepted and redirected to the server's online editor
        // view for that file code. The editor's init call is made first, as the check on the
        // server's calls confirms.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, link);
        waitFor("OnlyOffice page", () -> (server.baseUrl() + "/OnlineEditor/view?fileCode=f-doc2").equals(shadow.getLastLoadedUrl()));
        assertTrue(server.calls().contains("/OnlineEditor/api/editor/initget"));
    }

    @Test
    public void firstReviewScoresWorkAndMissionCountsIt() {
        MissionDetailActivity mission = openMission("有理数练习");
        tapWork(mission, MissionDetailUnAccessFragment.class, "张三");
        // evaluate waits for the detail to load, because the 作品评价 button only works once the work
        // is known.
        WorkEvaluateActivity ev = evaluate(opened(LocalWebActivity.class));
        assertTrue(texts(ev.findViewById(R.id.tab_assess)).containsAll(Arrays.asList("评分", "退回")));
        // Tab 0 is the scoring page and tab 1 is the return page; both are StuEvaluateFragment
        // views.
        View score = page(ev, 0);
        ((EditText) score.findViewById(R.id.et_evaluate)).setText("计算正确");
        // The counter shows characters typed over the 500 limit; the four-character comment gives
        // 4/500.
        assertEquals("4/500", text(score, R.id.tv_evaluate_size));
        click(score.findViewById(R.id.rb_A_plus));
        ((EditText) score.findViewById(R.id.et_grade_keyword)).setText("相反数");
        // Turning on the push switch is stored as Recommend 1.
        click(score.findViewById(R.id.sw_push_first));
        click(score.findViewById(R.id.tv_submit));
        // ReviewFlag moves from 0 to 1 once the score is saved, and the returned-work test below
        // waits for 2 instead.
        waitFor("review stored", () -> server.state().work("w-1").ReviewFlag == 1);
        settle();
        assertEquals("提交评价成功", toast());
        Model.Work w = server.state().work("w-1");
        assertEquals(Arrays.asList("A+", 1, "计算正确", "相反数", "t-1001"),
                Arrays.asList(w.Score, w.Recommend, w.Reviews, w.KeyWords, w.ReviewsTeacherUserId));
        assertTrue(server.calls().contains("/coeduMobile/StudentWork/EvaluateStudentWork"));
        assertTrue(ev.isFinishing());
        // Saving the score finishes the evaluation screen, and the mission's passed tab count
        // rises to 2 after its lists reload.
        waitFor("passed tab", () -> texts(mission.findViewById(R.id.tabLayout)).contains("已通过(2)"));
    }

    @Test
    public void reReviewPrefillsThenReturnsWithVoiceComment() {
        ImgStuWorkActivity img = openPassedImageWork();
        // A work that already has a review offers re-evaluation, not a first evaluation.
        assertEquals("重新评价", text(img, R.id.tv_stuwork_recomment));
        click(img.findViewById(R.id.tv_stuwork_recomment));
        WorkEvaluateActivity ev = opened(WorkEvaluateActivity.class);
        View score = page(ev, 0);
        // The earlier review is fetched and filled in asynchronously, so the test waits for the
        // comment before checking the other fields.
        waitFor("review prefilled", () -> text(score, R.id.et_evaluate).equals("画得很规范。"));
        assertEquals("数轴", text(score, R.id.et_grade_keyword));
        assertTrue(((RadioButton) score.findViewById(R.id.rb_A)).isChecked());
        assertTrue(((Switch) score.findViewById(R.id.sw_push_first)).isChecked());

        ((TabLayout) ev.findViewById(R.id.tab_assess)).getTabAt(1).select();
        View back = page(ev, 1);
        ((EditText) back.findViewById(R.id.et_evaluate)).setText("请补充作图步骤");
        View voice = back.findViewById(R.id.btn_recoding_voice);
        // Without the audio and storage permissions, pressing the record button creates no
        // recording file.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "LQR_AUDIO/test.mp3").exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        PopupWindow recording = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(recording.getContentView()).contains("手指上滑，取消录音"));
        // The main looper's clock is advanced two seconds while the button is held; the release
        // event is stamped 2000 ms to match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        // Releasing the button closes the recording popup and leaves a non-empty mp3 under the
        // external storage directory.
        assertFalse(recording.isShowing());
        File mp3 = new File(Environment.getExternalStorageDirectory(), "LQR_AUDIO/test.mp3");
        assertTrue(mp3.length() > 0);

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from now on is captured. The media info provider gives any
        // source a 2000 ms duration so preparing it succeeds and playback can start.
        ShadowMediaPlayer.setCreateListener((player, shadowPlayer) -> players.add(shadowPlayer));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(back.findViewById(R.id.rl_audio_play));
        assertEquals(Uri.fromFile(mp3), players.get(0).getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Submitting a return with audio first uploads the file, then updates the evaluation with
        // the uploaded file's link.
        click(back.findViewById(R.id.tv_submit));
        waitFor("review stored", () -> server.state().work("w-2").ReviewFlag == 2);
        settle();
        assertEquals("提交评价成功", toast());
        Model.Work w = server.state().work("w-2");
        // The newest file record on the server is the uploaded recording; its byte length must
        // match the local file.
        Model.FileRec upload = server.state().Files.get(server.state().Files.size() - 1);
        assertEquals(mp3.length(), upload.Bytes.length);
        assertEquals(server.baseUrl() + "/files/" + upload.FileCode + "/test.mp3", w.ReviewAudioLink);
        assertEquals("请补充作图步骤", w.Reviews);
        assertTrue(server.calls().containsAll(Arrays.asList("/CoEduMobile/file/upload", "/coeduMobile/StudentWork/UpdateWorkEvaluation")));
        // A return closes the image viewer as well as the evaluation screen.
        assertTrue(img.isFinishing());
    }

    @Test
    public void reviewChecksShowTheirMessages() {
        MainActivity main = login();
        ImgStuWorkActivity.actionStart(main, "w-3", 2, "C-MATH7");
        ImgStuWorkActivity img = opened(ImgStuWorkActivity.class);
        // The button is clicked before the detail has been awaited; for a teacher who is not the
        // work's reviewer, the refusal toast is expected.
        img.findViewById(R.id.tv_stuwork_recomment).performClick();
        assertEquals("非评价老师无法进行重新评价", toast());
        waitFor("detail", () -> text(img, R.id.tv_img_word_content).length() > 0);
        // Once the detail is in, the bottom action bar is hidden for this teacher.
        assertEquals(View.GONE, img.findViewById(R.id.ll_stuwork_bottom).getVisibility());

        LocalWebActivity.actionStart(main, "w-1", 0, 121);
        View score = page(evaluate(opened(LocalWebActivity.class)), 0);
        // Submitting with no grade chosen is refused before any request is sent.
        click(score.findViewById(R.id.tv_submit));
        assertEquals("请将必填信息填写完毕", toast());
        click(score.findViewById(R.id.rb_C));
        ((EditText) score.findViewById(R.id.et_grade_keyword)).setText(new String(new char[100]).replace('\0', '词'));
        assertEquals("关键词最多100个字", toast());
        click(score.findViewById(R.id.tv_submit));
        // The server refuses this submission, so the failure toast appears and w-1 keeps
        // ReviewFlag 0.
        waitFor("refusal", () -> "提交评价失败".equals(toast()));
        assertEquals(0, server.state().work("w-1").ReviewFlag);
    }

    /** StuWorkDetailActivity is started by no screen: opened with the intent its actionStart builds. */
    @Test
    public void webWorkDetailSharesReEvaluatesAndOpensOfficeLinks() {
        MainActivity main = login();
        // The three-argument actionStart opens the passed work w-5; the two-argument call further
        // down opens w-1 with no score.
        StuWorkDetailActivity.actionStart(main, "w-5", 1, 0);
        StuWorkDetailActivity passed = opened(StuWorkDetailActivity.class);
        // CustomActionWebView wraps the real WebView, so the shadow is taken from getView.
        ShadowWebView page = shadowOf(((CustomActionWebView) passed.findViewById(R.id.wv_detail)).getView());
        // The detail screen shows the work's public share page, the same URL that ends the shared
        // text.
        assertEquals(server.baseUrl() + "/coeduMobile/share/StudentWork/w-5", page.getLastLoadedUrl());
        waitFor("work detail", () -> server.calls().contains("/coeduMobile/StudentWork/GetStudentWork"));
        settle();
        // The right action-bar text becomes 分享 only after the work detail has been fetched.
        assertEquals("分享", text(passed, R.id.actionbar_right_text));
        click(passed.findViewById(R.id.actionbar_right_text));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_qqfriend));
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("《《春》读后感》_周八(组长)_示范实验学校_CNKI知网学堂", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "/coeduMobile/share/StudentWork/w-5"));
        assertEquals("重评", text(passed, R.id.actionbar_right_text2));
        click(passed.findViewById(R.id.actionbar_right_text2));
        // Re-evaluation from the detail screen passes editCode 1 and finishes the detail screen; a
        // first evaluation passes 0.
        assertEquals(1, opened(WorkEvaluateActivity.class).getIntent().getIntExtra("editCode", -1));
        assertTrue(passed.isFinishing());

        StuWorkDetailActivity.actionStart(main, "w-1", 0);
        StuWorkDetailActivity fresh = opened(StuWorkDetailActivity.class);
        android.webkit.WebView view = ((CustomActionWebView) fresh.findViewById(R.id.wv_detail)).getView();
        ShadowWebView shown = shadowOf(view);
        // Office links are intercepted here as in the online work page, leading to the editor view
        // for the file code.
        shown.getWebViewClient().shouldOverrideUrlLoading(view,
                server.baseUrl() + "/files/f-doc2/exercise.pdf?fileCode=f-doc2&fileName=exercise.pdf");
        waitFor("OnlyOffice page", () -> (server.baseUrl() + "/OnlineEditor/view?fileCode=f-doc2").equals(shown.getLastLoadedUrl()));
        assertEquals("评价", text(fresh, R.id.actionbar_right_text));
        click(fresh.findViewById(R.id.actionbar_right_text));
        WorkEvaluateActivity ev = opened(WorkEvaluateActivity.class);
        assertEquals(0, ev.getIntent().getIntExtra("editCode", -1));
        // The evaluation screen receives the work as a serialized CoStudentWork whose code is the
        // one opened.
        assertEquals("w-1", ((CoStudentWork) ev.getIntent().getSerializableExtra("coStudentWork")).getStudentWorkCode());
    }

    /** Waits for the online work, then taps 作品评价 and opens the evaluation screen. */
    private static WorkEvaluateActivity evaluate(LocalWebActivity web) {
        TextView button = web.findViewById(R.id.tv_stuwork_recomment);
        // The button's text turns app_black once the work detail has loaded, which is the sign
        // that tapping it will open the evaluation screen.
        waitFor("work detail", () -> button.getCurrentTextColor() == ContextCompat.getColor(web, R.color.app_black));
        click(button);
        return opened(WorkEvaluateActivity.class);
    }

    /** The view of one StuEvaluateFragment tab (0 评分, 1 退回). */
    private static View page(WorkEvaluateActivity ev, int tab) {
        // The tab's view is non-null only if the adapter's getItem returns the fragment already
        // attached to the pager.
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) ev.findViewById(R.id.sv_assess)).getAdapter()).getItem(tab);
        return f.getView();
    }

    /** Long-pressing text: the selection menu the page's web view builds. */
    private static Menu selectionMenu(LocalWebView page) {
        // The callback does nothing but accept creation; the menu items come from the web view's
        // own startActionMode handling.
        ActionMode mode = page.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode m) {
            }
        });
        return mode.getMenu();
    }

    /** Taps a menu item (MenuItemImpl.invoke, under a support-library wrapper if any). */
    private static void tap(MenuItem item) {
        Object impl = item;
        try {
            // Support-library menu items wrap the framework item; if there is no getWrappedObject
            // method, ReflectionHelpers throws and the item itself is used.
            impl = ReflectionHelpers.callInstanceMethod(item, "getWrappedObject");
        } catch (RuntimeException notWrapped) {
            // a plain framework item
        }
        // invoke runs the item's click handling as a real tap would. Idling the main looper then
        // runs anything that handling posted.
        ReflectionHelpers.callInstanceMethod(impl, "invoke");
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- navigation through the app's own screens ----

    /** Home, mission 有理数练习, tab 已通过, the image work 数轴手绘图. */
    private ImgStuWorkActivity openPassedImageWork() {
        MissionDetailActivity mission = openMission("有理数练习");
        tapWork(mission, MissionMultiPassedWorkFragment.class, "数轴手绘图");
        ImgStuWorkActivity img = opened(ImgStuWorkActivity.class);
        // The author text is empty until the detail request has answered, so callers can read the
        // detail fields right away.
        waitFor("work detail", () -> text(img, R.id.tv_img_work_author).length() > 0);
        return img;
    }

    /** Logs in and taps the recent mission with that name on the home tab. */
    private MissionDetailActivity openMission(String name) {
        MainActivity main = login();
        RecyclerView rv = main.findViewById(R.id.rv_recent_mission);
        // The adapter is null or empty until the recent missions arrive.
        waitFor("recent missions", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layout(rv);
        // Every row showing the name is clicked, and opened then returns the mission screen that
        // was started.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(name)) click(row.findViewById(R.id.layout_item_mission));
        }
        return opened(MissionDetailActivity.class);
    }

    /** Taps the work row showing the text in the own-groups list of one mission tab. */
    static void tapWork(MissionDetailActivity mission, Class<? extends Fragment> tab, String text) {
        // The list is looked up again on each check because the tab fragment may not have a view
        // yet; row copes with a null list.
        waitFor("row " + text, () -> row(list(mission, tab), text) != null);
        ExpandableListView list = list(mission, tab);
        View row = row(list, text);
        // performItemClick with the row's flat position and id reaches the list's click listeners
        // as a real tap does.
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
    }

    private static ExpandableListView list(MissionDetailActivity mission, Class<? extends Fragment> tab) {
        for (Fragment f : mission.getSupportFragmentManager().getFragments()) {
            // The first fragment of the requested class that already has a view is used.
            if (tab.isInstance(f) && f.getView() != null) {
                ExpandableListView list = f.getView().findViewById(R.id.elv_stu_groups);
                // Laying the list out makes it create child views, which row then searches.
                layout(list);
                return list;
            }
        }
        return null;
    }

    private static View row(ExpandableListView list, String text) {
        // Only the children currently laid out are searched, so the row must fit within the
        // 20000-pixel height that layout allows.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static void layout(View v) {
        // Width is fixed at 1080 and height may grow to 20000; the view is then placed at its
        // measured height, so long lists get most of their rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }
}
