/*
 * Lets the user pick students for a course. The presenter loads schools for the course code from
 * the intent, PopUtils popups let the user pick a school and class, and that class's students are
 * listed A–Z with checkboxes. The running selection lives in checkMembers. It is seeded from the
 * intent's "checkMembers" extra and kept in step with each model's select flag by the row,
 * select-all, popup and search callbacks. Every list refresh re-marks selected students in the new
 * rows and recounts them. The selection goes back as the "members" extra with result code 1018,
 * from the ensure button or the member-manage popup.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.home.adapter.ChoseStuMemberAdapter;
import com.drarorel.eduteachsys.ui.home.contract.ChoseStuMemberContract;
import com.drarorel.eduteachsys.ui.home.model.ChoseClassModel;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.ui.home.model.SchoolModel;
import com.drarorel.eduteachsys.ui.home.presenter.ChoseStuMemberPresenter;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.sorta_z.AZItemEntity;
import com.drarorel.eduteachsys.utils.sorta_z.AZTitleDecoration;
import com.drarorel.eduteachsys.utils.sorta_z.LettersComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @ Description 选择学生界面
 */

public class ChoseStuMemberActivity extends BaseActivity<ChoseStuMemberPresenter> implements ChoseStuMemberContract.View {

    @BindView(R.id.rv_stu_members)
    RecyclerView rvStuMembers;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.et_search_stus)
    EditText etSearchStus;
    @BindView(R.id.tv_chose_member)
    TextView tvChoseMember;
    @BindView(R.id.rb_chose_all)
    CheckBox rbChoseAll;
    @BindView(R.id.btn_delete)
    ImageView btn_delete;
    @BindView(R.id.btn_manage_stus)
    TextView btn_manage_stus;
    private static final int MAX_MEMBER = 12;//最大可选成员数量

    private ChoseStuMemberPresenter mPresenter;
    /**
     * Students chosen so far, matched to rows by userId. It is not cleared when another class
     * loads, so it can hold students absent from the current list, and it is what the activity
     * returns.
     */
    private List<ChoseStuMemberModel> checkMembers = new LinkedList<>();
    /**
     * Replaced on every refreshList, even with null or empty, and passed to searchStus as the list
     * to search in.
     */
    private List<ChoseStuMemberModel> classAllModels = new ArrayList<>();//班级所有学生
    /**
     * Rows backing the adapter, letter-sorted. The adapter was given this same list object, so it
     * is cleared and refilled in place; reassigning the field would leave the adapter on the old
     * list.
     */
    private List<AZItemEntity<ChoseStuMemberModel>> azItemEntities = new ArrayList<>();
    private ChoseStuMemberAdapter adapter;
    /**
     * School or class last confirmed in the picker, null until the first confirmation; passed back
     * to showSchoolClassList whenever the picker reopens.
     */
    private String orgId;
    private String orgName;
    private String courseCode;
    /**
     * Set only when showSchoolList receives a non-empty list; the picker reopen calls pass
     * whatever value it holds.
     */
    private List<SchoolModel> schoolModels;
    private List<ChoseClassModel> choseClassModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChoseStuMemberPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(getString(R.string.chose_stus));
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
    }

    @Override
    public void initView() {
        // Reads the course code and any earlier selection from the launching intent. The seed is
        // copied into checkMembers so the ensure button is styled as active before any class
        // loads.
        courseCode = getIntent().getStringExtra("courseCode");
        List<ChoseStuMemberModel> membersList = (List<ChoseStuMemberModel>) getIntent().getSerializableExtra("checkMembers");
        if (membersList != null) {
            checkMembers.addAll(membersList);
            canClickEnsure();
        }
        initRecycleView(rvStuMembers);
        AZTitleDecoration ai = new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(this));
        rvStuMembers.addItemDecoration(ai);
        // The adapter starts on the empty azItemEntities and only shows rows once a class or
        // search result fills it.
        adapter = new ChoseStuMemberAdapter(azItemEntities, this);
        rvStuMembers.setAdapter(adapter);

    }

    private void canClickEnsure() {
        // Only restyles the ensure button: grey on background colour when nothing is chosen, white
        // on app colour otherwise. The click handler does not check the count.
        if (checkMembers == null || checkMembers.size() <= 0) {
            btnEnsure.setTextColor(ContextCompat.getColor(this, R.color.grey_color));
            btnEnsure.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color));
        } else {
            btnEnsure.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnEnsure.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color));
        }
    }

    @Override
    public void initData() {
        // Asks for the course's schools; the list arrives through showSchoolList, which opens the
        // picker. Until then the empty view prompts the user to choose a school.
        mPresenter.getSchoolList(courseCode);
        initEmptyView();

    }

    private void initEmptyView() {
        emptyText.setText("请选择校区进行筛选");
        empty.setVisibility(View.VISIBLE);
        // Tapping the empty view reopens the school picker, preselecting the last orgName and
        // orgId.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUtils.getInstance().showSchoolClassList
                        (ChoseStuMemberActivity.this, tvMembers, schoolModels, orgName, orgId);
            }
        });
    }

    @Override
    public void setListener() {
        rbChoseAll.setOnCheckedChangeListener(onAllSelectListener);
        // Gathers the distinct isSelect values of all rows. A single true means every row is
        // checked and a single false means none is. Two values, or zero for an empty list, leave
        // select-all unchecked.
        HashSet selectNode = new HashSet();
        adapter.setChoseMemClick(new ChoseStuMemberAdapter.ChoseMemClick() {
            @Override
            public void onMemClick(int position, boolean isChecked) {
                ChoseStuMemberModel choseStuMemberModel = azItemEntities.get(position).getmValue();
                if (isChecked) {
                    choseStuMemberModel.setSelect(isChecked);
                    adapter.notifyDataSetChanged();
                    checkMembers.add(choseStuMemberModel);
                    handleBotText();
                } else {
                    choseStuMemberModel.setSelect(isChecked);
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < checkMembers.size(); i++) {
                        if (checkMembers.get(i).getUserId().equals(choseStuMemberModel.getUserId())) {
                            checkMembers.remove(i);
                        }
                    }
                    handleBotText();
                }
                selectNode.clear();
                for (int i = 0; i < azItemEntities.size(); i++) {
                    selectNode.add(azItemEntities.get(i).getmValue().isSelect());
                }
                // The select-all listener is detached while its box is synced; otherwise
                // setChecked would fire onAllSelectListener and select or clear every row.
                rbChoseAll.setOnCheckedChangeListener(null);
                if (selectNode == null || selectNode.size() != 1) {
                    rbChoseAll.setChecked(false);
                } else {
                    boolean flag = ((boolean) selectNode.iterator().next());
                    rbChoseAll.setChecked(flag);
                }
                rbChoseAll.setOnCheckedChangeListener(onAllSelectListener);
                canClickEnsure();
            }
        });
        PopUtils.getInstance().setOnChoseClassClick(new PopUtils.OnChoseClassClick() {
            @Override
            public void onEnsureClickListener(String name, String id) {
                orgName = name;
                orgId = id;
                //先初始化顶部选择班级
                tvChoseMember.setText(name);
                mPresenter.getClassStuTree(id);
            }
        });
        PopUtils.getInstance().setOnClassClick(new PopUtils.OnClassClick() {
            @Override
            public void onChoseCLick(List<ChoseClassModel.ChildrenBean> list) {
                // Picked class children become student models, with a missing label turned into an
                // empty string. On API 24+ duplicates are dropped first by the beans' equals.
                // Example: beans a, b and a again give two models there but three below API 24. An
                // empty pick shows the empty view.
                if (list != null && list.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        list = list.stream().distinct().collect(Collectors.toList());
                    }
                    List<ChoseStuMemberModel> stuMemberModels = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ChoseClassModel.ChildrenBean childrenBean = list.get(i);
                        String id = childrenBean.getId();
                        String name = childrenBean.getUserName();
                        String label = TextUtils.isEmpty(childrenBean.getLabel()) ? "" : childrenBean.getLabel();
                        String deptName = childrenBean.getDeptName();
                        String logo = childrenBean.getLogo();
                        ChoseStuMemberModel stuMemberModel = new ChoseStuMemberModel(id, name, label, deptName, logo);
                        stuMemberModels.add(stuMemberModel);
                    }
                    refreshList(stuMemberModels);
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onCancelClick() {
                PopUtils.getInstance().showSchoolClassList
                        (ChoseStuMemberActivity.this, tvMembers, schoolModels, orgName, orgId);
            }
        });
        PopUtils.getInstance().setOnClassMemberClick(new PopUtils.OnClassMemberClick() {
            @Override
            public void onMemberSelect(List<ChoseStuMemberModel> list) {
                checkMembers.clear();
                checkMembers.addAll(list);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24+ the stream builds a new list, so checkMembers is reassigned
                    // rather than changed in place.
                    checkMembers = checkMembers.stream().distinct().collect(Collectors.toList());
                }
                canClickEnsure();
                Intent intent = new Intent();
                intent.putExtra("members", (Serializable) checkMembers);
                setResult(1018, intent);
                finish();
            }

            @Override
            public void onMemberBack(List<ChoseStuMemberModel> list) {
                checkMembers.clear();
                checkMembers.addAll(list);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    checkMembers = checkMembers.stream().distinct().collect(Collectors.toList());
                }
                canClickEnsure();
                handleCheckedMember();
            }
        });
        // Clearing the text fires the watcher, which hides this button again and searches with an
        // empty string.
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_delete.setVisibility(View.GONE);
                etSearchStus.setText("");
            }
        });
        etSearchStus.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etSearchStus.getText().length() <= 0) {
                    btn_delete.setVisibility(View.GONE);
                } else {
                    btn_delete.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(etSearchStus.getText().toString())) {
                    Toast.makeText(ChoseStuMemberActivity.this, "请输入需要查询的学生姓名", Toast.LENGTH_SHORT).show();
                }
                mPresenter.searchStus(etSearchStus.getText().toString(), classAllModels);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Prunes entries sharing a userId, then shows the count as 成员：N人.
     */
    private void handleBotText() {
        pastLeep2(checkMembers);
        tvMembers.setText("成员：" + checkMembers.size() + "人");
    }

    /**
     * For each pair with equal userId, the earlier entry is removed through remove(Object), which
     * drops the first element equal to it. The list passed in is checkMembers itself. Example: [A,
     * B, A2], where A and A2 share a userId, becomes [B, A2].
     */
    private void pastLeep2(List<ChoseStuMemberModel> list) {

        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getUserId().equals(list.get(j).getUserId())) {
                    checkMembers.remove(list.get(i));
                }
            }
        }
    }

    @Override
    public void showEmptyView() {
        emptyText.setText("暂无可展示成员,点击重新筛选");
        tvChoseMember.setText("切换校区");
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showClassList(List<ChoseStuMemberModel> list) {
        empty.setVisibility(View.GONE);
        refreshList(list);
    }

    private void refreshList(List<ChoseStuMemberModel> list) {
        // A non-empty list is wrapped by fillData, letter-sorted and re-marked against
        // checkMembers; otherwise the empty view shows.
        classAllModels = list;
        if (list != null && list.size() > 0) {
            empty.setVisibility(View.GONE);
            azItemEntities.clear();
            azItemEntities.addAll(mPresenter.fillData(list));
            Collections.sort(azItemEntities, new LettersComparator());
            handleCheckedMember();
        } else {
            showEmptyView();
        }
    }

    /**
     * For each chosen student, finds the row with the same userId, marks it selected, and puts
     * that row's model into checkMembers in place of the old entry. This makes the list and the
     * rows share objects, so later toggles act on both. Chosen students with no row stay as they
     * were. It ends by recounting and redrawing.
     */
    private void handleCheckedMember() {
        for (int i = 0; i < checkMembers.size(); i++) {
            for (int j = 0; j < azItemEntities.size(); j++) {
                ChoseStuMemberModel choseStuMemberModel = azItemEntities.get(j).getmValue();
                if (checkMembers.get(i).getUserId().equals(choseStuMemberModel.getUserId())) {
                    choseStuMemberModel.setSelect(true);
                    checkMembers.remove(checkMembers.get(i));
                    checkMembers.add(i, choseStuMemberModel);
                    break;
                }
            }
        }
        handleBotText();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showErrorView() {
        emptyText.setText("发生错误，请稍后重试");
        tvChoseMember.setText("切换校区");
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchData(List<ChoseStuMemberModel> list) {
        empty.setVisibility(View.GONE);
        azItemEntities.clear();
        azItemEntities.addAll(mPresenter.fillData(list));
        Collections.sort(azItemEntities, new LettersComparator());
        handleCheckedMember();
    }

    @Override
    public void showSchoolList(List<SchoolModel> schoolModels) {
        if (schoolModels != null && schoolModels.size() > 0) {
            this.schoolModels = schoolModels;
            PopUtils.getInstance().showSchoolClassList(this, tvMembers, schoolModels, orgName, orgId);
        }
    }

    @Override
    public void showChoseClassList(List<ChoseClassModel> choseClassModels) {
        // Opens the class picker only for a non-empty list.
        if (choseClassModels != null && choseClassModels.size() > 0) {
            this.choseClassModels = choseClassModels;
            PopUtils.getInstance().showChoseClassList(this, tvMembers, choseClassModels);
        }
    }

    @OnClick({R.id.btn_ensure, R.id.empty, R.id.btn_search, R.id.btn_manage_stus,R.id.tv_chose_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure:
                Intent intent = new Intent();
                intent.putExtra("members", (Serializable) checkMembers);
                setResult(1018, intent);
                finish();
                break;
            case R.id.empty:
                initData();
                break;
            case R.id.btn_search:
                // The search button runs the same search as typing, including for an empty field
                // after the toast.
                if (TextUtils.isEmpty(etSearchStus.getText().toString())) {
                    Toast.makeText(this, "请输入需要查询的学生姓名", Toast.LENGTH_SHORT).show();
                }
                mPresenter.searchStus(etSearchStus.getText().toString(), classAllModels);
                break;
            case R.id.btn_manage_stus:
                PopUtils.getInstance().showClassSelectMember(this, checkMembers, tvMembers);
                break;
            case R.id.tv_chose_member:
                PopUtils.getInstance().showSchoolClassList
                        (ChoseStuMemberActivity.this, tvMembers, schoolModels, orgName, orgId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The three PopUtils callbacks set in setListener capture this activity. Clearing them
        // stops the popup helper from calling into a destroyed screen.
        super.onDestroy();
        PopUtils.getInstance().setOnChoseClassClick(null);
        PopUtils.getInstance().setOnClassClick(null);
        PopUtils.getInstance().setOnClassMemberClick(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chose_stu_member;
    }


    /**
     * Sets every row's flag to the box state. Checking adds rows not already in checkMembers by
     * equals; unchecking removes entries with a matching userId. Only listed rows are touched, so
     * students from other classes stay chosen.
     */
    CompoundButton.OnCheckedChangeListener onAllSelectListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (int i = 0; i < azItemEntities.size(); i++) {
                ChoseStuMemberModel choseStuMemberModel = azItemEntities.get(i).getmValue();
                choseStuMemberModel.setSelect(isChecked);
                adapter.notifyDataSetChanged();
                if (isChecked) {
                    if (!checkMembers.contains(choseStuMemberModel)) {
                        checkMembers.add(choseStuMemberModel);
                    }
                } else {
                    for (int x = 0; x < checkMembers.size(); x++) {
                        if (checkMembers.get(x).getUserId().equals(choseStuMemberModel.getUserId())) {
                            checkMembers.remove(x);
                        }
                    }
                }
            }
            canClickEnsure();
            handleBotText();
        }
    };
}
