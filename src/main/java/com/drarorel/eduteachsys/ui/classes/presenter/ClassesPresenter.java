/*
 * Backs the classes screen: it forwards tab switches to the view and loads the list of class types
 * for the current user and organization. enterLesson sends one request whose result, whether it
 * comes from the network or as a raw JSON string through onCookieSucceed, ends up in onSucceed and
 * then in the view's type list.
 */
package com.drarorel.eduteachsys.ui.classes.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.classes.contract.ClassesContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ClassesPresenter extends BasePresenter<ClassesContract.View> implements ClassesContract.Presenter {

    public ClassesPresenter(Context context, ClassesContract.View iView) {
        super(context, iView);
    }

    public void screenData(String screenType) {
    }

    /**
     * Passes the index through without checking it, so the view must handle any range check.
     */
    public void switchTab(int position) {
        iView.switchTab(position);
    }

    /**
     * Builds the request string from the fixed path, then the user id, then the organization id,
     * with no separators, so both getUser() and getOrganization() must be non-null for the stored
     * user.
     */
    public void enterLesson() {
        UserData<UserData.UserBean> userInfo = SpUtil.getUserInfo();
        StringBuilder build = new StringBuilder("/CoEduMobile/course/centerconfig");

        // 用户ID
        build.append(userInfo.getUser().getUserId());
        // 机构ID
        build.append(userInfo.getOrganization().getOrgId());

        HttpClient.getInstance().enterLesson(
                new NetProgressSubscriber<>(mNetBase, build.toString(), NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER
                        , 250, new SimpleNetResponseListener<JsonList<ClassTypeModel>>() {
                    @Override
                    public void onSucceed(JsonList<ClassTypeModel> model, String proMsg) {
                        // A null model or an empty data list makes no call to the view, so the
                        // screen keeps whatever it showed before.
                        if (model != null){
                            List<ClassTypeModel> data = model.getData();
                            if (data != null && data.size() > 0){
                                iView.showTypeList(data);
                            }
                        }
                    }

                    @Override
                    public void onCookieSucceed(String cookieData, String proMsg) {
                        Gson gson = new Gson();
                        // The TypeToken gives typed ClassTypeModel entries, and reusing onSucceed
                        // applies the same empty-list check to this path.
                        JsonList<ClassTypeModel> model = gson.fromJson(cookieData, new TypeToken<JsonList<ClassTypeModel>>(){}.getType());
                        onSucceed(model, proMsg);
                    }
                }));
    }
}
