/*
 * Template for screens. onCreate either wraps the subclass layout under a new Actionbar or shows
 * it edge to edge, binds ButterKnife, and then calls the five init hooks in a fixed order.
 * Actionbar clicks are routed to overridable hooks, and the left click closes the screen by
 * default. It also offers helpers: titling, starting activities, a vertical RecyclerView setup,
 * and text setters that fall back to a placeholder.
 */
package com.drarorel.eduteachsys.common.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.widget.Actionbar;

import butterknife.ButterKnife;

/**
 * Template activity: sets the layout (under the common Actionbar unless isUseCommonActionbar is
 * false), binds views, then runs initPresenter, initTitle, initView, initData and setListener.
 * The type parameter only names the screen's presenter; subclasses keep their own field.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Set only in wrapWithActionbar, so it stays null when isUseCommonActionbar is false, and
     * setActTitle then does nothing.
     */
    private Actionbar mActionbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseCommonActionbar()) {
            setContentView(wrapWithActionbar());
        } else {
            // Screens with their own title bar draw under a transparent status bar and push their
            // title down by UiUtils.getStatusHeight themselves.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // LAYOUT_FULLSCREEN lets the content extend under the status bar, and
                // LAYOUT_STABLE keeps the insets steady as system bars show or hide.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            setContentView(getLayoutResId());
        }
        // Binding must come after setContentView, because ButterKnife finds views in the content
        // just set. It must also come before the hooks, so that they see bound fields.
        ButterKnife.bind(this);
        // The presenter is created first so the later hooks can use it; listeners are attached
        // last, once the views are prepared.
        initPresenter();
        initTitle();
        initView();
        initData();
        setListener();
    }

    private View wrapWithActionbar() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mActionbar = new Actionbar(this);
        // Each Actionbar callback forwards to a protected hook, so subclasses override a method
        // instead of installing their own listener.
        mActionbar.setListener(new Actionbar.OnActionbarListener() {
            @Override
            public void onLeftClick() {
                onActionbarLeftClick();
            }

            @Override
            public void onRightTextClick() {
                onActionbarRightTextClick();
            }

            @Override
            public void onRightText2Click() {
                onActionbarRightText2Click();
            }

            @Override
            public void onRightImgClick() {
                onActionbarRightImgClick();
            }

            @Override
            public void onRightImg2Click() {
                onActionbarRightImg2Click();
            }
        });
        root.addView(mActionbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing root with attachToRoot false lets the layout's XML attributes resolve against
        // the parent without adding the view twice.
        View content = getLayoutInflater().inflate(getLayoutResId(), root, false);
        // A height of 0 with weight 1 makes the content fill whatever height the Actionbar leaves
        // below it.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    protected abstract int getLayoutResId();

    protected abstract void initPresenter();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    protected boolean isUseCommonActionbar() {
        return true;
    }

    /**
     * The common title bar, or null when the screen does not use it.
     */
    public Actionbar getActionbar() {
        return mActionbar;
    }

    public void setActTitle(int resId) {
        // getString throws Resources.NotFoundException for an unknown id.
        setActTitle(getString(resId));
    }

    public void setActTitle(String title) {
        if (mActionbar != null) {
            mActionbar.setTitle(title);
        }
    }

    protected void onActionbarLeftClick() {
        // The default back action closes the screen; override it to intercept.
        finish();
    }

    protected void onActionbarRightTextClick() {
    }

    protected void onActionbarRightText2Click() {
    }

    protected void onActionbarRightImgClick() {
    }

    protected void onActionbarRightImg2Click() {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void initRecycleView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Shows value, or the placeholder when value is empty or "null".
     */
    protected void isEmpty(TextView textView, String value, String placeholder) {
        // A null value is covered by TextUtils.isEmpty, and the literal text "null" is also
        // treated as empty: value "null" with placeholder "--" shows "--".
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            textView.setText(placeholder);
        } else {
            textView.setText(value);
        }
    }

    /**
     * Shows the number, or the placeholder when it is not positive.
     */
    protected void isEmpty(TextView textView, int value, String placeholder) {
        // Zero and negative numbers both show the placeholder: 0 gives the placeholder, 3 gives
        // "3".
        textView.setText(value > 0 ? String.valueOf(value) : placeholder);
    }
}
