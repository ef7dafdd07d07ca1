/*
 * Shows a course's student-work statistics as three swipeable tabs, each a StuWorksByClassFragment
 * for the same course code with the passed-works filter. actionStart puts the course code in the
 * intent, and initView reads it back and builds the fragments and titles. It then hands both lists
 * to a pager adapter and ties the tab strip to the pager. The action bar's right text is a fixed
 * label, and each resume logs an analytics event.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classmanage.StuWorksByClassFragment;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuworkCountContract;
import com.drarorel.eduteachsys.ui.classmanage.model.StuworkCountModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.StuworkCountPresenter;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品统计
 */
public class StuworkCountActivity extends BaseActivity<StuworkCountPresenter> implements StuworkCountContract.View {
    @BindView(R.id.tab_statistics)
    TabLayout tabStatistics;
    @BindView(R.id.sv_statistics)
    ScrollableViewpager svStatistics;
    private StuworkCountPresenter mPresenter;
    private String courseCode;
    private StuWorksByClassFragment byClassFragment;
    private StuWorksByClassFragment byDateFragment;
    private StuWorksByClassFragment byGroupFragment;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int currentTab;

    /**
     * The key "courseCode" must match the one read back in initView.
     */
    public static void actionStart(Context context,String courseCode){
        Intent intent = new Intent(context,StuworkCountActivity.class);
        intent.putExtra("courseCode",courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuworkCountPresenter(this,this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.stuwork_count);
        // Colors the right-hand title text with the black2 color resource, then sets the label.
        getActionbar().getmRightText().setTextColor(ContextCompat.getColor(this,R.color.black2));
        getActionbar().setRightTitle("仅评价通过作品");

    }

    @Override
    public void initView() {
        // This is null if the activity was started without the extra, and the null is then passed
        // on to all three fragments.
        courseCode = getIntent().getStringExtra("courseCode");

        initTablayout();
        initTabData();
    }

    @Override
    public void initData() {


    }

    private void initTablayout() {
        // Clearing first keeps the lists at exactly three entries even if this runs more than
        // once.
        fragments.clear();
        titles.clear();
        // The first and third arguments are both the course code. The last argument differs per
        // tab and does not follow tab order: the second tab passes 2 and the third passes 1.
        byClassFragment = StuWorksByClassFragment.newInstance(courseCode, DataCommon.TYPE_HAVE_PASS, courseCode, 0);
        fragments.add(byClassFragment);
        titles.add("按班级");

        byDateFragment = StuWorksByClassFragment.newInstance(courseCode,DataCommon.TYPE_HAVE_PASS,courseCode,2);
        fragments.add(byDateFragment);
        titles.add("按时间");

        byGroupFragment = StuWorksByClassFragment.newInstance(courseCode,DataCommon.TYPE_HAVE_PASS,courseCode,1);
        fragments.add(byGroupFragment);
        titles.add("按任务");

    }

    private void initTabData() {
        // Fragments and titles are paired by index, so the two lists must keep the same length and
        // order.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        //...给ViewPager设置适配器
        svStatistics.setAdapter(adapter);
        tabStatistics.setupWithViewPager(svStatistics);//将TabLayout和ViewPager关联起来
        // With three pages, a limit of 3 covers both neighbours of any page, so no page is torn
        // down as the user swipes between tabs.
        svStatistics.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only the first open.
        MobclickAgent.onEvent(StuworkCountActivity.this, "stu_work_statistics");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stuwork_count;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void updataUi(List<StuworkCountModel> courseModels) {

    }

    @Override
    public void showErrorView() {

    }


    @Override
    public void showEmptyView() {

    }

}
