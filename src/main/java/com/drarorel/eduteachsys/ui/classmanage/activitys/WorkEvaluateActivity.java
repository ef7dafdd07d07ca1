/*
 * Lets the user act on one student work through two tabs, one for scoring and one for returning,
 * each a StuEvaluateFragment built from the same work and edit code. actionStart packs the work
 * object and edit code into the intent. initView unpacks them, fills the fragment and title lists,
 * then builds the pager adapter and links the tab strip. initData can open directly on the second
 * tab, and a page listener records the selected tab.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classmanage.StuEvaluateFragment;
import com.drarorel.eduteachsys.ui.classmanage.contract.WorkEvaluateContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.classmanage.presenter.WorkEvaluatePresenter;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生作品评价
 */

public class WorkEvaluateActivity extends BaseActivity<WorkEvaluatePresenter> implements WorkEvaluateContract.View {


    @BindView(R.id.tab_assess)
    TabLayout tabAssess;
    @BindView(R.id.sv_assess)
    ScrollableViewpager svAssess;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private CoStudentWork coStudentWork;
    private int currentTab;
    private StuEvaluateFragment mFragment;
    private StuEvaluateFragment mFragment1;
    private int editCode;

    /**
     * CoStudentWork must be Serializable to match the getSerializableExtra read in initView.
     */
    public static void actionStart(Context context, CoStudentWork coStudentWork, int code) {
        Intent intent = new Intent(context, WorkEvaluateActivity.class);
        intent.putExtra("editCode", code);
        intent.putExtra("coStudentWork", coStudentWork);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        WorkEvaluatePresenter dPresenter = new WorkEvaluatePresenter(this, this);
        dPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.work_evaluate);
    }

    @Override
    public void initView() {
        coStudentWork = (CoStudentWork) getIntent().getSerializableExtra("coStudentWork");
        // This is -1 when the extra is absent, which initData treats as no preselected tab.
        editCode = getIntent().getIntExtra("editCode", -1);
        // The order matters here: the lists are filled before initTablayout builds the adapter
        // from them, so the pager starts with both pages.
        initTabData();
        initTablayout();

    }

    private void initTablayout() {
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        //...给ViewPager设置适配器
        svAssess.setAdapter(adapter);
        tabAssess.setupWithViewPager(svAssess);//将TabLayout和ViewPager关联起来

    }

    private void initTabData() {
        // Both fragments get the same work and edit code and differ only in the type constant:
        // TYPE_TAKE_SCORE for the first tab and TYPE_TAKE_BACK for the second.
        mFragment = StuEvaluateFragment.newInstance(coStudentWork, DataCommon.TYPE_TAKE_SCORE, editCode);
        fragments.add(mFragment);
        titles.add("评分");

        mFragment1 = StuEvaluateFragment.newInstance(coStudentWork, DataCommon.TYPE_TAKE_BACK, editCode);
        fragments.add(mFragment1);
        titles.add("退回");
    }


    @Override
    public void initData() {
        // Maps editCode 1 to page 0 and 2 to page 1; -1, 0 or anything above 2 leaves the pager on
        // its first page.
        if (editCode > 0 && editCode <3)
            svAssess.setCurrentItem(editCode - 1);
    }

    @Override
    public void setListener() {
        svAssess.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the selected page index, 0 or 1.
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tabAssess and svAssess after the base onCreate has run; a layout without either id
        // makes this throw.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an analytics event on every resume.
        MobclickAgent.onEvent(WorkEvaluateActivity.this, "appraise_page");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_evaluate;
    }
}
