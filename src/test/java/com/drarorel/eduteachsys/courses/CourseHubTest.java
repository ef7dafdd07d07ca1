/*
 * These Robolectric tests drive the course hub ClassDetailActivity. The first test reaches it from
 * the Courses tab list as a user would. The second starts it directly while the test server is
 * offline. The CoursesTestCase helpers lay views out on a phone-sized screen so that recycler rows
 * exist before they are clicked. Started screens are read back from the shadow application's queue
 * of started intents, and each getNextStartedActivity call takes the oldest one.
 */
package com.drarorel.eduteachsys.courses;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.classes.SchoolClassDetailActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.ClasssifyToLessonActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.PassedStuWorkActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuworkCountActivity;
import com.drarorel.eduteachsys.ui.home.activity.AssignStuWorkActivity;
import com.drarorel.eduteachsys.ui.home.activity.CheckMissionActivity;
import com.drarorel.eduteachsys.ui.home.activity.ClassManageActivity;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course hub - its card, the seven-cell grid and the course's missions. */
public class CourseHubTest extends CoursesTestCase {

    @Test
    public void hubShowsCardGridAndMissions() {
        MainActivity main = login();
        ClassesFragment classes = coursesTab(main, "七年级数学");
        ExpandableListView list = classes.getView().findViewById(R.id.elv_mine_classes);
        // Group 1, child 1 of my list is 七年级数学, the second course under 校本课程.
        click(childRow(list, 1, 1).findViewById(R.id.rl_nation_item));
        ClassDetailActivity hub = opened(ClassDetailActivity.class);
        // The wait ends only when the card's type, name, teacher and school, and the mission
        // 有理数练习, are all laid out on screen.
        waitFor("card and missions", () -> screen(hub).containsAll(
                Arrays.asList("小组调查报告", "七年级数学", "王老师", "示范实验学校", "有理数练习")));
        List<String> shown = screen(hub);
        // The hub must not list 朗读打卡; on failure, the message prints every text shown.
        assertTrue(shown.toString(), !shown.contains("朗读打卡"));

        RecyclerView grid = hub.findViewById(R.id.rv_classes_model);
        // The grid has exactly seven cells, one for each screen in the array below.
        assertEquals(7, grid.getAdapter().getItemCount());
        // Index i of this array is the screen that grid cell i must start, so the order here is
        // the grid's order.
        Class<?>[] screens = {SchoolClassDetailActivity.class, AssignStuWorkActivity.class, CheckMissionActivity.class,
                ClassManageActivity.class, PassedStuWorkActivity.class, StuworkCountActivity.class, ClasssifyToLessonActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(row(grid, i).findViewById(R.id.item_mission));
            // Each click queues exactly one intent, and reading it at once keeps the next cell
            // from seeing a stale one.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Cell 1, which opens AssignStuWorkActivity, is exempt from this check; every other
            // cell must carry the course code C-MATH7 somewhere in its extras.
            if (i != 1) assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("C-MATH7"));
        }

        RecyclerView missions = hub.findViewById(R.id.rv_class_mission);
        // The order of the mission rows is not fixed, so this takes the row showing 有理数练习 as 0 and
        // otherwise assumes it is row 1.
        int m1 = text(row(missions, 0), R.id.tv_mission_name).equals("有理数练习") ? 0 : 1;
        ConnectivityManager net = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored after the offline tap.
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, the app treats the device as offline.
        shadowOf(net).setActiveNetworkInfo(null);
        click(row(missions, m1).findViewById(R.id.layout_item_mission));
        assertEquals("暂时无法连接网络，请确认网络情况", toast());
        // Null here means the offline tap started nothing, and also that the loop above consumed
        // every intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(net).setActiveNetworkInfo(online);
        // After the network is back, the same row opens the mission details.
        click(row(missions, m1).findViewById(R.id.layout_item_mission));
        MissionDetailActivity detail = opened(MissionDetailActivity.class);
        assertEquals("m-1", detail.getIntent().getStringExtra("missionId"));
    }

    @Test
    public void hubWithoutDetailsStillOpensManagementThenRetries() {
        login();
        // The server goes offline before the hub starts, so its detail request fails and the empty
        // view stays up.
        server.setOffline(true);
        // These are the same extras the list row passes: the course code as lessonId, and isMine.
        ClassDetailActivity hub = start(ClassDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ClassDetailActivity.class).putExtra("lessonId", "C-MATH7").putExtra("isMine", true));
        settle();
        // Cell 3 opens ClassManageActivity even though no course details were loaded.
        click(row(hub.findViewById(R.id.rv_classes_model), 3).findViewById(R.id.item_mission));
        Intent manage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassManageActivity.class.getName(), manage.getComponent().getClassName());
        server.setOffline(false);
        // Tapping the empty view retries the detail request, which now reaches the server.
        click(hub.findViewById(R.id.empty));
        waitFor("card", () -> screen(hub).contains("王老师"));
        // After a successful retry, the empty view is gone.
        assertEquals(View.GONE, hub.findViewById(R.id.empty).getVisibility());
    }
}
