/*
 * Opens HtmlActivity through its static actionStart from a plain host activity. It then builds the
 * activity from the started intent with a controller, so the test can destroy it later. The book
 * has five pages in a ViewPager, and the title view follows the current page. Choosing row 2 in
 * the side menu moves the pager there, and the stub server counts one read of that entry.
 * Destroying the activity stores the current page index under the course code, and a second open
 * must start on that page.
 */
package com.drarorel.eduteachsys.courses;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.web.HtmlActivity;
import com.drarorel.eduteachsys.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online book reader HtmlActivity (no screen opens it; started as its actionStart does):
 * catalogue, preface, chapter pages, the last page kept.
 */
public class BookReaderTest extends CoursesTestCase {

    @Test
    public void bookShowsPrefaceAndChaptersAndKeepsTheLastPage() {
        login();
        ActivityController<HtmlActivity> first = openBook();
        HtmlActivity book = first.get();
        // Pages load later, and the pager has no adapter until they arrive.
        waitFor("pages", () -> pager(book).getAdapter() != null);
        ViewPager pager = pager(book);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("序言", text(book, R.id.tv_html_pot_title));
        assertTrue(page(pager, 0).contains("数学是思维的体操。"));

        click(book.findViewById(R.id.ib_menu));
        ListView tree = book.findViewById(R.id.lv_menu_list);
        // Menu row 2 maps to pager index 2, the 1.2 chapter.
        tapRow(tree, 2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("1.2 有理数", text(book, R.id.tv_html_pot_title));
        // The chapter body loads after the title changes, hence the wait.
        waitFor("chapter", () -> page(pager, 2).contains("整数和分数统称为有理数。"));
        waitFor("reading counted", () -> server.state().catalog("MATH7-1-2").Reads == 1);
        assertEquals("数轴手绘图", pager.getAdapter().getPageTitle(4));

        first.pause().stop().destroy();
        // A value of -1, the default, would mean nothing was saved. The stored 2 is the index that
        // was open.
        assertEquals(2, PrefUtils.get(book, "C-MATH7", -1));
        HtmlActivity again = openBook().get();
        waitFor("pages", () -> pager(again).getAdapter() != null);
        assertEquals(2, pager(again).getCurrentItem());
    }

    private ActivityController<HtmlActivity> openBook() {
        android.app.Activity host = Robolectric.setupActivity(android.app.Activity.class);
        HtmlActivity.actionStart(host, "C-MATH7", 0, "C-MATH7", true, false, "", 0, true);
        // actionStart only starts an intent, so the test takes it back from the shadow and builds
        // the activity itself to keep its controller.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HtmlActivity.class, open).setup();
    }

    private static ViewPager pager(HtmlActivity book) {
        return book.findViewById(R.id.web_view_pager);
    }
}
