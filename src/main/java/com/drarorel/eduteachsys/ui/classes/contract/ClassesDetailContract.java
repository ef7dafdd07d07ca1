/*
 * Declares the Model, View and Presenter roles for a detail screen; the View gets a
 * ClassDetailModel, a menu list, empty and error signals, and missions wrapped in a JsonList.
 */
package com.drarorel.eduteachsys.ui.classes.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;

import java.io.Serializable;
import java.util.List;

public interface ClassesDetailContract {
    public interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showEmptyView();

        void showErrorView();

        void showMenuList(List<ClassesDetailMenuModel> list);

        void showDetailsInfo(ClassDetailModel classDetail);

        void showMissionEmpty();

        /**
         * Despite its get prefix, this is a View callback that receives the missions rather than
         * returning them.
         */
        void getMissions(JsonList<CheckMissionModel> jsonMissionList);
    }

    interface Presenter {

    }
}
