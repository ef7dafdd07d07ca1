package com.drarorel.eduteachsys.missions;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubserver.Model;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the mission tests: list rows, pager pages, the latest popup, a handed-in work. */
final class Ui {
    private Ui() {
    }

    /** Lays a list out tall enough for all its rows, and returns it. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Row i of a list, laid out first. */
    static View row(RecyclerView rv, int i) {
        RecyclerView.ViewHolder h = laidOut(rv).findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    /** The view of page i of a pager of fragments. */
    static View page(ViewPager vp, int i) {
        return ((Fragment) vp.getAdapter().instantiateItem(vp, i)).getView();
    }

    /** The popup shown last. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("popup", p);
        return p.getContentView();
    }

    /** A student hands in a rich-text work for a mission (the teacher app has no submit call). */
    static Model.Work handIn(Model m, String missionId, String teamId, String studentId, String name) {
        Model.Work w = new Model.Work();
        w.StudentWorkCode = m.nextId("w");
        w.StudentWorkName = name;
        w.Content = "<p>" + name + "</p>";
        w.CourseCode = m.group(missionId).CourseCode;
        w.WorkGroupId = missionId;
        w.ClassId = teamId;
        w.UserId = studentId;
        w.CreateTime = System.currentTimeMillis();
        w.Attachments = new ArrayList<>();
        w.Catalogs = new ArrayList<>();
        w.Praises = new ArrayList<>();
        m.Works.add(w);
        return w;
    }
}
