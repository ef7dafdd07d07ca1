package com.drarorel.eduteachsys.down.ui.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

/**
 * Offline chapter page contract. The presenter tells video links apart and loads the page
 * template from the assets.
 */
public interface DownBookContract {
    interface Model extends Serializable {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
        boolean isVideoUrl(String url);

        String loadAssets(String fileName);
    }
}
