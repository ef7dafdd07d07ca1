/*
 * Binds the views of a MineFragment layout to the fragment's fields and sends clicks on five of
 * them to the fragment's onViewClicked. The constructor looks up each required view under the
 * source view and casts it to the field's type. For each of the five clickable views, it keeps the
 * view in its own field and attaches a debouncing click listener. unbind is called once
 * afterwards: it nulls the fragment's fields and detaches the listeners through the kept views,
 * and a second call throws.
 */
package com.drarorel.eduteachsys.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value here is how unbind detects
     * that it already ran.
     */
    private MineFragment target;

    /**
     * These five fields hold the clickable views so unbind can remove their listeners without
     * looking the views up again in the source.
     */
    private View view2131296378;
    private View view2131296372;
    private View view2131296376;
    private View view2131296383;
    private View view2131297124;

    /**
     * Must run on the UI thread. source is the root searched for each id, and a required lookup
     * throws when the id is absent, so the layout must contain every view listed here; the quoted
     * text only labels that error.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;


        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // Reused for each clickable view: it is found once, cast into the fragment field, kept in
        // its own field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.cl_down, "field 'cl_down' and method 'onViewClicked'");
        target.cl_down = Utils.castView(view, R.id.cl_down, "field 'cl_down'", ConstraintLayout.class);
        view2131296378 = view;
        // All five listeners call the same onViewClicked with the clicked view, so the fragment
        // has to tell them apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_change_pwd, "field 'cl_change_pwd' and method 'onViewClicked'");
        target.cl_change_pwd = Utils.castView(view, R.id.cl_change_pwd, "field 'cl_change_pwd'", ConstraintLayout.class);
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_clear_cache, "field 'cl_clear_cache' and method 'onViewClicked'");
        target.cl_clear_cache = Utils.castView(view, R.id.cl_clear_cache, "field 'cl_clear_cache'", ConstraintLayout.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_set_version_update, "field 'cl_set_version_update' and method 'onViewClicked'");
        target.cl_set_version_update = Utils.castView(view, R.id.cl_set_version_update, "field 'cl_set_version_update'", ConstraintLayout.class);
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cast to Button despite the tv prefix, so the view with this id must be a Button or a
        // subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", Button.class);
        view2131297124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvUserterm = Utils.findRequiredViewAsType(source, R.id.tv_userterm, "field 'tvUserterm'", TextView.class);
        target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'tvUserSchool'", TextView.class);

    }

    /**
     * The target is read into a local and this.target is cleared before any work, so a repeated
     * call finds null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivIcon = null;
        target.cl_down = null;
        target.cl_change_pwd = null;
        target.tvVersionCode = null;
        target.cl_clear_cache = null;
        target.tvCacheSize = null;
        target.cl_set_version_update = null;
        target.tvLogout = null;
        target.tvUsername = null;
        target.tvUserterm = null;
        target.tvUserSchool = null;
        // Listeners are removed through the kept view fields because the fragment's own fields
        // were nulled just above.
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        view2131297124.setOnClickListener(null);
        view2131297124 = null;
    }
}
