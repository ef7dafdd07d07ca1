/*
 * Declares the MVP contract for the office-file student-work screen, with the same view callbacks
 * as the image screen; its model and presenter interfaces declare no methods.
 */
package com.drarorel.eduteachsys.ui.imgwork.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;

import java.io.Serializable;

public interface OfficeStuWorkContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView{

        void showWorkDetail(WorkDetailModel workDetail);

        void deleteWork(int code);

        void showDetailError();

        void showErrorView(String msg);

        void showParseResult(String msg);

    }

    interface Presenter {

    }
}
