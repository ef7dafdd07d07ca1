/*
 * Contract for the teacher home page: handleMissions returns the shortcut items directly, while
 * getMissions requests a page of missions by index and size; the view receives missions or an
 * empty state.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.MissionModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：老师主页接口约定</p>
 */
public interface HomeContract {
    interface View extends IBaseView{
        void getMissions(JsonList<CheckMissionModel> list);

        void showEmpty();
    }
    interface Presenter{
        List<MissionModel> handleMissions();

        void getMissions(int pageIndex, int pageSize);
    }
    interface Model extends Serializable{
    }
}
