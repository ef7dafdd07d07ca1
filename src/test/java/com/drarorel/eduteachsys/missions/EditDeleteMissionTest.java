/*
 * Tests editing and deleting missions from MissionDetailActivity. Edit opens AssignStuWorkActivity
 * prefilled with the mission. The saved change is checked on the stub server and on Home. Delete
 * goes through a confirm dialog, and the mission is then gone from Home and from the full list. A
 * login as a second teacher checks that edit, delete and evaluate are all refused and that the
 * server's group stays as it was.
 */
package com.drarorel.eduteachsys.missions;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.AssignStuWorkActivity;
import com.drarorel.eduteachsys.ui.home.activity.CheckMissionActivity;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Edit a mission, delete one, and both refused to a teacher who did not assign it. */
public class EditDeleteMissionTest extends MissionTestCase {

    @Test
    public void editNameDescriptionAndTeams() {
        MainActivity main = login();
        RecyclerView missions = recentMissions(main, 3);
        MissionDetailActivity detail = openMission(missions, 1);
        // The second action-bar icon is edit. The detail screen finishes at once and hands over to
        // the form.
        click(detail.findViewById(R.id.actionbar_right_img2));
        assertTrue(detail.isFinishing());
        AssignStuWorkActivity edit = opened(AssignStuWorkActivity.class);
        RecyclerView teams = edit.findViewById(R.id.rv_assign_work_groups);
        // The form arrives prefilled, with the team list already loaded for the mission's course.
        waitFor("teams", () -> teams.getAdapter().getItemCount() == 2);
        ((EditText) edit.findViewById(R.id.et_assingn_work_name)).setText("家庭收支调查");
        ((EditText) edit.findViewById(R.id.et_assingn_work_detail)).setText("记录两周的收支。");
        // team-1 is already ticked, so ticking row 1 adds team-2, as the server check shows.
        click(Ui.row(teams, 1).findViewById(R.id.rl_work_type));
        click(edit.findViewById(R.id.tv_assign_ensure));
        waitFor("saved", edit::isFinishing);
        assertEquals("修改成功", toast());
        // m-2 is the mission at Home row 1.
        Model.Group m2 = server.state().group("m-2");
        assertEquals("家庭收支调查", m2.GroupName);
        assertEquals("记录两周的收支。", m2.Description);
        assertEquals(Arrays.asList("team-1", "team-2"), m2.TeamIds);
        waitFor("home shows the new name", () -> texts(Ui.laidOut(missions)).contains("家庭收支调查"));
    }

    @Test
    public void deleteMission() {
        MainActivity main = login();
        RecyclerView missions = recentMissions(main, 3);
        MissionDetailActivity detail = openMission(missions, 0);
        assertEquals("朗读打卡", text(detail, R.id.tv_mission_name));
        // The first action-bar icon is delete. It shows a dialog, and tv_ok confirms it.
        click(detail.findViewById(R.id.actionbar_right_img));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_ok));
        waitFor("deleted", detail::isFinishing);
        assertEquals("删除成功", toast());
        // group returns null once the server has removed the mission.
        assertNull(server.state().group("m-3"));
        // Home reloads on its own and drops from three rows to two.
        recentMissions(main, 2);
        assertFalse(texts(Ui.laidOut(missions)).contains("朗读打卡"));
        click(main.findViewById(R.id.rv_mission_more));
        CheckMissionActivity list = opened(CheckMissionActivity.class);
        RecyclerView all = list.findViewById(R.id.rv_stuwork_missions);
        waitFor("mission list", () -> all.getAdapter().getItemCount() == 2);
        assertFalse(texts(Ui.laidOut(all)).contains("朗读打卡"));
    }

    @Test
    public void notTheAssignerIsRefused() {
        // teacher2 sees only one mission, m-1, which another teacher assigned.
        MainActivity main = login("teacher2", "teach456");
        RecyclerView missions = recentMissions(main, 1);
        MissionDetailActivity detail = openMission(missions, 0);
        assertEquals("有理数练习", text(detail, R.id.tv_mission_name));
        click(detail.findViewById(R.id.actionbar_right_img2));
        assertEquals("非任务的布置人，不可以编辑", toast());
        click(detail.findViewById(R.id.actionbar_right_img));
        assertEquals("非任务的布置人，不可以删除", toast());
        // 张三's unreviewed work is in 王老师's team, none in 李老师's.
        click(detail.findViewById(R.id.btn_go_evaluate));
        assertEquals("暂无可评价作品", toast());
        assertFalse(detail.isFinishing());
        // None of the refused actions touched the server.
        assertEquals("有理数练习", server.state().group("m-1").GroupName);
    }
}
