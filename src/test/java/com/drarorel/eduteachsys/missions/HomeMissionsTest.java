package com.drarorel.eduteachsys.missions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeMissionsTest extends MissionTestCase {

    @Test
    public void recentMissionsShowOnHome() {
        MainActivity main = login();
        RecyclerView rv = main.findViewById(R.id.rv_recent_mission);
        waitFor("missions", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        settle();
        System.out.println(texts(main.getWindow().getDecorView()));
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}
