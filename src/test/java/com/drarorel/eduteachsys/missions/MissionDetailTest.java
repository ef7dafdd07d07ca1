/*
 * Tests one mission's detail screen, using m-1 from Home row 2. It checks the counters, the type,
 * course and team lines, the four tab titles with their counts, and the rows on each pager page.
 * It also expands the other teams' section on the "提交详情" page. Finally it taps a passed work and
 * an unreviewed work to check which viewer each opens and with which workCode.
 */
package com.drarorel.eduteachsys.missions;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A mission's progress in MissionDetailActivity, its four tabs and the work viewers. */
public class MissionDetailTest extends MissionTestCase {

    @Test
    public void progressCountersTabsAndViewers() {
        MainActivity main = login();
        MissionDetailActivity d = openMission(recentMissions(main, 3), 2);
        // 3 of 5 students submitted (3 in 数学一组, 2 in 数学二组), and 2 of those 3 works are evaluated.
        assertEquals(Arrays.asList("有理数练习", "个人任务", "可提交一篇", "3", "/ 5", "2", "/ 3"),
                Arrays.asList(text(d, R.id.tv_mission_name), text(d, R.id.tv_mission_type), text(d, R.id.tv_mission_submit_count),
                        text(d, R.id.tv_submit_num), text(d, R.id.tv_submit_count), text(d, R.id.tv_evaluate_num),
                        text(d, R.id.tv_evaluate_count)));
        // The type line lists one label per allowed work type, each followed by a space.
        assertEquals("类型：图文类 图片类 ", text(d, R.id.tv_mission_detail_type));
        assertEquals("课程：《七年级数学》", text(d, R.id.tv_mission_detail_lesson));
        assertEquals("班组：数学一组", text(d, R.id.tv_mission_detail_class)); // team-2 is another teacher's
        TabLayout tabs = d.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        // The counts come from 数学一组 only: 1 pending, 2 not submitted, 1 passed.
        assertEquals(Arrays.asList("待评价(1)", "未提交(2)", "已通过(1)", "提交详情"), titles);

        ViewPager vp = d.findViewById(R.id.vp);
        assertEquals(Arrays.asList("数学一组", "未评价", "1", "张三", "去评价"), texts(Ui.page(vp, 0)));
        assertEquals(Arrays.asList("数学一组", "未提交", "1", "王五"), texts(Ui.page(vp, 1)));
        View passed = Ui.page(vp, 2);
        // Only the first five texts are compared, so later rows on the page do not affect this
        // test.
        assertEquals(Arrays.asList("数学一组", "1", "数轴手绘图", "A", "李四"), texts(passed).subList(0, 5));
        View all = Ui.page(vp, 3);
        // The other teams' list is collapsed until tv_show_other_data is tapped.
        click(all.findViewById(R.id.tv_show_other_data));
        assertEquals(Arrays.asList("数学一组", "已提交", "2", "/3", "已评价", "1", "/2", "张三", "去评价", "已提交",
                "李四", "A", "已提交", "王五", "——", "未提交"), texts(all).subList(0, 16));
        assertEquals(Arrays.asList("数学二组", "已提交", "1", "/2", "已评价", "1", "/1", "赵六", "退回修改", "已提交", "孙七"),
                texts(all.findViewById(R.id.elv_other_groups)).subList(0, 11));

        // Flat position 1 is the first child of group 0. On the passed page that is w-2, an image
        // work.
        tapChild(passed.findViewById(R.id.elv_stu_groups), 1);
        assertStarted(ImgStuWorkActivity.class, "w-2");
        tapChild(Ui.page(vp, 0).findViewById(R.id.elv_stu_groups), 1);
        // The unreviewed w-1 opens in the web viewer instead.
        assertStarted(LocalWebActivity.class, "w-1");
    }

    /** Taps the row at a flat position (group 0 is 0, its first child 1) of an expanded list. */
    private static void tapChild(ExpandableListView list, int flat) {
        // Builds the row view from the adapter and clicks it, passing the flat position as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(flat, null, list), flat, flat);
    }

    private static void assertStarted(Class<?> viewer, String workCode) {
        // Removes the intent it reads, so two calls check two separate starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(viewer.getName(), next.getComponent().getClassName());
        assertEquals(workCode, next.getStringExtra("workCode"));
    }
}
