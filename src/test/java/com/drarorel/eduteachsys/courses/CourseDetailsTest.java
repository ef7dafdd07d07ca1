/*
 * Reaches both kinds of course detail page from the My Courses list on the Courses tab, using
 * courseDetails with a group and child position. The school test checks the page text, the
 * teaching team and the folding chapter tree, in which only leaf rows start CourseDetailActivity
 * with a workCode. It then toggles the like and expects the count to change on screen, on the stub
 * server and in both course lists held by the Courses tab. The national test adds sixteen
 * catalogue entries to push the tree past its folded limit. The last test opens both pages offline
 * and clicks their action buttons, expecting no activity to start.
 */
package com.drarorel.eduteachsys.courses;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.classes.NationClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.SchoolClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.model.ClassesModel;
import com.drarorel.eduteachsys.ui.classes.model.MineClassesModel;
import com.drarorel.eduteachsys.ui.main.MainActivity;
import com.drarorel.eduteachsys.ui.web.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's details and chapter tree; liking it. */
public class CourseDetailsTest extends CoursesTestCase {

    @Test
    public void schoolCourseDetailsTreeAndLike() {
        MainActivity main = login();
        ClassesFragment classes = coursesTab(main, "七年级数学");
        ExpandableListView mine = classes.getView().findViewById(R.id.elv_mine_classes);
        // Group 1, child 1 of the expandable list is the math course.
        SchoolClassDetailActivity details = (SchoolClassDetailActivity) courseDetails(mine, 1, 1);
        waitFor("chapters", () -> screen(details).contains("2.1 单项式"));
        List<String> shown = screen(details);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("七年级数学", "王老师", "简介：从有理数到整式，循序渐进地学习初中数学。",
                "第一章 有理数", "1.2 有理数", "第二章 整式")));
        RecyclerView team = details.findViewById(R.id.rv_teach_team);
        assertEquals(2, team.getAdapter().getItemCount());

        // A chapter folds and unfolds; only a leaf opens.
        ListView tree = details.findViewById(R.id.rv_detail_menu);
        // Tapping chapter row 0 hides its two sections (5 rows become 3), and tapping it again
        // restores them. Row 4 is the leaf 2.1, whose code MATH7-2-1 goes out as workCode.
        assertEquals(5, tree.getCount());
        tapRow(tree, 0);
        assertEquals(3, tree.getCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapRow(tree, 0);
        assertEquals(5, tree.getCount());
        tapRow(tree, 4);
        Intent read = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("MATH7-2-1", read.getStringExtra("workCode"));

        // Like: the count changes here, on the server and in my courses.
        click(details.findViewById(R.id.tv_details_like_num));
        // One like raises the count from 1 to 2, and the server's like list then holds t-1001.
        waitFor("liked", () -> "2".equals(text(details, R.id.tv_details_like_num)));
        assertTrue(server.state().course("C-MATH7").Likes.contains("t-1001"));
        // This bean is read once and checked again after unliking, so both changes have to land on
        // this same object.
        MineClassesModel.ClassListBean row = (MineClassesModel.ClassListBean) mine.getExpandableListAdapter().getChild(1, 1);
        assertEquals(2, (int) row.getThumbUpCount());
        assertTrue(row.isIsThumbUp());
        // The course centre list on the Courses tab holds its own copy, found by course code.
        ClassesModel.ResultBean centreRow = centreCourse(classes, "C-MATH7");
        assertEquals(2, (int) centreRow.getThumbUpCount());
        assertTrue(centreRow.isIsThumbUp());
        click(details.findViewById(R.id.tv_details_like_num));
        waitFor("unliked", () -> "1".equals(text(details, R.id.tv_details_like_num)));
        assertFalse(server.state().course("C-MATH7").Likes.contains("t-1001"));
        assertFalse(row.isIsThumbUp());
    }

    @Test
    public void nationTreeOpensOnlyPublishedNodesAndFoldsTo15Rows() {
        // Sixteen extra children of CHN7-1, numbered 3 to 18, bring the tree to the 19 entries
        // counted below.
        for (int i = 3; i <= 18; i++) {
            Model.Catalog c = new Model.Catalog();
            c.CatalogCode = "CHN7-1-" + i;
            c.CourseCode = "C-CHN7";
            c.ParentCode = "CHN7-1";
            c.CatalogName = "课文" + i;
            c.ShowNumber = i;
            c.Html = "<p>课文</p>";
            server.state().Catalogs.add(c);
        }
        MainActivity main = login();
        ClassesFragment classes = coursesTab(main, "七年级语文阅读");
        ExpandableListView mine = classes.getView().findViewById(R.id.elv_mine_classes);
        NationClassDetailActivity details = (NationClassDetailActivity) courseDetails(mine, 0, 0);
        waitFor("chapters", () -> screen(details).contains("济南的冬天"));
        assertTrue(screen(details).containsAll(Arrays.asList("七年级语文阅读", "七年级语文备课组", "第一单元 四季美景", "春")));
        ListView tree = details.findViewById(R.id.rv_detail_menu);
        // Tapping row 2 must start no activity, while row 1 starts the reader for CHN7-1-1.
        tapRow(tree, 2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapRow(tree, 1);
        Intent read = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("CHN7-1-1", read.getStringExtra("workCode"));

        // 19 entries: the tree starts folded to 15 rows; 展开 shows them all, 收起 folds again.
        assertEquals(15, tree.getCount());
        click(details.findViewById(R.id.cl_details_open));
        assertEquals(19, tree.getCount());
        assertEquals("收起", text(details, R.id.tv_details_open));
        click(details.findViewById(R.id.cl_details_open));
        assertEquals(15, tree.getCount());
        assertEquals("展开", text(details, R.id.tv_details_open));
    }

    @Test
    public void detailsThatDidNotLoadLeaveDownloadShareAndManageQuiet() {
        login();
        // Offline, the detail requests fail, so the pages hold no course data when their buttons
        // are clicked.
        server.setOffline(true);
        for (Class<? extends Activity> cls : Arrays.asList(SchoolClassDetailActivity.class, NationClassDetailActivity.class)) {
            // Both classes get identical extras, so only the page class differs between the two
            // rounds.
            Activity details = start(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
                    .putExtra("lessonId", "C-MATH7").putExtra("shareType", 1).putExtra("isMine", true));
            settle();
            for (int id : new int[]{R.id.tv_details_download, R.id.actionbar_right_text, R.id.tv_detail_class_manage}) {
                click(details.findViewById(id));
            }
            // None of the three buttons may start an activity when nothing was loaded.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** The course as the course centre's list on the Courses tab holds it. */
    private static ClassesModel.ResultBean centreCourse(ClassesFragment classes, String code) {
        // Walks two levels of child fragments and reads each tab's private list by reflection
        // until a result's course code matches.
        for (Fragment all : classes.getChildFragmentManager().getFragments()) {
            for (Fragment tab : all.getChildFragmentManager().getFragments()) {
                List<ClassesModel> list = ReflectionHelpers.getField(tab, "list");
                for (ClassesModel m : list) if (code.equals(m.getResult().getCourseCode())) return m.getResult();
            }
        }
        throw new AssertionError("not in the course centre: " + code);
    }
}
