/*
 * Declares the Model, View and Presenter roles for a screen whose View receives ClassTypeModel and
 * ScreenData lists and an int tab index; Model and Presenter declare no methods.
 */
package com.drarorel.eduteachsys.ui.classes.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.classes.model.ScreenData;

import java.io.Serializable;
import java.util.List;

public interface ClassesContract {
    public interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showTypeList(List<ClassTypeModel> list);

        void showScreenData(List<ScreenData> list);

        void switchTab(int tabIndex);
    }

    interface Presenter {

    }
}
