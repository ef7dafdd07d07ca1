/*
 * Contract whose view can log out, start a download from a string and set the cache, while Model
 * and Presenter declare no methods.
 */
package com.drarorel.eduteachsys.ui.mine.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface MineContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {
        void logOut();
        void download(String answer);
        void setCache();
    }

    interface Presenter {
    }
}
