/*
 * Contract where the presenter reads a DownCourseEntity list from the database and opens a delete
 * dialog for one entry. The view is then told of a deletion or of an empty list.
 */
package com.drarorel.eduteachsys.ui.mine.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;

import java.io.Serializable;
import java.util.List;

public interface DownedContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void showDeleteSuccess();
        void showEmpty();
    }

    interface Presenter {
        List<DownCourseEntity> getDownListByDb();

        void showDeleteDialog(DownCourseEntity mEntity);
    }
}
