/*
 * Shows one national-level course's details, menu tree and student work list, and handles liking,
 * sharing, downloading and opening lessons. initView reads the launch extras into fields, initData
 * asks ClassDetailPresenter for data, and the presenter answers through the
 * ClassDetailContract.View callbacks below. Those callbacks fill shared state such as
 * classDetailModel, courseCode and menuAllModel, which the click handlers read later. Most actions
 * need showDetailsInfo to have run first. Download runs one chapter at a time: downloadCourse
 * starts chapter 0, and the presenter asks for each later chapter through downHtmlNext. An RxBus
 * subscription made in setListener is released in onDestroy.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.ClassMenuAdapter;
import com.drarorel.eduteachsys.adapter.StuListAdapter;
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
import com.drarorel.eduteachsys.ui.web.CourseDetailActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.ImageUtils;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.node.Node;
import com.drarorel.eduteachsys.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家级精品课程详情
 */
public class NationClassDetailActivity extends BaseActivity<ClassDetailPresenter> implements ClassDetailContract.View {

    /**
     * lessonId comes from the launch intent; courseCode is filled only once details arrive, so
     * liking and lesson management depend on that callback.
     */
    private ClassDetailPresenter mPresenter;
    private String lessonId, courseCode;
    private CompositeDisposable compositeDisposable;
    /**
     * Launch overload used for downloaded courses; it sets isFromDowned but no like or ownership
     * extras, so those fields keep their defaults (false, 0, false).
     */
    public static void actionStart(Context context, String lessonId, int shareType, View view, boolean isFromDowned) {
        Intent intent = new Intent(context, NationClassDetailActivity.class);
        intent.putExtra("lessonId", lessonId);// 处理后的课程id
        intent.putExtra("shareType", shareType);// 分享类型 1 生成课程海报分享 2 展示课程二维码
        intent.putExtra("isFromDowned", isFromDowned);
        // On API 21 and above the context is cast to Activity for the shared-element transition,
        // so callers must pass an Activity there.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptions avOpts = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, "myButton1");
            context.startActivity(intent, avOpts.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Launch overload for course lists: it passes the like state, the like count and whether the
     * course is the user's own, which decides if the manage button shows.
     */
    public static void actionStart(Context context, String lessonId, int shareType, View view, boolean isLike, int likeCount, boolean isMine) {
        Intent intent = new Intent(context, NationClassDetailActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("isLike", isLike);
        intent.putExtra("likeCount", likeCount);
        intent.putExtra("isMine", isMine);
        // Falls back to a plain start when view is null or the API level is below 21, so the
        // shared-element transition is optional here.
        if (Build.VERSION.SDK_INT >= 21 && view != null) {
            ActivityOptions avOpts = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, "myButton2");
            context.startActivity(intent, avOpts.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Set by showDetailsInfo and read by sharing, downloading, lesson opening and the menu click
     * handler; it stays null until details load.
     */
    private ClassDetailModel classDetailModel;

    /**
     * Empty on this screen; the menu arrives through showMenuList instead.
     */
    @Override
    public void showMenuDetails(List<PotDetailsData> list) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nation_class_detail;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as both context and contract view, so its results come
        // back through the View methods below.
        mPresenter = new ClassDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.class_data);

    }

    @Override
    protected void onActionbarRightTextClick() {
        // Passes 0 as the share code, which ends up as the isShareWork query value in the shared
        // link.
        super.onActionbarRightTextClick();
        // 1.生成课程海报分享
        shareDetail(0);
    }

    @Override
    public void initView() {
        // 获取参数
        lessonId = getIntent().getStringExtra("lessonId");
        // Default -1 when the extra is absent, and shareDetail then shows the cannot-share toast.
        shareType = getIntent().getIntExtra("shareType", -1);
        isLike = getIntent().getBooleanExtra("isLike", false);
        likeCount = getIntent().getIntExtra("likeCount", 0);
        isFromDowned = getIntent().getBooleanExtra("isFromDowned", false);
        // The "isMine" extra is stored as isShowManage and decides both the analytics event and
        // the visibility of the manage button.
        isShowManage = getIntent().getBooleanExtra("isMine", false);
        initUmengData();
        showManagerClass(isShowManage);
        initShare();
        // Removes the default group arrow of the student work list.
        rvDetailStuWorks.setGroupIndicator(null);
    }

    private void initUmengData() {
        // Logs a different MobclickAgent event depending on whether the page was opened from the
        // user's own courses or from the course centre.
        if (isShowManage){
            MobclickAgent.onEvent(this, "Mycourse_course_details_page");
        }else {
            MobclickAgent.onEvent(this, "Coursecentre_course_details_page");
        }
    }

    private void initShare() {
        TextView mRightText = getActionbar().getmRightText();
        getActionbar().setRightTitle(getString(R.string.share));
        mRightText.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
    }

    private void showManagerClass(boolean isShowManage) {
        // The manage button only ever becomes visible here; nothing in this class hides it again.
        if (!isShowManage) return;
        tv_detail_class_manage.setVisibility(View.VISIBLE);
    }

    private boolean isFromDowned;

    @Override
    public void initData() {
        // With no lessonId there is nothing to request, so the empty view shows; tapping it calls
        // initData again.
        if (TextUtils.isEmpty(lessonId)) {
            showEmptyView();
            return;
        }
        // Downloaded courses are read from the local database through the presenter, and download
        // and like are hidden because they need the network.
        if (isFromDowned) {
            // 下载的课程数据从本地获取
            tvDetailsDownload.setVisibility(View.INVISIBLE);// 隐藏下载和点赞按钮
            tvDetailsLikeNum.setVisibility(View.INVISIBLE);
            mPresenter.loadDbDatas(lessonId);
        } else {
            // Online courses request details without the network buffer, plus the student work
            // list, as two separate presenter calls.
            mPresenter.getDetailsData(lessonId, NetBufferConfig.UN_BUFFER);
            mPresenter.getDetailStuList(lessonId);
        }
    }

    /**
     * Set both by the RxBus event and by showDetailsInfo from the course's workAutoPublish value
     * (1 means true).
     */
    private boolean isSwPublish;//是否自动发布

    @Override
    public void setListener() {
        compositeDisposable = new CompositeDisposable();
        // Listens for auto-publish changes posted elsewhere; the subscription is collected in
        // compositeDisposable so it can be released.
        RxBus.getInstance().toObservable(StuWorkAutoPublichEv.class).subscribe(new Observer<StuWorkAutoPublichEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the disposable so onDestroy can release the subscription.
                compositeDisposable.add(d);
            }

            // A workPublichCode of 1 sets isSwPublish to true; any other value sets it to false.
            @Override
            public void onNext(StuWorkAutoPublichEv stuWorkAutoPublichEv) {
                // 获取是否自动发布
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
                // On error or completion the stream has ended, so the collected disposables are
                // released right away.
                RxBus.rxBusUnbund(compositeDisposable);

            }

            @Override
            public void onComplete() {
                RxBus.rxBusUnbund(compositeDisposable);

            }
        });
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
        // Stops the presenter's pending work and releases the RxBus subscription.
        mPresenter.unSubscribe();
        // 注销事件订阅
        RxBus.rxBusUnbund(compositeDisposable);
    }



    @Override
    public void showErrorView() {
        // The empty layout also serves as the error view, and the empty click case calls initData
        // to retry.
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void showEmptyView() {
        // Same layout as the error view with a different image and text; a tap on it also retries
        // through initData.
        empty.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.empty_note));
        emptyImage.setImageResource(R.drawable.img_notes);
    }

    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;

    @BindView(R.id.iv_detail_class)
    ImageView ivDetailClass;//课程封面
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_term)
    TextView tvTerm;//学年
    @BindView(R.id.tv_range)
    TextView tvRange;//学校
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;//教师姓名
    @BindView(R.id.tv_detail_teacher_title)
    TextView tvDetailTeacherTitle;//教师职称

    // 点赞
    @BindView(R.id.tv_details_like_num)
    TextView tvDetailsLikeNum;
    // 展开收起
    @BindView(R.id.tv_details_open)
    TextView tvDetailsOpen;
    // 下载
    @BindView(R.id.tv_details_download)
    TextView tvDetailsDownload;
    // 展开相关数据
    @BindView(R.id.iv_details_open)
    ImageView ivDetailsOpen;
    // 课程内容列表
    @BindView(R.id.rv_detail_menu)
    MyListView lvDetailMenu;
    // 作品列表
    @BindView(R.id.rl_details_stuwork_title)
    RelativeLayout rl_details_stuwork_title;
    @BindView(R.id.rv_detail_stu_works)
    ExpandableListView rvDetailStuWorks;

    @Override
    public void showDetailsInfo(ClassDetailModel detailModel) {
        // A null model leaves the screen unchanged, and the empty or error overlay stays as it
        // was.
        if (detailModel == null) {
            return;
        }
        // courseCode is kept separately because the like and manage clicks use it directly.
        courseCode = detailModel.getCourseCode();
        classDetailModel = detailModel;
        // 赋值信息

        String titleName = detailModel.getTitleName();// 标题头衔--职称
        String teacherName = detailModel.getRealName();// 教师姓名

        // Course type 1 shows a group name built from grade plus subject plus "备课组" in place of
        // the teacher's name, and hides the title view.
        if (detailModel.getCourseType() == 1) {
            // 备课组名称
            teacherName = detailModel.getGradeName() + detailModel.getSubjectName() + "备课组";
            tvDetailTeacherTitle.setVisibility(View.GONE);
        }
        isEmpty(tvTitle, detailModel.getCourseName(), "暂无课程名信息");
        isEmpty(tvTerm, detailModel.getSemesterName(), "暂无学年信息");
        isEmpty(tvRange, detailModel.getDepartmentName(), "暂无学校信息");
        isEmpty(tvTeacher, teacherName, "暂无编创者信息");
        isEmpty(tvDetailTeacherTitle, titleName, "暂无职称信息");
        // The like text comes from the launch extra likeCount; handleLikeSuccess later parses it
        // with Integer.parseInt, so it must stay a plain integer.
        isEmpty(tvDetailsLikeNum, likeCount + "", "");

        // An empty title hides the title view even when the fallback text has been set.
        if (TextUtils.isEmpty(titleName)){
            // 教师的职称
            tvDetailTeacherTitle.setVisibility(View.GONE);
        }

        // 刷新点赞状态-绘制文字颜色
        if (isLike) {
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like_h), null, null);
        } else {
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like), null, null);
        }
        // 图片
        if (!TextUtils.isEmpty(detailModel.getCoverUri())) {
            ImageUtils.loadImg(this, detailModel.getCoverUri(), ivDetailClass, R.drawable.ic_nation_default);
        }
        // 控制作品列表的展示
        // 自动发布-->1/0
        isSwPublish = this.classDetailModel.getWorkAutoPublish() == 1;
        // Values 1 and 0 set the visibility of the work list and its header; any other value
        // leaves them as they were.
        if (detailModel.getWorkAutoPublish() == 1) {
            rvDetailStuWorks.setVisibility(View.VISIBLE);
            rl_details_stuwork_title.setVisibility(View.VISIBLE);
        } else if (detailModel.getWorkAutoPublish() == 0) {
            rvDetailStuWorks.setVisibility(View.GONE);
            rl_details_stuwork_title.setVisibility(View.GONE);
        }
        //隐藏学生作品
        rvDetailStuWorks.setVisibility(View.GONE);
        rl_details_stuwork_title.setVisibility(View.GONE);
        // Clears the empty or error overlay once real details have arrived.
        empty.setVisibility(View.GONE);
    }


    /**
     * Rebuilt by every notifyAdapter call; downloadCourse and openHtmlAct read the current
     * instance.
     */
    private ClassMenuAdapter menuAdapter;
    /**
     * menuAllModel holds the full menu received so far and is the list passed to the adapter and
     * to the download chain.
     */
    private List<ClassesDetailMenuModel> menuModels = new ArrayList<>();
    /**
     * Flips on each expand/collapse tap; it starts false while the first adapter is built with
     * true.
     */
    private boolean isMenuClose = false;
    private List<ClassesDetailMenuModel> menuAllModel = new ArrayList<>();
    private int likeCount;
    private boolean isLike;
    // 1.生成课程海报分享 2.展示课程二维码
    private int shareType;
    private boolean isShowManage;
    @BindView(R.id.tv_detail_class_manage)
    TextView tv_detail_class_manage;

    @Override
    public void showMenuList(List<ClassesDetailMenuModel> menuList) {
        if (menuList != null && menuList.size() > 0) {
            // 大于15个可以展开收起
            if (menuList.size() > 15) {
                // The toggle shows only for more than 15 items: with 16 it appears, with 15 it
                // stays hidden.
                clDetailsOpen.setVisibility(View.VISIBLE);
            } else {
                clDetailsOpen.setVisibility(View.GONE);
            }
            // 绘制课程列表
            menuAllModel.addAll(menuList);
            // Adds to menuAllModel rather than replacing it, then builds the adapter with the full
            // list.
            notifyAdapter(menuAllModel, true);
            tv_no_menu_data.setVisibility(View.GONE);
        } else {
            // 课程列表为空
            clDetailsOpen.setVisibility(View.GONE);
            tv_no_menu_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void handleLikeSuccess() {

        // Runs only after the presenter reports the like request succeeded, so the local state
        // flips without another request.
        isLike = !isLike;

        // The count is read back from the view text: "12" becomes "13" on a like and "11" on an
        // unlike.
        int likeNum = Integer.parseInt(tvDetailsLikeNum.getText().toString());
        if (isLike) {
            tvDetailsLikeNum.setText(++likeNum + "");
            // 刷新点赞状态-绘制文字颜色
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like_h), null, null);
        } else {
            tvDetailsLikeNum.setText(--likeNum + "");
            tvDetailsLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.opt_like), null, null);
        }

        // 通知列表去更新该item likeNum
        LikeEntity likeEntity = new LikeEntity(isLike, tvDetailsLikeNum.getText().toString(), lessonId);
        // Posted after the text update, so other screens receive the new count along with lessonId
        // to find the matching item.
        RxBus.getInstance().post(likeEntity);
    }

    /**
     * 展示学生作品
     *
     * @param detailStuWorkModels
     */
    @Override
    public void showDetailStuList(List<StuWorkListModel> detailStuWorkModels) {
        // Builds a new adapter on each call; a null or empty list hides the list and its header.
        if (detailStuWorkModels != null && detailStuWorkModels.size() > 0) {
            StuListAdapter stuListAdapter = new StuListAdapter(this, detailStuWorkModels);
            rvDetailStuWorks.setAdapter(stuListAdapter);
            // 设置第一组默认展开
            rvDetailStuWorks.expandGroup(0);
            // A tap opens the work in CourseDetailActivity with mode 2; it reads classDetailModel,
            // so details must already be loaded.
            stuListAdapter.setOnItemClick(new StuListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String courseCode) {
                    // Mode 2 passes the tapped work's courseCode, while lesson opening elsewhere
                    // uses mode 1 with a node id.
                    CourseDetailActivity.actionStart(NationClassDetailActivity.this, 2, lessonId, courseCode
                            , classDetailModel.getDepartmentName(), classDetailModel.getCoverImgSmall());
                }
            });
        } else {
            rvDetailStuWorks.setVisibility(View.GONE);
            rl_details_stuwork_title.setVisibility(View.GONE);
        }
        //隐藏学生作品
        rvDetailStuWorks.setVisibility(View.GONE);
        rl_details_stuwork_title.setVisibility(View.GONE);
    }

    @OnClick({R.id.cl_details_open, R.id.empty, R.id.tv_detail_ensure, R.id.tv_detail_class_manage, R.id.tv_details_like_num, R.id.tv_details_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_ensure: // 开始学习
                openHtmlAct();
                break;
            case R.id.cl_details_open:
                handleMenuOpen();
                break;
            case R.id.tv_detail_class_manage:
                // 课程管理-库课程=false
                if (classDetailModel == null) break;
                // Compares the logged-in user's id with the course owner's id, so
                // LessonManageActivity knows if the viewer owns the course.
                boolean isTeacherSelf = SpUtil.getUserInfo().getUser().getUserId().equals(classDetailModel.getUserId());
                LessonManageActivity.actionStart(this, courseCode, false, -1, isTeacherSelf);
                break;
            case R.id.tv_details_like_num:
                // 点赞
                mPresenter.handleGood(courseCode);
                // The presenter is given courseCode, which is null until showDetailsInfo has run.
                break;
            case R.id.tv_details_download:
                // 判断有没有下载
                downloadCourse();
                break;
            case R.id.empty:
                // 加载失败时点击重新加载
                initData();
                break;

        }
    }

    private void downloadCourse() {
        //   点击下载时逻辑:
        //    1)查询是否下载,下载后不能再次下载,界面有提示
        //    2)从第一个章节开始下载

        if (classDetailModel == null) return;
        // Checks the local download record first, in this order: already downloaded, in progress
        // (status 2), then paused or failed (status -1).
        DownCourseEntity curCourse = DataBaseTool.queryCourse(classDetailModel.getCourseCode());
        if (curCourse != null && curCourse.getIsDownload()) {
            Toast.makeText(this, "该课程已经下载", Toast.LENGTH_SHORT).show();
            return;
        } else if (curCourse != null && curCourse.getDownStatus() == 2) {
            // Status 2 means a download is in progress, so a second one is refused.
            Toast.makeText(this, "该课程正在下载", Toast.LENGTH_SHORT).show();
            return;
        } else if (curCourse != null && curCourse.getDownStatus() == -1) {
            // Status -1 resumes the existing record through the download manager rather than
            // starting the chapter chain again.
            DownloadManagerImpl.getInstance().starDownCourse(curCourse);
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
        } else {
            // With no stored record, a new download needs both menu items and the adapter's
            // click-show nodes.
            if (menuAllModel.size() <= 0) {
                Toast.makeText(this, "该课程暂无内容", Toast.LENGTH_SHORT).show();
                return;
            } else {
                List<Node> curClickNodes = menuAdapter.getmClickShowNodes();
                if (curClickNodes == null || curClickNodes.size() <= 0) {
                    Toast.makeText(this, "暂无可下载的课程", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
                    // The download manager screen is opened first, and then the presenter starts
                    // the chapter chain.
                    openActivity(DownManageActivity.class);
                    // A new download always starts at chapter 0; over is set when it is also the last.
                    // Later chapters are sent through downHtmlNext.
                    mPresenter.downloadDetail(menuAllModel, 0, classDetailModel, DataCommon.TYPE_NATION, menuAllModel.size() == 1);
                }
            }
        }
    }

    @Override
    public void downHtmlNext(int position) {
        // Ignores positions past the end; with 4 chapters, position 4 returns at once.
        if (position >= menuAllModel.size()) return;
        boolean over = false;
        // Position 3 of 4 is the last chapter, so over becomes true and the chain ends after it.
        if (position == menuAllModel.size() - 1) {
            over = true;
        }
        // Each call downloads one chapter; the presenter calls back with the next position.
        mPresenter.downloadDetail(menuAllModel, position, classDetailModel, DataCommon.TYPE_NATION, over);
    }

    @Override
    public void shareDetail(int shareCode) {
        // 1.生成课程海报分享 2.展示课程二维码
        if (shareType == 1) {
            // 生成课程海报分享
            if (classDetailModel == null) return;
            // The poster title joins the course name, the user's organization name and the
            // department with underscores.
            UserData userInfo = SpUtil.getUserInfo();
            // Uses the course introduction when present; otherwise it falls back to the teacher's
            // name.
            String shareDetails = TextUtils.isEmpty(classDetailModel.getCourseIntroduction()) ? "教师：" + classDetailModel.getRealName() : "课程简介：" + classDetailModel.getCourseIntroduction();
            // tv_no_menu_data is only the anchor view for the dialog; the link carries courseCode
            // and the share code as query values.
            PopUtils.getInstance().showShareDialog(this
                    , tv_no_menu_data
                    , classDetailModel.getCoverUri()
                    , classDetailModel.getCourseName() + "_" + userInfo.getOrganization().getFullName() + "_" + classDetailModel.getDepartmentName() + "_CNKI知网学堂"
                    , shareDetails
                    , AppConfigUtil.getHttpUrl() + "/coeduMobile/Share/BookBriefN?courseCode=" + classDetailModel.getCourseCode()
                            + "&isShareWork=" + shareCode);
        } else if (shareType == 2) {
            // 展示课程二维码
            Toast.makeText(this, "正在开发中！", Toast.LENGTH_SHORT).show();
        } else {
            // Any shareType other than 1 or 2, including the -1 default, ends here.
            Toast.makeText(this, "未发布作品无法分享！", Toast.LENGTH_SHORT).show();
        }
    }

    private void openHtmlAct() {
        // menuAdapter is null until showMenuList has built it, so no lesson can be opened yet.
        if (menuAdapter == null) {
            Toast.makeText(this, "暂无可学习的课程", Toast.LENGTH_SHORT).show();
            return;
        }
        // Leaf nodes are the openable lessons; the first non-null one is the one opened.
        List<Node> datas = menuAdapter.getLeafNodes();
        // 逻辑处理跳转哪个h5 页面-》 第一个叶子节点
        if (datas != null && datas.size() > 0) {
            // The loop exits after the first non-null leaf; if every entry is null, it ends
            // without opening anything or showing a toast.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) == null) continue;
                // Downloaded courses always open at index 0 of the local record found by lessonId,
                // whichever leaf was matched.
                if (isFromDowned) {
                    // 如果是下载的页面
                    DownedHtmlActivity.actionStart(this, DataBaseTool.queryCourse(lessonId), 0, true);
                } else {
                    CourseDetailActivity.actionStart(this, 1, lessonId, datas.get(i).getId()
                            , classDetailModel.getDepartmentName(), classDetailModel.getCoverImgSmall());
                }
                // Stops after the first lesson opens, so one tap opens one page.
                break;
            }
        } else {
            Toast.makeText(this, "暂无可学习的课程", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleMenuOpen() {
        // On the first tap the text becomes close_to_15 with the up arrow and the adapter is
        // rebuilt with false; the next tap reverses this.
        if (isMenuClose) {
            // 列表收起状态-》展开
            tvDetailsOpen.setText(getString(R.string.open));
            ivDetailsOpen.setImageResource(R.drawable.btn_angleb);
        } else {
            tvDetailsOpen.setText(getString(R.string.close_to_15));
            ivDetailsOpen.setImageResource(R.drawable.btn_anglet);
        }
        // Rebuilds the adapter with the current flag before flipping it, so the adapter gets the
        // value the flag held before this tap.
        notifyAdapter(menuAllModel, isMenuClose);
        isMenuClose = !isMenuClose;
    }
    @BindView(R.id.tv_no_menu_data)
    TextView tv_no_menu_data;
    @BindView(R.id.cl_details_open)
    ConstraintLayout clDetailsOpen;
    @BindView(R.id.tv_detail_ensure)
    TextView tvDetailEnsure;
    private void notifyAdapter(List<ClassesDetailMenuModel> list, boolean isMenuClose) {
        // Course type goes to the adapter and decides which nodes count as lessons; without
        // details it is -1.
        int isMeterial;
        if (classDetailModel == null) {
            isMeterial = -1;
        } else {
            isMeterial = classDetailModel.getCourseType();
        }
        // The ClassMenuAdapter constructor declares IllegalAccessException, so the construction is
        // wrapped and the error is printed.
        try {
            menuAdapter = new ClassMenuAdapter(this, lvDetailMenu, list, 5, isMenuClose, true, isMeterial);
            lvDetailMenu.setAdapter(menuAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Copied to a final local so the anonymous listener can read it.
        final int finalIsMeterial = isMeterial;
        // A new listener is set on each rebuilt adapter, so taps always go to the current node
        // list.
        menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // Taps act only when ButtonUtils.isFastClick() returns true.
                if (ButtonUtils.isFastClick()) {
                    // 根据position 找到该item 近叶子节点的索引值
                    int lessonIndex = 0;
                    // Walks all nodes in order and counts the qualifying ones before the tapped
                    // node; lessonIndex is that count.
                    for (int i = 0; i < menuAdapter.getmAllNodes().size(); i++) {
                        Node tempNode = (Node) menuAdapter.getmAllNodes().get(i);
                        // Type 0 counts nodes with progress status 1 and type 1 counts status 4;
                        // with type -1 no node qualifies, so a tap opens nothing.
                        if ((finalIsMeterial == 0 && tempNode.getProgressStatus() == 1) || (finalIsMeterial == 1 && tempNode.getProgressStatus() == 4)) {
                            if (tempNode.getId().equals(node.getId())) {
                                // Downloaded courses open the local copy at lessonIndex; online
                                // courses open the tapped node's id in CourseDetailActivity.
                                if (isFromDowned) {
                                    // 如果是下载的页面
                                    DownCourseEntity courseEntity = DataBaseTool.queryCourse(lessonId);
                                    DownedHtmlActivity.actionStart(NationClassDetailActivity.this, courseEntity, lessonIndex, true);
                                } else {
                                    CourseDetailActivity.actionStart(NationClassDetailActivity.this, 1, lessonId, node.getId()
                                            , classDetailModel.getDepartmentName(), classDetailModel.getCoverImgSmall());
                                }
                                // lessonIndex is set to 0 after a match and then raised by the
                                // increment below, so counting goes on past the tapped node.
                                lessonIndex = 0;
                            }
                            // Counts every qualifying node, so with two qualifying nodes before
                            // the tapped one its lessonIndex is 2.
                            lessonIndex++;
                        }
                    }
                }
            }
        });
    }
}
