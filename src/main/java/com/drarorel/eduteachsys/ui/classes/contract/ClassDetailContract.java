/*
 * Declares the Model, View and Presenter roles for a class-detail screen. The Presenter takes an
 * id with a NetBufferConfig, a menu list with a position, or a DownCourseEntity. The View receives
 * details, menu lists, student work lists, PotDetailsData lists, and empty, error, like and share
 * signals. Model adds nothing beyond Serializable.
 */
package com.drarorel.eduteachsys.ui.classes.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsData;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;

import java.io.Serializable;
import java.util.List;

public interface ClassDetailContract {
    public interface Model extends Serializable {

    }

    interface View extends IBaseView {

        void showEmptyView();

        void showErrorView();

        void showDetailsInfo(ClassDetailModel model);

        void showMenuList(List<ClassesDetailMenuModel> list);

        void handleLikeSuccess();

        void shareDetail(int type);

        void showDetailStuList(List<StuWorkListModel> list);

        void showMenuDetails(List<PotDetailsData> list);

        void downHtmlNext(int position);
    }

    interface Presenter {
        void getDetailsData(String id, NetBufferConfig netBufferConfig);

        /**
         * Takes the whole menu list plus a position rather than one item, so any implementation
         * that reads the entry needs position to be a valid index into modelList.
         */
        void downloadDetail(List<ClassesDetailMenuModel> modelList, int position,
                            ClassDetailModel detailModel, int classes_type,
                            boolean isPopultarState);

        void downloadCourse(DownCourseEntity downCourseEntity);
    }
}
