package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.UploadModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkEvaluationModel;

import java.io.Serializable;

/**
 * StuEvaluate契约类
 */

public interface StuEvaluateContract
{

    interface View extends IBaseView
	{
		void updateUiData(WorkEvaluationModel model);

		void submitDataSuccess();

		/**
		 * Upload success carries the UploadModel result, while uploadFail carries nothing.
		 */
		void uploadSuccess(UploadModel model);

		void uploadFail();
	}

	interface Presenter
	{
	}

	interface Model extends Serializable
	{
	}
}
