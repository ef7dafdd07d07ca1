/*
 * Declares a view that receives a CoStudentWork and a model carrying a new URL to load; the
 * Presenter declares no methods.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.OnlyOfficeModel;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;

import java.io.Serializable;

/**
 * 学生作业 StuWorkDetail契约类
 */

public interface StuWorkDetailContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void handleCoStuWork(CoStudentWork coStudentWork);
        void loadNewUrl(OnlyOfficeModel model);
    }

    interface Presenter {
    }
}
