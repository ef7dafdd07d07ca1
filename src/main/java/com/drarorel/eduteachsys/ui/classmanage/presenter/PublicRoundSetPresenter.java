/*
 * Binds a PublicRoundSetContract view and a context through BasePresenter and adds nothing else:
 * only the constructor is defined and no request is sent.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.classmanage.contract.PublicRoundSetContract;

public class PublicRoundSetPresenter extends BasePresenter<PublicRoundSetContract.View> implements PublicRoundSetContract.Presenter {


    public PublicRoundSetPresenter(Context context, PublicRoundSetContract.View iView) {
        super(context, iView);
    }
}
