/*
 * Declares a single statistics load keyed by a unit code, answered through a view that shows
 * StuworkCountModel rows, an empty state or an error.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.StuworkCountModel;

import java.io.Serializable;
import java.util.List;

/**
 * StuworkCount契约类
 */

public interface StuworkCountContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void updataUi(List<StuworkCountModel> list);

        void showEmptyView();

        void showErrorView();
    }

    interface Presenter {
        void getWorkStatistics(String unitCode);
    }
}
