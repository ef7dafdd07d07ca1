/*
 * Shows the works submitted for a mission in two expandable lists: one shown directly, and one for
 * other teachers behind a toggle. initData sends two presenter requests for the same mission, and
 * each answer arrives in showStuInfo with a flag saying which list it fills. The data is kept in
 * mineDetailData or otherTeacherData, so the child click listeners can find the tapped work by
 * group and child position. Group headers cannot be collapsed, every group is expanded after
 * loading, and the no-data text doubles as a retry button.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.home.adapter.MissionMutiPassWorkAdapter;
import com.drarorel.eduteachsys.ui.home.contract.MissionMultiWorkContract;
import com.drarorel.eduteachsys.ui.home.model.MissionMultiWorkModel;
import com.drarorel.eduteachsys.ui.home.presenter.MissionMultiWorkPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

import java.util.List;

/**
 * 任务作品列表（本人及其他老师）
 */
public class MissionMultiPassedWorkFragment extends BaseFragment<MissionMultiWorkPresenter> implements MissionMultiWorkContract.View {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String COURSEID = "courseCode";
    private static final String MISSIONID = "missionId";

    @BindView(R.id.elv_stu_groups)
    NestedExpandaleListView elvStuGroups;
    Unbinder unbinder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_remain_teacher_mumbers)
    TextView tvRemainTeacherMumbers;
    @BindView(R.id.elv_other_groups)
    NestedExpandaleListView elvOtherGroups;
    @BindView(R.id.tv_show_other_data)
    TextView tvShowOtherData;

    private MissionMultiWorkPresenter mPresenter;
    /**
     * Flipped by each tap on tvShowOtherData. False means the next tap shows the other teachers'
     * list.
     */
    private boolean isShowOtherList; // 查看其他老师作品
    /**
     * Set only from non-empty results. The child click listener of elvStuGroups reads it to find
     * the tapped work.
     */
    private List<MissionMultiWorkModel> mineDetailData;
    /**
     * Set from every other-teacher result, even an empty one. The child click listener of
     * elvOtherGroups reads it.
     */
    private List<MissionMultiWorkModel> otherTeacherData;
    private String missionId;
    private String courseCode;

    /**
     * Both ids are stored as strings. onCreate reads them back with the same keys and gets null
     * for a key that is missing.
     */
    public static MissionMultiPassedWorkFragment newInstance(String missionId, String courseCode) {
        MissionMultiPassedWorkFragment fragment = new MissionMultiPassedWorkFragment();
        Bundle args = new Bundle();
        args.putString(COURSEID, courseCode);
        args.putString(MISSIONID, missionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            missionId = getArguments().getString(MISSIONID);
            courseCode = getArguments().getString(COURSEID);
        }
    }

    @Override
    public void setListener() {
        // Returning true consumes the group click, so the groups expanded in showStuInfo stay
        // open.
        elvStuGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        tvNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        elvStuGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions index into mineDetailData, which must be the same list the adapter
                // shows. Work type 2 opens the office viewer and 1 the image viewer, each with the
                // review flag and the course code from the arguments. Any other type opens the
                // local web page with the review flag and 121.
                MissionMultiWorkModel.StudentWorksBean bean = mineDetailData.get(groupPosition).getStudentWorks().get(childPosition);
                if (bean.getWorkType() == 2) {
                    OfficeStuWorkActivity.actionStart(getActivity(), bean.getStudentWorkCode(), bean.getReviewFlag(), courseCode);
                } else if (bean.getWorkType() == 1) {
                    ImgStuWorkActivity.actionStart(getActivity(), bean.getStudentWorkCode(), bean.getReviewFlag(), courseCode);
                } else {
                    LocalWebActivity.actionStart(getActivity(), bean.getStudentWorkCode(), bean.getReviewFlag(),
                            121);
                }
                // Returning false leaves the click unconsumed after the viewer has been started.
                return false;
            }
        });

        elvOtherGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        elvOtherGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Chooses the viewer by work type, as the first list does. Here the office and
                // image viewers also get 123, and the web page gets 123 where the first list
                // passes 121.
                MissionMultiWorkModel.StudentWorksBean bean = otherTeacherData.get(groupPosition).getStudentWorks().get(childPosition);
                if (bean.getWorkType() == 2) {
                    OfficeStuWorkActivity.actionStart(getActivity(), bean.getStudentWorkCode(), bean.getReviewFlag(), courseCode, 123);
                } else if (bean.getWorkType() == 1) {
                    ImgStuWorkActivity.actionStart(getActivity(), bean.getStudentWorkCode(), bean.getReviewFlag(), courseCode, 123);
                } else {
                    LocalWebActivity.actionStart(getActivity(), bean.getStudentWorkCode(), bean.getReviewFlag(),
                            123);
                }
                return false;
            }
        });

        tvShowOtherData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides or shows the other list together with its count line, and swaps the arrow
                // drawable on the right of the toggle text. The flag is flipped last, so it
                // records the state just set.
                if (isShowOtherList) {
                    elvOtherGroups.setVisibility(View.GONE);
                    tvRemainTeacherMumbers.setVisibility(View.GONE);
                    tvShowOtherData.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getActivity(), R.drawable.btn_angleb), null);
                } else {
                    elvOtherGroups.setVisibility(View.VISIBLE);
                    tvRemainTeacherMumbers.setVisibility(View.VISIBLE);
                    tvShowOtherData.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getActivity(), R.drawable.btn_anglet), null);
                }
                isShowOtherList = !isShowOtherList;
            }
        });
    }

    @Override
    public void showErrorView(String message) {
        // Errors and empty results both only show the no-data text. The lists keep whatever they
        // showed before.
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mission_multi_work;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MissionMultiWorkPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        // Removes the default expand indicators from both lists.
        elvStuGroups.setGroupIndicator(null);
        elvStuGroups.setChildIndicator(null);
        elvOtherGroups.setGroupIndicator(null);
        elvOtherGroups.setChildIndicator(null);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // Two requests for the same mission that differ only in the boolean. Each answer lands in
        // showStuInfo, which fills one list, so the two lists load independently.
        mPresenter.getMissionSubmitInfo(missionId, 0, true);
        mPresenter.getMissionSubmitInfo(missionId, 0, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void showEmptyView() {
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStuInfo(List<MissionMultiWorkModel> workModels, boolean isOtherTeacher) {
        // This branch stores and shows the list even when it is empty. It reads workModels.size()
        // without a null check, so it needs a non-null list.
        if (isOtherTeacher) {
            otherTeacherData = workModels;
            MissionMutiPassWorkAdapter mutiPassWorkAdapter = new MissionMutiPassWorkAdapter(getActivity(), workModels);
            elvOtherGroups.setAdapter(mutiPassWorkAdapter);
            for (int i = 0; i < workModels.size(); i++) {
                // Groups are expanded in code because the group click listener blocks manual
                // expanding.
                elvOtherGroups.expandGroup(i);
            }
            // The count format gets the number of groups; with three groups it is filled with 3.
            // The toggle and the count line appear only when at least one group exists.
            String remainTeacherMumbers = String.format(getResources().getString(R.string.remain_teacher_number), workModels.size());
            tvRemainTeacherMumbers.setText(remainTeacherMumbers);
            if (workModels.size() > 0) {
                tvShowOtherData.setVisibility(View.VISIBLE);
                tvRemainTeacherMumbers.setVisibility(View.VISIBLE);
            } else {
                tvShowOtherData.setVisibility(View.GONE);
                tvRemainTeacherMumbers.setVisibility(View.GONE);
            }
        } else {
            // The list is stored after the empty check. On null or empty input the no-data text
            // shows and the previous adapter and list are left in place.
            if (workModels == null || workModels.size() <= 0) {
                tvNoData.setVisibility(View.VISIBLE);
                return;
            }
            mineDetailData = workModels;
            MissionMutiPassWorkAdapter mutiPassWorkAdapter = new MissionMutiPassWorkAdapter(getActivity(), workModels);
            elvStuGroups.setAdapter(mutiPassWorkAdapter);
            for (int i = 0; i < workModels.size(); i++) {
                // Every group is opened, since users cannot expand groups by tapping.
                elvStuGroups.expandGroup(i);
            }
            // Hides the retry text once real data is shown.
            tvNoData.setVisibility(View.GONE);
        }
    }
}
