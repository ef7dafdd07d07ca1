/*
 * Shares a national course from its details popup and checks the chooser's send intent: its
 * subject, the course intro, and the link at the end of the text. A second test starts school
 * course details with two share types and checks that each refuses to share, starts no screen and
 * shows a toast.
 */
package com.drarorel.eduteachsys.courses;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.classes.NationClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.SchoolClassDetailActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a course through the share sheet, and the courses that can't be shared. */
public class ShareCourseTest extends CoursesTestCase {

    @Test
    public void shareMyCourseLink() {
        MainActivity main = login();
        ClassesFragment classes = coursesTab(main, "七年级语文阅读");
        ExpandableListView mine = classes.getView().findViewById(R.id.elv_mine_classes);
        // Group 0, child 0 is a national course, so courseDetails builds a
        // NationClassDetailActivity.
        NationClassDetailActivity details = (NationClassDetailActivity) courseDetails(mine, 0, 0);
        waitFor("details", () -> screen(details).contains("第一单元 四季美景"));
        click(details.findViewById(R.id.actionbar_right_text));
        click(popup().findViewById(R.id.tv_share_wx));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The send intent is wrapped in ACTION_CHOOSER, and the real intent is in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("七年级语文阅读_示范实验学校_示范实验学校_CNKI知网学堂", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("课程简介：名篇朗读与赏析。"));
        // The text must end with the BookBriefN link for C-CHN7.
        assertTrue(text, text.endsWith(server.baseUrl() + "/coeduMobile/Share/BookBriefN?courseCode=C-CHN7&isShareWork=0"));
    }

    @Test
    public void unpublishedAndCentreCoursesAreNotShared() {
        MainActivity main = login();
        // C-ART8 with shareType 0 gets the unpublished-work toast, and C-MATH7 with shareType 2
        // gets the in-development toast.
        assertEquals("未发布作品无法分享！", shareToast(main, "C-ART8", 0));
        assertEquals("正在开发中！", shareToast(main, "C-MATH7", 2));
    }

    /** Opens the school course's details as the hub does (isMine) and taps share. */
    private String shareToast(MainActivity main, String course, int shareType) {
        // The last argument, true, is the isMine flag the hub passes.
        SchoolClassDetailActivity.actionStart(main, course, shareType, null, false, 0, true);
        SchoolClassDetailActivity details = opened(SchoolClassDetailActivity.class);
        waitFor("details", () -> screen(details).contains("王老师"));
        click(details.findViewById(R.id.actionbar_right_img));
        // A refused share starts nothing, and its toast is returned for the caller to check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return toast();
    }
}
