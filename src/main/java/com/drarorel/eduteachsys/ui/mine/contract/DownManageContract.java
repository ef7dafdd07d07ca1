/*
 * Contract whose Model, View and Presenter add no methods beyond Serializable, IBaseView and
 * nothing respectively.
 */
package com.drarorel.eduteachsys.ui.mine.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface DownManageContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
    }
}
