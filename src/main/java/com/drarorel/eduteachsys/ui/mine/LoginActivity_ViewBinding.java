/*
 * Wires LoginActivity's @BindView fields and @OnClick method to its views for ButterKnife. The
 * constructor looks up each id under a root view and casts it, failing if it is absent. It sends
 * clicks on the login and sign-up buttons through DebouncingOnClickListener to onViewClicked.
 * unbind reverses all of this and may run once only.
 */
package com.drarorel.eduteachsys.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.StrongEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the already-cleared flag.
     */
    private LoginActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View btnLoginView;
    private View btnSignupView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent; the description names the field and method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // onViewClicked, in addition to the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looks up the view and casts it to the field's type, failing if either step fails.
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", StrongEditText.class);
        target.tvErrorStr = Utils.findRequiredViewAsType(source, R.id.tv_error_str, "field 'tvErrorStr'", TextView.class);
        target.tv_login_title = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tv_login_title'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.nest_Scroll = Utils.findRequiredViewAsType(source, R.id.nest_Scroll, "field 'nest_Scroll'", NestedScrollView.class);
        target.collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btn_signup' and method 'onViewClicked'");
        target.btn_signup = Utils.castView(view, R.id.btn_signup, "field 'btn_signup'", Button.class);
        btnSignupView = view;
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
        LoginActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.btnLogin = null;
        target.username = null;
        target.pwd = null;
        target.tvErrorStr = null;
        target.tv_login_title = null;
        target.mToolbar = null;
        target.nest_Scroll = null;
        target.collapsing = null;
        target.mAppBarLayout = null;
        target.mainContent = null;
        target.btn_signup = null;

        // The anonymous listeners capture target, so they are detached before the views are
        // dropped.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnSignupView.setOnClickListener(null);
        btnSignupView = null;
    }
}
