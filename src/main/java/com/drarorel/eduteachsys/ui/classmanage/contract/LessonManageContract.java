/*
 * Declares a presenter that reads and changes a course's management settings and a view that
 * redraws from a single ManageInfoModel.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.ManageInfoModel;

import java.io.Serializable;

/**
 * 课程管理  LessonManage契约类
 */

public interface LessonManageContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {

        void updateUI(ManageInfoModel model);
    }

    interface Presenter {
        void getManageInfo(String courseCode);

        /**
         * Takes the new value as a boolean, so a call sets it outright rather than toggling it.
         */
        void updateAutoPublish(String courseCode, boolean isAutoPublish);
    }
}
