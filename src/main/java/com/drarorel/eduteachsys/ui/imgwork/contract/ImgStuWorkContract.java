/*
 * Declares the MVP contract for the image student-work screen: the view is told about a loaded
 * work detail, a praise result message, a delete code, and detail or general errors.
 */
package com.drarorel.eduteachsys.ui.imgwork.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;

import java.io.Serializable;

public interface ImgStuWorkContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView{

        void showWorkDetail(WorkDetailModel workDetail);

        void showParseResult(String msg);

        void deleteWork(int code);

        void showDetailError();

        void showErrorView(String msg);
    }

    interface Presenter {
    }
}
