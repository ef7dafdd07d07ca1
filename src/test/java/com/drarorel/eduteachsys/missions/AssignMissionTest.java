/*
 * Drives the mission-assignment form end to end against the stub server. Each test logs in and
 * reaches AssignStuWorkActivity from the Home overlay, from the mission list's add icon, or from a
 * direct intent. It then fills in the name, course, teams and work types through the private
 * helpers and taps ensure. Finally it reads the newest group from server.state() and checks the
 * list that should show it. checksShowTheirMessages walks the form's checks in the order they
 * fire: name, teams, the course popup's own check, then a server refusal.
 */
package com.drarorel.eduteachsys.missions;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.AssignStuWorkActivity;
import com.drarorel.eduteachsys.ui.home.activity.CheckMissionActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assign a mission from the Home overlay or the mission list's "+", and the form's checks. */
public class AssignMissionTest extends MissionTestCase {

    /** Types the name and picks course row `course` in the course popup. */
    private static void nameAndCourse(AssignStuWorkActivity a, String name, int course) {
        ((EditText) a.findViewById(R.id.et_assingn_work_name)).setText(name);
        // Opens the course popup. The popup itself must be confirmed, because the course is only
        // taken when btn_move_ensure is clicked.
        click(a.findViewById(R.id.tv_change_class_name));
        RecyclerView courses = Ui.popup().findViewById(R.id.rv_classify_list);
        // All tests log in as the same teacher, who has three courses. A different seed fails here
        // before any other form step.
        assertEquals("my courses", 3, courses.getAdapter().getItemCount());
        click(Ui.row(courses, course).findViewById(R.id.rl_work_type));
        // The team list of the form loads only after this confirm, which is why every caller then
        // waits for the item count of rv_assign_work_groups.
        click(Ui.popup().findViewById(R.id.btn_move_ensure));
    }

    /**
     * Clicks the rl_work_type view of row `row` in the RecyclerView with id `list`. The team list
     * and the work-type list both use that view, so one helper ticks either.
     */
    private static void tick(AssignStuWorkActivity a, int list, int row) {
        click(Ui.row((RecyclerView) a.findViewById(list), row).findViewById(R.id.rl_work_type));
    }

    /**
     * Depends on the server appending each new group to the end of Groups. After a successful
     * assign, the last entry is therefore the new mission. On an empty list, get(-1) throws.
     */
    private static Model.Group newest(Model m) {
        return m.Groups.get(m.Groups.size() - 1);
    }

    @Test
    public void assignSingleStudentMissionFromHome() {
        MainActivity main = login();
        // The three seeded recent missions are the baseline: after assigning, Home must reach four
        // rows.
        RecyclerView missions = recentMissions(main, 3);
        // Grid cell 0 shows the assign overlay. Confirming it with the preselected option opens
        // the form for a single-student mission, MissionType 0 below.
        click(Ui.row((RecyclerView) main.findViewById(R.id.rv_home_item), 0).findViewById(R.id.item_mission));
        click(main.findViewById(R.id.btn_ensure));
        AssignStuWorkActivity a = opened(AssignStuWorkActivity.class);
        settle();
        // Course row 2 is the course with two teams, 数学一组 and 数学二组.
        nameAndCourse(a, "函数作业", 2);
        RecyclerView teams = a.findViewById(R.id.rv_assign_work_groups);
        waitFor("teams of the course", () -> teams.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("数学一组(3人)", "负责教师：王老师", "数学二组(2人)", "负责教师：李老师"), texts(Ui.laidOut(teams)));
        // Ticks team row 0 (team-1) and work-type row 1, which is stored as WorkTypes [1].
        tick(a, R.id.rv_assign_work_groups, 0);
        tick(a, R.id.rv_assign_work_type, 1);
        click(a.findViewById(R.id.sw_check_stu_work));
        ((EditText) a.findViewById(R.id.et_assingn_work_detail)).setText("完成习题2.1");
        // Ensure posts the form. The activity finishes only once the server has accepted it.
        click(a.findViewById(R.id.tv_assign_ensure));
        waitFor("assigned", a::isFinishing);
        assertEquals("布置完成", toast());

        Model.Group g = newest(server.state());
        // Expected values in order: name, course code, id of the assigning teacher, description.
        assertEquals(Arrays.asList("函数作业", "C-MATH7", "t-1001", "完成习题2.1"),
                Arrays.asList(g.GroupName, g.CourseCode, g.UserId, g.Description));
        assertEquals(Arrays.asList("team-1"), g.TeamIds);
        assertEquals(Arrays.asList(1), g.WorkTypes);
        assertEquals(0, g.MissionType);
        assertTrue(g.IsMission && g.IsReviews && g.IsPrivate);
        // This path sets neither multi-work flag.
        assertFalse(g.IsMultiWorks || g.IsSingleWork);
        waitFor("home lists it", () -> missions.getAdapter().getItemCount() == 4);
        // The new mission comes first with 0 of 3 submitted. The 3 is team-1's size, shown as 3人
        // above.
        assertEquals(Arrays.asList("函数作业", "个人任务", "已提交", "0", "/ 3", "已评价", "0", "/ 0", "可提交一篇"),
                texts(Ui.row(missions, 0)));
    }

    @Test
    public void assignMultiWorkMissionFromTheMissionList() {
        MainActivity main = login();
        settle();
        click(main.findViewById(R.id.rv_mission_more));
        CheckMissionActivity list = opened(CheckMissionActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_stuwork_missions);
        waitFor("missions", () -> rv.getAdapter().getItemCount() == 3);
        // The list screen has its own copy of the overlay, opened by the second action-bar icon.
        // rb_chose_person_mul makes the mission accept several works, so IsMultiWorks is true
        // below.
        click(list.findViewById(R.id.actionbar_right_img2));
        click(list.findViewById(R.id.rb_chose_person_mul));
        click(list.findViewById(R.id.btn_ensure));
        assertEquals(View.GONE, list.findViewById(R.id.rl_chose_assign_work).getVisibility());
        AssignStuWorkActivity a = opened(AssignStuWorkActivity.class);
        settle();
        nameAndCourse(a, "春游日记", 1);
        // Course row 1 has only one team, team-3.
        waitFor("teams", () -> ((RecyclerView) a.findViewById(R.id.rv_assign_work_groups)).getAdapter().getItemCount() == 1);
        tick(a, R.id.rv_assign_work_groups, 0);
        tick(a, R.id.rv_assign_work_type, 0);
        click(a.findViewById(R.id.tv_assign_ensure));
        waitFor("assigned", a::isFinishing);

        Model.Group g = newest(server.state());
        assertEquals("春游日记", g.GroupName);
        assertEquals(Arrays.asList("team-3"), g.TeamIds);
        assertTrue(g.IsMultiWorks);
        waitFor("list shows it", () -> rv.getAdapter().getItemCount() == 4);
        // Unlike Home, a row on this screen also names the team and the course, and counts works
        // with a " 篇" suffix.
        assertEquals(Arrays.asList("春游日记", "个人任务", "班组：阅读小组", "课程：七年级语文阅读", "已提交", "0", " 篇",
                "待评价", "0", " 篇", "可提交多篇"), texts(Ui.row(rv, 0)));
    }

    @Test
    public void checksShowTheirMessages() {
        MainActivity main = login();
        settle();
        int before = server.state().Groups.size();
        click(Ui.row((RecyclerView) main.findViewById(R.id.rv_home_item), 0).findViewById(R.id.item_mission));
        // Both team options only toast and start nothing. getNextStartedActivity is null each
        // time, so no intent is queued.
        for (int team : new int[]{R.id.rb_chose_team_one, R.id.rb_chose_team_mul}) {
            click(main.findViewById(team));
            click(main.findViewById(R.id.btn_ensure));
            assertEquals("正在开发中", toast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        click(main.findViewById(R.id.rb_chose_person_one));
        click(main.findViewById(R.id.btn_ensure));
        AssignStuWorkActivity a = opened(AssignStuWorkActivity.class);
        settle();
        // With everything empty, the name check fires first.
        click(a.findViewById(R.id.tv_assign_ensure));
        assertEquals("请填写任务名称", toast());
        ((EditText) a.findViewById(R.id.et_assingn_work_name)).setText("周末作业");
        click(a.findViewById(R.id.tv_assign_ensure));
        // No course picked yet, so its team list is empty.
        assertEquals("请选择任务班组", toast());
        // Confirming the course popup with no row picked keeps it up with its own message.
        // Cancelling closes it so nameAndCourse can open it afresh.
        click(a.findViewById(R.id.tv_change_class_name));
        click(Ui.popup().findViewById(R.id.btn_move_ensure));
        assertEquals("请选择课程", toast());
        click(Ui.popup().findViewById(R.id.btn_move_cancel));
        nameAndCourse(a, "周末作业", 2);
        waitFor("teams", () -> ((RecyclerView) a.findViewById(R.id.rv_assign_work_groups)).getAdapter().getItemCount() == 2);
        tick(a, R.id.rv_assign_work_groups, 0);
        // No work type ticked: the form lets it through and the server refuses.
        click(a.findViewById(R.id.tv_assign_ensure));
        // The refusal arrives asynchronously. The form stays open and the server's group count is
        // unchanged.
        waitFor("refused", () -> "操作失败".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals(before, server.state().Groups.size());
    }

    @Test
    public void teamSubmitterMustBeNamed() {
        // Type 1 (one work per team) is what the overlay's team choice would open; the overlay
        // answers "正在开发中", so the screen starts here as actionStart(context, 1) builds it.
        login();
        // Starts the screen with extra "type" 1, skipping the overlay.
        AssignStuWorkActivity a = start(AssignStuWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssignStuWorkActivity.class).putExtra("type", 1));
        settle();
        nameAndCourse(a, "小组作业", 2);
        waitFor("teams", () -> ((RecyclerView) a.findViewById(R.id.rv_assign_work_groups)).getAdapter().getItemCount() == 2);
        // Ticking team row 1 (数学二组) adds a row for that team to rv_random_person, where a
        // submitter must be chosen.
        tick(a, R.id.rv_assign_work_groups, 1);
        RecyclerView submitters = a.findViewById(R.id.rv_random_person);
        click(Ui.row(submitters, 0).findViewById(R.id.rl_assign_chose_person));
        View pop = Ui.popup();
        assertEquals("指定班组下提交人", text(pop, R.id.tv_pop_title));
        // Confirming with no student picked is refused with a toast.
        click(pop.findViewById(R.id.btn_move_ensure));
        assertEquals("请指定提交人", toast());
        RecyclerView students = pop.findViewById(R.id.rv_classify_list);
        List<String> names = texts(Ui.laidOut(students));
        assertTrue(names.toString(), names.contains("孙七"));
        // Student row 1 is 孙七, stored below as s-2005 in Assign[0].
        click(Ui.row(students, 1).findViewById(R.id.rl_chose_stu_memeber));
        click(pop.findViewById(R.id.btn_move_ensure));
        assertEquals(Arrays.asList("数学二组", "孙七"), texts(Ui.row(submitters, 0)));
        tick(a, R.id.rv_assign_work_type, 0);
        click(a.findViewById(R.id.tv_assign_ensure));
        waitFor("assigned", a::isFinishing);
        Model.Group g = newest(server.state());
        // MissionType 1 marks the one-work-per-team kind.
        assertEquals(1, g.MissionType);
        assertEquals("s-2005", g.Assign.get(0).StudentId);
    }
}
