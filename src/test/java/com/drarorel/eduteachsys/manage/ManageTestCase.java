package com.drarorel.eduteachsys.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassDetailActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LessonManageActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuWorkClassifyActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Course-management tests: the way from login through the Courses tab to a course's screens. */
public abstract class ManageTestCase extends AppTestCase {

    /** Logs in, opens the Courses tab and returns the row of my course with that name. */
    protected View myCourseRow(String courseName) {
        MainActivity main = login();
        ViewGroup bar = main.findViewById(R.id.bottombar);
        click(bar.getChildAt(1));
        final ExpandableListView[] list = new ExpandableListView[1];
        final View[] row = new View[1];
        waitFor("my course " + courseName, () -> {
            list[0] = main.findViewById(R.id.elv_mine_classes);
            if (list[0] == null) return false;
            layout(list[0]);
            row[0] = find(list[0], courseName);
            return row[0] != null;
        });
        return row[0];
    }

    /** "管理" on my course in the Courses tab. */
    protected LessonManageActivity manage(String courseName) {
        click(myCourseRow(courseName).findViewById(R.id.tv_manage));
        return opened(LessonManageActivity.class);
    }

    /** The work categories of my course, opened from its manage screen, once listed. */
    protected StuWorkClassifyActivity categories(String courseName) {
        click(manage(courseName).findViewById(R.id.rl_stu_classify));
        StuWorkClassifyActivity screen = opened(StuWorkClassifyActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_stu_work_classify);
        waitFor("categories", () -> shown(list).contains("默认分组"));
        return screen;
    }

    /** The course hub (ClassDetailActivity) of my course in the Courses tab. */
    protected ClassDetailActivity hub(String courseName) {
        click(myCourseRow(courseName).findViewById(R.id.rl_nation_item));
        return opened(ClassDetailActivity.class);
    }

    /** The entry of the course hub's grid at that position (课程内容, 布置任务, ... 归入章节). */
    protected static void hubEntry(ClassDetailActivity hub, int position) {
        RecyclerView grid = hub.findViewById(R.id.rv_classes_model);
        click(rows(grid).get(position).findViewById(R.id.item_mission));
    }

    /** Lays a view out at phone size so lists make their rows. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1));
    }

    /** The row views a RecyclerView shows once laid out. */
    protected static List<View> rows(RecyclerView rv) {
        layout(rv);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) out.add(h.itemView);
        }
        return out;
    }

    /** The row of a RecyclerView that shows the text, or null. */
    protected static View row(RecyclerView rv, String text) {
        for (View r : rows(rv)) if (texts(r).contains(text)) return r;
        return null;
    }

    /** Every text the rows of a RecyclerView show. */
    protected static List<String> shown(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View r : rows(rv)) out.addAll(texts(r));
        return out;
    }

    /** The first list item (direct child of a list) under root that shows the text. */
    protected static View find(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        return null;
    }

    /** Content of the popup shown last. */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null) fail("no popup shown");
        return p.getContentView();
    }
}
