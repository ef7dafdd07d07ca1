/*
 * Serializable pair of a Node and a student work entry, reached only through getters and setters;
 * either may be null until set.
 */
package com.drarorel.eduteachsys.ui.web.model;

import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.drarorel.eduteachsys.ui.web.contract.BookContract;
import com.drarorel.eduteachsys.utils.node.Node;

public class BookModel implements BookContract.Model {
    /**
     * Both fields must themselves be serializable for Java serialization of this model to succeed.
     */
    private Node node;
    private StuWorkListModel.StudentWorkListBean workListBean;

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public StuWorkListModel.StudentWorkListBean getWorkListBean() {
        return workListBean;
    }

    public void setWorkListBean(StuWorkListModel.StudentWorkListBean workListBean) {
        this.workListBean = workListBean;
    }
}
