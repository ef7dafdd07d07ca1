/*
 * Tests SubmitDetailActivity for the multi-work mission m-2. A second work, 李四's, is handed in
 * first, so team-1 holds two pending works. The test opens the team's view from the group row of
 * the "提交详情" page, checks its tab counts and work lists, and opens a work viewer. It then opens
 * one student's view and steps to the next student and back, including both ends where no further
 * student exists. The private helpers read tab titles and the work names on a tab.
 */
package com.drarorel.eduteachsys.missions;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.home.activity.SubmitDetailActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One team's or one student's works of a multi-work mission in SubmitDetailActivity. */
public class SubmitDetailTest extends MissionTestCase {

    @Test
    public void teamWorksThenStudentByStudent() {
        // Gives team-1 two unreviewed works: 张三's w-4 and this new one.
        Ui.handIn(server.state(), "m-2", "team-1", "s-2002", "我家的账本（李四）");
        MainActivity main = login();
        MissionDetailActivity d = openMission(recentMissions(main, 3), 1);
        View detail = Ui.page((ViewPager) d.findViewById(R.id.vp), 3);
        // Each row reads submitted, pending, passed, returned: first for the team, then for each
        // student.
        assertEquals(Arrays.asList("数学一组", "提交2", "待评2", "通过0", "退回0", "张三", "1", "1", "0", "0", "李四", "1", "1", "0", "0"),
                texts(detail));
        ExpandableListView groups = detail.findViewById(R.id.elv_stu_groups);

        // Flat position 0 is the team group, which opens the whole team's works. Position 1,
        // below, is 张三, which opens that student alone.
        tap(groups, 0);
        SubmitDetailActivity team = opened(SubmitDetailActivity.class);
        settle();
        assertEquals("数学一组作品", texts(team.getWindow().getDecorView()).get(0));
        assertEquals(Arrays.asList("全部 (2)", "通过 (0)", "退回 (0)", "待评价 (2)"), tabTitles(team));
        assertEquals(Arrays.asList("家庭收支调查报告", "我家的账本（李四）"), works(team, 0));
        // Tab 1 (passed) is empty, so works() returns an empty list.
        assertEquals(Arrays.asList(), works(team, 1));
        assertEquals(Arrays.asList("家庭收支调查报告", "我家的账本（李四）"), works(team, 3));
        // The bottom bar that steps between students is hidden in the team view.
        assertEquals(View.GONE, team.findViewById(R.id.rl_submit_bottom).getVisibility());
        click(Ui.row(list(team, 0), 0).findViewById(R.id.ll_stu_work));
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfficeStuWorkActivity.class.getName(), viewer.getComponent().getClassName());
        // w-4 is an office document, so it opens in the office viewer.
        assertEquals("w-4", viewer.getStringExtra("workCode"));

        tap(groups, 1);
        SubmitDetailActivity student = opened(SubmitDetailActivity.class);
        settle();
        assertEquals("张三作品", texts(student.getWindow().getDecorView()).get(0));
        // 暂无 marks a missing neighbour: 张三 is first, so only "next" names someone.
        assertEquals(Arrays.asList("暂无", "李四"), Arrays.asList(text(student, R.id.tv_pre_stu), text(student, R.id.tv_next_stu)));
        assertEquals(Arrays.asList("家庭收支调查报告"), works(student, 0));
        click(student.findViewById(R.id.tv_pre_stu));
        assertEquals("没有前一个学生", toast());
        click(student.findViewById(R.id.tv_next_stu));
        // Loading the next student is asynchronous, so the test waits for the list to change.
        waitFor("李四's works", () -> works(student, 0).equals(Arrays.asList("我家的账本（李四）")));
        assertEquals("李四作品", texts(student.getWindow().getDecorView()).get(0));
        assertEquals(Arrays.asList("全部 (1)", "通过 (0)", "退回 (0)", "待评价 (1)"), tabTitles(student));
        assertEquals(Arrays.asList("张三", "暂无"), Arrays.asList(text(student, R.id.tv_pre_stu), text(student, R.id.tv_next_stu)));
        click(student.findViewById(R.id.tv_next_stu));
        // 李四 is last, so "next" only toasts.
        assertEquals("没有后一个学生", toast());
    }

    /** Taps the row at a flat position of an expanded list (group 0 is 0, its children 1, 2...). */
    private static void tap(ExpandableListView list, int flat) {
        // The flat position is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(flat, null, list), flat, flat);
    }

    private static List<String> tabTitles(SubmitDetailActivity a) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(tabs.getTabAt(i).getText().toString());
        return out;
    }

    private static RecyclerView list(SubmitDetailActivity a, int tab) {
        // Each tab is a page of the ViewPager holding its own rv_submit_data list.
        return Ui.page((ViewPager) a.findViewById(R.id.vp), tab).findViewById(R.id.rv_submit_data);
    }

    /** The work names listed on a tab (an empty tab shows its empty note instead). */
    private static List<String> works(SubmitDetailActivity a, int tab) {
        RecyclerView rv = Ui.laidOut(list(a, tab));
        List<String> out = new ArrayList<>();
        // An empty tab shows the empty view beside the list, so the list's parent is searched for
        // it.
        if (((View) rv.getParent()).findViewById(R.id.empty).getVisibility() == View.VISIBLE) return out;
        // The first text in each row is the work name.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(texts(Ui.row(rv, i)).get(0));
        return out;
    }
}
