package com.drarorel.eduteachsys.ui.quesAns.model;

import com.drarorel.eduteachsys.ui.quesAns.contract.QAListContract;

/**
 * One discussion of the Q&A lists (getdiscussList): its question, author, time, course and team.
 * IsMine is null when the server does not say which list it belongs to.
 */
public class QAListModel implements QAListContract.Model{
    private String Title;
    private String CourseName;
    private String CourseClassId;
    private String TeamName;
    private String UserId;
    private String RealName;
    private String PostTime;
    private Boolean IsMine;

    public String getTitle() {
        return Title;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getCourseClassId() {
        return CourseClassId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public String getUserId() {
        return UserId;
    }

    public String getRealName() {
        return RealName;
    }

    /** .NET JSON date, "/Date(ms)/". */
    public String getPostTime() {
        return PostTime;
    }

    public Boolean getIsMine() {
        return IsMine;
    }
}
