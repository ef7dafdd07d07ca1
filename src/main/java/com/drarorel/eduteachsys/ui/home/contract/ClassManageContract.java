/*
 * Contract for the class-management screen: the presenter loads all class data and the work groups
 * of a course, and the view shows groups, courses, error or empty states and submit failures.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：课程管理的接口</p>
 */
public interface ClassManageContract {


    interface View extends IBaseView{
        void showErrorView(String tips);
        void showEmptyView();

        void showGroups(JsonList<TeamModel> list);

        void showSubmitFail(String msg);

        void showChoseCourse(List<CourseModel.BooksBean> list);

    }
    interface Presenter{
        void shoeAllClassData();

        /**
         * Scopes the group request to a single course id.
         */
        void getWorkGroup(String courseId);
    }
    interface Model extends Serializable{
    }
}
