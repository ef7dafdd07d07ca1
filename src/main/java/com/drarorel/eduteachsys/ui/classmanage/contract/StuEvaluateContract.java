/*
 * Declares how a student-work evaluation screen loads, submits and uploads: the presenter fetches
 * an evaluation from a string, creates or updates one from a CoStudentWork, and uploads a File.
 * The view receives the WorkEvaluationModel, a bare submit confirmation, and either an upload
 * success carrying an UploadModel or a failure with no data.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.classmanage.model.UploadModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkEvaluationModel;

import java.io.File;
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

		void uploadSuccess(UploadModel model);

		void uploadFail();
	}

	interface Presenter
	{
		void evaluateStudentWork(CoStudentWork coStudentWork);

		void updateWorkEvaluation(CoStudentWork coStudentWork);

		void uploadFile(File file);

		void getWorkEvaluation(String postStr);
	}

	interface Model extends Serializable
	{
	}
}
