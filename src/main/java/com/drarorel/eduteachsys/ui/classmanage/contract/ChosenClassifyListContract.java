/*
 * Narrower form of the classify contract: the presenter turns AssessListModel rows into strings
 * and files them under a chapter code, and the view has one callback, uploadSuccess.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 选课归类 ChosenClassifyList契约类
 */

public interface ChosenClassifyListContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void uploadSuccess();
    }

    interface Presenter {
        List<String> transformList(List<AssessListModel> assessListModels);

        /**
         * Keyed by chapterCode, whereas the classify-student-list contract's method of the same
         * name takes a courseCode.
         */
        void insertWorkIntoCatalog(String chapterCode, List<String> studentWorkCodes);
    }
}
