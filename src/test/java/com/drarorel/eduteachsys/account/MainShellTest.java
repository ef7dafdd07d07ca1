/*
 * Logs in, then taps the bottom bar of MainActivity and checks its fragment manager after each
 * tap: the fragment tagged main_tab_ plus the tapped index must be the only visible tab, hold the
 * expected page class and be shown on screen. The tab order 1, 2, 3, 0 ends back on home. The
 * recent-missions list found afterwards therefore belongs to a shown page. Its first bound row
 * must name one of three missions.
 */
package com.drarorel.eduteachsys.account;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.home.fragment.HomeFragment;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.mine.MineFragment;
import com.drarorel.eduteachsys.ui.quesAns.QuesAnsFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main shell after login: each bottom tab opens its page; the home list binds its rows. */
public class MainShellTest extends AppTestCase {

    @Test
    public void eachTabOpensItsPage() {
        MainActivity main = login();
        settle();
        ViewGroup bar = main.findViewById(R.id.bottombar);
        Class<?>[] pages = {HomeFragment.class, ClassesFragment.class, QuesAnsFragment.class, MineFragment.class};
        // Tab indices match positions in pages. Ending on tab 0 checks that a page created earlier
        // is shown again after the others.
        for (int tab : new int[]{1, 2, 3, 0}) {
            click(bar.getChildAt(tab));
            settle();
            for (int i = 0; i < pages.length; i++) {
                Fragment page = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
                // Expected visibility is true exactly when i equals the tapped tab. A page not
                // created yet (null) counts as hidden, so tabs never visited still pass.
                assertEquals("tab " + i + " shown", i == tab, page != null && page.isVisible());
            }
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + tab);
            assertEquals(pages[tab], shown.getClass());
            assertTrue(shown.getView().isShown());
        }

        RecyclerView missions = main.findViewById(R.id.rv_recent_mission);
        // Measuring and laying out the list by hand gives it a 1080-pixel-wide frame, so its first
        // row is bound before findViewHolderForAdapterPosition is asked. AT_MOST lets the height
        // wrap the rows up to 1920.
        missions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        missions.layout(0, 0, 1080, missions.getMeasuredHeight());
        RecyclerView.ViewHolder row = missions.findViewHolderForAdapterPosition(0);
        assertNotNull("the recent missions list shows a row", row);
        List<String> cells = texts(row.itemView);
        // Any of the three titles passes, so the test does not fix which mission comes first. The
        // message prints every text found in the row.
        assertTrue(cells.toString(), cells.contains("有理数练习") || cells.contains("小组调查报告") || cells.contains("朗读打卡"));
    }
}
