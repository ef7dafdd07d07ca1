package com.drarorel.eduteachsys.courses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Shared steps of the course tests: the Courses tab, laying screens out, rows of lists. */
abstract class CoursesTestCase extends AppTestCase {

    /** The clock starts again in each test; the click guard's last time must too. */
    @org.junit.Before
    public void resetClickGuard() {
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.drarorel.eduteachsys.utils.ButtonUtils.class, "lastClickTime", -1L);
    }

    /** Logs in, taps the "课程" tab and waits until "my courses" shows the given course. */
    protected ClassesFragment coursesTab(MainActivity main, String shownCourse) {
        click(((android.view.ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1));
        waitFor("my courses", () -> screen(main).contains(shownCourse));
        return (ClassesFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
    }

    /** Lays the window out on a phone-sized screen and returns its texts. */
    protected static List<String> screen(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(root);
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
    }

    /** The row the expandable list shows for one child, as its adapter builds it. */
    protected static View childRow(ExpandableListView list, int group, int child) {
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    /** The laid-out row of a recycler view at a position. */
    protected static View row(RecyclerView rv, int position) {
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, vh != null);
        return vh.itemView;
    }
}
