/*
 * Connects SearchStuArticalActivity's annotated fields to views in its layout and routes clicks on
 * the back, search and confirm views to its onViewClicked. The constructor finds each view by ID
 * and fails if one is missing or has the wrong type. It keeps the three clickable views so unbind
 * can detach their listeners later. unbind clears target first, so a second call throws
 * IllegalStateException; it then nulls every field so the activity is no longer referenced from
 * here.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class SearchStuArticalActivity_ViewBinding implements Unbinder {
  private SearchStuArticalActivity target;

  private View ivSearchBackView;
  private View ivSearchView;
  private View tvChoseView;

  @UiThread
  public SearchStuArticalActivity_ViewBinding(SearchStuArticalActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStuArticalActivity_ViewBinding(final SearchStuArticalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this ID; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such view until a
    // runnable it posted to the main thread re-enables them, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are found and cast in one call, and no reference to them is kept
    // beyond the target's fields.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.et_delete, "field 'ivDelete'", ImageView.class);
    target.rlSearchLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_layout, "field 'rlSearchLayout'", RelativeLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chose, "field 'tvChose' and method 'onViewClicked'");
    target.tvChose = Utils.castView(view, R.id.tv_chose, "field 'tvChose'", TextView.class);
    tvChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStuArticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.rlSearchLayout = null;
    target.rvSearchList = null;
    target.tvChose = null;

    // Listeners are removed because the views can outlive this binding, and each listener still
    // holds the target.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvChoseView.setOnClickListener(null);
    tvChoseView = null;
  }
}
