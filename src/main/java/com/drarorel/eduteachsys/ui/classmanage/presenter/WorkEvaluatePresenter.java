/*
 * Ties a work-evaluation view and its context to the shared presenter base, and adds no requests
 * or state of its own beyond what the base provides.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.classmanage.contract.WorkEvaluateContract;

public class WorkEvaluatePresenter extends BasePresenter<WorkEvaluateContract.View> implements WorkEvaluateContract.Presenter {



    public WorkEvaluatePresenter(Context mContext, WorkEvaluateContract.View iView) {
        super(mContext, iView);
    }

}
