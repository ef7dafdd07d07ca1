/*
 * Shows one assigned mission's details and lists its student works on four tabs: pending, not
 * submitted, passed and submission details. actionStart packs summary counts into Intent extras;
 * initView reads them to fill the header counters and put counts into the tab titles. initData
 * asks the presenter for the mission, and showMissionDetail then fills the header and builds the
 * fragments (multi-work or single-work set) before attaching the pager, so titles must already
 * exist when it runs. Two RxBus subscriptions made in setListener react to evaluation events by
 * adjusting counts and re-requesting the mission, and onDestroy releases them.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkEv;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.home.contract.MissionDetailContract;
import com.drarorel.eduteachsys.ui.home.fragment.MissionDetailGroupFragment;
import com.drarorel.eduteachsys.ui.home.fragment.MissionDetailUnAccessFragment;
import com.drarorel.eduteachsys.ui.home.fragment.MissionDetailUnUploadFragment;
import com.drarorel.eduteachsys.ui.home.fragment.MissionMultiPassedWorkFragment;
import com.drarorel.eduteachsys.ui.home.fragment.MissionMutiDetailWorkFragment;
import com.drarorel.eduteachsys.ui.home.fragment.MisssionMutiUnAccessFragment;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.ui.home.presenter.MissionDetailPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.rxbus.MissionUnAccessData;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.WorkMissionEv;
import com.czt.mp3recorder.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract view so the presenter can call back showMissionDetail after loading and
 * deleteMissionSuccess after deletion.
 */
public class MissionDetailActivity extends BaseActivity<MissionDetailPresenter> implements MissionDetailContract.View {
    @BindView(R.id.tv_mission_type)
    TextView tvMissionType;
    @BindView(R.id.tv_mission_name)
    TextView tvMissionName;
    @BindView(R.id.tv_mission_submit_count)
    TextView tvMissionSubmitCount;
    @BindView(R.id.tv_mission_detail_type)
    TextView tvMissionDetailType;
    @BindView(R.id.tv_mission_detail_class)
    TextView tvMissionDetailClass;
    @BindView(R.id.tv_mission_detail_lesson)
    TextView tvMissionDetailLesson;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Index order matters: 0 pending, 1 not submitted, 2 passed, 3 details; it must match the
     * fragment lists, and the event handlers write tab 0 and tab 2 by index.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    private MissionDetailPresenter mPresenter;
    private String missionId;
    @BindView(R.id.tv_submit_num)
    TextView tvSubmitNum;
    @BindView(R.id.tv_submit_count)
    TextView tvSubmitCount;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.ll_detail_data)
    LinearLayout llDetailData;
    @BindView(R.id.iv_contral_data)
    ImageView ivContralData;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.verticel_line)
    View verticelLine;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;

    @BindView(R.id.btn_go_evaluate)
    Button btnGoEvaluate;
    @BindView(R.id.tv_mission_describe)
    TextView tv_mission_describe;
    @BindView(R.id.tv_mission_detail_onegroup)
    TextView tvMissionDetailOnegroup;
    @BindView(R.id.tv_mission_detail_teacher_access)
    TextView tvMissionDetailTeacherAccess;
    @BindView(R.id.tv_mission_detail_allow_stu_check)
    TextView tvMissionDetailAllowStuCheck;
    /**
     * True only when the loaded mission's user ID equals the logged-in user's ID; gates both edit
     * and delete.
     */
    private boolean isResponTeacher;
    private CheckMissionModel checkMissionModel;
    private int passedCount;
    private int unAccessCount;
    private int studentWorkCount;
    /**
     * Read from the Intent and only switches the header counters; which fragment set is built is
     * decided by the model's isMultiWorks instead.
     */
    private boolean isMuti;
    private Fragment unAccessFragment;
    private CompositeDisposable compositeDisposable;
    /**
     * Latest pending list received over RxBus; null until the first MissionUnAccessData event, and
     * used by the go-evaluate button.
     */
    private List<MissionDetailGroupModel.SubmitViewsBean> submitViewsBean;
    private Fragment unUploadFragment;
    private Fragment groupFragment;
    private boolean isDetailDataShow = false;
    /**
     * Stays 0 unless a single-work mission with work types is loaded, then holds its first work
     * type.
     */
    private int workType;
    /**
     * True between onResume and onPause, so bus events are acted on only while this screen is in
     * front.
     */
    private boolean isOnresume;
    /**
     * Set by a StuWorkEv with the refresh flag and cleared by one without it.
     */
    private boolean isFromEvaluate = false;
    private CoStudentWork coStudentWork;
    private String courseCode;
    private Fragment workFragment;
    /**
     * Set once the pending count has been updated after an evaluation; onDestroy then posts a
     * WorkMissionEv.
     */
    private boolean isAccessWork;

    /**
     * @param context 上下文
     */
    public static void actionStart(Context context, String code, int commitStudentCount, int checkedStudentWorkCount
            , int studentCount, int studentWorkCount, boolean IsMultiWorks, int commitStudentWorkCount,
                                   int unCheckPassWorkCount) {
        // Extra keys must match the ones initTabs reads; note that unCheckPassWorkCount is stored
        // under "passedCount".
        Intent intent = new Intent(context, MissionDetailActivity.class);
        intent.putExtra("missionId", code);
        intent.putExtra("commitStudentCount", commitStudentCount);
        intent.putExtra("checkedStudentWorkCount", checkedStudentWorkCount);
        intent.putExtra("studentCount", studentCount);
        intent.putExtra("studentWorkCount", studentWorkCount);
        intent.putExtra("isMuti", IsMultiWorks);
        intent.putExtra("commitStudentWorkCount", commitStudentWorkCount);
        intent.putExtra("passedCount", unCheckPassWorkCount);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {

        mPresenter = new MissionDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mission_detail;
    }

    @Override
    public void initTitle() {
        // The right image is delete and the second right image is edit, matching the two click
        // handlers below.
        setActTitle(R.string.mission);
        getActionbar().setRightImg(R.drawable.opt_delete);
        getActionbar().setRightImg2(R.drawable.opt_edit);
    }

    @Override
    protected void onActionbarRightImg2Click() {
        super.onActionbarRightImg2Click();
        // Launches the editor in mode 2 with the loaded model and closes this screen;
        // checkMissionModel is null until showMissionDetail has run.
        if (isResponTeacher) {
            AssignStuWorkActivity.actionStart(this, 2, checkMissionModel);
            finish();
        } else {
            Toast.makeText(this, "非任务的布置人，不可以编辑", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        if (isResponTeacher) {
            // Deletion is asynchronous; success comes back through deleteMissionSuccess.
            mPresenter.deleteMission(missionId);
        } else {
            Toast.makeText(this, "非任务的布置人，不可以删除", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initView() {
        missionId = getIntent().getStringExtra("missionId");
        // Cleared first so repeated calls do not duplicate titles; the count suffixes are appended
        // by initTabs.
        titles.clear();
        titles.add("待评价");
        titles.add("未提交");
        titles.add("已通过");
        titles.add("提交详情");
        initTabs();
    }

    private void initTabs() {
        // Every count defaults to 0 when the extra is absent.
        int commitStudentCount = getIntent().getIntExtra("commitStudentCount", 0);
        int checkedStudentWorkCount = getIntent().getIntExtra("checkedStudentWorkCount", 0);

        int studentCount = getIntent().getIntExtra("studentCount", 0);
        studentWorkCount = getIntent().getIntExtra("studentWorkCount", 0);
        passedCount = getIntent().getIntExtra("passedCount", 0);
        isMuti = getIntent().getBooleanExtra("isMuti", false);
        int commitStudentWorkCount = getIntent().getIntExtra("commitStudentWorkCount", 0);
        // Multi-work counts works, shown with the unit 篇; e.g. 10 works with 4 checked shows 6
        // pending. Single-work shows fractions such as "17/ 20" submitted and "4/ 10" evaluated.
        if (isMuti) {
            tvEvaluate.setText("待评价");
            tvSubmitNum.setText(commitStudentWorkCount + "");
            tvEvaluateNum.setText((studentWorkCount - checkedStudentWorkCount) + "");
            tvSubmitCount.setText(" 篇 ");
            tvEvaluateCount.setText(" 篇 ");
        } else {
            tvSubmitNum.setText(commitStudentCount + "");
            tvEvaluateNum.setText(checkedStudentWorkCount + "");
            tvSubmitCount.setText("/ " + studentCount);
            tvEvaluateCount.setText("/ " + studentWorkCount);
        }
        // E.g. 20 students with 17 submitted gives 3 not submitted; 10 works with 4 checked gives
        // unAccessCount 6.
        int unUpload = studentCount - commitStudentCount;//未提交的
        unAccessCount = studentWorkCount - checkedStudentWorkCount;//未评价的


        // Matches titles by substring rather than index, turning e.g. "待评价" into "待评价(6)".
        for (int i = 0; i < titles.size(); i++) {
            if (!TextUtils.isEmpty(titles.get(i)) && titles.get(i).contains("未提交")) {
                titles.set(i, "未提交(" + unUpload + ")");
            } else if (!TextUtils.isEmpty(titles.get(i)) && titles.get(i).contains("待评价")) {
                titles.set(i, "待评价(" + unAccessCount + ")");
            } else if (!TextUtils.isEmpty(titles.get(i)) && titles.get(i).contains("已通过")) {
                titles.set(i, "已通过(" + passedCount + ")");
            }
        }

    }

    /**
     * Multi-work set; the pending fragment is not kept in unAccessFragment. Requires
     * checkMissionModel to be set because its mission type is passed to the fragments.
     */
    private void initMutiTablayout(int commitStudentCount, int checkedStudentWorkCount) {
        fragments.clear();
        Fragment fragment = MisssionMutiUnAccessFragment.newInstance(missionId, workType, courseCode,
                checkMissionModel.getMissionType());//待评价
        fragments.add(fragment);
        unUploadFragment = MissionDetailUnUploadFragment.newInstance(missionId,workType,checkMissionModel.getMissionType());
        fragments.add(unUploadFragment);

        Fragment f = MissionMultiPassedWorkFragment.newInstance(missionId, courseCode);
        fragments.add(f);
        Fragment detailFragment = MissionMutiDetailWorkFragment.newInstance(missionId, commitStudentCount, checkedStudentWorkCount);
        fragments.add(detailFragment);
    }

    /**
     * Single-work set; keeps references to the pending, not-submitted and group fragments.
     */
    private void initTablayout(int commitStudentCount, int checkedStudentWorkCount, int studentCount, int studentWorkCount) {
        fragments.clear();
        unAccessFragment = MissionDetailUnAccessFragment.newInstance(missionId, workType, courseCode,
                checkMissionModel.getMissionType());//待评价
        fragments.add(unAccessFragment);
        unUploadFragment = MissionDetailUnUploadFragment.newInstance(missionId,
                workType,checkMissionModel.getMissionType());
        fragments.add(unUploadFragment);
        Fragment f = MissionMultiPassedWorkFragment.newInstance(missionId, courseCode);
        fragments.add(f);
        groupFragment = MissionDetailGroupFragment.newInstance(missionId, workType,
                courseCode, commitStudentCount, checkedStudentWorkCount, studentCount, studentWorkCount,checkMissionModel.getMissionType());
        fragments.add(groupFragment);
    }

    private void initTabData() {
        // The adapter pairs fragments and titles by index, so both lists must be four entries long
        // in the same order.
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(fragmentViewPagerAdapter);
        tabLayout.setupWithViewPager(vp);//此方法就是让tablayout和ViewPager联动

        // Keeps all four pages alive instead of recreating them when swiping.
        vp.setOffscreenPageLimit(fragments.size());
    }


    @Override
    public void initData() {
        // Asynchronous; the result arrives in showMissionDetail, which rebuilds tabs and header.
        mPresenter.getMissionDetai(missionId);


    }

    @Override
    public void setListener() {
        // Both subscriptions add their Disposable here so onDestroy can release them together.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(MissionUnAccessData.class).subscribe(new Observer<MissionUnAccessData>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(MissionUnAccessData unAccessData) {
                // The list is stored on every event, even when no further action is taken, so the
                // go-evaluate button uses the newest data.
                submitViewsBean = unAccessData.getUnAccessData();
                // Acts only after a refreshing StuWorkEv marked an evaluation and only while this
                // screen is resumed.
                if (isFromEvaluate && isOnresume) {
                    // Opens the evaluation result screen with the last evaluated work and the
                    // remaining pending list.
                    goEvaluateResult(submitViewsBean);
                    if (submitViewsBean != null && submitViewsBean.size() >= 0) {
                        int accessCount = submitViewsBean.size();
                        // Tab 0 shows the pending count; multi-work shows it directly, single-work
                        // shows evaluated = total − pending, e.g. 10 − 6 = 4.
                        tabLayout.getTabAt(0).setText("待评价(" + submitViewsBean.size() + ")");
                        if (isMuti) {
                            tvEvaluateNum.setText(accessCount + "");
                        } else {
                            tvEvaluateNum.setText((studentWorkCount - accessCount) + "");
                        }
                        isAccessWork = true;
                    }
                }
            }

            private void goEvaluateResult(List<MissionDetailGroupModel.SubmitViewsBean> submitViewsBean) {
                EvaluateResultActivity.actionStart(MissionDetailActivity.this,coStudentWork, submitViewsBean,workType,courseCode);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        Observer<StuWorkEv> stuWorkEvObserver = new Observer<StuWorkEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(StuWorkEv stuWorkEv) {
                Log.i("eventEv", "event:" + stuWorkEv.getStuWorkType());
                // A refresh event records the evaluated work; if its review flag equals
                // TYPE_HAVE_PASS, the passed count rises by one in both the tab text and titles so
                // the adapter shows the same label.
                if (stuWorkEv.isRefresh()) {
                    coStudentWork = stuWorkEv.getCoStudentWork();
                    isFromEvaluate = true;
                    TabLayout.Tab tabAt = tabLayout.getTabAt(2);
                    if (coStudentWork != null) {
                        if (coStudentWork.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {
                            passedCount = passedCount + 1;
                            tabAt.setText("已通过(" + passedCount + ")");
                            titles.set(2, "已通过(" + passedCount + ")");
                        }
                    }
                    // Re-fetches the mission, which rebuilds fragments and pager with fresh data.
                    initData();
                } else {
                    isFromEvaluate = false;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribed after the pending-list observer; both feed compositeDisposable.
        RxBus.getInstance().toObservable(StuWorkEv.class).subscribe(stuWorkEvObserver);
    }

    /**
     * With a non-empty pending list, opens its first work in the viewer for its work type: 2
     * office, 1 image, anything else the local web page. With an empty or null list, shows the
     * result screen for the last evaluated work, or a toast if none exists yet.
     */
    private void goEvaluate(List<MissionDetailGroupModel.SubmitViewsBean> unAccessData) {
        if (unAccessData != null && unAccessData.size() > 0) {
            MissionDetailGroupModel.SubmitViewsBean unAccess = unAccessData.get(0);
            if (unAccess.getWorkType() == 2) {
                OfficeStuWorkActivity.actionStart(this, unAccess.getStudentWorkCode(), unAccess.getReviewFlag(), courseCode);
            } else if (unAccess.getWorkType() == 1) {
                ImgStuWorkActivity.actionStart(this, unAccess.getStudentWorkCode(), unAccess.getReviewFlag(), courseCode);
            } else {
                LocalWebActivity.actionStart(this, unAccess.getStudentWorkCode(), unAccess.getReviewFlag(),
                        121);
            }
        } else {
            if (coStudentWork == null) {
                Toast.makeText(this, "暂无可评价作品", Toast.LENGTH_SHORT).show();
                return;
            }
            EvaluateResultActivity.actionStart(this,coStudentWork,unAccessData,workType,
                    courseCode);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells listeners to refresh the mission list only if something was evaluated here.
        if (isAccessWork){
            RxBus.getInstance().post(new WorkMissionEv(true));
        }
        // Releases both bus subscriptions so events stop reaching this finished activity.
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    public void showMissionDetail(CheckMissionModel checkMissionModel) {
        // A null result is ignored and the screen keeps its current content.
        if (checkMissionModel != null) {
            this.checkMissionModel = checkMissionModel;
            tvMissionName.setText(checkMissionModel.getMissionName());
            courseCode = checkMissionModel.getCourseCode();
            String userId = SpUtil.getUserInfo().getUser().getUserId();
            // equals is called on the model's user ID against the stored logged-in user's ID.
            isResponTeacher = checkMissionModel.getUserID().equals(userId);
            // Visibility uses unAccessCount derived from the Intent extras, not the freshly loaded
            // model.
            if (unAccessCount > 0) {
                btnGoEvaluate.setVisibility(View.VISIBLE);
            } else {
                btnGoEvaluate.setVisibility(View.GONE);
            }
            // Mission type 0 is personal; any other value is shown as a group mission.
            String missionName = checkMissionModel.getMissionType() ==
                    0 ? "个人任务" : "小组任务";
            tvMissionType.setText(missionName);
            List<Integer> workTypes = checkMissionModel.getWorkTypes();
            tvMissionDetailType.setText(mPresenter.handleMissionType(workTypes));
            tvMissionDetailClass.setText(mPresenter.handleMissionClass(checkMissionModel.getTeams()));
            tvMissionDetailLesson.setText("课程：《" + checkMissionModel.getCourseName() + "》");
            tv_mission_describe.setText(checkMissionModel.getDescription());
            if (checkMissionModel.isMultiWorks()) {
                initMutiTablayout(checkMissionModel.getCommitStudentWorkCount(),
                        checkMissionModel.getCheckedStudentWorkCount());//多作品
                tv_mission_describe.setVisibility(View.VISIBLE);
                tvMissionSubmitCount.setText("可提交多篇");
            } else {
                // First listed work type, or 0 when the list is empty; passed to the single-work
                // fragments.
                workType = workTypes.size() == 0 ? 0 : workTypes.get(0);
                initTablayout(checkMissionModel.getCommitStudentCount(),
                        checkMissionModel.getCheckedStudentWorkCount(),
                        checkMissionModel.getStudentCount(),
                        checkMissionModel.getStudentWorkCount());//不是多作品
                tv_mission_describe.setVisibility(View.GONE);
                tvMissionSubmitCount.setText("可提交一篇");
            }
            // Runs on every successful load, so the adapter and fragments are replaced each time.
            initTabData();
            // The three mission options are shown as a tick in black when enabled or a cross in
            // grey when not.
            handleTextShow(tvMissionDetailOnegroup, checkMissionModel.isIsSingleWork());
            handleTextShow(tvMissionDetailTeacherAccess, checkMissionModel.isIsReviews());
            handleTextShow(tvMissionDetailAllowStuCheck, checkMissionModel.isIsPrivate());

        }
    }

    /**
     * 根据任务属性展示字体的颜色
     */
    private void handleTextShow(TextView textView, boolean isShow) {
        // Both drawables are loaded on every call; only one is applied as the left compound
        // drawable.
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.drawable.img_right);
        Drawable closeDrawable = ContextCompat.getDrawable(this, R.drawable.img_close);
        if (isShow) {
            textView.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
            textView.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(closeDrawable, null, null, null);
            textView.setTextColor(ContextCompat.getColor(this, R.color.black2));
        }

    }

    @Override
    public void deleteMissionSuccess() {
        RxBus.getInstance().post(new WorkMissionEv(true));//删除成功后刷新任务列表
        // Closes the detail screen since the mission no longer exists.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnresume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnresume = false;
    }

    @OnClick({R.id.btn_go_evaluate, R.id.iv_contral_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_evaluate:
                goEvaluate(submitViewsBean);
                break;
            case R.id.iv_contral_data:
                // Toggles the detail block: hidden shows a down arrow, visible shows an up arrow;
                // the flag flips after the views change.
                if (isDetailDataShow) {
                    ivContralData.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_angleb_down));
                    llDetailData.setVisibility(View.GONE);
                } else {
                    ivContralData.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_angleb_up));
                    llDetailData.setVisibility(View.VISIBLE);
                }
                isDetailDataShow = !isDetailDataShow;
                break;
        }
    }
}
