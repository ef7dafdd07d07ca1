/*
 * Turns annotated beans into Node objects by reflection in toNode, links them by id and parent id,
 * and flattens them depth first into mAllNodes, with each node's initial expansion set from its
 * level. mNodes, the rows the ListView shows, is rebuilt from mAllNodes by visibleNodes after
 * construction and after each toggle, so row positions index mNodes, not mAllNodes. The
 * constructor installs its own item-click listener on the ListView, which removes the header
 * offset, toggles the row and then notifies the OnTreeNodeClickListener.
 */
package com.drarorel.eduteachsys.utils.node.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.drarorel.eduteachsys.utils.node.Node;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeCount;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeId;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeLabel;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodePid;
import com.drarorel.eduteachsys.utils.node.annotation.TreeNodeProgressStatus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter for a tree built from beans whose fields carry the TreeNode* annotations.
 * Nodes are ordered depth first (roots and siblings keep the order of the data); nodes above
 * defaultExpandLevel start expanded. Tapping a row expands or collapses it and then reports the
 * click. A closed national tree shows only its first CLOSED_ROWS rows. Subclasses draw a row in
 * getConvertView.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Also used by subclasses as their display mode.
     */
    protected int defaultExpandLevel;
    /** Rows a closed national tree shows ("收起至15"). */
    private static final int CLOSED_ROWS = 15;
    /**
     * Together with isClose, this caps the shown rows; alone it decides which nodes
     * getmClickShowNodes returns.
     */
    protected boolean isNation;
    protected boolean isClose;
    /**
     * Every node, depth first.
     */
    protected List<Node> mAllNodes;
    /**
     * The rows shown: nodes whose ancestors are all expanded.
     */
    protected List<Node> mNodes;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeListViewAdapter(Context context, ListView mTree, List<T> datas, int defaultExpandLevel,
                               boolean isClose, boolean isNation) throws IllegalArgumentException, IllegalAccessException {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        this.isNation = isNation;
        this.isClose = isClose;
        this.mAllNodes = buildSortedNodes(datas, defaultExpandLevel);
        this.mNodes = visibleNodes();
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views shift ListView positions, so they are subtracted; taps on headers
                // (negative) or footers (past the end) are ignored.
                int row = position - ((ListView) parent).getHeaderViewsCount();
                if (row < 0 || row >= mNodes.size()) return;
                // The node is taken before the toggle replaces mNodes, and the row reported to the
                // listener is its position before the list changed.
                Node node = mNodes.get(row);
                expandOrCollapse(row);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, row);
                }
            }
        });
    }

    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        // Leaves are ignored; collapsing cascades through Node.setExpand, so reopening a node
        // shows only its next level.
        if (node != null && !node.isLeaf()) {
            node.setExpand(!node.isExpend());
            mNodes = visibleNodes();
            notifyDataSetChanged();
        }
    }

    public void setOnTreeNodeClickLitener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public List<Node> getmAllNodes() {
        return mAllNodes;
    }

    public List<Node> getLeafNodes() {
        List<Node> leaves = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isLeaf()) leaves.add(node);
        }
        return leaves;
    }

    /**
     * Nodes that open a page: for national courses those whose progress status marks them as
     * published (1 or 4), otherwise the leaves.
     */
    public List<Node> getmClickShowNodes() {
        if (!isNation) {
            return getLeafNodes();
        }
        List<Node> nodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            // Only status 1 or 4 is kept, whether or not the node is a leaf.
            if (node.getProgressStatus() == 1 || node.getProgressStatus() == 4) nodes.add(node);
        }
        return nodes;
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row in mNodes, so it changes when rows above open or close.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mNodes.get(position), position, convertView, parent);
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    private static <T> List<Node> buildSortedNodes(List<T> datas, int defaultExpandLevel) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        if (datas != null) {
            for (T data : datas) {
                if (data != null) nodes.add(toNode(data));
            }
        }
        // Only the first node with a given id is indexed, so later duplicates can never be
        // parents; null ids are never parents.
        Map<String, Node> byId = new HashMap<>();
        for (Node node : nodes) {
            if (node.getId() != null && !byId.containsKey(node.getId())) byId.put(node.getId(), node);
        }
        for (Node node : nodes) {
            Node parent = node.getpId() == null ? null : byId.get(node.getpId());
            // A node whose parent id is unknown, null or its own id stays a root.
            if (parent != null && parent != node) {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        // Nodes caught in a parent cycle have no root above them and are left out.
        List<Node> sorted = new ArrayList<>();
        for (Node node : nodes) {
            // Roots, and the children under each, keep the order of the data.
            if (node.isRoot()) addDepthFirst(node, 0, defaultExpandLevel, sorted);
        }
        return sorted;
    }

    private static void addDepthFirst(Node node, int level, int defaultExpandLevel, List<Node> out) {
        out.add(node);
        // With defaultExpandLevel 1, roots at level 0 start expanded and level-1 nodes collapsed,
        // so roots and their children are shown.
        node.setExpand(level < defaultExpandLevel);
        for (Node child : node.getChildren()) {
            addDepthFirst(child, level + 1, defaultExpandLevel, out);
        }
    }

    private List<Node> visibleNodes() {
        List<Node> visible = new ArrayList<>();
        for (Node node : mAllNodes) {
            // The check comes before adding, so a closed national tree stops at exactly
            // CLOSED_ROWS rows.
            if (isClose && isNation && visible.size() == CLOSED_ROWS) break;
            if (node.isVisible()) visible.add(node);
        }
        return visible;
    }

    private static Node toNode(Object data) throws IllegalAccessException {
        String id = null;
        String pId = null;
        String label = null;
        int progressStatus = 0;
        int count = 0;
        // Fields of superclasses count too; when several fields carry the same annotation, the one
        // read last wins, superclass fields being read after the subclass's.
        for (Class<?> c = data.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(TreeNodeId.class) != null) {
                    id = text(read(field, data));
                } else if (field.getAnnotation(TreeNodePid.class) != null) {
                    pId = text(read(field, data));
                } else if (field.getAnnotation(TreeNodeLabel.class) != null) {
                    label = text(read(field, data));
                } else if (field.getAnnotation(TreeNodeProgressStatus.class) != null) {
                    progressStatus = number(read(field, data));
                } else if (field.getAnnotation(TreeNodeCount.class) != null) {
                    count = number(read(field, data));
                }
            }
        }
        return new Node(id, pId, label, progressStatus, count);
    }

    private static Object read(Field field, Object data) throws IllegalAccessException {
        // setAccessible lets private bean fields be read.
        field.setAccessible(true);
        return field.get(data);
    }

    private static String text(Object value) {
        // Any id type becomes text, e.g. Integer 12 becomes "12", so ids and parent ids match as
        // strings.
        return value == null ? null : String.valueOf(value);
    }

    private static int number(Object value) {
        // Values that are not a Number, such as the String "1", give 0; a long is narrowed by
        // intValue.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }
}
