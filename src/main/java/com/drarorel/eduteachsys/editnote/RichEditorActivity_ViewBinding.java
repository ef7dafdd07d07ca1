/*
 * Connects RichEditorActivity to its layout: the constructor looks up three views into the
 * activity's fields and gives ten toolbar views a click listener, each forwarding to one
 * no-argument handler on the activity. The binding keeps the activity and every clicked view so
 * that unbind can later detach each listener and null the fields. Binding must happen after the
 * activity's content view is set, and unbind may run only once per binding.
 */
package com.drarorel.eduteachsys.editnote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class RichEditorActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks this binding as already cleared.
   */
  private RichEditorActivity target;

  /**
   * Each of these ten view fields is kept only so unbind can remove the listener the constructor
   * set on it.
   */
  private View ivActionView;

  private View ivGetHtmlView;

  private View ivActionUndoView;

  private View ivActionRedoView;

  private View ivActionTxtColorView;

  private View ivActionTxtBgColorView;

  private View ivActionLineHeightView;

  private View ivActionInsertImageView;

  private View ivActionInsertLinkView;

  private View ivActionTableView;

  @UiThread
  public RichEditorActivity_ViewBinding(RichEditorActivity target) {
    // The window's decor view is the search root, so every id in the activity's content can be
    // found; binding before the content view is set leaves the required views unfound and the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichEditorActivity_ViewBinding(final RichEditorActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field or method, if the id is absent, instead of
    // leaving a null field; the typed form also fails if the view is not the stated class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_action, "method 'onClickAction'");
    ivActionView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls the handler once; the same pattern repeats for the nine views below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why unbind has to remove it again.
        target.onClickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_html, "method 'onClickGetHtml'");
    ivGetHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetHtml();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_undo, "method 'onClickUndo'");
    ivActionUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_redo, "method 'onClickRedo'");
    ivActionRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_color, "method 'onClickTextColor'");
    ivActionTxtColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "method 'onClickHighlight'");
    ivActionTxtBgColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHighlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line_height, "method 'onClickLineHeight'");
    ivActionLineHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLineHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickInsertImage'");
    ivActionInsertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickInsertLink'");
    ivActionInsertLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickInsertTable'");
    ivActionTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertTable();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RichEditorActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views themselves stay in the layout.
    target.mWebView = null;
    target.flAction = null;
    target.llActionBarContainer = null;

    // Removing each listener cuts the path from the view back to the activity through the captured
    // target; every field is non-null here because the constructor either set all ten or threw.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
    ivGetHtmlView.setOnClickListener(null);
    ivGetHtmlView = null;
    ivActionUndoView.setOnClickListener(null);
    ivActionUndoView = null;
    ivActionRedoView.setOnClickListener(null);
    ivActionRedoView = null;
    ivActionTxtColorView.setOnClickListener(null);
    ivActionTxtColorView = null;
    ivActionTxtBgColorView.setOnClickListener(null);
    ivActionTxtBgColorView = null;
    ivActionLineHeightView.setOnClickListener(null);
    ivActionLineHeightView = null;
    ivActionInsertImageView.setOnClickListener(null);
    ivActionInsertImageView = null;
    ivActionInsertLinkView.setOnClickListener(null);
    ivActionInsertLinkView = null;
    ivActionTableView.setOnClickListener(null);
    ivActionTableView = null;
  }
}
