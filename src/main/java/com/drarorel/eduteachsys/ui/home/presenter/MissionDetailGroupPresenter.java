/*
 * Fetches a mission's submission records for the signed-in user and sends the result to the view.
 * The request carries type code 0, while the sibling presenters send 1 and 2 to the same endpoint.
 * A null or non-200 reply shows the empty view, and a failure shows the error view with the
 * exception's message.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.contract.MissionDetailGroupContract;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.utils.SpUtil;

public class MissionDetailGroupPresenter extends BasePresenter<MissionDetailGroupContract.View>
		implements MissionDetailGroupContract.Presenter {

	/**
	 * Passed as the second request argument, right after the mission id.
	 */
	public static final int TYPE_ALLINFO = 0;
	public MissionDetailGroupPresenter(Context context,
			MissionDetailGroupContract.View iView) {
		super(context, iView);
	}

	@Override
	public void getMissionSubmitInfo(String missionId,final boolean isOtherTeacher) {
		// Read on every call and sent as the last request argument.
		final String userId = SpUtil.getUserInfo().getUser().getUserId();
		HttpClient.getInstance()
				.getMissionSubmitInfo(
						new NetProgressSubscriber(mNetBase, "/CoEduMobile/StudentWork/GetMissionSubmitInfo",
								NetDialogConfig.FORBID_LOADING,
								NetBufferConfig.UN_BUFFER, 500,
								new SimpleNetResponseListener<JsonList<MissionDetailGroupModel>>() {

									@Override
									public void onSucceed(
											JsonList<MissionDetailGroupModel> data,
											String message) {
										if(data!=null&&data.getCode()==200){
											// isOtherTeacher is final so this listener can capture
											// it, and it hands the view the same flag the request
											// used.
											iView.showStuInfo(data.getData(),isOtherTeacher);
										}else{
											iView.showEmptyView();
										}
									}

									@Override
									public void onError(Throwable e) {
										iView.showErrorView(e.getMessage());
									}
								}), missionId,TYPE_ALLINFO,isOtherTeacher,userId);
	}

}
