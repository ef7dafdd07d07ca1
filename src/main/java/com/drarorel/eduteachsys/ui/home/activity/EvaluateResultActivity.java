/*
 * Shows the result of reviewing one submitted work and lets the user open the next submission or
 * close the screen. actionStart packs the work, the remaining submissions, a work type and a
 * course code into the intent, and initView reads them back. initData asks the presenter for the
 * work's detail, which shoeStuWorkDetail renders as title, authors, score and remaining count. The
 * click handler either shares the work, requests lessons (shown by showDetailMenu), opens the next
 * submission in a viewer chosen by its type, or finishes. The PopUtils singleton's ensure callback
 * is set in setListener and cleared in onDestroy.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;
import com.drarorel.eduteachsys.ui.home.contract.EvaluateResultContract;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.ui.home.presenter.EvaluateResultPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.PopUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluateResultActivity extends BaseActivity<EvaluateResultPresenter> implements EvaluateResultContract.View {

    /**
     * Intent extra keys shared by actionStart and initView; both sides must use the same key.
     */
    private static final String COSTUWORK = "CO_STU_WORK";
    private static final String SUBMITVIWESBEAN = "SUBMIT_VIWES_BEANS";
    private static final String WORKTYPE = "WORKTYPE";
    private static final String COURSECODE = "COURSECODE";
    @BindView(R.id.tv_stu_work_title)
    TextView tvStuWorkTitle;
    @BindView(R.id.tv_stuwork_writer)
    TextView tvStuworkWriter;
    @BindView(R.id.tv_stuwork_grade)
    TextView tvStuworkGrade;
    @BindView(R.id.tv_stuwork_share)
    Button tvStuworkShare;
    @BindView(R.id.tv_stuwork_add_lesson)
    Button tvStuworkAddLesson;
    @BindView(R.id.rl_passed_data)
    RelativeLayout rlPassedData;
    @BindView(R.id.tv_stuwork_remain)
    TextView tvStuworkRemain;
    @BindView(R.id.btn_no_access)
    TextView btnNoAccess;
    @BindView(R.id.tv_mission_result_data)
    TextView tv_mission_result_data;
    @BindView(R.id.btn_evaluate_next)
    TextView btn_evaluate_next;
    @BindView(R.id.ll_mission_result_data)
    LinearLayout ll_mission_result_data;
    @BindView(R.id.iv_stuwork_push)
    ImageView ivStuworkPush;
    /**
     * Set in initPresenter. initData, the ensure callback and the click handler all call through
     * it.
     */
    private EvaluateResultPresenter mPresenter;
    private CoStudentWork coStudentWork;
    private List<MissionDetailGroupModel.SubmitViewsBean> submitViewsBeans;
    private int workType;
    private String courseCode;

    @Override
    public void initTitle() {

    }

    /**
     * The list is cast to Serializable for putExtra, so the caller must pass a Serializable list
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static void actionStart(Context context, CoStudentWork coStudentWork, List<MissionDetailGroupModel.SubmitViewsBean> submitViewsBeans, int workType, String courseCode) {
        Intent intent = new Intent(context, EvaluateResultActivity.class);
        intent.putExtra(COSTUWORK, coStudentWork);
        intent.putExtra(SUBMITVIWESBEAN, (Serializable) submitViewsBeans);
        intent.putExtra(WORKTYPE, workType);
        intent.putExtra(COURSECODE, courseCode);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate_result;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new EvaluateResultPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        // A missing work extra leaves coStudentWork null. A missing work type falls back to 0, and
        // a missing course code to null.
        Intent intent = getIntent();
        coStudentWork = (CoStudentWork) intent.getSerializableExtra(COSTUWORK);
        submitViewsBeans = (List<MissionDetailGroupModel.SubmitViewsBean>) intent.getSerializableExtra(SUBMITVIWESBEAN);
        workType = intent.getIntExtra(WORKTYPE, 0);
        courseCode = intent.getStringExtra(COURSECODE);

        // With no work, a placeholder title is shown and the passed-score block is hidden. For a
        // work flagged as not passed, the share and add-to-lesson buttons are hidden.
        if (coStudentWork == null) {
            tvStuWorkTitle.setText("暂无可评价内容");
            rlPassedData.setVisibility(View.GONE);
        } else {
            if(coStudentWork.getReviewFlag()== DataCommon.TYPE_NO_PASS){
                tvStuworkShare.setVisibility(View.GONE);
                tvStuworkAddLesson.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For students, type 0 members get a leader suffix and type 1 members follow after two spaces;
     * other types are skipped and the method returns at the last member. For example, [A type 0, B
     * type 1] gives "A(组长)  B". With no type 0 or 1 members it returns an empty string. For
     * teachers it returns the first type 2 member's name. The fallback text comes back only for an
     * empty list in student mode, or when teacher mode finds no type 2 member.
     */
    public String handleStuOrTeac(List<CoStudentWork.StudentWorkMemberBean> members, boolean isStu) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < members.size(); i++) {
            if (isStu) {
                if (members.get(i).getType() == 0) {
                    sb.append(members.get(i).getRealName() + "(组长)");
                } else if (members.get(i).getType() == 1) {
                    sb.append("  " + members.get(i).getRealName());
                }
                if (i == members.size() - 1)
                    return sb.toString();
            } else {
                if (members.get(i).getType() == 2)
                    return members.get(i).getRealName();
            }
        }
        return "暂无";
    }

    @Override
    public void initData() {
        // Without a work nothing is fetched, so the views keep what initView set.
        if (coStudentWork == null) {
            return;
        }
        mPresenter.getWorkDetail(coStudentWork.getStudentWorkCode());
    }

    @Override
    public void setListener() {
        // The ensure callback puts this work's code, as a one-item list, into the catalog named in
        // the popup. It reads coStudentWork when the user confirms, not when the callback is
        // registered.
        PopUtils.getInstance().setOnEnsureClick(new PopUtils.OnEnsureClick() {
            @Override
            public void onEnsureClickListener(String name) {
                List<String> studentWorkCodes = new ArrayList<>();
                studentWorkCodes.add(coStudentWork.getStudentWorkCode());
                mPresenter.insertWorkIntoCatalog(name,studentWorkCodes);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PopUtils is a single shared instance, so the callback must be cleared here. Otherwise it
        // keeps referencing this finished activity.
        PopUtils.getInstance().setOnEnsureClick(null);
    }

    @OnClick({R.id.tv_stuwork_share, R.id.tv_stuwork_add_lesson, R.id.btn_evaluate_next, R.id.btn_no_access})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_stuwork_share:
                // The share title is built as 《work name》_authors_organization_ plus a fixed
                // suffix. The link appends the work code to the configured HTTP base URL.
                String writerName = handleStuOrTeac(coStudentWork.getStudentWorkMember(), true);
                PopUtils.getInstance().showShareDialog(this, tv_mission_result_data,
                        "type_stu_img", "《" + coStudentWork.getStudentWorkName() + "》_" + writerName + "_" + coStudentWork.getOrgName() + "_CNKI知网学堂",
                        "学生作品", AppConfigUtil.getHttpUrl() + "/coeduMobile/share/StudentWork/" + coStudentWork.getStudentWorkCode());
                break;
            case R.id.tv_stuwork_add_lesson:
                // This only requests the lesson list. The popup appears later in showDetailMenu,
                // and only if the list is not empty.
                mPresenter.getDetailMenuData(coStudentWork.getCourseCode());
                break;
            case R.id.btn_evaluate_next:
                // Opens the first remaining submitted work in the viewer that matches its own work
                // type: 2 for office, 1 for image, and anything else for the web page.
                if (submitViewsBeans != null && submitViewsBeans.size() > 0) {
                    MissionDetailGroupModel.SubmitViewsBean submitViewsBean = submitViewsBeans.get(0);
                    if (submitViewsBean.getWorkType() == 2) {
                        OfficeStuWorkActivity.actionStart(this, submitViewsBean.getStudentWorkCode(), submitViewsBean.getReviewFlag(), courseCode);
                    } else if (submitViewsBean.getWorkType() == 1) {
                        ImgStuWorkActivity.actionStart(this, submitViewsBean.getStudentWorkCode(), submitViewsBean.getReviewFlag(), courseCode);
                    } else {
                        LocalWebActivity.actionStart(this, submitViewsBean.getStudentWorkCode(), submitViewsBean.getReviewFlag(), 0x79);
                    }
                }
                // finish runs whether or not a next work was opened, so with no remaining
                // submissions this button just closes the screen.
                finish();
                break;
            case R.id.btn_no_access:
                finish();
                break;
        }
    }


    @Override
    public void showDetailMenu(JsonList<ClassesDetailMenuModel> data) {
        // A null or empty list shows nothing, so the add-to-lesson tap then has no visible effect.
        List<ClassesDetailMenuModel> detailMenuList = data.getData();
        if (detailMenuList != null && detailMenuList.size() > 0) {
            PopUtils.getInstance().showLessonList(this, tvStuworkAddLesson, data.getData(), false, -1);
        }
    }

    @Override
    public void shoeStuWorkDetail(CoStudentWork coStudentWork) {
        if (coStudentWork != null) {
            tvStuWorkTitle.setText(coStudentWork.getStudentWorkName());
            tvStuworkWriter.setText(handleStuOrTeac(coStudentWork.getStudentWorkMember(), true));

            // The remaining count is the size of the passed list. For example, three entries show
            // "3" with the no-access and next buttons visible. A null or empty list shows "0",
            // hides the no-access button and turns the next button into a back label.
            if (submitViewsBeans != null && submitViewsBeans.size() > 0) {
                tvStuworkRemain.setText(submitViewsBeans.size() + "");
                btnNoAccess.setVisibility(View.VISIBLE);
                btn_evaluate_next.setText("评价下一篇");
                ll_mission_result_data.setVisibility(View.VISIBLE);
                tv_mission_result_data.setVisibility(View.GONE);
            } else {
                tvStuworkRemain.setText("0");
                btnNoAccess.setVisibility(View.GONE);
                btn_evaluate_next.setText("返回");
                ll_mission_result_data.setVisibility(View.GONE);
                tv_mission_result_data.setVisibility(View.VISIBLE);
            }

            // Only the passed and not-passed flags update the grade line; any other flag leaves
            // the grade and passed block as initView set them. The recommend icon shows only when
            // getRecommend() is 1.
            if (coStudentWork.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {
                tvStuworkGrade.setText("得分：" + coStudentWork.getScore());
                if (coStudentWork.getRecommend() == 1) {
                    ivStuworkPush.setVisibility(View.VISIBLE);
                } else {
                    ivStuworkPush.setVisibility(View.GONE);
                }
                rlPassedData.setVisibility(View.VISIBLE);
            } else if (coStudentWork.getReviewFlag() == DataCommon.TYPE_NO_PASS) {
                tvStuworkGrade.setText("退回修改");
                rlPassedData.setVisibility(View.GONE);
            }
        }
    }
}
