/*
 * Shows one course's detail screen. It reads the lesson id and launch flags from the intent, then
 * loads details, menu and student works from the network through the presenter, or from the local
 * database when opened from downloads, and fills the views through the ClassDetailContract.View
 * callbacks. The menu list kept in menuAllModel feeds three things: the tree adapter, the learn
 * button and a chapter-by-chapter download that downHtmlNext continues by index. An RxBus
 * subscription held in compositeDisposable is released in onDestroy, together with the presenter's
 * own subscriptions.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.ClassMenuAdapter;
import com.drarorel.eduteachsys.adapter.StuListAdapter;
import com.drarorel.eduteachsys.adapter.TeachTeamAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.common.model.eventbus.LikeEntity;
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkAutoPublichEv;
import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.down.ui.DownManageActivity;
import com.drarorel.eduteachsys.down.ui.DownedHtmlActivity;
import com.drarorel.eduteachsys.down.util.DownloadManagerImpl;
import com.drarorel.eduteachsys.ui.classes.contract.ClassDetailContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsData;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.drarorel.eduteachsys.ui.classes.presenter.ClassDetailPresenter;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LessonManageActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.PassedStuWorkActivity;
import com.drarorel.eduteachsys.ui.web.CourseDetailActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.ImageUtils;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.node.Node;
import com.drarorel.eduteachsys.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.MyExpanableListView;
import com.drarorel.eduteachsys.widget.MyListView;
import com.drarorel.eduteachsys.widget.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SchoolClassDetailActivity extends BaseActivity<ClassDetailPresenter> implements ClassDetailContract.View {

    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_max_student)
    TextView tvMaxStudent;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_detail_work)
    TextView tv_detail_work;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_open_school)
    TextView tvOpenSchool;
    @BindView(R.id.tv_classes_term)
    TextView tvClassesTerm;
    @BindView(R.id.tv_no_menu_data)
    TextView tv_no_menu_data;
    @BindView(R.id.tv_details_like_num)
    TextView tvDetailsLikeNum;
    /**
     * Rebuilt on every notifyAdapter call; it stays null until a non-empty menu arrives, which
     * openHtmlAct checks before reading leaf nodes.
     */
    private ClassMenuAdapter menuAdapter;
    /**
     * Created and initialised in initPresenter; every load, like and download request goes through
     * this field.
     */
    private ClassDetailPresenter mPresenter;
    @BindView(R.id.rv_detail_menu)
    MyListView lvDetailMenu;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView9)
    TextView textView9;
    /**
     * Passed to notifyAdapter as the current state and then flipped, so each tap alternates the
     * menu between its two states.
     */
    private boolean isMenuClose = false;
    /**
     * Grows through addAll in showMenuList, so a second call appends instead of replacing;
     * downloads index into this list by position.
     */
    private List<ClassesDetailMenuModel> menuAllModel = new ArrayList<>();
    @BindView(R.id.tv_detail_ensure)
    TextView tvDetailEnsure;
    @BindView(R.id.iv_class_bg)
    ImageView ivClassBg;
    @BindView(R.id.iv_old_class_bg)
    ImageView ivOldClassBg;
    @BindView(R.id.tv_old_title)
    TextView tvOldTitle;
    @BindView(R.id.tv_detail_class_manage)
    TextView tv_detail_class_manage;
    @BindView(R.id.iv_open_info)
    ImageView iv_open_info;
    @BindView(R.id.rl_class_teacher)
    RelativeLayout rl_class_teacher;
    @BindView(R.id.tv_details_download)
    TextView tvDetailsDownload;
    @BindView(R.id.tv_class_teacher)
    TextView tvClassTeacher;
    @BindView(R.id.iv_details_open)
    ImageView ivDetailsOpen;
    @BindView(R.id.tv_details_open)
    TextView tvDetailsOpen;
    @BindView(R.id.cl_details_open)
    ConstraintLayout clDetailsOpen;
    @BindView(R.id.rl_classes_term)
    RelativeLayout rl_classes_term;
    @BindView(R.id.rv_detail_stu_works)
    MyExpanableListView rvDetailStuWorks;
    @BindView(R.id.rl_school)
    RelativeLayout rl_school;

    @BindView(R.id.cl_school_layout_old)
    ConstraintLayout clSchoolLayoutOld;
    @BindView(R.id.rl_school_layout)
    RelativeLayout rlSchoolLayout;
    @BindView(R.id.sv_school_details)
    ScrollView sv_school_details;
    @BindView(R.id.ll_teacher_members)
    LinearLayout ll_teacher_members;
    @BindView(R.id.rv_teach_team)
    RecyclerView rvTeachTeam;
    @BindView(R.id.rl_details_stuwork_title)
    RelativeLayout rl_details_stuwork_title;
    /**
     * Read from the "lessonId" extra; an empty value makes initData show the empty view instead of
     * loading.
     */
    private String lessonId;
    @BindView(R.id.empty_text)
    TextView emptyText;
    /**
     * Stays null until showDetailsInfo runs, and the like, manage and student-work buttons send it
     * as it is.
     */
    private String courseCode;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Holds the last non-null details; downloadCourse and shareDetail return early while it is
     * null.
     */
    private ClassDetailModel classDetailModel;
    /**
     * False means collapsed, where the introduction is two lines and the school, term and teacher
     * rows are hidden.
     */
    private boolean isDetailInfoOpen = false;
    /**
     * Created in setListener before subscribing, because onSubscribe adds its Disposable to this
     * container.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Both come from intent extras (0 and false by default) and are not fetched with the details.
     */
    private int likeCount;
    private boolean isLike;
    /**
     * 1 opens the share dialog, 2 shows an in-development toast, and any other value, including
     * the default -1, shows a cannot-share toast.
     */
    private int shareType;
    private TeachTeamAdapter teachTeamAdapter;
    /**
     * True switches loading to the local database and makes menu clicks open the downloaded HTML
     * viewer.
     */
    private boolean isFromDowned;
    /**
     * Read from the "isMine" extra; it picks the analytics event and shows the manage and work
     * buttons.
     */
    private boolean isShowManage;
    private boolean isSwPublish;

    /**
     * Launch used from the downloads side; it sets no like or "isMine" extras, so those read back
     * as false and 0. On API 21+ the view is passed straight to the shared-element transition
     * named myButton1, and the context is cast to Activity, so the caller must be an Activity.
     */
    public static void actionStart(Context context, String lessonId, int shareType, View view, boolean isFromDowned) {
        Intent intent = new Intent(context, SchoolClassDetailActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isFromDowned", isFromDowned);
        if (Build.VERSION.SDK_INT >= 21) {
            context.startActivity(intent, ActivityOptions
                    .makeSceneTransitionAnimation((Activity) context, view, "myButton1")
                    .toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Launch used from course lists, carrying the like state and ownership; "isFromDowned" is not
     * set, so this path always loads from the network.
     */
    public static void actionStart(Context context, String lessonId, int shareType, View view, boolean isLike, int likeCount, boolean isMine) {
        Intent intent = new Intent(context, SchoolClassDetailActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isLike", isLike);
        intent.putExtra("likeCount", likeCount);
        intent.putExtra("isMine", isMine);
        // Falls back to a plain start when there is no shared view or the device is below API 21.
        if (Build.VERSION.SDK_INT >= 21 && view != null) {
            context.startActivity(intent, ActivityOptions
                    .makeSceneTransitionAnimation((Activity) context, view, "myButton1")
                    .toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void initPresenter() {
        // init() is called right after construction so the presenter is ready before initData
        // issues any request.
        mPresenter = new ClassDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.class_data);
        // Two lines matches the collapsed state of isDetailInfoOpen; the toggle raises this to 100
        // when opened.
        tvIntroduce.setMaxLines(2);
        sv_school_details.scrollTo(0, 0);
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        // Both action bar buttons share with isShareWork set to 0.
        shareDetail(0);
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        shareDetail(0);
    }


    @Override
    public void initView() {
        // All extras are read before showManagerClass and the analytics call, because both depend
        // on "isMine".
        lessonId = getIntent().getStringExtra("lessonId");
        shareType = getIntent().getIntExtra("shareType", -1);
        isLike = getIntent().getBooleanExtra("isLike", false);
        likeCount = getIntent().getIntExtra("likeCount", 0);
        isFromDowned = getIntent().getBooleanExtra("isFromDowned", false);
        isShowManage = getIntent().getBooleanExtra("isMine", false);
        initUmengData();
        showManagerClass(isShowManage);

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeachTeam.setLayoutManager(linearLayoutManager);
        // Passing null removes the default group arrow of the expandable list.
        rvDetailStuWorks.setGroupIndicator(null);
        teachTeamAdapter = new TeachTeamAdapter(rvTeachTeam);
        rvTeachTeam.setAdapter(teachTeamAdapter);
    }

    private void initUmengData() {
        if (isShowManage) {
            MobclickAgent.onEvent(this, "Mycourse_course_details_page");
        } else {
            MobclickAgent.onEvent(this, "Coursecentre_course_details_page");
        }
    }

    /**
     * Does nothing for courses that are not the user's own; otherwise it shows the manage and work
     * buttons and puts the share icon and coloured background on the action bar.
     */
    private void showManagerClass(boolean isShowManage) {
        if (!isShowManage) {
            return;
        }
        tv_detail_class_manage.setVisibility(View.VISIBLE);
        tv_detail_work.setVisibility(View.VISIBLE);
        TextView view = getActionbar().getmRightText();
        getActionbar().setRightImg(R.drawable.opt_share);
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));

    }


    @Override
    public void initData() {
        // Three paths: no id shows the empty view, a downloaded course loads from the database
        // with download and like hidden, and otherwise details and the student list are requested
        // from the network. INVISIBLE keeps the hidden buttons' space in the layout.
        if (TextUtils.isEmpty(lessonId)) {
            showEmptyView();
        } else if (isFromDowned) {
            tvDetailsDownload.setVisibility(View.INVISIBLE);
            tvDetailsLikeNum.setVisibility(View.INVISIBLE);
            mPresenter.loadDbDatas(lessonId);
        } else {
            mPresenter.getDetailsData(lessonId, NetBufferConfig.UN_BUFFER);
            mPresenter.getDetailStuList(lessonId);
        }
    }


    @Override
    public void setListener() {

        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(StuWorkAutoPublichEv.class)
                .subscribe(new Observer<StuWorkAutoPublichEv>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StuWorkAutoPublichEv stuWorkAutoPublichEv) {
                        // A code of 1 marks automatic work publishing; isSwPublish mirrors the
                        // value from showDetailsInfo.
                        isSwPublish = stuWorkAutoPublichEv.getWorkPublichCode() == 1;
                        if (isSwPublish) {
                            rvDetailStuWorks.setVisibility(View.VISIBLE);
                            rl_details_stuwork_title.setVisibility(View.VISIBLE);
                        } else {
                            rvDetailStuWorks.setVisibility(View.GONE);
                            rl_details_stuwork_title.setVisibility(View.GONE);
                        }
                        rvDetailStuWorks.setVisibility(View.GONE);
                        rl_details_stuwork_title.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error or completion the whole container is unbound, so no later
                        // events arrive on this screen.
                        RxBus.rxBusUnbund(compositeDisposable);
                    }

                    @Override
                    public void onComplete() {
                        RxBus.rxBusUnbund(compositeDisposable);
                    }
                });


        // Toggles the extra info rows. showDetailsInfo also fires this listener through
        // performClick when a course has no introduction.
        iv_open_info.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isDetailInfoOpen) {
                            rl_school.setVisibility(View.GONE);
                            rl_classes_term.setVisibility(View.GONE);
                            rl_class_teacher.setVisibility(View.GONE);
                            tvIntroduce.setMaxLines(2);
                            iv_open_info.setImageDrawable(ContextCompat.getDrawable(SchoolClassDetailActivity.this, R.drawable.img_havsub));
                        } else {
                            rl_school.setVisibility(View.VISIBLE);
                            rl_classes_term.setVisibility(View.VISIBLE);
                            rl_class_teacher.setVisibility(View.VISIBLE);
                            tvIntroduce.setMaxLines(100);
                            iv_open_info.setImageDrawable(ContextCompat.getDrawable(SchoolClassDetailActivity.this, R.drawable.img_havsubt));

                        }
                        // Flipped only after the branch runs, so the branch always acts on the
                        // state from before the click.
                        isDetailInfoOpen = !isDetailInfoOpen;
                    }
                }
        );


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's requests and the RxBus subscription so no callbacks reach
        // destroyed views.
        mPresenter.unSubscribe();
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void showErrorView() {
        // The empty layout is also a click target; tapping it after an error re-requests the
        // details in onViewClicked.
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void showEmptyView() {
        empty.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.empty_note));
        emptyImage.setImageResource(R.drawable.img_notes);
    }

    @Override
    public void showDetailsInfo(ClassDetailModel classDetailModel) {
        // A null model leaves the screen as it was, including any empty or error view still shown.
        if (classDetailModel == null) {
            return;
        }
        this.classDetailModel = classDetailModel;
        courseCode = classDetailModel.getCourseCode();

        // 新版本
        isEmpty(tvRange, mPresenter.handleSchool(classDetailModel.getSchoolNames()), "暂无开课校区信息");
        // Each isEmpty call pairs a view with a value and the fallback text given with it.
        isEmpty(tvTeacher, classDetailModel.getCoverTeacherName(), "暂无编创者信息");
        isEmpty(tvTitle, classDetailModel.getCourseName(), "暂无课程名信息");
        isEmpty(tvClassesTerm, mPresenter.handleGrade(classDetailModel.getGradeNames()), "暂无学年信息");
        isEmpty(tvOpenSchool, mPresenter.handleSchool(classDetailModel.getSchoolNames()), "暂无开课校区信息");
        // The elect count goes in as a number; a negative count also hides its row a few lines
        // below.
        isEmpty(tvClassTeacher, classDetailModel.getElectCount(), "暂无面授最大学生数信息");
        // A non-empty snapshot cover picks the new layout; otherwise visibleNewType shows the old
        // one.
        visibleNewType(!TextUtils.isEmpty(classDetailModel.getSnapshotCover()));
        if (classDetailModel.getElectCount() < 0) {
            rl_class_teacher.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(classDetailModel.getCoverUri())) {
            ImageUtils.loadImg(this, classDetailModel.getCoverUri(), ivOldClassBg, R.drawable.ic_nation_default);
        }


        //旧版本的
        isEmpty(tvOldTitle, classDetailModel.getCourseName(), "暂无课程名信息");
        if (!TextUtils.isEmpty(classDetailModel.getCoverUri())) {
            ImageUtils.loadImg(this, classDetailModel.getCoverUri(), ivClassBg, R.drawable.ic_nation_default);
        }
        // 不让显示学年信息
        if (TextUtils.isEmpty(mPresenter.handleGrade(classDetailModel.getGradeNames()))) {
            rl_classes_term.setVisibility(View.GONE);
        }
        // 不让显示学校信息
        if (TextUtils.isEmpty(mPresenter.handleSchool(classDetailModel.getSchoolNames()))) {
            rl_school.setVisibility(View.GONE);
        }

        // 无课程简介信息等字都不显示
        if (TextUtils.isEmpty(classDetailModel.getCourseIntroduction())) {
            tvIntroduce.setVisibility(View.GONE);
            isDetailInfoOpen = false;
            iv_open_info.performClick();
            iv_open_info.setVisibility(View.GONE);
        } else {
            // The text carries a fixed prefix; the two-line limit from initTitle still applies
            // until the panel is opened.
            tvIntroduce.setText("简介：" + classDetailModel.getCourseIntroduction());
        }


        // The teaching team section is hidden whole when the member list is null or empty.
        if (classDetailModel.getMembers() != null && classDetailModel.getMembers().size() > 0) {
            teachTeamAdapter.setData(classDetailModel.getMembers());
        } else {
            ll_teacher_members.setVisibility(View.GONE);
        }


        // The count comes from the intent, not the details model; handleLikeSuccess later parses
        // this text back into a number.
        isEmpty(tvDetailsLikeNum, "" + likeCount, "");
        if (isLike) {
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like_h), null, null);
        } else {
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like), null, null);
        }

        if (!TextUtils.isEmpty(classDetailModel.getCoverUri())) {
            ImageUtils.loadImg(this, classDetailModel.getCoverUri(), ivClassBg, R.drawable.ic_nation_default);
        }

        // workAutoPublish values other than 0 and 1 fall through both branches and leave the
        // visibility as it was.
        isSwPublish = this.classDetailModel.getWorkAutoPublish() == 1;
        if (classDetailModel.getWorkAutoPublish() == 1) {//需要自动发布作业，界面显示
            rvDetailStuWorks.setVisibility(View.VISIBLE);
            rl_details_stuwork_title.setVisibility(View.VISIBLE);

        } else if (classDetailModel.getWorkAutoPublish() == 0) {//可自己选择是否发布
            rvDetailStuWorks.setVisibility(View.GONE);
            rl_details_stuwork_title.setVisibility(View.GONE);
        }
        rvDetailStuWorks.setVisibility(View.GONE);
        rl_details_stuwork_title.setVisibility(View.GONE);
        // Hides the empty or error overlay once details have arrived.
        empty.setVisibility(View.GONE);
    }

    /**
     * Exactly one of the two header layouts is visible after each call.
     */
    private void visibleNewType(boolean isNew) {
        if (isNew) {
            rlSchoolLayout.setVisibility(View.VISIBLE);
            clSchoolLayoutOld.setVisibility(View.GONE);
        } else {
            rlSchoolLayout.setVisibility(View.GONE);
            clSchoolLayoutOld.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMenuList(List<ClassesDetailMenuModel> menuModelList) {
        // A null or empty list shows the no-data text; clDetailsOpen is hidden on both paths.
        if (menuModelList != null && menuModelList.size() > 0) {
            clDetailsOpen.setVisibility(View.GONE);
            menuAllModel.addAll(menuModelList);
            // The first build passes isClose as true while isMenuClose stays false.
            notifyAdapter(menuAllModel, true);
            tv_no_menu_data.setVisibility(View.GONE);
        } else {
            clDetailsOpen.setVisibility(View.GONE);
            tv_no_menu_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMenuDetails(List<PotDetailsData> potDetailsDataList) {

    }

    /**
     * Called after the presenter reports a successful like toggle. It reads the shown count and
     * moves it by one in the new direction: with "5" shown and not liked, isLike becomes true and
     * the text becomes "6". The new state, count text and lesson id are then posted on RxBus for
     * other subscribers.
     */
    @Override
    public void handleLikeSuccess() {
        isLike = !isLike;
        int i = Integer.parseInt(tvDetailsLikeNum.getText().toString());
        if (isLike) {
            tvDetailsLikeNum.setText("" + (i + 1));
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like_h), null, null);
        } else {
            tvDetailsLikeNum.setText("" + (i - 1));
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like), null, null);
        }
        LikeEntity likeEntity = new LikeEntity(isLike, tvDetailsLikeNum.getText().toString(), lessonId);
        RxBus.getInstance().post(likeEntity);
    }

    @Override
    public void showDetailStuList(List<StuWorkListModel> potDetailsDataList) {
        // A new adapter is built for each list; expandGroup(0) opens the first group, so the list
        // must not be empty, which the size check ensures.
        if (potDetailsDataList != null && potDetailsDataList.size() > 0) {
            StuListAdapter stuListAdapter = new StuListAdapter(this, potDetailsDataList);
            rvDetailStuWorks.setAdapter(stuListAdapter);
            rvDetailStuWorks.expandGroup(0);
            stuListAdapter.setOnItemClick(new StuListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String workCode) {
                    // Opens the course page in mode 2 with the clicked work code. It reads
                    // classDetailModel for the small cover, so that model must already be set.
                    CourseDetailActivity.actionStart(SchoolClassDetailActivity.this, 2
                            , lessonId, workCode, tvOpenSchool.getText().toString(), classDetailModel.getCoverImgSmall());
                }
            });

        } else {
            rvDetailStuWorks.setVisibility(View.GONE);
            rl_details_stuwork_title.setVisibility(View.GONE);
        }
        rvDetailStuWorks.setVisibility(View.GONE);
        rl_details_stuwork_title.setVisibility(View.GONE);

    }


    /**
     * One ButterKnife handler covers seven views and dispatches on the view id.
     */
    @OnClick({R.id.tv_details_like_num, R.id.tv_detail_work, R.id.tv_detail_class_manage, R.id.tv_details_download, R.id.tv_detail_ensure, R.id.empty, R.id.cl_details_open})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_details_download:
                downloadCourse();
                break;
            case R.id.tv_detail_ensure:
                openHtmlAct();
                break;
            case R.id.tv_details_like_num:
                mPresenter.handleGood(courseCode);
                break;
            case R.id.tv_detail_class_manage:
                // Manage is ignored until details have loaded; editing is allowed only when the
                // stored user id equals the course owner's id.
                if (classDetailModel == null) break;
                String userId = SpUtil.getUserInfo().getUser().getUserId();
                boolean isEdit = userId.equals(classDetailModel.getUserId());
                LessonManageActivity.actionStart(this, courseCode, false, -1, isEdit);
                break;
            case R.id.tv_detail_work:
                PassedStuWorkActivity.actionStart(this, courseCode);
                break;
            case R.id.empty:
                // A retry from the empty view re-requests only the details, not the student list.
                mPresenter.getDetailsData(lessonId, NetBufferConfig.UN_BUFFER);
                break;
            case R.id.cl_details_open:
                handleMenuOpen();
                break;
        }
    }

    /**
     * Checks run in order: already downloaded, status 2 (in progress), status -1 (restarted
     * through starDownCourse), then an empty menu. Only when all of these pass does a fresh
     * download begin at index 0, with isEnd true when the menu has a single item, and the download
     * manager screen opens.
     */
    private void downloadCourse() {
        if (classDetailModel == null) {
            return;
        }
        DownCourseEntity courseEntity = DataBaseTool.queryCourse(classDetailModel.getCourseCode());
        if (courseEntity != null && courseEntity.getIsDownload()) {
            Toast.makeText(this, "该课程已经下载", Toast.LENGTH_SHORT).show();
            return;
        }

        if (courseEntity != null && courseEntity.getDownStatus() == 2) {
            Toast.makeText(this, "该课程正在下载", Toast.LENGTH_SHORT).show();
            return;
        }

        if (courseEntity != null && courseEntity.getDownStatus() == -1) {
            DownloadManagerImpl.getInstance().starDownCourse(courseEntity);
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
            return;
        }
        if (menuAllModel.size() <= 0) {
            Toast.makeText(this, "该课程暂无内容", Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.downloadDetail(menuAllModel, 0, classDetailModel, DataCommon.TYPE_SCHOOL, menuAllModel.size() == 1);
        openActivity(DownManageActivity.class);

        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downHtmlNext(int isNext) {
        if (isNext >= menuAllModel.size()) {
            return;
        }
        boolean isEnd = isNext == menuAllModel.size() - 1;
        mPresenter.downloadDetail(menuAllModel, isNext, classDetailModel, DataCommon.TYPE_SCHOOL, isEnd);


    }

    /**
     * 功能描述： 点击分享课程
     */

    @Override
    public void shareDetail(int isWorksInit) {
        // Share content is the introduction when there is one, or else the teacher's name. The URL
        // joins the configured base address with the course code and the isShareWork flag, and the
        // title joins the course name, the user's organisation, the department and a fixed suffix
        // with underscores.
        if (shareType == 1) {
            if (classDetailModel == null) {
                return;
            }
            // The stored user info must hold an organisation, because its full name is read for
            // the title without a null check.
            UserData userInfo = SpUtil.getUserInfo();

            String shareContent = "";
            if (TextUtils.isEmpty(classDetailModel.getCourseIntroduction())) {
                shareContent = "教师：" + classDetailModel.getCoverTeacherName();
            } else {
                shareContent = "课程简介：" + classDetailModel.getCourseIntroduction();
            }
            String url = AppConfigUtil.getHttpUrl() + "/coeduMobile/Share/BookBrief?courseCode=" + classDetailModel.getCourseCode()
                    + "&isShareWork=" + isWorksInit;


            PopUtils.getInstance().showShareDialog(this, tv_detail_work, classDetailModel.getCoverUri(), classDetailModel.getCourseName()
                    + "_" + userInfo.getOrganization().getFullName() + "_" + classDetailModel.getUserDepartmentName() + "_CNKI知网学堂", shareContent, url);
        } else if (shareType == 2) {
            Toast.makeText(SchoolClassDetailActivity.this,
                    "正在开发中！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(SchoolClassDetailActivity.this,
                    "未发布作品无法分享！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the first leaf node in the menu. A downloaded course opens the database entity at
     * index 0; otherwise the course page opens in mode 1 with that node's id.
     */
    private void openHtmlAct() {
        if (menuAdapter == null) {
            Toast.makeText(this, "暂无可学习的课程", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Node> modelList = menuAdapter.getLeafNodes();
        if (modelList == null) {
            Toast.makeText(this, "暂无可学习的课程", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i) != null && modelList.get(i).isLeaf()) {
                if (isFromDowned) {
                    // The database lookup here uses lessonId, whereas downloadCourse looks courses
                    // up by course code.
                    DownCourseEntity courseEntity = DataBaseTool.queryCourse(lessonId);
                    DownedHtmlActivity.actionStart(SchoolClassDetailActivity.this, courseEntity, 0, false);
                } else {
                    CourseDetailActivity.actionStart(SchoolClassDetailActivity.this, 1
                            , lessonId, modelList.get(i).getId(), tvOpenSchool.getText().toString(), classDetailModel.getCoverImgSmall());
                }
                return;
            }
        }

    }

    /**
     * The label and arrow are set from the state before the tap, the adapter is rebuilt with that
     * same value, and only then is the flag flipped.
     */
    private void handleMenuOpen() {
        if (isMenuClose) {
            tvDetailsOpen.setText(getString(R.string.open));
            ivDetailsOpen.setImageResource(R.drawable.btn_angleb);
        } else {
            tvDetailsOpen.setText(getString(R.string.close_to_15));
            ivDetailsOpen.setImageResource(R.drawable.btn_anglet);
        }
        notifyAdapter(menuAllModel, isMenuClose);
        isMenuClose = !isMenuClose;
    }

    /**
     * Rebuilds the tree adapter from the full list each time, which drops any expand state the
     * previous adapter held.
     */
    private void notifyAdapter(List<ClassesDetailMenuModel> list, boolean isClose) {
        try {
            menuAdapter = new ClassMenuAdapter<>(
                    this, lvDetailMenu, list,
                    5, isClose, false, -1);
            lvDetailMenu.setAdapter(menuAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // A false result from isFastClick drops the tap; folder (non-leaf) nodes are also
                // ignored here.
                if (!ButtonUtils.isFastClick()) {
                    return;
                }
                if (!node.isLeaf()) {
                    return;
                }
                // The node's position among the leaf nodes is found by matching ids, and that
                // index is the start position handed to DownedHtmlActivity for downloaded courses.
                for (int i = 0; i < menuAdapter.getLeafNodes().size(); i++) {
                    if (((Node) menuAdapter.getLeafNodes().get(i)).getId().equals(node.getId())) {
                        if (isFromDowned) {
                            DownCourseEntity courseEntity = DataBaseTool.queryCourse(lessonId);
                            DownedHtmlActivity.actionStart(SchoolClassDetailActivity.this, courseEntity, i, false);
                        } else {
                            CourseDetailActivity.actionStart(SchoolClassDetailActivity.this, 1
                                    , lessonId, ((Node) menuAdapter.getLeafNodes().get(i)).getId(), tvOpenSchool.getText().toString(), classDetailModel.getCoverImgSmall());
                        }

                    }
                }
            }
        });
    }


}
