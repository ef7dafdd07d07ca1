/*
 * View callbacks for the assign-work screen, covering the student pick, the submit outcome, and
 * loaded groups and courses; Model only adds Serializable.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：布置作业的接口约定</p>
 */
public interface AssignStuWorkContract {

    interface View extends IBaseView{
        /**
         * Delivers a pick as a type number plus two strings rather than as lists.
         */
        void choseStuPerson(int type, String nameList, String cidList);

        void assignWorkSuccess();
        void showSubmitFail(String msg);

        void showGroups(JsonList<TeamModel> list);
        void showChoseCourse(List<CourseModel.BooksBean> list);

    }
    interface Presenter{

    }
    interface Model extends Serializable{
    }

}
