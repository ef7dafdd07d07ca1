package com.drarorel.eduteachsys.courses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import com.drarorel.eduteachsys.ui.classes.ClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.NationClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.SchoolClassDetailActivity;
import com.drarorel.eduteachsys.ui.web.CourseDetailActivity;
import com.drarorel.eduteachsys.widget.CustomActionWebView;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the course tests: the Courses tab, laying screens out, rows of lists. */
abstract class CoursesTestCase extends AppTestCase {

    /** Logs in, taps the "课程" tab and waits until "my courses" shows the given course. */
    protected ClassesFragment coursesTab(MainActivity main, String shownCourse) {
        click(((android.view.ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1));
        ClassesFragment classes = (ClassesFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        waitFor("my courses", () -> {
            screen(main);
            ExpandableListView mine = classes.getView().findViewById(R.id.elv_mine_classes);
            if (mine == null || mine.getExpandableListAdapter() == null) return false;
            for (int g = 0; g < mine.getExpandableListAdapter().getGroupCount(); g++) {
                for (int c = 0; c < mine.getExpandableListAdapter().getChildrenCount(g); c++) {
                    if (texts(childRow(mine, g, c)).contains(shownCourse)) return true;
                }
            }
            return false;
        });
        return classes;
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

    /** Logs in and opens the first chapter of 七年级数学 online ("开始学习" on its details). */
    protected CourseDetailActivity readMath() {
        MainActivity main = login();
        ExpandableListView mine = coursesTab(main, "七年级数学").getView().findViewById(R.id.elv_mine_classes);
        SchoolClassDetailActivity details = (SchoolClassDetailActivity) courseDetails(mine, 1, 1);
        waitFor("chapters", () -> screen(details).contains("2.1 单项式"));
        click(details.findViewById(R.id.tv_detail_ensure));
        return opened(CourseDetailActivity.class);
    }

    /** The bridge the reader gives its page as "jsContralAndr". */
    protected static CourseDetailActivity.JavaScriptInterface bridge(CourseDetailActivity reader) {
        android.webkit.WebView web = ((CustomActionWebView) reader.findViewById(R.id.tx_webview)).getView();
        return (CourseDetailActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("jsContralAndr");
    }

    /** Opens a course of my list, then its hub's first cell "课程内容". */
    protected static android.app.Activity courseDetails(ExpandableListView mine, int group, int child) {
        click(childRow(mine, group, child).findViewById(R.id.rl_nation_item));
        ClassDetailActivity hub = opened(ClassDetailActivity.class);
        RecyclerView grid = hub.findViewById(R.id.rv_classes_model);
        click(row(grid, 0).findViewById(R.id.item_mission));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next.getComponent().getClassName().endsWith("NationClassDetailActivity")) {
            return org.robolectric.Robolectric.buildActivity(NationClassDetailActivity.class, next).setup().get();
        }
        return org.robolectric.Robolectric.buildActivity(SchoolClassDetailActivity.class, next).setup().get();
    }

    protected static void tapRow(ListView tree, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        tree.performItemClick(tree.getAdapter().getView(position, null, tree), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The HTML a reader pager's page (a BookFragment) shows. */
    protected static String page(android.support.v4.view.ViewPager pager, int i) {
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        if (f.getView() == null) return "";
        CustomActionWebView web = f.getView().findViewById(R.id.tx_webview);
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf(web.getView()).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }
}
