/*
 * Loads one page of student works for a mission and gives the list to the view. A code-200 reply
 * goes to getStuWorks, a null or other reply shows the empty view, and a failure shows the error
 * view with the exception's message.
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
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.home.contract.MissionDetailWorkContract;

public class MissionDetailWorkPresenter extends BasePresenter<MissionDetailWorkContract.View>
		implements MissionDetailWorkContract.Presenter {

	public MissionDetailWorkPresenter(Context context,
			MissionDetailWorkContract.View iView) {
		super(context, iView);
	}

	/**
	 * The page number is passed on unchanged after the mission id; no user id or type code is
	 * sent, unlike the submit-info presenters.
	 */
	@Override
	public void getMissions(final String id,int page) {
		HttpClient.getInstance().getMissionStuWorks(
				new NetProgressSubscriber<JsonList<WorkDetailModel>>(mNetBase, "/CoEduMobile/StudentWork/GetMissionWorkInfos",
						NetDialogConfig.FORBID_LOADING,
						NetBufferConfig.UN_BUFFER, 500,
						new SimpleNetResponseListener<JsonList<WorkDetailModel>>() {

							@Override
							public void onSucceed(
									JsonList<WorkDetailModel> data,
									String message) {
								// The list is passed on as returned, so an empty page still goes
								// to getStuWorks rather than to the empty view.
								if(data!=null&&data.getCode()==200){
									iView.getStuWorks(data.getData());
								}else{
									iView.showEmptyView();
								}
							}

							@Override
							public void onError(Throwable e) {
								iView.showErrorView(e.getMessage());
							}
						}), id,page);
	}

}
