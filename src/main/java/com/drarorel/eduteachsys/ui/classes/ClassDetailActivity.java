/*
 * Course detail screen. actionStart packs the course id and display flags into an Intent, and
 * initView reads them back. initView also sets up a four-column menu grid and the class mission
 * list. initData sends three presenter requests, for details, menu and missions. The presenter
 * answers through showDetailsInfo, showMenuList and getMissions, or through showErrorView and
 * showEmptyView on failure. Menu taps route by position to other screens, each keyed by
 * courseCode. Mission taps open the mission detail screen, but only while the network is
 * available.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.contract.ClassesDetailContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.presenter.ClassesDetailPresenter;
import com.drarorel.eduteachsys.ui.classmanage.activitys.ClasssifyToLessonActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.PassedStuWorkActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuworkCountActivity;
import com.drarorel.eduteachsys.ui.home.activity.AssignStuWorkActivity;
import com.drarorel.eduteachsys.ui.home.activity.CheckMissionActivity;
import com.drarorel.eduteachsys.ui.home.activity.ClassManageActivity;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.home.adapter.HomeMissionAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.StuMissionAdapter;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.utils.ImageUtils;
import com.drarorel.eduteachsys.utils.NetworkUtil;

import java.util.List;

/**
 * 班级详情
 */
public class ClassDetailActivity extends BaseActivity<ClassesDetailPresenter> implements ClassesDetailContract.View {

    /**
     * Column count of the menu grid in rvClassesModel.
     */
    private static final int IMG_COUNT = 4;

    private ClassesDetailPresenter mPresenter;
    @BindView(R.id.tv_details_like_num)
    TextView tvDetailsLikeNum;//点赞量
    @BindView(R.id.tv_details_download)
    TextView tvDetailsDownload;//下载量
    @BindView(R.id.tv_detail_work)
    TextView tvDetailWork;//查看作业
    @BindView(R.id.tv_detail_class_manage)
    TextView tvDetailClassManage;//班级管理
    @BindView(R.id.tv_detail_ensure)
    TextView tvDetailEnsure;//审核作业
    @BindView(R.id.iv_class_bg)
    ImageView ivClassBg;//课程封面
    @BindView(R.id.tv_title)
    TextView tvTitle;//课程名
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;//编创者
    @BindView(R.id.tv_range)
    TextView tvRange;//开课校区
    @BindView(R.id.tv_term)
    TextView tvTerm;//学年
    @BindView(R.id.rl_school_layout)
    RelativeLayout rlSchoolLayout;//校本课程详情
    @BindView(R.id.rv_classes_model)
    RecyclerView rvClassesModel;//课程目录
    private HomeMissionAdapter modelAdapter;
    @BindView(R.id.rv_mission_more)
    RelativeLayout rlMissionMore;//作业更多
    @BindView(R.id.rv_class_mission)
    RecyclerView rvClassMission;//作业
    @BindView(R.id.sv_school_details)
    NestedScrollView svSchoolDetails;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    private List<ClassesDetailMenuModel> menuList;
    /**
     * Course id from the "lessonId" extra; every request and every navigation below is keyed by
     * it.
     */
    private String courseCode;

    private boolean isLike;

    private int shareType;//分享的类型
    private int likeCount;//点赞量
    private boolean isFromDowned;
    private boolean isMine;
    private boolean isNation;//是否是国家课程

    private ClassDetailModel classDetailModel;

    private StuMissionAdapter stuMissionAdapter;

    @BindView(R.id.class_empty_image)
    ImageView missionEmptyImage;
    @BindView(R.id.class_empty_text)
    TextView missionEmptyText;
    @BindView(R.id.class_empty)
    LinearLayout missionEmpty;

    /**
     * On Lollipop and later the context is cast to Activity, so a non-Activity context throws
     * ClassCastException there. view is animated as the shared element under the transition name
     * "myButton2".
     */
    public static void actionStart(Context context, String id, int shareType, View view, boolean isLike, int likeCount, boolean isMine, boolean isNation) {
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("lessonId", id);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isLike", isLike);
        intent.putExtra("likeCount", likeCount);
        intent.putExtra("isMine", isMine);
        intent.putExtra("isNation", isNation);

        //实现共享元素动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, "myButton2");
            // The shared-element transition runs only if the started layout has a view with the
            // same transition name.
            context.startActivity(intent, activityOptions.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClassesDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_detail2;
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.class_data);
        svSchoolDetails.scrollTo(0, 0);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        courseCode = intent.getStringExtra("lessonId");
        // Missing extras fall back to -1 for shareType, 0 for likeCount and false for each flag.
        shareType = intent.getIntExtra("shareType", -1);
        isLike = intent.getBooleanExtra("isLike", false);
        likeCount = intent.getIntExtra("likeCount", 0);
        // actionStart never puts "isFromDowned", so launches through it always read false here.
        isFromDowned = intent.getBooleanExtra("isFromDowned", false);
        isMine = intent.getBooleanExtra("isMine", false);
        isNation = intent.getBooleanExtra("isNation", false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, IMG_COUNT);

        //国家课程/校本课程目录
        rvClassesModel.setLayoutManager(gridLayoutManager);
        modelAdapter = new HomeMissionAdapter(rvClassesModel);
        rvClassesModel.setAdapter(modelAdapter);
        // Depends on mPresenter, which initPresenter sets; handleModels supplies the menu entries
        // the click listener maps by position.
        modelAdapter.setData(mPresenter.handleModels());

        //班级作业
        initRecycleView(rvClassMission);
        // TYPE_FROM_DETAIL selects how the mission adapter presents items for this screen.
        stuMissionAdapter = new StuMissionAdapter(rvClassMission, StuMissionAdapter.TYPE_FROM_DETAIL);
        rvClassMission.setAdapter(stuMissionAdapter);

    }

    @Override
    public void initData() {
        // The three requests are independent. A failure in one leaves the sections filled by the
        // others as they are.
        mPresenter.getDetailsData(courseCode);
        mPresenter.getDetailMenuData(courseCode);
        mPresenter.getMissions(1, 0, courseCode);

    }

    @Override
    public void setListener() {

        modelAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Each position maps to one screen. Positions outside 0 to 6 do nothing.
                if (position == 0) {
                    if (isNation) {
                        // The isNation launch flag decides which detail screen opens. No shared
                        // element is passed, so that screen starts without the transition.
                        NationClassDetailActivity.actionStart(ClassDetailActivity.this, courseCode, shareType, null, isLike, likeCount, isMine);
                    } else {
                        SchoolClassDetailActivity.actionStart(ClassDetailActivity.this, courseCode, shareType, null, isLike, likeCount, isMine);
                    }
                } else if (position == 1) {
                    // This screen opens without the course id.
                    ClassDetailActivity.this.openActivity(AssignStuWorkActivity.class);
                } else if (position == 2) {
                    CheckMissionActivity.actionStart(ClassDetailActivity.this, courseCode);
                } else if (position == 3) {
                    // classDetailModel is set only once showDetailsInfo receives non-null data;
                    // the name is only the heading of the management screen.
                    ClassManageActivity.actionStart(ClassDetailActivity.this, courseCode,
                            classDetailModel == null ? "" : classDetailModel.getCourseName());
                } else if (position == 4) {
                    PassedStuWorkActivity.actionStart(ClassDetailActivity.this, courseCode);
                } else if (position == 5) {
                    StuworkCountActivity.actionStart(ClassDetailActivity.this, courseCode);
                } else if (position == 6) {
                    ClasssifyToLessonActivity.actionStart(ClassDetailActivity.this, courseCode, isNation, -1);
                }
            }
        });

        stuMissionAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Checked before any data is read, so a tap while offline only shows a toast.
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(ClassDetailActivity.this, "暂时无法连接网络，请确认网络情况", Toast.LENGTH_SHORT).show();
                    return;
                }
                // position indexes the adapter's current data, which getMissions replaced with the
                // latest response.
                CheckMissionModel m = stuMissionAdapter.getData().get(position);
                MissionDetailActivity.actionStart(ClassDetailActivity.this, m.getMissionId(), m.getCommitStudentCount(), m.getCheckedStudentWorkCount(), m.getStudentCount(), m.getStudentWorkCount(), m.isMultiWorks(), m.getCommitStudentWorkCount(),m.getPassedCount());
            }
        });

        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry re-requests only the course details. The menu and the missions are not
                // fetched again.
                mPresenter.getDetailsData(courseCode);

            }
        });

    }

    @Override
    public void showDetailsInfo(ClassDetailModel data) {
        // On null data the error or empty overlay stays as it was.
        if (null == data) return;
        // A successful load hides the overlay that showErrorView or showEmptyView may have shown.
        empty.setVisibility(View.GONE);
        this.classDetailModel = data;
        // Each call passes a placeholder text for the case where the value is empty. School and
        // grade names go through the presenter first.
        isEmpty(tvRange, mPresenter.handleSchool(data.getSchoolNames()), "暂无开课校区信息");
        isEmpty(tvTeacher, data.getCoverTeacherName(), "暂无编创者信息");
        isEmpty(tvTitle, data.getCourseName(), "暂无课程名信息");

        isEmpty(tvTerm, mPresenter.handleGrade(data.getGradeNames()), "暂无学年信息");
        // With no cover URI, no image is loaded and ivClassBg keeps whatever it already shows.
        if (!TextUtils.isEmpty(data.getCoverUri())) {
            ImageUtils.loadImg(this, data.getCoverUri(), ivClassBg, R.drawable.ic_nation_default);
        }

        // The like icon follows the isLike flag given at launch, not the loaded data.
        if (isLike) {
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like_h), null, null);
        } else {
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like), null, null);
        }
    }

    @Override
    public void showErrorView() {
        // Shares the overlay with showEmptyView; only the image and the text differ. The overlay's
        // click listener retries the details request.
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
    public void getMissions(JsonList<CheckMissionModel> model) {
        // Only code 200 with at least one item shows the list. Null, any other code, or code 200
        // with 0 items all end in showMissionEmpty.
        if (model != null && model.getCode() == 200) {
            if (model.getData().size() > 0) {
                stuMissionAdapter.setData(model.getData());
                missionEmpty.setVisibility(View.GONE);
                rvClassMission.setVisibility(View.VISIBLE);
                // Returning here skips showMissionEmpty below.
                return;
            }
        }
        showMissionEmpty();
    }

    @Override
    public void showMissionEmpty() {
        missionEmpty.setVisibility(View.VISIBLE);
        rvClassMission.setVisibility(View.GONE);
    }

    @Override
    public void showMenuList(List<ClassesDetailMenuModel> dataList) {
        // A null or empty list keeps the previous menuList.
        if (null != dataList && dataList.size() > 0) {
            this.menuList = dataList;
        }
    }

}
