/*
 * Backs a view that lists the student works under a course catalog, shows the course's catalog
 * menu and files chosen works into a catalog. loadGroupList and getDetailMenuData each fetch data
 * from the server and report to the view. transformList turns the selected works into their
 * StudentWorkCode strings, and insertWorkIntoCatalog sends those codes together with the current
 * user id. Results reach the view through iView and the user through Toast messages that use the
 * inherited context. The presenter keeps no state of its own, so the methods can be called in any
 * order, but insertWorkIntoCatalog expects the output of transformList.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classmanage.contract.CLassifyStuListContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class CLassifyStuListPresenter extends BasePresenter<CLassifyStuListContract.View> implements CLassifyStuListContract.Presenter {


    public CLassifyStuListPresenter(Context context, CLassifyStuListContract.View view) {
        super(context, view);
    }

    @Override
    public void loadGroupList(String courseCode, String catalogCode, int page) {
        // Passes a fixed 1 between the course code and the catalog code. The subscriber string
        // joins the path, the course code and the catalog code and leaves out the page: "c1" and
        // "k2" give ".../GetStudentWorkCatalogc1k2--".
        HttpClient.getInstance().getStuWorkList(new NetProgressSubscriber<>(mNetBase,
                "/coeduMobile/StudentWork/GetStudentWorkCatalog" + courseCode + catalogCode + "--",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500,
                new SimpleNetResponseListener<JsonList<AssessListModel>>() {
                    @Override
                    public void onSucceed(JsonList<AssessListModel> data, String message) {
                        if (data != null && data.getCode() == 200) {
                            List<AssessListModel> list = data.getData();
                            // As in the other list loaders, a code-200 response reaches showList
                            // even when its list is null.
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
                }), courseCode, 1, catalogCode, page);
    }

    @Override
    public void getDetailMenuData(String courseCode) {
        HttpClient.getInstance().getAllCataLogs(new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/ebook/getallcatalogs" + courseCode,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 250,
                new SimpleNetResponseListener<JsonList<ClassesDetailMenuModel>>() {
                    @Override
                    public void onSucceed(JsonList<ClassesDetailMenuModel> data, String message) {
                        if (data != null && data.getCode() == 200) {
                            List<ClassesDetailMenuModel> list = data.getData();
                            // Only a code-200 response with at least one catalog reaches
                            // showMenuList. A null or empty list shows the error view, while a
                            // null response or a code other than 200 leaves the view unchanged.
                            if (list != null && list.size() > 0) {
                                iView.showMenuList(list);
                            } else {
                                iView.showErrorView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the work-list request above, this handler does not call
                        // super.onError and only switches the view to its error state.
                        iView.showErrorView();
                    }
                }), courseCode);
    }

    @Override
    public List<String> transformList(List<AssessListModel> assessListModels) {
        List<String> studentWorkCodes = new ArrayList<>();
        // Keeps the input order and any duplicates, and an empty input gives an empty list. A work
        // whose getStudentWorkCode returns null adds null at its position.
        for (int i = 0; i < assessListModels.size(); i++) {
            studentWorkCodes.add(assessListModels.get(i).getStudentWorkCode());
        }
        return studentWorkCodes;
    }

    @Override
    public void insertWorkIntoCatalog(String courseCode, List<String> studentWorkCodes) {
        // The user id is read when this method is called, before the request starts, and is sent
        // as the last request argument.
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // Joining the list into the string uses the list's toString, so course "c1" with codes
        // ["a","b"] gives ".../InsertWorkIntoCatalogc1[a, b]".
        HttpClient.getInstance().insertWorkIntoCatalog(new NetProgressSubscriber<>(mNetBase,
                "/coeduMobile/StudentWork/InsertWorkIntoCatalog" + courseCode + studentWorkCodes,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 250,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String message) {
                        // Success needs all three conditions: a non-null response, code 200, and a
                        // message containing the exact text SUCCESS. A code-200 response with any
                        // other message still shows the failure toast and does not call
                        // insertSuccess.
                        if (data != null && data.getCode() == 200 && data.getMessage().contains("SUCCESS")) {
                            Toast.makeText(context, "选入课程成功", Toast.LENGTH_SHORT).show();
                            // The toast is shown first and insertSuccess is called after it.
                            iView.insertSuccess();
                        } else {
                            Toast.makeText(context, "选入课程失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "选入课程失败", Toast.LENGTH_SHORT).show();
                    }
                }), courseCode, studentWorkCodes, userId);
    }
}
