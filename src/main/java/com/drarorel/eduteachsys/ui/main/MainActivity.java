/*
 * Hosts the four tab pages in one container and switches between them with hide/show transactions.
 * A bottom-bar tap goes to the presenter instead of switching directly. The open tab index is
 * saved in onSaveInstanceState and read back before super.onCreate. That way initView, after
 * reattaching any restored fragments by tag, reopens the same tab. mCurrentTab tracks which page
 * is on show, and switchTab keeps the bar highlighted on the same index.
 */
package com.drarorel.eduteachsys.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.ui.classes.ClassesFragment;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.home.fragment.HomeFragment;
import com.drarorel.eduteachsys.ui.main.contract.MainContract;
import com.drarorel.eduteachsys.ui.main.presenter.MainPresenter;
import com.drarorel.eduteachsys.ui.mine.MineFragment;
import com.drarorel.eduteachsys.ui.quesAns.QuesAnsFragment;
import com.drarorel.eduteachsys.widget.BottomBar;

import java.util.List;

/**
 * The shell after login: four tab pages (home, courses, Q&A, mine) in one container, switched by
 * the bottom bar. Each page is created the first time its tab is shown and then only hidden and
 * shown again, so it keeps its state.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * The array length sets the number of pages and tabs, and createPage must return a page for
     * every index below it.
     */
    private static final String[] TAB_TITLES = {"首页", "课程", "问答", "我的"};
    /**
     * Tags are the prefix plus the index, for example "main_tab_2". initView uses them to find
     * restored fragments again.
     */
    private static final String TAG_TAB = "main_tab_";
    private static final String KEY_TAB = "currentTab";

    FrameLayout mContainer;
    BottomBar mBottombar;

    private MainPresenter mPresenter;
    private final Fragment[] mFragments = new Fragment[TAB_TITLES.length];
    /**
     * Starts at -1 so the first switchTab call, even to tab 0, passes the same-tab check.
     */
    private int mCurrentTab = -1;
    private int mStartTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super, whose onCreate builds the pages.
        if (savedInstanceState != null) {
            // Falls back to 0 when the bundle has no saved tab.
            mStartTab = savedInstanceState.getInt(KEY_TAB, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        // Every page brings its own title bar.
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        initBottomBar();
        // After a re-creation the fragment manager has restored the pages; reuse them.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            // On a first launch every lookup returns null, and each page is then created lazily by
            // switchTab.
            mFragments[i] = fm.findFragmentByTag(TAG_TAB + i);
        }
        switchTab(mStartTab);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        mBottombar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The tap only reaches the presenter here; the page changes when switchTab is
                // called on this view.
                mPresenter.switchTab(position);
            }
        });
    }

    @Override
    public void initBottomBar() {
        // Skips adding when tabs already exist, so a second call does not double the tabs.
        if (mBottombar.getTabCount() == 0) {
            for (String title : TAB_TITLES) {
                mBottombar.addTab(title);
            }
        }
    }

    @Override
    public void switchTab(int index) {
        // Ignores out-of-range indexes (for example 4) and the tab already on show, so repeated
        // taps do no work.
        if (index < 0 || index >= mFragments.length || index == mCurrentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hides every other existing page, including restored ones that may still be visible after
        // re-creation.
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i] != null) {
                ft.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = createPage(index);
            // Adds the page under its tag so a later re-creation can find it in initView.
            ft.add(R.id.container, mFragments[index], TAG_TAB + index);
        } else {
            ft.show(mFragments[index]);
        }
        // Does not throw if called after the state was saved; a transaction committed then may be
        // lost on re-creation.
        ft.commitAllowingStateLoss();
        mCurrentTab = index;
        // Keeps the bar in step when the switch comes from code rather than a tap.
        mBottombar.setCurrentTab(index);
    }

    /** Index of the page on show. */
    public int getCurrentTab() {
        return mCurrentTab;
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ClassesFragment();
            case 2:
                return new QuesAnsFragment();
            // Covers index 3; switchTab's bounds check keeps any other value from reaching here.
            default:
                return new MineFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Math.max stores 0 when no page was ever shown (mCurrentTab still -1).
        outState.putInt(KEY_TAB, Math.max(mCurrentTab, 0));
    }

    @Override
    public void showData(JsonData jsonData) {
    }

    @Override
    public void setError(Throwable e) {
        Toast.makeText(this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTypeList(List<ClassTypeModel> typeModelList) {
        // The courses page loads its own course types; nothing on the shell shows them.
    }
}
