/*
 * Declares the roles for a paged course list: a view that gets ClassesModel items, empty, error
 * and end-of-list states, and the outcome of a like toggle by row position.
 */
package com.drarorel.eduteachsys.ui.common.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classes.model.ClassesModel;

import java.io.Serializable;
import java.util.List;

public interface ListContract {
    interface Presenter {

    }

    interface View extends IBaseView {
        void showListData(List<ClassesModel> list);

        void showEmptyView();

        void showErrorView(String msg);

        void showLoadFinish();

        void handleLikeSuccess(int position);

        void handleLikeFailed();
    }

    interface Model extends Serializable {

    }
}
