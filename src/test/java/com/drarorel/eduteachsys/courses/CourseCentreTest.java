/*
 * Seeds the stub server with ten copies of the seventh-grade math course, each with a new code, a
 * new name and an earlier post time. It then opens the course centre from the fourth entry of the
 * home grid. The centre shows two tabs, each a ClassListFragment told apart by its lessonType
 * argument. The school tab's first page holds ten of its eleven courses, and pulling up loads the
 * eleventh. A refresh after deleting the original course starts again at page 1 and records a
 * refresh time. A row click starts ClassDetailActivity with the course code and flags.
 */
package com.drarorel.eduteachsys.courses;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassDetailActivity;
import com.drarorel.eduteachsys.ui.common.ClassListFragment;
import com.drarorel.eduteachsys.ui.home.activity.CourseCenterActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.utils.PrefUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course centre, one paged tab per course type. */
public class CourseCentreTest extends CoursesTestCase {

    @Test
    public void courseCentreTabsPageRefreshAndOpen() {
        Model.Course math = server.state().course("C-MATH7");
        for (int i = 1; i <= 10; i++) {
            // A JSON round trip through Gson gives a deep copy, so changing the copy's code, name
            // and time leaves the original untouched.
            Model.Course c = new Gson().fromJson(new Gson().toJson(math), Model.Course.class);
            c.CourseCode = "C-X" + i;
            c.CourseName = "选修课" + i;
            // Subtracting i puts every copy before the original in post time: copy 1 is the newest
            // copy and copy 10 the oldest. The check for 选修课10 after the page 2 load relies on
            // this order.
            c.PostTime = math.PostTime - i;
            server.state().Courses.add(c);
        }
        MainActivity main = login();
        RecyclerView grid = main.findViewById(R.id.rv_home_item);
        click(row(grid, 3).findViewById(R.id.item_mission));
        CourseCenterActivity centre = opened(CourseCenterActivity.class);
        // Waits until a seeded course name is on screen, so the tabs below have been built.
        waitFor("course list", () -> screen(centre).contains("选修课1"));
        TabLayout tabs = centre.findViewById(R.id.tab_classes);
        assertEquals(2, tabs.getTabCount());
        assertEquals("国家课程", tabs.getTabAt(0).getText());
        assertEquals("校本课程", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        ClassListFragment school = schoolTab(centre);
        RecyclerView list = school.getView().findViewById(R.id.recycleView);
        assertEquals(10, list.getAdapter().getItemCount());

        // Pulling up at the end loads page 2.
        pullUp(school.getView().findViewById(R.id.refreshLayout));
        // Eleven courses in all: ten from page one plus one from page two.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(screen(centre).contains("选修课10"));

        // A refresh starts again at page 1 and keeps its time per course type.
        server.state().Courses.remove(math);
        // beginRefresh is called by reflection instead of simulating a pull-down gesture.
        ReflectionHelpers.callInstanceMethod(school.getView().findViewById(R.id.refreshLayout), "beginRefresh");
        // With the original course gone, page one again holds ten rows, all of them copies.
        waitFor("refreshed", () -> list.getAdapter().getItemCount() == 10);
        assertFalse(screen(centre).contains("七年级数学"));
        // The time is stored under the tab's lessonType followed by refresh. The 0L default would
        // show nothing was saved.
        assertTrue((long) PrefUtils.get(centre, "cat-schoolrefresh", 0L) > 0);

        // The sort popup only names the choice.
        click(school.getView().findViewById(R.id.iv_sort));
        click(popup().findViewById(R.id.tv_sort_hot));
        assertEquals("我是最热", toast());

        click(row(list, 0).findViewById(R.id.rl_nation_item));
        Intent hub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("C-X1", hub.getStringExtra("lessonId"));
        assertEquals(2, hub.getIntExtra("shareType", -1));
        assertFalse(hub.getBooleanExtra("isNation", true));
    }

    /**
     * Matches child fragments of the container's fragment by lessonType and fails the test if none
     * is the school tab.
     */
    private static ClassListFragment schoolTab(CourseCenterActivity centre) {
        Fragment all = centre.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment f : all.getChildFragmentManager().getFragments()) {
            if ("cat-school".equals(f.getArguments().getString("lessonType"))) return (ClassListFragment) f;
        }
        throw new AssertionError("no school tab");
    }

    /** A finger drags up over the list. */
    private static void pullUp(View layout) {
        // Down at y=600, move to y=300, then up: a 300-pixel upward drag within 100 ms.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 300, 0));
    }
}
