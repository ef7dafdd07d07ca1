/*
 * Loads a page of student works for a course and user from GetStudentWorks and passes the result
 * to the contract view. The callback picks one of three view states: showList for a response with
 * code 200, showEmptyView for a null response or any other code, and showErrorView when the
 * request fails. mNetBase, iView and context are inherited from BasePresenter. handleStuOrTeac is
 * a separate helper that reads only its arguments and builds member names for display.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.contract.AssessListContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;

import java.util.List;

public class AssessListPresenter extends BasePresenter<AssessListContract.View> implements AssessListContract.Presenter {

    public AssessListPresenter(Context context, AssessListContract.View view) {
        super(context, view);
    }

    @Override
    public void loadAccessList(String courseCode, String userId, int page) {

        // The second argument joins the path, the user id and the page with a trailing "--". For
        // userId "u1" and page 2 it is "/coeduMobile/StudentWork/GetStudentWorksu12--". The course
        // code is not part of it, so two courses give the same string for the same user and page.
        HttpClient.getInstance().getStuWorks(new NetProgressSubscriber<>(mNetBase,
                "/coeduMobile/StudentWork/GetStudentWorks" + userId + page + "--",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500,
                new SimpleNetResponseListener<JsonList<AssessListModel>>() {
                    @Override
                    public void onSucceed(JsonList<AssessListModel> data, String message) {
                        if (data != null && data.getCode() == 200) {
                            List<AssessListModel> list = data.getData();
                            // A code-200 response reaches showList even when its data list is null
                            // or empty, so the view must handle both cases.
                            iView.showList(list);
                        } else {
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iView.showErrorView();
                    }
                }), courseCode, userId, page, 0, "", "", "", "");
    }

    /**
     * With isZuzhang true, joins type 0 and type 1 members in list order: each type 0 name gets
     * "(组长)" after it, each type 1 name gets two spaces before it, and other types are skipped.
     * With isZuzhang false, returns the name of the first type 2 member. Example: for [A type 0, B
     * type 1, C type 2], true gives "A(组长)  B" and false gives "C". An empty list, or no type 2
     * member when false, returns "". listStu must not be null.
     */
    public String handleStuOrTeac(List<CoStudentWork.StudentWorkMemberBean> listStu, boolean isZuzhang) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < listStu.size(); ++i) {
            if (isZuzhang){
                if (listStu.get(i).getType() == 0) {
                    stringBuffer.append(listStu.get(i).getRealName() + "(组长)");
                } else if (listStu.get(i).getType() == 1) {
                    stringBuffer.append("  " + listStu.get(i).getRealName());
                }
                // Returning at the last index gives the same text the loop would give by running
                // to its end, because that index is the final element.
                if (i == listStu.size() - 1){
                    return stringBuffer.toString();
                }
            }else {
                if (listStu.get(i).getType() == 2) {
                    return listStu.get(i).getRealName();
                }
            }
        }
        return "";
    }

}
