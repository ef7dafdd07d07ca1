/*
 * Presenter for the download-management contract that only hands the context and view to
 * BasePresenter and adds no behaviour of its own.
 */
package com.drarorel.eduteachsys.ui.mine.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.mine.contract.DownManageContract;

public class DownManagePresenter extends BasePresenter<DownManageContract.View>
        implements DownManageContract.Presenter {

    public DownManagePresenter(Context context, DownManageContract.View iView) {
        super(context, iView);
    }
}
