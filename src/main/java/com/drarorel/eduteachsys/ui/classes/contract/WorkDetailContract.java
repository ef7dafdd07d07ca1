/*
 * Declares the Model, View and Presenter roles for a screen whose only View callback takes a list
 * of StuWorkListModel; Model and Presenter stay empty.
 */
package com.drarorel.eduteachsys.ui.classes.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;

import java.io.Serializable;
import java.util.List;

public interface WorkDetailContract {
    public interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showDetailStuList(List<StuWorkListModel> list);
    }

    interface Presenter {

    }
}
