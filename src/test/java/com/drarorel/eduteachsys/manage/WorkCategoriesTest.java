/*
 * Exercises a course's work-category screen against the shared stub server. The first test takes
 * one new category through create, rename and delete and then inspects the server's groups
 * directly. The second reshapes the server data so the screen meets each refusal. Waits check the
 * toast and the list's shown texts together, because the list reloads after each server call. The
 * private type() fills whichever name dialog was shown last, so it must run right after the tap
 * that opens a dialog.
 */
package com.drarorel.eduteachsys.manage;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuWorkClassifyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Work categories of a course: list, create, rename and delete, and the refusals. */
public class WorkCategoriesTest extends ManageTestCase {

    @Test
    public void ownerCreatesRenamesAndDeletesACategory() {
        StuWorkClassifyActivity screen = categories("七年级数学");
        RecyclerView list = screen.findViewById(R.id.rv_stu_work_classify);
        // The header shows the course's class names joined by a comma.
        assertEquals("数学一组_王老师,数学二组_李老师", text(screen, R.id.tv_classstr));
        assertTrue(shown(list).contains("有理数练习"));

        click(screen.findViewById(R.id.actionbar_right_text));
        type("期末作品");
        waitFor("created", () -> "添加分组成功".equals(toast()) && shown(list).contains("期末作品"));

        click(row(list, "期末作品").findViewById(R.id.iv_classify_more));
        // The row popup reuses sort-named ids: tv_sort_new is the rename entry and tv_sort_hot the
        // delete entry, as the toasts waited for below show.
        click(popup().findViewById(R.id.tv_sort_new));
        type("期末展示");
        waitFor("renamed", () -> "重命名分组成功".equals(toast()) && shown(list).contains("期末展示"));

        click(row(list, "期末展示").findViewById(R.id.iv_classify_more));
        click(popup().findViewById(R.id.tv_sort_hot));
        waitFor("deleted", () -> "删除分组成功".equals(toast()) && !shown(list).contains("期末展示"));
        // Reading the server state, not only the screen, proves the rename and delete reached the
        // server and left no group with the test's name prefix.
        for (stubserver.Model.Group g : server.state().Groups) assertTrue(!g.GroupName.startsWith("期末"));
    }

    @Test
    public void refusalsKeepCategories() {
        // A course left with one empty category: its mission is taken out and its work set aside.
        login();
        server.state().Groups.remove(server.state().group("m-3"));
        stubserver.Model.Work work = server.state().work("w-5");
        work.WorkGroupId = "none";
        StuWorkClassifyActivity screen = start(StuWorkClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuWorkClassifyActivity.class)
                        .putExtra("courseCode", "C-CHN7").putExtra("isCreater", true));
        RecyclerView list = screen.findViewById(R.id.rv_stu_work_classify);
        waitFor("categories", () -> shown(list).contains("默认分组"));

        click(row(list, "默认分组").findViewById(R.id.cl_classify_item));
        assertEquals("当前分组没有学生作品", toast());
        click(row(list, "默认分组").findViewById(R.id.iv_classify_more));
        click(popup().findViewById(R.id.tv_sort_hot));
        assertEquals("仅剩最后一个分组，请保留", toast());

        click(screen.findViewById(R.id.actionbar_right_text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_ok));
        assertTrue("an empty name keeps the dialog open", dialog.isShowing());
        type("默认分组");
        waitFor("refused", () -> "添加失败,分组名称已存在".equals(toast()));

        click(screen.findViewById(R.id.actionbar_right_text));
        type("朗读作品");
        waitFor("created", () -> shown(list).contains("朗读作品"));
        // The set-aside work is moved into the new category on the server, and loadData() makes
        // the screen fetch again. The row then counts (1), which is what the delete refusal below
        // depends on.
        work.WorkGroupId = groupId("朗读作品");
        screen.loadData();
        waitFor("count", () -> shown(list).contains("(1)"));
        click(row(list, "朗读作品").findViewById(R.id.iv_classify_more));
        click(popup().findViewById(R.id.tv_sort_hot));
        assertEquals("当前组别含有学生作品，暂不能删除", toast());
    }

    /**
     * Looks up a category's id by name in the server state; returns the first match, or null when
     * none matches.
     */
    private String groupId(String name) {
        for (stubserver.Model.Group g : server.state().Groups) if (g.GroupName.equals(name)) return g.GroupId;
        return null;
    }

    /** Types into the name dialog shown last and taps OK. */
    private static void type(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_text)).setText(name);
        click(dialog.findViewById(R.id.tv_ok));
    }
}
