/*
 * Holds one node of a course catalogue tree: its code, display name, parent code, progress status,
 * post time, a show number and content text. The code, name, parent and status fields carry the
 * tree-node annotations, which tag them as the id, label, parent id and progress status for
 * whatever reads those annotations. A node is built with one of four constructors or filled with
 * setters afterwards. The only link from a node to its parent is a ParentCode string equal to that
 * parent's CatalogCode.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import com.drarorel.eduteachsys.ui.classes.contract.ClassDetailContract;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeId;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeLabel;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodePid;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeProgressStatus;

/**
 * 课程详情
 */
public class ClassesDetailMenuModel implements ClassDetailContract.Model {
    /**
     * The arguments come in the order id, parent id, label, but are stored as CatalogCode,
     * ParentCode and CatalogName, so swapping the last two arguments silently swaps the name and
     * the parent. ProgressStatus and ShowNumber stay 0, and PostTime and content stay null.
     */
    public ClassesDetailMenuModel(String rId, String pId, String label) {
        this.CatalogCode = rId;
        this.CatalogName = label;
        this.ParentCode = pId;
    }


    /**
     * Tagged as the node id; a child points to this node only when its ParentCode equals this
     * exact string.
     */
    @TreeNodeId
    private String CatalogCode;
    @TreeNodeLabel
    private String CatalogName;
    @TreeNodePid
    private String ParentCode;
    private String PostTime;
    /**
     * An int that defaults to 0 when a constructor does not set it.
     */
    private int ShowNumber;
    private String content;
    /**
     * Tagged as the progress status; it is 0 unless a constructor or the setter gives another
     * value.
     */
    @TreeNodeProgressStatus
    private int ProgressStatus;

    public String getCatalogCode() {
        return CatalogCode;
    }

    public void setCatalogCode(String CatalogCode) {
        this.CatalogCode = CatalogCode;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String CatalogName) {
        this.CatalogName = CatalogName;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String ParentCode) {
        this.ParentCode = ParentCode;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String PostTime) {
        this.PostTime = PostTime;
    }

    public int getShowNumber() {
        return ShowNumber;
    }

    public void setShowNumber(int ShowNumber) {
        this.ShowNumber = ShowNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getProgressStatus() {
        return ProgressStatus;
    }

    public void setProgressStatus(int ProgressStatus) {
        this.ProgressStatus = ProgressStatus;

    }


    /**
     * Sets every field from its own argument, with ProgressStatus taken directly from the fourth
     * argument.
     */
    public ClassesDetailMenuModel(String CatalogCode, String CatalogName, String ParentCode, int ProgressStatus,
                                  String PostTime, int ShowNumber, String content) {

        this.CatalogCode = CatalogCode;
        this.CatalogName = CatalogName;
        this.ParentCode = ParentCode;
        this.ProgressStatus = ProgressStatus;
        this.PostTime = PostTime;
        this.ShowNumber = ShowNumber;
        this.content = content;
    }


    public ClassesDetailMenuModel(String CatalogCode, String CatalogName, String ParentCode, int ProgressStatus,
                                  String PostTime, int ShowNumber, String content, int status) {

        this.CatalogCode = CatalogCode;
        this.CatalogName = CatalogName;
        this.ParentCode = ParentCode;
        this.ProgressStatus = ProgressStatus;
        this.PostTime = PostTime;
        this.ShowNumber = ShowNumber;
        this.content = content;
        // This second write replaces the ProgressStatus set a few lines above, so the last
        // argument decides the result: passing ProgressStatus 1 and status 2 makes
        // getProgressStatus return 2.
        this.ProgressStatus = status;
    }
    /**
     * Leaves every String null and every int 0, so a node made this way has no id or parent until
     * the setters are called.
     */
    public ClassesDetailMenuModel() {

    }


}
