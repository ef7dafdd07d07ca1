/*
 * Declares the filters and result callbacks for a searchable list of passed student works. The
 * presenter fetches classes and work groups, builds past-date choices, loads pages of
 * AssessListModel rows, and flattens group or class lists into strings. Besides the list's empty
 * and error states, the view has separate failure callbacks for groups and for classes, and
 * receives groups wrapped in a JsonList rather than a plain List.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.model.AllClassesModel;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.GroupModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkDateModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * PassedStuWork契约类
 */

public interface PassedStuWorkContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {

        void showList(List<AssessListModel> list);

        void showAllClassList(List<AllClassesModel> list);

        void showGroups(JsonList<GroupModel> list);

        void showEmptyView();

        void showErrorView();

        void showGroupFiled();

        void showALLClassFail();
    }

    interface Presenter {
        void getALLClass(String params);

        void getWorkGroup(String postStr);

        ArrayList<StuWorkDateModel> getPastDate();

        StuWorkDateModel getCurrentDate(String mData);

        /**
         * GroupId and classId are single strings; the trans*2Str methods return String, so a list
         * of several groups or classes can be flattened to fit them.
         */
        void loadAccessList(String keyword, String sort, int page, int limit, String startTime,
                            String endTime, String GroupId, String classId);

        String transGroupIdList2Str(List<GroupModel> groupModelList);

        String transGroupNameList2Str(List<GroupModel> groupModelList);

        String transClassNameList2Str(List<AllClassesModel> groupModelList);

        String transClassIdList2Str(List<AllClassesModel> allClassModelList);
    }
}
