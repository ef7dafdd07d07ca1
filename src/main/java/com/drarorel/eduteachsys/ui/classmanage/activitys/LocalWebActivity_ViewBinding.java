/*
 * Runs once per activity instance on the UI thread. It finds every required view of the web page
 * screen by id, casts it and stores it into the activity's fields. For each of the seven clickable
 * views it also keeps its own reference and attaches a debounced listener. A wrong id or widget
 * type throws during construction, not at first use. After unbind() the activity's fields are
 * null, the listeners are removed, and the binding holds no references at all.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.webview.LocalWebView;

/**
 * Binds the views of activity_local_web to LocalWebActivity and sends the clicks of the title bar
 * and the bottom tabs to onViewClicked(View); unbind detaches them once.
 */
public class LocalWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is the only signal a second call uses to throw.
   */
  private LocalWebActivity target;

  /**
   * Each private view field exists only so unbind() can remove that view's listener without
   * looking it up again.
   */
  private View viewActionbarLeftImg;

  private View viewTvStuworkRecomment;

  private View viewTvStuworkHistory;

  private View viewTvStuworkMark;

  private View viewTvStuworkShare;

  private View viewTvRightText;

  private View viewTvStuworkCommunicate;

  @UiThread
  public LocalWebActivity_ViewBinding(LocalWebActivity target) {
    // Uses the window's decor view as the search root, which contains the layout set by
    // setContentView. Constructing this before the content view is set makes the first required
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalWebActivity_ViewBinding(final LocalWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is not
    // under source. A removed or renamed view therefore fails here rather than as a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.actionbar_left_img, "field 'actionbarLeftImg' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView, again quoting the description.
    target.actionbarLeftImg = Utils.castView(view, R.id.actionbar_left_img, "field 'actionbarLeftImg'", ImageView.class);
    viewActionbarLeftImg = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // re-enabled on the main looper. That gate is shared by all debounced listeners, so a quick
    // double tap, or two bound views tapped together, runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity has to
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_mid_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.actionbar_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout element must be the custom LocalWebView or a subclass; a plain WebView fails the
    // type check.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LocalWebView.class);
    target.flVideoView = Utils.findRequiredViewAsType(source, R.id.fl_video_view, "field 'flVideoView'", FrameLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment' and method 'onViewClicked'");
    target.tvStuworkRecomment = Utils.castView(view, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment'", TextView.class);
    viewTvStuworkRecomment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stuwork_history, "field 'tvStuworkHistory' and method 'onViewClicked'");
    target.tvStuworkHistory = Utils.castView(view, R.id.tv_stuwork_history, "field 'tvStuworkHistory'", TextView.class);
    viewTvStuworkHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stuwork_mark, "field 'tvStuworkMark' and method 'onViewClicked'");
    target.tvStuworkMark = Utils.castView(view, R.id.tv_stuwork_mark, "field 'tvStuworkMark'", TextView.class);
    viewTvStuworkMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stuwork_share, "field 'tvStuworkShare' and method 'onViewClicked'");
    target.tvStuworkShare = Utils.castView(view, R.id.tv_stuwork_share, "field 'tvStuworkShare'", TextView.class);
    viewTvStuworkShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stuwork_communicate, "field 'tvStuworkCommunicate' and method 'onViewClicked'");
    target.tvStuworkCommunicate = Utils.castView(view, R.id.tv_stuwork_communicate, "field 'tvStuworkCommunicate'", TextView.class);
    viewTvStuworkCommunicate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks, so each is found and cast in a single call.
    target.llWorkBot = Utils.findRequiredViewAsType(source, R.id.ll_stuwork_bottom, "field 'llWorkBot'", LinearLayout.class);
    target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalWebActivity target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not touch them.
    target.actionbarLeftImg = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.webView = null;
    target.flVideoView = null;
    target.rlParent = null;
    target.tvStuworkRecomment = null;
    target.tvStuworkHistory = null;
    target.tvStuworkMark = null;
    target.tvStuworkShare = null;
    target.tvStuworkCommunicate = null;
    target.llWorkBot = null;
    target.loading_progress = null;
    target.empty = null;
    target.emptyImg = null;
    target.emptyText = null;

    // Each anonymous listener captures target, so removing the listeners drops the views' hold on
    // the activity.
    viewActionbarLeftImg.setOnClickListener(null);
    viewActionbarLeftImg = null;
    viewTvStuworkRecomment.setOnClickListener(null);
    viewTvStuworkRecomment = null;
    viewTvStuworkHistory.setOnClickListener(null);
    viewTvStuworkHistory = null;
    viewTvStuworkMark.setOnClickListener(null);
    viewTvStuworkMark = null;
    viewTvStuworkShare.setOnClickListener(null);
    viewTvStuworkShare = null;
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewTvStuworkCommunicate.setOnClickListener(null);
    viewTvStuworkCommunicate = null;
  }
}
