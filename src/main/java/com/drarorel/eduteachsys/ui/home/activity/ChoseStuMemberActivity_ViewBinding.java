/*
 * Connects ChoseStuMemberActivity's view fields to its layout and routes clicks to onViewClicked.
 * The constructor looks up each id under the source view, which defaults to the window's decor
 * view, and casts it to the field's type. For five clickable ids it also keeps the view and
 * installs a DebouncingOnClickListener. unbind reverses this, nulling the fields and removing the
 * listeners, and may run only once.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class ChoseStuMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChoseStuMemberActivity target;

  /**
   * Views kept only so unbind can remove the click listeners installed on them.
   */
  private View view2131296329;

  private View view2131296421;

  private View view2131297032;

  private View view2131296347;

  private View view2131296335;

  @UiThread
  public ChoseStuMemberActivity_ViewBinding(ChoseStuMemberActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseStuMemberActivity_ViewBinding(final ChoseStuMemberActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception raised when the id is missing or has
    // the wrong type.
    target.rvStuMembers = Utils.findRequiredViewAsType(source, R.id.rv_stu_members, "field 'rvStuMembers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    view2131296329 = view;
    // Filters rapid repeat clicks, then passes the tapped view to onViewClicked, whose id selects
    // the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchStus = Utils.findRequiredViewAsType(source, R.id.et_search_stus, "field 'etSearchStus'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chose_member, "field 'tvChoseMember' and method 'onViewClicked'");
    target.tvChoseMember = Utils.castView(view, R.id.tv_chose_member, "field 'tvChoseMember'", TextView.class);
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbChoseAll = Utils.findRequiredViewAsType(source, R.id.rb_chose_all, "field 'rbChoseAll'", CheckBox.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_manage_stus, "field 'btn_manage_stus' and method 'onViewClicked'");
    target.btn_manage_stus = Utils.castView(view, R.id.btn_manage_stus, "field 'btn_manage_stus'", TextView.class);
    view2131296335 = view;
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
    ChoseStuMemberActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.rvStuMembers = null;
    target.btnEnsure = null;
    target.tvMembers = null;
    target.emptyImage = null;
    target.loadingProgress = null;
    target.emptyText = null;
    target.empty = null;
    target.btnSearch = null;
    target.etSearchStus = null;
    target.tvChoseMember = null;
    target.rbChoseAll = null;
    target.btn_delete = null;
    target.btn_manage_stus = null;

    // Removing the listeners matters because each anonymous listener captures the activity through
    // target.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
