/*
 * Groups three empty marker interfaces for the audio-play screen: a View based on IBaseView, a
 * Presenter, and a Serializable Model.
 */
package com.drarorel.eduteachsys.ui.audioplay.contract;

import com.drarorel.eduteachsys.common.base.IBaseView;

import java.io.Serializable;

public interface AudioPlayContract {

    interface View extends IBaseView {
    }

    interface Presenter  {
    }

    interface Model extends Serializable {
    }

}
