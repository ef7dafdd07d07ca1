/*
 * Declares the screen roles: the view accepts a PotDetailsHtmlModel through showHtmlStr, and the
 * model and presenter roles declare no methods.
 */
package com.drarorel.eduteachsys.ui.web.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsHtmlModel;

import java.io.Serializable;

public interface BookContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showHtmlStr(PotDetailsHtmlModel model);
    }

    interface Presenter {

    }
}
