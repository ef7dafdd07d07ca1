/*
 * Declares a one-call presenter that fetches student-work groups for a course code and a view that
 * shows StuWorkClassifyModel items, an empty state or an error state.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;

import java.io.Serializable;
import java.util.List;

/**
 * 选课归类 ClasssifyToLesson契约类
 */

public interface ClasssifyToLessonContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void showList(List<StuWorkClassifyModel> list);

        void showEmptyView();

        void showErrorView();
    }

    interface Presenter {
        void getStudentWorkGroups(String courseCode);
    }
}
