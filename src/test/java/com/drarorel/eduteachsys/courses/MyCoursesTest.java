/*
 * Checks the Courses tab's list of my courses. Courses are grouped by type, with a count on each
 * group header. Pull-to-refresh reloads names from the server. A course row opens the hub, and a
 * group-0 row's manage button opens LessonManageActivity with the course code.
 */
package com.drarorel.eduteachsys.courses;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ExpandableListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LessonManageActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses on the Courses tab, grouped by course type. */
public class MyCoursesTest extends CoursesTestCase {

    @Test
    public void myCoursesByTypeRefreshOpenAndManage() {
        MainActivity main = login();
        ClassesFragment classes = coursesTab(main, "七年级语文阅读");
        ExpandableListView list = classes.getView().findViewById(R.id.elv_mine_classes);
        List<String> shown = screen(main);
        // Each type header shows its course count: 国家课程 has 1门 and 校本课程 has 2门.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("国家课程", "1门", "校本课程", "2门")));
        // Within group 1, 美术欣赏 comes before 七年级数学.
        assertEquals("美术欣赏", text(childRow(list, 1, 0), R.id.tv_title));
        assertEquals("七年级数学", text(childRow(list, 1, 1), R.id.tv_title));

        // Pull to refresh shows what the server holds now.
        server.state().course("C-MATH7").CourseName = "七年级数学（上）";
        SwipeRefreshLayout swipe = classes.getView().findViewById(R.id.swipt);
        // The refresh listener is taken from the private mListener field and called directly,
        // which stands in for a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The row is rebuilt from the adapter on each check, so the wait ends once the new name
        // from the server is bound.
        waitFor("refreshed list", () -> "七年级数学（上）".equals(text(childRow(list, 1, 1), R.id.tv_title)));

        click(childRow(list, 1, 1).findViewById(R.id.rl_nation_item));
        Intent hub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("C-MATH7", hub.getStringExtra("lessonId"));
        // The default of -1 makes a missing shareType extra fail the check instead of matching.
        assertEquals(1, hub.getIntExtra("shareType", -1));

        // Group 0, child 0 is 七年级语文阅读, whose code is C-CHN7.
        click(childRow(list, 0, 0).findViewById(R.id.tv_manage));
        LessonManageActivity manage = opened(LessonManageActivity.class);
        assertEquals("C-CHN7", manage.getIntent().getStringExtra("courseCode"));
        // The default of false means this passes only if the extra is present and true.
        assertTrue(manage.getIntent().getBooleanExtra("isShowStuSet", false));
    }
}
