/*
 * Shows course categories as swipeable tabs, one list page per category. newInstance stores the
 * category list in the fragment arguments and onCreate reads it back. initView then calls
 * showTypeList, which builds one ClassListFragment and one tab title per category and attaches
 * them to the pager. The page listener keeps currentTab in step with the page the user has
 * selected.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classes.contract.AllClassContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.classes.presenter.AllClassPresenter;
import com.drarorel.eduteachsys.ui.common.ClassListFragment;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllClassFragment extends BaseFragment<AllClassPresenter> implements AllClassContract.View {


    private AllClassPresenter mPresenter;

    private int currentTab;


    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<ClassTypeModel> typeLists;
    @BindView(R.id.tab_classes)
    TabLayout tabClasses;
    @BindView(R.id.sv_classes)
    ScrollableViewpager svClasses;

    /**
     * The cast to Serializable throws ClassCastException unless the runtime list class is
     * Serializable; an ArrayList passes.
     */
    public static AllClassFragment newInstance(List<ClassTypeModel> lists) {
        AllClassFragment fragment = new AllClassFragment();
        Bundle args = new Bundle();
        args.putSerializable("typeList", (Serializable) lists);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to the list stored by newInstance under the same "typeList" key.
            typeLists = (List<ClassTypeModel>) getArguments().getSerializable("typeList");
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter is created and initialised here, before initView builds the tabs.
        mPresenter = new AllClassPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_class;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        initTabData();
    }


    private void initTabData() {
        showTypeList(typeLists);
        // The limit equals the category count, so every page is kept alive once created; with 5
        // categories the pager keeps 5 off-screen pages.
        svClasses.setOffscreenPageLimit(typeLists.size());
    }


    /**
     * Builds a new adapter over the current fragments and titles lists. The child fragment manager
     * nests the pages inside this fragment.
     */
    private void initTablayout() {
        FragmentManager fm = getChildFragmentManager();
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(fm, fragments, titles);

        svClasses.setAdapter(adapter);
        // Must follow setAdapter so that TabLayout creates its tabs from the adapter's titles.
        tabClasses.setupWithViewPager(svClasses);
    }

    @Override
    public void setListener() {
        svClasses.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    //显示分类标签bar
    @Override
    public void showTypeList(List<ClassTypeModel> lists) {


        // fragments and titles grow in step, so index i is both the page and its tab title. A
        // second call replaces the existing entries rather than appending to them.
        fragments.clear();
        titles.clear();
        // Tab order follows the order of the given list.
        for (int i = 0; i < lists.size(); i++) {
            ClassTypeModel model = lists.get(i);
            // Only classType 1 selects the national list. Any other value, for example 0 or 2,
            // selects the school list.
            if (model.getClassType() == 1) {
                ClassListFragment listFragment = ClassListFragment.newInstance(DataCommon.TYPE_NATION, model.getId());
                fragments.add(listFragment);
                titles.add(model.getCourseClassName());
            } else {
                ClassListFragment listFragment = ClassListFragment.newInstance(DataCommon.TYPE_SCHOOL, model.getId());
                fragments.add(listFragment);
                titles.add(model.getCourseClassName());

            }

        }
        // Rebinds the pager so that it shows the rebuilt lists.
        initTablayout();

    }


}
