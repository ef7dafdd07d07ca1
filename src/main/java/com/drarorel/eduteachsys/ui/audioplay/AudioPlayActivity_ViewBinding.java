/*
 * Connects an AudioPlayActivity's five view fields to views found under a source view and routes
 * clicks on the start/pause and back views to its onViewClicked. unbind nulls those fields and
 * removes both listeners, and it may be called only once per binding. The two extra View fields
 * keep the clickable views so their listeners can be removed later.
 */
package com.drarorel.eduteachsys.ui.audioplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.IndicatorSeekBar;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  private View view2131296600;

  private View view2131296544;

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    View view;
    target.ivPlayImg = Utils.findRequiredViewAsType(source, R.id.iv_play_img, "field 'ivPlayImg'", ImageView.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    // One lookup serves both the field and the click listener, and the message names both, so an
    // error for a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_start_pause, "field 'ivStartPause' and method 'onViewClicked'");
    target.ivStartPause = Utils.castView(view, R.id.iv_start_pause, "field 'ivStartPause'", ImageView.class);
    view2131296600 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.indicator_seek_bar, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayImg = null;
    target.tvAudioTitle = null;
    target.ivStartPause = null;
    target.ivBack = null;
    target.indicatorSeekBar = null;

    // Removing the listeners stops later clicks from reaching the unbound activity.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
