package com.drarorel.eduteachsys.ui.mine.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

/**
 * In-progress downloads contract. The view adds only an empty-state callback.
 */
public interface DowningContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {

        void showEmpty();
    }

    interface Presenter {
    }
}
