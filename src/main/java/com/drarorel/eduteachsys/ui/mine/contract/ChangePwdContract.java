/*
 * Contract for changing a password: the view receives the server's JsonData reply and can open
 * login, while Model and Presenter declare nothing.
 */
package com.drarorel.eduteachsys.ui.mine.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.common.model.JsonData;

import java.io.Serializable;

public interface ChangePwdContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void showResult(JsonData data);
        void openLogin();
    }

    interface Presenter {
    }
}
