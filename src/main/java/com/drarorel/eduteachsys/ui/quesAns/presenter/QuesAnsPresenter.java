package com.drarorel.eduteachsys.ui.quesAns.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.quesAns.contract.QuesAnsContract;

/**
 * Presenter of the Q&A page. The page itself only switches between its two lists, which load
 * their own data (QAListFragment), so it sends no requests of its own.
 */
public class QuesAnsPresenter extends BasePresenter<QuesAnsContract.View> implements QuesAnsContract.Presenter {

    public QuesAnsPresenter(Context context, QuesAnsContract.View iView) {
        super(context, iView);
    }
}
