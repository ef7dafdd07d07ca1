/*
 * Contract where the presenter reads a DownCourseEntity list from the database and deletes one
 * entry either directly or through a dialog. The view is told only when the list is empty.
 */
package com.drarorel.eduteachsys.ui.mine.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;

import java.io.Serializable;
import java.util.List;

public interface DowningContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {

        void showEmpty();
    }

    interface Presenter {
        List<DownCourseEntity> getDownListByDb();

        void deleteCourseFromDb(DownCourseEntity mEntity);

        void showDeleteDialog(DownCourseEntity mEntity);
    }
}
