/*
 * Declares the view and presenter roles for a paged assessment list; the view receives
 * AssessListModel rows, and Model is a bare Serializable marker.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;

import java.io.Serializable;
import java.util.List;

/**
 * AssessList契约类
 */

public interface AssessListContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void showList(List<AssessListModel> list);

        void showEmptyView();

        void showErrorView();
    }

    interface Presenter {
        /**
         * Returns nothing, so any result has to reach the caller by another route; page is a plain
         * int passed beside the two strings.
         */
        void loadAccessList(String courseCode, String userId, int page);
    }
}
