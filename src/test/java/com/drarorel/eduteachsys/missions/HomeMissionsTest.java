/*
 * Tests Home's recent-mission list and its four-cell grid. The first test changes server state
 * directly, so the app only notices after a WorkMissionEv on RxBus, and the row is then re-read.
 * The second test toggles the assign overlay with grid cell 0, then checks that cells 1 to 3 each
 * start the expected screen.
 */
package com.drarorel.eduteachsys.missions;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.CheckMissionActivity;
import com.drarorel.eduteachsys.ui.home.activity.ClassManageActivity;
import com.drarorel.eduteachsys.ui.home.activity.CourseCenterActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.WorkMissionEv;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recent missions on Home, the four-cell grid. */
public class HomeMissionsTest extends MissionTestCase {

    @Test
    public void recentMissionsReloadOnWorkMissionEvent() {
        MainActivity main = login();
        RecyclerView rv = recentMissions(main, 3);
        View readAloud = Ui.row(rv, 0);
        // Row text in order: name, kind, submitted 1 of 2, evaluated 1 of 1, submission rule.
        assertEquals(Arrays.asList("朗读打卡", "个人任务", "已提交", "1", "/ 2", "已评价", "1", "/ 1", "可提交一篇"),
                texts(readAloud));
        assertEquals("小组调查报告", text(Ui.row(rv, 1), R.id.tv_mission_name));
        assertEquals("有理数练习", text(Ui.row(rv, 2), R.id.tv_mission_name));

        // handIn edits server state only. Home shows nothing new until the event below.
        Ui.handIn(server.state(), "m-3", "team-3", "s-2001", "朗读《春》（张三）");
        RxBus.getInstance().post(new WorkMissionEv(true));
        // The submitted count goes from 1 to 2, and the total stays "/ 2".
        waitFor("reloaded", () -> text(Ui.row(rv, 0), R.id.tv_submit_num).equals("2"));
        // The evaluated total counts submitted works: it was "/ 1" with one submission and is "/
        // 2" now.
        assertEquals("/ 2", text(Ui.row(rv, 0), R.id.tv_evaluate_count));
    }

    @Test
    public void gridOpensAssignOverlayAndScreens() {
        MainActivity main = login();
        settle();
        RecyclerView grid = main.findViewById(R.id.rv_home_item);
        assertEquals(Arrays.asList("布置任务", "查看任务", "班组管理", "课程中心"), texts(Ui.laidOut(grid)));
        View overlay = main.findViewById(R.id.rl_chose_assign_work);
        assertEquals(View.GONE, overlay.getVisibility());
        // Cell 0 toggles the overlay instead of starting a screen.
        click(Ui.row(grid, 0).findViewById(R.id.item_mission));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(main.findViewById(R.id.btn_cancel));
        assertEquals(View.GONE, overlay.getVisibility());
        Class<?>[] screens = {CheckMissionActivity.class, ClassManageActivity.class, CourseCenterActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass checks the screen
        // that this cell alone started.
        for (int i = 0; i < screens.length; i++) {
            click(Ui.row(grid, i + 1).findViewById(R.id.item_mission));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
