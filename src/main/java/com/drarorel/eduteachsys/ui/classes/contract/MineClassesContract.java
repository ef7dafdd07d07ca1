/*
 * Declares the Model, View and Presenter roles for a list screen; the View receives a raw
 * JsonList, an empty signal, and per-position like and share callbacks.
 */
package com.drarorel.eduteachsys.ui.classes.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;

import java.io.Serializable;

public interface MineClassesContract {
    public interface Model extends Serializable {

    }

    interface View extends IBaseView {

        void showListData(JsonList jsonListData);

        void showEmptyLayout();

        void handleLikeSuccess(int position, int is_like);

        void goShareClass(int courseId, int type, boolean isPublic, int noClickPosition);
    }

    interface Presenter {

    }
}
