/*
 * Tests evaluation from a mission's detail screen. "去评价" opens the first unreviewed work, w-1, in
 * its viewer, and the comment button there opens WorkEvaluateActivity. Submitting a review
 * finishes that screen and, once the server replies, starts EvaluateResultActivity. The result
 * screen shows the grade and the number of works left. It can open the next work, or add a scored
 * work to a course chapter. The helper evaluateFirstOfRationalNumbers is shared by both tests.
 */
package com.drarorel.eduteachsys.missions;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.WorkEvaluateActivity;
import com.drarorel.eduteachsys.ui.home.activity.EvaluateResultActivity;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "去评价" from a mission, the result screen, the next work, and adding a reviewed work to a chapter. */
public class EvaluateNextTest extends MissionTestCase {

    /** Opens 有理数练习 from Home and taps "去评价": the first unreviewed work (张三's w-1) opens in its viewer. */
    private WorkEvaluateActivity evaluateFirstOfRationalNumbers() {
        MainActivity main = login();
        // Home row 2 is m-1, 有理数练习.
        MissionDetailActivity detail = openMission(recentMissions(main, 3), 2);
        click(detail.findViewById(R.id.btn_go_evaluate));
        LocalWebActivity web = opened(LocalWebActivity.class);
        assertEquals("w-1", web.getIntent().getStringExtra("workCode"));
        settle();
        // The comment button in the web viewer opens the evaluation screen.
        click(web.findViewById(R.id.tv_stuwork_recomment));
        WorkEvaluateActivity evaluate = opened(WorkEvaluateActivity.class);
        settle();
        return evaluate;
    }

    /** m-1 takes rich text and images (first type 0); the next work is an image, so it opens in the image viewer. */
    @Test
    public void returnedWorkShowsRemainingAndNextOpensTheOther() {
        // Hands in a second work for 王五 in team-1. WorkType 1 makes it an image work, so "next"
        // must open the image viewer.
        Model.Work other = Ui.handIn(server.state(), "m-1", "team-1", "s-2003", "有理数练习（王五）");
        other.WorkType = 1;
        WorkEvaluateActivity evaluate = evaluateFirstOfRationalNumbers();
        ViewPager pages = evaluate.findViewById(R.id.sv_assess);
        // Submitting from pager page 1 returns the work: ReviewFlag becomes 2, and the result
        // reads 退回修改.
        click(Ui.page(pages, 1).findViewById(R.id.tv_submit));
        waitFor("review stored", evaluate::isFinishing);
        assertEquals(2, server.state().work("w-1").ReviewFlag);
        // The result screen is started from a background reply, so it is awaited before opened()
        // looks for it.
        waitForStart("result");
        EvaluateResultActivity result = opened(EvaluateResultActivity.class);
        waitFor("work shown", () -> text(result, R.id.tv_stu_work_title).equals("有理数练习（张三）"));
        assertEquals("退回修改", text(result, R.id.tv_stuwork_grade));
        // One work is still left, 王五's.
        assertEquals("1", text(result, R.id.tv_stuwork_remain));
        // Adding to a chapter is hidden for a returned work.
        assertEquals(View.GONE, result.findViewById(R.id.tv_stuwork_add_lesson).getVisibility());
        click(result.findViewById(R.id.btn_evaluate_next));
        // "Next" closes the result screen and opens the other work by its StudentWorkCode.
        assertTrue(result.isFinishing());
        ImgStuWorkActivity next = opened(ImgStuWorkActivity.class);
        assertEquals(other.StudentWorkCode, next.getIntent().getStringExtra("workCode"));
    }

    @Test
    public void scoredWorkIsAddedToAChapter() {
        WorkEvaluateActivity evaluate = evaluateFirstOfRationalNumbers();
        // Picks grade A on the first page. The result below then reads 得分：A.
        evaluate.findViewById(R.id.rb_A).performClick();
        click(evaluate.findViewById(R.id.tv_submit));
        waitFor("review stored", evaluate::isFinishing);
        waitForStart("result");
        EvaluateResultActivity result = opened(EvaluateResultActivity.class);
        waitFor("work shown", () -> text(result, R.id.tv_stuwork_grade).equals("得分：A"));
        // No other work exists in this test, so the screen reports that everything is reviewed.
        waitFor("none left", () -> texts(result.getWindow().getDecorView()).contains("已全部评价完成"));
        click(result.findViewById(R.id.tv_stuwork_add_lesson));
        // The chapter popup shows only after its list has loaded.
        waitFor("chapters", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = Ui.popup();
        ListView chapters = pop.findViewById(R.id.lv_chose_lessons);
        // Confirming before picking a chapter is refused.
        click(pop.findViewById(R.id.btn_tolesson_ensure));
        assertEquals("请选择课程", toast());
        assertEquals("1.2 有理数", texts(chapters).get(2));
        // Position 2, with id 2, is "1.2 有理数". The server stores it on w-1 as catalog MATH7-1-2.
        chapters.performItemClick(chapters.getAdapter().getView(2, null, chapters), 2, 2);
        click(pop.findViewById(R.id.btn_tolesson_ensure));
        waitFor("added", () -> "选入课程成功".equals(toast()));
        assertEquals(Arrays.asList("MATH7-1-2"), server.state().work("w-1").Catalogs);
    }
}
