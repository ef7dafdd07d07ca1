/*
 * Mutable carrier for audio play state. Beside the play flag, progress value and finish flag that
 * AudioActContralSerEv also carries, it holds a max value.
 */
package com.drarorel.eduteachsys.common.model.eventbus;

public class AudioSerContralActEv {
    private boolean isPlay;
    private int progress;
    private boolean isFinish;
    /**
     * Only this class, not AudioActContralSerEv, holds max, so a receiver that needs it must get
     * this type.
     */
    private int max;

    /**
     * The parameter order is isPlay, progress, isFinish, max, while the body assigns max before
     * isFinish; each argument still lands in its own field.
     */
    public AudioSerContralActEv(boolean isPlay, int progress, boolean isFinish, int max) {
        this.isPlay = isPlay;
        this.progress = progress;
        this.max = max;
        this.isFinish = isFinish;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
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

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
