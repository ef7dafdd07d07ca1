package com.drarorel.eduteachsys.ui.mine.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

/**
 * Downloaded-items contract. The view reports deletion and the empty state.
 */
public interface DownedContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void showDeleteSuccess();
        void showEmpty();
    }

    interface Presenter {
    }
}
