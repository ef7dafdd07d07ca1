/*
 * Screen for creating a class team (TYPE_ADD) or managing an existing one (TYPE_EDIT), where the
 * mode comes from the launching intent. It collects a course, a team name, a responsible teacher
 * and a list of student members. All server work goes through EditClassMemberPresenter, whose
 * results come back through the EditClassMemberContract.View callbacks at the bottom. Members are
 * kept in classMembers, which backs ClassMemberAdapter, and each member's select flag drives batch
 * delete and move. Choices made in the PopUtils popups return through listeners that are
 * registered in setListener and cleared in onDestroy.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;
import com.drarorel.eduteachsys.ui.home.adapter.ClassMemberAdapter;
import com.drarorel.eduteachsys.ui.home.contract.EditClassMemberContract;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.model.ClassModel;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.ui.home.presenter.EditClassMemberPresenter;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.StringUtils;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.TeamEv;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class EditClassMemberActivity extends BaseActivity<EditClassMemberPresenter> implements EditClassMemberContract.View {
    /**
     * Intent extra keys shared by actionStart (writer) and initTitle (reader).
     */
    private static final String PAGE_TYPE = "type";
    private static final String TEAM_MODELS = "teamModels";
    private static final String TEAM_ID = "teamId";
    /**
     * Page modes. Any other value, including the -1 default from initTitle, matches neither
     * branch, so titles, loading and save all do nothing.
     */
    public static final int TYPE_ADD = 1051;
    public static final int TYPE_EDIT = 1052;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_change_class_name)
    TextView tvChangeClassName;
    @BindView(R.id.et_assingn_work_name)
    EditText etAssingnWorkName;
    @BindView(R.id.tv_empty_member)
    TextView tvEmptyMember;
    @BindView(R.id.rv_class_mumbers)
    RecyclerView rvClassMumbers;
    @BindView(R.id.tv_stus_delete)
    TextView tvStusDelete;
    @BindView(R.id.tv_stus_move)
    TextView tvStusMove;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_batch)
    Button btnBatch;
    @BindView(R.id.btn_create_class)
    Button btn_create_class;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.tv_change_teacher_name)
    TextView tvChangeTeacherName;
    /**
     * Backing list for the adapter. addResultMembers may replace it with a new ArrayList, so every
     * change is followed by adapter.setData to keep the adapter on the current list.
     */
    private List<ChoseStuMemberModel> classMembers = new LinkedList<>();
    private int typePage;
    private List<CourseModel.BooksBean> classListBeans;
    private List<CourseClassModel> teacherClassList;
    private EditClassMemberPresenter mPresenter;
    /**
     * Id of the responsible teacher that addTeam and manageTeam send. It is set from the logged-in
     * user, from the team detail, or from the teacher popup.
     */
    private String userId;
    private List<ClassModel> teacherList;
    private ClassMemberAdapter classMemberAdapter;
    private String teamId;
    /**
     * Course of the team. It is chosen in the course popup in add mode and taken from the team
     * detail in edit mode, and it is also passed to finishTeam.
     */
    String courseCode;
    //判断是否选定学生
    boolean isSelectMembers = false;
    /**
     * Teams offered as move targets. The intent supplies the first value, and showGroups replaces
     * it when the group request returns code 200.
     */
    private List<TeamModel> teamModels;
    /**
     * True only when the logged-in user owns the team's course (set in showTeamDetail). In edit
     * mode it gates the teacher change.
     */
    private boolean isResponseTeacher;

    /**
     * activity跳转方法  传入类型编辑、还是新增
     *
     * @param context
     * @param type
     */
    public static void actionStart(Context context, int type, String teamId, List<TeamModel> teamModels) {
        // The list is cast to Serializable for the extra, so callers must pass a Serializable
        // implementation such as ArrayList, otherwise the cast throws ClassCastException.
        Intent intent = new Intent(context, EditClassMemberActivity.class);
        intent.putExtra(PAGE_TYPE, type);
        intent.putExtra(TEAM_MODELS, (Serializable) teamModels);
        intent.putExtra(TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_class_member;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new EditClassMemberPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // typePage read here is what initData, the click handler and the result callbacks branch
        // on.
        typePage = getIntent().getIntExtra(PAGE_TYPE, -1);
        teamModels = (List<TeamModel>) getIntent().getSerializableExtra(TEAM_MODELS);
        teamId = getIntent().getStringExtra(TEAM_ID);
        if (typePage == TYPE_ADD) {
            //新增
            setActTitle("创建班组");
        } else if (typePage == TYPE_EDIT) {
            //编辑
            setActTitle("班组管理");
            btn_create_class.setText("确定");
            // Only edit mode shows the delete action (right text) and the finish action (right
            // text 2). Both act on the teamId from the intent.
            getActionbar().setRightTitle(getString(R.string.delete));
            // Right text 2 finishes the team (onActionbarRightText2Click).
            getActionbar().setRight2Title("结课");
        }
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        // The presenter handles the delete flow for this team; the name suggests a confirmation
        // alert first.
        mPresenter.deleteTeamAlert(teamId);
    }

    @Override
    protected void onActionbarRightText2Click() {
        super.onActionbarRightText2Click();
        // courseCode is filled only after showTeamDetail has run, so finishing before the detail
        // loads sends whatever courseCode holds at that moment.
        mPresenter.finishTeam(teamId, courseCode);
    }

    @Override
    public void initView() {
        // The adapter wraps the same classMembers instance, so in-place edits to the list show up
        // after notifyDataSetChanged.
        initRecycleView(rvClassMumbers);
        classMemberAdapter = new ClassMemberAdapter(this, classMembers);
        rvClassMumbers.setAdapter(classMemberAdapter);
    }

    @Override
    public void initData() {
        // Edit mode loads the team detail (arriving in showTeamDetail). Add mode loads the course
        // list for the course popup (arriving in showChoseCourse). Edit mode with an empty teamId
        // loads nothing.
        if (typePage == TYPE_EDIT && !TextUtils.isEmpty(teamId)) {
            mPresenter.getTeamDetail(teamId);
        } else if (typePage == TYPE_ADD) {
            mPresenter.shoeAllClassData();
        }
    }

    @Override
    public void setListener() {
        classMemberAdapter.setOnItemClick(new ClassMemberAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // Negative positions skip the toggle but still rerun the selection scan below.
                if (position >= 0) {
                    ChoseStuMemberModel member = classMembers.get(position);
                    classMembers.get(position).setSelect(!member.isSelect());
                    classMemberAdapter.setData(classMembers);
                    classMemberAdapter.notifyDataSetChanged();
                }
                // isSelectMembers is rebuilt from scratch on every click by scanning for any
                // selected member, so it also turns false when the last selection is cleared. The
                // delete label turns app color while any member is selected and grey otherwise.
                isSelectMembers = false;
                for (int i = 0; i < classMembers.size(); i++) {
                    if (classMembers.get(i).isSelect()) {
                        isSelectMembers = true;
                        break;
                    }
                }
                if (isSelectMembers) {
                    tvStusDelete.setTextColor(ContextCompat.getColor(EditClassMemberActivity.this, R.color.app_color));
                } else {
                    tvStusDelete.setTextColor(ContextCompat.getColor(EditClassMemberActivity.this, R.color.grey_color));
                }
            }
        });
        etAssingnWorkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the text reaches 20 characters and does not trim the input. The
                // toast repeats on every change at or above that length.
                if (etAssingnWorkName.getText().length() >= 20) {
                    Toast.makeText(EditClassMemberActivity.this, "请最多输入20个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        PopUtils.getInstance().setOnChoseCourseClick(new PopUtils.OnChoseCourseClick() {
            @Override
            public void onEnsureClickListener(String courseName, String code, String mUserId) {
                tvClassName.setText(courseName);
                tvClassName.setTextColor(ContextCompat.getColor(EditClassMemberActivity.this, R.color.black));
                courseCode = code;
                UserData userInfo = SpUtil.getUserInfo();
                userId = userInfo.getUser().getUserId();
                tvTeacherName.setText(userInfo.getUser().getRealName());
                tvTeacherName.setTextColor(ContextCompat.getColor(EditClassMemberActivity.this, R.color.black));
                // When the current user matches mUserId, the change-teacher control appears and
                // the teacher list for this course is requested (delivered to showTeacherList).
                // Otherwise the control is hidden and the teacher stays the current user.
                if (userId.equals(mUserId)) {
                    //是否是课程负责人
                    tvChangeTeacherName.setVisibility(View.VISIBLE);
                    mPresenter.getTeacherList(courseCode);
                } else {
                    tvChangeTeacherName.setVisibility(View.GONE);
                }

            }
        });
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, which leaves batch-edit
                // mode. Any collapse enters it, so scrolling the bar itself switches modes, not
                // only the batch and ensure buttons.
                if (verticalOffset == 0) {
                    closeEditStus();
                } else {
                    openEditStus();
                }
            }
        });
        PopUtils.getInstance().setOnChoseClassClick(new PopUtils.OnChoseClassClick() {
            @Override
            public void onEnsureClickListener(String clazzName, String clazzId) {
                // A class chosen in the move popup becomes the target team for the selected
                // members.
                moveClassMember(clazzId);
            }
        });
        PopUtils.getInstance().setOnChoseTeacherClick(new PopUtils.OnChoseTeacherClick() {
            @Override
            public void onEnsureClickListener(String userName, String mUserId) {
                // Empty name or id from the teacher popup leaves the current teacher unchanged.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(mUserId)) {
                    userId = mUserId;
                    tvTeacherName.setText(userName);
                    tvTeacherName.setTextColor(ContextCompat.getColor(EditClassMemberActivity.this, R.color.black));
                }
            }
        });
    }

    /**
     * Normal mode: hides the delete and move bar and the ensure button, shows add, batch and
     * create, and hides selection marks. Selection flags on the members are left as they are.
     */
    private void closeEditStus() {
        llBottomLayout.setVisibility(View.GONE);
        btn_create_class.setVisibility(View.VISIBLE);
        btnEnsure.setVisibility(View.GONE);
        btnAdd.setVisibility(View.VISIBLE);
        btnBatch.setVisibility(View.VISIBLE);
        classMemberAdapter.setShowSelect(false);
    }

    /**
     * Batch-edit mode, the mirror of closeEditStus: shows selection marks and the delete and move
     * bar, and hides the add and create buttons.
     */
    private void openEditStus() {
        llBottomLayout.setVisibility(View.VISIBLE);
        btn_create_class.setVisibility(View.GONE);
        btnEnsure.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.GONE);
        btnBatch.setVisibility(View.GONE);
        classMemberAdapter.setShowSelect(true);
    }


    @OnClick({R.id.btn_add, R.id.btn_batch, R.id.btn_create_class, R.id.btn_ensure, R.id.tv_class_name, R.id.tv_change_class_name, R.id.tv_stus_delete, R.id.tv_stus_move, R.id.tv_change_teacher_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                //添加学员
                Intent intent = new Intent(this, ChoseStuMemberActivity.class);
                // Current members are passed so the chooser can mark them. Results come back
                // through onActivityResult under request code 1019.
                intent.putExtra("courseCode", "");
                intent.putExtra("checkMembers", (Serializable) classMembers);
                startActivityForResult(intent, 1019);
                break;
            case R.id.btn_create_class:
                //创建或保存班组
                if (typePage == TYPE_ADD) {
                    //判断是编辑还是创建
                    addTeam();
                } else if (typePage == TYPE_EDIT) {
                    manageTeam();
                }
                break;
            case R.id.tv_class_name:
            case R.id.tv_change_class_name:
                //选择课程
                if (UiUtils.isActive(this)) {
                    UiUtils.hideKeyboard(this, tvChangeClassName);
                }
                if (typePage == TYPE_ADD) {
                    //新增
                    PopUtils.getInstance().showCourseList(this, tvChangeClassName, classListBeans, tvClassName.getText().toString(), courseCode);
                } else if (typePage == TYPE_EDIT) {
                    //编辑 编辑无法选择课程
                    Toast.makeText(this, "编辑状态无法选择课程", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_stus_delete:
                // isSelectMembers reflects the last item click or reset. Deleting does nothing
                // until at least one member is selected.
                if(!isSelectMembers){
                    Toast.makeText(this,"请先选择学生",Toast.LENGTH_SHORT).show();
                    return;
                }
                // In add mode the members exist only locally, so they are removed in memory. In
                // edit mode the delete is sent to the server with status 1, and the local removal
                // happens in showManageSuccess.
                if (typePage == TYPE_ADD) {
                    //删除人
                    deleteCheckMember();
                } else if (typePage == TYPE_EDIT) {
                    //删除Stus
                    manageClassMember(1);
                }
                break;
            case R.id.btn_ensure:
                // Leaves batch mode and clears every selection so the next batch starts empty.
                appbarlayout.setExpanded(true);
                closeEditStus();
                resetClassMembers();
                isSelectMembers = false;
                break;
            case R.id.btn_batch:
                // Collapsing the app bar also fires onOffsetChanged with a nonzero offset, which
                // calls openEditStus as well.
                appbarlayout.setExpanded(false);
                openEditStus();
                break;
            case R.id.tv_stus_move:
                //移动成员
                if(!isSelectMembers){
                    Toast.makeText(this,"请先选择学生",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (typePage == TYPE_ADD) {
                    //新增
                    Toast.makeText(this, "创建班组无法移动成员", Toast.LENGTH_SHORT).show();
                } else if (typePage == TYPE_EDIT) {
                    // PopUtils is a shared singleton with one listener per kind, so the class-pick
                    // listener is registered again right before showing. This makes the pick route
                    // to moveClassMember on this screen.
                    PopUtils.getInstance().setOnChoseClassClick((clazzName, clazzId) -> moveClassMember(clazzId));
                    // The current teamId is passed along with the candidate teams, presumably so
                    // the popup can mark or exclude the source team.
                    PopUtils.getInstance().showTeamModels(this, tvChangeClassName, teamModels, "", teamId);
                }
                break;
            case R.id.tv_change_teacher_name:
                if (UiUtils.isActive(this)) {
                    UiUtils.hideKeyboard(this, tvChangeClassName);
                }
                // In edit mode only the course owner may change the teacher. In add mode the
                // control is only visible to the owner (see the course callback).
                if (typePage == TYPE_EDIT && !isResponseTeacher) {
                    Toast.makeText(this, "非负责教师无法修改", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks the course label against empty and the placeholder text, because the
                // teacher list depends on a chosen course.
                if (TextUtils.isEmpty(tvClassName.getText()) || tvClassName.getText().equals(getString(R.string.plz_chose_course))) {
                    Toast.makeText(this, getString(R.string.plz_chose_course_first), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Removes duplicate teachers by userId with a TreeSet keyed on getUserId, which
                // keeps the first entry for each id and orders the result by id. Below API 24 the
                // list is shown unfiltered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && teacherList != null) {
                    //通过stream流按userId去重
                    teacherList = teacherList.stream().
                            collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ClassModel::getUserId))), ArrayList::new));
                }
                PopUtils.getInstance().showTeacherList(this, tvChangeClassName, teacherList, userId, tvTeacherName.getText().toString());
                break;

            default:
                break;
        }
    }

    /**
     * 编辑班组
     */
    private void manageTeam() {
        // Edit-mode save checks only name, emoji and teacher. The course is fixed in edit mode,
        // and members are managed separately through manageTeamStus.
        if (TextUtils.isEmpty(etAssingnWorkName.getText().toString())) {
            Toast.makeText(this, "请输入班级名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.containsEmoji(etAssingnWorkName.getText().toString())) {
            Toast.makeText(this, "班级名称不能包含表情", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(this, "请选择负责教师", Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.manageTeam(teamId, courseCode, etAssingnWorkName.getText().toString(), userId);
    }

    /**
     * 创建班组
     */
    private void addTeam() {
        // Checks run in order: name, no emoji, course, teacher, at least one member. Each failure
        // shows a toast and stops, so only the first problem is reported.
        if (TextUtils.isEmpty(etAssingnWorkName.getText().toString())) {
            Toast.makeText(this, "请输入班级名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.containsEmoji(etAssingnWorkName.getText().toString())) {
            Toast.makeText(this, "班级名称不能包含表情", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(courseCode)) {
            Toast.makeText(this, "请选择课程", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(this, "请选择负责教师", Toast.LENGTH_SHORT).show();
            return;
        }
        if (classMembers == null || classMembers.size() <= 0) {
            Toast.makeText(this, "请添加班组成员", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends every current member's userId, since in add mode the whole local list is the team
        // roster.
        String[] userIds = new String[classMembers.size()];
        for (int i = 0; i < classMembers.size(); i++) {
            userIds[i] = classMembers.get(i).getUserId();
        }
        mPresenter.addTeam(courseCode, etAssingnWorkName.getText().toString(), userIds, userId);
    }

    /**
     * Sends only the selected members with the given status. Shown callers use 1 for delete, and
     * onActivityResult uses 0 for adding.
     */
    private void manageClassMember(int status) {
        List<ChoseStuMemberModel> stus = new ArrayList<>();
        for (int i = 0; i < classMembers.size(); i++) {
            if (classMembers.get(i).isSelect()) {
                stus.add(classMembers.get(i));
            }
        }
        mPresenter.manageTeamStus(teamId, status, stus);
    }

    private void moveClassMember(String teamIdTo) {
        String[] userIds = handleCheckMembers();
        mPresenter.moveStusents(teamId, teamIdTo, userIds);
    }

    private String[] handleCheckMembers() {
        // The array is as long as the full member list and indexed like classMembers, so slots for
        // unselected members stay null. For example, with members A, B, C and only B selected, the
        // result is [null, B's id, null].
        String[] userIds = new String[classMembers.size()];
        for (int i = 0; i < classMembers.size(); i++) {
            if (classMembers.get(i).isSelect()) {
                userIds[i] = classMembers.get(i).getUserId();
            }
        }
        return userIds;
    }

    private void deleteCheckMember() {
        //删除学员
        for (int i = classMembers.size() - 1; i >= 0; i--) {
            if (classMembers.get(i).isSelect()) {
                classMembers.remove(classMembers.get(i));
            }
        }
        // No member stays selected after the removal, so the flag is cleared without rescanning.
        isSelectMembers = false;
        classMemberAdapter.setData(classMembers);
        classMemberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a result from the member chooser (request 1019) that returned result code
        // 1018 with data. Other results are ignored.
        if (requestCode == 1019 && resultCode == 1018 && data != null) {
            List<ChoseStuMemberModel> memberModels = (List<ChoseStuMemberModel>) data.getSerializableExtra("members");
            // In add mode the chosen members are merged locally. In edit mode they are sent to the
            // server with status 0, and the merge happens in addMemberSuccess.
            if (typePage == TYPE_ADD) {
                addResultMembers(memberModels);
            } else {
                mPresenter.manageTeamStus(teamId, 0, memberModels);
            }
        }
    }

    private void addResultMembers(List<ChoseStuMemberModel> memberModels) {
        classMembers.addAll(memberModels);
        // Clears all selections after the merge so newly added and existing members start
        // unselected.
        resetClassMembers();
        //按userId去重，防止重复添加同一个人
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // TreeSet.add ignores an element whose userId is already present, and existing members
            // come before the new ones. So the existing entry wins, and the list ends up sorted by
            // userId. For example, [u2, u5] plus [u5, u1] gives [u1, u2, u5]. Below API 24
            // duplicates stay.
            classMembers = classMembers.stream().
                    collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ChoseStuMemberModel::getUserId))), ArrayList::new));
        }
        notifyStuMember();
    }

    /**
     * Rebinds the adapter to the current list (needed after addResultMembers swaps it) and toggles
     * between the list and the empty placeholder.
     */
    private void notifyStuMember() {
        classMemberAdapter.setData(classMembers);
        classMemberAdapter.notifyDataSetChanged();
        if (classMembers != null && classMembers.size() > 0) {
            rvClassMumbers.setVisibility(View.VISIBLE);
            tvEmptyMember.setVisibility(View.GONE);
        } else {
            rvClassMumbers.setVisibility(View.GONE);
            tvEmptyMember.setVisibility(View.VISIBLE);
        }
    }

    private void resetClassMembers() {
        for (int i = 0; i < classMembers.size(); i++) {
            classMembers.get(i).setSelect(false);
        }
    }

    @Override
    public void showChoseCourse(List<CourseModel.BooksBean> classListBeans) {
        this.classListBeans = classListBeans;
    }

    @Override
    public void showClassList(List<ChoseStuMemberModel> datas) {
        if (datas != null && datas.size() > 0) {
            rvClassMumbers.setVisibility(View.VISIBLE);
            tvEmptyMember.setVisibility(View.GONE);
        } else {
            rvClassMumbers.setVisibility(View.GONE);
            tvEmptyMember.setVisibility(View.VISIBLE);
        }
        // Replaces the contents in place rather than reassigning, so the adapter's reference stays
        // valid.
        classMembers.clear();
        classMembers.addAll(datas);
        classMemberAdapter.setData(classMembers);
    }

    @Override
    public void showEmptyMemberView() {
        if (classMembers != null && classMembers.size() > 0) {
            rvClassMumbers.setVisibility(View.VISIBLE);
            tvEmptyMember.setVisibility(View.GONE);
        } else {
            rvClassMumbers.setVisibility(View.GONE);
            tvEmptyMember.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMemberClass(List<CourseClassModel> courseClassModels) {
        this.teacherClassList = courseClassModels;
    }

    @Override
    public void addSuccess() {
        // Same callback for add and edit saves, with a different toast. A TeamEv(true) is posted
        // on RxBus so subscribers can refresh team lists before this screen closes.
        if (typePage == TYPE_ADD) {
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        }
        RxBus.getInstance().post(new TeamEv(true));
        finish();
    }

    @Override
    public void showTeacherList(List<ClassModel> classModels) {
        // Raw list from the presenter. Duplicate removal happens only when the teacher popup is
        // opened.
        teacherList = classModels;
    }

    @Override
    public void showManageSuccess() {
        deleteCheckMember();
    }

    @Override
    public void finishTeam() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        // After finishing the team, other screens are notified and this one closes.
        RxBus.getInstance().post(new TeamEv(true));
        finish();
    }

    @Override
    public void showTeamDetail(TeamModel teamModel) {
        if (teamModel != null) {
            tvClassName.setText(teamModel.getCourseName());
            // Fills the form from the server detail. When the team has no teacher name, the
            // logged-in user is shown as responsible teacher and used as userId.
            etAssingnWorkName.setText(teamModel.getTeamName());
            if (TextUtils.isEmpty(teamModel.getRealName())) {
                UserData userInfo = SpUtil.getUserInfo();
                userId = userInfo.getUser().getUserId();
                //默认为目前用户为领导人
                tvTeacherName.setText(userInfo.getUser().getRealName());
            } else {
                userId = teamModel.getUserId();
                tvTeacherName.setText(teamModel.getRealName());
            }
            tvTeacherName.setTextColor(ContextCompat.getColor(this, R.color.black));
            // The course-change label is greyed because the course cannot be changed in edit mode
            // (see tv_change_class_name).
            tvChangeClassName.setTextColor(ContextCompat.getColor(this, R.color.grey_color));

            courseCode = teamModel.getCourseCode();
            // Loads the course's teachers in case the owner wants to reassign the team.
            mPresenter.getTeacherList(teamModel.getCourseCode());
            List<TeamModel.StudentListBean> studentList = teamModel.getStudentList();
            // Students are appended to classMembers without clearing it first, so calling this
            // twice would list each student twice. The local userId here shadows the field and
            // holds the student's id.
            for (int i = 0; i < studentList.size(); i++) {
                String userId = studentList.get(i).getStudentId();
                String userT = studentList.get(i).getUserName();
                String studentName = studentList.get(i).getStudentName();
                String deptName = studentList.get(i).getDeptName();
                ChoseStuMemberModel model = new ChoseStuMemberModel(userId, userT, studentName, deptName, "");
                classMembers.add(model);
            }
            notifyStuMember();
            // Course ownership is decided by comparing the logged-in user id with the team's
            // course owner id. Non-owners see the teacher fields greyed, and only owners load work
            // groups (via showGroups) as move targets.
            isResponseTeacher = SpUtil.getUserInfo().getUser().getUserId().equals(teamModel.getCourseUserId());
            if (!isResponseTeacher) {
                tvChangeTeacherName.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
                tvTeacherName.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
            } else {
                mPresenter.getWorkGroup("");
            }
        }
    }

    @Override
    public void moveSuccess() {
        // Members moved to another team are still selected, so deleteCheckMember removes exactly
        // them from this list.
        deleteCheckMember();
        Toast.makeText(this, "移动成员成功", Toast.LENGTH_SHORT).show();
        RxBus.getInstance().post(new TeamEv(true));
    }

    @Override
    public void addMemberSuccess(List<ChoseStuMemberModel> datas) {
        // Server-confirmed additions in edit mode go through the same merge and duplicate removal
        // as add mode.
        addResultMembers(datas);
        RxBus.getInstance().post(new TeamEv(true));
    }

    @Override
    public void showGroups(JsonList<TeamModel> teamModelJsonList) {
        // Keeps the previous teamModels unless the response is present and reports code 200.
        if (teamModelJsonList != null && teamModelJsonList.getCode() == 200) {
            teamModels = teamModelJsonList.getData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The PopUtils singleton outlives this activity. Its anonymous listeners capture the
        // activity, so they are cleared here to drop those references and stop later picks from
        // reaching a destroyed screen.
        PopUtils.getInstance().setOnChoseClassClick(null);
        PopUtils.getInstance().setOnChoseTeacherClick(null);
        PopUtils.getInstance().setOnChoseCourseClick(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this bind runs.
        ButterKnife.bind(this);
    }

}
