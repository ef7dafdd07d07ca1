/*
 * Declares a presenter that fetches course classes, lists student-work groups for a class and
 * course, and deletes a group by its code, with a view that shows groups, classes, or an empty or
 * error state. loadData is declared on the View rather than the Presenter.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;

import java.io.Serializable;
import java.util.List;

/**
 * 选课归类 StuWorkClassify契约类
 */
public interface StuWorkClassifyContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void showList(List<StuWorkClassifyModel> list);

        void showCourseClass(List<CourseClassModel> modelList);

        void loadData();

        void showEmptyView();

        void showErrorView();
    }

    interface Presenter {
        void getCourseClass(String queryMap);

        void getStudentWorkGroups(String classCode, String courseCode);

        void deleteGroup(String groupCode);
    }
}
