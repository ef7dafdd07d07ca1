/*
 * Shows submitted work for a mission in four tabs: all, passed, returned and awaiting evaluation.
 * It runs in one of two modes, chosen by which actionStart overload built the intent: group mode,
 * with one group's counts and no bottom bar, or student mode, with a list of students, a current
 * index and previous/next controls. initTitle must run before initView because receiveData and
 * initActTitle fill missionDetail, currentStaBean and isGroupWork, which the tab setup reads.
 * Moving to another student changes currentStuPos, rebuilds titles, the bottom bar and the pager
 * adapter, and posts a SubmitStuWorkEvent on the RxBus carrying the new student id.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.home.contract.SubmitDetailContract;
import com.drarorel.eduteachsys.ui.home.fragment.SubmitWorkFragment;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.ui.home.presenter.SubmitDetailPresenter;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.SubmitStuWorkEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class SubmitDetailActivity extends BaseActivity<SubmitDetailPresenter> implements SubmitDetailContract.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_left_stu)
    TextView tvLeftStu;
    @BindView(R.id.tv_pre_stu)
    TextView tvPreStu;
    @BindView(R.id.tv_next_stu)
    TextView tvNextStu;
    @BindView(R.id.tv_right_stu)
    TextView tvRightStu;
    @BindView(R.id.rl_submit_bottom)
    RelativeLayout rlSubmitBottom;

    /**
     * These two lists are shared with the pager adapter and rebuilt in place with clear(). The
     * fragment at each index must line up with the title at the same index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    /**
     * Set only in group mode; it stays null when the activity is started with a student list.
     */
    private MissionDetailGroupModel missionDetail;
    /**
     * Set only in student mode; currentStuPos indexes it, and currentStaBean is the element at
     * that index.
     */
    private List<MissionDetailGroupModel.SubmitStatViewsBean> submitStatViewsBeans;
    private MissionDetailGroupModel.SubmitStatViewsBean currentStaBean;
    /**
     * Chosen by initActTitle; every branch of the tab setup keys off this flag.
     */
    private boolean isGroupWork;
    private int currentStuPos;
    private String missionId;
    private boolean isOtherTeacher;
    private SubmitWorkFragment allWorkFragment;
    private SubmitWorkFragment havePassFragment;
    private SubmitWorkFragment noPassFragment;
    private SubmitWorkFragment noAccessFragment;

    /**
     * Starts group mode: no student list or position is sent, so the bottom navigation bar stays
     * hidden.
     */
    public static void actionStart(Context context, MissionDetailGroupModel missionDetail, String missionId,boolean isOtherTeacher) {
        Intent intent = new Intent(context, SubmitDetailActivity.class);
        intent.putExtra("missionDetailGroup", missionDetail);
        intent.putExtra("missionId", missionId);
        intent.putExtra("isOtherTeacher", isOtherTeacher);
        context.startActivity(intent);
    }

    /**
     * Starts student mode. The list travels as a Serializable extra, so the runtime list must be
     * serializable. currentPos must be a valid index, because receiveData calls get with it
     * unchecked.
     */
    public static void actionStart(Context context, List<MissionDetailGroupModel.SubmitStatViewsBean> submitStatViewsBeans, String missionId, int currentPos,boolean isOtherTeacher) {
        Intent intent = new Intent(context, SubmitDetailActivity.class);
        intent.putExtra("submitStatViewsBean", (Serializable) submitStatViewsBeans);
        intent.putExtra("missionId", missionId);
        intent.putExtra("currentStuPos", currentPos);
        intent.putExtra("isOtherTeacher", isOtherTeacher);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_submit_detail;
    }

    @Override
    protected void initPresenter() {
        SubmitDetailPresenter presenter = new SubmitDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        // receiveData must come first, because the title and mode depend on the extras it reads.
        receiveData();
        initActTitle();
    }

    /**
     * The two blocks are independent checks, so if both extras were present, the student block
     * runs second and student mode wins. The title is the group or student name followed by the
     * suffix 作品.
     */
    private void initActTitle() {
        if (missionDetail != null) {
            setActTitle(missionDetail.getTeamName() + "作品");
            isGroupWork = true;
            // A group has no neighbours to step to, so the previous/next bar is hidden.
            rlSubmitBottom.setVisibility(View.GONE);
        }
        if (currentStaBean != null) {
            setActTitle(currentStaBean.getStudentName() + "作品");
            isGroupWork = false;
            rlSubmitBottom.setVisibility(View.VISIBLE);
            initBottomText();
        }
    }

    @Override
    public void initView() {
        initTabTitles();
        initTabs();
        initTabData();
    }

    /**
     * Labels fall back to 暂无 at either end. For example, with 3 students at position 0, the
     * previous label is 暂无 and the next label is the name at index 1. At position 2, the previous
     * label is the name at index 1 and the next label is 暂无.
     */
    private void initBottomText() {
        String str_pre = "暂无";
        String str_next = "暂无";
        if (currentStuPos > 0) {
            str_pre = submitStatViewsBeans.get(currentStuPos - 1).getStudentName();
        }
        if (currentStuPos < submitStatViewsBeans.size() - 1) {
            str_next = submitStatViewsBeans.get(currentStuPos + 1).getStudentName();
        }
        tvPreStu.setText(str_pre);
        tvNextStu.setText(str_next);
    }

    @Override
    public void setListener() {
    }

    /**
     * Builds a new adapter on every call, which is how postData shows refreshed titles. The
     * offscreen limit equal to the fragment count keeps all four tabs alive rather than recreating
     * them when swiped.
     */
    private void initTabData() {
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(fragmentViewPagerAdapter);
        tabLayout.setupWithViewPager(vp);
        vp.setOffscreenPageLimit(fragments.size());
    }

    /**
     * In group mode the position extra is missing and defaults to 0, but the list is null, so no
     * element is read.
     */
    private void receiveData() {
        missionDetail = (MissionDetailGroupModel) getIntent().getSerializableExtra("missionDetailGroup");
        submitStatViewsBeans = (List<MissionDetailGroupModel.SubmitStatViewsBean>) getIntent().getSerializableExtra("submitStatViewsBean");
        currentStuPos = getIntent().getIntExtra("currentStuPos", 0);
        if (submitStatViewsBeans != null) {
            currentStaBean = submitStatViewsBeans.get(currentStuPos);
        }
        missionId = getIntent().getStringExtra("missionId");
        isOtherTeacher = getIntent().getBooleanExtra("isOtherTeacher",false);
    }

    /**
     * Exactly one id is filled: the team id in group mode or the current student's id in student
     * mode; the other stays an empty string.
     */
    private void initTabs() {
        fragments.clear();
        String groupId = "";
        String stuId = "";
        if (isGroupWork) {
            groupId = missionDetail.getTeamId();
        } else {
            stuId = currentStaBean.getStudentId();
        }
        // Creation order matches the title order in initTabTitles (all, passed, returned, awaiting
        // evaluation), so each tab label sits on its own fragment.
        createOrUpdateFragment(stuId, groupId, DataCommon.TYPE_ALL_WORK);
        createOrUpdateFragment(stuId, groupId, DataCommon.TYPE_HAVE_PASS);
        createOrUpdateFragment(stuId, groupId, DataCommon.TYPE_NO_PASS);
        createOrUpdateFragment(stuId, groupId, DataCommon.TYPE_NO_ASSESS);
    }

    private void initTabTitles() {
        titles.clear();
        if (isGroupWork) {
            // The group's "all" count comes from its student work count, while a student's comes
            // from the committed count.
            titles.add("全部 (" + missionDetail.getStudentWorkCount() + ")");
            titles.add("通过 (" + missionDetail.getPassedCount() + ")");
            titles.add("退回 (" + missionDetail.getUnPassedCount() + ")");
            titles.add("待评价 (" + missionDetail.getToCheckCount() + ")");
        } else {
            titles.add("全部 (" + currentStaBean.getCommitedCount() + ")");
            titles.add("通过 (" + currentStaBean.getPassedCount() + ")");
            titles.add("退回 (" + currentStaBean.getUnPassedCount() + ")");
            titles.add("待评价 (" + currentStaBean.getToCheckCount() + ")");
        }
    }

    /**
     * 根据 tab 类型创建 fragment 并加入列表
     *
     * @param stuId   学生 id，小组作品时为空
     * @param groupId 小组 id，学生作品时为空
     * @param tabType tab 类型
     */
    private void createOrUpdateFragment(String stuId, String groupId, int tabType) {
        // Every fragment also receives the mission id and the other-teacher flag that came in the
        // intent extras.
        SubmitWorkFragment workFragment = SubmitWorkFragment.newInstance(stuId, groupId, tabType, missionId, isOtherTeacher);
        fragments.add(workFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate. Lookups start from the window's decor view, so the layout
        // must be in place by this point.
        ButterKnife.bind(this);
    }

    /**
     * The left and previous labels both step back, and the next and right labels both step
     * forward, so each direction has two tap targets.
     */
    @OnClick({R.id.tv_left_stu, R.id.tv_pre_stu, R.id.tv_next_stu, R.id.tv_right_stu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_stu:
            case R.id.tv_pre_stu:
                // At index 0 there is no earlier student, so a toast is shown and the index does
                // not change.
                if (currentStuPos > 0) {
                    currentStuPos--;
                    postData();
                } else
                    Toast.makeText(this, "没有前一个学生", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_next_stu:
            case R.id.tv_right_stu:
                // The upper bound is the last index. With 3 students, position 2 shows the toast
                // instead of advancing.
                if (currentStuPos < submitStatViewsBeans.size() - 1) {
                    currentStuPos++;
                    postData();
                } else
                    Toast.makeText(this, "没有后一个学生", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 切换学生后刷新界面，并通知更新该学生的作品
     */
    private void postData() {
        // The fragments are not recreated here; they learn of the new student through the event
        // posted below. The event carries an empty first argument and the new student id.
        currentStaBean = submitStatViewsBeans.get(currentStuPos);
        initActTitle();
        initTabTitles();
        initBottomText();
        initTabData();
        SubmitStuWorkEvent event = new SubmitStuWorkEvent("",currentStaBean.getStudentId());
        RxBus.getInstance().post(event);
    }
}
