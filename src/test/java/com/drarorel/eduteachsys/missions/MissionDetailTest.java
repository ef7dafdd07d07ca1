package com.drarorel.eduteachsys.missions;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;

public class MissionDetailTest extends MissionTestCase {

    @Test
    public void progress() {
        MainActivity main = login();
        RecyclerView rv = main.findViewById(R.id.rv_recent_mission);
        waitFor("missions", () -> rv.getAdapter().getItemCount() == 3);
        for (int m : new int[]{2, 1}) {
            click(Ui.row(rv, m).findViewById(R.id.layout_item_mission));
            MissionDetailActivity d = opened(MissionDetailActivity.class);
            settle();
            System.out.println("DETAIL " + texts(d.getWindow().getDecorView()));
            ViewPager vp = d.findViewById(R.id.vp);
            for (int i = 0; i < 4; i++) {
                vp.setCurrentItem(i);
                settle();
                android.support.v4.app.Fragment f = (android.support.v4.app.Fragment) vp.getAdapter().instantiateItem(vp, i);
                System.out.println("TAB " + i + " " + f.getClass().getSimpleName() + " " + texts(f.getView()));
            }
        }
    }
}
