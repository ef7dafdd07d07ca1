/*
 * Audio-play model with no fields and no behavior; it only meets the contract's Serializable Model
 * type.
 */
package com.drarorel.eduteachsys.ui.audioplay.model;

import com.drarorel.eduteachsys.ui.audioplay.contract.AudioPlayContract;

public class AudioPlayModel implements AudioPlayContract.Model {

    public AudioPlayModel() {
    }
}
