/*
 * MVP contract of a Q&A list whose view must show an empty state and an error state.
 */
package com.drarorel.eduteachsys.ui.quesAns.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface QAListContract {

    interface View extends IBaseView{
        void showEmptyView();
        void showErrorView();
    }

    interface Model extends Serializable {

    }

    interface Presenter {

    }

}
