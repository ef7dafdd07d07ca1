/*
 * Gson fills these beans from the "my courses" response. Each group holds a category string, a
 * kind number read back through an int getter, and its list of course cards, whose capitalized
 * field names match the JSON keys one to one. Nothing is validated or copied: every getter returns
 * the stored value or reference. A list taken from a getter and then changed is therefore changed
 * inside the bean too.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One group of "my courses": the course category (its id, later its name), the category kind
 * (1 = national/sync) and the courses in it.
 */
public class MineClassesModel implements Serializable {

    private String classType;
    /**
     * Held as a double so that a JSON number, or a Double taken out of a Map<String, Object>, can
     * be stored as is; it stays 0.0 when the key is missing.
     */
    private double classInt;
    /**
     * Null rather than empty when the response carries no course list, so iterate only after a
     * null check.
     */
    private List<ClassListBean> classList;

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * The category kind as a whole number (the server and the map path give it as a double).
     */
    public int getclassInt() {
        // The cast truncates toward zero: 1.0 and 1.9 both give 1, and -0.5 gives 0. A value past
        // the int range clamps to Integer.MAX_VALUE or Integer.MIN_VALUE.
        return (int) classInt;
    }

    public void setclassInt(double classInt) {
        this.classInt = classInt;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * A course card of the group.
     */
    public static class ClassListBean implements Serializable {
        private String CourseCode;
        private String CourseName;
        /**
         * Int fields read 0 when their key is absent, so a real 0 cannot be told apart from a
         * missing value.
         */
        private int CourseType;
        private String CoverTeacherName;
        private String CoverUri;
        private String SnapshotCover;
        private String DepartmentName;
        private String GradeName;
        private String SubjectName;
        private String SemesterName;
        private String TitleName;
        private int IsPublished;
        /**
         * Schools as raw maps; each "name" is shown.
         */
        private List<Map<String, Object>> SchoolNames;
        private int ThumbUpCount;
        /**
         * Gson accepts either spelling of the key when reading, but always writes "IsThumbUp". A
         * missing key leaves the flag false.
         */
        @SerializedName(value = "IsThumbUp", alternate = {"isThumbUp"})
        private boolean IsThumbUp;
        private String UserId;

        public String getCourseCode() {
            return CourseCode;
        }

        public void setCourseCode(String courseCode) {
            CourseCode = courseCode;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String courseName) {
            CourseName = courseName;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int courseType) {
            CourseType = courseType;
        }

        public String getCoverTeacherName() {
            return CoverTeacherName;
        }

        public void setCoverTeacherName(String coverTeacherName) {
            CoverTeacherName = coverTeacherName;
        }

        public String getCoverUri() {
            return CoverUri;
        }

        public void setCoverUri(String coverUri) {
            CoverUri = coverUri;
        }

        public String getSnapshotCover() {
            return SnapshotCover;
        }

        public void setSnapshotCover(String snapshotCover) {
            SnapshotCover = snapshotCover;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public void setSemesterName(String semesterName) {
            SemesterName = semesterName;
        }

        public String getTitleName() {
            return TitleName;
        }

        public void setTitleName(String titleName) {
            TitleName = titleName;
        }

        public int getIsPublished() {
            return IsPublished;
        }

        public void setIsPublished(int isPublished) {
            IsPublished = isPublished;
        }

        /**
         * Gson builds each map with Object values, so a number inside arrives as a Double and text
         * as a String; readers must cast each value they take out.
         */
        public List<Map<String, Object>> getSchoolNames() {
            return SchoolNames;
        }

        public void setSchoolNames(List<Map<String, Object>> schoolNames) {
            SchoolNames = schoolNames;
        }

        /**
         * The count and the flag are separate fields, and changing one never updates the other.
         */
        public int getThumbUpCount() {
            return ThumbUpCount;
        }

        public void setThumbUpCount(int thumbUpCount) {
            ThumbUpCount = thumbUpCount;
        }

        public boolean isIsThumbUp() {
            return IsThumbUp;
        }

        public void setIsThumbUp(boolean isThumbUp) {
            IsThumbUp = isThumbUp;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }
}
