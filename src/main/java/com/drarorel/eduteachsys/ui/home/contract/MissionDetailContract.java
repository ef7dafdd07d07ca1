/*
 * Contract for a mission's detail page: the presenter loads or deletes a mission by id and turns a
 * list of type codes, or a list of teams, into a single String; the view shows the detail or
 * confirms deletion.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：任务详情主页面的对战接口</p>
 */
public interface MissionDetailContract {
    interface View extends IBaseView{
        void showMissionDetail(CheckMissionModel detailModel);

        void deleteMissionSuccess();
    }
    interface Presenter{
        void getMissionDetai(String id);

        void deleteMission(String id);

        String handleMissionType(List<Integer> types);

        String handleMissionClass(List<TeamModel> models);
    }
    interface Model extends Serializable{
    }
}
