/*
 * Binds a SharePermissionSetContract view and a context through BasePresenter and adds nothing
 * else: only the constructor is defined and no request is sent.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.classmanage.contract.SharePermissionSetContract;

public class SharePermissionSetPresenter extends BasePresenter<SharePermissionSetContract.View> implements SharePermissionSetContract.Presenter {


    public SharePermissionSetPresenter(Context context, SharePermissionSetContract.View iView) {
        super(context, iView);
    }
}
