package com.drarorel.eduteachsys.review;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.home.fragment.MissionMultiPassedWorkFragment;
import com.drarorel.eduteachsys.ui.home.fragment.MisssionMutiUnAccessFragment;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.utils.ButtonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing student works (issue 13): the image, office and online viewers reached from a work row
 * of a mission's lists, scoring or returning a work, liking and sharing it.
 */
public class WorkReviewTest extends AppTestCase {

    /** The app's click guard is static and the clock restarts with each test: forget the last click. */
    @Before
    public void forgetLastClick() {
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1L);
    }

    @Test
    public void imageWorkShowsPagesPreviewAndReview() {
        ImgStuWorkActivity img = openPassedImageWork();
        assertTrue(texts(img.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1/2", "数轴手绘图",
                "李四(组长)", "A", "所属课程：七年级数学", "学校班级：示范实验学校  数学一组", "点赞：1",
                "【指导教师：王老师】", "画得很规范。", "评价教师：王老师")));
        assertEquals(6, server.state().work("w-2").ScanCount);
        RecyclerView dots = img.findViewById(R.id.rv_stu_img_dots);
        assertEquals(2, dots.getAdapter().getItemCount());

        ViewPager pager = img.findViewById(R.id.preview_pager);
        layout(pager);
        pager.setCurrentItem(1, false);
        layout(pager);
        assertEquals("2/2", text(img, R.id.tv_img_num_progress));
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) click(pager.getChildAt(i).findViewById(R.id.preview_image));
        }
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(server.baseUrl() + "/files/f-img2/chart.png", preview.getDataString());
    }

    @Test
    public void likeTogglesIconAndServerCount() {
        ImgStuWorkActivity img = openPassedImageWork();
        View like = img.findViewById(R.id.iv_img_work_like);
        click(like);
        waitFor("like", () -> server.state().work("w-2").Praises.contains("t-1001"));
        settle();
        assertEquals("点赞成功", toast());
        assertEquals(R.drawable.shape_transorange_circle, shadowOf(like.getBackground()).getCreatedFromResId());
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
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(R.id.tv_share_wx));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("《数轴手绘图》_李四(组长)_示范实验学校_CNKI知网学堂", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "/coeduMobile/share/StudentWork/w-2"));
    }

    @Test
    public void sharingRefusedForWorksNotPassed() {
        MainActivity main = login();
        ImgStuWorkActivity.actionStart(main, "w-3", 2, "C-MATH7");
        ImgStuWorkActivity img = opened(ImgStuWorkActivity.class);
        waitFor("detail", () -> text(img, R.id.tv_img_word_content).length() > 0);
        click(img.findViewById(R.id.iv_img_work_share));
        assertEquals("只有已通过作品才能分享", toast());

        LocalWebActivity.actionStart(main, "w-1", 0, 121);
        LocalWebActivity web = opened(LocalWebActivity.class);
        settle();
        click(web.findViewById(R.id.tv_stuwork_share));
        assertEquals("该作品尚未评分，无法进行分享", toast());
    }

    @Test
    public void officeWorkListsAttachmentsThatOpenInWebCache() {
        MissionDetailActivity mission = openMission("小组调查报告");
        tapWork(mission, MisssionMutiUnAccessFragment.class, "家庭收支调查报告");
        OfficeStuWorkActivity office = opened(OfficeStuWorkActivity.class);
        RecyclerView files = office.findViewById(R.id.rv_stuwork_offices);
        waitFor("attachments", () -> files.getAdapter().getItemCount() > 0);
        layout(files);
        View row = files.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("调查报告.pdf"));
        assertTrue(texts(office.getWindow().getDecorView()).contains("家庭收支调查报告"));
        click(row);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebCacheActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/f-doc1/report.pdf", open.getStringExtra("url"));
    }

    // ---- navigation through the app's own screens ----

    /** Home, mission 有理数练习, tab 已通过, the image work 数轴手绘图. */
    private ImgStuWorkActivity openPassedImageWork() {
        MissionDetailActivity mission = openMission("有理数练习");
        tapWork(mission, MissionMultiPassedWorkFragment.class, "数轴手绘图");
        ImgStuWorkActivity img = opened(ImgStuWorkActivity.class);
        waitFor("work detail", () -> text(img, R.id.tv_img_work_author).length() > 0);
        return img;
    }

    /** Logs in and taps the recent mission with that name on the home tab. */
    private MissionDetailActivity openMission(String name) {
        MainActivity main = login();
        RecyclerView rv = main.findViewById(R.id.rv_recent_mission);
        waitFor("recent missions", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(name)) click(row.findViewById(R.id.layout_item_mission));
        }
        return opened(MissionDetailActivity.class);
    }

    /** Taps the work row showing the text in the own-groups list of one mission tab. */
    static void tapWork(MissionDetailActivity mission, Class<? extends Fragment> tab, String text) {
        waitFor("row " + text, () -> row(list(mission, tab), text) != null);
        ExpandableListView list = list(mission, tab);
        View row = row(list, text);
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
    }

    private static ExpandableListView list(MissionDetailActivity mission, Class<? extends Fragment> tab) {
        for (Fragment f : mission.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                ExpandableListView list = f.getView().findViewById(R.id.elv_stu_groups);
                layout(list);
                return list;
            }
        }
        return null;
    }

    private static View row(ExpandableListView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }
}
