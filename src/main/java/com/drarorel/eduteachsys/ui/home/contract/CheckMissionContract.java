/*
 * View callbacks for the teacher's mission-check screen: loaded missions, an error or empty state,
 * and the courses to screen by.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：老师端的检查任务接口</p>
 */
public interface CheckMissionContract {
    interface View extends IBaseView{

        /**
         * A result callback that receives the loaded JsonList; it starts no request of its own.
         */
        void getMissions(JsonList<CheckMissionModel> list);
        void showErrorView(String tips);
        void showEmptyView();

        void showScreenCourse(List<CourseModel.BooksBean> list);

    }
    interface Presenter{

    }
    interface Model extends Serializable{
    }
}
