/*
 * Binds SubmitDetailContract's view to BasePresenter and adds no behaviour of its own; the
 * constructor only forwards the context and the view.
 */
package com.drarorel.eduteachsys.ui.home.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.home.contract.SubmitDetailContract;

public class SubmitDetailPresenter extends BasePresenter<SubmitDetailContract.View>
		implements SubmitDetailContract.Presenter {

	public SubmitDetailPresenter(Context context,
			SubmitDetailContract.View iView) {
		super(context, iView);
	}

}
