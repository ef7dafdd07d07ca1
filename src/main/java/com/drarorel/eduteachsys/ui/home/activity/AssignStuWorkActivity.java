/*
 * Shows a screen for assigning student work or editing an existing mission, chosen by the "type"
 * extra. initTitle reads the type and the optional CheckMissionModel and sets which sections show.
 * initData relies on both of these, so it must run after initTitle. In assign mode, picking a
 * course in the PopUtils popup asks the presenter for that course's groups, which return in
 * showGroups. Ticked groups gather in selectTeams, which also backs the per-team person list. The
 * confirm button hands every form value to the presenter, and assignWorkSuccess posts a
 * WorkMissionEv on RxBus and closes the screen.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.adapter.AssignChoseGroupAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.AssignChoseTypeAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.AssignClassPersonAdapter;
import com.drarorel.eduteachsys.ui.home.contract.AssignStuWorkContract;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.ui.home.model.WorkTypeModel;
import com.drarorel.eduteachsys.ui.home.presenter.AssignStuWorkPresenter;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.WorkMissionEv;

import java.util.ArrayList;
import java.util.List;

public class AssignStuWorkActivity extends BaseActivity<AssignStuWorkPresenter> implements AssignStuWorkContract.View {

    @BindView(R.id.btn_random_person)
    Button btnRandomPerson;
    @BindView(R.id.et_assingn_work_name)
    EditText etAssingnWorkName;
    @BindView(R.id.et_assingn_work_detail)
    EditText etAssingnWorkDetail;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_change_class_name)
    TextView tvChangeClassName;
    @BindView(R.id.rv_assign_work_type)
    RecyclerView rvAssignWorkType;
    @BindView(R.id.rv_assign_work_groups)
    RecyclerView rvAssignWorkGroups;
    @BindView(R.id.ll_group_teams)
    LinearLayout llGroupTeams;
    @BindView(R.id.rv_assign_work_teams)
    RecyclerView rvAssignWorkTeams;
    @BindView(R.id.no_person_note)
    TextView noPersonNote;
    @BindView(R.id.rv_random_person)
    RecyclerView rvRandomPerson;
    @BindView(R.id.ll_random_assign)
    LinearLayout llRandomAssign;
    @BindView(R.id.tv_assign_cancle)
    TextView tvAssignCancle;
    @BindView(R.id.tv_assign_ensure)
    TextView tvAssignEnsure;
    @BindView(R.id.tv_team_note)
    TextView tvTeamNote;
    @BindView(R.id.tv_group_note)
    TextView tv_group_note;
    @BindView(R.id.tv_check_stu_work)
    TextView tvCheckStuWork;
    @BindView(R.id.sw_check_stu_work)
    Switch swCheckStuWork;
    @BindView(R.id.sw_one_work)
    Switch swOneWork;
    @BindView(R.id.tv_one_work)
    TextView tvOneWork;
    @BindView(R.id.tv_teacher_access)
    TextView tvTeacherAccess;
    @BindView(R.id.sw_teacher_access)
    Switch swTeacherAccess;
    private AssignStuWorkPresenter mPresenter;
    private AssignChoseTypeAdapter assignChoseTypeAdapter;
    private AssignChoseGroupAdapter choseGroupAdapter;
    private AssignClassPersonAdapter assignClassPersonAdapter;
    /**
     * Holds the courses delivered by showChoseCourse and handed to the course popup. It stays null
     * until the presenter calls back, and is never filled in edit mode.
     */
    private List<CourseModel.BooksBean> classListBeans;
    private List<WorkTypeModel> worktypeList;
    private String courseCode;
    /**
     * Set only in edit mode, from the mission id, and sent with the submit. Otherwise it stays
     * null.
     */
    private String groupCode;
    /**
     * Holds the groups the teacher has ticked. It is also the data of the person adapter, where
     * each team stores its chosen person. Edit mode replaces it with the mission's own teams.
     */
    private List<TeamModel> selectTeams = new ArrayList<>();
    private int missionType = 0;//2是编辑，其余是布置
    /**
     * Used to open an existing mission. The model travels as a Serializable extra and fills the
     * form when the type is 2.
     */
    public static void actionStart(Context context, int missionType,CheckMissionModel checkMissionModel){
        Intent intent = new Intent(context, AssignStuWorkActivity.class);
        intent.putExtra("type",missionType);
        intent.putExtra("checkMissionModel",checkMissionModel);
        context.startActivity(intent);
    }
    /**
     * Opened this way, checkMissionModel is null, so a type of 2 skips the form fill in initData.
     */
    public static void actionStart(Context context, int missionType){
        Intent intent = new Intent(context, AssignStuWorkActivity.class);
        intent.putExtra("type",missionType);
        context.startActivity(intent);
    }

    @Override
    public void showSubmitFail(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AssignStuWorkPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_assign_stu_work;
    }

    @Override
    public void initTitle() {
        // Types 0 and 3 turn the one-work switch off and hide the group and random sections. Type
        // 1 turns it on and shows both. Type 4 turns it on but hides both. Type 2 sets the edit
        // title and relabels the confirm button, and leaves the switches to handleMissionDetail.
        // Any other value keeps the layout as inflated.
        missionType = getIntent().getIntExtra("type",0);
        checkMissionModel  = (CheckMissionModel) getIntent().getSerializableExtra("checkMissionModel");
        if (missionType==0){
            setActTitle(R.string.assign_work);
                swOneWork.setChecked(false);
                llGroupTeams.setVisibility(View.GONE);
                llRandomAssign.setVisibility(View.GONE);
        }else if (missionType==3){
            setActTitle(R.string.assign_work);
            swOneWork.setChecked(false);
            llGroupTeams.setVisibility(View.GONE);
            llRandomAssign.setVisibility(View.GONE);
        }else if (missionType==1){
            setActTitle(R.string.assign_work);
            swOneWork.setChecked(true);
            llGroupTeams.setVisibility(View.VISIBLE);
            llRandomAssign.setVisibility(View.VISIBLE);
        }else if (missionType==4){
            setActTitle(R.string.assign_work);
            swOneWork.setChecked(true);
            llGroupTeams.setVisibility(View.GONE);
            llRandomAssign.setVisibility(View.GONE);
        }else if (missionType==2){
            setActTitle(R.string.edit_mission);
            tvAssignEnsure.setText("确定");
        }
    }

    @Override
    public void initView() {
        initRecycleView(rvAssignWorkType);
        // The type adapter gets missionType here, so initTitle must already have set it.
        assignChoseTypeAdapter = new AssignChoseTypeAdapter(rvAssignWorkType,missionType);
        rvAssignWorkType.setAdapter(assignChoseTypeAdapter);

        initRecycleView(rvAssignWorkGroups);
        choseGroupAdapter = new AssignChoseGroupAdapter(rvAssignWorkGroups);
        rvAssignWorkGroups.setAdapter(choseGroupAdapter);

        initRecycleView(rvAssignWorkTeams);

        initRecycleView(rvRandomPerson);
        assignClassPersonAdapter = new AssignClassPersonAdapter(rvRandomPerson);
        rvRandomPerson.setAdapter(assignClassPersonAdapter);
    }

    @Override
    public void initData() {
        // Selection is later toggled on worktypeList while the adapter is only notified. That
        // relies on the adapter holding this same list, which submit reads back through getData.
        worktypeList = mPresenter.handleWorkType();
        assignChoseTypeAdapter.setData(worktypeList);
        // Edit mode loads no course list, because its course is fixed by the mission.
        if (missionType!=2){
            mPresenter.shoeAllClassData();
        }else if (missionType==2&&checkMissionModel!=null){
            handleMissionDetail(checkMissionModel);
        }
    }

    private CheckMissionModel checkMissionModel;
    private boolean isTeamWork;
    /**
     * Fills the form from an existing mission. The mission's teams become selectTeams before the
     * group request, so showGroups marks those groups unselectable. The teacher-access switch is
     * set to the inverse of isIsReviews, matching the inversion at submit. The course, one-work
     * and teacher-access controls are made unclickable, while the name, detail and private switch
     * stay editable.
     */
    private void handleMissionDetail(CheckMissionModel checkMissionModel) {
        courseCode = checkMissionModel.getCourseCode();
        groupCode = checkMissionModel.getMissionId();

        etAssingnWorkName.setText(checkMissionModel.getMissionName());
        tvClassName.setText(checkMissionModel.getCourseName());
        tvClassName.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
        tvChangeClassName.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
        etAssingnWorkDetail.setText(checkMissionModel.getDescription());

        selectTeams = checkMissionModel.getTeams();
        mPresenter.getWorkGroup(courseCode);
        choseGroupAdapter.notifyDataSetChanged();


        swTeacherAccess.setChecked(!checkMissionModel.isIsReviews());
        swOneWork.setChecked(checkMissionModel.isIsSingleWork());
        swCheckStuWork.setChecked(checkMissionModel.isIsPrivate());
        assignChoseTypeAdapter.notifyDataSetChanged();

        tvChangeClassName.setClickable(false);
        swOneWork.setClickable(false);
        swTeacherAccess.setClickable(false);


    }

    @Override
    public void setListener() {
        // In edit mode taps are ignored, so the work types keep their loaded state.
        assignChoseTypeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (missionType!=2){
                    boolean selected = worktypeList.get(position).isSelected();
                    worktypeList.get(position).setSelected(!selected);
                    assignChoseTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        PopUtils.getInstance().setOnChoseCourseClick(new PopUtils.OnChoseCourseClick() {
            @Override
            public void onEnsureClickListener(String course, String courseCode, String input) {
                tvClassName.setText(course);
                AssignStuWorkActivity.this.courseCode = courseCode;
                selectTeams.clear();
                noPersonNote.setVisibility(View.VISIBLE);
                assignClassPersonAdapter.setData(selectTeams);
                mPresenter.getWorkGroup(courseCode);
            }
        });

        choseGroupAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Groups marked unselected ignore taps: those with no students, and those already
                // in the edited mission. model is the same object as the list entry, so isChecked
                // below reads the new state. For example, tapping an unchecked group sets it
                // checked and adds it to selectTeams. In edit mode only the checked flag changes,
                // and selectTeams keeps the mission's teams.
                TeamModel model = choseGroupAdapter.getData().get(position);
                if (missionType!=2){
                    if (model.isUnSelected()) {
                        return;
                    }

                    choseGroupAdapter.getData().get(position).setChecked(!model.isChecked());
                    choseGroupAdapter.notifyDataSetChanged();
                    if (model.isChecked()) {
                        selectTeams.add(model);
                    } else {
                        if (selectTeams.contains(model)) {
                            selectTeams.remove(model);
                        }
                    }
                    noPersonNote.setVisibility(selectTeams.size() > 0 ? View.GONE : View.VISIBLE);
                    assignClassPersonAdapter.setData(selectTeams);

                }else if (missionType==2){
                    if (model.isUnSelected()) {
                        return;
                    }

                    choseGroupAdapter.getData().get(position).setChecked(!model.isChecked());
                    choseGroupAdapter.notifyDataSetChanged();
                }
            }
        });

        // Only the section's visibility follows the switch. Its checked value is read again when
        // the form is submitted.
        swOneWork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llGroupTeams.setVisibility(View.VISIBLE);
                } else {
                    llGroupTeams.setVisibility(View.GONE);
                }
            }
        });
        // position indexes selectTeams, the person adapter's data. The presenter receives that
        // team's students and its current choice, and answers through choseStuPerson.
        assignClassPersonAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (selectTeams == null || selectTeams.size() <= 0) {
                    return;
                }
                List<TeamModel.StudentListBean> studentList = selectTeams.get(position).getStudentList();
                mPresenter.showChoseStuPerson(tv_group_note, studentList, position, selectTeams.get(position).getChosePersonid());
            }
        });
    }

    @OnClick({R.id.tv_assign_cancle, R.id.tv_assign_ensure, R.id.tv_change_class_name, R.id.tv_class_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_assign_cancle:
                finish();
                break;
            case R.id.tv_assign_ensure:
                // The teacher-access switch is inverted here, as in handleMissionDetail. Both the
                // full group list and selectTeams are passed, and groupCode is null unless
                // editing.
                mPresenter.checkUploadData(courseCode, etAssingnWorkName.getText().toString().trim(), choseGroupAdapter.getData(), assignChoseTypeAdapter.getData(), swOneWork.isChecked(), !swTeacherAccess.isChecked(), swCheckStuWork.isChecked(),missionType,groupCode,selectTeams,etAssingnWorkDetail.getText().toString());
                break;
            case R.id.tv_class_name:
            case R.id.tv_change_class_name:
                // In edit mode the course cannot change, so taps on either course label do
                // nothing.
                if (missionType!=2){
                    if (UiUtils.isActive(this)) {
                        UiUtils.hideKeyboard(this, tvChangeClassName);
                    }
                    PopUtils.getInstance().showCourseList(this, tvAssignCancle, classListBeans, tvClassName.getText().toString(),courseCode);
                }
                break;
        }
    }

    @Override
    public void showChoseCourse(List<CourseModel.BooksBean> beans) {
        classListBeans = beans;
    }

    @Override
    public void showGroups(JsonList<TeamModel> groups) {
        // A null reply or a non-200 code hides the group list and shows the no-group note.
        if (groups == null||groups.getCode()!=200) {
            tv_group_note.setText("暂无班组");
            tvTeamNote.setText("暂无班组");
            rvAssignWorkGroups.setVisibility(View.GONE);
            tv_group_note.setVisibility(View.VISIBLE);
            return;
        }
        SpUtil.getUserInfo().getUser().getUserId();
        if (groups.getData().size() > 0) {
            List<TeamModel> data = groups.getData();
            // Each group is marked unselectable if its teamId matches a team in selectTeams or if
            // it has no students. For example, if selectTeams holds team A, then group A and an
            // empty group B become unselectable, while group C stays tappable.
            for (int i = 0; i < data.size(); i++) {
                if (selectTeams != null && selectTeams.size() > 0) {
                    for (int j = 0; j < selectTeams.size(); j++) {
                        if (data.get(i).getTeamId().equals(selectTeams.get(j).getTeamId())) {
                            data.get(i).setUnSelected(true);
                        }
                    }
                }
                if (data.get(i).getStudentList().size() <= 0) {
                    data.get(i).setUnSelected(true);
                }
            }
            choseGroupAdapter.setData(data);
            tv_group_note.setVisibility(View.GONE);
            tvTeamNote.setVisibility(View.GONE);
            rvAssignWorkGroups.setVisibility(View.VISIBLE);
        } else {
            tv_group_note.setText("暂无班组");
            tvTeamNote.setText("暂无班组");
            tv_group_note.setVisibility(View.VISIBLE);
            rvAssignWorkGroups.setVisibility(View.GONE);
        }
    }


    @Override
    public void assignWorkSuccess() {
        //此处通知刷新
        RxBus.getInstance().post(new WorkMissionEv(true));
        finish();
    }

    /**
     * Ignores a position past the end of selectTeams. Otherwise it stores the chosen person on
     * that team and rebinds the person adapter to show it.
     */
    @Override
    public void choseStuPerson(int position, String personId, String personName) {
        if (selectTeams != null && selectTeams.size() > position) {
            selectTeams.get(position).setChosePersonid(personId);
            selectTeams.get(position).setChosePersonName(personName);
            assignClassPersonAdapter.setData(selectTeams);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PopUtils is reached through getInstance and keeps the course listener set in
        // setListener. Clearing it stops that listener from holding this activity and its views
        // after destroy.
        PopUtils.getInstance().setOnChoseCourseClick(null);
    }
}
