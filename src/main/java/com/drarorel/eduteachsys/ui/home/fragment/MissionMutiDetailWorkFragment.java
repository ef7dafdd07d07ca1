/*
 * Shows the work submitted for one mission in two expandable lists: one for the current teacher's
 * groups and one for other teachers' groups. The mission id and two counts arrive as fragment
 * arguments and are read in onCreate. initData asks the presenter for both lists, and the
 * presenter passes each back through showStuInfo, which keeps the list, fills the view and expands
 * it. The click listeners index into those kept lists to open SubmitDetailActivity. A toggle text
 * view shows or hides the other teachers' section.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.home.activity.SubmitDetailActivity;
import com.drarorel.eduteachsys.ui.home.adapter.MissionMultiWorkAdapter;
import com.drarorel.eduteachsys.ui.home.contract.MissionMutiDetailWorkContract;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.ui.home.presenter.MissionMutiDetailWorkPresenter;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

import java.util.List;

public class MissionMutiDetailWorkFragment extends BaseFragment<MissionMutiDetailWorkPresenter> implements MissionMutiDetailWorkContract.View {


    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String MISSIONID = "missionId";
    private static final String COMMITSTUDENTCOUNT = "commitStudentCount";
    private static final String CHECKEDSTUDENTWORKCOUNT = "checkedStudentWorkCount";
    @BindView(R.id.elv_stu_groups)
    NestedExpandaleListView elvStuGroups;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private MissionMutiDetailWorkPresenter mPresenter;
    private String missionId;
    @BindView(R.id.tv_show_other_data)
    TextView tvShowOtherData;
    /**
     * Starts false, so the other teachers' section begins collapsed; each toggle click flips it
     * after updating the views.
     */
    private boolean isShowOtherList;
    @BindView(R.id.elv_other_groups)
    NestedExpandaleListView elvOtherGroups;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_submit_teacnum)
    TextView tvSubmitTeacnum;
    @BindView(R.id.tv_submit_teac_count)
    TextView tvSubmitTeacCount;
    @BindView(R.id.verticel_line)
    View verticelLine;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_evaluate_teacnum)
    TextView tvEvaluateTeacnum;
    @BindView(R.id.tv_evaluate_teac_count)
    TextView tvEvaluateTeacCount;
    @BindView(R.id.tv_remain_teacher_mumbers)
    TextView tvRemainTeacherMumbers;
    @BindView(R.id.ll_other_teacher_data)
    LinearLayout llOtherTeacherData;
    /**
     * Kept by showStuInfo so the click listeners can map a group position back to its model; they
     * rely on the adapter being built from this same list.
     */
    private List<MissionDetailGroupModel> otherTeacherData;
    private List<MissionDetailGroupModel> mineDetailData;
    private int commitStuCount;
    private int checkedStudentWorkCount;
    Unbinder unbinder;

    /**
     * Uses arguments rather than constructor parameters so the values are still there when the
     * framework recreates the fragment with its no-argument constructor.
     */
    public static MissionMutiDetailWorkFragment newInstance(String missionID, int commitStudentCount, int checkedStudentWorkCount) {
        MissionMutiDetailWorkFragment fragment = new MissionMutiDetailWorkFragment();
        Bundle args = new Bundle();
        args.putString(MISSIONID, missionID);
        args.putInt(COMMITSTUDENTCOUNT, commitStudentCount);
        args.putInt(CHECKEDSTUDENTWORKCOUNT, checkedStudentWorkCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, missionId stays null and both counts stay 0.
        if (getArguments() != null) {
            missionId = getArguments().getString(MISSIONID);
            commitStuCount = getArguments().getInt(COMMITSTUDENTCOUNT);
            checkedStudentWorkCount = getArguments().getInt(CHECKEDSTUDENTWORKCOUNT);

        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MissionMutiDetailWorkPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // Removing the indicators on both lists hides the default expand arrows.
        elvStuGroups.setGroupIndicator(null);
        elvStuGroups.setChildIndicator(null);
        elvOtherGroups.setGroupIndicator(null);
        elvOtherGroups.setChildIndicator(null);
        // Appending "" turns the int into text, so a count of 5 is shown as "5" instead of being
        // taken as a resource id.
        tvSubmitTeacnum.setText(commitStuCount + "");
        tvEvaluateTeacnum.setText(checkedStudentWorkCount + "");
        tvSubmitTeacCount.setText(" 篇 ");
        tvEvaluateTeacCount.setText(" 篇 ");
    }

    @Override
    public void initData() {
        // Two requests for the same mission; the flag picks the list, false for the teacher's own
        // and true for other teachers. showStuInfo branches on the same flag.
        mPresenter.getMissionSubmitInfo(missionId, false);
        mPresenter.getMissionSubmitInfo(missionId, true);
    }

    @Override
    public void setListener() {
        // Tapping the empty or error placeholder requests both lists again.
        tvNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        elvStuGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                //查看详情
                MissionDetailGroupModel mInfo = mineDetailData.get(groupPosition);
                // Returning true consumes the click, so tapping a header opens the group's detail
                // and does not collapse the group.
                SubmitDetailActivity.actionStart(getActivity(), mInfo, missionId, false);
                return true;
            }
        });
        elvStuGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                //查看当个条目的评阅
                List<MissionDetailGroupModel.SubmitStatViewsBean> submitStatViews = mineDetailData.get(groupPosition).getSubmitStatViews();
                // Passes the group's whole submission list plus the tapped index, so the detail
                // screen starts at that child.
                SubmitDetailActivity.actionStart(getActivity(), submitStatViews, missionId, childPosition, false);
                return false;
            }
        });
        // Same as the own-list handlers but against otherTeacherData, and with the trailing flag
        // set to true.
        elvOtherGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                //查看详情
                MissionDetailGroupModel mInfo = otherTeacherData.get(i);
                SubmitDetailActivity.actionStart(getActivity(), mInfo, missionId, true);
                return true;
            }
        });
        elvOtherGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                //查看当个条目的评阅
                List<MissionDetailGroupModel.SubmitStatViewsBean> submitStatViews = otherTeacherData.get(groupPosition).getSubmitStatViews();
                SubmitDetailActivity.actionStart(getActivity(), submitStatViews, missionId, childPosition, true);
                return false;
            }
        });
        tvShowOtherData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides or shows both the list and its container, then swaps the arrow drawable to
                // match the new state.
                if (isShowOtherList) {
                    elvOtherGroups.setVisibility(View.GONE);
                    llOtherTeacherData.setVisibility(View.GONE);
                    tvShowOtherData.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.btn_angleb), null);
                } else {
                    elvOtherGroups.setVisibility(View.VISIBLE);
                    llOtherTeacherData.setVisibility(View.VISIBLE);
                    tvShowOtherData.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.btn_anglet), null);
                }
                isShowOtherList = !isShowOtherList;
            }
        });
    }

    @Override
    public void showStuInfo(List<MissionDetailGroupModel> submitedStuList, boolean isOtherTeacher) {
        // This branch has no null check, so the presenter must pass a list here, even an empty
        // one.
        if (isOtherTeacher) {
            otherTeacherData = submitedStuList;
            MissionMultiWorkAdapter adapter = new MissionMultiWorkAdapter(getActivity(), submitedStuList);
            elvOtherGroups.setAdapter(adapter);
            // Every group is expanded so all submissions show without tapping the headers.
            for (int i = 0; i < submitedStuList.size(); i++) {
                elvOtherGroups.expandGroup(i);
            }
            // Fills the resource format string with the number of groups; with 3 groups the text
            // carries 3.
            String remainTeacherNum = String.format(getResources().getString(R.string.remain_teacher_number), submitedStuList.size());
            tvRemainTeacherMumbers.setText(remainTeacherNum);
            // With no groups, both the count and the toggle are hidden, so the empty section
            // cannot be opened.
            if (submitedStuList.size() <= 0) {
                tvRemainTeacherMumbers.setVisibility(View.GONE);
                tvShowOtherData.setVisibility(View.GONE);
            } else {
                tvRemainTeacherMumbers.setVisibility(View.VISIBLE);
                tvShowOtherData.setVisibility(View.VISIBLE);
            }
        } else {
            mineDetailData = submitedStuList;
            // A null or empty list only shows the placeholder and leaves any earlier adapter in
            // place.
            if (submitedStuList != null && submitedStuList.size() > 0) {
                MissionMultiWorkAdapter adapter = new MissionMultiWorkAdapter(getActivity(), submitedStuList);
                elvStuGroups.setAdapter(adapter);
                for (int i = 0; i < submitedStuList.size(); i++) {
                    elvStuGroups.expandGroup(i);
                }
                tvNoData.setVisibility(View.GONE);
                // Loading the teacher's own list collapses the other teachers' container.
                llOtherTeacherData.setVisibility(View.GONE);
            } else
                tvNoData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showEmptyView() {
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String message) {
        // Shows the same placeholder as the empty case; the message is not displayed.
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mission_detail_un_access;
    }

    Unbinder unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields annotated with @BindView to the view that the base class inflated.
        // Those fields stay null until this runs.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and sets every bound view field back to null, so later
        // callbacks must not touch those views.
        unbinder1.unbind();
    }
}
