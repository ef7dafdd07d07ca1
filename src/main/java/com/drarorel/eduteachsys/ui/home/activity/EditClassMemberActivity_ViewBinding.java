/*
 * Binds the views of the EditClassMemberActivity layout to the activity's fields and sends clicks
 * on nine of them to the activity's single onViewClicked method. The constructor looks up each
 * view by id and casts it to the field's type. Where a click handler is needed, it attaches a
 * debouncing listener and keeps the view in a private field. unbind clears the activity's fields,
 * removes every stored listener and drops the kept views. It may run only once per binding.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class EditClassMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private EditClassMemberActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners. Each click listener
   * field below follows the constructor's lookup order.
   */
  private View view2131297021;

  private View view2131297043;

  private View view2131296321;

  private View view2131296319;

  private View view2131296329;

  private View view2131297230;

  private View view2131297229;

  private View view2131296324;

  private View view2131297023;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's layout must
   * already be set or every required lookup fails.
   */
  @UiThread
  public EditClassMemberActivity_ViewBinding(EditClassMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException if the id is missing from source or the
   * view has the wrong type. The quoted field description exists only for that error message.
   */
  @UiThread
  public EditClassMemberActivity_ViewBinding(final EditClassMemberActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup. The view is found untyped first so the same instance can
    // be cast into the field, saved for unbind and given a listener.
    View view;
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.etAssingnWorkName = Utils.findRequiredViewAsType(source, R.id.et_assingn_work_name, "field 'etAssingnWorkName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_class_name, "field 'tvChangeClassName' and method 'onViewClicked'");
    target.tvChangeClassName = Utils.castView(view, R.id.tv_change_class_name, "field 'tvChangeClassName'", TextView.class);
    view2131297021 = view;
    // All of these listeners call target.onViewClicked, which must tell the views apart by id. The
    // debouncing listener drops a click that arrives before an earlier debounced click has been
    // re-enabled, and this applies across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
    target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch, "field 'btnBatch' and method 'onViewClicked'");
    target.btnBatch = Utils.castView(view, R.id.btn_batch, "field 'btnBatch'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the typed lookup directly and need no stored reference.
    target.rvClassMumbers = Utils.findRequiredViewAsType(source, R.id.rv_class_mumbers, "field 'rvClassMumbers'", RecyclerView.class);
    target.tvEmptyMember = Utils.findRequiredViewAsType(source, R.id.tv_empty_member, "field 'tvEmptyMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stus_move, "field 'tvStusMove' and method 'onViewClicked'");
    target.tvStusMove = Utils.castView(view, R.id.tv_stus_move, "field 'tvStusMove'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stus_delete, "field 'tvStusDelete' and method 'onViewClicked'");
    target.tvStusDelete = Utils.castView(view, R.id.tv_stus_delete, "field 'tvStusDelete'", TextView.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottomLayout is found by type only; it gets no listener, so unbind only nulls its field.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create_class, "field 'btn_create_class' and method 'onViewClicked'");
    target.btn_create_class = Utils.castView(view, R.id.btn_create_class, "field 'btn_create_class'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_teacher_name, "field 'tvChangeTeacherName' and method 'onViewClicked'");
    target.tvChangeTeacherName = Utils.castView(view, R.id.tv_change_teacher_name, "field 'tvChangeTeacherName'", TextView.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditClassMemberActivity target = this.target;
    // Clearing target before anything else makes a repeated call fail here rather than touch
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.appbarlayout = null;
    target.etAssingnWorkName = null;
    target.tvChangeClassName = null;
    target.tvClassName = null;
    target.btnBatch = null;
    target.btnAdd = null;
    target.rvClassMumbers = null;
    target.tvEmptyMember = null;
    target.btnEnsure = null;
    target.tvStusMove = null;
    target.tvStusDelete = null;
    target.llBottomLayout = null;
    target.btn_create_class = null;
    target.tvChangeTeacherName = null;
    target.tvTeacherName = null;

    // Each anonymous listener captures target. Detaching a listener before dropping its view means
    // nothing still routes clicks to the unbound activity.
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
