/*
 * Logs in, opens the Q&A tab and reads the two pages of its pager, the teacher's own classes and
 * the others, row by row through `column`. It checks the question, author and source texts. It
 * then opens the filter drawer, stepping the main looper and `computeScroll` until the slide ends.
 * Tapping the national-course group must filter both pages, and the other page falls back to its
 * empty text. Tapping the second header finally moves the pager to page 1.
 */
package com.drarorel.eduteachsys.qa;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Q&A tab: the discussions of the teacher's own classes and of the others, and
 * the filter drawer by course type.
 */
public class QuesAnsTest extends AppTestCase {
    @Test
    public void discussionsOfBothListsAreShownAndFiltered() {
        MainActivity main = login();
        settle();
        // The tab is found by its label anywhere in the bottom bar.
        click(withText(main.findViewById(R.id.bottombar), "问答"));
        settle();
        ViewPager pager = main.findViewById(R.id.sv_qs_container);
        // Pages come from the adapter's fragments, so they are read even when not shown.
        View mine = page(pager, 0), other = page(pager, 1);
        assertEquals(Arrays.asList("我的班级", "其他班级"),
                Arrays.asList(text(main, R.id.tv_class_mine), text(main, R.id.tv_class_all)));
        assertEquals(Arrays.asList("问题：0 是正数还是负数？", "问题：《春》里的比喻有哪些？"), column(mine, R.id.tv_ques));
        assertEquals(Arrays.asList("作者：张三", "作者：周八"), column(mine, R.id.tv_user_name));
        assertEquals(Collections.singletonList("问题：数轴的单位长度怎么选？"), column(other, R.id.tv_ques));
        assertEquals(Collections.singletonList("问题来源：七年级数学 数学二组"), column(other, R.id.tv_ques_artical));

        click(main.findViewById(R.id.iv_screen));
        DrawerLayout drawer = main.findViewById(R.id.ques_drawer_layout);
        // 30 frames of 20 ms give the drawer 600 ms to finish sliding before it is checked.
        for (int frame = 0; frame < 30; frame++) {
            // The drawer slides in frame by frame as it is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.ques_drawer_content)));
        ExpandableListView types = main.findViewById(R.id.elv_screen);
        tapGroup(types, "国家课程");
        assertEquals(Collections.singletonList("问题：《春》里的比喻有哪些？"), column(mine, R.id.tv_ques));
        // The filter empties the other page, so `column` returns no rows and the empty text shows.
        assertEquals(Collections.emptyList(), column(other, R.id.tv_ques));
        assertEquals("暂无问答", text(other, R.id.empty_text));

        click(main.findViewById(R.id.tv_class_all));
        // The header tap switches the pager to the second page.
        assertEquals(1, pager.getCurrentItem());
    }

    private static View page(ViewPager pager, int i) {
        return ((FragmentViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The texts of one view of every row of a list page; none while its empty view shows. */
    private static List<String> column(View page, int id) {
        RecyclerView rv = page.findViewById(R.id.recycleView);
        List<String> out = new ArrayList<>();
        // Returns early while the empty view shows, so rows bound before a filter are never read.
        if (page.findViewById(R.id.empty).getVisibility() == View.VISIBLE) return out;
        // A fixed 4000-px-tall layout lets the list bind each row, so no view holder comes back
        // null for lists of this size.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(rv.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return out;
    }

    private static void tapGroup(ExpandableListView list, String name) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Builds a fresh group view only to read its label, then clicks that group with
            // position and id i.
            View row = adapter.getGroupView(i, false, null, list);
            if (name.equals(((TextView) row).getText().toString())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Fails when no group shows the label.
        throw new AssertionError(name + " not offered");
    }

    private static View withText(View v, String text) {
        // `contentEquals` compares with the shown `CharSequence` as it is; unlike `find` in the
        // offline test, visibility is ignored.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
