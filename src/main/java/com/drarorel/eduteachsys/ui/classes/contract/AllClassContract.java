/*
 * Groups the Model, View and Presenter roles for one screen; only the View declares a method,
 * which receives a list of ClassTypeModel entries.
 */
package com.drarorel.eduteachsys.ui.classes.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;

import java.io.Serializable;
import java.util.List;

public interface AllClassContract {
    public interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showTypeList(List<ClassTypeModel> list);
    }

    interface Presenter {

    }
}
