/*
 * Empty MVP contract: a serializable model, a base-only view and a presenter.
 */
package com.drarorel.eduteachsys.ui.quesAns.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface HtmlContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {

    }

    interface Presenter {
    }
}
