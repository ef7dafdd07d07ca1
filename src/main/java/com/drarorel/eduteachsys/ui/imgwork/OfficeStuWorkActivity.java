/*
 * Shows one student work whose attachments are listed as documents, and lets the work's lead
 * teacher open its evaluation. initView reads the intent extras, and initData creates the
 * attachment adapter and asks the presenter for the detail. setListener, which needs that adapter,
 * wires item taps and an RxBus subscription. The presenter answers through the View callbacks:
 * showWorkDetail fills the page and sets isCanAccess and isPraise, showParseResult flips the like
 * icon after an action-bar tap, and deleteWork closes the page on success.
 */
package com.drarorel.eduteachsys.ui.imgwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.drarorel.eduteachsys.ui.imgwork.adapter.LinearWordAdapter;
import com.drarorel.eduteachsys.ui.imgwork.contract.OfficeStuWorkContract;
import com.drarorel.eduteachsys.ui.imgwork.model.Attachment;
import com.drarorel.eduteachsys.ui.imgwork.presenter.OfficeStuWorkPresenter;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.rxbus.PassedStuListEv;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OfficeStuWorkActivity extends BaseActivity<OfficeStuWorkPresenter> implements OfficeStuWorkContract.View {

    @BindView(R.id.tv_img_word_grade)
    TextView tvImgWordGrade;
    @BindView(R.id.tv_img_word_lesson)
    TextView tvImgWordLesson;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluteContent;
    @BindView(R.id.tv_evaluate_teacher)
    TextView tvEvaluateTeacher;
    @BindView(R.id.rl_evalute)
    RelativeLayout rl_evalute;
    @BindView(R.id.tv_img_word_parse)
    TextView tvImgWordParse;
    @BindView(R.id.tv_img_word_readnum)
    TextView tvImgWordReadnum;
    @BindView(R.id.tv_stuwork_communicate)
    TextView tvStuworkCommunicate;
    @BindView(R.id.tv_stuwork_mark)
    TextView tvStuworkMark;
    @BindView(R.id.tv_stuwork_history)
    TextView tvStuworkHistory;
    @BindView(R.id.tv_stuwork_recomment)
    TextView tvStuworkRecomment;
    @BindView(R.id.tv_stuwork_share)
    TextView tvStuworkShare;
    @BindView(R.id.ll_stuwork_bottom)
    LinearLayout llStuworkBottom;
    @BindView(R.id.tv_img_work_author)
    TextView tvImgWorkAuthor;
    @BindView(R.id.tv_img_work_time)
    TextView tvImgWorkTime;
    @BindView(R.id.tv_img_work_push)
    ImageView tvImgWorkPush;
    @BindView(R.id.tv_img_word_read_teacher)
    TextView tvImgWordReadTeacher;
    @BindView(R.id.tv_stu_work_title)
    TextView tvStuWorkTitle;
    @BindView(R.id.tv_img_word_class)
    TextView tv_img_word_class;
    @BindView(R.id.rv_stuwork_offices)
    RecyclerView rvStuworkOffices;
    @BindView(R.id.vw_line_red)
    View vwLineRed;
    @BindView(R.id.nsv_office_work)
    NestedScrollView nsv_office_work;
    private OfficeStuWorkPresenter mPresenter;
    private LinearWordAdapter linearWordAdapter;
    /**
     * Built from the detail's attachments in showWorkDetail; item positions reported by the
     * adapter index into this list.
     */
    private List<LocalMedia> localMedia;
    private WorkDetailModel workDetailModel;
    /**
     * isCanAccess stays false until showWorkDetail grants it, so evaluation taps before the detail
     * arrives are refused; isPraise mirrors the like state shown in the action bar.
     */
    private boolean isPraise, isCanAccess = false;
    private CompositeDisposable compositeDisposable;
    private String courseCode, workCode;
    /**
     * Read from the intent with a default of 0; it picks the evaluate button label and decides
     * whether a scan is recorded.
     */
    private int reviewFlag;

    /**
     * Adds fromType so initView can hide the bottom bar for callers passing 122 or 123.
     */
    public static void actionStart(Context context, String workCode, int reviewFlag, String classId, int type) {
        Intent intent = new Intent(context, OfficeStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("reviewFlag", reviewFlag);
        // The classId argument travels under the key courseCode and is read back into the
        // courseCode field.
        intent.putExtra("courseCode", classId);
        intent.putExtra("fromType", type);
        context.startActivity(intent);
    }

    /**
     * Without a fromType extra, initView reads 0, so the bottom bar is not hidden on that account.
     */
    public static void actionStart(Context context, String workCode, int reviewFlag, String classId) {
        Intent intent = new Intent(context, OfficeStuWorkActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("reviewFlag", reviewFlag);
        intent.putExtra("courseCode", classId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_office_stu_work;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OfficeStuWorkPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // Starts with the unliked icon; showWorkDetail replaces it with the like state from the
        // server.
        getActionbar().setRightImg(R.drawable.opt_like);
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        // The presenter reports success through showParseResult, which flips the icon; until the
        // detail arrives, the flip starts from isPraise false.
        mPresenter.parseStuWork(workCode, courseCode);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        workCode = intent.getStringExtra("workCode");
        courseCode = intent.getStringExtra("courseCode");
        reviewFlag = intent.getIntExtra("reviewFlag", 0);
        int fromType = intent.getIntExtra("fromType", 0);
        // The mark button is always drawn with its normal icon and grey text on this page.
        tvStuworkMark.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.btn_work_mark), null, null);
        tvStuworkMark.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
        // A work that is not yet assessed shows the first-evaluation label; any other reviewFlag
        // shows the re-evaluate label.
        if (reviewFlag == DataCommon.TYPE_NO_ASSESS) {
            tvStuworkRecomment.setText("作品评价");
        } else {
            tvStuworkRecomment.setText("重新评价");
        }
        // This hiding is not final: showWorkDetail sets the bar visible again when the current
        // user may evaluate.
        if (fromType == 122 || fromType == 123) {
            llStuworkBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        initRecycleView(rvStuworkOffices);
        // Starts with no list; showWorkDetail supplies the attachments once the presenter returns
        // them.
        linearWordAdapter = new LinearWordAdapter(this, null, false);
        linearWordAdapter.setSelectMax(10);
        rvStuworkOffices.setAdapter(linearWordAdapter);
        mPresenter.getWorkDetail(workCode);
        // A scan is requested only for works whose reviewFlag equals DataCommon.TYPE_HAVE_PASS.
        if (reviewFlag == DataCommon.TYPE_HAVE_PASS) {
            mPresenter.getStuWorkScan(workCode, courseCode);
        }
    }

    @Override
    public void setListener() {
        // linearWordAdapter is created in initData, so initData has to run before this method or
        // this call throws NullPointerException.
        linearWordAdapter.setOnItemClickListener(new LinearWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes localMedia, the same list given to the adapter in
                // showWorkDetail, so a row maps to the attachment whose path is opened.
                WebCacheActivity.actionStart(OfficeStuWorkActivity.this, localMedia.get(position).getPath());
            }
        });

        // Created before subscribing so onSubscribe can add the subscription to it.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(StuWorkEv.class).subscribe(new Observer<StuWorkEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(StuWorkEv stuWorkEv) {
                // Events with isRefresh false are ignored; a true one closes this page.
                if (stuWorkEv.isRefresh()) {
                    OfficeStuWorkActivity.this.finish();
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
        // A null detail leaves every view and field as it was.
        if (workDetailModel == null) {
            return;
        }
        this.workDetailModel = workDetailModel;
        List<Attachment> attachmentList = this.workDetailModel.getAttachmentList();
        localMedia = mPresenter.transList(attachmentList);
        linearWordAdapter.setList(this.localMedia);
        linearWordAdapter.notifyDataSetChanged();
        // TextUtils.isEmpty covers both null and empty names; in either case the work's content
        // becomes the title.
        if (TextUtils.isEmpty(workDetailModel.getStudentWorkName())) {
            tvStuWorkTitle.setText(this.workDetailModel.getContent());
        } else {
            tvStuWorkTitle.setText(this.workDetailModel.getStudentWorkName());
        }
        // The same member data gives the author when called with true and the guiding teacher when
        // called with false.
        String author = mPresenter.handleStuOrTeac(this.workDetailModel.getStudentWorkMember(), true);
        tvImgWorkAuthor.setText(author);
        tvImgWorkTime.setText(this.workDetailModel.getCreateTime());
        boolean isRecommend = this.workDetailModel.getRecommend() == 1;
        // The score and recommend badge are only set for reviewFlag 1; for other values they keep
        // whatever the layout shows.
        if (this.workDetailModel.getReviewFlag() == 1) {
            tvImgWordGrade.setText(this.workDetailModel.getScore());
            if (isRecommend) {
                tvImgWorkPush.setVisibility(View.VISIBLE);
            } else {
                tvImgWorkPush.setVisibility(View.GONE);
            }
        }
        tvImgWordLesson.setText("所属课程：" + this.workDetailModel.getCourseName());
        tv_img_word_class.setText("学校班级：" + this.workDetailModel.getOrgName() + "  " + this.workDetailModel.getClassName());
        tvImgWordParse.setText("点赞：" + this.workDetailModel.getPraiseCount());
        tvImgWordReadnum.setText("阅读：" + this.workDetailModel.getScanCount());
        String readTeacher = mPresenter.handleStuOrTeac(this.workDetailModel.getStudentWorkMember(), false);
        tvImgWordReadTeacher.setText("【指导教师：" + readTeacher + "】");
        // The evaluation block appears only when the detail has review text.
        if (TextUtils.isEmpty(this.workDetailModel.getReviews())) {
            rl_evalute.setVisibility(View.GONE);
        } else {
            rl_evalute.setVisibility(View.VISIBLE);
            tvEvaluteContent.setText(this.workDetailModel.getReviews());
            String sureTeacher = this.workDetailModel.getReviewsTeacherName();
            // With no teacher name the label is hidden, yet its text is still set to the
            // placeholder.
            if (TextUtils.isEmpty(sureTeacher)) {
                sureTeacher = "暂无";
                tvEvaluateTeacher.setVisibility(View.GONE);
            }
            tvEvaluateTeacher.setText("评价教师：" + sureTeacher);
        }
        // The current user's id from stored user info is compared with the work's majorId; an
        // empty majorId means no user can evaluate.
        String userCode = SpUtil.getUserInfo().getUser().getUserId();
        boolean isSure = false;
        if (this.workDetailModel != null && !TextUtils.isEmpty(this.workDetailModel.getMajorId())) {
            isSure = this.workDetailModel.getMajorId().equals(userCode);
        }
        //只有当前用户为作品的主教老师，且评价状态为 0、1、2 时才能评价
        if (isSure && this.workDetailModel.getReviewFlag() == 1 ||
                isSure && this.workDetailModel.getReviewFlag() == 2 ||
                isSure && this.workDetailModel.getReviewFlag() == 0) {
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
        // Seeds isPraise from the server, so the next toggle in showParseResult starts from the
        // real state.
        isPraise = this.workDetailModel.isIsPraise();
        if (isPraise) {
            getActionbar().setRightImg(R.drawable.opt_like_h);
        } else {
            getActionbar().setRightImg(R.drawable.opt_like);
        }
    }

    @Override
    public void showDetailError() {

    }

    @Override
    public void deleteWork(int resultCode) {
        // Only result code 200 acts; any other code leaves the page open without a message.
        if (resultCode == 200) {
            // Posted before finishing, so PassedStuListEv subscribers receive true before this
            // page closes.
            RxBus.getInstance().post(new PassedStuListEv(true));
            finish();
            Toast.makeText(this, "删除作品成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorView(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showParseResult(String msg) {
        // The message is not inspected. The icon is picked from the old value, then the flag
        // flips: with isPraise false, the liked icon is shown and isPraise becomes true.
        if (!isPraise) {
            getActionbar().setRightImg(R.drawable.opt_like_h);
        } else {
            getActionbar().setRightImg(R.drawable.opt_like);
        }
        isPraise = !isPraise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields and the @OnClick handler here; required lookups
        // throw if the layout is not set on the window by this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the StuWorkEv subscription so events posted after this page is gone no longer
        // reach it.
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @OnClick(R.id.tv_stuwork_recomment)
    public void onViewClicked() {
        // Refused until showWorkDetail has set isCanAccess, with a toast saying that only the
        // evaluating teacher may re-evaluate.
        if (!isCanAccess) {
            Toast.makeText(this, "非评价老师无法进行重新评价", Toast.LENGTH_SHORT).show();
            return;
        }
        // PassedStuListEv(true) is posted before the evaluation page opens with the loaded detail
        // and the value 1.
        RxBus.getInstance().post(new PassedStuListEv(true));
        WorkEvaluateActivity.actionStart(this,workDetailModel,1);
    }
}
