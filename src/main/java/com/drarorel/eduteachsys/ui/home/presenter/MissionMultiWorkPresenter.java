/*
 * Loads one page of a mission's class work records for the signed-in user and passes them to the
 * view with the isOtherTeacher flag. It calls getMissionClassWorkInfos with the page, the flag,
 * the user id and DataCommon.TYPE_HAVE_PASS as a fixed type. A null or non-200 reply shows the
 * empty view, and a failure shows the error view.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.contract.MissionMultiWorkContract;
import com.drarorel.eduteachsys.ui.home.model.MissionMultiWorkModel;
import com.drarorel.eduteachsys.utils.SpUtil;

public class MissionMultiWorkPresenter extends BasePresenter<MissionMultiWorkContract.View>
		implements MissionMultiWorkContract.Presenter {

	public MissionMultiWorkPresenter(Context context,
			MissionMultiWorkContract.View iView) {
		super(context, iView);
	}

	/**
	 * Unlike the single-list presenters, this one pages its results and takes its type from
	 * DataCommon rather than from a local constant.
	 */
	@Override
	public void getMissionSubmitInfo(String id, int page,final boolean isOtherTeacher) {
		final String userId = SpUtil.getUserInfo().getUser().getUserId();
		HttpClient.getInstance()
				.getMissionClassWorkInfos(
						new NetProgressSubscriber<JsonList<MissionMultiWorkModel>>(mNetBase, "/CoEduMobile/StudentWork/GetMissionSubmitInfo",
								NetDialogConfig.FORBID_LOADING,
								NetBufferConfig.UN_BUFFER, 500,
								new SimpleNetResponseListener<JsonList<MissionMultiWorkModel>>() {

									@Override
									public void onSucceed(
											JsonList<MissionMultiWorkModel> data,
											String message) {
										if(data!=null&&data.getCode()==200){
											// The flag is final so the listener can capture it and
											// return the same value the request used.
											iView.showStuInfo(data.getData(),isOtherTeacher);
										}else{
											iView.showEmptyView();
										}
									}

									@Override
									public void onError(Throwable e) {
										iView.showErrorView(e.getMessage());
									}
								}), id,page,isOtherTeacher,userId, DataCommon.TYPE_HAVE_PASS);
	}

}
