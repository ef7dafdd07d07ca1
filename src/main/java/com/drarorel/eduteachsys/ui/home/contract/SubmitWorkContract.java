/*
 * Contract for showing a student's submitted works: loadData takes a type and three ids, and the
 * view has one callback that takes a WorkDetailModel list.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;

import java.io.Serializable;
import java.util.List;

public interface SubmitWorkContract {
    interface View extends IBaseView {
        void showStuWorks(List<WorkDetailModel> list);

    }
    interface Presenter{
        void loadData(int type, String missionId, String stuId, String personalId);
    }
    interface Model extends Serializable{
    }
}
