/*
 * Backs the "my classes" screen: it loads the user's classes grouped by class type, asks how a
 * class should be shared, and sends a like request for one class. The list can arrive as a raw
 * JSON string through onCookieSucceed; that string is parsed without type information and rebuilt
 * into MineClassesModel groups by hand before it reaches the shared onSucceed check. The dialog
 * and the like request report back with the caller's parent and child positions, so the view can
 * find the item to update.
 */
package com.drarorel.eduteachsys.ui.classes.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.classes.contract.MineClassesContract;
import com.drarorel.eduteachsys.ui.classes.model.MineClassesModel;
import com.drarorel.eduteachsys.utils.MyTranceUtil;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineClassesPresenter extends BasePresenter<MineClassesContract.View> implements MineClassesContract.Presenter {

    public MineClassesPresenter(Context context, MineClassesContract.View iView) {
        super(context, iView);
    }

    /**
     * The caller chooses the buffering through config; pName and key go to mineClassList together
     * with true and 100, and the request string is the path, the user id and the literal "true",
     * joined with no separators.
     */
    public void getMineList(int pName, String key, NetBufferConfig config) {
        UserData<UserData.UserBean> userInfo = SpUtil.getUserInfo();
        StringBuilder build = new StringBuilder("/CoEduMobile/course/getcourselist");
        build.append(userInfo.getUser().getUserId());

        build.append("true");

        HttpClient.getInstance().mineClassList(new NetProgressSubscriber<JsonList<MineClassesModel>>(mNetBase, build.toString(), NetDialogConfig.FORBID_LOADING, config,
                750, new SimpleNetResponseListener<JsonList<MineClassesModel>>(){
            @Override
            public void onSucceed(JsonList<MineClassesModel> model, String proMsg) {
                // A null model or a non-200 code shows the empty layout, which is also what a
                // failed request shows.
                if (model != null && model.getCode() == 200){
                    iView.showListData(model);
                } else {
                    iView.showEmptyLayout();
                }
            }

            @Override
            public void onCookieSucceed(String cookieData, String proMsg) {
                super.onCookieSucceed(cookieData, proMsg);

                Gson gson = new Gson();
                // Parsing into the raw JsonList.class means Gson fills data with maps and turns
                // every JSON number into a Double, which is why the loop below casts to Map and
                // double and rebuilds each group.
                JsonList<MineClassesModel> model = gson.fromJson(cookieData, JsonList.class);

                List<MineClassesModel> classesModels = new ArrayList<>();
                if (model != null && model.getData() != null){
                    List dataList = model.getData();

                    for (int i = 0; i < dataList.size(); i++) {
                        // Each group is converted inside its own try, so a malformed entry is
                        // logged and dropped while the rest are kept; with three groups where the
                        // second lacks "classInt", unboxing null throws, and data ends up holding
                        // two groups.
                        try {
                            MineClassesModel data = new MineClassesModel();

                            // 类型名称
                            String type = (String) ((Map) dataList.get(i)).get("classType");
                            // 类型数量
                            double typeInt = (double) ((Map) dataList.get(i)).get("classInt");
                            // key 为详细列表
                            List list = (List) ((Map) dataList.get(i)).get("classList");
                            // 修复jsonArray数据
                            List<MineClassesModel.ClassListBean> classListBean = MyTranceUtil.mapToBean(list, MineClassesModel.ClassListBean.class);

                            data.setClassType(type);
                            data.setclassInt(typeInt);
                            data.setClassList(classListBean);
                            classesModels.add(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Replaces the list of maps with the typed groups; if the parsed model is
                    // null, onSucceed receives null and shows the empty layout.
                    model.setData(classesModels);
                }
                onSucceed(model, proMsg);
            }

            @Override
            public void onError(Throwable th) {
                // The superclass handler runs first, and then the screen shows the empty layout
                // instead of an error state.
                super.onError(th);
                iView.showEmptyLayout();
            }
        }), true, key, pName, 100);
    }

    public void choseShareType(int parentPosition, int childPosition, boolean canShare) {
        // The choice lives in a one-element array because the anonymous listeners can only capture
        // effectively final locals but still need to update it; it starts at 0 to match the item
        // that is preselected.
        final int[] yourChoice = {0};
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("请选择分享方式");

        final String[] items={"仅分享课程","分享课程与学生作品"};
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                yourChoice[0] = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index sent to the view is 0 for course only and 1 for the course with
                // student works; closing the dialog without pressing the button sends nothing.
                iView.goShareClass(parentPosition, childPosition, canShare, yourChoice[0]);
            }
        });

        builder.show();
    }

    /**
     * parent and pos are not sent to the server and are only handed back to the view on success;
     * the request string is the path, then the user id, then classId.
     */
    public void handleGood(int parent, int pos, String classId) {
        UserData<UserData.UserBean> userInfo = SpUtil.getUserInfo();
        StringBuilder build = new StringBuilder("/CoEduMobile/course/getcourselist");
        build.append(userInfo.getUser().getUserId());
        build.append(classId);

        HttpClient.getInstance().toggleLike(new NetProgressSubscriber<JsonData>(mNetBase, build.toString(), NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,
                0, new SimpleNetResponseListener<JsonData>(){
            @Override
            public void onSucceed(JsonData model, String proMsg) {
                // Only code 200 reaches the view; any other code is dropped with no feedback.
                if (model.getCode() == 200){
                    iView.handleLikeSuccess(parent, pos);
                }
            }
        }), classId);
    }
}
