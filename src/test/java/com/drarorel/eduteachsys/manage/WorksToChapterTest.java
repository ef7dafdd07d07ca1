/*
 * Follows passed works from a category list into a course chapter. A category screen leads to its
 * work list, where ticks are counted, and then to the chosen-works screen. That screen is built by
 * hand from the intent the work list started for a result. Its result code and intent are handed
 * back to the work list. The first test submits from the chosen screen and checks the server's
 * catalogs and that both screens finish. The second covers the empty-choice refusals, the grade
 * sort, the leaf-chapter rule, unticking and the search screen's round trip.
 */
package com.drarorel.eduteachsys.manage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.ui.classmanage.activitys.CLassifyStuListActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.ChosenClassifyListActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.ClasssifyToLessonActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.SearchStuArticalActivity;
import com.drarorel.eduteachsys.utils.node.Node;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ticking passed works of a category and putting them into a course chapter. */
public class WorksToChapterTest extends ManageTestCase {

    @Test
    public void chosenWorkGoesIntoTheChapter() {
        click(manage("七年级数学").findViewById(R.id.rl_classify_toclass));
        ClasssifyToLessonActivity categories = opened(ClasssifyToLessonActivity.class);
        RecyclerView groups = categories.findViewById(R.id.rv_classify);
        waitFor("categories", () -> shown(groups).contains("有理数练习"));
        click(row(groups, "小组调查报告").findViewById(R.id.cl_classify_item));
        // A category with no works refuses to open and stays put, so the next tap uses the same
        // list.
        assertEquals("当前分组没有学生作品", toast());
        click(row(groups, "有理数练习").findViewById(R.id.cl_classify_item));

        CLassifyStuListActivity works = opened(CLassifyStuListActivity.class);
        RecyclerView list = works.findViewById(R.id.rv_classify_stulist);
        waitFor("passed works", () -> shown(list).contains("数轴手绘图"));
        click(row(list, "数轴手绘图").findViewById(R.id.cl_classify_stu_item));
        // Each tap on a row toggles its tick, so one tap gives a count of 1.
        assertEquals("1", text(works, R.id.tv_chose_items));
        settle();

        click(works.findViewById(R.id.btn_see_chosen));
        ShadowActivity.IntentForResult see = shadowOf(works).getNextStartedActivityForResult();
        // Robolectric only records the started activity, so the chosen screen is built from that
        // intent and set up through resume.
        ChosenClassifyListActivity chosen = Robolectric.buildActivity(ChosenClassifyListActivity.class, see.intent).setup().get();
        click(chosen.findViewById(R.id.btn_submit_data));
        pickChapter("2.1 单项式");
        waitFor("inserted", () -> "选入课程成功".equals(toast()));
        // The chapter's catalog code on the server work proves the submit reached the server, not
        // only the toast.
        assertTrue(server.state().work("w-2").Catalogs.contains("MATH7-2-1"));
        assertTrue(chosen.isFinishing());
        assertEquals(DataCommon.RESPONSE_CLASSIFY_SUBMIT, shadowOf(chosen).getResultCode());
        // Returning the chosen screen's result code to the work list stands for coming back, and
        // that code makes the work list finish too.
        shadowOf(works).receiveResult(see.intent, DataCommon.RESPONSE_CLASSIFY_SUBMIT, new Intent());
        assertTrue(works.isFinishing());
    }

    @Test
    public void choiceChecksSortEditAndSearch() {
        // Marking w-1 reviewed with a grade adds it to the category's passed works, where the
        // grade sort must place it below the work waited for.
        server.state().work("w-1").ReviewFlag = 1;
        server.state().work("w-1").Score = "B";
        hubEntry(hub("七年级数学"), 6);
        ClasssifyToLessonActivity categories = opened(ClasssifyToLessonActivity.class);
        RecyclerView groups = categories.findViewById(R.id.rv_classify);
        waitFor("categories", () -> shown(groups).contains("有理数练习"));
        click(row(groups, "有理数练习").findViewById(R.id.cl_classify_item));
        CLassifyStuListActivity works = opened(CLassifyStuListActivity.class);
        RecyclerView list = works.findViewById(R.id.rv_classify_stulist);
        waitFor("newest first", () -> shown(list).indexOf("有理数练习（张三）") == 0);
        // Both the chosen-list button and the add-to-lesson button refuse while nothing is ticked.
        click(works.findViewById(R.id.btn_see_chosen));
        assertEquals("请选择学生作品", toast());
        click(works.findViewById(R.id.tv_add_tolesson));
        assertEquals("请选择学生作品", toast());

        click(works.findViewById(R.id.actionbar_right_text));
        click(popup().findViewById(R.id.tv_sort_price));
        waitFor("best grade first", () -> shown(list).indexOf("数轴手绘图") == 0);

        click(row(list, "数轴手绘图").findViewById(R.id.cl_classify_stu_item));
        click(row(list, "有理数练习（张三）").findViewById(R.id.cl_classify_stu_item));
        click(works.findViewById(R.id.tv_add_tolesson));
        // In a school course only a leaf chapter can be picked.
        ListView chapters = popup().findViewById(R.id.lv_chose_lessons);
        waitFor("chapters", () -> chapters.getCount() > 0);
        assertEquals("第一章 有理数", ((Node) chapters.getItemAtPosition(0)).getName());
        // Position 0 is a whole chapter rather than a section, so confirming it is refused.
        chapters.performItemClick(null, 0, 0);
        click(popup().findViewById(R.id.btn_tolesson_ensure));
        assertEquals("请选择课程", toast());

        // Unticking one on the chosen screen and confirming leaves only the other ticked.
        click(works.findViewById(R.id.btn_see_chosen));
        ShadowActivity.IntentForResult see = shadowOf(works).getNextStartedActivityForResult();
        ChosenClassifyListActivity chosen = Robolectric.buildActivity(ChosenClassifyListActivity.class, see.intent).setup().get();
        RecyclerView picked = chosen.findViewById(R.id.rv_chosen_classify_list);
        // Both ticked works reach the chosen screen through the started intent.
        assertEquals(2, rows(picked).size());
        click(row(picked, "数轴手绘图").findViewById(R.id.cl_classify_stu_item));
        click(chosen.findViewById(R.id.btn_ensure_edit));
        // The chosen screen's own result code and intent are handed back unchanged, so the work
        // list applies the edit.
        shadowOf(works).receiveResult(see.intent, shadowOf(chosen).getResultCode(), shadowOf(chosen).getResultIntent());
        waitFor("one ticked", () -> "1".equals(text(works, R.id.tv_chose_items)));

        // The search screen only answers its icon and hands back its (empty) choice.
        click(works.findViewById(R.id.actionbar_right_img2));
        ShadowActivity.IntentForResult find = shadowOf(works).getNextStartedActivityForResult();
        assertEquals(SearchStuArticalActivity.class.getName(), find.intent.getComponent().getClassName());
        SearchStuArticalActivity search = Robolectric.buildActivity(SearchStuArticalActivity.class, find.intent).setup().get();
        click(search.findViewById(R.id.iv_search));
        assertEquals("点击搜索", toast());
        click(search.findViewById(R.id.tv_chose));
        assertEquals(DataCommon.RESPONSE_CLASSIFY_SEARCH, shadowOf(search).getResultCode());
        shadowOf(works).receiveResult(find.intent, DataCommon.RESPONSE_CLASSIFY_SEARCH, shadowOf(search).getResultIntent());
        // The empty search choice leaves the one remaining tick in place.
        assertEquals("1", text(works, R.id.tv_chose_items));
    }

    /** Taps the chapter in the chapter popup and confirms. */
    private static void pickChapter(String name) {
        View pop = popup();
        ListView chapters = pop.findViewById(R.id.lv_chose_lessons);
        waitFor("chapters", () -> chapters.getCount() > 0);
        // Selecting and confirming happen together at the first chapter with that exact name. If
        // no chapter matches, the test fails naming it.
        for (int i = 0; i < chapters.getCount(); i++) {
            if (name.equals(((Node) chapters.getItemAtPosition(i)).getName())) {
                chapters.performItemClick(null, i, i);
                click(pop.findViewById(R.id.btn_tolesson_ensure));
                return;
            }
        }
        throw new AssertionError(name + " is not in the chapter popup");
    }
}
