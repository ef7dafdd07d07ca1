/*
 * Declares a presenter that fetches course classes from one string argument and a view that
 * receives them as a CourseClassModel list.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;

import java.io.Serializable;
import java.util.List;

/**
 * StuAssess契约类
 */

public interface StuAssessContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void showCourseClass(List<CourseClassModel> modelList);
    }

    interface Presenter {
        void getCourseClass(String postStr);
    }
}
