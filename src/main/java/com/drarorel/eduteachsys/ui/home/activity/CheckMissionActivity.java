/*
 * Shows a paged list of homework missions for marking, with a side drawer that filters by review
 * status, submit status, work type and course, plus a panel for choosing how to assign new work.
 * initView builds the list and filter adapters, initData asks the presenter for the first page and
 * the filter options, and setListener wires up filter clicks, paging, retry and an RxBus update
 * event. Filter clicks only rebuild the four selection lists. loadList turns those lists,
 * pageIndex and orderType into arrays for the presenter's getMissions query, whose results are
 * handled by the View callbacks getMissions, showErrorView, showEmptyView and showScreenCourse.
 * pageIndex is read on both sides: it decides whether a reply replaces or extends
 * checkMissionModelList.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.adapter.CheckMissionScreenAdatper;
import com.drarorel.eduteachsys.ui.home.adapter.CheckScreenCourseAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.StuMissionAdapter;
import com.drarorel.eduteachsys.ui.home.contract.CheckMissionContract;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionsScreenModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.presenter.CheckMissionPresenter;
import com.drarorel.eduteachsys.utils.DynamicTimeFormat;
import com.drarorel.eduteachsys.utils.PrefUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.WorkMissionEv;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * 功能：批阅作业
 */
public class CheckMissionActivity extends BaseActivity<CheckMissionPresenter> implements CheckMissionContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_stuwork_missions)
    RecyclerView rvStuworkMissions;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.rv_screen_access)
    RecyclerView rvScreenAccess;
    @BindView(R.id.rv_screen_submit)
    RecyclerView rvScreenSubmit;
    @BindView(R.id.rv_screen_type)
    RecyclerView rvScreenType;
    @BindView(R.id.tv_drawer_access_screen)
    TextView tvDrawerAccessScreen;
    @BindView(R.id.tv_drawer_submit_screen)
    TextView tvDrawerSubmitScreen;
    @BindView(R.id.tv_drawer_type_screen)
    TextView tvDrawerTypeScreen;

    @BindView(R.id.rl_screen_course)
    RelativeLayout rl_screen_course;
    @BindView(R.id.rv_screen_course)
    RecyclerView rvScreenCourse;
    @BindView(R.id.tv_drawer_course_screen)
    TextView tvDrawerCourseScreen;
    @BindView(R.id.rl_chose_assign_work)
    RelativeLayout rlChoseAssignWork;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Each of the three adapters backs one drawer section; in the click listeners below, item 0 of
     * every section acts as the select-all entry.
     */
    private CheckMissionScreenAdatper screenAccessAdapter, screenSubmitAdapter, screenTypeAdapter;

    private StuMissionAdapter stuMissionAdapter;

    /**
     * Holds every page loaded so far. getMissions clears it when a page-1 result arrives and
     * appends later pages, and this same instance is handed to stuMissionAdapter.
     */
    List<CheckMissionModel> checkMissionModelList = new ArrayList<>();

    /**
     * 1-based page sent with each query. Pull-to-refresh, the empty view, the confirm button and
     * update events reset it to 1, and each load-more raises it by one.
     */
    private int pageIndex = 1;
    /**
     * Passed unchanged to the presenter on every query; nothing in this class changes it from 0.
     */
    private int orderType = 0;
    /**
     * The four filter lists are rebuilt from the checked drawer items on each click and turned
     * into query arrays by loadList. A selection that has not been confirmed therefore also
     * applies to a pull-to-refresh or load-more.
     */
    private List<Integer> reviewTypeList = new ArrayList<>();
    private List<Integer> commitStatusList = new ArrayList<>();
    /**
     * May also receive the course code from the launching intent in receiveData; on API 24 and
     * above, loadList replaces this list with a de-duplicated copy.
     */
    private List<String> courseCodesList = new ArrayList<>();
    private List<Integer> workTypeList = new ArrayList<>();
    private CheckScreenCourseAdapter screenCourseAdapter;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.tv_stu_access)
    TextView tvStuAccess;
    @BindView(R.id.tv_stu_submit)
    TextView tvStuSubmit;
    @BindView(R.id.tv_stu_type)
    TextView tvStuType;
    @BindView(R.id.tv_stu_course)
    TextView tvStuCourse;
    @BindView(R.id.tv_screen_cancel)
    TextView tvScreenCancel;
    @BindView(R.id.tv_screen_enseure)
    TextView tvScreenEnseure;

    private boolean isShowAccess = true;//批阅状态收缩：true--未收缩，false--收缩
    private boolean isShowSubmit = true;//提交状态收缩：true--未收缩，false--收缩
    private boolean isShowType = true;//作业类型收缩：true--未收缩，false--收缩
    private boolean isShowCourse = true;//课程收缩：true--未收缩，false--收缩
    private CheckMissionPresenter mPresenter;
    private ClassicsHeader mClassicsHeader;
    private ClassicsFooter mClassicsFooter;
    /**
     * Holds the header's progress image drawable, narrowed to its first layer when it is a
     * LayerDrawable.
     */
    private Drawable mDrawableProgress;

    /**
     * Starts this screen for one course. The code travels as the courseCode extra that receiveData
     * reads, which pre-filters the query and hides the course section. A null or empty code leaves
     * the course filter visible.
     */
    public static void actionStart(Context context, String code) {//传入课程号
        Intent intent = new Intent(context, CheckMissionActivity.class);
        intent.putExtra("courseCode", code);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        // The presenter is handed this activity as its view; the View methods below are where
        // query and course results are handled.
        mPresenter = new CheckMissionPresenter(this,this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.check_mission);
        // The second right image opens the assignment-type panel and the first toggles the filter
        // drawer, as the two click overrides below show.
        getActionbar().setRightImg2(R.drawable.btn_jia);
        getActionbar().setRightImg(R.drawable.img_screen_small);
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        // Toggles rather than only opening, so a second tap on the filter icon closes the drawer.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    protected void onActionbarRightImg2Click() {
        super.onActionbarRightImg2Click();
        // Only shows the panel; choosing a type happens through radioGroup, and confirming happens
        // through btn_ensure in onViewClicked.
        rlChoseAssignWork.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // The adapters must exist before initData fills them and before setListener attaches click
        // listeners to them.
        initRefreshView();
        initRecycleView(rvStuworkMissions);
        stuMissionAdapter = new StuMissionAdapter(rvStuworkMissions, StuMissionAdapter.TYPE_FROM_LIST);
        rvStuworkMissions.setAdapter(stuMissionAdapter);
        //抽屉筛选
        initRecycleView(rvScreenAccess);
        screenAccessAdapter = new CheckMissionScreenAdatper(rvScreenAccess);
        rvScreenAccess.setAdapter(screenAccessAdapter);
        initRecycleView(rvScreenSubmit);
        screenSubmitAdapter = new CheckMissionScreenAdatper(rvScreenSubmit);
        rvScreenSubmit.setAdapter(screenSubmitAdapter);
        initRecycleView(rvScreenType);
        screenTypeAdapter = new CheckMissionScreenAdatper(rvScreenType);
        rvScreenType.setAdapter(screenTypeAdapter);

        initRecycleView(rvScreenCourse);
        screenCourseAdapter = new CheckScreenCourseAdapter(rvScreenCourse);
        rvScreenCourse.setAdapter(screenCourseAdapter);
        // Runs after the course adapter and its list are set up, so it can hide the course list
        // and its row.
        receiveData();
    }

    private void receiveData() {//接收单独作业批阅 通过课程号传来的课程号
        String data = getIntent().getStringExtra("courseCode");
        // Only a non-empty extra pre-selects a course; without one, the course section stays shown
        // and the first query has no course codes.
        if (!TextUtils.isEmpty(data)) {
            courseCodesList.add(data);
            rvScreenCourse.setVisibility(View.GONE);
           rl_screen_course.setVisibility(View.GONE);//不显示课程筛选
        }
    }

    private void initRefreshView() {
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsFooter = (ClassicsFooter) mRefreshLayout.getRefreshFooter();
        // The stored refresh time falls back to the current time when nothing is saved under the
        // key refresh.
        long time = (long) PrefUtils.get(this, "refresh", System.currentTimeMillis());
        mClassicsHeader.setLastUpdateTime(new Date(time));//--------------------------【设置 最后一次刷新的时间】
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This call comes after the SimpleDateFormat one, so the DynamicTimeFormat is the format
        // set last on the header.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 是 Header 中进度图片的 id
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // For a layered drawable only layer 0 is kept.
        if (mDrawableProgress instanceof LayerDrawable) { //---------------------------【美化样式】
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
    }

    @Override
    public void initData() {
        // Requests page 1 with all filters empty, so every filter array gets its default value.
        // The three fixed sections are filled straight from the presenter, while the course
        // section is filled later through showScreenCourse.
        loadList();
        screenAccessAdapter.setData(mPresenter.handleAccessData());
        screenSubmitAdapter.setData(mPresenter.handleSubmitData());
        screenTypeAdapter.setData(mPresenter.handleWorkTypesData());
        mPresenter.showAllCourseData();
    }

    private void loadList() {
        //查询参数
        //reviewTypeList//批阅状态
        //commitStatusList//提交状态
        //courseCodesList//课程号
        //workTypeList//作业类型

        int[] reviewTypeArr = handleList2Array(reviewTypeList, 0);
        // An empty list falls back to a single default: 0 for review and commit status, -1 for
        // work type. For example, with nothing selected, workTypeArr is [-1] and reviewTypeArr is
        // [0].
        int[] commitStatusArr = handleList2Array(commitStatusList, 0);
        int[] workTypeArr = handleList2Array(workTypeList, -1);

        // Duplicates are removed only on API 24 and above, where the stream API exists; on older
        // devices the array keeps any repeated code the list holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            courseCodesList = courseCodesList.stream().distinct().collect(Collectors.toList());
        }
        // Copies the codes into a String[] in list order; an empty list gives an empty array, not
        // a default value.
        String[] courseCodesArr = new String[courseCodesList.size()];
        for (int j = 0; j < courseCodesList.size(); j++) {
            courseCodesArr[j] = courseCodesList.get(j);
        }

        // getMissions reads pageIndex again when the reply comes in to decide between replacing
        // and appending, so pageIndex must not change between this call and its reply.
        mPresenter.getMissions(pageIndex, orderType, reviewTypeArr, commitStatusArr, courseCodesArr, workTypeArr);
    }

    /**
     * Converts a selection list into the int array the query takes. Example: [3, 1, 3] becomes [3,
     * 1] on API 24+ and stays [3, 1, 3] below it, while an empty list becomes [_default]. The
     * caller's list is not changed, because only the local parameter is reassigned.
     */
    private int[] handleList2Array(List<Integer> types, int _default) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            types = types.stream().distinct().collect(Collectors.toList());
        }
        int[] reviewTypeArr = new int[types.size()];
        for (int j = 0; j < types.size(); j++) {
            reviewTypeArr[j] = types.get(j);
        }
        if (reviewTypeArr.length == 0) {
            //未选择任何筛选项时，使用默认值
            reviewTypeArr = new int[]{_default};
        }
        return reviewTypeArr;
    }

    @Override
    public void setListener() {
        screenAccessAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Item 0 is the select-all entry: tapping it sets every item to the opposite of
                // item 0's current state, so from all-checked one tap clears everything. Tapping
                // any other item flips just that item and unchecks item 0. Example: all four
                // checked, tap item 2; items 1 and 3 stay checked, items 0 and 2 become unchecked.
                CheckMissionsScreenModel csm = screenAccessAdapter.getData().get(position);
                if (position == 0) {
                    boolean isAll = screenAccessAdapter.getData().get(0).isCheck();
                    for (int i = 0; i < screenAccessAdapter.getData().size(); i++) {
                        screenAccessAdapter.getData().get(i).setCheck(!isAll);
                    }
                } else {
                    csm.setCheck(!csm.isCheck());
                    screenAccessAdapter.getData().get(0).setCheck(false);
                }
                screenAccessAdapter.notifyDataSetChanged();

                // The filter list and the drawer label are rebuilt from scratch from the checked
                // items, in adapter order. The label keeps a trailing comma, so checked names A
                // and B show as "A,B," and nothing checked shows an empty label. When item 0 is
                // checked, its code is added too.
                reviewTypeList.clear();
                StringBuffer sbf = new StringBuffer();
                for (int i = 0; i < screenAccessAdapter.getData().size(); i++) {
                    if (screenAccessAdapter.getData().get(i).isCheck()) {
                        reviewTypeList.add(screenAccessAdapter.getData().get(i).getcheckScreenCode());
                        sbf.append(screenAccessAdapter.getData().get(i).getcheckScreenStr());
                        sbf.append(",");
                    } else {
                        if (reviewTypeList.size() > 0) {
                            if (reviewTypeList.contains(screenAccessAdapter.getData().get(i).getcheckScreenCode())) {
                                reviewTypeList.remove(screenAccessAdapter.getData().get(i).getcheckScreenCode());
                            }
                        }
                    }
                }
                tvDrawerAccessScreen.setText(sbf.toString());
            }
        });
        // Same select-all and rebuild rules as the review-status listener, applied to submit
        // status and commitStatusList.
        screenSubmitAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (position == 0) {
                    boolean isAll = screenSubmitAdapter.getData().get(0).isCheck();
                    for (int i = 0; i < screenSubmitAdapter.getData().size(); i++) {
                        screenSubmitAdapter.getData().get(i).setCheck(!isAll);
                    }
                } else {
                    screenSubmitAdapter.getData().get(position).setCheck(!screenSubmitAdapter.getData().get(position).isCheck());
                    screenSubmitAdapter.getData().get(0).setCheck(false);
                }
                screenSubmitAdapter.notifyDataSetChanged();

                commitStatusList.clear();
                StringBuffer sbf = new StringBuffer();
                for (int i = 0; i < screenSubmitAdapter.getData().size(); i++) {
                    if (screenSubmitAdapter.getData().get(i).isCheck()) {
                        commitStatusList.add(screenSubmitAdapter.getData().get(i).getcheckScreenCode());
                        sbf.append(screenSubmitAdapter.getData().get(i).getcheckScreenStr());
                        sbf.append(",");
                    } else {
                        if (commitStatusList.size() > 0) {
                            if (commitStatusList.contains(screenSubmitAdapter.getData().get(i).getcheckScreenCode())) {
                                commitStatusList.remove(screenSubmitAdapter.getData().get(i).getcheckScreenCode());
                            }
                        }
                    }
                }
                tvDrawerSubmitScreen.setText(sbf.toString());
            }
        });
        // Same rules for work type. The selection feeds workTypeList, whose empty default in
        // loadList is -1 instead of 0.
        screenTypeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (position == 0) {
                    boolean isAll = screenTypeAdapter.getData().get(0).isCheck();
                    for (int i = 0; i < screenTypeAdapter.getData().size(); i++) {
                        screenTypeAdapter.getData().get(i).setCheck(!isAll);
                    }
                } else {
                    screenTypeAdapter.getData().get(position).setCheck(!screenTypeAdapter.getData().get(position).isCheck());
                    screenTypeAdapter.getData().get(0).setCheck(false);
                }
                screenTypeAdapter.notifyDataSetChanged();

                StringBuffer sbf = new StringBuffer();
                workTypeList.clear();
                for (int i = 0; i < screenTypeAdapter.getData().size(); i++) {
                    if (screenTypeAdapter.getData().get(i).isCheck()) {
                        workTypeList.add(screenTypeAdapter.getData().get(i).getcheckScreenCode());
                        sbf.append(screenTypeAdapter.getData().get(i).getcheckScreenStr());
                        sbf.append(",");
                    } else {
                        if (workTypeList.size() > 0) {
                            if (workTypeList.contains(screenTypeAdapter.getData().get(i).getcheckScreenCode())) {
                                workTypeList.remove(screenTypeAdapter.getData().get(i).getcheckScreenCode());
                            }
                        }
                    }
                }
                tvDrawerTypeScreen.setText(sbf.toString());
            }
        });

        // Same rules for courses, except that codes and labels come from getCourseCode and
        // getCourseName. Clearing courseCodesList here would also drop a code that receiveData put
        // there, but the course section is hidden in that case.
        screenCourseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                if (position == 0) {
                    boolean isAll = screenCourseAdapter.getData().get(0).isCheck();
                    for (int i = 0; i < screenCourseAdapter.getData().size(); i++) {
                        screenCourseAdapter .getData().get(i).setCheck(!isAll);
                    }
                } else {
                    screenCourseAdapter .getData().get(position).setCheck(!screenCourseAdapter .getData().get(position).isCheck());
                    screenCourseAdapter .getData().get(0).setCheck(false);
                }
                screenCourseAdapter .notifyDataSetChanged();

                courseCodesList.clear();
                StringBuffer sbf = new StringBuffer();
                for (int i = 0; i < screenCourseAdapter.getData().size(); i++) {
                    if (screenCourseAdapter.getData().get(i).isCheck()) {
                        courseCodesList.add(screenCourseAdapter.getData().get(i).getCourseCode());
                        sbf.append(screenCourseAdapter.getData().get(i).getCourseName());
                        sbf.append(",");
                    } else {
                        if (courseCodesList.size() > 0) {
                            if (courseCodesList.contains(screenCourseAdapter.getData().get(i).getCourseCode())) {
                                courseCodesList.remove(screenCourseAdapter.getData().get(i).getCourseCode());
                            }
                        }
                    }
                }
                tvDrawerCourseScreen.setText(sbf.toString());
            }
        });
        //跳转作业详情
        stuMissionAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Opens the detail screen for the tapped mission, passing its id along with the
                // commit, check, student, work and pass counts from the loaded model.
                CheckMissionModel missionModel = stuMissionAdapter.getData().get(position);
                MissionDetailActivity.actionStart(CheckMissionActivity.this, missionModel.getMissionId(), missionModel.getCommitStudentCount(), missionModel.getCheckedStudentWorkCount(), missionModel.getStudentCount(),missionModel.getStudentWorkCount(), missionModel.isMultiWorks(),missionModel.getCommitStudentWorkCount(),missionModel.getPassedCount());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page with the current filters; getMissions appends it because
                // pageIndex is no longer 1. An empty page leaves the list as it is, and pageIndex
                // stays raised.
                pageIndex += 1;
                loadList();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes getMissions clear the list before adding, so a refresh replaces the
                // list instead of appending to it.
                pageIndex = 1;
                loadList();
            }
        });
        // The empty or error view doubles as a retry button that reloads page 1.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                loadList();
            }
        });
        //收到作业更新通知时刷新
        compositeDisposable = new CompositeDisposable();
        // Each Disposable handed to onSubscribe goes into compositeDisposable, which onDestroy
        // disposes so events stop reaching a destroyed activity.
        RxBus.getInstance().toObservable(WorkMissionEv.class).subscribe(new Observer<WorkMissionEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(WorkMissionEv workMissionEv) {
                // Reloads from page 1 with the current filters whenever an update
                // event arrives.
                if (workMissionEv.isUpdate()){
                    pageIndex = 1;
                    loadList();
                }
            }

            // Errors are ignored; in RxJava an error ends the stream, so no further update events
            // would reach this screen after one.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               // Any other id leaves assignType unchanged; it starts at 0, so confirming without
               // choosing a button uses 0.
               switch (checkedId){
                   case R.id.rb_chose_person_one://单个学生
                       assignType = 0;
                       break;
                   case R.id.rb_chose_team_one://单个团队
                       assignType = 1;
                       break;
                   case R.id.rb_chose_person_mul://多个学生
                       assignType = 3;
                       break;
                   case R.id.rb_chose_team_mul://多个团队
                       assignType = 4;
                       break;
               }
            }
        });
    }

    /**
     * Finishes the pull-to-refresh after delayMillis and only then brings the list back in place
     * of the empty view. This undoes showEmptyView or showErrorView once a later load succeeds.
     */
    private void onRefreshDelay(int delayMillis) {
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            }
        }, delayMillis);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_mission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method of this class to the views of this
        // activity.
        ButterKnife.bind(this);
    }

    /**
     * Null until setListener runs, which is why onDestroy checks for null.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    @Override
    public void getMissions(JsonList<CheckMissionModel> missions) {
        // An empty or missing page 1 shows the empty view and returns without touching the list,
        // the drawer or the load-more state. An empty later page falls through: the list is set
        // again unchanged and load-more finishes.
        List<CheckMissionModel> data=missions.getData();
        if (data==null||data.size()<=0){
            if (pageIndex==1){
                showEmptyView();
                return;
            }
        }
        if (pageIndex == 1) {
            checkMissionModelList.clear();
        }
        if (data != null) {
            checkMissionModelList.addAll(data);
        }
        stuMissionAdapter.setData(checkMissionModelList);
        // Both finishing calls use 200 ms; onRefreshDelay also hides the empty view now that the
        // list has data again.
        onRefreshDelay(200);
        mRefreshLayout.finishLoadMore(200);
        // Closes the drawer after any successful load, including one started from the drawer's
        // confirm button.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public void showErrorView(String error) {
        empty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        // An empty error text falls back to the error_note string; tapping this view then retries
        // page 1.
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(TextUtils.isEmpty(error) ? getString(R.string.error_note) : error);
        mRefreshLayout.finishRefresh();
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public void showScreenCourse(List<CourseModel.BooksBean> datas) {
        // Prepends a checked 全部 entry to the given list itself, so the list must accept add and
        // the caller sees the change. The entry is given only a name and the checked flag here.
        // With null or empty data, the course adapter keeps whatever it already had.
        if (datas!=null&&datas.size()>0) {
            CourseModel.BooksBean booksBean=new CourseModel.BooksBean();
            booksBean.setCourseName("全部");
            booksBean.setCheck(true);
            datas.add(0,booksBean);
            screenCourseAdapter.setData(datas);
        }
    }

    @Override
    public void showEmptyView() {
        // Unlike showErrorView, this leaves the drawer as it is and shows a fixed prompt.
        empty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText("暂无任务，点击刷新");
        mRefreshLayout.finishRefresh();
    }

    // 2131296373 has no case below; its clicks are only consumed
    @OnClick({R.id.tv_drawer_course_screen, R.id.tv_drawer_access_screen, R.id.tv_drawer_submit_screen, R.id.tv_drawer_type_screen, R.id.tv_screen_cancel, R.id.tv_screen_enseure, R.id.vw_close_type, R.id.btn_cancel, R.id.btn_ensure, 2131296373})
    public void onViewClicked(View view) {
        // Both arrows are loaded on every click, whichever view was tapped; the down arrow marks
        // an expanded section and the up arrow a collapsed one.
        Drawable drawable_p = ContextCompat.getDrawable(this, R.drawable.btn_angleb_down);
        Drawable drawable_u = ContextCompat.getDrawable(this, R.drawable.btn_angleb_up);

        switch (view.getId()) {
            case R.id.tv_drawer_access_screen://批阅状态
                // Each section header toggles only its own flag and list visibility; collapsing
                // hides the list but keeps its selections.
                if (isShowAccess) {//未收缩
                    tvDrawerAccessScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_u, null);
                    rvScreenAccess.setVisibility(View.GONE);
                    isShowAccess = false;
                } else {//收缩
                    tvDrawerAccessScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_p, null);
                    rvScreenAccess.setVisibility(View.VISIBLE);
                    isShowAccess = true;
                }
                break;
            case R.id.tv_drawer_course_screen://课程
                if (isShowCourse) {
                    tvDrawerCourseScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_u, null);
                    rvScreenCourse.setVisibility(View.GONE);
                    isShowCourse = false;
                } else {//收缩
                    tvDrawerCourseScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_p, null);
                    rvScreenCourse.setVisibility(View.VISIBLE);
                    isShowCourse = true;
                }
                break;
            case R.id.tv_drawer_submit_screen://提交状态
                if (isShowSubmit) {//未收缩
                    tvDrawerSubmitScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_u, null);
                    rvScreenSubmit.setVisibility(View.GONE);
                    isShowSubmit = false;
                } else {//收缩
                    tvDrawerSubmitScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_p, null);
                    rvScreenSubmit.setVisibility(View.VISIBLE);
                    isShowSubmit = true;
                }
                break;
            case R.id.tv_drawer_type_screen://作业类型
                if (isShowType) {//未收缩
                    tvDrawerTypeScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_u, null);
                    rvScreenType.setVisibility(View.GONE);
                    isShowType = false;
                } else {//收缩
                    tvDrawerTypeScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_p, null);
                    rvScreenType.setVisibility(View.VISIBLE);
                    isShowType = true;
                }
                break;
            // Closing the drawer does not undo the selections made in it; they stay in the filter
            // lists for the next load.
            case R.id.tv_screen_cancel:
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                break;
            case R.id.tv_screen_enseure:
                // New filters start again from page 1, so the result replaces the list.
                pageIndex = 1;
                loadList();
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                break;
            case R.id.vw_close_type:
                rlChoseAssignWork.setVisibility(View.GONE);
                break;

            case R.id.btn_cancel:
                rlChoseAssignWork.setVisibility(View.GONE);
                break;
            case R.id.btn_ensure:
                // Team types 1 and 4 only show a toast and return early, so the panel stays open.
                // Other types start AssignStuWorkActivity with assignType and then hide the panel.
                if (assignType == 1||assignType == 4){
                   Toast.makeText(this,"正在开发中",Toast.LENGTH_SHORT).show();
                   return;
                }else {
                    AssignStuWorkActivity.actionStart(this,assignType);
                }
                rlChoseAssignWork.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Set by radioGroup and read by btn_ensure; 0 until a radio button is chosen.
     */
    private int assignType;
}
