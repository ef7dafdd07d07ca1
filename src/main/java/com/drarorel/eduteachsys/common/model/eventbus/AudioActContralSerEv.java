/*
 * Mutable carrier for an audio play flag, a progress value and a finish flag. All three are set
 * together in the constructor and can be changed later through the setters.
 */
package com.drarorel.eduteachsys.common.model.eventbus;

public class AudioActContralSerEv {
    private boolean isPlay;
    private int progress;
    private boolean isFinish;

    /**
     * There is no no-argument constructor, so a caller must supply every value up front.
     */
    public AudioActContralSerEv(boolean isPlay, int progress, boolean isFinish) {
        this.isPlay = isPlay;
        this.progress = progress;
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
