package com.drarorel.eduteachsys.utils.node;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a tree list: id, parent id, label, progress status and count read from a bean, plus
 * its place in the tree and its expanded/selected state.
 */
public class Node {
    private String id;
    private String pId;
    private String name;
    private int progressStatus;
    private int count;
    private boolean isExpand;
    private boolean isSelect;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(String id, String pId, String name, int progressStatus, int count) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.progressStatus = progressStatus;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public int getCount() {
        return count;
    }

    /**
     * Depth in the tree: 0 for a root.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpend() {
        return isExpand;
    }

    /**
     * Collapsing a node also collapses everything below it.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /**
     * Shown when every ancestor is expanded.
     */
    public boolean isVisible() {
        for (Node p = parent; p != null; p = p.parent) {
            if (!p.isExpand) return false;
        }
        return true;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }
}
