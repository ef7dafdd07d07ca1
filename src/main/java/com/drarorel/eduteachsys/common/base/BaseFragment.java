package com.drarorel.eduteachsys.common.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.widget.Actionbar;

import butterknife.ButterKnife;

/**
 * Fragment twin of BaseActivity: onCreateView inflates the layout (under a title-only Actionbar
 * unless isUseCommonActionbar is false), binds views and runs initPresenter, initTitle, initView,
 * initData and setListener. Subclasses call super.onCreateView and return its view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    private Actionbar mActionbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root;
        if (isUseCommonActionbar()) {
            LinearLayout wrapper = new LinearLayout(getActivity());
            wrapper.setOrientation(LinearLayout.VERTICAL);
            mActionbar = new Actionbar(getActivity());
            // A tab page has nothing to go back to.
            View left = mActionbar.findViewById(R.id.actionbar_left_img);
            if (left != null) left.setVisibility(View.GONE);
            fitStatusBar();
            wrapper.addView(mActionbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            View content = inflater.inflate(getLayoutResId(), wrapper, false);
            wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            root = wrapper;
        } else {
            root = inflater.inflate(getLayoutResId(), container, false);
        }
        ButterKnife.bind(this, root);
        initPresenter();
        initTitle();
        initView();
        initData();
        setListener();
        return root;
    }

    /**
     * When the host activity draws under the status bar, the title bar is padded down by its
     * height and keeps its own background behind that padding.
     */
    private void fitStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || getActivity() == null) return;
        int flags = getActivity().getWindow().getDecorView().getSystemUiVisibility();
        if ((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) return;
        View bar = mActionbar.getChildAt(0);
        if (bar != null && bar.getBackground() != null && bar.getBackground().getConstantState() != null) {
            mActionbar.setBackground(bar.getBackground().getConstantState().newDrawable());
        }
        mActionbar.setPadding(0, UiUtils.getStatusHeight(getActivity()), 0, 0);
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
     * Title of the common Actionbar; ignored when the fragment does not use it.
     */
    public void setTitle(String title) {
        if (mActionbar != null) {
            mActionbar.setTitle(title);
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void initRecycleView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }
}
