/*
 * Backs the mission detail screen: it loads the mission, deletes it after confirmation, and
 * formats the type and class labels. Network calls go through HttpClient and reach the view only
 * on a code-200 reply; failures show the exception message as a toast. Deletion takes two steps,
 * because deleteMission only opens a dialog and its OK button calls delete.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.http.net.NetDialogConfig;
import com.drarorel.eduteachsys.common.http.net.NetProgressSubscriber;
import com.drarorel.eduteachsys.common.http.net.SimpleNetResponseListener;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.ui.home.contract.MissionDetailContract;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MissionDetailPresenter extends BasePresenter<MissionDetailContract.View>
		implements MissionDetailContract.Presenter {

	public MissionDetailPresenter(Context context,
			MissionDetailContract.View iView) {
		super(context, iView);
	}

	@Override
	public void getMissionDetai(String id) {
		HttpClient.getInstance().getMissionDetail(
				new NetProgressSubscriber<JsonData<CheckMissionModel>>(mNetBase, "/CoEduMobile/StudentWork/GetMissionDetailV2",
						NetDialogConfig.FORBID_LOADING,
						NetBufferConfig.UN_BUFFER, 500,
						new SimpleNetResponseListener<JsonData<CheckMissionModel>>() {

							@Override
							public void onSucceed(
									JsonData<CheckMissionModel> data,
									String message) {
								if (data != null
										&& data.getCode() == 200) {
									// A null or non-200 reply leaves the view as it was.
									iView.showMissionDetail(data.getData());
								}
							}

							// A reply that arrives with a cookie holds raw JSON. It is parsed with
							// a TypeToken so Gson keeps the generic element type, then handled by
							// onSucceed with the cookie passed as the message.
							@Override
							public void onCookieSucceed(String entity, String cookie){
								//填入数据
								onSucceed(new Gson().<JsonData<CheckMissionModel>>fromJson(entity,
										new TypeToken<JsonData<CheckMissionModel>>() {
										}.getType()), cookie);
							}

							@Override
							public void onError(Throwable e) {
								Toast.makeText(context, e.getMessage(),
										Toast.LENGTH_SHORT).show();
							}
						}), id);
	}

	@Override
	public void deleteMission(final String id) {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_view, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);
		final AlertDialog dialog = builder.create();
		// An empty BitmapDrawable draws nothing, so the window behind the inflated layout is
		// transparent.
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		// The dialog is shown before it is sized. Its width is 80% of the screen, for example 864
		// px on a 1080 px screen, and its height wraps the content.
		dialog.show();
		/** Modify diaLog's size */
		dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8),
				WindowManager.LayoutParams.WRAP_CONTENT);

		TextView tvPoints = (TextView) dialogView
				.findViewById(R.id.tv__prompt);
		TextView tvNote = (TextView) dialogView.findViewById(R.id.tv_introduce);
		tvPoints.setText(R.string.points);
		tvNote.setText(R.string.delete_mission_note);

		TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
		TextView ok = (TextView) dialogView.findViewById(R.id.tv_ok);
		cancel.setOnClickListener(v -> {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		});

		// OK closes the dialog and then starts the delete request; cancel sends nothing.
		ok.setOnClickListener(v -> {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			delete(id);
		});

	}

	/**
	 * On a code-200 reply it shows a success toast and calls deleteMissionSuccess; any other reply
	 * changes nothing on screen.
	 */
	private void delete(String id) {
		HttpClient.getInstance().deleteMission(
				new NetProgressSubscriber<JsonData>(mNetBase,
						"/CoEduMobile/StudentWork/GetMyMissions",
						NetDialogConfig.FORBID_LOADING,
						NetBufferConfig.UN_BUFFER, 500,
						new SimpleNetResponseListener<JsonData>() {
							@Override
							public void onSucceed(JsonData data, String message) {
								if (data != null
										&& data.getCode() == 200) {
									Toast.makeText(context, "删除成功",
											Toast.LENGTH_SHORT).show();
									iView.deleteMissionSuccess();
								}
							}

							@Override
							public void onError(Throwable e) {
								Toast.makeText(context,
										e.getMessage(),
										Toast.LENGTH_SHORT).show();
							}
						}), id);
	}

	/**
	 * Appends one label per code, in list order, after the prefix, and each label ends in a space.
	 * An empty list yields only the prefix.
	 */
	@Override
	public String handleMissionType(List<Integer> types) {
		StringBuffer sb = new StringBuffer();
		sb.append("类型：");
		for (int i = 0; i < types.size(); i++) {
			sb.append(handleMissinoType(types.get(i)));
		}
		return sb.toString();
	}

	/**
	 * Joins with commas the team names of entries whose non-empty user id equals the logged-in
	 * user's, skipping entries with an empty name. For (u1,T1), (u2,T2), (u1,T3) and current user
	 * u1, the result is the prefix plus T1,T3.
	 */
	@Override
	public String handleMissionClass(List<TeamModel> models) {
		String userId = SpUtil.getUserInfo().getUser().getUserId();
		StringBuilder sb = new StringBuilder();
		sb.append("班组：");
		for (int j = 0; j < models.size(); j++) {
			if (!TextUtils.isEmpty(models.get(j).getTeamName())
					&& !TextUtils.isEmpty(models.get(j).getUserId())
					&& models.get(j).getUserId().equals(userId)) {
				// A comma goes before every matched entry except the first.
				if (sb.length() > "班组：".length()) {
					sb.append(",");
				}
				sb.append(models.get(j).getTeamName());
			}
		}
		return sb.toString();
	}

	/**
	 * Codes 0, 1 and 2 have their own labels; any other code falls back to the label for 0.
	 */
	private String handleMissinoType(int type) {
		String textType;
		switch (type) {
		case 0:
			textType = "图文类 ";
			break;
		case 1:
			textType = "图片类 ";
			break;
		case 2:
			textType = "文档类 ";
			break;
		default:
			textType = "图文类 ";
			break;
		}
		return textType;
	}


}
