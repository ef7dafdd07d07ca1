/*
 * Presenter for AllClassContract that only passes its context and view to BasePresenter and adds
 * no behavior of its own.
 */
package com.drarorel.eduteachsys.ui.classes.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.classes.contract.AllClassContract;

public class AllClassPresenter  extends BasePresenter<AllClassContract.View> implements AllClassContract.Presenter{



    public AllClassPresenter(Context context, AllClassContract.View view) {
        super(context, view);
    }





}
