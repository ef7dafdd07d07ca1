/*
 * Declares three empty roles: a Serializable Model marker, a View adding nothing to IBaseView, and
 * a Presenter with no methods.
 */
package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

/**
 * 课程管理 SearchStuArtical 契约类
 */

public interface SearchStuArticalContract {

    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
    }
}
