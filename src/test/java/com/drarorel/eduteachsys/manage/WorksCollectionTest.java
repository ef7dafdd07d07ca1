/*
 * Drives a course's passed-works screen. The first test sorts by reads after raising one work's
 * read count on the server, then narrows the list with the drawer's class, category and time
 * filters. It then posts a PassedStuListEv to make the screen reload with those filters kept. The
 * second test walks the custom time range through each of its error toasts, then a valid range and
 * an empty one. pick() reaches the calendar dialog and its selection listener through reflection,
 * so it relies on the fields calendarDialog and onCalenderSelect.
 */
package com.drarorel.eduteachsys.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.PassedStuWorkActivity;
import com.drarorel.eduteachsys.utils.rxbus.PassedStuListEv;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.CalendarDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The passed works of a course, filtered in the drawer, sorted, and reloaded on PassedStuListEv. */
public class WorksCollectionTest extends ManageTestCase {

    @Test
    public void drawerFiltersSortAndRefresh() {
        hubEntry(hub("七年级数学"), 4);
        PassedStuWorkActivity works = opened(PassedStuWorkActivity.class);
        RecyclerView list = works.findViewById(R.id.rv_work);
        waitFor("passed works", () -> "2篇".equals(text(works, R.id.tv_work_count)));
        assertTrue(shown(list).containsAll(java.util.Arrays.asList("数轴手绘图", "有理数小结")));

        // A raised read count gives the sort by reads a known first row.
        server.state().work("w-6").ScanCount = 9;
        click(works.findViewById(R.id.actionbar_right_text));
        click(popup().findViewById(R.id.tv_sort_scan));
        waitFor("most read first", () -> shown(list).indexOf("有理数小结") == 0);

        click(works.findViewById(R.id.tv_work_group));
        click(works.findViewById(R.id.tv_drawer_class_screen));
        click(row(works.findViewById(R.id.rv_screen_class), "数学一组").findViewById(R.id.fl_screen_group));
        click(works.findViewById(R.id.tv_drawer_group_screen));
        click(row(works.findViewById(R.id.rv_screen_group), "默认分组").findViewById(R.id.fl_screen_group));
        // The all-time row is chosen so that only class and category narrow the list.
        click(row(works.findViewById(R.id.rv_screen_time), "全部").findViewById(R.id.fl_leaf));
        click(works.findViewById(R.id.tv_screen_enseure));
        assertEquals("数学一组", text(works, R.id.tv_class_screen));
        assertEquals("默认分组", text(works, R.id.tv_group_screen));
        waitFor("filtered", () -> "1篇".equals(text(works, R.id.tv_work_count)));
        assertEquals("有理数小结", text(rows(list).get(0), R.id.tv_stuwork_title));

        // A review elsewhere posts PassedStuListEv: the list is asked again with its filters.
        server.state().work("w-1").ReviewFlag = 1;
        // Both server fields are set before the event, so the reload, which keeps the drawer
        // filters, finds one more work.
        server.state().work("w-1").WorkGroupId = "grp-math";
        RxBus.getInstance().post(new PassedStuListEv(true));
        waitFor("reloaded", () -> "2篇".equals(text(works, R.id.tv_work_count)));
        assertTrue(shown(list).contains("有理数练习（张三）"));
    }

    @Test
    public void customTimeRangeIsChecked() throws ReflectiveOperationException {
        login();
        PassedStuWorkActivity works = start(PassedStuWorkActivity.class, new android.content.Intent(
                RuntimeEnvironment.getApplication(), PassedStuWorkActivity.class).putExtra("courseCode", "C-MATH7"));
        waitFor("passed works", () -> "2篇".equals(text(works, R.id.tv_work_count)));
        click(works.findViewById(R.id.tv_work_group));
        click(row(works.findViewById(R.id.rv_screen_time), "自定义时间").findViewById(R.id.fl_leaf));
        assertEquals(View.VISIBLE, works.findViewById(R.id.ll_custom_time).getVisibility());
        click(works.findViewById(R.id.tv_screen_enseure));
        // With neither end picked the general toast appears; the steps below then leave out or
        // spoil one end at a time.
        assertEquals("请选择时间", toast());

        pick(works, R.id.tv_end_time, 0);
        click(works.findViewById(R.id.tv_screen_enseure));
        assertEquals("请选择开始时间", toast());
        pick(works, R.id.tv_start_time, -2);
        // An end four days back lies before a start two days back, so the range is refused.
        pick(works, R.id.tv_end_time, -4);
        click(works.findViewById(R.id.tv_screen_enseure));
        assertEquals("结束时间应在开始时间之后", toast());
        assertEquals("开始时间", text(works, R.id.tv_start_time));

        // Picking only a new start now draws the missing-end toast, so the refused range cleared
        // the end as well as the start.
        pick(works, R.id.tv_start_time, -3);
        click(works.findViewById(R.id.tv_screen_enseure));
        assertEquals("请选择结束时间", toast());
        pick(works, R.id.tv_end_time, 0);
        click(works.findViewById(R.id.tv_screen_enseure));
        // Three days back up to today holds a single passed work.
        waitFor("the last days only", () -> "1篇".equals(text(works, R.id.tv_work_count)));
        assertEquals("数轴手绘图", text(rows(works.findViewById(R.id.rv_work)).get(0), R.id.tv_stuwork_title));

        // A range without works: the empty view covers the rows the list keeps.
        pick(works, R.id.tv_start_time, -40);
        pick(works, R.id.tv_end_time, -38);
        click(works.findViewById(R.id.tv_screen_enseure));
        View empty = works.findViewById(R.id.empty), list = works.findViewById(R.id.sl_work_refresh);
        waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE);
        // settle() finishes layout, so the bounds compared below are final.
        settle();
        // Joining top and bottom into one string reports both edges in a single failure.
        assertEquals(list.getTop() + "/" + list.getBottom(), empty.getTop() + "/" + empty.getBottom());
    }

    /** Taps the start or end label and picks the day that many days from today in the calendar. */
    private static void pick(PassedStuWorkActivity works, int label, int days) throws ReflectiveOperationException {
        click(works.findViewById(label));
        // The dialog is read from the activity's private field after the tap, when it must already
        // be showing.
        Field dialog = PassedStuWorkActivity.class.getDeclaredField("calendarDialog");
        dialog.setAccessible(true);
        CalendarDialog calendar = (CalendarDialog) dialog.get(works);
        assertTrue(calendar.isShowing());
        // The calendar view reports a tapped day to the dialog's listener; tap it that way.
        Field listener = CalendarDialog.class.getDeclaredField("onCalenderSelect");
        listener.setAccessible(true);
        // Calendar.add rolls across month and year ends. MONTH is zero-based, hence the +1 in the
        // month handed to the listener.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        ((CalendarDialog.OnCalenderSelect) listener.get(calendar))
                .selectDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }
}
