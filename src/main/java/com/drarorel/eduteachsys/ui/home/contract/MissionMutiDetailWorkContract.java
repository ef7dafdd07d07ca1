/*
 * Contract whose presenter fetches submit info by id and isOtherTeacher flag, and whose view
 * receives MissionDetailGroupModel items with an isRefresh flag, an error message or an empty
 * state.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：多项作业点击之后进入的页面</p>
 */
public interface MissionMutiDetailWorkContract {
    interface View extends IBaseView{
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
