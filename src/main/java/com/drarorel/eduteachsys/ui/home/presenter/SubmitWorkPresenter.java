/*
 * Loads one student's submitted work for a mission and shows it through the view. Failures appear
 * as a short toast with the exception's message.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.home.contract.SubmitWorkContract;

public class SubmitWorkPresenter extends BasePresenter<SubmitWorkContract.View>
		implements SubmitWorkContract.Presenter {

	public SubmitWorkPresenter(Context context,
			SubmitWorkContract.View iView) {
		super(context, iView);
	}

	/**
	 * The request takes its arguments in a different order from the parameters: type, stuId,
	 * missionId, then personalId, so the mission id goes third.
	 */
	@Override
	public void loadData(int type,String missionId,String stuId,String personalId) {
		HttpClient.getInstance().getMissionSubmitInfo(
				new NetProgressSubscriber(mNetBase, "/CoEduMobile/StudentWork/GetMissionDetail",
						NetDialogConfig.FORBID_LOADING,
						NetBufferConfig.UN_BUFFER, 500,
						new SimpleNetResponseListener<JsonList<WorkDetailModel>>() {

							@Override
							public void onSucceed(
									JsonList<WorkDetailModel> data,
									String message) {
								// Only a code-200 reply reaches the view; a null or other reply
								// leaves the screen as it was, with no empty state.
								if(data!=null&&data.getCode()==200){
									iView.showStuWorks(data.getData());
								}
							}

							@Override
							public void onError(Throwable e) {
								// Uses the context held by BasePresenter; the view gets no error
								// callback.
								Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}),type, stuId,missionId,personalId);
	}

}
