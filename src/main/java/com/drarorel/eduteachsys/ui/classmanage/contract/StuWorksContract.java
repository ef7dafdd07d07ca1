/*
 * Declares a presenter that loads works either by a query string and class or by course, class and
 * group, and a view that shows the resulting AssessListModel rows or an empty or error state.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;

import java.io.Serializable;
import java.util.List;

/**
 * StuWorks契约类
 */

public interface StuWorksContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void updataUi(List<AssessListModel> list);

        void showEmptyView();

        void showErrorView();
    }

    interface Presenter {
        void getWorkStatistics(String querymap, String classCode);

        void getWorksByGroup(String courseCode, String classCode, String groupCode);
    }
}
