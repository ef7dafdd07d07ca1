/*
 * Shows the audio player screen and drives it only through RxBus events; it plays no audio itself
 * in this code. User actions (releasing the seek bar, tapping start/pause, leaving the foreground)
 * post AudioActContralSerEv events that carry isPlay, a position or -1, and a boolean. Incoming
 * AudioSerContralActEv events set isPlay, the start/pause icon, the cover rotation and the seek
 * bar, and can close the activity. Both directions share the isPlay field, so the latest event or
 * tap decides what the next post reports. initView must run before any event arrives and before
 * onDestroy, since both use mAnimator.
 */
package com.drarorel.eduteachsys.ui.audioplay;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.eventbus.AudioActContralSerEv;
import com.drarorel.eduteachsys.common.model.eventbus.AudioSerContralActEv;
import com.drarorel.eduteachsys.ui.audioplay.contract.AudioPlayContract;
import com.drarorel.eduteachsys.ui.audioplay.presenter.AudioPlayPresenter;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.IndicatorSeekBar;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AudioPlayActivity extends BaseActivity<AudioPlayPresenter> implements AudioPlayContract.View {

    @BindView(R.id.iv_play_img)
    ImageView ivPlayImg;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.iv_start_pause)
    ImageView ivStartPause;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.indicator_seek_bar)
    IndicatorSeekBar indicatorSeekBar;
    private Animation rotate;
    /**
     * Starts true, changes with each incoming event and each start/pause tap, and is sent in every
     * outgoing event.
     */
    private boolean isPlay = true;
    private Animation mRotateAnimotor;
    private  ObjectAnimator mAnimator;
    private CompositeDisposable compositeDisposable;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_open, R.anim.fake_anim);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
        // Stops the endlessly repeating cover rotation so it does not run on after the activity is
        // gone; mAnimator must already have been set by initView.
        mAnimator.cancel();
        overridePendingTransition(R.anim.activity_close, 0);
    }

    @Override
    public void initTitle() {
        String audioTitle = getIntent().getStringExtra("audio_title");
        tvAudioTitle.setText(audioTitle);

    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initData() {


    }
    @Override
    public void initView() {
        // The cover makes one full turn every 5000 ms and repeats without end (-1); the linear
        // interpolator keeps it at a steady 72 degrees per second.
        mAnimator = ObjectAnimator.ofFloat(ivPlayImg, "rotation", 0f, 360f);
        mAnimator.setDuration(5000);
        mAnimator.setRepeatCount(-1);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
        mRotateAnimotor = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // Until an event with both progress and max above zero arrives, the start/pause view shows
        // the spinning loading drawable.
        ivStartPause.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.loading));
        ivStartPause.startAnimation(mRotateAnimotor);
    }
    @Override
    public void setListener() {

        indicatorSeekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the position where the drag is released is sent, not each change during the
                // drag; the third argument is false here and true only in onStop.
                AudioActContralSerEv audioActContralSerEv = new
                        AudioActContralSerEv(isPlay,seekBar.getProgress(),false);
                RxBus.getInstance().post(audioActContralSerEv);

            }
        });
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(AudioSerContralActEv.class).subscribe(new Observer<AudioSerContralActEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the subscription in compositeDisposable lets onDestroy hand it to
                // RxBus.rxBusUnbund.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(AudioSerContralActEv audioSerContralActEv) {
                if (audioSerContralActEv == null){
                    return;
                }
                isPlay = audioSerContralActEv.isPlay();
                // Animator.pause and resume exist only from API 19 (KitKat); on older versions the
                // rotation keeps running whatever the play state.
                if (isPlay) {
                    ivStartPause.setImageDrawable(ContextCompat.getDrawable(AudioPlayActivity.this,R.drawable.btn_stop));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        mAnimator.resume();
                    }
                } else {
                    ivStartPause.setImageDrawable(ContextCompat.getDrawable(AudioPlayActivity.this,R.drawable.btn_play));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        mAnimator.pause();
                    }
                }
                int progress = audioSerContralActEv.getProgress();
                // For example, progress 0 with max 300 shows the spinning loading icon and pauses
                // the cover, replacing the icon set just above; progress 120 with max 300 moves
                // the seek bar to 120 of 300 and stops the spinner.
                if (progress <=0 || audioSerContralActEv.getMax() <=0 ){
                    // 重置图片
                    ivStartPause.setImageDrawable(ContextCompat.getDrawable(AudioPlayActivity.this,R.drawable.loading));
                    ivStartPause.startAnimation(mRotateAnimotor);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        mAnimator.pause();
                    }
                }else {
                    indicatorSeekBar.setMax(audioSerContralActEv.getMax());
                    indicatorSeekBar.setProgress(progress);
                    ivStartPause.clearAnimation();
                }
                // The finish check runs after the view state is updated, so the last state is
                // applied before the screen closes.
                if (audioSerContralActEv.isFinish()){
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }

    @OnClick({R.id.iv_start_pause, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start_pause:
               // handleAudioPlay flips isPlay first, so the event below carries the new state,
               // with -1 in place of a position.
               handleAudioPlay(isPlay);
                AudioActContralSerEv audioActContralSerEv1 = new
                        AudioActContralSerEv(isPlay,-1,false);
                RxBus.getInstance().post(audioActContralSerEv1);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground posts the current state with -1 and true as the third argument,
        // the only post that sets it to true.
        AudioActContralSerEv audioActContralSerEv1 = new
                AudioActContralSerEv(isPlay,-1,true);
        RxBus.getInstance().post(audioActContralSerEv1);
    }

    private void handleAudioPlay(boolean isPlay) {
        this.isPlay = !isPlay;
        // Branches on the parameter, which is the value before the flip: true shows btn_play and
        // resumes the rotation, false shows btn_stop and pauses it.
        if (isPlay) {
            ivStartPause.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.btn_play));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                mAnimator.resume();
            }
        }else {
            ivStartPause.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.btn_stop));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
               mAnimator.pause();
            }
        }
    }

    @Override
    protected void initPresenter() {
        new AudioPlayPresenter(this, this).init();
    }
}
