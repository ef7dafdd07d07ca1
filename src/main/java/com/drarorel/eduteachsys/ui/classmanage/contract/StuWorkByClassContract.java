/*
 * Declares three statistics loads, by class, by group and by date, each named to match a view
 * update method that takes a list of its own model type, plus empty, error and load-finished
 * callbacks.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.StuDateStatisticsModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuworkCountModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkGroupsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 选课归类 StuWorkByClass契约类
 */

public interface StuWorkByClassContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {

        void updataClassUi(List<StuworkCountModel> list);

        void updateDateUi(List<StuDateStatisticsModel> list);

        void updateGroupUi(List<WorkGroupsBean> list);

        void showEmptyView();

        void showErrorView();

        void showLoadFinish();
    }

    interface Presenter {
        void getWorkStatistics(String requestStr);

        void getGroupStatistics(String requestStr);

        /**
         * Only the date statistics load is paged, taking an int pageIndex beside the request
         * string.
         */
        void getDateStatistics(String requestStr, int pageIndex);
    }
}
