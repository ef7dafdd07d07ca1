/*
 * Turns selected student works into their codes and files them into a chapter through
 * InsertWorkIntoCatalog, then tells the view and the user how it went. It repeats the transform
 * and insert logic of CLassifyStuListPresenter, but it passes a chapter code where that class
 * passes a course code, and it reports success through uploadSuccess.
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
import com.drarorel.eduteachsys.ui.classmanage.contract.ChosenClassifyListContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class ChosenClassifyListPresenter extends BasePresenter<ChosenClassifyListContract.View> implements ChosenClassifyListContract.Presenter {


    public ChosenClassifyListPresenter(Context context, ChosenClassifyListContract.View view) {
        super(context, view);
    }

    @Override
    public List<String> transformList(List<AssessListModel> assessListModels) {
        List<String> studentWorkCodes = new ArrayList<>();
        // Keeps the input order and any duplicates, and an empty input gives an empty list.
        for (int i = 0; i < assessListModels.size(); i++) {
            studentWorkCodes.add(assessListModels.get(i).getStudentWorkCode());
        }
        return studentWorkCodes;
    }

    @Override
    public void insertWorkIntoCatalog(String chapterCode, List<String> studentWorkCodes) {
        // The current user id is read before the request starts and is sent as the last argument.
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The list's toString is joined into the subscriber string, so chapter "h1" with codes
        // ["a","b"] gives ".../InsertWorkIntoCatalogh1[a, b]".
        HttpClient.getInstance().insertWorkIntoCatalog(new NetProgressSubscriber<>(mNetBase,
                "/coeduMobile/StudentWork/InsertWorkIntoCatalog" + chapterCode + studentWorkCodes,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 250,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String message) {
                        // Success needs a non-null response, code 200 and a message containing the
                        // exact text SUCCESS. Any other outcome, including a request error, only
                        // shows the failure toast and never calls the view.
                        if (data != null && data.getCode() == 200 && data.getMessage().contains("SUCCESS")) {
                            // The view is told first and the toast comes after, the reverse of the
                            // order in CLassifyStuListPresenter.
                            iView.uploadSuccess();
                            Toast.makeText(context, "选入课程成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "选入课程失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "选入课程失败", Toast.LENGTH_SHORT).show();
                    }
                }), chapterCode, studentWorkCodes, userId);
    }
}
