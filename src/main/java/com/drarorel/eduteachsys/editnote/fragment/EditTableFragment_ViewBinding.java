/*
 * Binds EditTableFragment to a view tree: the row and column inputs fill the fragment's fields,
 * and the back and OK views call its handlers. Lookups run in order and throw on the first missing
 * id, and unbind undoes everything once.
 */
package com.drarorel.eduteachsys.editnote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class EditTableFragment_ViewBinding implements Unbinder {
  private EditTableFragment target;

  private View ivBackView;

  private View btnOkView;

  @UiThread
  public EditTableFragment_ViewBinding(final EditTableFragment target, View source) {
    this.target = target;

    View view;
    // The inputs are only bound here; reading and checking their text is left to the fragment's
    // handlers.
    target.etRows = Utils.findRequiredViewAsType(source, R.id.et_rows, "field 'etRows'", EditText.class);
    target.etCols = Utils.findRequiredViewAsType(source, R.id.et_cols, "field 'etCols'", EditText.class);
    // The same back and OK ids as the hyperlink form are looked up, but within this fragment's own
    // source tree.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOK'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTableFragment target = this.target;
    // target doubles as the cleared flag, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRows = null;
    target.etCols = null;

    // Detaching the listeners releases the captured fragment from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
