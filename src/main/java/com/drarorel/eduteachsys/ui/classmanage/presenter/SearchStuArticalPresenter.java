/*
 * Binds a SearchStuArticalContract view and a context through BasePresenter; only the constructor
 * is defined, and no request is sent from this presenter.
 */
package com.drarorel.eduteachsys.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.classmanage.contract.SearchStuArticalContract;

/**
 * 搜索文章
 */
public class SearchStuArticalPresenter extends BasePresenter<SearchStuArticalContract.View> implements SearchStuArticalContract.Presenter {


    public SearchStuArticalPresenter(Context context, SearchStuArticalContract.View iView) {
        super(context, iView);
    }
}
