/*
 * Starts the group-works pager the way WorkDetailActivity.actionStart does, from a bare host
 * activity, and checks three things: it opens on the requested work, btn_pre steps back a page,
 * and ib_close finishes it.
 */
package com.drarorel.eduteachsys.courses;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group-works pager WorkDetailActivity (no screen opens it; started as its actionStart does):
 * one page per work filed into the course's chapters, opened at the given work.
 */
public class GroupWorksTest extends CoursesTestCase {

    @Test
    public void worksPagerOpensAtTheWorkAndSteps() {
        // Filing w-6 under chapter MATH7-2-1 gives the course two filed works, and w-6 should be
        // the second, at page index 1.
        server.state().work("w-6").Catalogs.add("MATH7-2-1");
        login();
        android.app.Activity host = Robolectric.setupActivity(android.app.Activity.class);
        // actionStart only queues the intent, so the activity is then built from that queued
        // intent.
        WorkDetailActivity.actionStart(host, "w-6", "C-MATH7");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WorkDetailActivity works = Robolectric.buildActivity(WorkDetailActivity.class, open).setup().get();
        ViewPager pager = works.findViewById(R.id.web_view_pager);
        // The adapter is set only after the works load, so the test waits for it.
        waitFor("pages", () -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        waitFor("work", () -> page(pager, 1).contains("有理数包括整数和分数。"));
        // btn_pre moves from page 1 back to page 0.
        click(works.findViewById(R.id.btn_pre));
        assertEquals(0, pager.getCurrentItem());
        waitFor("other work", () -> page(pager, 0).contains("我画的数轴。"));
        click(works.findViewById(R.id.ib_close));
        assertTrue(works.isFinishing());
    }
}
