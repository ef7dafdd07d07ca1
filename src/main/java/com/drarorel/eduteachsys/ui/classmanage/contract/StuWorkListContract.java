/*
 * Declares a grouped student-work list: the presenter loads groups, queries a group's works with
 * two long time values and a state string, offers past-date choices, and moves checked works into
 * another group. The view shows work rows or group summaries, empty and error states, and confirms
 * a move.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkDateModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkGroupListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地分组 StuWork契约类
 */

public interface StuWorkListContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void showList(List<AssessListModel> list);

        void showData(List<StuWorkGroupListModel> modelList);

        void showEmptyView();

        void showErrorView();

        void moveNewGroupSuccess();
    }

    interface Presenter {
        void loadGroupList(String course, String classCode);

        void getGroupList(String courseCode, String groupCode, long lastTime, long secondTime,
                          String state);

        ArrayList<StuWorkDateModel> getPastDate();

        void moveStuWork(List<String> stuWorkCodes, String groupCode);

        /**
         * Returns List<String>, the type moveStuWork takes as stuWorkCodes, so checked rows can be
         * turned into codes and moved in one step.
         */
        List<String> transFormCheckList(List<AssessListModel> dataList);
    }
}
