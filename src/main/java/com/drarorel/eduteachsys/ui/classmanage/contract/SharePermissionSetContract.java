/*
 * Declares empty Model, View and Presenter roles; Model only marks Serializable and View only
 * inherits IBaseView.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

/**
 * SharePermissionSet契约类
 */

public interface SharePermissionSetContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
    }
}
