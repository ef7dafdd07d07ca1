/*
 * Holds one course entry as Gson reads it. The outer object carries the task wrapper fields, and
 * the course data sits in the nested ResultBean along with its list of SchoolNamesBean. Each class
 * implements Serializable, so an entry can be passed in an Intent or Bundle. Field names are the
 * JSON keys themselves, except where @SerializedName lists alternatives.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One course of the course center list. The server wraps each course in a serialized .NET task
 * (Result plus the task's state fields); only Result is shown.
 */
public class ClassesModel implements Serializable {

    /**
     * Field names must equal the JSON keys, including case, which is why they begin with a capital
     * letter.
     */
    private ResultBean Result;
    private String AsyncState;
    /**
     * Numbers are boxed Double, so a missing key stays null instead of becoming 0.
     */
    private Double Id;
    /**
     * Boxed Boolean, so a missing key is null, which is distinct from false.
     */
    private Boolean IsFaulted;
    private Boolean IsCanceled;
    private Boolean IsCompleted;
    private Double Status;
    private String Exception;
    private Double CreationOptions;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public String getAsyncState() {
        return AsyncState;
    }

    public void setAsyncState(String asyncState) {
        AsyncState = asyncState;
    }

    public Double getId() {
        return Id;
    }

    public void setId(Double id) {
        Id = id;
    }

    public Boolean getIsFaulted() {
        return IsFaulted;
    }

    public void setIsFaulted(Boolean isFaulted) {
        IsFaulted = isFaulted;
    }

    public Boolean getIsCanceled() {
        return IsCanceled;
    }

    public void setIsCanceled(Boolean isCanceled) {
        IsCanceled = isCanceled;
    }

    public Boolean getIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(Boolean isCompleted) {
        IsCompleted = isCompleted;
    }

    public Double getStatus() {
        return Status;
    }

    public void setStatus(Double status) {
        Status = status;
    }

    public String getException() {
        return Exception;
    }

    public void setException(String exception) {
        Exception = exception;
    }

    public Double getCreationOptions() {
        return CreationOptions;
    }

    public void setCreationOptions(Double creationOptions) {
        CreationOptions = creationOptions;
    }

    /**
     * The course card: names, cover, teacher, schools and the like state of the current user.
     */
    public static class ResultBean implements Serializable {
        /**
         * Strings stay null when their key is absent.
         */
        private String CourseCode;
        private String CourseName;
        /**
         * Primitive ints become 0 when their key is absent.
         */
        private int CourseType;
        private int ClassType;
        private String CoverTeacherName;
        private String CoverUri;
        private String GradeName;
        private String SubjectName;
        private String RealName;
        private String TitleName;
        private String SnapshotCover;
        /**
         * Null, not an empty list, when the key is absent or null.
         */
        private List<SchoolNamesBean> SchoolNames;
        private int ThumbUpCount;
        /**
         * Either spelling is accepted when reading; when Gson writes, the key is always
         * "IsThumbUp".
         */
        @SerializedName(value = "IsThumbUp", alternate = {"isThumbUp"})
        private boolean IsThumbUp;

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

        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int classType) {
            ClassType = classType;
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

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getTitleName() {
            return TitleName;
        }

        public void setTitleName(String titleName) {
            TitleName = titleName;
        }

        public String getSnapshotCover() {
            return SnapshotCover;
        }

        public void setSnapshotCover(String snapshotCover) {
            SnapshotCover = snapshotCover;
        }

        public List<SchoolNamesBean> getSchoolNames() {
            return SchoolNames;
        }

        public void setSchoolNames(List<SchoolNamesBean> schoolNames) {
            SchoolNames = schoolNames;
        }

        public int getThumbUpCount() {
            return ThumbUpCount;
        }

        public void setThumbUpCount(int thumbUpCount) {
            ThumbUpCount = thumbUpCount;
        }

        /**
         * Follows the boolean "is" getter pattern on a field that already starts with Is, which
         * gives the doubled name.
         */
        public boolean isIsThumbUp() {
            return IsThumbUp;
        }

        /**
         * Changes only the flag; ThumbUpCount is left as it is, so the two are updated separately.
         */
        public void setIsThumbUp(boolean isThumbUp) {
            IsThumbUp = isThumbUp;
        }

        /**
         * A school that opens the course.
         */
        public static class SchoolNamesBean implements Serializable {
            /**
             * Reads "id" or "Id"; Gson writes it back as "id".
             */
            @SerializedName(value = "id", alternate = {"Id"})
            private String id;
            /**
             * Reads "name" or "Name"; Gson writes it back as "name".
             */
            @SerializedName(value = "name", alternate = {"Name"})
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
