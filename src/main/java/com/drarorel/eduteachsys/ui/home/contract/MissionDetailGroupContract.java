/*
 * Contract for viewing a mission's submissions by group: the presenter fetches submit info for a
 * mission id with an isOtherTeacher flag, and the view shows the students, an error message or an
 * empty state.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：这个是任务详情的分组作业查看的接口</p>
 */
public interface MissionDetailGroupContract {
    interface View extends IBaseView{
        void showErrorView(String errMsg);
        void showEmptyView();
        void showStuInfo(List<MissionDetailGroupModel> list, boolean isRefresh);
    }
    interface Presenter{
        void getMissionSubmitInfo(String missionId, boolean isOtherTeacher);
    }
    interface Model extends Serializable{
    }

}
