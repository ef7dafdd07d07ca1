/*
 * Audio-play presenter that only passes its context and view to BasePresenter; it adds no state or
 * methods of its own beyond the empty contract interface.
 */
package com.drarorel.eduteachsys.ui.audioplay.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.ui.audioplay.contract.AudioPlayContract;

public class AudioPlayPresenter extends BasePresenter<AudioPlayContract.View> implements AudioPlayContract.Presenter {

    public AudioPlayPresenter(Context context, AudioPlayContract.View view) {
        super(context, view);

    }
}
