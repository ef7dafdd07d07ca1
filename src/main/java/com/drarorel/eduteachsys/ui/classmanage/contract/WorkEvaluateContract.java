/*
 * Declares empty Model, View and Presenter roles; Model only marks Serializable and View only
 * inherits IBaseView.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

/**
 * WorkEvaluate契约类
 */

public interface WorkEvaluateContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
    }
}
