/*
 * Holds the parameters for assigning a mission as one Serializable object, all filled in by the
 * constructor and readable or replaceable through getters and setters. Teams, work types and
 * per-student assignments are carried as lists of ids or AssignUsers records. getWorkType and
 * setWorkType read and write the same workTypes field as getWorkTypes and setWorkTypes.
 */
package com.drarorel.eduteachsys.ui.home.model;

import java.io.Serializable;
import java.util.List;

public class AssignMissionRequest implements Serializable {

    private String workGroupName;
    private String courseCode;
    /**
     * Team ids as strings; the lists are kept by reference, so later changes the caller makes to
     * them show up in this request.
     */
    private List<String> teamIds;
    /**
     * Work types are strings here, whereas CheckMissionModel stores them as a List of Integer.
     */
    private List<String> workTypes;
    private boolean isSingleWork;
    private boolean isReviews;
    private boolean isPrivate;
    private String userId;
    private int missionType;
    /**
     * AssignUsers is Serializable, so this list serializes as long as the List implementation
     * itself is Serializable.
     */
    private List<AssignUsers> assignUsers;
    private boolean isMutiWorks;
    private String description;

    /**
     * Stores every argument as given, with no null checks and no copies of the lists.
     */
    public AssignMissionRequest(String workGroupName, String courseCode, List<String> teamIds, List<String> workTypes,
                                boolean isSingleWork, boolean isReviews, boolean isPrivate, String userId, int missionType,
                                List<AssignUsers> assignUsers, boolean isMutiWorks,String description) {
        this.workGroupName = workGroupName;
        this.courseCode = courseCode;
        this.teamIds = teamIds;
        this.workTypes = workTypes;
        this.isSingleWork = isSingleWork;
        this.isReviews = isReviews;
        this.isPrivate = isPrivate;
        this.userId = userId;
        this.missionType = missionType;
        this.assignUsers = assignUsers;
        this.isMutiWorks = isMutiWorks;
        this.description = description;
    }

    public List<String> getWorkTypes() {
        return workTypes;
    }

    public void setWorkTypes(List<String> workTypes) {
        this.workTypes = workTypes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isMutiWorks() {
        return isMutiWorks;
    }

    /**
     * The boolean is spelled isMutiWorks with matching accessors, unlike IsMultiWorks in
     * CheckMissionModel.
     */
    public void setMutiWorks(boolean mutiWorks) {
        isMutiWorks = mutiWorks;
    }

    public String getWorkGroupName() {
        return workGroupName;
    }

    public void setWorkGroupName(String workGroupName) {
        this.workGroupName = workGroupName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public List<String> getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(List<String> teamIds) {
        this.teamIds = teamIds;
    }

    /**
     * Alias of getWorkTypes: both return the same field.
     */
    public List<String> getWorkType() {
        return workTypes;
    }

    /**
     * Alias of setWorkTypes: either setter replaces the same list.
     */
    public void setWorkType(List<String> workTypes) {
        this.workTypes = workTypes;
    }

    public boolean isSingleWork() {
        return isSingleWork;
    }

    public void setSingleWork(boolean singleWork) {
        isSingleWork = singleWork;
    }

    public boolean isReviews() {
        return isReviews;
    }

    public void setReviews(boolean reviews) {
        isReviews = reviews;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMissionType() {
        return missionType;
    }

    public void setMissionType(int missionType) {
        this.missionType = missionType;
    }

    public List<AssignUsers> getAssignUsers() {
        return assignUsers;
    }

    public void setAssignUsers(List<AssignUsers> assignUsers) {
        this.assignUsers = assignUsers;
    }
}
