/*
 * Tests the full mission list in CheckMissionActivity. Before login, twenty extra missions are
 * seeded into the stub server so the list needs two pages. The test loads the second page with a
 * simulated upward drag on the refresh layout and resets to the first page with an RxBus event. It
 * then applies drawer filters, which stack until an entry is tapped again. names() waits for the
 * expected row count before reading any row, since each filter reloads from the server.
 */
package com.drarorel.eduteachsys.missions;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.CheckMissionActivity;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.WorkMissionEv;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Model;

import static org.junit.Assert.assertEquals;

/** My missions in CheckMissionActivity, paged and filtered in the drawer. */
public class CheckMissionTest extends MissionTestCase {

    @Test
    public void pageThenFilter() {
        Model m = server.state();
        // Twenty seeded missions plus the three existing ones make 23: a first page of 20 and a
        // second page of 3.
        for (int i = 1; i <= 20; i++) {
            Model.Group g = new Model.Group();
            // nextId gives each seeded group a fresh "m" id, so none collides with m-1 to m-3.
            g.GroupId = m.nextId("m");
            g.GroupName = "打卡" + i;
            g.CourseCode = "C-CHN7";
            g.UserId = "t-1001";
            g.IsMission = true;
            g.WorkTypes = new ArrayList<>(Arrays.asList(0));
            g.TeamIds = new ArrayList<>(Arrays.asList("team-3"));
            g.Assign = new ArrayList<>();
            // Each mission is an hour older than the one before: i=1 is 101 hours back, i=20 is
            // 120 hours back.
            g.PostTime = System.currentTimeMillis() - (100 + i) * 3600000L;
            m.Groups.add(g);
        }
        MainActivity main = login();
        settle();
        // Grid cell 1 opens the list screen.
        click(Ui.row((RecyclerView) main.findViewById(R.id.rv_home_item), 1).findViewById(R.id.item_mission));
        CheckMissionActivity list = opened(CheckMissionActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_stuwork_missions);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 20);
        View refresh = list.findViewById(R.id.refreshLayout);
        // The list must sit at its last row for the drag to count as a pull for more.
        rv.scrollToPosition(19);
        settle();
        long t = SystemClock.uptimeMillis();
        // The touch goes down at y=400 and moves up to y=100 within 100 ms, a 300-pixel upward
        // pull at the end of the list.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 23);
        // A mission changed elsewhere reloads the list from its first page.
        RxBus.getInstance().post(new WorkMissionEv(true));
        // The reload drops the second page and shows the 20 rows of page one again.
        waitFor("reloaded", () -> rv.getAdapter().getItemCount() == 20);

        click(list.findViewById(R.id.actionbar_right_img));
        // Access row 1 leaves two missions, and type row 3 narrows them to one, so the filters
        // combine.
        filter(list, R.id.rv_screen_access, 1);
        assertEquals(Arrays.asList("小组调查报告", "有理数练习"), names(rv, 2));
        filter(list, R.id.rv_screen_type, 3);
        assertEquals(Arrays.asList("小组调查报告"), names(rv, 1));
        // Tapping access row 1 again deselects it, and row 2 then picks another access value. Type
        // row 0 replaces type row 3.
        tap(list, R.id.rv_screen_access, 1);
        tap(list, R.id.rv_screen_access, 2);
        filter(list, R.id.rv_screen_type, 0);
        assertEquals(Arrays.asList("朗读打卡"), names(rv, 1));

        click(Ui.row(rv, 0).findViewById(R.id.layout_item_mission));
        // The detail intent carries the mission id, m-3 for 朗读打卡.
        assertEquals("m-3", opened(MissionDetailActivity.class).getIntent().getStringExtra("missionId"));
        filter(list, R.id.rv_screen_course, 3);
        // Course row 3 matches no mission, so the empty view with its refresh hint shows.
        waitFor("empty", () -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无任务，点击刷新", text(list, R.id.empty_text));
    }

    /**
     * Drawer entries respond to clicks on their fl_leaf view.
     */
    private static void tap(CheckMissionActivity list, int filterList, int row) {
        click(Ui.row((RecyclerView) list.findViewById(filterList), row).findViewById(R.id.fl_leaf));
    }

    /** Taps a drawer entry, then the drawer's ensure button. */
    private static void filter(CheckMissionActivity list, int filterList, int row) {
        tap(list, filterList, row);
        click(list.findViewById(R.id.tv_screen_enseure));
        // settle lets the filtered request start before names() polls the count.
        settle();
    }

    /** The mission names of the list, once it holds n rows. */
    private static List<String> names(RecyclerView rv, int n) {
        waitFor(n + " missions", () -> rv.getAdapter().getItemCount() == n);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(text(Ui.row(rv, i), R.id.tv_mission_name));
        return out;
    }
}
