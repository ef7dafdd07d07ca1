/*
 * Builds the home screen's fixed entry tiles locally and loads the user's mission list from the
 * server. handleMissions makes no request; it pairs each string in the home_item array with a
 * drawable at the same index. getMissions forwards the page values together with fixed filter
 * arguments to HttpClient. It then tells the view either to show the returned missions or to show
 * its empty state.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.contract.HomeContract;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.MissionModel;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(Context context, HomeContract.View iView) {
        super(context, iView);
    }


    @Override
    public List<MissionModel> handleMissions() {
        // The names come from the home_item string array, and the image for each name is the
        // drawable at the same position in imageId. With the four drawables listed here, index 0
        // pairs the first string with img_arrange and index 3 pairs the fourth with img_courses.
        List<MissionModel> modelList = new ArrayList<>();
        int[] imageId = {R.drawable.img_arrange, R.drawable.img_check,
                R.drawable.img_class, R.drawable.img_courses};
        String[] heads = context.getResources().getStringArray(R.array.home_item);
        for (int i = 0; i < heads.length; i++) {
            MissionModel model = new MissionModel();
            model.setMissionName(heads[i]);
            model.setImgSrc(imageId[i]);
            modelList.add(model);
        }
        return modelList;
    }

    @Override
    public void getMissions(int pageIndex, int pageSize) {
        // The key is the bare path, so it does not vary with pageIndex or pageSize.
        HttpClient.getInstance().getMyMissions(new NetProgressSubscriber<JsonList<CheckMissionModel>>(mNetBase, "/CoEduMobile/StudentWork/GetMyMissions",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<CheckMissionModel>>() {
            @Override
            public void onSucceed(JsonList<CheckMissionModel> data, String requestApi) {
                // A code-200 response passes the whole JsonList to the view. Any other code, and
                // any request failure, shows the empty state, so the list area always gets one of
                // the two callbacks.
                if (data != null && data.getCode() == 200) {
                    iView.getMissions(data);
                }else {
                    iView.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.showEmpty();
            }
        }), pageIndex, pageSize, new int[]{}, new int[]{}, new String[]{}, new int[]{-1}, 10);
    }
}
