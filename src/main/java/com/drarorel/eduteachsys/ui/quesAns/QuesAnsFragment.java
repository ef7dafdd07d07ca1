/*
 * Q&A screen with two swipeable discussion lists, one for the user's own classes and one for other
 * classes, plus a side drawer that filters both lists by course type. The layout's views are bound
 * in onCreateView and released in onDestroyView. The title bar, the pages, the drawer's type list
 * and the listeners are set up through the base fragment's init hooks. The presenter is asked for
 * course types, which come back through showScreenTypes and fill the drawer. Each tap in the
 * drawer passes the chosen type ids to both list fragments, and the tab titles are recolored
 * whenever the pager lands on a page.
 */
package com.drarorel.eduteachsys.ui.quesAns;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.adapter.QAScreenAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.quesAns.contract.QuesAnsContract;
import com.drarorel.eduteachsys.ui.quesAns.model.QAListModel;
import com.drarorel.eduteachsys.ui.quesAns.presenter.QuesAnsPresenter;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

import java.util.ArrayList;
import java.util.List;

public class QuesAnsFragment extends BaseFragment<QuesAnsPresenter> implements QuesAnsContract.View {
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views; unbinding a second
     * time throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_class_all)
    TextView tvClassAll;
    @BindView(R.id.tv_class_mine)
    TextView tvClassMine;
    @BindView(R.id.classes_title)
    ConstraintLayout classesTitle;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.ques_drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.ques_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.elv_screen)
    ExpandableListView elvScreen;
    @BindView(R.id.sv_qs_container)
    ScrollableViewpager svQsContainer;

    private QuesAnsPresenter mPresenter;
    /**
     * Both pages are kept as fields so that drawer taps can push the filter to each of them
     * directly.
     */
    private QAListFragment qaListFragmentMine;
    private QAListFragment qaListFragmentAll;
    private int currentTab;
    /**
     * Parallel lists of pager pages and their titles: index 0 is the own-classes list and index 1
     * the other-classes list, matching switchTab and the page-change colors.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> title = new ArrayList<>();

    private boolean isOpenDrawer = false;//判断筛选侧滑栏是否打开

    private List<BaseFragment> mFragments = new ArrayList<>();
    private QAScreenAdapter screenAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new QuesAnsPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initTitle() {
        // Only above API 19 are the title bar and drawer content pushed down by the status bar
        // height, so that they start below it. The casts require classesTitle's parent to be a
        // LinearLayout and drawerContent's parent to be the DrawerLayout; otherwise they throw
        // ClassCastException.
        if (Build.VERSION.SDK_INT > 19) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) classesTitle.getLayoutParams();
            params1.topMargin = UiUtils.getStatusHeight(getActivity());
            classesTitle.setLayoutParams(params1);

            DrawerLayout.LayoutParams params2 = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            params2.topMargin = UiUtils.getStatusHeight(getActivity());
            drawerContent.setLayoutParams(params2);
        }
        tvClassMine.setText(getString(R.string.mine_classes));
        tvClassAll.setText(getString(R.string.other_classes));
    }

    @Override
    public void initView() {
        initFragment();
    }

    private void initFragment() {
        //我的班级
        qaListFragmentMine = QAListFragment.newInstance(DataCommon.TYPE_QA_MINE);
        fragments.add(qaListFragmentMine);
        title.add(getString(R.string.mine_classes));
        //其他班级
        qaListFragmentAll = QAListFragment.newInstance(1015);
        fragments.add(qaListFragmentAll);
        title.add(getString(R.string.other_classes));

        // The child fragment manager makes both list fragments children of this fragment.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, title);
        svQsContainer.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The adapter starts with no data, so the list already holds it when the types reach
        // showScreenTypes.
        screenAdapter = new QAScreenAdapter(getActivity(), null);
        elvScreen.setAdapter(screenAdapter);
        mPresenter.getScreenTypes();
    }

    @Override
    public void showScreenTypes(List<ClassTypeModel> types) {
        screenAdapter.setData(types);
    }

    @Override
    public void showDiscussList(List<QAListModel> list) {
        // Each list loads its own discussions.
    }

    @Override
    public void showErrorView() {
        // Types that fail to load leave the drawer empty; the lists show their own errors.
    }

    @Override
    public void setListener() {
        // A tapped course type is chosen or unchosen, and both lists keep the chosen types only.
        elvScreen.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                screenAdapter.toggle(groupPosition);
                // Both pages get the same chosen ids, so switching tabs keeps the same filter.
                qaListFragmentMine.setScreen(screenAdapter.getChosenIds());
                qaListFragmentAll.setScreen(screenAdapter.getChosenIds());
                // Returning true consumes the click, so the group is neither expanded nor
                // collapsed.
                return true;
            }
        });
        svQsContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Position 0 (own classes) colors tvClassMine in app_color and the other title
                // black, and position 1 swaps them; the pager holds only these two pages.
                if (position == 0) {
                    tvClassAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    tvClassMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));
                } else if (position == 1) {
                    tvClassAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_color));
                    tvClassMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ques_ans;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView has inflated the layout, because the views are
        // looked up in the returned view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners so that none of them point into the destroyed
        // view.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_class_mine, R.id.tv_class_all, R.id.iv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class_mine:
                switchTab(0);
                break;
            case R.id.tv_class_all:
                switchTab(1);
                break;
            case R.id.iv_screen:
                // The drawer's actual state decides whether the button opens or closes the drawer,
                // and the flag flips after every press.
                isOpenDrawer = drawerLayout.isDrawerOpen(drawerContent);
                if (isOpenDrawer) {
                    drawerLayout.closeDrawer(drawerContent);
                } else {
                    drawerLayout.openDrawer(drawerContent);
                }
                // After the press, the flag holds the state the drawer is moving to: closed, then
                // openDrawer, then true.
                isOpenDrawer = !isOpenDrawer;
                break;
            default:
                break;
        }
    }

    /**
     * 切换fragment的显示
     */
    public void switchTab(int position) {
        currentTab = position;
        // When the page changes, the pager's page-change listener recolors the titles, so a tap
        // and a swipe end the same way.
        svQsContainer.setCurrentItem(position);
    }
}
