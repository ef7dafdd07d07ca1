/*
 * Hosts the download manager as two tabs backed by a ScrollableViewpager: index 0 shows
 * DowningFragment under "下载中" and index 1 shows DownedFragment under "已下载". initView fills the
 * fragment and title lists, initData builds the adapter from them and selects the tab given by the
 * "openPosition" intent extra, and setListener records the selected page in currentTab.
 */
package com.drarorel.eduteachsys.down.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.mine.contract.DownManageContract;
import com.drarorel.eduteachsys.ui.mine.presenter.DownManagePresenter;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

import java.util.ArrayList;
import java.util.List;

public class DownManageActivity extends BaseActivity<DownManagePresenter> implements DownManageContract.View{

    @BindView(R.id.tab_classes)
    TabLayout tabClasses;
    @BindView(R.id.sv_classes)
    ScrollableViewpager svClasses;

    /**
     * Index of the last page reported by onPageSelected; it is not updated by the initial
     * setCurrentItem unless the pager reports that selection.
     */
    private int currentTab;

    private DownManagePresenter mPresenter;

    /**
     * fragments and titles are index-aligned, so the title at index i labels the fragment at index
     * i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Initial tab index taken from the intent; it defaults to 0, the downloading tab, and 1 opens
     * the downloaded list.
     */
    private int openPosition;

    @Override
    protected void initPresenter() {
        mPresenter = new DownManagePresenter(this, this);
        mPresenter.init();
    }

    /**
     * 初始化标题
     */
    @Override
    public void initTitle() {
        setActTitle(R.string.down_lesson);
    }


    /**
     * 初始化view内容
     */
    @Override
    public void initView() {
        // Reads the extra before the lists are built so that initData can select the tab
        // afterwards.
        receiveData();

        titles.add("下载中");
        titles.add("已下载");
        DowningFragment downingFragment = new DowningFragment();
        DownedFragment downedFragment = new DownedFragment();
        fragments.add(downingFragment);
        fragments.add(downedFragment);
    }

    private void receiveData() {
        openPosition = getIntent().getIntExtra("openPosition", 0);
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        // Depends on initView having already filled both lists; with empty lists the pager would
        // have no pages.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        svClasses.setAdapter(adapter);
        // Tab labels come from the adapter's titles once the tab layout is linked to the pager.
        tabClasses.setupWithViewPager(svClasses);
        svClasses.setCurrentItem(openPosition);
    }

    /**
     * 给事件设置监听
     */
    @Override
    public void setListener() {
        svClasses.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                currentTab = arg0;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_down_manage;
    }
}
