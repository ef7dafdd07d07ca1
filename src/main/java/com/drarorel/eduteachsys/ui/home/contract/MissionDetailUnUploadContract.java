/*
 * Contract for students whose work is not yet uploaded: one presenter call fetches submit info by
 * mission id and isOtherTeacher flag, and the view shows the students, an error message or an
 * empty state.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：未上传作业的Contract</p>
 */
public interface MissionDetailUnUploadContract {
    interface View extends IBaseView {
        void showErrorView(String errMsg);
        void showEmptyView();
        void showStuInfo(List<MissionDetailGroupModel> list, boolean isRefresh);
    }
    interface Presenter{
        void getMissionSubmitInfo(String id, boolean isOtherTeacher);
    }
    interface Model extends Serializable{
    }

}
