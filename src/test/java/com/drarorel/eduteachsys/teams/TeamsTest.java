/*
 * Robolectric tests drive the team screens from Home's grid: the team list of ClassManageActivity,
 * EditClassMemberActivity for creating and editing, and ChoseStuMemberActivity for picking
 * students. Results are checked against the teams the test server stores. Robolectric does not
 * launch started activities, so openPicker builds the picker from the intent the team screen asked
 * a result for and keeps that intent and the picker's controller in fields. returnPicked later
 * delivers the result and destroys the picker, so it needs a prior openPicker. choose and tapNode
 * drive the course, teacher and campus popups, and row lays a RecyclerView out at 1080 by 6000
 * before reading a holder.
 */
package com.drarorel.eduteachsys.teams;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.ChoseStuMemberActivity;
import com.drarorel.eduteachsys.ui.home.activity.ClassManageActivity;
import com.drarorel.eduteachsys.ui.home.activity.EditClassMemberActivity;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.utils.node.Node;
import com.drarorel.eduteachsys.utils.sorta_z.AZBaseAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Teams: list them per course, create one, edit, delete and finish one, and
 * pick its students, from Home's grid through ClassManageActivity.
 */
public class TeamsTest extends AppTestCase {
    /** The request ChoseStuMemberActivity was started with, to hand its result back. */
    private Intent pickRequest;
    /** The picker's lifecycle, to destroy it once it has finished. */
    private ActivityController<ChoseStuMemberActivity> pickScreen;

    @Test
    public void teamsOfTheChosenCourseAreListed() {
        ClassManageActivity teams = openTeams();
        // Without a course filter, all three stored teams are listed in server order.
        assertEquals(Arrays.asList("数学一组", "数学二组", "阅读小组"), teamNames(teams));
        // A team screen opened and left without saving takes the shared course callback with it.
        tap(teamRow(teams, "数学一组").findViewById(R.id.rl_class_manage));
        // openAndLeave checks that the tap started the edit screen, then opens it and backs out
        // without saving.
        openAndLeave(EditClassMemberActivity.class);

        tap(teams.findViewById(R.id.rl_class_screen));
        RecyclerView courses = popup().getContentView().findViewById(R.id.rv_classify_list);
        // The course popup's first row is the "all courses" entry.
        assertEquals("全部课程", text(row(courses, 0), R.id.tv_type_name));
        choose(popup(), R.id.tv_type_name, "七年级语文阅读", R.id.rl_work_type, R.id.btn_move_ensure);
        settle();
        assertEquals("七年级语文阅读", text(teams, R.id.tv_class_name));
        // After choosing a course, the title shows it and only that course's team remains listed.
        assertEquals(Collections.singletonList("阅读小组"), teamNames(teams));
    }

    @Test
    public void createdTeamIsListed() {
        ClassManageActivity teams = openTeams();
        EditClassMemberActivity edit = newTeam(teams);
        ((EditText) edit.findViewById(R.id.et_assingn_work_name)).setText("初一 A+组");
        tap(edit.findViewById(R.id.tv_class_name));
        // The course must be chosen before the teacher, because the teacher popup lists that
        // course's teachers.
        choose(popup(), R.id.tv_type_name, "七年级数学", R.id.rl_work_type, R.id.btn_move_ensure);
        settle();
        tap(edit.findViewById(R.id.tv_change_teacher_name));
        choose(popup(), R.id.tv_type_name, "李老师", R.id.rl_work_type, R.id.btn_move_ensure);
        // The chosen teacher's name replaces the default on the edit screen.
        assertEquals("李老师", text(edit, R.id.tv_teacher_name));

        // addWholeClass goes through the picker and hands back both students of the class it
        // picks.
        addWholeClass(edit);
        tap(edit.findViewById(R.id.btn_create_class));
        // The screen finishes only after the server accepts the new team, so the stored data can
        // be read afterwards.
        waitFor("team created", edit::isFinishing);
        assertEquals("添加成功", toast());

        // A new team is appended, so the last stored team is the one just created; its UserId is
        // that of the chosen teacher.
        Model.Team t = server.state().Teams.get(server.state().Teams.size() - 1);
        assertEquals("初一 A+组", t.TeamName);
        assertEquals("C-MATH7", t.CourseCode);
        assertEquals("t-1002", t.UserId);
        assertEquals(Arrays.asList("s-2004", "s-2005"), t.StudentIds);
        settle();
        // Returning to the team list reloads it, and the new team appears.
        assertTrue(teamNames(teams).contains("初一 A+组"));
    }

    @Test
    public void pickedStudentsComeBackToTheTeam() {
        EditClassMemberActivity edit = newTeam(openTeams());
        ChoseStuMemberActivity pick = openPicker(edit);
        // Choosing a campus and confirming loads its classes into a second popup.
        tapNode(popup(), "东校区");
        tap(popup().getContentView().findViewById(R.id.btn_tolesson_ensure));
        settle();
        PopupWindow classes = popup();
        // Confirming before a class is chosen is refused with a toast.
        tap(classes.getContentView().findViewById(R.id.btn_tolesson_ensure));
        assertEquals("请选择班级", toast());
        tapNode(classes, "七年级1班");
        tap(classes.getContentView().findViewById(R.id.btn_tolesson_ensure));

        RecyclerView list = pick.findViewById(R.id.rv_stu_members);
        // The picker lists the class sorted by the pinyin initials L, W and Z, which the adapter
        // also reports as section letters.
        assertEquals(Arrays.asList("李四", "王五", "张三"), names(list));
        AZBaseAdapter<?, ?> az = (AZBaseAdapter<?, ?>) list.getAdapter();
        assertEquals(Arrays.asList("L", "W", "Z"), Arrays.asList(az.getSortLetters(0), az.getSortLetters(1), az.getSortLetters(2)));
        // Rows 0 and 2 are selected, so the member count reads two.
        tap(row(list, 0).findViewById(R.id.rl_chose_stu_memeber));
        tap(row(list, 2).findViewById(R.id.rl_chose_stu_memeber));
        assertEquals("成员：2人", text(pick, R.id.tv_members));

        EditText search = pick.findViewById(R.id.et_search_stus);
        // Typing filters the list to matching names; clearing the field shows the prompt toast and
        // brings back all three students.
        search.setText("王");
        assertEquals(Collections.singletonList("王五"), names(list));
        search.setText("");
        assertEquals("请输入需要查询的学生姓名", toast());
        assertEquals(3, names(list).size());

        tap(pick.findViewById(R.id.btn_manage_stus));
        View review = popup().getContentView();
        // The review popup lists the chosen students in the picker's order.
        assertEquals("已选中2人", text(review, R.id.tv_chose_member_size));
        assertEquals(Arrays.asList("李四", "张三"), names(review.findViewById(R.id.rv_chose_member)));
        tap(review.findViewById(R.id.btn_tolesson_ensure));
        // The picker finishes with result code 1018, and the team screen then lists the two
        // students.
        assertEquals(1018, returnPicked(edit, pick));
        assertEquals(Arrays.asList("张三", "李四"), names(edit.findViewById(R.id.rv_class_mumbers)));
    }

    @Test
    public void teamMembersNameAndTeacherAreChanged() {
        ClassManageActivity teams = openTeams();
        tap(teamRow(teams, "数学一组").findViewById(R.id.rl_class_manage));
        EditClassMemberActivity edit = opened(EditClassMemberActivity.class);
        settle();
        addWholeClass(edit);
        // Adding students to an existing team is stored on the server at once, with the new ids
        // appended after the old ones.
        assertEquals(Arrays.asList("s-2001", "s-2002", "s-2003", "s-2005", "s-2004"), server.state().team("team-1").StudentIds);
        RecyclerView members = edit.findViewById(R.id.rv_class_mumbers);
        // Batch mode makes members selectable; selecting row 0 and deleting removes that student
        // on the server and from the list.
        tap(edit.findViewById(R.id.btn_batch));
        tap(row(members, 0).findViewById(R.id.rl_stu_item_member));
        tap(edit.findViewById(R.id.tv_stus_delete));
        settle();
        assertEquals(Arrays.asList("s-2002", "s-2003", "s-2005", "s-2004"), server.state().team("team-1").StudentIds);
        assertEquals(Arrays.asList("李四", "王五", "赵六", "孙七"), names(members));

        // Row 0 now holds the next student, who is moved to the second team and appears in its id
        // list.
        tap(row(members, 0).findViewById(R.id.rl_stu_item_member));
        tap(edit.findViewById(R.id.tv_stus_move));
        choose(popup(), R.id.tv_class_name, "数学二组", R.id.rl_class_manage, R.id.btn_move_ensure);
        settle();
        assertEquals("移动成员成功", toast());
        assertEquals(Arrays.asList("s-2003", "s-2005", "s-2004"), server.state().team("team-1").StudentIds);
        assertTrue(server.state().team("team-2").StudentIds.contains("s-2002"));
        // After a move the selection is empty, so pressing move again asks for a student first.
        tap(edit.findViewById(R.id.tv_stus_move));
        assertEquals("请先选择学生", toast());

        tap(edit.findViewById(R.id.btn_ensure));
        ((EditText) edit.findViewById(R.id.et_assingn_work_name)).setText("数学 A+组");
        tap(edit.findViewById(R.id.tv_change_teacher_name));
        choose(popup(), R.id.tv_type_name, "李老师", R.id.rl_work_type, R.id.btn_move_ensure);
        tap(edit.findViewById(R.id.btn_create_class));
        // Saving finishes the screen once the server has stored the new name and teacher.
        waitFor("team saved", edit::isFinishing);
        assertEquals("操作成功", toast());
        assertEquals("数学 A+组", server.state().team("team-1").TeamName);
        assertEquals("t-1002", server.state().team("team-1").UserId);
        settle();
        assertTrue(teamNames(teams).contains("数学 A+组"));
    }

    @Test
    public void teamIsDeletedOrFinishedAndOnlyTheCourseOwnerChangesItsTeacher() {
        MainActivity main = login();
        EditClassMemberActivity edit = editTeam(main, "team-3");
        // When editing, the second action-bar button is shown; for team-1 it reads 结课.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.actionbar_right_text2).getVisibility());
        tap(edit.findViewById(R.id.tv_class_name));
        // A team's course cannot be changed while it is being edited.
        assertEquals("编辑状态无法选择课程", toast());
        tap(edit.findViewById(R.id.btn_batch));
        tap(edit.findViewById(R.id.tv_stus_delete));
        assertEquals("请先选择学生", toast());
        tap(edit.findViewById(R.id.actionbar_right_text));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定删除该班组吗？"));
        // Confirming the dialog deletes the team, so the server no longer finds team-3.
        tap(confirm.findViewById(R.id.tv_ok));
        waitFor("team deleted", edit::isFinishing);
        assertNull(server.state().team("team-3"));

        edit = editTeam(main, "team-1");
        assertEquals("结课", text(edit, R.id.actionbar_right_text2));
        tap(edit.findViewById(R.id.actionbar_right_text2));
        waitFor("team finished", edit::isFinishing);
        assertEquals("操作成功", toast());
        // Finishing a team is stored as its Finished flag rather than removing it.
        assertTrue(server.state().team("team-1").Finished);

        // A second teacher logs in and opens team-2; changing its teacher is refused because this
        // teacher does not own the course.
        edit = editTeam(login("teacher2", "teach456"), "team-2");
        tap(edit.findViewById(R.id.tv_change_teacher_name));
        assertEquals("非负责教师无法修改", toast());
    }

    @Test
    public void newTeamChecksShowTheirMessages() {
        MainActivity main = login();
        // TYPE_ADD with an empty team id opens the screen in create mode with no members.
        EditClassMemberActivity.actionStart(main, EditClassMemberActivity.TYPE_ADD, "", new ArrayList<>());
        EditClassMemberActivity edit = opened(EditClassMemberActivity.class);
        settle();
        EditText name = edit.findViewById(R.id.et_assingn_work_name);
        View create = edit.findViewById(R.id.btn_create_class);
        tap(create);
        assertEquals("请输入班级名称", toast());
        // Twenty characters reach the name limit, which is reported as soon as the text is set.
        name.setText("一二三四五六七八九十一二三四五六七八九十");
        assertEquals("请最多输入20个字", toast());
        // The surrogate pair is an emoji, which the name check refuses on create.
        name.setText("班组\uD83D\uDE00");
        tap(create);
        assertEquals("班级名称不能包含表情", toast());
        name.setText("数学三组");
        tap(create);
        assertEquals("请选择课程", toast());
        tap(edit.findViewById(R.id.tv_change_teacher_name));
        assertEquals("请先选择课程", toast());
        // With the server offline, the chosen course's teachers never arrive. The following create
        // then stops at the member check, not at the teacher check.
        server.setOffline(true); // the chosen course's teachers do not arrive
        tap(edit.findViewById(R.id.tv_class_name));
        choose(popup(), R.id.tv_type_name, "七年级数学", R.id.rl_work_type, R.id.btn_move_ensure);
        tap(edit.findViewById(R.id.tv_change_teacher_name));
        server.setOffline(false);
        tap(create);
        assertEquals("请添加班组成员", toast());

        // A student as the picker hands it back; a new team can't move members yet.
        tap(edit.findViewById(R.id.btn_add));
        List<ChoseStuMemberModel> picked = new ArrayList<>();
        picked.add(new ChoseStuMemberModel("s-2001", "student1", "张三", "七年级1班", ""));
        // The picker's result is delivered by hand to the intent the screen started for a result,
        // with code 1018 and the picked students in the "members" extra.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, 1018,
                new Intent().putExtra("members", (java.io.Serializable) picked));
        tap(edit.findViewById(R.id.btn_batch));
        tap(row(edit.findViewById(R.id.rv_class_mumbers), 0).findViewById(R.id.rl_stu_item_member));
        tap(edit.findViewById(R.id.tv_stus_move));
        // Moving members is refused on a team that does not exist yet.
        assertEquals("创建班组无法移动成员", toast());
        // No create request succeeded, so the server still holds its three teams and the screen
        // stays open.
        assertEquals(3, server.state().Teams.size());
        assertFalse(edit.isFinishing());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Logs in and opens 班组管理 from Home's grid (cell 2). */
    private ClassManageActivity openTeams() {
        MainActivity main = login();
        settle();
        // Cell 2 of Home's grid opens 班组管理.
        tap(row(main.findViewById(R.id.rv_home_item), 2).findViewById(R.id.item_mission));
        ClassManageActivity teams = opened(ClassManageActivity.class);
        settle();
        return teams;
    }

    /** The "+" of 班组管理: the new-team screen with its courses loaded. */
    private static EditClassMemberActivity newTeam(ClassManageActivity teams) {
        // The action-bar image is the add button, and settle lets the new screen's course list
        // load.
        tap(teams.findViewById(R.id.actionbar_right_img));
        EditClassMemberActivity edit = opened(EditClassMemberActivity.class);
        settle();
        return edit;
    }

    /** Opens a team's edit screen as the team list does. */
    private static EditClassMemberActivity editTeam(Activity from, String teamId) {
        // editTeam opens the screen through actionStart, the same way the team list does.
        EditClassMemberActivity.actionStart(from, EditClassMemberActivity.TYPE_EDIT, teamId, new ArrayList<>());
        EditClassMemberActivity edit = opened(EditClassMemberActivity.class);
        settle();
        return edit;
    }

    /** Taps 添加: the student picker, with its campus list shown. */
    private ChoseStuMemberActivity openPicker(EditClassMemberActivity edit) {
        tap(edit.findViewById(R.id.btn_add));
        // The tap must have started ChoseStuMemberActivity for a result; its intent is kept so
        // returnPicked can answer that same request.
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ChoseStuMemberActivity.class.getName(), started.intent.getComponent().getClassName());
        pickRequest = started.intent;
        // setup runs the picker through create, start and resume, and it opens its campus popup.
        pickScreen = Robolectric.buildActivity(ChoseStuMemberActivity.class, pickRequest).setup();
        settle();
        return pickScreen.get();
    }

    /** Picks every student of 七年级2班 (the first campus) and hands them to the team screen. */
    private void addWholeClass(EditClassMemberActivity edit) {
        ChoseStuMemberActivity pick = openPicker(edit);
        // Confirming with no campus tapped takes the first campus, whose class popup then offers
        // 七年级2班.
        tap(popup().getContentView().findViewById(R.id.btn_tolesson_ensure));
        settle();
        tapNode(popup(), "七年级2班");
        tap(popup().getContentView().findViewById(R.id.btn_tolesson_ensure));
        // Selecting all and confirming finishes the picker with its result set.
        tap(pick.findViewById(R.id.rb_chose_all));
        tap(pick.findViewById(R.id.btn_ensure));
        returnPicked(edit, pick);
    }

    /** Opens the screen the app started last and leaves it again, as back does. */
    private static void openAndLeave(Class<? extends Activity> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, next).setup();
        settle();
        // finish followed by pause, stop and destroy plays out a back press, so the screen's
        // teardown code runs.
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    /** Hands the finished picker's result to the team screen; returns its result code. */
    private int returnPicked(EditClassMemberActivity edit, ChoseStuMemberActivity pick) {
        // The picker must have finished before its result is delivered.
        assertTrue(pick.isFinishing());
        int code = shadowOf(pick).getResultCode();
        shadowOf(edit).receiveResult(pickRequest, code, shadowOf(pick).getResultIntent());
        // The picker is destroyed after delivery so it does not outlive the exchange.
        pickScreen.pause().stop().destroy();
        settle();
        return code;
    }

    /** Clicks a view the user can see. */
    private static void tap(View view) {
        // Tapping a hidden view fails the test here rather than clicking something the user could
        // not reach.
        assertTrue("not shown: " + view, view.isShown());
        click(view);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the popup row whose text is the given one, then the popup's confirm button. */
    private static void choose(PopupWindow pop, int textId, String value, int rowId, int ensureId) {
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv_classify_list);
        // The first row whose text matches is tapped and confirmed. If no row matches, the test
        // fails with an AssertionError naming the missing value.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (value.equals(text(row(rv, i), textId))) {
                tap(row(rv, i).findViewById(rowId));
                tap(pop.getContentView().findViewById(ensureId));
                return;
            }
        }
        throw new AssertionError(value + " not offered");
    }

    /** Taps the tree row of a campus/class popup that carries the name. */
    private static void tapNode(PopupWindow pop, String name) {
        ListView lv = pop.getContentView().findViewById(R.id.lv_chose_lessons);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(((Node) lv.getAdapter().getItem(i)).getName())) {
                // The row is clicked with a view freshly made by the adapter, using the index as
                // both position and id.
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                return;
            }
        }
        throw new AssertionError(name + " not in the tree");
    }

    private static View row(RecyclerView rv, int i) {
        // Each call measures and lays the list out at an exact 1080 by 6000, so the holders for
        // the rows in view exist before the lookup.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // A hidden list yields an empty column, so a screen showing no teams reads as an empty
        // list.
        if (rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        return out;
    }

    private static List<String> names(RecyclerView rv) {
        return column(rv, R.id.tv_stu_real_name);
    }

    private static List<String> teamNames(ClassManageActivity teams) {
        return column(teams.findViewById(R.id.rv_class_manage), R.id.tv_class_name);
    }

    private static View teamRow(ClassManageActivity teams, String name) {
        RecyclerView rv = teams.findViewById(R.id.rv_class_manage);
        // The name must be listed; the row is fetched by its index in the list of team names.
        return row(rv, teamNames(teams).indexOf(name));
    }
}
