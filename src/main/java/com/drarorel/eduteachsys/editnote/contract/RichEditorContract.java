/*
 * Declares empty model, view and presenter roles for the rich editor; the model must be
 * serializable.
 */
package com.drarorel.eduteachsys.editnote.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface RichEditorContract {
    interface Model extends Serializable {

    }

    /**
     * 注意这个接口继承 IBaseView
     */
    interface View extends IBaseView {

    }

    interface Presenter {

    }

}
