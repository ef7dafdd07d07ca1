/*
 * Holds one group's student works as the server returns them: the group id, name, a count, and a
 * list of StudentWorkListBean entries, each with a work code, name, user id, course code and
 * catalog code. ClassDetailPresenter parses it with Gson inside a JsonList, and the field names
 * are capitalized to match the JSON keys so that Gson can fill them by name. Both classes are
 * Serializable, so a whole group can be serialized along with its entries.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import java.io.Serializable;
import java.util.List;

/**
 * 根据小组| 分组 id 获取作品列表(返回)
 */
public class StuWorkListModel implements Serializable{

    /**
     * GroupId : 012e13c6a11d430aa4242c90f7fc5987
     * GroupName : 第一组
     * Number : 14
     * StudentWorkList :
     */

    private String GroupId;
    private String GroupName;
    /**
     * Number is an int, so a response without this key reads as 0 under Gson.
     */
    private int Number;
    /**
     * Stays null, not an empty list, when the response has no StudentWorkList key, so callers must
     * check for null before iterating.
     */
    private List<StudentWorkListBean> StudentWorkList;

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public List<StudentWorkListBean> getStudentWorkList() {
        return StudentWorkList;
    }

    public void setStudentWorkList(List<StudentWorkListBean> StudentWorkList) {
        this.StudentWorkList = StudentWorkList;
    }

    /**
     * One work entry in a group; it is Serializable like the outer class so the group's list can
     * be serialized with it.
     */
    public static class StudentWorkListBean implements Serializable {
        /**
         * StudentWorkCode : e3d1ace9db93413495d0e62acec6a54c
         * StudentWorkName : 哆啦a梦
         * CourseCode : 027135b28bb6464ebd09cd04ca702452
         * CatalogCode : dd684e5940954c5ba02fb7bba6dfe9e8
         */

        private String StudentWorkCode;
        private String StudentWorkName;
        /**
         * UserId is not in the sample above; like the other strings it stays null when the
         * response lacks it.
         */
        private String UserId;
        private String CourseCode;
        private String CatalogCode;

        public String getStudentWorkCode() {
            return StudentWorkCode;
        }

        public void setStudentWorkCode(String StudentWorkCode) {
            this.StudentWorkCode = StudentWorkCode;
        }

        public String getStudentWorkName() {
            return StudentWorkName;
        }

        public void setStudentWorkName(String StudentWorkName) {
            this.StudentWorkName = StudentWorkName;
        }

        public String getCourseCode() {
            return CourseCode;
        }

        public void setCourseCode(String CourseCode) {
            this.CourseCode = CourseCode;
        }

        public String getCatalogCode() {
            return CatalogCode;
        }

        public void setCatalogCode(String CatalogCode) {
            this.CatalogCode = CatalogCode;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }
    }
}
