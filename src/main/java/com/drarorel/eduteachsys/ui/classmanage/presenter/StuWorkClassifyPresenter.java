/*
 * Loads and maintains the groups that student work is filed into for one course: it fetches the
 * course's classes, lists the existing groups, and creates, renames or deletes a group over
 * HttpClient. Each request is wrapped in a NetProgressSubscriber whose string is the endpoint path
 * joined with the call's arguments, with the loading dialog forbidden and no buffering, and the
 * outcome goes back to the view. addNewClassify opens a text-input dialog whose confirm button
 * hands the text to addNewGroup or renameGroup, depending on the type constant the caller passes.
 * After a successful create, rename or delete, the presenter calls iView.loadData() so the view
 * fetches the groups again and shows the change.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkClassifyContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;

import java.util.List;

/**
 * 学生作业分组的present层
 */

public class StuWorkClassifyPresenter extends BasePresenter<StuWorkClassifyContract.View> implements StuWorkClassifyContract.Presenter {
    /**
     * Passed as the type argument of addNewClassify to make confirm call renameGroup. These are
     * instance fields rather than static ones, so callers read them through a presenter object.
     */
    public final int TYPE_RENAME =11;//重命名
    /**
     * Passed as the type argument of addNewClassify to make confirm call addNewGroup; no other
     * value starts a request.
     */
    public final int TYPE_ADD_NEW =12;//添加新分组
    public StuWorkClassifyPresenter(Context context, StuWorkClassifyContract.View iView) {
        super(context, iView);
    }

    /**
     * 获取某课程下班级信息
     * @param queryMap
     */
    @Override
    public void getCourseClass(String queryMap) {
        // queryMap is both appended to the subscriber's path string and passed to the HttpClient
        // call.
        HttpClient.getInstance().getCourseClass(
                new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/GetCourseClass"+queryMap,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<CourseClassModel>>() {
                    @Override
                    public void onSucceed(JsonList<CourseClassModel> bean, String msg) {
                        // Only code 200 reaches the view; a null bean or any other code is
                        // ignored, so the view keeps whatever it showed before.
                        if (bean!=null&&bean.getCode()==200){
                            List<CourseClassModel> courseClass = bean.getData();
                            iView.showCourseClass(courseClass);
                        }
                    }

                    // Only the listener's base handling runs here, so a failed class request
                    // leaves the view unchanged instead of showing an error state.
                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                    }
                }),queryMap);
    }

    /**
     * 获取分组列表
     * @param classCode
     * @param courseCode
     */
    @Override
    public void getStudentWorkGroups(String classCode, String courseCode) {
        // Only classCode is joined into the subscriber string, while classCode and courseCode both
        // go to the request. A null bean or any non-200 code shows the empty view, and a failure
        // shows the error view. A 200 reply always goes to showList, even when its data list is
        // null or empty.
        HttpClient.getInstance().getStudentWorkGroups(

                new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/GetStudentWorkGroups"+classCode, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<StuWorkClassifyModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuWorkClassifyModel> bean, String msg) {
                        if(bean!=null&&bean.getCode()==200) {
                            List<StuWorkClassifyModel> data = bean.getData();
                            iView.showList(data);
                        }else {
                            iView.showEmptyView();
                        }
                    }
                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        iView.showErrorView();
                    }
                }),-1,classCode,courseCode);

    }

    /**
     * Shows the name-input dialog for both creating and renaming. courseCode is used only when
     * type is TYPE_ADD_NEW and groupId only when type is TYPE_RENAME. initText must be non-null
     * because its length is read straight away; pass an empty string to create a group and the
     * current name to rename one.
     */
    public void addNewClassify(Context context,String courseCode,String initText,int type,String groupId) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_dialog,null);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setView(view);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        // An empty BitmapDrawable replaces the dialog window's default background, so only the
        // inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        final EditText et_input = view.findViewById(R.id.et_input_text);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final TextView tv_ok = view.findViewById(R.id.tv_ok);
        final TextView tv_input_text = view.findViewById(R.id.tv_et_nums);
        final TextView tv_et_max_nums =view.findViewById(R.id.tv_et_max_nums);

        et_input.setHint(R.string.init_classify);
        et_input.setText(initText);
        // The counter starts from the preset text, so a rename of "Group A" opens showing 7, while
        // a new group opens showing 0.
        tv_input_text.setText(et_input.getText().length()+"");
        // With no preset text the confirm label keeps the colour from the layout until the user
        // types something.
        if (initText.length()>0){
            tv_ok.setTextColor(ContextCompat.getColor(context,R.color.app_color));
        }

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter and the confirm colour are recomputed on every edit: app colour when
                // there is text, grey when the field is empty.
                tv_input_text.setText(et_input.getText().length()+"");
                if (et_input.getText().length()>0){
                    tv_ok.setTextColor(ContextCompat.getColor(context,R.color.app_color));
                }else {
                    tv_ok.setTextColor(ContextCompat.getColor(context,R.color.grey_color));
                }
                // The counter and the maximum label turn red only when the length is exactly 40;
                // every other length uses orange and grey.
                if (et_input.getText().length()==40){
                    tv_input_text.setTextColor(ContextCompat.getColor(context, R.color.app_red));
                    tv_et_max_nums.setTextColor(ContextCompat.getColor(context,R.color.app_red));
                }else {
                    tv_input_text.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    tv_et_max_nums.setTextColor(ContextCompat.getColor(context, R.color.grey_color));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog!=null&&dialog.isShowing())
                    dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The grey colour only looks disabled; this check is what stops an empty name, and
                // it leaves the dialog open so the user can type one.
                if (dialog!=null&&dialog.isShowing()) {
                    if (!(et_input.getText().length()>0))
                        return;
                    // The dialog closes before the request is sent, so the result reaches the user
                    // only as a toast after the reply.
                    dialog.dismiss();
                    // Any type other than the two constants just closes the dialog and sends
                    // nothing.
                    if (type==TYPE_ADD_NEW){
                        addNewGroup(et_input.getText().toString(),courseCode);
                    }
                    else if (type==TYPE_RENAME){
                        renameGroup(et_input.getText().toString(),groupId);
                    }

                }
            }
        });
    }
    /**
     * 删除分组
     */
    @Override
    public void deleteGroup(String groupCode) {
        // Success needs code 200 and a message equal to exactly "SUCCESS". Only then does the view
        // reload its groups and show the success toast; any other reply, or a failure, shows the
        // failure toast.
        HttpClient.getInstance().deleteWorkGroup(
                new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/DeleteWorkGroup"+groupCode, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String msg) {
                        if (data!=null&&data.getCode()==200&&data.getMessage().equals("SUCCESS")){
                            iView.loadData();
                            Toast.makeText(context,"删除分组成功",Toast.LENGTH_SHORT).show();
                        }else
                            Toast.makeText(context,"删除分组失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        Toast.makeText(context,"删除分组失败",Toast.LENGTH_SHORT).show();

                    }
                }),groupCode);

    }

    /**
     * 重命名分组（网络请求）
     */
    private void renameGroup(String newName,String groupId) {
        // Both groupId and newName are joined into the subscriber string. The trailing empty
        // array, false and empty string are fixed arguments of this call.
        HttpClient.getInstance().renameWorkGroup(
                new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/RenameWorkGroup"+groupId+newName,
                        NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String msg) {
                        if(data!=null&&data.getCode()==200&&data.getMessage().equals("SUCCESS")){
                            iView.loadData();
                            Toast.makeText(context,"重命名分组成功",Toast.LENGTH_SHORT).show();
                        }else Toast.makeText(context,"重命名分组失败",Toast.LENGTH_SHORT).show();

                    }
                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        Toast.makeText(context,"重命名分组失败",Toast.LENGTH_SHORT).show();
                    }
                }),groupId,newName,new String[0],false,"");
    }

    /**
     * 添加分组(网络请求)
     * @param classCode
     * @param courseCode
     */
    private void addNewGroup(String classCode, String courseCode) {
        // The first parameter receives the text entered in the dialog, that is, the new group's
        // name, and it is sent together with courseCode.
        String queryString = classCode;
        HttpClient.getInstance().addStuWorkGroup(
                new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/AddStudentWorkGroup"+classCode,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String msg) {
                        // On a reply that is not a success, the failure toast appends the
                        // response's data as text when it is non-null, so any reason the server
                        // returns is shown to the user.
                        if (data!=null&&data.getCode()==200&&data.getMessage().equals("SUCCESS")){
                            iView.loadData();
                            Toast.makeText(context,"添加分组成功",Toast.LENGTH_SHORT).show();
                        }else Toast.makeText(context,"添加失败,"+(data!=null&&data.getData()!=null?data.getData().toString():""),Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        Toast.makeText(context,"添加分组失败",Toast.LENGTH_SHORT).show();
                    }
                }),queryString, courseCode);
    }
}
