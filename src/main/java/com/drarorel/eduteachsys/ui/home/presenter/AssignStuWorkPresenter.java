/*
 * Drives the screen where a teacher assigns student work. It loads the teacher's courses and a
 * course's teams from the server and hands them to the view, and it builds the work-type list from
 * string resources. checkUploadData validates the form, URL-encodes the task name and collects the
 * chosen team ids. It then calls renameWorkGroup when extraCommitFlag is 2 and addGroupGroup
 * otherwise. Both requests report back through listener callbacks that show a toast and call the
 * view's assignWorkSuccess. showChoseStuPerson opens a bottom popup where one student is picked
 * for a row, and the pick is returned through the view's choseStuPerson.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.home.adapter.ChoseStuPersonAdapter;
import com.drarorel.eduteachsys.ui.home.contract.AssignStuWorkContract;
import com.drarorel.eduteachsys.ui.home.model.AssignUsers;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.ui.home.model.WorkTypeModel;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The view iView, context and mNetBase used throughout are inherited from BasePresenter. Every
 * result reaches the screen only through the contract view.
 */
public class AssignStuWorkPresenter extends BasePresenter<AssignStuWorkContract.View> implements AssignStuWorkContract.Presenter{
    public AssignStuWorkPresenter(Context context, AssignStuWorkContract.View view) {
        super(context, view);
    }

    /**
     * Loads the current user's courses. SpUtil.getUserInfo() and its getUser() must be non-null
     * here because both are dereferenced without a check. The subscriber's key string is the
     * course path followed by the user id and "true".
     */
    public void shoeAllClassData() {
        UserData userInfo = SpUtil.getUserInfo();
        HttpClient.getInstance().getMineCourse(
                new NetProgressSubscriber<JsonData<CourseModel>>(mNetBase,
                        "/CoEduMobile/course/getcourselist" + userInfo.getUser().getUserId() + "true",
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER, 750,
                        new SimpleNetResponseListener<JsonData<CourseModel>>() {
                            @Override
                            public void onSucceed(JsonData<CourseModel> cacheJsonData, String cacheString) {
                                // A null body or any code other than 200 is dropped silently, so
                                // the view keeps whatever course list it already had.
                                if (cacheJsonData == null || cacheJsonData.getCode() != 200) {
                                    return;
                                }
                                // Only the books list of the payload is forwarded to the view.
                                List<CourseModel.BooksBean> books = cacheJsonData.getData().getBooks();
                                iView.showChoseCourse(books);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures get only the base listener's handling, and the view is
                                // not called.
                                super.onError(e);
                            }
                        }));
    }

    /**获取分组*/
    public void getWorkGroup(String courseId) {
        // courseId is appended to the subscriber's key string and is also passed as the request
        // argument after the subscriber.
        HttpClient.getInstance().getTeams(new NetProgressSubscriber<JsonList<TeamModel>>(
                mNetBase,
                "/CoEduMobile/StudentWork/GetWorkGroup" + courseId,
                NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER,
                500,
                new SimpleNetResponseListener<JsonList<TeamModel>>() {
                    @Override
                    public void onSucceed(JsonList<TeamModel> stringJsonList, String cacheString) {
                        // Unlike the other success handlers, this one does no code check, so the
                        // whole JsonList goes to showGroups.
                        iView.showGroups(stringJsonList);
                    }

                    // 带 Cookie 的回调只给出原始 JSON，这里自行解析后转交 onSucceed
                    @Override
                    public void onCookieSucceed(String cacheString, String cacheCookie) {
                        Gson gson = new Gson();
                        JsonList jsonList = gson.fromJson(cacheString, JsonList.class);
                        // The cookie string is passed in the cacheString position of onSucceed.
                        onSucceed(jsonList,cacheCookie);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors surface through showSubmitFail with the throwable's
                        // message.
                        iView.showSubmitFail(e.getMessage());
                    }
                }), courseId);
    }

    /**
     * groupnames arrives already URL-encoded from checkUploadData. For flags 3 and 4,
     * extraCommitFlag has already been remapped there to 0 or 1. The arguments after the
     * subscriber are passed to HttpClient in a different order from this method's parameters, with
     * groupnames first.
     */
    public void addGroupGroup(String courseid, String groupnames, List<String> workids, List<String> workTypes,
            boolean timerflag, boolean commentpublish, boolean eduflag, int extraCommitFlag,
                              List<AssignUsers>assignusers,boolean isAddGroupAtTime, String summary) {
        HttpClient.getInstance().addGroupGroup(
                new NetProgressSubscriber<JsonData>(mNetBase,
                        "/CoEduMobile/StudentWork/AddStudentWorkGroup" + courseid,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER, 500,
                        new SimpleNetResponseListener<JsonData>() {
                            @Override
                            public void onSucceed(JsonData jsonData, String cacheString) {
                                // A completion toast is shown and the view is told only on code
                                // 200. A null body or any other code shows a failure toast.
                                if (jsonData != null && jsonData.getCode() == 200) {
                                    Toast.makeText(context,"布置完成",Toast.LENGTH_SHORT).show();
                                    iView.assignWorkSuccess();
                                } else {
                                    Toast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base listener's handling runs first, then the raw exception
                                // message is toasted.
                                super.onError(e);
                                Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }), groupnames, courseid, workids, workTypes, timerflag,
                commentpublish, eduflag, extraCommitFlag, assignusers, isAddGroupAtTime, summary);
    }

    /**
     * Renames an existing work group. added is the per-team id array built in checkUploadData and
     * is forwarded unchanged.
     */
    public void renameWorkGroup(String groupId, String groupName,String[]
                                added, boolean commentpublish, String summary) {
        HttpClient.getInstance().renameWorkGroup(
                new NetProgressSubscriber<JsonData>(mNetBase,
                        "/coeduMobile/StudentWork/RenameWorkGroup" + groupId,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER, 500,
                        new SimpleNetResponseListener<JsonData>() {
                            @Override
                            public void onSucceed(JsonData jsonData, String cacheString) {
                                if (jsonData != null && jsonData.getCode() == 200) {
                                    Toast.makeText(context,"修改成功",Toast.LENGTH_SHORT).show();
                                    iView.assignWorkSuccess();
                                } else {
                                    Toast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }), groupId, groupName,added, commentpublish, summary);
    }

    /**
     * Pairs the title at index i with the note at index i and uses i as the work type value. For
     * example, the third title gets type 2. The notes array must be at least as long as the titles
     * array, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public List<WorkTypeModel> handleWorkType() {
        List<WorkTypeModel> workTypeModels = new ArrayList<>();
        String[] work_titles = context.getResources().
                getStringArray(R.array.stu_work_type);
        String[] work_notes = context.getResources().
                getStringArray(R.array.stu_work_type_note);
        for (int i = 0; i < work_titles.length; i++) {
            WorkTypeModel workTypeModel = new WorkTypeModel(work_titles[i], i
                    ,work_notes[i]);
            workTypeModels.add(workTypeModel);
        }
        return workTypeModels;
    }

    /**
     * extraCommitFlag selects the path. A value of 2 renames. A value of 4 or 3 adds with
     * isAddGroupAtTime true and is sent as 1 or 0. Any other value adds with the flag unchanged.
     */
    public void checkUploadData(String courseId, String groupName, List<TeamModel> workIds,
                                List<WorkTypeModel> workTypes, boolean timerflag, boolean commentpublish,
                                boolean eduflag, int extraCommitFlag, String groupId, List<TeamModel> added, String summary) {
        // The name check runs first, so when several fields are empty only this toast appears.
        if(TextUtils.isEmpty(groupName)) {
            Toast.makeText(context,"请填写任务名称",Toast.LENGTH_SHORT).show();
            return;
        }
        // If encoding throws, the raw name is sent instead. UTF-8 is a charset every Java platform
        // must support.
        String groupNameEncode = groupName;
        try {
            // Spaces become "+" and non-ASCII characters become percent-escaped UTF-8 bytes. For
            // example, "Unit 1" is sent as "Unit+1".
            groupNameEncode = URLEncoder.encode(groupName,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The array is sized to all teams, so slot i mirrors team i. Slots for teams that are
        // neither checked nor unselected stay null.
        String[] addeds = new String[workIds.size()];
        if(addeds.length > 0) {
           for (int i = 0; i < workIds.size(); i++) {
               // A team counts as chosen when isChecked or isUnSelected returns true.
               if (workIds.get(i).isChecked()||workIds.get(i).isUnSelected()) {
                    addeds[i] = workIds.get(i).getTeamId();
               }
           }
       }else {
            // An empty team list stops both the rename path and the add path.
            Toast.makeText(context,"请选择任务班组",Toast.LENGTH_SHORT).show();
            return;
       }
       // The rename path skips the course and work-type checks and does not use workTypes or
       // added.
       if(extraCommitFlag == 2) {
            renameWorkGroup(groupId, groupNameEncode, addeds,  commentpublish, summary);
       }else {
            boolean isAddGroupAtTime = false;
            // Worked example: flag 4 reaches addGroupGroup as 1 with isAddGroupAtTime true, and
            // flag 3 reaches it as 0 with isAddGroupAtTime true.
            if(extraCommitFlag == 4) {
                extraCommitFlag = 1;
                isAddGroupAtTime = true;
            }else if(extraCommitFlag == 3) {
                extraCommitFlag = 0;
                isAddGroupAtTime = true;
            }
            // The course check applies only to the add path and runs after the flag remap.
            if(TextUtils.isEmpty(courseId)) {
                Toast.makeText(context,"请选择任务所属课程",Toast.LENGTH_SHORT).show();
                return;
            }
            // This only rejects an empty option list. If no option is selected, newWorkType stays
            // empty and is still sent.
            if(workTypes == null || workTypes.size() <= 0) {
                Toast.makeText(context,"请选择任务类型",Toast.LENGTH_SHORT).show();
               return;
            }
            List<String> newWorkType = new ArrayList<>();
            for (int i = 0; i < workTypes.size(); i++) {
                if(workTypes.get(i).isSelected()) {
                    // The integer work type is sent as its decimal string.
                    newWorkType.add(workTypes.get(i).getWorktype() + "");
                }
            }

            // Flag 0, including a remapped 3, clears the caller's own added list, so any chosen
            // submitters are discarded. added must be non-null in this case.
            if(extraCommitFlag == 0) {
                added.clear();
            }
            // One AssignUsers entry is built per remaining team in added.
            List<AssignUsers>assignUsers = handleRequestAssignuser(added);

            List<String> worksIds = new ArrayList<>();
            // Null or empty slots are dropped so only chosen team ids are sent. For teams [A
            // checked, B not, C checked], addeds is [A, null, C] and worksIds becomes [A, C].
            for (int i = 0; i < addeds.length; i++) {
                if(!TextUtils.isEmpty(addeds[i])) {
                    worksIds.add(addeds[i]);
                }
            }
            addGroupGroup(courseId, groupNameEncode, worksIds, newWorkType, timerflag, commentpublish,
                    eduflag, extraCommitFlag,assignUsers, isAddGroupAtTime, summary);
       }
    }

    /**
     * Each team maps to AssignUsers(chosePersonid, teamId, userId), in the same order as the
     * input. A null or empty input yields an empty list.
     */
    private List<AssignUsers> handleRequestAssignuser(List<TeamModel> teamModelList) {
        List<AssignUsers>assignUsers = new ArrayList<>();
        if(teamModelList != null && teamModelList.size() > 0) {
            for (int i = 0; i < teamModelList.size(); i++) {
                AssignUsers assignUser = new AssignUsers(teamModelList.get(i).
                        getChosePersonid(),
                        teamModelList.get(i).getTeamId(),teamModelList.get(i).getUserId());
                assignUsers.add(assignUser);
            }
            return assignUsers;
        }
        return assignUsers;
    }

    /**
     * position is handed back unchanged so the view can tell which row the pick belongs to.
     * choseId is the student preselected when the popup opens.
     */
    public void showChoseStuPerson(View v, List<TeamModel.StudentListBean> data,
                                   final int position, String choseId) {
        // These are one-element arrays so the anonymous listeners below can overwrite the current
        // choice. The name starts null, so confirming the preselected id without tapping a row
        // reports a null name.
        final String[] choseStuName = new String[1];
        final String[] choseStuId = {choseId};
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_chose_move_classify, null);
        // The popup spans the full width and is 560dp tall, converted to pixels.
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(context, 560f));
        Button btn_move_cancel = contentView.findViewById(R.id.btn_move_cancel);
        TextView pop_title = contentView.findViewById(R.id.tv_pop_title);
        pop_title.setText("指定班组下提交人");
        Button btn_move_ensure = contentView.findViewById(R.id.btn_move_ensure);
        RecyclerView rv_classify_list = contentView.findViewById(R.id.rv_classify_list);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager =
                new WrapContentLinearLayoutManager(context);
        wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_classify_list.setLayoutManager(wrapContentLinearLayoutManager);
        ChoseStuPersonAdapter choseStuPersonAdapter = new ChoseStuPersonAdapter(rv_classify_list);
        rv_classify_list.setAdapter(choseStuPersonAdapter);
        choseStuPersonAdapter.setData(data);
        choseStuPersonAdapter.setSelfID(choseStuId[0]);
        choseStuPersonAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Tapping a row records that student's name and id, moves the highlight with
                // setSelfID, and redraws the whole list.
                choseStuName[0] = choseStuPersonAdapter.getData().get(position).getStudentName();
                choseStuId[0] = choseStuPersonAdapter.getData().get(position).getStudentId();
                choseStuPersonAdapter.setSelfID(choseStuPersonAdapter.getData().get(position).getStudentId());
                choseStuPersonAdapter.notifyDataSetChanged();
            }
        });
        btn_move_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btn_move_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming requires a non-empty id. Otherwise a toast asks for a submitter and
                // the popup stays open.
                if(!TextUtils.isEmpty(choseStuId[0])) {
                    iView.choseStuPerson(position, choseStuId[0], choseStuName[0]);
                    popupWindow.dismiss();
                }else {
                    Toast.makeText(context,"请指定提交人",Toast.LENGTH_SHORT).show();
                }
            }
        });
        popupWindow.setContentView(contentView);
        // 设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // The popup is shown at the bottom of the window that contains v. The casts of context to
        // Activity that follow require the presenter to have been created with an Activity.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        //关闭事件
        popupWindow.setOnDismissListener(new PopUtils.PoponDismissListener((Activity)
                context));
        //设置的是点击其他地方，popWindow可消失
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it and is consumed. Every other event
                // returns false and is handled normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }

                return false;
            }
        });
    }
}
