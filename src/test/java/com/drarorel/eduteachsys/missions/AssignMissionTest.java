package com.drarorel.eduteachsys.missions;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.activity.AssignStuWorkActivity;
import com.drarorel.eduteachsys.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AssignMissionTest extends MissionTestCase {

    @Test
    public void assignFromHome() {
        MainActivity main = login();
        RecyclerView grid = main.findViewById(R.id.rv_home_item);
        settle();
        click(Ui.row(grid, 0).findViewById(R.id.item_mission));
        click(main.findViewById(R.id.btn_ensure));
        AssignStuWorkActivity a = opened(AssignStuWorkActivity.class);
        settle();
        ((EditText) a.findViewById(R.id.et_assingn_work_name)).setText("函数作业");
        click(a.findViewById(R.id.tv_change_class_name));
        System.out.println(texts(Ui.popup()));
        click(Ui.row((RecyclerView) Ui.popup().findViewById(R.id.rv_classify_list), 2).findViewById(R.id.rl_work_type));
        click(Ui.popup().findViewById(R.id.btn_move_ensure));
        settle();
        RecyclerView teams = a.findViewById(R.id.rv_assign_work_groups);
        System.out.println(texts(a.getWindow().getDecorView()));
        click(Ui.row(teams, 0).findViewById(R.id.rl_work_type));
        click(Ui.row((RecyclerView) a.findViewById(R.id.rv_assign_work_type), 1).findViewById(R.id.rl_work_type));
        click(a.findViewById(R.id.tv_assign_ensure));
        waitFor("assign", a::isFinishing);
        System.out.println(toast());
        settle();
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
