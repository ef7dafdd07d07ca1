/*
 * Contract for work still awaiting approval: one presenter call fetches submit info by mission id
 * and isOtherTeacher flag, and the view shows the students with an isRefresh flag, an error
 * message or an empty state.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：待作业通过的接口约定</p>
 */
public interface MissionDetailUnAccessContract {
    interface View extends IBaseView {
        void showErrorView(String errMsg);
        void showEmptyView();
        void showStuInfo(List<MissionDetailGroupModel> list, boolean isRefresh);
    }
    interface Presenter{
        void getMissionSubmitInfo(String id, boolean isOtherTeacher);
    }
    interface Model extends Serializable{
    }

}
