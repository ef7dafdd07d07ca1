/*
 * Builds the app's pickers and small menus as PopupWindows. A caller gets the shared object from
 * getInstance, registers the matching listener through its setter, and then calls a show method.
 * That method inflates a layout, fills an adapter or labels, and keeps the pending choice in
 * one-element arrays or in adapter state that its anonymous click handlers share. On confirm it
 * passes the choice to the registered listener and dismisses the window. The listener fields are
 * read at click time, so a later setter call redirects the results of a popup that is already
 * open. Most bottom sheets go through initPopWindow or an inline copy of it, which calls
 * UiUtils.backgroundAlpha with 0.5f on show and 1.0f on dismiss.
 */
package com.drarorel.eduteachsys.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.ChoseMoveClassifyAdapter;
import com.drarorel.eduteachsys.adapter.ClassMenuAdapter;
import com.drarorel.eduteachsys.adapter.CourseClassAdapter;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;
import com.drarorel.eduteachsys.ui.home.activity.ClassSelectMemberAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.ChoseLessonAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.ChoseSchoolAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.ChoseTeacherAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.ClassManageAdapter;
import com.drarorel.eduteachsys.ui.home.model.ChoseClassModel;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.model.ClassModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.utils.node.Node;
import com.drarorel.eduteachsys.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.eduteachsys.widget.WrapContentLinearLayoutManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Holds no per-popup state in fields except the listeners. Each show call creates its own
 * PopupWindow, views and adapter, so two popups shown one after another share only the listener
 * that was registered last.
 */
public class PopUtils {

    /**
     * Created lazily by getInstance and never cleared. A listener registered by one screen
     * therefore stays attached until another setter call replaces it.
     */
    private static PopUtils instance;

    /**
     * 排序
     */
    private static final int ORDER_TIME = 0;
    /**
     * Sort codes handed to OnClassifySortClick and OnStuWorkSortClick and matched by the switch in
     * showClassifySort. The five values 0 to 4 must stay distinct, or two switch cases would
     * collide and fail to compile.
     */
    private static final int ORDER_PUSH = 1;
    private static final int ORDER_GRADE = 2;
    private static final int ORDER_PRAISE = 3;
    private static final int ORDER_SCAN = 4;

    /**
     * These four listeners serve several show methods at once; for example, onChoseClassClick
     * receives results from the school, class-switch and team dialogs alike.
     */
    private OnEnsureClick onEnsureClick;//默认点击，仅仅需要一个字段
    private OnChoseClassClick onChoseClassClick;//确定选择的校区班级
    private OnChoseCourseClick onChoseCourseClick;//选择课程的点击事件
    private OnChoseTeacherClick onChoseTeacherClick;//选择老师的点击事件

    private PopUtils() {
    }

    /**
     * Synchronized so that two threads calling for the first time cannot each create an instance;
     * after the first call the same object is returned.
     */
    public static synchronized PopUtils getInstance() {
        if (instance == null) {
            instance = new PopUtils();
        }
        return instance;
    }

    /**
     * Replaces any earlier listener. Both showLessonList and showMoveClassifyList deliver their
     * single-string result through this one field.
     */
    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    /**
     * Shared by showSchoolClassList, showClassList and showTeamModels, so whichever screen set it
     * last receives the result of any of those three dialogs.
     */
    public void setOnChoseClassClick(OnChoseClassClick onChoseClassClick) {
        this.onChoseClassClick = onChoseClassClick;
    }

    /**
     * Receives one string: a tree node id from showLessonList, or a group id from
     * showMoveClassifyList.
     */
    public interface OnEnsureClick {
        void onEnsureClickListener(String mess);
    }

    /**
     * The two strings differ by caller: showSchoolClassList passes a node name and id,
     * showClassList passes comma-joined names and ids, and showTeamModels passes the chosen team
     * id in both places.
     */
    public interface OnChoseClassClick {
        void onEnsureClickListener(String mess, final String gradeId);
    }

    /**
     * 弹出选择课程界面
     *
     * @param context
     * @param parentView
     * @param lessonList
     * @param isNation   是否是全国范围的知识库，默认非全国范围，即可选择到课程下的目录
     * @param chosePosition 默认选中的课程
     */
    public void showLessonList(Context context, View parentView,
                               List lessonList, boolean isNation, int chosePosition) {
        // A one-element array lets the anonymous handlers below write the choice. It starts empty,
        // so pressing confirm before any node is tapped shows a toast instead of calling back.
        final String[] chosenName = new String[]{""};
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_to_class,
                null);
        // The sheet is 560dp tall and as wide as the screen; dp2px converts the height for the
        // device density.
        int height = UiUtils.dp2px(context, 560);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        popupWindow.setContentView(contentView);
        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_tolesson_ensure);
        final ListView listView = (ListView) contentView.findViewById(R.id.lv_chose_lessons);
        // The adapter constructor can throw IllegalAccessException. If it does, the stack trace is
        // printed and the list shows no rows, but the confirm button is still wired and simply
        // shows the toast.
        try {
            // chosePosition is handed to the adapter only as the row to highlight. chosenName
            // stays empty, so even a preselected row must be tapped before confirm will call back.
            final ClassMenuAdapter menuAdapter = new ClassMenuAdapter<>(context, listView, lessonList, 6, false, isNation,chosePosition);
            listView.setAdapter(menuAdapter);
            menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position) {
                    // Outside the national knowledge base only leaf nodes can be chosen. With
                    // isNation false a tap on a course that still has child catalogs is ignored;
                    // with isNation true any node is accepted.
                    if (!isNation && !node.isLeaf()) {
                        return;
                    }
                    // The tap is recorded only while onEnsureClick is set. Without a listener taps
                    // change nothing, and the list stays unhighlighted.
                    if (onEnsureClick != null) {
                        chosenName[0] = node.getId();
                        menuAdapter.setChoseItem(position);
                        menuAdapter.notifyDataSetChanged();
                        // Once something is chosen the button switches to the app colour and white
                        // text; nothing switches it back within this popup.
                        ensureButton.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
                        ensureButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }
            });
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty choice means onEnsureClick was set when the node was tapped, because
                // the handler above fills chosenName only under that condition.
                if(chosenName[0].length()>0){
                    onEnsureClick.onEnsureClickListener(chosenName[0]);
                    popupWindow.dismiss();
                }else{
                    Toast.makeText(context, "请选择课程", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Called last so that the adapter and every click handler are in place before the window
        // becomes visible.
        initPopWindow(popupWindow, parentView, context);
    }




    /**
     * 校区班级
     * @param context
     * @param parentView
     * @param classList
     * @param choseClassid 默认选中班级
     * @param choseClassName 默认选中班级
     *
     */
    public void showSchoolClassList(Context context, View parentView,
                                    List classList, String choseClassName, String choseClassid) {
        // The name and id start from the caller's values. Empty or null values are replaced
        // further down by the signed-in user's organisation, read through SpUtil.
        final String[] chosenName = {""};
        final String[] choseId = {""};
        choseId[0] = choseClassid;
        chosenName[0] = choseClassName;


        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_school, null);
        // Minus one is ViewGroup.LayoutParams.MATCH_PARENT, so this picker fills the screen in
        // both directions.
        final PopupWindow popupWindow = new PopupWindow(-1
                , -1);
        popupWindow.setContentView(contentView);
        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_tolesson_ensure);
        final Button cancel_button = (Button) contentView.findViewById(R.id.btn_tolesson_cancel);
        final ListView listView = (ListView) contentView.findViewById(R.id.lv_chose_lessons);
        // The shared layout is reused here, and the button is relabelled to lead on to class
        // selection.
        ensureButton.setText("去选班级");
        try {
            final ChoseSchoolAdapter menuAdapter = new ChoseSchoolAdapter<>(context, listView, classList, 6, false,true);
            listView.setAdapter(menuAdapter);
            // TextUtils.isEmpty treats null and "" alike, so either form of a missing id falls
            // back to the stored organisation id. The name gets the same treatment in the next
            // block.
            if (TextUtils.isEmpty(choseId[0])) {
                //默认选中个人所在学校
                choseId[0] = SpUtil.getUserInfo().getOrganization().getOrgId();
            }
            if (TextUtils.isEmpty(chosenName[0])) {
                //默认选中个人所在学校
                chosenName[0] = SpUtil.getUserInfo().getOrganization().getFullName();
            }
            // The default is highlighted by id and the button is coloured at once, so pressing
            // confirm without tapping returns the preselected school.
            if (!TextUtils.isEmpty(choseId[0]) && !TextUtils.isEmpty(chosenName[0])) {
                //默认选中个人所在学校
                menuAdapter.setChoseItem(choseId[0]);
                menuAdapter.notifyDataSetChanged();
                ensureButton.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
                ensureButton.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            // Both schools and classes can be picked. The adapter highlights by node id rather
            // than by position, unlike showLessonList.
            menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node,int pos) {
                    //班级和学校都可以点击
                    if (onChoseClassClick != null) {
                        // Name and id are captured together so the confirm handler reports a
                        // consistent pair.
                        chosenName[0] = node.getName();
                        choseId[0] = node.getId();
                        menuAdapter.setChoseItem(node.getId());
                        menuAdapter.notifyDataSetChanged();
                        ensureButton.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
                        ensureButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }
            });
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is checked. The id goes out as stored, which after the fallback
                // above is the organisation id unless a node was tapped.
                if(chosenName[0].length()>0){
                    onChoseClassClick.onEnsureClickListener(chosenName[0], choseId[0]);
                    popupWindow.dismiss();
                }else{
                    Toast.makeText(context, "请选择校区", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //取消事件
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        initPopWindow(popupWindow, parentView, context);
    }

    /**
     * Stores the receiver for both outcomes of showClassSelectMember; neither button requires it
     * to be set.
     */
    public void setOnClassMemberClick(OnClassMemberClick onClassMemberClick) {
        this.onClassMemberClick = onClassMemberClick;
    }

    /**
     * Both methods receive the same live list. onMemberBack fires on cancel and onMemberSelect on
     * confirm, so the caller decides what cancelling means.
     */
    public interface OnClassMemberClick {
        void onMemberBack(List<ChoseStuMemberModel> memberList);

        void onMemberSelect(List<ChoseStuMemberModel> memberList);
    }

    private OnClassMemberClick onClassMemberClick;

    /**
     * 显示班级成员
     *
     * @param context
     * @param memberList
     * @param parentView
     */
    public void showClassSelectMember(Context context, List<ChoseStuMemberModel> memberList, View parentView) {
        // The working selection starts as a copy of every member passed in, whatever their
        // individual select flags are. The count label therefore opens with memberList.size().
        final List<ChoseStuMemberModel> finalSelectMembers = new ArrayList<>();
        finalSelectMembers.clear();
        finalSelectMembers.addAll(memberList);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_select_members
                , null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT
                , UiUtils.dp2px(context, 720));
        popupWindow.setContentView(contentView);
        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_tolesson_ensure);
        final Button cancel_button = (Button) contentView.findViewById(R.id.btn_tolesson_cancel);
        final TextView tv_chose_member_size = (TextView) contentView.findViewById(R.id.tv_chose_member_size);
        final CheckBox rb_chose_all = (CheckBox) contentView.findViewById(R.id.rb_chose_all);
        final RecyclerView rv_chose_member = (RecyclerView) contentView.findViewById(R.id.rv_chose_member);
        WrapContentLinearLayoutManager wlm = new WrapContentLinearLayoutManager(context);
        // An orientation of 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom.
        wlm.setOrientation(1);
        rv_chose_member.setLayoutManager(wlm);
        tv_chose_member_size.setText("已选中" + memberList.size() + "人");
        final ClassSelectMemberAdapter classSelectMemberAdapter = new ClassSelectMemberAdapter(rv_chose_member);
        rv_chose_member.setAdapter(classSelectMemberAdapter);
        classSelectMemberAdapter.setData(memberList);
        // The select-all box writes its state into every row's model and then rebuilds the
        // selection: all rows when checked, none when unchecked. The clear beforehand makes the
        // removeAll a no-op, so the list ends up empty.
        final CompoundButton.OnCheckedChangeListener oncheckAllMemberListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < classSelectMemberAdapter.getData().size(); i++) {
                    classSelectMemberAdapter.getData().get(i).setSelect(isChecked);
                }
                finalSelectMembers.clear();
                if (isChecked) {
                    finalSelectMembers.addAll(classSelectMemberAdapter.getData());
                } else {
                    finalSelectMembers.removeAll(classSelectMemberAdapter.getData());
                }
                tv_chose_member_size.setText("已选中" + finalSelectMembers.size() + "人");
                classSelectMemberAdapter.notifyDataSetChanged();
            }
        };
        // Collects the distinct select flags of all rows. A size of one means every row agrees,
        // which drives the select-all box.
        final HashSet<Boolean> selectNode = new HashSet<>();
        classSelectMemberAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                final ChoseStuMemberModel itemModel = classSelectMemberAdapter.getData().get(position);
                // The tapped row's flag is toggled first, so the scan below already sees the new
                // state.
                itemModel.setSelect(!itemModel.isSelect());
                selectNode.clear();
                for (int i = 0; i < classSelectMemberAdapter.getData().size(); i++) {
                    selectNode.add(classSelectMemberAdapter.getData().get(i).isSelect()); //selectNode只会有两个值（false,true）
                }
                // The checkbox listener is detached while the box is set from code. Otherwise the
                // select-all handler would run and overwrite the flag of every row. It is
                // reattached straight after.
                rb_chose_all.setOnCheckedChangeListener(null);
                //在这里进行子节点的状态判断
                if (selectNode != null && selectNode.size() == 1) { //子节点全部勾选或者全部不勾选时
                    final Boolean aBoolean = selectNode.iterator().next();
                    rb_chose_all.setChecked(aBoolean); //此处选中，如果子节点全部勾选，则父节点也要勾选上
                } else {
                    rb_chose_all.setChecked(false);
                }
                rb_chose_all.setOnCheckedChangeListener(oncheckAllMemberListener);
                // The contains check keeps the tapped member from being added twice. contains and
                // remove compare by the model's equals.
                if (itemModel.isSelect()) {
                    if (!finalSelectMembers.contains(itemModel)) {
                        finalSelectMembers.add(itemModel);
                    }
                } else {
                    finalSelectMembers.remove(itemModel);
                }
                tv_chose_member_size.setText("已选中" + finalSelectMembers.size() + "人");
                classSelectMemberAdapter.notifyDataSetChanged();
            }
        });
        rb_chose_all.setOnCheckedChangeListener(oncheckAllMemberListener);
        // Cancel also reports the current selection, through onMemberBack, before closing.
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClassMemberClick != null) {
                    onClassMemberClick.onMemberBack(finalSelectMembers);
                }
                popupWindow.dismiss();
            }
        });
        // Both buttons dismiss the window whether or not a listener is registered.
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClassMemberClick != null) {
                    onClassMemberClick.onMemberSelect(finalSelectMembers);
                }
                popupWindow.dismiss();
            }
        });
        initPopWindow(popupWindow, parentView, context);
    }

    /**
     * onChoseCLick receives the collected child entries. onCancelClick fires both for cancel and
     * for a tap on the school header.
     */
    public interface OnClassClick {
        void onChoseCLick(List<ChoseClassModel.ChildrenBean> classdDefList);

        void onCancelClick();
    }

    public void setOnClassClick(OnClassClick onClassClick) {
        this.onClassClick = onClassClick;
    }

    /**
     * Read at click time, and the confirm, cancel and header handlers call it without a null
     * check. It must therefore be set before the user can press those controls.
     */
    private OnClassClick onClassClick;

    /**
     * 展示班级信息
     *
     * @param context
     * @param parentView
     * @param classList
     */
    public void showChoseClassList(Context context, View parentView,
                                   List<ChoseClassModel> classList) {
        // Accumulates the child entries of every selected row; the one-element array lets the
        // handlers below reach it.
        final List<ChoseClassModel.ChildrenBean>[] classdDefList = new List[]{new ArrayList<>()};
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_school, null);
        final PopupWindow popupWindow = new PopupWindow(-1
                , -1);
        // Used like the set in showClassSelectMember: after a leaf tap it holds the distinct
        // select flags of that leaf's siblings.
        final HashSet<Boolean> selectNode = new HashSet<>();
        classdDefList[0].clear();
        popupWindow.setContentView(contentView);
        final TextView tv_chose_school = (TextView) contentView.findViewById(R.id.tv_chose_school);
        final TextView tv_chose_class = (TextView) contentView.findViewById(R.id.tv_chose_class);
        final TextView tv_chose_class_note = (TextView) contentView.findViewById(R.id.tv_chose_class_note);
        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_tolesson_ensure);
        final Button cancel_button = (Button) contentView.findViewById(R.id.btn_tolesson_cancel);
        final ListView listView = (ListView) contentView.findViewById(R.id.lv_chose_lessons);
        // Greys the school header and highlights the class header, marking class selection as the
        // active step.
        tv_chose_school.setTextColor(ContextCompat.getColor(context, R.color.grey_color));
        tv_chose_class.setTextColor(ContextCompat.getColor(context, R.color.app_color));
        tv_chose_class_note.setText("说明：没有班级的年级不显示");
        // Flattens the tree depth-first, with each parent placed before its descendants. A grade G
        // with classes C1 and C2 becomes [G, C1, C2]. The adapter's row position is used as an
        // index into this list, so the two must keep the same order.
        List<ChoseClassModel> showClassList = new ArrayList<>();
        for (int i = 0; i < classList.size(); i++) {
            final ChoseClassModel choseClassModel = classList.get(i);
            showClassList.add(choseClassModel);
            if ((classList.get(i).getChildren() != null) && (classList.get(i).getChildren().size() > 0)) {
                showClassList.addAll(handleClassChildren(classList.get(i).getChildren()));
            }
        }
        try {
            final ChoseSchoolAdapter menuAdapter = new ChoseSchoolAdapter<>(context, listView, showClassList, 7, false,true);
            listView.setAdapter(menuAdapter);
            menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node,int pos) {
                    if (onClassClick != null) {
                        // The node is toggled before branching, so both branches act on its new
                        // state.
                        node.setSelect(!node.isSelect());
                        // A leaf adds or removes its own model's child entries.
                        // handleClassChildren keeps those lists even for entries it did not turn
                        // into rows.
                        if (node.isLeaf()) {
                            if (!node.isSelect()) {
                                classdDefList[0].removeAll(showClassList.get(pos).getChildren());
                            } else {
                                classdDefList[0].addAll(showClassList.get(pos).getChildren());
                            }
                            selectNode.clear();
                            // Recomputes the parent's check from its siblings. If all agree the
                            // parent takes that value; if they are mixed it is cleared. Leaves are
                            // expected to have a parent here.
                            final Node parentNode = node.getParent();
                            final List<Node> childrenList = parentNode.getChildren();
                            for (int i = 0; i < childrenList.size(); i++) {
                                selectNode.add(childrenList.get(i).isSelect()); //selectNode只会有两个值（false,true）
                            }
                            //在这里进行子节点的状态判断
                            if (selectNode != null && selectNode.size() == 1) { //子节点全部勾选或者全部不勾选时
                                final Boolean aBoolean = selectNode.iterator().next();
                                parentNode.setSelect(aBoolean); //此处选中，如果子节点全部勾选，则父节点也要勾选上
                            } else {
                                parentNode.setSelect(false);
                            }
                        } else {
                            // A parent row works one level down. For each of its child entries it
                            // adds or removes that entry's own children, then copies its state
                            // onto every child node. Selecting grade G with class C1 (members m1,
                            // m2) and class C2 (member m3) adds m1, m2 and m3.
                            final List<Node> childrenList = node.getChildren();
                            final List<ChoseClassModel.ChildrenBean> childrenBeans = showClassList.get(pos).getChildren();
                            for (int j = 0; j < childrenBeans.size(); j++) {
                                if (!node.isSelect()) {
                                    classdDefList[0].removeAll(childrenBeans.get(j).getChildren());
                                } else {
                                    classdDefList[0].addAll(childrenBeans.get(j).getChildren());
                                }
                            }
                            for (int j = 0; j < childrenList.size(); j++) {
                                childrenList.get(j).setSelect(node.isSelect());
                            }
                        }
                        // Redraws the check marks and colours the confirm button after any tap.
                        menuAdapter.notifyDataSetChanged();
                        ensureButton.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
                        ensureButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }
            });
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm requires at least one collected entry; otherwise it shows a toast and
                // stays open.
                if (classdDefList == null || classdDefList[0] == null || classdDefList[0].size() <= 0) {
                    Toast.makeText(context, "请选择班级", Toast.LENGTH_SHORT).show();
                    return;
                }
                onClassClick.onChoseCLick(classdDefList[0]);
                popupWindow.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClassClick.onCancelClick();
                popupWindow.dismiss();
            }
        });
        // A tap on the school header cancels exactly like the cancel button.
        tv_chose_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClassClick.onCancelClick();
                popupWindow.dismiss();
            }
        });
        initPopWindow(popupWindow, parentView, context);
    }

    /**
     * Recursively turns child entries into rows, in pre-order. Entries flagged isIsUser are
     * neither added nor descended into. Every other entry becomes a ChoseClassModel that carries
     * its original children list, and its children follow it in the result. An empty list yields
     * an empty result.
     */
    private List<ChoseClassModel> handleClassChildren(List<ChoseClassModel.ChildrenBean> children) {
        List<ChoseClassModel> childrenClass = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            final ChoseClassModel.ChildrenBean itemBean = children.get(i);
            if (!itemBean.isIsUser()) {
                childrenClass.add(new ChoseClassModel(itemBean.getId(), itemBean.getPId(), itemBean.getLabel(), itemBean.getDeptId(), itemBean.getOrderNum(), itemBean.getLevel(), itemBean.getChildrenCount(), itemBean.getChildren()));
            }
            if (itemBean.getChildren() != null && itemBean.getChildren().size() > 0&& !itemBean.isIsUser()) {
                childrenClass.addAll(handleClassChildren(itemBean.getChildren()));
            }
        }
        return childrenClass;
    }

    /**
     * 显示切换班级列表
     */
    public void showClassList(Context context, View parentView, List<CourseClassModel> classList, String className, String dspId) {
        // Same bottom-sheet pattern as showMoveClassifyList, with the title changed. The className
        // argument is not read.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_move_classify, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dp2px(context, 560));
        final Button cancelButton = (Button) contentView.findViewById(R.id.btn_move_cancel);
        TextView tv_pop_title = (TextView) contentView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText("切换班级查看作品");

        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_move_ensure);
        final RecyclerView rv_classify_list = (RecyclerView) contentView.findViewById(R.id.rv_classify_list);
        WrapContentLinearLayoutManager wlm = new WrapContentLinearLayoutManager(context);
        wlm.setOrientation(1);
        rv_classify_list.setLayoutManager(wlm);
        CourseClassAdapter courseClassAdapter = new CourseClassAdapter(rv_classify_list);
        rv_classify_list.setAdapter(courseClassAdapter);
        courseClassAdapter.setData(classList);
        // dspId is handed to the adapter as the current class id.
        courseClassAdapter.setSelfID(dspId);
        courseClassAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Row 0 acts as select-all. Tapping it sets every row, itself included, to the
                // opposite of row 0's previous flag; other rows toggle alone. With rows [all, A,
                // B], only A selected, a tap on row 0 turns all three on. Row 0 does not follow
                // later individual taps.
                boolean isSelect = courseClassAdapter.getData().get(position).isSelect();
                if (position == 0) {
                    for (int i = 0; i < courseClassAdapter.getData().size(); i++) {
                        courseClassAdapter.getData().get(i).setSelect(!isSelect);
                    }
                } else {
                    courseClassAdapter.getData().get(position).setSelect(!isSelect);
                }
                courseClassAdapter.notifyDataSetChanged();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name string decides whether anything was chosen; the id string is built from
                // the same rows.
                String className = getClassName(courseClassAdapter.getData());
                String classId = getClassId(courseClassAdapter.getData());
                if(className.length()>0){
                    onChoseClassClick.onEnsureClickListener(className, classId);
                    popupWindow.dismiss();
                }else{
                    Toast.makeText(context, "请选择班级", Toast.LENGTH_SHORT).show();
                }

            }

            // Joins the IDs of selected rows after row 0 with commas and removes the trailing
            // comma. Rows 1 and 3 selected with IDs 11 and 33 give "11,33"; no selection gives "".
            // The loop reads the adapter directly rather than its argument.
            private String getClassId(List<CourseClassModel> data) {
                final StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < courseClassAdapter.getData().size(); i++) {
                    if (i != 0 && courseClassAdapter.getData().get(i).isSelect()) {
                        stringBuffer.append(courseClassAdapter.getData().get(i).getID());
                        stringBuffer.append(",");
                    }
                }
                if (stringBuffer.length() > 0) {
                    return stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                }
                return "";
            }

            // Builds names the same way as getClassId, so the two strings list the same rows in
            // the same order.
            private String getClassName(List<CourseClassModel> data) {
                final StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < courseClassAdapter.getData().size(); i++) {
                    if (i != 0 && courseClassAdapter.getData().get(i).isSelect()) {
                        stringBuffer.append(courseClassAdapter.getData().get(i).getName());
                        stringBuffer.append(",");
                    }
                }
                if (stringBuffer.length() > 0) {
                    return stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
                }
                return "";
            }
        });

        // This is an inline copy of initPopWindow, with setContentView done at this point. The
        // background drawable is set before showAtLocation.
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // The cast requires the context to be an Activity; any other Context fails here with
        // ClassCastException.
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        // ACTION_OUTSIDE dismisses the window and consumes the event; every other event returns
        // false and reaches the content normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 切换班组
     */
    public void showTeamModels(Context context, View parentView, List<TeamModel> teamList, String className, String selectID) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_move_classify, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dp2px(context, 560));
        final Button cancelButton = (Button) contentView.findViewById(R.id.btn_move_cancel);
        TextView tv_pop_title = (TextView) contentView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText("将成员切换班组");
        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_move_ensure);
        final RecyclerView rv_classify_list = (RecyclerView) contentView.findViewById(R.id.rv_classify_list);
        WrapContentLinearLayoutManager wlm = new WrapContentLinearLayoutManager(context);
        wlm.setOrientation(1);
        rv_classify_list.setLayoutManager(wlm);
        // The selected team is kept inside the adapter rather than in a local array.
        ClassManageAdapter classManageAdapter = new ClassManageAdapter(rv_classify_list, 1055);
        rv_classify_list.setAdapter(classManageAdapter);
        classManageAdapter.setShowEdit(true);
        classManageAdapter.setData(teamList);
        classManageAdapter.setSeletctID(selectID);
        classManageAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // A tap replaces the adapter's selected id with that row's team id; a repeated tap
                // keeps the same id.
                classManageAdapter.setSeletctID(classManageAdapter.getItem(position).getTeamId());
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectId must not be null. The preselected id counts as a choice, so confirm
                // works without a tap.
                if (classManageAdapter.getSelectId().length() > 0) {
                    onChoseClassClick.onEnsureClickListener(classManageAdapter.getSelectId(), classManageAdapter.getSelectId());
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(context, "请选择班级", Toast.LENGTH_SHORT).show();
                }

            }
        });

        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 展示切组列表
     *
     * @param context
     * @param parentView
     * @param classifyList
     */
    public void showMoveClassifyList(Context context, View parentView,
                                     List<StuWorkClassifyModel> classifyList, final String selfClassifyID) {
        // Despite its name this holds the chosen group id, which is the value sent to
        // onEnsureClick.
        final String[] choseName = new String[]{""};
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_move_classify, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dp2px(context, 560));
        final Button cancelButton = (Button) contentView.findViewById(R.id.btn_move_cancel);
        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_move_ensure);
        final RecyclerView rv_classify_list = (RecyclerView) contentView.findViewById(R.id.rv_classify_list);
        WrapContentLinearLayoutManager wlm = new WrapContentLinearLayoutManager(context);
        wlm.setOrientation(1);
        rv_classify_list.setLayoutManager(wlm);
        ChoseMoveClassifyAdapter choseMoveClassifyAdapter = new ChoseMoveClassifyAdapter(rv_classify_list);
        rv_classify_list.setAdapter(choseMoveClassifyAdapter);
        choseMoveClassifyAdapter.setData(classifyList);
        choseMoveClassifyAdapter.setSelfGroup(selfClassifyID);
        choseMoveClassifyAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The current group cannot be chosen. The comparison uses the adapter's row, but
                // the id is read from classifyList at the same position, so the adapter data must
                // keep classifyList's order.
                if (choseMoveClassifyAdapter.getData().get(position).getGroupId().equals(selfClassifyID)) {
                    Toast.makeText(context, "无法移入当前分组", Toast.LENGTH_SHORT).show();
                } else {
                    choseName[0] = classifyList.get(position).getGroupId();
                    choseMoveClassifyAdapter.setChosenItem(position);
                    choseMoveClassifyAdapter.notifyDataSetChanged();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm needs a group other than the current one; onEnsureClick is then called
                // without a null check.
                if (choseName[0].length() > 0) {
                    onEnsureClick.onEnsureClickListener(choseName[0]);
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(context, "请选择移动的分组", Toast.LENGTH_SHORT).show();
                }

            }
        });

        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Registers the receiver for the rename and delete actions of showStuSortDialog, and for its
     * dismissal.
     */
    public void setStuOnSortClick(OnStuSortClick onStuSortClick) {
        this.onStuSortClick = onStuSortClick;
    }

    public interface OnStuSortClick {
        void onRenameClick(String groupName, String groupCode);

        void onDeleteClick(String groupCode);

        /**
         * Fired from the dismiss listener, so it runs after rename, after delete, and after an
         * outside tap.
         */
        void onEmptyClick();
    }

    private OnStuSortClick onStuSortClick;

    /**
     * 展示排序弹框
     */
    public void showStuSortDialog(Context context, View parentView, final String choseGroupName, final String groupId, final int itemTotal) {
        // The sort-menu layout is reused in a 100dp-wide, content-high window, with its two
        // entries relabelled as rename and delete.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sort_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 100),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvSortNew = (TextView) contentView.findViewById(R.id.tv_sort_new);
        final TextView tvSortHot = (TextView) contentView.findViewById(R.id.tv_sort_hot);
        tvSortNew.setText("重命名");
        tvSortHot.setText("删除");
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        tvSortNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStuSortClick.onRenameClick(choseGroupName, groupId);
                popupWindow.dismiss();
            }
        });
        tvSortHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is forwarded only when itemTotal is zero or less; otherwise a toast
                // explains that the group still holds works. The menu closes in both cases.
                if (itemTotal <= 0) {
                    onStuSortClick.onDeleteClick(groupId);
                } else {
                    Toast.makeText(context, "当前组别含有学生作品，暂不能删除", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x0000000);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //设置点击外部可关闭popupWindow
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable lets outside touches reach the window, so
        // setOutsideTouchable can take effect on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Below API 24 the menu drops down from the view, shifted by -55dp and -15dp. From 24 on,
        // the same spot is computed from screen coordinates. A view at (400, 200), 100px tall, at
        // density 2 gives x = 400 - 110 = 290 and y = 200 + 100 - 30 = 270.
        if (Build.VERSION.SDK_INT < 24) {//如果当前版本号不符合
            popupWindow.showAsDropDown(parentView, UiUtils.dp2px(context, -55), UiUtils.dp2px(context, -15));
        } else {//如果当前版本号符合
            int[] location = new int[2];
            parentView.getLocationOnScreen(location);
            int viewHeight = location[1];
            popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY
                    , location[0] + UiUtils.dp2px(context, -55)
                    , viewHeight + parentView.getHeight() + UiUtils.dp2px(context, -15));
        }
        // On dismissal it notifies onEmptyClick if a listener is set, then drops focus. Calling
        // dismiss again on a window already closing does not reopen it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onStuSortClick != null) onStuSortClick.onEmptyClick();
                popupWindow.setFocusable(false);
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Registers the receiver for showSortDialog; both of its entries call it without a null check.
     */
    public void setOnSortClick(OnSortClick onSortClick) {
        this.onSortClick = onSortClick;
    }

    public interface OnSortClick {
        void onNewClick();

        void onHotClick();
    }

    private OnSortClick onSortClick;

    /**
     * 展示排序弹框
     */
    public void showSortDialog(Context context, final ImageView imageView) {
        // Same 100dp content-high menu as showStuSortDialog, this time with the layout's own two
        // entries.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sort_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 100),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvSortNew = (TextView) contentView.findViewById(R.id.tv_sort_new);
        final TextView tvSortHot = (TextView) contentView.findViewById(R.id.tv_sort_hot);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        // The anchor icon switches to its open variant while the menu is visible. The entry
        // handlers, the dismiss listener and the outside-touch path each restore the plain icon.
        imageView.setImageResource(R.drawable.btn_sorth);
        tvSortNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSortClick.onNewClick();
                // The highlight is local to this inflated view. Each call inflates a fresh layout,
                // so the chosen entry is not highlighted the next time the menu opens.
                tvSortNew.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                tvSortHot.setTextColor(ContextCompat.getColor(context, R.color.black));
                imageView.setImageResource(R.drawable.btn_sort);
                popupWindow.dismiss();
            }
        });
        tvSortHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSortClick.onHotClick();
                tvSortNew.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvSortHot.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                imageView.setImageResource(R.drawable.btn_sort);
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x0000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        // No API-level branch here, unlike showStuSortDialog; the menu is always placed with
        // showAsDropDown at the same offsets.
        popupWindow.showAsDropDown(imageView, UiUtils.dp2px(context, -55), UiUtils.dp2px(context, -15));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imageView.setImageResource(R.drawable.btn_sort);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    imageView.setImageResource(R.drawable.btn_sort);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnUpdateEnsure(OnUpdateEnsure onUpdateEnsure) {
        this.onUpdateEnsure = onUpdateEnsure;
    }

    /**
     * Receives the version and url that were passed to showUpdatePop, unchanged.
     */
    public interface OnUpdateEnsure {
        void OnUpdateEnsureListener(String version, String url);
    }

    private OnUpdateEnsure onUpdateEnsure;

    /**
     * A 300dp square dialog shown in the centre. The title is built from the version argument and
     * the body shows introduce.
     */
    public void showUpdatePop(Context context, View parentView, final String version, String introduce, final String url) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_update_app, null);
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 300),
                UiUtils.dp2px(context, 300));
        final TextView tvEnsureUpdate = (TextView) contentView.findViewById(R.id.tv_ensure_update);
        final TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_update_title);
        final TextView tvIntroduce = (TextView) contentView.findViewById(R.id.tv_introduce);
        tvIntroduce.setText(introduce);
        tvTitle.setText("发现版本" + version);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvEnsureUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the same version and url given to showUpdatePop;
                // onUpdateEnsure must be set before the user presses update.
                onUpdateEnsure.OnUpdateEnsureListener(version, url);
                popupWindow.dismiss();
            }
        });
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Restores the activity to alpha 1.0 through UiUtils.backgroundAlpha, undoing the 0.5f set
     * when the window opened. It holds the Activity reference for as long as the window keeps this
     * listener.
     */
    public static class PoponDismissListener implements PopupWindow.OnDismissListener {

        private Activity activity;

        public PoponDismissListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            UiUtils.backgroundAlpha(1.0f, activity);
        }
    }

    public void setOnClassifySortClick(OnClassifySortClick onClassifySortClick) {
        this.onClassifySortClick = onClassifySortClick;
    }

    /**
     * sortType is one of the ORDER constants; popDismiss fires whenever the menu closes.
     */
    public interface OnClassifySortClick {
        void onClassifySortClick(int sortType);

        void popDismiss();
    }

    private OnClassifySortClick onClassifySortClick;

    /**
     * 展示排序弹框
     */
    public void showClassifySort(Context context, View parentView, final int sortTypePosition) {
        // A 150dp-wide menu with five sort entries. The entry with the price id sends ORDER_GRADE.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_classify_sort, null);
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 150),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvSortTime = (TextView) contentView.findViewById(R.id.tv_sort_time);
        final TextView tvSortPrice = (TextView) contentView.findViewById(R.id.tv_sort_price);
        final TextView tvSortPush = (TextView) contentView.findViewById(R.id.tv_sort_push);
        final TextView tvSortParise = (TextView) contentView.findViewById(R.id.tv_sort_parse);
        final TextView tvSortScan = (TextView) contentView.findViewById(R.id.tv_sort_scan);

        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        tvSortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClassifySortClick.onClassifySortClick(ORDER_TIME);
                popupWindow.dismiss();
            }
        });
        tvSortPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClassifySortClick.onClassifySortClick(ORDER_GRADE);
                popupWindow.dismiss();
            }
        });
        tvSortPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClassifySortClick.onClassifySortClick(ORDER_PUSH);
                popupWindow.dismiss();
            }
        });
        tvSortParise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClassifySortClick.onClassifySortClick(ORDER_PRAISE);
                popupWindow.dismiss();
            }
        });
        tvSortScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClassifySortClick.onClassifySortClick(ORDER_SCAN);
                popupWindow.dismiss();
            }
        });
        // Highlights the entry that matches the current sort code; any value outside 0 to 4 leaves
        // all entries uncoloured.
        switch (sortTypePosition) {
            case ORDER_TIME:
                tvSortTime.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
            case ORDER_GRADE:
                tvSortPrice.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
            case ORDER_PUSH:
                tvSortPush.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
            case ORDER_PRAISE:
                tvSortParise.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
            case ORDER_SCAN:
                tvSortScan.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
        }
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(parentView, UiUtils.dp2px(context, -55), UiUtils.dp2px(context, -15));
        // Every dismissal, including one after an entry is clicked, calls popDismiss.
        // onClassifySortClick must be set before the menu is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onClassifySortClick.popDismiss();
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch calls popDismiss here and also through the dismiss listener, so
                // the listener should tolerate repeated calls.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    onClassifySortClick.popDismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnStuWorkSortClick(OnStuWorkSortClick onStuWorkSortClick) {
        this.onStuWorkSortClick = onStuWorkSortClick;
    }

    /**
     * onSortClick receives the tapped entry's label text along with its code, so the caller can
     * show the label as it is displayed.
     */
    public interface OnStuWorkSortClick {
        void popDismiss();

        void onSortClick(String className, int orderType);
    }

    private OnStuWorkSortClick onStuWorkSortClick;

    /**
     * 展示排序弹框
     */
    public void showStuWorkSortDialog(Context context, final View showView) {
        // Same placement logic as showStuWorkSortDialog's sibling showStuSortDialog. The entries
        // map to ORDER_TIME, ORDER_PUSH, ORDER_PRAISE and ORDER_SCAN, and ORDER_GRADE is never
        // sent from here.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_work_sort_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 150),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvSortTime = (TextView) contentView.findViewById(R.id.tv_sort_time);
        final TextView tvSortPush = (TextView) contentView.findViewById(R.id.tv_sort_push);
        final TextView tvSortGoods = (TextView) contentView.findViewById(R.id.tv_sort_goods);
        final TextView tvSortScan = (TextView) contentView.findViewById(R.id.tv_sort_scan);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        tvSortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStuWorkSortClick.onSortClick(tvSortTime.getText().toString(), ORDER_TIME);
                popupWindow.dismiss();
            }
        });
        tvSortPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStuWorkSortClick.onSortClick(tvSortPush.getText().toString(), ORDER_PUSH);
                popupWindow.dismiss();
            }
        });
        tvSortGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStuWorkSortClick.onSortClick(tvSortGoods.getText().toString(), ORDER_PRAISE);
                popupWindow.dismiss();
            }
        });
        tvSortScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStuWorkSortClick.onSortClick(tvSortScan.getText().toString(), ORDER_SCAN);
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x0000000);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //设置点击外部可关闭popupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (Build.VERSION.SDK_INT < 24) {//如果当前版本号不符合
            popupWindow.showAsDropDown(showView, UiUtils.dp2px(context, -55), UiUtils.dp2px(context, -15));
        } else {//如果当前版本号符合
            int[] location = new int[2];
            showView.getLocationOnScreen(location);
            int viewHeight = location[1];
            popupWindow.showAtLocation(showView, Gravity.NO_GRAVITY
                    , location[0] + UiUtils.dp2px(context, -55)
                    , viewHeight + showView.getHeight() + UiUtils.dp2px(context, -15));
        }
        // Drops focus and then notifies popDismiss; onStuWorkSortClick must be set before the menu
        // is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.setFocusable(false);
                popupWindow.dismiss();
                onStuWorkSortClick.popDismiss();
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    onStuWorkSortClick.popDismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 分享弹框
     *
     * @param context
     * @param shareUrl
     */
    public void showShareDialog(Context context, View parentView, String shareImgPath, String shareTitle, String shareDescription, String shareUrl) {
        // A full-width, content-high share sheet. The same UMWeb card is shared to whichever
        // platform button is pressed.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        final PopupWindow popupWindow = new PopupWindow(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // Only failures give feedback: a toast that names the platform. Start, success and cancel
        // do nothing.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
        ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction((Activity) context).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withText("多平台分享")
                        .share();
            }
        };
        RelativeLayout rl_share_bg = (RelativeLayout) contentView.findViewById(R.id.rl_share_bg);
        TextView tv_share_wx = (TextView) contentView.findViewById(R.id.tv_share_wx);
        TextView tv_share_pyq = (TextView) contentView.findViewById(R.id.tv_share_pyq);
        TextView tv_share_wb = (TextView) contentView.findViewById(R.id.tv_share_wb);
        TextView tvShareQzone = (TextView) contentView.findViewById(R.id.tv_share_qzone);
        TextView tvShareQQFriend = (TextView) contentView.findViewById(R.id.tv_share_qqfriend);
        TextView tvShareCancel = (TextView) contentView.findViewById(R.id.tv_share_cancel);
        // A tap on the sheet's background area closes it.
        rl_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        UMImage image;
        // The thumbnail is chosen in three ways. A non-empty path other than "type_stu_img" is
        // loaded from that path. That exact marker string uses the bj_wxl drawable. An empty or
        // null path falls back to ic_school_default.
        if (!TextUtils.isEmpty(shareImgPath) && !shareImgPath.equals("type_stu_img")) {
            image = new UMImage(context, shareImgPath);
        } else {
            if ("type_stu_img".equals(shareImgPath)) {//默认学生作品分享图片
                image = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.bj_wxl));
            } else {
                image = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_school_default));
            }
        }
        // A single web card with title, thumbnail and description is built before the buttons, so
        // every platform shares identical content.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(image);

        web.setDescription(shareDescription);
        // Each platform button starts a ShareAction on the Activity and closes the sheet at once,
        // without waiting for the share result.
        tvShareQQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).
                        setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });
        tv_share_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA).
                        setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });
        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).
                        setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });
        tvShareQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE).
                        setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });
        tv_share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                        setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });
        tvShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // It passes 1f rather than the 0.5f used by the other bottom sheets, so showing this sheet
        // sets the same alpha that dismissal restores.
        UiUtils.backgroundAlpha(1f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnChoseCourseClick(OnChoseCourseClick onChoseCourseClick) {
        this.onChoseCourseClick = onChoseCourseClick;
    }

    /**
     * Carries the course name, course code and the user id stored on the chosen book.
     */
    public interface OnChoseCourseClick {
        void onEnsureClickListener(String mess, final String courseCode, final String userId);
    }

    /**
     * 展示课程选择
     *
     * @param context
     * @param parentView
     * @param bookModels
     */
    public void showCourseList(Context context, View parentView, List<CourseModel.BooksBean> bookModels, String initialCourseName, String initialCourseCode) {
        // userId starts empty, so confirming the initial course without tapping a row sends an
        // empty user id.
        final String[] className = new String[]{initialCourseName};//初始课程名，可以为空
        final String[] courseCode = new String[]{initialCourseCode};//初始课程编码，可以为空
        final String[] userId = new String[]{""};//初始指导老师id

        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_move_classify, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dp2px(context, 560));
        final Button cancelButton = (Button) contentView.findViewById(R.id.btn_move_cancel);
        final TextView tv_chose_course_note = (TextView) contentView.findViewById(R.id.tv_chose_course_note);
        TextView tv_pop_title = (TextView) contentView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText("选择班组所属的课程");
        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_move_ensure);
        final RecyclerView rv_classify_list = (RecyclerView) contentView.findViewById(R.id.rv_classify_list);
        WrapContentLinearLayoutManager wlm = new WrapContentLinearLayoutManager(context);
        wlm.setOrientation(1);
        rv_classify_list.setLayoutManager(wlm);
        ChoseLessonAdapter choseLessonAdapter = new ChoseLessonAdapter(rv_classify_list);
        rv_classify_list.setAdapter(choseLessonAdapter);
        choseLessonAdapter.setData(bookModels);
        // The initial course code marks which row the adapter highlights when the sheet opens.
        choseLessonAdapter.setSelfID(initialCourseCode);
        choseLessonAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // A tap records name, code and user id together, and moves the adapter's highlight
                // to that course code.
                className[0] = choseLessonAdapter.getData().get(position).getCourseName();
                courseCode[0] = choseLessonAdapter.getData().get(position).getCourseCode();
                userId[0] = choseLessonAdapter.getData().get(position).getUserId();
                choseLessonAdapter.setSelfID(choseLessonAdapter.getData().get(position).getCourseCode());
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // It needs a non-empty name and a registered listener; if either is missing it
                // shows the same toast that asks the user to pick a course.
                if (!TextUtils.isEmpty(className[0]) && onChoseCourseClick != null) {
                    onChoseCourseClick.onEnsureClickListener(className[0], courseCode[0], userId[0]);
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(context, "请选择课程", Toast.LENGTH_SHORT).show();
                }

            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnChoseTeacherClick(OnChoseTeacherClick onChoseTeacherClick) {
        this.onChoseTeacherClick = onChoseTeacherClick;
    }

    /**
     * Receives the teacher's real name and the user id used as the teacher code.
     */
    public interface OnChoseTeacherClick {
        void onEnsureClickListener(String mess, final String teacherCode);
    }

    /**
     * 展示老师列表选择
     *
     * @param context
     * @param parentView
     * @param classModels
     */
    public void showTeacherList(Context context, View parentView, List<ClassModel> classModels, String initialTeacherCode, String initialTeacherName) {
        // Despite their names, these arrays hold the teacher's name and the teacher's user id,
        // both seeded from the caller and either of them possibly empty.
        final String[] className = new String[]{initialTeacherName};//初始教师名，可以为空
        final String[] courseCode = new String[]{initialTeacherCode};//初始教师编码，可以为空
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_move_classify, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtils.dp2px(context, 560));
        final Button cancelButton = (Button) contentView.findViewById(R.id.btn_move_cancel);
        TextView tv_pop_title = (TextView) contentView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText("选择教师");
        final Button ensureButton = (Button) contentView.findViewById(R.id.btn_move_ensure);
        final RecyclerView rv_classify_list = (RecyclerView) contentView.findViewById(R.id.rv_classify_list);
        WrapContentLinearLayoutManager wlm = new WrapContentLinearLayoutManager(context);

        wlm.setOrientation(1);
        rv_classify_list.setLayoutManager(wlm);
        ChoseTeacherAdapter choseLessonAdapter = new ChoseTeacherAdapter(rv_classify_list);
        rv_classify_list.setAdapter(choseLessonAdapter);
        choseLessonAdapter.setData(classModels);
        // The initial code is passed with position -1 because no row has been tapped yet; taps
        // below pass the real position.
        choseLessonAdapter.setSelfID(initialTeacherCode, -1);
        choseLessonAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                className[0] = choseLessonAdapter.getData().get(position).getRealName();
                courseCode[0] = choseLessonAdapter.getData().get(position).getUserId();
                choseLessonAdapter.setSelfID(choseLessonAdapter.getData().get(position).getUserId(), position);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the name and the code must be present, so a caller that supplies only one
                // of them forces the user to tap a row first.
                if (!TextUtils.isEmpty(className[0]) && !TextUtils.isEmpty(courseCode[0])) {
                    onChoseTeacherClick.onEnsureClickListener(className[0], courseCode[0]);
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(context, "请选择教师", Toast.LENGTH_SHORT).show();
                }

            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    //初始化popWindow
    private void initPopWindow(PopupWindow popupWindow, View parentView, Context context) {
        // Sets focus and a background before showAtLocation, then calls backgroundAlpha with 0.5f.
        // PoponDismissListener later restores 1.0f, and an outside touch dismisses the window,
        // which runs that restore.
        popupWindow.setFocusable(true);
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }
}
