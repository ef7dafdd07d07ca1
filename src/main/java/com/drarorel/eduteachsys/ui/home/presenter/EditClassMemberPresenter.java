/*
 * Drives the screen for building and editing student teams within a course: it lists courses,
 * teachers, taught students and teams, and it sends changes to team membership back to the server.
 * Each server call wraps a SimpleNetResponseListener in a NetProgressSubscriber that shares
 * mNetBase. The subscriber carries a key made from the API path plus some of the call's values.
 * Most successes call the view only when the response code is 200. Deleting a team is a two-step
 * flow: deleteTeamAlert shows a confirmation dialog, and its OK button calls deleteTeam, whose
 * success closes the screen through iView.finishTeam. finishTeam ends with the same view call
 * after the FinishClass request.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.drarorel.eduteachsys.ui.home.contract.EditClassMemberContract;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.model.ClassModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;

import java.util.List;

public class EditClassMemberPresenter extends BasePresenter<EditClassMemberContract.View> implements EditClassMemberContract.Presenter {
    public EditClassMemberPresenter(Context context, EditClassMemberContract.View iView) {
        super(context, iView);
    }

    @Override
    public void shoeAllClassData() {
        // The signed-in user from SpUtil supplies the user id, which appears only in the key
        // string; getMineCourse itself receives just the subscriber.
        UserData userData = SpUtil.getUserInfo();
        HttpClient.getInstance().getMineCourse(new NetProgressSubscriber<JsonData<CourseModel>>(mNetBase, "/CoEduMobile/course/getcourselist" + userData.getUser().getUserId() + "true",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 750, new SimpleNetResponseListener<JsonData<CourseModel>>() {
            @Override
            public void onSucceed(JsonData<CourseModel> data, String requestApi) {
                // A code-200 response passes the payload's books list to the view; any other code
                // leaves the view as it was.
                if (data != null && data.getCode() == 200) {
                    List<CourseModel.BooksBean> classList = data.getData().getBooks();
                    iView.showChoseCourse(classList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getTeacherList(String courseId) {
        // The course id is passed twice: once as part of the subscriber key and once as the
        // request argument.
        HttpClient.getInstance().getTeacherList(new NetProgressSubscriber<JsonList<ClassModel>>(mNetBase, "/CoEduMobile/StudentWork/GetTeacherList" + courseId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<ClassModel>>() {
            @Override
            public void onSucceed(JsonList<ClassModel> data, String requestApi) {
                // The teacher list reaches the view only if it holds at least one entry. An empty,
                // null or failed result causes no view call.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    List<ClassModel> teacherlist = data.getData();
                    iView.showTeacherList(teacherlist);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), courseId);
    }


    @Override
    public void getClassList(String courseId) {
        // The teacher id comes from the stored user, not from the caller, so this always lists
        // students taught by whoever is signed in.
        String teacherId = SpUtil.getUserInfo().getUser().getUserId();
        HttpClient.getInstance().getTeachingStudents(new NetProgressSubscriber<JsonList<ChoseStuMemberModel>>(mNetBase, "/CoEduMobile/course/getteachingstudents" + courseId + teacherId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<ChoseStuMemberModel>>() {
            // The listener is declared with the raw JsonList type, so data.getData() is unchecked
            // here and is assigned to a List of ChoseStuMemberModel without a cast.
            @Override
            public void onSucceed(JsonList data, String requestApi) {
                // This is the only request here where both a non-200 code and a failure lead to
                // showEmptyMemberView, so the member area never stays in a loading state.
                if (data != null && data.getCode() == 200) {
                    List<ChoseStuMemberModel> models = data.getData();
                    iView.showClassList(models);
                } else {
                    iView.showEmptyMemberView();
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.showEmptyMemberView();
            }
        }), courseId);
    }

    @Override
    public void addTeam(String courseId, String teamName, String[] stuIdList, String orgId) {
        // The key is the bare path, unlike the list requests, so it does not vary with the course,
        // team name or students being sent.
        HttpClient.getInstance().addTeam(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/AddTeam",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 2500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String requestApi) {
                if (data != null && data.getCode() == 200) {
                    iView.addSuccess();
                }
            }

            // Failures go to the default error handling. addSuccess is the only view callback.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), courseId, teamName, stuIdList, orgId);
    }

    @Override
    public void manageTeam(String teamName, String courseId, String orgId, String studentIdList) {
        // The argument order here is teamName, courseId, orgId, studentIdList. It differs from
        // addTeam, and the students arrive as one String rather than an array.
        HttpClient.getInstance().manageTeam(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/ManageTeam",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 2500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String requestApi) {
                // Editing an existing team reports success through the same addSuccess callback
                // used when a team is created.
                if (data != null && data.getCode() == 200) {
                    iView.addSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), teamName, courseId, orgId, studentIdList);
    }

    @Override
    public void getTeamDetail(String orgId) {
        // Here orgId names the team whose details are fetched, and the same value goes into the
        // key and into the request.
        HttpClient.getInstance().getTeamDetail(new NetProgressSubscriber<JsonData<TeamModel>>(mNetBase, "/CoEduMobile/StudentWork/GetTeam" + orgId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData<TeamModel>>() {
            @Override
            public void onSucceed(JsonData<TeamModel> data, String requestApi) {
                if (data != null && data.getCode() == 200) {
                    TeamModel models = data.getData();
                    iView.showTeamDetail(models);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), orgId);
    }

    @Override
    public void getWorkGroup(String courseId) {
        // Unlike the other requests, this one is built with UN_LOADING, and its empty onError
        // overrides the default handling. Failures therefore produce no message and no view
        // change.
        HttpClient.getInstance().getTeams(new NetProgressSubscriber<JsonList<TeamModel>>(mNetBase, "/CoEduMobile/StudentWork/GetTeams" + courseId,
                NetDialogConfig.UN_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<TeamModel>>() {
            @Override
            public void onSucceed(JsonList<TeamModel> data, String requestApi) {
                // Every response that reaches onSucceed goes to showGroups unchecked, including
                // non-200 codes.
                iView.showGroups(data);
            }

            @Override
            public void onError(Throwable e) {
            }
        }), courseId);
    }

    @Override
    public void moveStusents(String oldTeamId, String newTeamId, String[] userIdLit) {
        // Only newTeamId goes into the key, while the request receives the old team, the new team
        // and the user ids.
        HttpClient.getInstance().moveStusents(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/MoveStudents" + newTeamId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String requestApi) {
                if (data != null && data.getCode() == 200) iView.moveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), oldTeamId, newTeamId, userIdLit);
    }

    @Override
    public void manageTeamStus(String teamId, int type, List<ChoseStuMemberModel> students) {
        // The user ids are copied in list order, so userIds[i] matches students.get(i). For
        // example, two selected students give a two-element array, and an empty list still sends a
        // request with an empty array.
        String[] userIds = new String[students.size()];
        for (int i = 0; i < students.size(); i++) {
            userIds[i] = students.get(i).getUserId();
        }
        HttpClient.getInstance().manageTeamStus(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/ManageTeamStudents" + teamId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String requestApi) {
                // On a code-200 response, the view gets the original student objects from
                // addMemberSuccess only for TYPE_ADD_MEMEBER. showManageSuccess then runs for
                // every type. The lambda-free anonymous class can read type and students because
                // Java treats these parameters as effectively final.
                if (data != null && data.getCode() == 200) {
                    if (type == TYPE_ADD_MEMEBER)
                        iView.addMemberSuccess(students);
                    iView.showManageSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), teamId, type, userIds);
    }

    /**
     * The same int is both sent to the server as the operation type and compared in
     * manageTeamStus; only the add value changes what the view is told.
     */
    public static final int TYPE_ADD_MEMEBER = 0;//add
    public static final int TYPE_DELETE_MEMEBER = 1;//delete

    @Override
    public void deleteTeamAlert(String orgId) {
        // The layout is inflated with a null parent because the dialog supplies its own window.
        // The same view is then searched for the title, message and both buttons.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // The empty BitmapDrawable gives the window a blank background, so only the inflated
        // layout's own background is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        alertDialog.show();
        //设置宽高
        alertDialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = view.findViewById(R.id.tv__prompt);
        TextView message = view.findViewById(R.id.tv_introduce);
        title.setText(R.string.points);
        message.setText(R.string.delete_team_note);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvok = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(v -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });
        // The dialog is dismissed before deleteTeam starts, so the confirmation is gone while the
        // request runs, and a second tap on OK cannot reach this listener again.
        tvok.setOnClickListener(v -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            deleteTeam(orgId);
        });
    }

    @Override
    public void deleteTeam(String orgId) {
        HttpClient.getInstance().deleteTeam(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/DeleteTeam" + orgId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String requestApi) {
                // A successful delete closes the screen through finishTeam, the same view callback
                // used when a class is finished.
                if (data != null && data.getCode() == 200) iView.finishTeam();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), orgId);
    }

    @Override
    public void finishTeam(String classId, String courseId) {
        // The view method finishTeam triggers the FinishClass request, which receives both the
        // class id and the course id, but only the class id goes into the key.
        HttpClient.getInstance().finishClass(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/FinishClass" + classId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String requestApi) {
                if (data != null && data.getCode() == 200) iView.finishTeam();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }), classId, courseId);
    }


}
