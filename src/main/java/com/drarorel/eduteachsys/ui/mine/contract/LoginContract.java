/*
 * Contract for login: the view is told of success or is given a failure message, while Model and
 * Presenter declare nothing.
 */
package com.drarorel.eduteachsys.ui.mine.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface LoginContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void loginSuccess();
        void loginFaild(String errorMessage);
    }

    interface Presenter {
    }
}
