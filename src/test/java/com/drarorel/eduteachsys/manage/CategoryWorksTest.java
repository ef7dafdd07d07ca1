/*
 * works opens the mission category 有理数练习 of 七年级数学 from the category screen and waits for its
 * works. The first test checks the class header rows, then narrows by date to an empty list and
 * back. It then moves a ticked work to 默认分组 and checks the server and the reloaded list. The
 * second test covers three refusals: no ticked work, the current category as target, and
 * confirming with no target.
 */
package com.drarorel.eduteachsys.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuWorkClassifyActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuWorkListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A category's works under class headers, the date filter, and moving ticked works. */
public class CategoryWorksTest extends ManageTestCase {

    @Test
    public void filterByDateAndMoveATickedWork() {
        StuWorkListActivity screen = works();
        RecyclerView list = screen.findViewById(R.id.rv_stu_work);
        // Class names appear as header rows between the works.
        assertTrue(shown(list).containsAll(java.util.Arrays.asList("数学一组", "数学二组", "数轴手绘图")));

        click(screen.findViewById(R.id.title_date));
        ViewGroup dates = screen.findViewById(R.id.id_flowlayout);
        assertEquals(View.VISIBLE, dates.getVisibility());
        // Flow-layout child 8 is the 更早 option, which the title then shows.
        click(dates.getChildAt(8));
        assertEquals("更早", text(screen, R.id.title_date));
        // No work in this category is that old, so the empty view shows.
        waitFor("nothing that old", () -> screen.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // Child 0 brings every work back.
        click(dates.getChildAt(0));
        waitFor("all again", () -> screen.findViewById(R.id.empty).getVisibility() == View.GONE);

        // Move mode makes a tap on a row tick that work.
        click(screen.findViewById(R.id.title_move));
        click(row(list, "有理数练习（张三）"));
        click(screen.findViewById(R.id.tv_move_to));
        RecyclerView groups = popup().findViewById(R.id.rv_classify_list);
        click(row(groups, "默认分组").findViewById(R.id.cl_screen_item));
        click(popup().findViewById(R.id.btn_move_ensure));
        waitFor("moved", () -> "移动分组成功".equals(toast()));
        // The moved work w-1 now has the WorkGroupId of 默认分组, grp-math.
        assertEquals("grp-math", server.state().work("w-1").WorkGroupId);
        // After the move, the list reloads without the moved work.
        waitFor("list reloaded", () -> !shown(list).contains("有理数练习（张三）"));
    }

    @Test
    public void moveNeedsTickedWorksAndAnotherCategory() {
        StuWorkListActivity screen = works();
        RecyclerView list = screen.findViewById(R.id.rv_stu_work);
        click(screen.findViewById(R.id.title_move));
        click(screen.findViewById(R.id.tv_move_to));
        // Moving with nothing ticked is refused with a toast.
        assertEquals("请选择需要移动的学生作品", toast());

        click(row(list, "数轴手绘图"));
        click(screen.findViewById(R.id.tv_move_to));
        RecyclerView groups = popup().findViewById(R.id.rv_classify_list);
        click(row(groups, "有理数练习").findViewById(R.id.cl_screen_item));
        // The current category is refused as a target, so no target is chosen.
        assertEquals("无法移入当前分组", toast());
        click(popup().findViewById(R.id.btn_move_ensure));
        // Confirming without a target is refused, and w-2 stays in group m-1.
        assertEquals("请选择移动的分组", toast());
        assertEquals("m-1", server.state().work("w-2").WorkGroupId);
    }

    /** The works of the mission category "有理数练习" of my maths course. */
    private StuWorkListActivity works() {
        StuWorkClassifyActivity categories = categories("七年级数学");
        RecyclerView rows = categories.findViewById(R.id.rv_stu_work_classify);
        click(row(rows, "有理数练习").findViewById(R.id.cl_classify_item));
        StuWorkListActivity screen = opened(StuWorkListActivity.class);
        assertEquals("有理数练习", text(screen, R.id.title_mid_text));
        RecyclerView list = screen.findViewById(R.id.rv_stu_work);
        waitFor("works", () -> shown(list).contains("有理数练习（张三）"));
        // 有理数小结 is not in this category, so the list must not show it.
        assertFalse(shown(list).contains("有理数小结"));
        return screen;
    }
}
