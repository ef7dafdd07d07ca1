/*
 * Pairs a view that shows AssessListModel rows and ClassesDetailMenuModel menu entries with a
 * presenter that loads pages of rows by course and catalog code, fetches a course menu, and files
 * selected works into a catalog; Model is an empty Serializable marker.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 选课归类 CLassifyStuList契约类
 */

public interface CLassifyStuListContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {

        void showList(List<AssessListModel> list);

        void showMenuList(List<ClassesDetailMenuModel> list);

        void showEmptyView();

        void showErrorView();

        void insertSuccess();
    }

    interface Presenter {
        void loadGroupList(String courseCode, String catalogCode, int page);

        void getDetailMenuData(String courseCode);

        /**
         * Returns List<String>, the same type insertWorkIntoCatalog takes as studentWorkCodes, so
         * its output can be passed straight in.
         */
        List<String> transformList(List<AssessListModel> assessListModels);

        void insertWorkIntoCatalog(String courseCode, List<String> studentWorkCodes);
    }
}
