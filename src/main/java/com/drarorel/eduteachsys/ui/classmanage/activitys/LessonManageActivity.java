/*
 * A course-management menu: each tappable row opens a sub-screen, and a switch shows and changes
 * whether student work is published automatically. initView reads the course code and flags from
 * the intent. initData asks the presenter for the course's settings, and the presenter replies
 * through updateUI, which sets the switch. When the user flips the switch, onCheckedChanged sends
 * the new value to the presenter. The same listener instance is attached in setListener and again
 * at the end of updateUI, so the switch reports only user changes to the presenter.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.Record;
import com.drarorel.eduteachsys.ui.classmanage.contract.LessonManageContract;
import com.drarorel.eduteachsys.ui.classmanage.model.ManageInfoModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.LessonManagePresenter;
import com.drarorel.eduteachsys.utils.PermissionHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * @class describe 课程管理
 */

public class LessonManageActivity extends BaseActivity<LessonManagePresenter> implements LessonManageContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rl_stu_assess)
    RelativeLayout rlStuAssess;
    @BindView(R.id.rl_stu_classify)
    RelativeLayout rlStuClassify;
    @BindView(R.id.rl_classify_toclass)
    RelativeLayout rlClassifyToclass;
    @BindView(R.id.rl_round_set)
    RelativeLayout rlRoundSet;
    @BindView(R.id.rl_share_permission)
    RelativeLayout rlSharePermission;
    @BindView(R.id.sw_stuworks_show)
    Switch swStuworksShow;
    @BindView(R.id.rl_stuworks_show)
    RelativeLayout rlStuworksShow;
    @BindView(R.id.rl_stuwork_count)
    RelativeLayout rlStuworkCount;

    private LessonManagePresenter mPresenter;
    private String courseCode;
    private Record recordModel;
    private PermissionHelper mHelper;
    private int courseType;
    private boolean isNation;
    /**
     * Used only when opening the work-classify screen; no other branch passes it on.
     */
    private boolean isShowStuSet;

    public static void actionStart(Context context, String courseCode, boolean isNation, int courseType, boolean isShowStuSet) {
        Intent intent = new Intent(context, LessonManageActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isNation", isNation);
        intent.putExtra("courseType", courseType);
        intent.putExtra("isShowStuSet", isShowStuSet);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LessonManagePresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.class_manage);
    }

    @Override
    public void initView() {
        courseCode = getIntent().getStringExtra("courseCode");
        isNation = getIntent().getBooleanExtra("isNation", false);
        // If an extra is missing, courseType is -1 and both flags are false.
        courseType = getIntent().getIntExtra("courseType", -1);
        isShowStuSet = getIntent().getBooleanExtra("isShowStuSet", false);
    }

    @Override
    public void initData() {
        mPresenter.getManageInfo(courseCode);
    }

    @Override
    public void setListener() {
        // The activity itself is the listener, so onCheckedChanged below handles every change
        // after this point.
        swStuworksShow.setOnCheckedChangeListener(this);
    }

    /**
     * Each listed id is routed here through the view binding, and the switch below picks the
     * target screen. The rl_stuworks_show row is not in this list, so taps on it do nothing here.
     */
    @OnClick({R.id.rl_stu_assess, R.id.rl_stu_classify, R.id.rl_classify_toclass, R.id.rl_stuwork_count, R.id.rl_round_set, R.id.rl_share_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_stu_assess:
                //作品考核
                StuAssessActivity.actionStart(this, courseCode);
                break;
            case R.id.rl_stu_classify:
                //作品分类
                StuWorkClassifyActivity.actionStart(this, courseCode, isShowStuSet);
                break;
            case R.id.rl_classify_toclass:
                //分类至课程
                ClasssifyToLessonActivity.actionStart(this, courseCode, isNation, courseType);
                break;
            case R.id.rl_stuwork_count:
                //作品统计
                StuworkCountActivity.actionStart(this, courseCode);
                break;
            case R.id.rl_round_set:
                //公评轮次设置
                openActivity(PublicRoundSetActivity.class);
                break;
            case R.id.rl_share_permission:
                //分享权限设置
                openActivity(SharePermissionSetActivity.class);
                break;
        }
    }

    @Override
    public void updateUI(ManageInfoModel model) {
        // Detach the listener so setting the state doesn't trigger an update request
        swStuworksShow.setOnCheckedChangeListener(null);
        // Only the value 1 turns the switch on. Any other value, for example 0 or 2, turns it off.
        if (model.getWorkAutoPublish() == 1) {
            swStuworksShow.setChecked(true);
        } else {
            swStuworksShow.setChecked(false);
        }
        // Reattached only after setChecked, so the state just loaded is not sent back to the
        // server as if the user had changed it.
        swStuworksShow.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state. Because updateUI detaches this listener while it sets the
        // switch, this call comes only from the user's toggles.
        mPresenter.updateAutoPublish(courseCode, b);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including a return from any of the sub-screens.
        MobclickAgent.onEvent(this, "stu_work_appraise");
    }
}
