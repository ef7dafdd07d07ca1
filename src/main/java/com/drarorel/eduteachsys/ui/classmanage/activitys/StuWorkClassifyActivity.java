/*
 * Shows one course's student-work groups, filtered by class, and lets the course creator add,
 * rename or delete groups. The course code from the intent goes to the presenter, whose
 * getCourseClass answer reaches showCourseClass. That method picks the classes the current user
 * created, or all of them, shows their names and asks for the groups, which come back through
 * showList. The class picker and the group menu live in the PopUtils singleton, where setListener
 * registers this activity's callbacks and onDestroy removes them. classId and courseClassModels
 * are filled by showCourseClass and read later by the picker and its callback.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.drarorel.eduteachsys.adapter.ClassifyListAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkClassifyContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.StuWorkClassifyPresenter;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class StuWorkClassifyActivity extends BaseActivity<StuWorkClassifyPresenter> implements StuWorkClassifyContract.View {
    @BindView(R.id.rv_stu_work_classify)
    RecyclerView rvStuWorkClassify;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.vw_bottom)
    View vw_bottom;
    @BindView(R.id.sv_stu_group)
    NestedScrollView sv_stu_group;
    @BindView(R.id.tv_class_lable)
    TextView tvClassLable;
    @BindView(R.id.tv_class_switch)
    TextView tvClassSwitch;
    @BindView(R.id.tv_classstr)
    TextView tvClassstr;
    @BindView(R.id.rl_chose_class)
    RelativeLayout rlChoseClass;

    private ClassifyListAdapter adapter;
    private StuWorkClassifyPresenter mPresenter;
    /**
     * classId holds a comma-separated list of class IDs built by showCourseClass, and it stays
     * null until that method first runs.
     */
    private String courseCode, classId;
    private List<CourseClassModel> courseClassModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuWorkClassifyPresenter(this, this);
        mPresenter.init();
    }

    /**
     * isCreater turns on the adapter's creator mode and the right-hand "新建" action.
     */
    public static void actionStart(Context context, String courseCode, boolean isCreater) {
        Intent intent = new Intent(context, StuWorkClassifyActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isCreater", isCreater);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void initTitle() {
        setActTitle(R.string.stu_classifty);
        getActionbar().setRightTitle("新建");
        getActionbar().getmRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.opt_build), null, null, null);
        getActionbar().getmRightText().setCompoundDrawablePadding(UiUtils.dp2px(this, 3));
    }

    @Override
    public void initView() {
        initRecycleView(rvStuWorkClassify);
        courseCode = getIntent().getStringExtra("courseCode");
        boolean isCreater = getIntent().getBooleanExtra("isCreater", false);
        adapter = new ClassifyListAdapter(rvStuWorkClassify, DataCommon.TYPE_STU_CLASSIFY);
        rvStuWorkClassify.setAdapter(adapter);
        adapter.setIsCreater(isCreater);
        // Only creators see the right-hand action that leads to onActionbarRightTextClick.
        if (isCreater) {
            getActionbar().getmRightText().setVisibility(View.VISIBLE);
        } else {
            getActionbar().getmRightText().setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        mPresenter.getCourseClass(courseCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the classes, and through them the groups, each time the screen comes back to the
        // front.
        mPresenter.getCourseClass(courseCode);
        MobclickAgent.onEvent(this, "stu_work_type");
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        // A new group is requested with an empty name and an empty group ID, whereas the rename
        // callback below passes the existing name and ID.
        mPresenter.addNewClassify(this, courseCode, "", 12, "");
    }

    @Override
    public void setListener() {
        // Tapping the empty or error placeholder retries the whole load, starting from the class
        // list.
        mEmptyLayout.setOnClickListener((v)-> loadData());
        PopUtils.getInstance().setOnChoseClassClick((newClassName, newClassId) -> {
            tvClassstr.setText(newClassName);
            // Picking the class that is already active only updates the label, while any other
            // choice reloads the groups for the new ID.
            if (classId.equals(newClassId)){
                return;
            }
            classId = newClassId;
            mPresenter.getStudentWorkGroups(courseCode,classId);

        });
        PopUtils.getInstance().setStuOnSortClick(new      PopUtils.OnStuSortClick() {
            @Override
            public void onRenameClick(String groupName, String groupId) {
                mPresenter.addNewClassify(StuWorkClassifyActivity.this, courseCode, groupName, 11, groupId);
            }

            @Override
            public void onDeleteClick(String groupId) {
                // The last remaining group can't be deleted, and this is judged by the size of the
                // adapter's current list.
                if (adapter.getData().size() == 1) {
                    Toast.makeText(StuWorkClassifyActivity.this, "仅剩最后一个分组，请保留", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.deleteGroup(groupId);
            }

            @Override
            public void onEmptyClick() {
                // 4 lies outside the 1–3 range of handleBottomHeight, so closing the menu resets
                // the spacer to 0 and skips the scroll.
                handleBottomHeight(4);
            }
        });
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            List<StuWorkClassifyModel> data = adapter.getData();
            if (childView.getId() == R.id.iv_classify_more) {
                // Passes the number of rows from the tapped row to the end: with 5 groups, tapping
                // index 3 gives 2 and so a 75dp spacer.
                handleBottomHeight(adapter.getData().size() - position);
                PopUtils.getInstance().showStuSortDialog(this, childView, data.get(position).getGroupName(), data.get(position).getGroupId(), data.get(position).getTotal());
            } else {
                // A group with no work only shows a toast; otherwise StuWorkListActivity receives
                // the whole group list and the current classId.
                if (adapter.getData().get(position).getTotal() > 0) {
                    StuWorkListActivity.actionStart(this, adapter.getData().get(position).getGroupName(), courseCode, data.get(position).getGroupId(), data,classId);
                } else {
                    Toast.makeText(this, "当前分组没有学生作品", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sizes vw_bottom, the spacer under the list, by how many rows lie at or below the tapped one:
     * 1 gives 120dp, 2 gives 75dp, 3 gives 30dp and any other value gives 0.
     */
    private void handleBottomHeight(int position) {
        //根据最多接下四个确定高度
        int height = 0;
        if (position >= 0 && position <= 3) {
            if (position == 3) {
                height = UiUtils.dp2px(this, 30);
            } else if (position == 2) {
                height = UiUtils.dp2px(this, 75);
            } else if (position == 1) {
                height = UiUtils.dp2px(this, 120);
            }
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vw_bottom.getLayoutParams();
        params.height = height;
        vw_bottom.setLayoutParams(params);
        //延时滚到底部
        if (position >= 0 && position <= 3) {
            // The scroll is posted 50 ms later so that it runs after the new spacer height is laid
            // out; 0 still scrolls, while negative values or values above 3 don't.
            sv_stu_group.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sv_stu_group.fullScroll(View.FOCUS_DOWN);
                }
            }, 50);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton outlives this activity, so the callbacks registered in setListener, which
        // capture it, are dropped here.
        PopUtils.getInstance().setOnEnsureClick(null);
        PopUtils.getInstance().setOnChoseClassClick(null);
        PopUtils.getInstance().setStuOnSortClick(null);
    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText(getString(R.string.empty_note));
    }

    @Override
    public void showErrorView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stu_work_classify;
    }

    @Override
    public void showList(List<StuWorkClassifyModel> data) {
        // A null or empty result shows the empty placeholder instead of hiding it.
        if (data != null && data.size() > 0) {
            adapter.setData(data);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showCourseClass(List<CourseClassModel> courseClassModel) {
        if (courseClassModel != null && courseClassModel.size() > 0) {
            // Only the first class is checked: if its name or real name is blank, the whole
            // response is treated as empty.
            if (TextUtils.isEmpty(courseClassModel.get(0).getName()) || TextUtils.isEmpty(courseClassModel.get(0).getRealName())) {
                showEmptyView();
                return;
            }
            String currentUserId = SpUtil.getUserInfo().getUser().getUserId();
            boolean isChecked = false;
            String className = "";
            classId = "";
            // Classes created by the current user are preselected, and their IDs and labels are
            // each appended behind a comma, so matches with IDs 5 and 7 give classId ",5,7".
            for (int i = 0; i < courseClassModel.size(); i++) {
                if (currentUserId.equals(courseClassModel.get(i).getCreateID())) {
                    classId += "," + courseClassModel.get(i).getID();
                    className += "," + courseClassModel.get(i).getName() + "_" + courseClassModel.get(i).getRealName();
                    courseClassModel.get(i).setSelect(true);
                    isChecked = true;
                }
                // Every entry's name is rewritten in place to "name_realName", which is the form
                // the class picker later shows.
                courseClassModel.get(i).setName(courseClassModel.get(i).getName() + "_" + courseClassModel.get(i).getRealName());
            }
            // The field points to the same list the presenter passed in, so the "全部班级" entry added
            // below becomes part of that list.
            courseClassModels = courseClassModel;
            //没有选中
            CourseClassModel classModel = new CourseClassModel();
            classModel.setName("全部班级");
            classModel.setID("");
            // With none of the classes belonging to the user, the label becomes "全部班级" and classId
            // is rebuilt from every entry in the list.
            if (!isChecked) {
                courseClassModels.add(0, classModel);
                className = "全部班级";
                classId ="";
                for (int i = 0; i < courseClassModel.size(); i++) {
                    classId += "," + courseClassModel.get(i).getID();
                }
            } else {
                courseClassModels.add(0, classModel);
            }
            // Removes one leading and one trailing comma from the label, so ",A_x,B_y" becomes
            // "A_x,B_y"; classId keeps its leading comma.
            if (className.contains(",")) {
                if (className.indexOf(",") == 0) {
                    className = className.substring(1);
                }
                if (className.lastIndexOf(",") == className.length() - 1) {
                    className = className.substring(0, className.length() - 1);
                }
            }
            tvClassstr.setText(className);
            // Groups are requested only here, after classId has been rebuilt for the new class
            // list.
            mPresenter.getStudentWorkGroups(courseCode,classId);
        } else {
            showEmptyView();
        }
    }

    @OnClick({R.id.rl_chose_class})
    public void onViewClicked() {
        // Hands the picker the full class list together with the current label and classId.
        PopUtils.getInstance().showClassList(this, tvClassstr, courseClassModels,tvClassstr.getText().toString(),classId );
    }
}
