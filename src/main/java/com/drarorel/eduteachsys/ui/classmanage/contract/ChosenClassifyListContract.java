package com.drarorel.eduteachsys.ui.classmanage.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

/**
 * 选课归类 ChosenClassifyList契约类
 */

public interface ChosenClassifyListContract {

    interface Model extends Serializable {
    }

    /**
     * The only callback declared here is uploadSuccess; there is no failure counterpart.
     */
    interface View extends IBaseView {
        void uploadSuccess();
    }

    interface Presenter {
    }
}
