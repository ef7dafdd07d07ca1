/*
 * Shows one image-type student work to a teacher: an image pager with a dot row, the work's
 * details, any evaluation, a like toggle, sharing, and a link to evaluate the work. actionStart
 * packs the work code, review flag, course code and an optional source type into the Intent, and
 * initView reads them back. initData asks the presenter for the work detail, and the presenter
 * answers through showWorkDetail, which fills the views and decides whether the evaluate action is
 * allowed. showWorkDetail relies on imageDotsAdapter, which initView creates. A bus subscription
 * made in setListener closes the screen on refresh events and is released in onDestroy.
 */
package com.drarorel.eduteachsys.ui.imgwork;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkEv;
import com.drarorel.eduteachsys.ui.classmanage.activitys.WorkEvaluateActivity;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.imgwork.adapter.ImageDotsAdapter;
import com.drarorel.eduteachsys.ui.imgwork.adapter.SimpleFragmentAdapter;
import com.drarorel.eduteachsys.ui.imgwork.contract.ImgStuWorkContract;
import com.drarorel.eduteachsys.ui.imgwork.model.Attachment;
import com.drarorel.eduteachsys.ui.imgwork.presenter.ImgStuWorkPresenter;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.rxbus.PassedStuListEv;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.WrapContentLinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 学生作品--图片类型
 */

public class ImgStuWorkActivity extends BaseActivity<ImgStuWorkPresenter> implements ImgStuWorkContract.View {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, which runs after
     * super.onCreate.
     */
    @BindView(R.id.preview_pager)
    ViewPager previewPager;
    @BindView(R.id.tv_img_num_progress)
    TextView tvImgNumProgress;
    @BindView(R.id.iv_img_work_delete)
    ImageView ivImgWorkDelete;
    @BindView(R.id.iv_img_work_share)
    ImageView ivImgWorkShare;
    @BindView(R.id.iv_img_work_like)
    ImageView ivImgWorkLike;
    @BindView(R.id.rv_stu_img_dots)
    RecyclerView rvStuImgDots;
    @BindView(R.id.tv_img_work_author)
    TextView tvImgWorkAuthor;
    /**
     * Despite its text-style name this is an ImageView; showWorkDetail shows it only for a
     * reviewed work that is also recommended.
     */
    @BindView(R.id.tv_img_work_push)
    ImageView tvImgWorkPush;
    @BindView(R.id.tv_img_work_time)
    TextView tvImgWorkTime;
    @BindView(R.id.tv_img_word_grade)
    TextView tvImgWordGrade;
    @BindView(R.id.tv_img_word_content)
    TextView tvImgWordContent;
    @BindView(R.id.tv_img_word_lesson)
    TextView tvImgWordLesson;
    @BindView(R.id.tv_img_word_parse)
    TextView tvImgWordParse;
    @BindView(R.id.tv_img_word_readnum)
    TextView tvImgWordReadnum;
    @BindView(R.id.tv_img_word_read_teacher)
    TextView tvImgWordReadTeacher;
    @BindView(R.id.ll_stuwork_bottom)
    LinearLayout llStuworkBottom;
    @BindView(R.id.tv_stuwork_recomment)
    TextView tvStuworkRecomment;
    @BindView(R.id.tv_stuwork_share)
    TextView tvStuworkShare;
    @BindView(R.id.tv_stuwork_mark)
    TextView tvStuworkMark;
    @BindView(R.id.tv_stuwork_history)
    TextView tvStuworkHistory;
    @BindView(R.id.tv_stuwork_communicate)
    TextView tvStuworkCommunicate;
    @BindView(R.id.vw_line_red)
    View vwLineRed;
    /**
     * initTitle pushes this scroll view down by the status bar height, and handleShareWork uses it
     * as the anchor for the share popup.
     */
    @BindView(R.id.sv_img_stu_work)
    ScrollView sv_img_stu_work;
    @BindView(R.id.rl_evalute)
    RelativeLayout rl_evalute;
    @BindView(R.id.tv_evaluate_teacher)
    TextView tvEvaluateTeacher;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluteContent;
    @BindView(R.id.tv_img_word_class)
    TextView tv_img_word_class;
    private ImageDotsAdapter imageDotsAdapter;
    private SimpleFragmentAdapter adapter;
    private ImgStuWorkPresenter mPresenter;
    /**
     * Starting page index for the pager and the first progress label; with 0 and five images the
     * label starts as "1/5".
     */
    private int position = 0;//显示第几个界面
    private String courseCode;
    /**
     * Stays null until showWorkDetail receives a detail, so the share click checks it before use.
     */
    private WorkDetailModel workDetailModel;
    private String authorName;
    /**
     * 接受通信传进来的值
     */
    private String workCode;
    /**
     * Read from the Intent with a default of 0; it picks the evaluate button label and whether a
     * scan is recorded.
     */
    private int reviewFlag;
    private CompositeDisposable compositeDisposable;
    /**
     * Set only in showWorkDetail from the ownership and review flag check; the evaluate click is
     * refused while it is false.
     */
    private boolean isCanAccess = false;
    /**
     * Seeded from the detail's praise state and flipped in showParseResult after each like result,
     * so the like background can be toggled without reloading the detail.
     */
    private boolean isPraise;

    /**
     * Stores irType under the "fromType" key; initView hides the bottom action bar when it is 122
     * or 123.
     */
    public static void actionStart(Context context, String workCode, int reviewFlag, String courseCode, int irType) {
        Intent intent = new Intent(context, ImgStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("reviewFlag", reviewFlag);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("fromType", irType);
        context.startActivity(intent);
    }

    /**
     * Without the "fromType" extra, initView reads the default 0, so the bottom bar is not hidden
     * by source type.
     */
    public static void actionStart(Context context, String workCode, int reviewFlag, String courseCode) {
        Intent intent = new Intent(context, ImgStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("reviewFlag", reviewFlag);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_img_stu_work;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ImgStuWorkPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // On API levels above 19, the content is shifted below the status bar, because this screen
        // does not use the common action bar.
        if (Build.VERSION.SDK_INT > 19) {
            RelativeLayout.LayoutParams relativeLayer = (RelativeLayout.LayoutParams) sv_img_stu_work.getLayoutParams();
            relativeLayer.topMargin = UiUtils.getStatusHeight(this);
            sv_img_stu_work.setLayoutParams(relativeLayer);
        }
    }

    @Override
    public void initView() {
        /**
         *接受通信传进来的值
         */
        Intent intent = getIntent();
        workCode = intent.getStringExtra("workCode");
        courseCode = intent.getStringExtra("courseCode");
        reviewFlag = intent.getIntExtra("reviewFlag", 0);
        int fromType = intent.getIntExtra("fromType", 0);
        // The mark button is always drawn in its grey, inactive look.
        tvStuworkMark.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.btn_work_mark), null, null);
        tvStuworkMark.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
        // The dot indicator scrolls horizontally, with one dot per image once
        // initViewPageAdapterData passes the list.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStuImgDots.setLayoutManager(linearLayoutManager);
        //设置Adapter
        imageDotsAdapter = new ImageDotsAdapter(rvStuImgDots);
        rvStuImgDots.setAdapter(imageDotsAdapter);

        ivImgWorkDelete.setVisibility(View.GONE);
        // A work that has not been assessed gets a first-evaluation label; any other flag gets the
        // re-evaluate label.
        if (reviewFlag == DataCommon.TYPE_NO_ASSESS) {
            tvStuworkRecomment.setText("作品评价");
        } else {
            tvStuworkRecomment.setText("重新评价");
        }

        // showWorkDetail later sets this bar's visibility again from the ownership check.
        if (fromType == 122 || fromType == 123) {
            llStuworkBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the image pager and keeps the "current/total" label and the dot selection in step
     * with the page. For example, with three images, selecting page index 1 shows "2/3" and
     * highlights dot 1.
     */
    private void initViewPageAdapterData(final List<Attachment> images) {
        tvImgNumProgress.setText((position + 1) + "/" + images.size());
        adapter = new SimpleFragmentAdapter(this, images);
        previewPager.setAdapter(adapter);
        previewPager.setCurrentItem(position);
        previewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvImgNumProgress.setText((position + 1) + "/" + images.size());
                imageDotsAdapter.setSelectedPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dot adapter gets the same list as the pager, so dot indexes match page indexes.
        imageDotsAdapter.setData(images);
    }

    @Override
    public void initData() {
        mPresenter.getWorkDetail(workCode);
        // A scan is recorded only for works whose flag equals TYPE_HAVE_PASS; the detail is
        // requested in every case.
        if (reviewFlag == DataCommon.TYPE_HAVE_PASS) {
            mPresenter.getStuWorkScan(workCode, courseCode);
        }

    }

    @Override
    public void setListener() {
        // Every bus subscription adds its Disposable here so onDestroy can release it through
        // RxBus.rxBusUnbund.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(StuWorkEv.class).subscribe(new Observer<StuWorkEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(StuWorkEv stuWorkEv) {
                // Any StuWorkEv whose refresh flag is true closes this screen; events with the
                // flag false are ignored.
                if (stuWorkEv.isRefresh()) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void showWorkDetail(WorkDetailModel workDetailModel) {
        // A null detail returns at once and leaves whatever the views showed before.
        if (workDetailModel == null) return;
        this.workDetailModel = workDetailModel;
        List<Attachment> images = this.workDetailModel.getAttachmentList();
        initViewPageAdapterData(images);
        // The same member data is read twice: with true for the author label here, and with false
        // for the guiding teacher label further down.
        authorName = mPresenter.handleStuOrTeac(this.workDetailModel.getStudentWorkMember(), true);
        tvImgWorkAuthor.setText(authorName);
        tvImgWorkTime.setText(this.workDetailModel.getCreateTime());
        boolean iRecommend = this.workDetailModel.getRecommend() == 1 ? true : false;
        // Score and recommend icon are set only when the review flag is 1; for any other flag the
        // grade view keeps its layout text.
        if (this.workDetailModel.getReviewFlag() == 1) {
            //已评价
            tvImgWordGrade.setText(this.workDetailModel.getScore());
            if (iRecommend) {
                tvImgWorkPush.setVisibility(View.VISIBLE);
            } else {
                tvImgWorkPush.setVisibility(View.GONE);
            }

        }
        // The work name is the headline; when it is empty, the work content is shown instead.
        if (TextUtils.isEmpty(workDetailModel.getStudentWorkName())) {
            tvImgWordContent.setText(this.workDetailModel.getContent());
        } else {
            tvImgWordContent.setText(this.workDetailModel.getStudentWorkName());
        }

        tvImgWordLesson.setText("所属课程：" + this.workDetailModel.getCourseName());
        tv_img_word_class.setText("学校班级：" + this.workDetailModel.getOrgName() + "  " + this.workDetailModel.getClassName());
        tvImgWordParse.setText("点赞：" + this.workDetailModel.getPraiseCount());
        tvImgWordReadnum.setText("阅读：" + this.workDetailModel.getScanCount());
        String teacher = mPresenter.handleStuOrTeac(this.workDetailModel.getStudentWorkMember(), false);
        tvImgWordReadTeacher.setText("【指导教师：" + teacher + "】");
        // The evaluation block appears only when review text exists. When there is no teacher
        // name, that line is hidden, though its text is still set to the placeholder.
        if (TextUtils.isEmpty(this.workDetailModel.getReviews())) {
            rl_evalute.setVisibility(View.GONE);
        } else {
            rl_evalute.setVisibility(View.VISIBLE);
            tvEvaluteContent.setText(this.workDetailModel.getReviews());
            String teache = this.workDetailModel.getReviewsTeacherName();
            if (TextUtils.isEmpty(teache)) {
                teache = "暂无";
                tvEvaluateTeacher.setVisibility(View.GONE);
            }
            tvEvaluateTeacher.setText("评价教师：" + teache);
        }
        // The logged-in user's id comes from stored user info; the user counts as owner only when
        // the detail's major id is non-empty and equal to it.
        String teacherId = SpUtil.getUserInfo().getUser().getUserId();
        boolean isSelf = this.workDetailModel != null && !TextUtils.isEmpty(this.workDetailModel.getMajorId()) && this.workDetailModel.getMajorId().equals(teacherId);
        // 只有作品的负责教师（reviewFlag 为 0、1、2 时）可以评价
        if ((isSelf && this.workDetailModel.getReviewFlag() == 1) || (isSelf && this.workDetailModel.getReviewFlag() == 2) || (isSelf && this.workDetailModel.getReviewFlag() == 0)) {
            isCanAccess = true;
            llStuworkBottom.setVisibility(View.VISIBLE);
            tvStuworkRecomment.setTextColor(ContextCompat.getColor(this, R.color.app_black));
            tvStuworkRecomment.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.btn_work_praisal_h), null, null);
        } else {
            isCanAccess = false;
            llStuworkBottom.setVisibility(View.GONE);
            tvStuworkRecomment.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
            tvStuworkRecomment.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.btn_work_praisal), null, null);
        }

        // The like circle is orange when already praised and gray otherwise; showParseResult uses
        // the same two drawables.
        isPraise = this.workDetailModel.isIsPraise();
        if (isPraise) {
            ivImgWorkLike.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transorange_circle));
        } else {
            ivImgWorkLike.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transgray_circle));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showDetailError() {

    }

    @Override
    public void deleteWork(int code) {
        // Only code 200 counts as success. It posts a PassedStuListEv with true so subscribers can
        // refresh, then closes the screen and shows the toast.
        if (code == 200) {
            RxBus.getInstance().post(new PassedStuListEv(true));
            finish();
            Toast.makeText(this, "删除作品成功", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void showErrorView(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * The result string is not read. Reaching this callback flips the like look from the previous
     * state, so orange becomes gray and gray becomes orange.
     */
    @Override
    public void showParseResult(String result) {
        //点赞操作
        if (isPraise) {
            ivImgWorkLike.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transgray_circle));
        } else {
            ivImgWorkLike.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_transorange_circle));
        }
        isPraise = !isPraise;

    }

    @OnClick({R.id.iv_img_work_back, R.id.iv_img_work_share, R.id.iv_img_work_like, R.id.tv_stuwork_recomment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img_work_back:
                finish();
                break;
            case R.id.iv_img_work_share:
                // The share click does nothing until a detail has been loaded.
                if (workDetailModel == null) {
                    break;
                }
                // Sharing is allowed only for review flag 1; other flags just show a toast.
                if (workDetailModel.getReviewFlag() == 1) {
                    handleShareWork();
                } else {
                    Toast.makeText(this, "只有已通过作品才能分享", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_img_work_like:
                // Only sends the like request; the icon changes when the presenter calls
                // showParseResult.
                mPresenter.parseStuWork(workCode, courseCode);
                break;
            case R.id.tv_stuwork_recomment://作品评价
                // Refused for non-owners, or before any detail has arrived, since isCanAccess
                // starts false.
                if (!isCanAccess) {
                    Toast.makeText(this, "非评价老师无法进行重新评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the loaded detail model and the mode value 1 to the evaluation screen.
                WorkEvaluateActivity.actionStart(ImgStuWorkActivity.this, workDetailModel, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription made in setListener so no more events reach this closed
        // screen.
        RxBus.rxBusUnbund(compositeDisposable);
    }

    private void handleShareWork() {
        // The share title joins the work name in 《》, the author and the school with underscores,
        // plus a fixed suffix; for name X, author Y and school Z it reads "《X》_Y_Z_" followed by
        // that suffix. The link is the configured base URL plus a fixed path plus the work code.
        PopUtils.getInstance().showShareDialog(this, sv_img_stu_work, "", "《" + workDetailModel.getStudentWorkName() + "》_" + authorName + "_" + workDetailModel.getOrgName() + "_CNKI知网学堂",
                "学生作品", AppConfigUtil.getHttpUrl() + "/coeduMobile/share/StudentWork/" + workDetailModel.getStudentWorkCode());

    }
}
