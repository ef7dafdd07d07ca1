/*
 * Holds one department record as plain get/set data. Five of its fields carry tree-node
 * annotations: DeptId is marked TreeNodeId, ParentId TreeNodePid, FullName TreeNodeLabel,
 * ProgressStatus TreeNodeProgressStatus and ClassCount TreeNodeCount. The remaining fields are not
 * annotated, and the class implements neither Serializable nor a contract interface.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeCount;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeId;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeLabel;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodePid;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeProgressStatus;

public class SchoolModel {

    /**
     * The annotations sit on the fields, not on the getters, so renaming a field keeps its tag
     * while moving the annotation changes which value it marks.
     */
    @TreeNodeId
    private String DeptId;
    @TreeNodePid
    private String ParentId;
    @TreeNodeLabel
    private String FullName;

    /**
     * An int Id separate from the String DeptId that carries TreeNodeId; the two are not linked by
     * any code here.
     */
    private int Id;
    private String OrgId;
    private String DeptCode;
    private String ShortName;
    private int Grade;
    private String DeptPath;
    private String Description;
    private int Sort;
    /**
     * False by default when never set.
     */
    private boolean Enabled;
    private String CreateTime;
    /**
     * ProgressStatus and ClassCount default to 0 and are stored as set; ClassCount is not computed
     * from any list.
     */
    @TreeNodeProgressStatus
    private int ProgressStatus;
    @TreeNodeCount
    private int ClassCount;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getDeptPath() {
        return DeptPath;
    }

    public void setDeptPath(String deptPath) {
        DeptPath = deptPath;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getProgressStatus() {
        return ProgressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        ProgressStatus = progressStatus;
    }

    public int getClassCount() {
        return ClassCount;
    }

    public void setClassCount(int classCount) {
        ClassCount = classCount;
    }
}
