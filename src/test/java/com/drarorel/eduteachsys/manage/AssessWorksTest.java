/*
 * Opens the review screen from the manage screen of 七年级数学 and checks its three status tabs. The
 * class filter starts on my own class, so the other class's failed work is hidden. Choosing 全部班级
 * in the class popup widens all three tabs. list and tab find each tab by the typeList argument of
 * its fragment and wait until that fragment has a view.
 */
package com.drarorel.eduteachsys.manage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuAssessActivity;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Works by review status, my classes first, then all classes through the class popup. */
public class AssessWorksTest extends ManageTestCase {

    @Test
    public void tabsListWorksByStatusAndClassFilterWidensThem() {
        click(manage("七年级数学").findViewById(R.id.rl_stu_assess));
        StuAssessActivity assess = opened(StuAssessActivity.class);
        // The filter starts on the teacher's own class, 数学一组_王老师.
        waitFor("my class", () -> "数学一组_王老师".equals(text(assess, R.id.tv_classstr)));
        // Status 0 is the pending tab, 1 the passed tab and 2 the failed tab.
        RecyclerView pending = list(assess, 0), passed = list(assess, 1), failed = list(assess, 2);
        waitFor("pending works", () -> shown(pending).contains("家庭收支调查报告"));
        assertTrue(shown(pending).contains("有理数练习（张三）"));
        waitFor("passed works", () -> shown(passed).contains("数轴手绘图"));
        // 正负数记录表 belongs to the other class, so it stays hidden until the filter is widened.
        assertFalse(shown(failed).contains("正负数记录表"));

        click(assess.findViewById(R.id.rl_chose_class));
        RecyclerView classes = popup().findViewById(R.id.rv_classify_list);
        // The first row of the popup is always 全部班级.
        assertEquals("全部班级", text(rows(classes).get(0), R.id.tv_class_screen));
        // Tapping the class already chosen and then confirming gives 请选择班级, so that tap leaves no
        // class chosen.
        click(row(classes, "数学一组_王老师").findViewById(R.id.cl_screen_item));
        click(popup().findViewById(R.id.btn_move_ensure));
        assertEquals("请选择班级", toast());
        click(rows(classes).get(0).findViewById(R.id.cl_screen_item));
        click(popup().findViewById(R.id.btn_move_ensure));
        // With all classes chosen, the label joins the class names with commas.
        assertEquals("数学一组_王老师,数学二组_李老师", text(assess, R.id.tv_classstr));
        waitFor("other class's work", () -> shown(failed).contains("正负数记录表"));

        // An image work on the passed tab opens in ImgStuWorkActivity.
        click(row(passed, "数轴手绘图").findViewById(R.id.layout_passed_stu_work));
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImgStuWorkActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /** The list of the tab with that review status. */
    private static RecyclerView list(StuAssessActivity a, int status) {
        // Tab fragments gain their views only later, so the test waits until one matches.
        waitFor("tab " + status, () -> tab(a, status) != null);
        return tab(a, status).findViewById(R.id.recycleView);
    }

    private static View tab(StuAssessActivity a, int status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // getInt returns 0 for a missing key, so a fragment whose arguments lack typeList
            // would match status 0.
            if (f.getArguments() != null && f.getArguments().getInt("typeList") == status && f.getView() != null) {
                return f.getView();
            }
        }
        // Null until a fragment with this status has a view.
        return null;
    }
}
