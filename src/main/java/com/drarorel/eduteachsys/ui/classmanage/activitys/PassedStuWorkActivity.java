/*
 * Shows a filterable, sortable list of passed student works for one course, and opens a matching
 * viewer when a work is tapped. Launch extras seed the filter fields, and the presenter fills the
 * work list and the drawer's class and group options through the View callbacks showList,
 * showAllClassList and showGroups. Filter state is held in the shared fields classIds, groupIds,
 * startTime, endTime and sort. Every reload (swipe, tapping the empty view, the confirm button, a
 * sort pick or a bus event) passes all of them to loadAccessList with page 1. The drawer's class,
 * group and time sections are expanded or collapsed by switchWorkType, which keeps one open flag
 * per section, and listType decides which sections are hidden at start.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.PassedWorkAdapter;
import com.drarorel.eduteachsys.adapter.WorkScreenClassAdapter;
import com.drarorel.eduteachsys.adapter.WorkScreenGroupAdapter;
import com.drarorel.eduteachsys.adapter.WorkScreenTimeAdapter;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classmanage.contract.PassedStuWorkContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AllClassesModel;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.GroupModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkDateModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.PassedStuWorkPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.DateTimeUtil;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.rxbus.PassedStuListEv;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.CalendarDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View so the presenter can push results back, while the base class
 * drives the lifecycle hooks overridden below.
 */
public class PassedStuWorkActivity extends BaseActivity<PassedStuWorkPresenter> implements PassedStuWorkContract.View {
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.sl_work_refresh)
    SwipeRefreshLayout slWorkRefresh;
    @BindView(R.id.rv_screen_group)
    RecyclerView rvScreenGroup;
    @BindView(R.id.tv_screen_cancel)
    TextView tvScreenCancel;
    @BindView(R.id.tv_screen_enseure)
    TextView tvScreenEnseure;
    @BindView(R.id.tv_work_count)
    TextView tv_work_count;
    @BindView(R.id.tv_group_screen)
    TextView tvGroupScreen;
    @BindView(R.id.rl_time_group)
    RelativeLayout rlTimeGroup;
    @BindView(R.id.tv_time_screen)
    TextView tvTimeScreen;
    @BindView(R.id.rv_screen_time)
    RecyclerView rvScreenTime;
    @BindView(R.id.tv_drawer_time_screen)
    TextView tvDrawerTimeScreen;
    @BindView(R.id.tv_class_screen)
    TextView tvClassScreen;
    @BindView(R.id.rl_time_screen)
    RelativeLayout rlTimeScreen;
    @BindView(R.id.tv_drawer_group_screen)
    TextView tvDrawerGroupScreen;
    @BindView(R.id.rl_time_class)
    RelativeLayout rlTimeClass;
    @BindView(R.id.tv_drawer_class_screen)
    TextView tvDrawerClassScreen;
    @BindView(R.id.tv_work_group)
    TextView tvWorkGroup;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_top_screen)
    RelativeLayout llTopScreen;
    @BindView(R.id.rv_screen_class)
    RecyclerView rvScreenClass;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.id_container)
    LinearLayout idContainer;
    @BindView(R.id.ll_custom_time)
    LinearLayout ll_custom_time;
    @BindView(R.id.tv_dot1)
    TextView tvDot1;
    @BindView(R.id.tv_dot2)
    TextView tvDot2;

    /**
     * Course whose works, classes and groups are requested; every presenter call receives it.
     */
    private String courseCode;
    /**
     * Label for the current group selection, shown in both the top bar and the drawer; only the
     * group item listener sets it.
     */
    String groupStrs;
    String classStrs;
    String dateStr;
    /**
     * Group filter sent to loadAccessList. It starts as the groupId launch extra, is rebuilt from
     * choseGroups by the presenter, and is set to empty when the all entry is toggled.
     */
    String groupIds;
    /**
     * Class filter; no launch extra sets it, so it stays null until a class item is tapped.
     */
    String classIds;
    String stuId;
    /**
     * Group options backing groupAdapter; once showGroups has run, index 0 is the all-groups
     * entry.
     */
    private List<GroupModel> groupModels = new ArrayList<>();
    /**
     * Single all-groups placeholder inserted at index 0; the group listener finds it in
     * choseGroups by this same object.
     */
    private GroupModel groupModel;

    private WorkScreenGroupAdapter groupAdapter;
    private WorkScreenTimeAdapter timeAdapter;
    private WorkScreenClassAdapter classAdapter;

    /**
     * Single all-classes placeholder, used in the same way as groupModel, but for classes.
     */
    private AllClassesModel allClassesModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_passed_stu_work;
    }

    private PassedStuWorkPresenter mPresenter;
    /**
     * Preset time ranges from the presenter, in the same order as the time adapter's rows; the
     * listener indexes into this list with the adapter position.
     */
    private List<StuWorkDateModel> mWorkDates;
    private StuWorkDateModel currentWorkDate;

    private CalendarDialog calendarDialog;
    private CompositeDisposable compositeDisposable;

    /**
     * Entry point of the screen. The values 0, 1 and 2 choose the drawer layout in initScreenView
     * and the analytics event names; it is -1 when the extra is absent.
     */
    private int listType;

    /**
     * Opens the screen with preset filters; listType chooses which drawer sections are hidden.
     */
    public static void actionStart(Context context, String courseCode, String groupId,String stuId, String dateStr, int listType) {
        Intent intent = new Intent(context, PassedStuWorkActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("groupId", groupId);
        intent.putExtra("stuId", stuId);
        intent.putExtra("dateStr", dateStr);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a course only, so the string extras read back as null and listType
     * falls back to -1.
     */
    public static void actionStart(Context context, String courseCode) {
        Intent intent = new Intent(context, PassedStuWorkActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        // The presenter is created with this activity as both context and view, and init is run
        // before it is used.
        mPresenter = new PassedStuWorkPresenter(this, this);
        mPresenter.init();
    }

    private PassedWorkAdapter passedWorkAdapter;
    private List<AllClassesModel> classModels = new ArrayList<>();
    /**
     * Checked group options in the order they were checked; this list may include the all entry
     * when that entry was toggled on.
     */
    private List<GroupModel> choseGroups = new ArrayList<>();
    /**
     * Checked class options, kept under the same rules as choseGroups.
     */
    private List<AllClassesModel> choseclasses = new ArrayList<>();


    @Override
    public void initTitle() {
        // Sets the screen title, the empty-view hint and the right action item, which shows black
        // text with the open arrow icon.
        setActTitle("作品集");
        emptyText.setText("暂无数据，点击刷新");
        TextView rightTextView = getActionbar().getmRightText();
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_open), null);
        getActionbar().setRightTitle("排序");
    }

    /**
     * Tracks whether the sort popup is showing; popDismiss sets it back to false.
     */
    private boolean isSortOpen = false;
    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        TextView rightTextView = getActionbar().getmRightText();
        if (isSortOpen) {
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(PassedStuWorkActivity.this, R.drawable.ic_work_open), null);
        } else {
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_close), null);
            PopUtils.getInstance().showStuWorkSortDialog(PassedStuWorkActivity.this, rightTextView);
            initUmengSort();
        }
        isSortOpen = !isSortOpen;
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    /**
     * Logs an analytics event named for listType; any other value, including -1, logs the
     * course-page event.
     */
    private void initUmengSort(){
        if(listType==0){
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_class_sorting");
        }else if(listType==1){
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_classify_sorting");
        }else if(listType==2){
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_time_sorting");
        }else{
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"Mycourse_course_work_sorting");
        }
    }

    @Override
    public void initView() {
        courseCode = getIntent().getStringExtra("courseCode");
        groupIds =  getIntent().getStringExtra("groupId");
        stuId=  getIntent().getStringExtra("stuId");
        dateStr = getIntent().getStringExtra("dateStr");
        listType = getIntent().getIntExtra("listType", -1);
        if(listType==-1){
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"Mycourse_course_work_list");
        }
        initScreenView();
        initAdapters();
        initDrawer();
        initAllData();
        initDialog();
    }

    /**
     * Builds the date picker once; its callback writes into whichever bound selectCalendarType
     * points at.
     */
    private void initDialog() {
        calendarDialog = new CalendarDialog(this);
        calendarDialog.setOnCalenderSelect(new CalendarDialog.OnCalenderSelect() {
            @Override
            public void selectDate(int year, int month, int day) {
                // Month and day are not zero-padded, so the text looks like year-month-day with
                // single digits where they occur.
                String date = year + "-" + month + "-" + day;
                try {
                    if (selectCalendarType == START_TIME_TYPE) {
                        tvStartTime.setText(date);
                        startTime = DateTimeUtil.stringParserLong(date) + "";
                    } else if (selectCalendarType == END_TIME_TYPE) {
                        tvEndTime.setText(date);
                        // The end bound is parsed as the following day, so the selected end day is
                        // covered in full. For example, picking day 5 stores the value for day 6.
                        date = year + "-" + month + "-" + (day + 1);
                        endTime = DateTimeUtil.stringParserLong(date) + "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendarDialog.hide();
            }
        });
    }

    /**
     * Passing false to switchWorkType expands a section, so each flag is flipped to true
     * afterwards to match the now-open list.
     */
    private void initScreenView() {
        // Type 0 hides every class control and opens the group list.
        if (listType == 0) {
            rlTimeClass.setVisibility(View.GONE);
            tvClassScreen.setVisibility(View.GONE);
            tvDot1.setVisibility(View.GONE);
            tvDrawerClassScreen.setVisibility(View.GONE);
            switchWorkType(tvDrawerGroupScreen, false, rvScreenGroup);
            isScreenGroupOpen = !isScreenGroupOpen;
        } else if (listType == 1) {
            rlTimeGroup.setVisibility(View.GONE);
            tvGroupScreen.setVisibility(View.GONE);
            rvScreenGroup.setVisibility(View.GONE);
            tvDot2.setVisibility(View.GONE);
            switchWorkType(tvDrawerClassScreen, false, rvScreenClass);
            isScreenClassOpen = !isScreenClassOpen;
        } else if (listType == 2) {
            currentWorkDate = mPresenter.getCurrentDate(dateStr);
            rlTimeScreen.setVisibility(View.GONE);
            tvTimeScreen.setVisibility(View.GONE);
            rvScreenTime.setVisibility(View.GONE);
            tvDot1.setVisibility(View.GONE);
            rvScreenClass.setVisibility(View.VISIBLE);
            isScreenClassOpen = true;
            // With no matching date, startTime and endTime stay null and the first load carries no
            // time filter.
            if (currentWorkDate != null) {
                startTime = currentWorkDate.getLastTime() + "";
                endTime = currentWorkDate.getSecondTime() + "";
            }
            switchWorkType(tvDrawerGroupScreen, false, rvScreenGroup);
            isScreenGroupOpen = !isScreenGroupOpen;
        }
    }

    private void initAllData() {
        allClassesModel = new AllClassesModel();
        allClassesModel.setName("全部班级");
        groupModel = new GroupModel();
        groupModel.setGroupName("全部分组");
    }

    private void initAdapters() {
        initRecycleView(rvWork);//学生作业
        passedWorkAdapter = new PassedWorkAdapter(rvWork);
        rvWork.setAdapter(passedWorkAdapter);

        initRecycleView(rvScreenTime);//时间筛选
        timeAdapter = new WorkScreenTimeAdapter(rvScreenTime);
        rvScreenTime.setAdapter(timeAdapter);
        // The same list object feeds both the adapter and the click listener, so a row position
        // maps directly to its range.
        mWorkDates = mPresenter.getPastDate();
        timeAdapter.setData(mWorkDates);

        initRecycleView(rvScreenGroup);//分组
        groupAdapter = new WorkScreenGroupAdapter(rvScreenGroup);
        rvScreenGroup.setAdapter(groupAdapter);

        initRecycleView(rvScreenClass);//班级
        classAdapter = new WorkScreenClassAdapter(rvScreenClass);
        rvScreenClass.setAdapter(classAdapter);
    }

    /**
     * Sizes the drawer to eight tenths of the screen width. The division comes first, so a
     * 1080-pixel width gives 108 × 8 = 864, and 1085 also gives 864.
     */
    private void initDrawer() {
        //设置DrawerLayout宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        DrawerLayout.LayoutParams param = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
        param.width = width / 10 * 8;
        drawerContent.setLayoutParams(param);
    }

    @Override
    public void initData() {
        mPresenter.getALLClass(courseCode);
        mPresenter.getWorkGroup(courseCode);
        mPresenter.loadAccessList(classIds, courseCode, 1, sort, groupIds, startTime, endTime,stuId);
    }

    /**
     * Sort option sent with each load; it stays 0 until a sort entry is picked.
     */
    int sort = 0;

    @Override
    public void setListener() {
        //是该界面被上一个界面点击返回上一层时，跟新界面数据
        compositeDisposable = new CompositeDisposable();
        // Reloads page 1 when another screen posts an update event. The disposable is kept in
        // compositeDisposable so onDestroy can release it, and stream errors are ignored.
        RxBus.getInstance().toObservable(PassedStuListEv.class).subscribe(new Observer<PassedStuListEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(PassedStuListEv passedStuListEv) {
                if (passedStuListEv.isUpdateList()) {
                    mPresenter.loadAccessList(classIds, courseCode, 1, sort, groupIds, startTime, endTime,stuId);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        slWorkRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.app_color));
        // A pull to refresh reloads page 1 with the current filters.
        slWorkRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadAccessList(classIds, courseCode, 1, sort, groupIds, startTime, endTime,stuId);
            }
        });
        timeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                timeAdapter.setChoseItem(position);
                // The last row stands for a custom range: it reveals the start and end pickers,
                // and choosing any other row hides them and resets their labels.
                if (position != timeAdapter.getData().size() - 1) {
                    clearTimeSelect();
                    ll_custom_time.setVisibility(View.GONE);
                } else {
                    selectCalendarType = START_TIME_TYPE;
                    ll_custom_time.setVisibility(View.VISIBLE);
                }
                // The row's preset bounds are always copied, even for the custom row, so they stay
                // in effect until a calendar date replaces one of them.
                startTime = mWorkDates.get(position).getLastTime() + "";
                endTime = mWorkDates.get(position).getSecondTime() + "";

                tvTimeScreen.setText(mWorkDates.get(position).getDataText());
                tvDrawerTimeScreen.setText(mWorkDates.get(position).getDataText());
            }
        });

        passedWorkAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Logs the analytics event first, then opens a viewer chosen by the work's type.
                initUmengData();
                AssessListModel assessListModel = passedWorkAdapter.getData().get(position);
                // Type 2 opens the office viewer and type 1 the image viewer; every other type
                // opens the local web page with the work code.
                if (assessListModel.getWorkType() == 2) {
                    OfficeStuWorkActivity.actionStart(PassedStuWorkActivity.this, assessListModel.getStudentWorkCode(), 1, courseCode);
                } else if (assessListModel.getWorkType() == 1) {
                    ImgStuWorkActivity.actionStart(PassedStuWorkActivity.this, assessListModel.getStudentWorkCode(), 1, courseCode);
                } else {
                    LocalWebActivity.actionStart(PassedStuWorkActivity.this, assessListModel.getStudentWorkCode(), 1,121);
                }
            }
            // Chooses the detail event name by listType, with the same fall-through to the course
            // event as initUmengSort.
            private void initUmengData(){
                if(listType==0){
                    MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_details_class");
                }else if(listType==1){
                    MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_details_classify");
                }else if(listType==2){
                    MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_details_time");
                }else{
                    MobclickAgent.onEvent(PassedStuWorkActivity.this,"Mycourse_course_into_the_work");
                }
            }
        });

        groupAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The new state is the inverse of the tapped item's current check.
                boolean isChecked = !groupModels.get(position).isChecked();//颠倒
                // Toggling the all entry checks or unchecks every group and rebuilds choseGroups
                // to match. groupIds becomes empty in both cases, so no group filter is sent
                // either way.
                if (position == 0) {//第一项为全部分组
                    choseGroups.clear();
                    if (isChecked) {
                        choseGroups.addAll(groupModels);
                    }
                    for (int j = 0; j < groupModels.size(); j++) {
                        groupModels.get(j).setChecked(isChecked);
                    }
                    groupAdapter.notifyDataSetChanged();
                    groupStrs = "全部分组";
                    groupIds = "";
                } else {
                    // A single group is added to or removed from choseGroups. The label and ids
                    // are then rebuilt from the list by the presenter.
                    groupModels.get(position).setChecked(isChecked);
                    if (isChecked) {
                        choseGroups.add(groupModels.get(position));
                    } else {
                        choseGroups.remove(groupModels.get(position));
                        // Unchecking any one group also drops the all entry. For example, with all
                        // entries checked, choseGroups is [all, A, B]. Unchecking A leaves [all,
                        // B], then [B], index 0 is unchecked, and groupIds comes from [B] alone.
                        if (choseGroups.contains(groupModel)) {
                            choseGroups.remove(groupModel);
                            groupModels.get(0).setChecked(isChecked);
                        }
                    }
                    groupAdapter.notifyDataSetChanged();
                    groupStrs = mPresenter.transGroupNameList2Str(choseGroups);
                    groupIds = mPresenter.transGroupIdList2Str(choseGroups);
                }
                tvGroupScreen.setText(groupStrs);
                tvDrawerGroupScreen.setText(groupStrs);
            }
        });

        classAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Class selection follows the same rules as group selection, with allClassesModel
                // as the all entry at index 0.
                boolean isChecked = !classModels.get(position).isChecked();//颠倒

                // Toggling the all entry sets classIds to empty in both the on and off cases.
                if (position == 0) {//第一项为全部班级
                    choseclasses.clear();
                    if (isChecked) {
                        choseclasses.addAll(classModels);
                    }
                    for (int j = 0; j < classModels.size(); j++) {
                        classModels.get(j).setChecked(isChecked);
                    }
                    classAdapter.notifyDataSetChanged();
                    classStrs = "全部班级";
                    classIds = "";
                } else {
                    classModels.get(position).setChecked(isChecked);
                    if (isChecked) {
                        choseclasses.add(classModels.get(position));
                    } else {
                        choseclasses.remove(classModels.get(position));
                        // Unchecking one class removes the all entry from choseclasses and
                        // unchecks the all row.
                        if (choseclasses.contains(allClassesModel)) {
                            choseclasses.remove(allClassesModel);
                            classModels.get(0).setChecked(isChecked);
                        }
                    }
                    classAdapter.notifyDataSetChanged();
                    classStrs = mPresenter.transClassNameList2Str(choseclasses);
                    classIds = mPresenter.transClassIdList2Str(choseclasses);
                }
                tvClassScreen.setText(classStrs);
                tvDrawerClassScreen.setText(classStrs);
            }
        });

        PopUtils.getInstance().setOnStuWorkSortClick(new PopUtils.OnStuWorkSortClick() {
            @Override
            public void onSortClick(String sort_name, int sort1) {
                sort = sort1;
                mPresenter.loadAccessList(classIds, courseCode, 1, sort, groupIds, startTime, endTime,stuId);
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
            }

            @Override
            public void popDismiss() {
                TextView rightTextView = getActionbar().getmRightText();
                rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(PassedStuWorkActivity.this, R.drawable.ic_work_open), null);
                isSortOpen = false;
            }
        });
    }

    @Override
    public void showList(List<AssessListModel> assessModels) {//填充作品集数据
        slWorkRefresh.setRefreshing(false);
        passedWorkAdapter.setData(assessModels);
        empty.setVisibility(View.GONE);
        tv_work_count.setText(assessModels.size() + "篇");
    }

    @Override
    public void showEmptyView() {
        slWorkRefresh.setRefreshing(false);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        slWorkRefresh.setRefreshing(false);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAllClassList(List<AllClassesModel> allClassesModels) {//填充右部班级选择项
        classModels = allClassesModels;
        classModels.add(0, allClassesModel);
        classAdapter.setData(classModels);
    }

    @Override
    public void showGroups(JsonList<GroupModel> groupModelJsonList) {//填充右部分组选择项
        // Options change only on code 200 with data present; any other response leaves the current
        // list untouched.
        if (groupModelJsonList.getCode() == 200 && groupModelJsonList.getData() != null) {//成功请求到数据
            groupModels = groupModelJsonList.getData();
            groupModels.add(0, groupModel);
            groupAdapter.setData(groupModels);
        }
    }

    /**
     * A failed group request changes nothing on screen.
     */
    @Override
    public void showGroupFiled() {
    }

    /**
     * A failed class request changes nothing on screen.
     */
    @Override
    public void showALLClassFail() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated views to this activity after the base onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * TIME_NONE means no custom range is pending. START_TIME_TYPE is set by the custom row or the
     * start label, and END_TIME_TYPE by the end label. The constants are only compared with one
     * another.
     */
    private int selectCalendarType = TIME_NONE;
    private static final int START_TIME_TYPE = 1001;
    private static final int END_TIME_TYPE = 1002;
    private static final int TIME_NONE = 1003;
    /**
     * Bounds sent to loadAccessList as numeric strings, null until a range is chosen; they come
     * either from a preset row or from the calendar dialog.
     */
    String startTime;
    String endTime;

    @OnClick({R.id.tv_screen_cancel, R.id.tv_screen_enseure, R.id.tv_work_group, R.id.tv_drawer_time_screen, R.id.tv_drawer_class_screen, R.id.tv_drawer_group_screen, R.id.empty, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty:
                mPresenter.loadAccessList(classIds, courseCode, 1, sort, groupIds, startTime, endTime,stuId);
                break;
            case R.id.tv_drawer_class_screen:
                switchWorkType(tvDrawerClassScreen, isScreenClassOpen, rvScreenClass);
                isScreenClassOpen = !isScreenClassOpen;
                break;
            case R.id.tv_drawer_group_screen:
                switchWorkType(tvDrawerGroupScreen, isScreenGroupOpen, rvScreenGroup);
                isScreenGroupOpen = !isScreenGroupOpen;
                break;
            // The time section starts expanded, so the first tap collapses it.
            case R.id.tv_drawer_time_screen:
                switchWorkType(tvDrawerTimeScreen, isScreenTimeOpen, rvScreenTime);
                isScreenTimeOpen = !isScreenTimeOpen;
                break;
            // Closing via cancel resets the date labels but leaves startTime and endTime as they
            // were.
            case R.id.tv_screen_cancel:
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                clearTimeSelect();
                break;
            case R.id.tv_screen_enseure:
                // These checks apply only while a custom range is pending. Each placeholder label
                // still showing means that bound was never picked, and the matching message is
                // shown.
                if ((selectCalendarType != TIME_NONE) && tvStartTime.getText().toString().equals("开始时间") && tvEndTime.getText().toString().equals("结束时间")) {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ((selectCalendarType != TIME_NONE) && tvStartTime.getText().toString().equals("开始时间")) {
                    Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ((selectCalendarType != TIME_NONE) && tvEndTime.getText().toString().equals("结束时间")) {
                    Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both bounds must parse as numbers, and the end must be later than the start. For
                // example, start 100 and end 100 are rejected and the labels are reset.
                if (endTime != null && startTime != null) {
                    long end = Long.parseLong(endTime);
                    long start = Long.parseLong(startTime);
                    if (end <= start) {
                        Toast.makeText(this, "结束时间应在开始时间之后", Toast.LENGTH_SHORT).show();
                        clearTimeSelect();
                        return;
                    }
                }
                // The labels are cleared before loading, but startTime and endTime are kept, so
                // the load uses the range just confirmed.
                clearTimeSelect();
                mPresenter.loadAccessList(classIds, courseCode, 1, sort, groupIds, startTime, endTime,stuId);
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                }
                break;
            // Toggles the drawer, logging the filter-open analytics event only when it opens.
            case R.id.tv_work_group:
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                } else {
                    initUmengScreen();
                    drawerLayout.openDrawer(drawerContent);
                }
                break;
            // Records which bound the dialog will fill before showing it.
            case R.id.tv_start_time:
                selectCalendarType = START_TIME_TYPE;
                calendarDialog.show();
                break;
            case R.id.tv_end_time:
                selectCalendarType = END_TIME_TYPE;
                calendarDialog.show();
                break;
        }
    }

    /**
     * Chooses the filter-open event name by listType, again falling back to the course event.
     */
    private void initUmengScreen(){
        if(listType==0){
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_class_selection");
        }else if(listType==1){
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_classify_selection");
        }else if(listType==2){
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"work_statistics_time_selection");
        }else{
            MobclickAgent.onEvent(PassedStuWorkActivity.this,"Mycourse_course_work_selection");
        }
    }

    /**
     * Resets only the custom-range state and labels; startTime and endTime are not touched.
     */
    private void clearTimeSelect() {
        selectCalendarType = TIME_NONE;
        tvStartTime.setText("开始时间");
        tvEndTime.setText("结束时间");
    }

    /**
     * Each flag holds whether its section is currently expanded; only the time section starts
     * open.
     */
    private boolean isScreenTimeOpen = true;//时间筛选
    private boolean isScreenClassOpen = false;//班级筛选
    private boolean isScreenGroupOpen = false;//组筛选

    /**
     * isOpen is the section's current state: true collapses it with the open icon, and false
     * expands it with the close icon. The relative drawable call needs API level 17, which is why
     * the lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    private void switchWorkType(TextView textView, boolean isOpen, RecyclerView recyclerView) {
        if (isOpen) {//关闭
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_open), null);
            recyclerView.setVisibility(View.GONE);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_work_close), null);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the bus subscription, dismisses the dialog and clears the sort callback so the
        // shared PopUtils instance no longer refers to this activity.
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
        calendarDialog.dismiss();
        PopUtils.getInstance().setOnStuWorkSortClick(null);
    }
}
