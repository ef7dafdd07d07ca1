package com.drarorel.eduteachsys.missions;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarorel.eduteachsys.AppTestCase;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Setup shared by the mission tests. */
public abstract class MissionTestCase extends AppTestCase {

    /** The recent-mission list on Home, once its rows have arrived. */
    protected static RecyclerView recentMissions(MainActivity main, int count) {
        RecyclerView rv = main.findViewById(R.id.rv_recent_mission);
        waitFor("recent missions", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** Taps row i of a mission list and opens the mission's detail screen. */
    protected static MissionDetailActivity openMission(RecyclerView missions, int i) {
        click(Ui.row(missions, i).findViewById(R.id.layout_item_mission));
        MissionDetailActivity detail = opened(MissionDetailActivity.class);
        waitFor("mission shown", () -> text(detail, R.id.tv_mission_name).length() > 0);
        settle();
        return detail;
    }

    /** Waits until the app has started another activity (replies come from background threads). */
    protected static void waitForStart(String what) {
        waitFor(what, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null;
        });
    }
}
