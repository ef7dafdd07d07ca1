/*
 * Contract for managing teams inside a course. The presenter loads classes, teachers, courses,
 * groups and team details, and it creates, edits, moves members between, deletes and finishes
 * teams. The view has a separate callback for each kind of result. Model only adds Serializable.
 */
package com.drarorel.eduteachsys.ui.home.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.model.ClassModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

import java.io.Serializable;
import java.util.List;

public interface EditClassMemberContract {
    interface View extends IBaseView{
        void showEmptyMemberView();

        void finishTeam();
        void addSuccess();
        void showMemberClass(List<CourseClassModel> list);

        void showClassList(List<ChoseStuMemberModel> list);
        void showGroups(JsonList<TeamModel> list);

        void moveSuccess();
        void showChoseCourse(List<CourseModel.BooksBean> list);
        void showTeacherList(List<ClassModel> list);
        void showManageSuccess();
        void addMemberSuccess(List<ChoseStuMemberModel> list);
        void showTeamDetail(TeamModel content);
    }
    interface Presenter{
        void shoeAllClassData();

        void getTeacherList(String courseId);

        void getClassList(String courseId);

        /**
         * Member ids arrive here as a String array, while manageTeam takes them as one String, so
         * callers need to build both shapes.
         */
        void addTeam(String courseId, String teamName, String[] stuIdList, String orgId);

        void manageTeam(String teamName, String courseId, String orgId, String studentIdList);

        void getTeamDetail(String orgId);

        void getWorkGroup(String courseId);

        void moveStusents(String oldTeamId, String newTeamId, String[] userIdLit);

        /**
         * Takes whole ChoseStuMemberModel objects instead of ids, plus an int type whose values
         * this contract does not define.
         */
        void manageTeamStus(String teamId, int type, List<ChoseStuMemberModel> students);

        /**
         * Takes the same orgId as deleteTeam; the two are separate calls.
         */
        void deleteTeamAlert(String orgId);

        void deleteTeam(String orgId);

        void finishTeam(String classId, String courseId);
    }
    interface Model extends Serializable{
    }
}
