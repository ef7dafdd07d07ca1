/*
 * Declares a presenter that downloads a URL under a save name and a view that shows a file by name
 * and path.
 */
package com.drarorel.eduteachsys.ui.web.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface WebCacheContract {

    interface Model extends Serializable {

    }

    interface View extends IBaseView {
        void showFileView(String name,String path);
    }

    interface Presenter {
        void downloadCache(String url,String saveName);
    }
}
