/*
 * Fetches a mission's submission records for the signed-in user with type code 0, the same request
 * MissionDetailGroupPresenter makes, and sends the result to the view. A code-200 reply delivers
 * the list with the isOtherTeacher flag, a null or other reply shows the empty view, and a failure
 * shows the error view with the exception's message.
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
import com.drarorel.eduteachsys.ui.home.contract.MissionMutiDetailWorkContract;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.utils.SpUtil;

public class MissionMutiDetailWorkPresenter extends BasePresenter<MissionMutiDetailWorkContract.View>
		implements MissionMutiDetailWorkContract.Presenter {

	/**
	 * Sent right after the mission id; the other submit-info presenters use 1 and 2.
	 */
	public static final int TYPE_ALLINFO =0;
	public MissionMutiDetailWorkPresenter(Context context,
			MissionMutiDetailWorkContract.View iView) {
		super(context, iView);
	}

	@Override
	public void getMissionSubmitInfo(String id,final boolean isOtherTeacher) {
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
											// The final flag is captured by this listener, so the
											// view gets the value the request used.
											iView.showStuInfo(data.getData(),isOtherTeacher);
										}else{
											iView.showEmptyView();
										}
									}

									@Override
									public void onError(Throwable e) {
										iView.showErrorView(e.getMessage());
									}
								}), id,TYPE_ALLINFO,isOtherTeacher,userId);
	}

}
