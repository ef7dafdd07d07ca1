/*
 * Binds the editor menu fragment to its layout: five views fill the fragment's fields, three views
 * call dedicated handlers, and twenty-eight formatting views all call one shared handler that
 * receives the tapped view. The font-name view is both a field and a click source, found by a
 * single lookup. Each clickable view is remembered in this binding so unbind can detach its
 * listener, null the fragment's fields and mark the binding spent; a new binding is needed to bind
 * again.
 */
package com.drarorel.eduteachsys.editnote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.editnote.widget.ColorPaletteView;

public class EditorMenuFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind and used as the already-cleared flag.
   */
  private EditorMenuFragment target;

  /**
   * Holds the same view as target.tvFontName, kept separately because unbind nulls the fragment's
   * field and still needs this reference to remove the listener.
   */
  private View tvFontNameView;

  /**
   * This view and the one below each go to a dedicated no-argument handler rather than the shared
   * one.
   */
  private View llFontSizeView;

  private View llLineHeightView;

  /**
   * From here through ivActionLineView, all twenty-eight fields hold views whose click calls
   * onClickAction with the view itself, so the view passed in is the only thing telling one button
   * from another.
   */
  private View ivActionBoldView;

  private View ivActionItalicView;

  private View ivActionUnderlineView;

  private View ivActionStrikethroughView;

  private View ivActionJustifyLeftView;

  private View ivActionJustifyCenterView;

  private View ivActionJustifyRightView;

  private View ivActionJustifyFullView;

  private View ivActionSubscriptView;

  private View ivActionSuperscriptView;

  private View ivActionInsertNumbersView;

  private View ivActionInsertBulletsView;

  private View ivActionIndentView;

  private View ivActionOutdentView;

  private View ivActionCodeViewView;

  private View ivActionBlockquoteView;

  private View ivActionCodeBlockView;

  /**
   * The paragraph-style rows, normal and heading levels one to six, are part of the same
   * shared-handler group.
   */
  private View llNormalView;

  private View llH1View;

  private View llH2View;

  private View llH3View;

  private View llH4View;

  private View llH5View;

  private View llH6View;

  /**
   * These three share ids with toolbar views in RichEditorActivity's binding, but here they go to
   * the shared handler instead of dedicated ones.
   */
  private View ivActionInsertImageView;

  private View ivActionInsertLinkView;

  private View ivActionTableView;

  private View ivActionLineView;

  /**
   * Lookups run top to bottom; if any id is missing, the exception leaves earlier fragment fields
   * already assigned and no binding is returned to unbind them.
   */
  @UiThread
  public EditorMenuFragment_ViewBinding(final EditorMenuFragment target, View source) {
    this.target = target;

    View view;
    // A field-only lookup attaches no listener, so unbind only has to null it.
    target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
    // One lookup serves both the field and the click; the quoted text names both uses so a missing
    // id reports each.
    view = Utils.findRequiredView(source, R.id.tv_font_name, "field 'tvFontName' and method 'onClickFontFamily'");
    // castView checks the already-found view's type instead of searching again, and throws if it
    // is not a TextView.
    target.tvFontName = Utils.castView(view, R.id.tv_font_name, "field 'tvFontName'", TextView.class);
    tvFontNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFontFamily();
      }
    });
    // The spacing text is bound only as a field; clicks for line height are taken by the
    // ll_line_height view below.
    target.tvFontSpacing = Utils.findRequiredViewAsType(source, R.id.tv_font_spacing, "field 'tvFontSpacing'", TextView.class);
    // Both colour palettes are bound as fields of the app's own view type, and this binding sets
    // no listener on them.
    target.cpvFontTextColor = Utils.findRequiredViewAsType(source, R.id.cpv_font_text_color, "field 'cpvFontTextColor'", ColorPaletteView.class);
    target.cpvHighlightColor = Utils.findRequiredViewAsType(source, R.id.cpv_highlight_color, "field 'cpvHighlightColor'", ColorPaletteView.class);
    // The listener sits on ll_font_size, a separate view from the tvFontSize field bound above.
    view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClickFontSize'");
    llFontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFontSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_height, "method 'onClickLineHeight'");
    llLineHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLineHeight();
      }
    });
    // Each formatting view gets its own listener object even though all make the same call, so
    // each can be removed one by one in unbind.
    view = Utils.findRequiredView(source, R.id.iv_action_bold, "method 'onClickAction'");
    ivActionBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one fragment method serve every formatting action; p0 is the view this
        // listener is set on.
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_italic, "method 'onClickAction'");
    ivActionItalicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_underline, "method 'onClickAction'");
    ivActionUnderlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_strikethrough, "method 'onClickAction'");
    ivActionStrikethroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // The four alignment views follow the same pattern; nothing here groups them, so any exclusive
    // choice among them is up to the handler.
    view = Utils.findRequiredView(source, R.id.iv_action_justify_left, "method 'onClickAction'");
    ivActionJustifyLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_center, "method 'onClickAction'");
    ivActionJustifyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_right, "method 'onClickAction'");
    ivActionJustifyRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_full, "method 'onClickAction'");
    ivActionJustifyFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // Subscript and superscript are separate views with separate listeners, both calling the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.iv_action_subscript, "method 'onClickAction'");
    ivActionSubscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_superscript, "method 'onClickAction'");
    ivActionSuperscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_numbers, "method 'onClickAction'");
    ivActionInsertNumbersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_bullets, "method 'onClickAction'");
    ivActionInsertBulletsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // Indent and outdent are likewise two independent views handled by the same method.
    view = Utils.findRequiredView(source, R.id.iv_action_indent, "method 'onClickAction'");
    ivActionIndentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_outdent, "method 'onClickAction'");
    ivActionOutdentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // code_view and code_block are distinct ids and fields, yet both reach onClickAction like the
    // rest.
    view = Utils.findRequiredView(source, R.id.iv_action_code_view, "method 'onClickAction'");
    ivActionCodeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_blockquote, "method 'onClickAction'");
    ivActionBlockquoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_code_block, "method 'onClickAction'");
    ivActionCodeBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // The listener is on the ll_normal container, so the handler receives that container and its
    // id, not the id of a child inside it.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClickAction'");
    llNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // The six heading rows each pass their own container view, so their ids are what tells heading
    // levels apart.
    view = Utils.findRequiredView(source, R.id.ll_h1, "method 'onClickAction'");
    llH1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h2, "method 'onClickAction'");
    llH2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h3, "method 'onClickAction'");
    llH3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h4, "method 'onClickAction'");
    llH4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h5, "method 'onClickAction'");
    llH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h6, "method 'onClickAction'");
    llH6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // The last four actions, image, link, table and line, also go through the shared handler with
    // the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickAction'");
    ivActionInsertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickAction'");
    ivActionInsertLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickAction'");
    ivActionTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line, "method 'onClickAction'");
    ivActionLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorMenuFragment target = this.target;
    // Because target was nulled on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Five fragment fields are cleared; tvFontName is nulled here while its listener is removed
    // below through tvFontNameView.
    target.tvFontSize = null;
    target.tvFontName = null;
    target.tvFontSpacing = null;
    target.cpvFontTextColor = null;
    target.cpvHighlightColor = null;

    // Every view field is non-null at this point, since the constructor set all thirty-one or
    // threw; removing each listener drops the reference its closure keeps to the fragment.
    tvFontNameView.setOnClickListener(null);
    tvFontNameView = null;
    llFontSizeView.setOnClickListener(null);
    llFontSizeView = null;
    llLineHeightView.setOnClickListener(null);
    llLineHeightView = null;
    ivActionBoldView.setOnClickListener(null);
    ivActionBoldView = null;
    ivActionItalicView.setOnClickListener(null);
    ivActionItalicView = null;
    ivActionUnderlineView.setOnClickListener(null);
    ivActionUnderlineView = null;
    ivActionStrikethroughView.setOnClickListener(null);
    ivActionStrikethroughView = null;
    ivActionJustifyLeftView.setOnClickListener(null);
    ivActionJustifyLeftView = null;
    ivActionJustifyCenterView.setOnClickListener(null);
    ivActionJustifyCenterView = null;
    ivActionJustifyRightView.setOnClickListener(null);
    ivActionJustifyRightView = null;
    ivActionJustifyFullView.setOnClickListener(null);
    ivActionJustifyFullView = null;
    ivActionSubscriptView.setOnClickListener(null);
    ivActionSubscriptView = null;
    ivActionSuperscriptView.setOnClickListener(null);
    ivActionSuperscriptView = null;
    ivActionInsertNumbersView.setOnClickListener(null);
    ivActionInsertNumbersView = null;
    ivActionInsertBulletsView.setOnClickListener(null);
    ivActionInsertBulletsView = null;
    ivActionIndentView.setOnClickListener(null);
    ivActionIndentView = null;
    ivActionOutdentView.setOnClickListener(null);
    ivActionOutdentView = null;
    ivActionCodeViewView.setOnClickListener(null);
    ivActionCodeViewView = null;
    ivActionBlockquoteView.setOnClickListener(null);
    ivActionBlockquoteView = null;
    ivActionCodeBlockView.setOnClickListener(null);
    ivActionCodeBlockView = null;
    // The paragraph-style rows are detached the same way as the buttons above.
    llNormalView.setOnClickListener(null);
    llNormalView = null;
    llH1View.setOnClickListener(null);
    llH1View = null;
    llH2View.setOnClickListener(null);
    llH2View = null;
    llH3View.setOnClickListener(null);
    llH3View = null;
    llH4View.setOnClickListener(null);
    llH4View = null;
    llH5View.setOnClickListener(null);
    llH5View = null;
    llH6View.setOnClickListener(null);
    llH6View = null;
    ivActionInsertImageView.setOnClickListener(null);
    ivActionInsertImageView = null;
    ivActionInsertLinkView.setOnClickListener(null);
    ivActionInsertLinkView = null;
    ivActionTableView.setOnClickListener(null);
    ivActionTableView = null;
    // After this line the binding holds no references to the fragment or its views.
    ivActionLineView.setOnClickListener(null);
    ivActionLineView = null;
  }
}
