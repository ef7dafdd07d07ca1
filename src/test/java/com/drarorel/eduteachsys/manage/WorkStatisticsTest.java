/*
 * Opens the work-statistics screen, either from the course hub or by intent, and reads its three
 * tabs. Each tab is a fragment told apart by its listType argument. Each kind of row is followed
 * to the passed-works or student-works screen it opens. tab() polls the fragment manager until a
 * fragment with that listType has a view, so a test may ask for a tab before it is shown. Date
 * labels come from day() and the current clock, so the date tab's contents depend on when the test
 * runs.
 */
package com.drarorel.eduteachsys.manage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.PassedStuWorkActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuWorksActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuworkCountActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work statistics by class, date and task, and their drill-downs. */
public class WorkStatisticsTest extends ManageTestCase {

    @Test
    public void studentRowOpensThatStudentsPassedWorks() {
        // Grid position 5 is the statistics entry, as the activity expected on the next line
        // shows.
        hubEntry(hub("七年级数学"), 5);
        StuworkCountActivity count = opened(StuworkCountActivity.class);
        ExpandableListView classes = tab(count, 0).findViewById(R.id.elv_stuwork);
        waitFor("classes", () -> { layout(classes); return find(classes, "李四") != null; });
        // A class row carries the class total, while each student row under it carries that
        // student's own count.
        assertTrue(texts(find(classes, "数学一组")).contains("4篇"));
        assertTrue(texts(find(classes, "张三")).contains("2篇"));

        click(find(classes, "李四").findViewById(R.id.fl_leaf));
        PassedStuWorkActivity works = opened(PassedStuWorkActivity.class);
        waitFor("her passed work", () -> "1篇".equals(text(works, R.id.tv_work_count)));
        assertEquals("数轴手绘图", text(rows(works.findViewById(R.id.rv_work)).get(0), R.id.tv_stuwork_title));
        // When opened for one student, the passed-works screen hides its class filter label.
        assertEquals(View.GONE, works.findViewById(R.id.tv_class_screen).getVisibility());
    }

    @Test
    public void dateAndTaskRowsOpenFilteredWorks() {
        login();
        StuworkCountActivity count = start(StuworkCountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuworkCountActivity.class).putExtra("courseCode", "C-MATH7"));
        RecyclerView dates = tab(count, 2).findViewById(R.id.rv_stu_time);
        // The size check holds off the label lookup until the first page has bound rows. 200 hours
        // back is over eight days ago, old enough to be labelled as a plain date.
        waitFor("days", () -> rows(dates).size() > 0 && shown(dates).contains(day(200)));
        // works() sums every bound row's count, so 5 is the total across all listed days.
        assertEquals(5, works(dates));
        // A failed reload shows the error view; its retry loads the first page again, in place of the old rows.
        server.setOffline(true);
        SmartRefreshLayout pull = tab(count, 2).findViewById(R.id.srl_stu_time);
        // The refresh is started by calling the layout's private refresh listener through
        // reflection, with no gesture involved.
        ReflectionHelpers.<OnRefreshListener>getField(pull, "mRefreshListener").onRefresh(pull);
        View retry = tab(count, 2).findViewById(R.id.empty);
        waitFor("error view", () -> retry.getVisibility() == View.VISIBLE);
        server.setOffline(false);
        click(retry);
        // settle() lets the retried load finish, since no single text marks its end.
        settle();
        assertEquals(5, works(dates));
        click(row(dates, day(200)).findViewById(R.id.rl_item_stu_work));
        PassedStuWorkActivity byDay = opened(PassedStuWorkActivity.class);
        waitFor("that day's work", () -> "1篇".equals(text(byDay, R.id.tv_work_count)));
        assertEquals("有理数小结", text(rows(byDay.findViewById(R.id.rv_work)).get(0), R.id.tv_stuwork_title));

        RecyclerView tasks = tab(count, 1).findViewById(R.id.rv_stu_groups);
        waitFor("tasks", () -> shown(tasks).contains("有理数练习"));
        // The task row counts all of the task's works, while the drill-down below lists only the
        // passed one.
        assertTrue(texts(row(tasks, "有理数练习")).contains("3篇"));
        click(row(tasks, "有理数练习").findViewById(R.id.fl_leaf));
        PassedStuWorkActivity byTask = opened(PassedStuWorkActivity.class);
        waitFor("the task's passed work", () -> "1篇".equals(text(byTask, R.id.tv_work_count)));
        assertEquals("数轴手绘图", text(rows(byTask.findViewById(R.id.rv_work)).get(0), R.id.tv_stuwork_title));
    }

    @Test
    public void studentWorksListsAllOfTheStudentsWorks() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StuWorksActivity.class)
                .putExtra("courseCode", "C-MATH7").putExtra("name", "张三").putExtra("stuid", "s-2001").putExtra("listType", 0);
        StuWorksActivity student = start(StuWorksActivity.class, intent);
        RecyclerView list = student.findViewById(R.id.recycleView);
        waitFor("works", () -> shown(list).contains("家庭收支调查报告"));
        assertTrue(shown(list).contains("有理数练习（张三）"));
        click(row(list, "家庭收支调查报告").findViewById(R.id.layout_passed_stu_work));
        // A tapped work starts a viewer that the test does not drive, so only the started intent's
        // target class is checked.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocalWebActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /**
     * Parses the number in front of 篇 in each bound row's count label; any other text in the label
     * makes parseInt throw.
     */
    private static int works(RecyclerView dates) {
        int works = 0;
        for (View row : rows(dates)) works += Integer.parseInt(text(row, R.id.tv_stuwork_count).replace("篇", ""));
        return works;
    }

    /** A date list label: older days read yyyy-MM-dd. */
    private static String day(int hoursAgo) {
        // int times long gives a long, so the hour offset cannot overflow. The format uses the
        // device's default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - hoursAgo * 3600000L));
    }

    /** The view of the statistics tab with that list type (0 class, 1 task, 2 date). */
    private static View tab(StuworkCountActivity a, int listType) {
        final View[] out = new View[1];
        waitFor("tab " + listType, () -> {
            List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                // A fragment with no arguments counts as no match rather than as listType 0. A
                // fragment without a view yet is skipped, so the wait retries, and if several
                // match, the last one wins.
                if (f.getArguments() != null && f.getArguments().getInt("listType") == listType && f.getView() != null) {
                    out[0] = f.getView();
                }
            }
            return out[0] != null;
        });
        return out[0];
    }
}
