/*
 * Fetches work statistics in three ways, by class, by group and by date, each through its own
 * HttpClient call with requestStr as the argument and an empty path string on the subscriber. Each
 * one sends a code-200 response's data to an update method and falls back to showEmptyView
 * otherwise. A failed request calls showErrorView after the default handling. Only the date query
 * takes a page index.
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
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkByClassContract;
import com.drarorel.eduteachsys.ui.classmanage.model.StuDateStatisticsModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuworkCountModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkGroupsBean;

public class StuWorkByClassPresenter extends BasePresenter<StuWorkByClassContract.View> implements StuWorkByClassContract.Presenter {


    public StuWorkByClassPresenter(Context context, StuWorkByClassContract.View iView) {
        super(context, iView);
    }

    /**
     * Code 200 passes the data to updataClassUi without a null or size check, so the view may
     * receive null or an empty list. Any other code or a null response shows the empty view.
     */
    @Override
    public void getWorkStatistics(String requestStr) {
        HttpClient.getInstance().getWorkStatistics(
                new NetProgressSubscriber<>(mNetBase, "", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<StuworkCountModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuworkCountModel> jsonBy, String cookies) {
                        if (jsonBy != null && jsonBy.getCode() == 200) {
                            iView.updataClassUi(jsonBy.getData());
                        } else {
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        iView.showErrorView();
                    }

                }), requestStr);
    }

    /**
     * Same rules as getWorkStatistics, with group data going to updateGroupUi.
     */
    @Override
    public void getGroupStatistics(String requestStr) {
        HttpClient.getInstance().getGroupStatistics(
                new NetProgressSubscriber<>(mNetBase, "", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<WorkGroupsBean>>() {
                    @Override
                    public void onSucceed(JsonList<WorkGroupsBean> jsonBy, String cookies) {
                        if (jsonBy != null && jsonBy.getCode() == 200) {
                            iView.updateGroupUi(jsonBy.getData());
                        } else {
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        iView.showErrorView();
                    }

                }), requestStr);
    }

    /**
     * The listener captures pageIndex to tell a blank first page from the end of later pages, and
     * only a non-empty list reaches updateDateUi. Example: pageIndex 1 with no rows calls
     * showEmptyView, while pageIndex 3 with no rows calls showLoadFinish. A code other than 200
     * follows the same split.
     */
    @Override
    public void getDateStatistics(String requestStr, int pageIndex) {
        HttpClient.getInstance().getDateStatistics(
                new NetProgressSubscriber<>(mNetBase, "", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<StuDateStatisticsModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuDateStatisticsModel> jsonBy, String cookies) {
                        if (jsonBy != null && jsonBy.getCode() == 200 && jsonBy.getData() != null && jsonBy.getData().size() > 0) {
                            iView.updateDateUi(jsonBy.getData());
                        } else {
                            if (pageIndex == 1) {
                                iView.showEmptyView();
                            } else {
                                iView.showLoadFinish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        iView.showErrorView();
                    }

                }), requestStr, pageIndex);
    }
}
