/*
 * View callbacks for choosing whom to assign work to: lists of classes, students, search hits and
 * schools, plus error and empty states; Model only adds Serializable.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.home.model.ChoseClassModel;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.model.SchoolModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：选择布置人员的对战接口</p>
 */
public interface ChoseStuMemberContract {
    interface View extends IBaseView {
        void showChoseClassList(List<ChoseClassModel> list);

        void showClassList(List<ChoseStuMemberModel> list);

        /**
         * Takes no message, so any error text has to come from the view itself.
         */
        void showErrorView();

        void showEmptyView();

        void showSearchData(List<ChoseStuMemberModel> list);

        void showSchoolList(List<SchoolModel> list);
    }

    interface Presenter {

    }

    interface Model extends Serializable {}
}
