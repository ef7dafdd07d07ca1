/*
 * Holds one node of a department tree as read from JSON, with field names matching the JSON keys.
 * The top node carries the tree annotations. Its children are ChildrenBean objects, which nest
 * further ChildrenBean lists to any depth. Every field is set through the constructor or by
 * deserialization, and only Children can be replaced afterwards.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeCount;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeId;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeLabel;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodePid;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the department tree (school, grade, class) for choosing students; the tree-node
 * annotations let the tree adapter lay it out. Students are the user leaves among the children.
 */
public class ChoseClassModel implements Serializable {
    /**
     * With no SerializedName, the JSON key must be exactly "Id"; the same holds for each other
     * field without the annotation.
     */
    @TreeNodeId
    private String Id;
    @TreeNodePid
    @SerializedName(value = "PId", alternate = {"pId"})
    private String PId;
    @TreeNodeLabel
    private String Label;
    private String DeptId;
    private int OrderNum;
    private int Level;
    /**
     * Stored as received; nothing here keeps it equal to the size of Children.
     */
    @TreeNodeCount
    private int ChildrenCount;
    private List<ChildrenBean> Children;

    public ChoseClassModel() {
    }

    public ChoseClassModel(String id, String pId, String label, String deptId, int orderNum, int level,
                           int childrenCount, List<ChildrenBean> children) {
        Id = id;
        PId = pId;
        Label = label;
        DeptId = deptId;
        OrderNum = orderNum;
        Level = level;
        ChildrenCount = childrenCount;
        // Stores the list reference as given, without copying.
        Children = children;
    }

    public String getId() {
        return Id;
    }

    public String getPId() {
        return PId;
    }

    public String getLabel() {
        return Label;
    }

    public String getDeptId() {
        return DeptId;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public int getLevel() {
        return Level;
    }

    public int getChildrenCount() {
        return ChildrenCount;
    }

    public List<ChildrenBean> getChildren() {
        return Children;
    }

    /**
     * The only setter on the node; it swaps in a new list reference, which callers can use to
     * prune or replace the children.
     */
    public void setChildren(List<ChildrenBean> children) {
        Children = children;
    }

    /**
     * A child node: a sub-department, or a student when IsUser is set.
     */
    public static class ChildrenBean implements Serializable {
        private String Id;
        /**
         * Same key rule as the parent node: "PId" or "pId" both fill this field.
         */
        @SerializedName(value = "PId", alternate = {"pId"})
        private String PId;
        private String Label;
        private String DeptId;
        private String DeptName;
        private String UserName;
        private String Logo;
        private int OrderNum;
        private int Level;
        private int ChildrenCount;
        /**
         * Marks a student leaf; the getter is isIsUser because the field name already starts with
         * "Is".
         */
        private boolean IsUser;
        /**
         * Same type as the enclosing list, so sub-departments can nest without limit.
         */
        private List<ChildrenBean> Children;

        public String getId() {
            return Id;
        }

        public String getPId() {
            return PId;
        }

        public String getLabel() {
            return Label;
        }

        public String getDeptId() {
            return DeptId;
        }

        public String getDeptName() {
            return DeptName;
        }

        public String getUserName() {
            return UserName;
        }

        public String getLogo() {
            return Logo;
        }

        public int getOrderNum() {
            return OrderNum;
        }

        public int getLevel() {
            return Level;
        }

        public int getChildrenCount() {
            return ChildrenCount;
        }

        public boolean isIsUser() {
            return IsUser;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }
    }
}
