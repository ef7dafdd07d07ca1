/*
 * Contract for viewing and filing evaluated work. The presenter loads one student's work detail
 * and a course's catalog menu, and it can insert a list of strings into a catalog. The view shows
 * the menu and the work detail.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;

import java.io.Serializable;
import java.util.List;

public interface EvaluateResultContract {
    interface View extends IBaseView{
        void showDetailMenu(JsonList<ClassesDetailMenuModel> data);

        void shoeStuWorkDetail(CoStudentWork detail);
    }
    interface Presenter{
        void getWorkDetail(String studentId);

        void insertWorkIntoCatalog(String xtDirId, List<String> lst);

        void getDetailMenuData(String courseId);
    }
    interface Model extends Serializable{
    }
}
