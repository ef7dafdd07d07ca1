package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;

import java.io.Serializable;

/**
 * <p>描述：任务详情主页面的对战接口</p>
 */
public interface MissionDetailContract {
    /**
     * The mission detail page receives the loaded mission, and a call once the mission has been
     * deleted.
     */
    interface View extends IBaseView{
        void showMissionDetail(CheckMissionModel detailModel);

        void deleteMissionSuccess();
    }
    interface Presenter{

    }
    interface Model extends Serializable{
    }
}
