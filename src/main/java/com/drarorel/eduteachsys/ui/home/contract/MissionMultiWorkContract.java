/*
 * Contract for missions with several works: the presenter call also takes a page number, and the
 * view receives MissionMultiWorkModel items with an isRefresh flag, an error message or an empty
 * state.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.home.model.MissionMultiWorkModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：初始化多项作业分布显示</p>
 */
public interface MissionMultiWorkContract {
    interface View extends IBaseView{
        void showErrorView(String errMsg);
        void showEmptyView();
        void showStuInfo(List<MissionMultiWorkModel> list, boolean isRefresh);
    }
    interface Presenter{
        void getMissionSubmitInfo(String id, int page, boolean isOtherTeacher);
    }
    interface Model extends Serializable{
    }

}
