/*
 * Shows the submissions for one assigned mission in two expandable lists: the current teacher's
 * students, and the groups of other teachers. `newInstance` packs the mission id, work type,
 * course code and four counters into arguments, which `onCreate` unpacks. `initView` shows the
 * counters, and `initData` asks the presenter for both lists. `showStuInfo` fills whichever list
 * its flag names, and keeps the data so the child-click handlers can find the clicked submission
 * by position. A child click opens a viewer chosen by `worktype` and the submission's review flag.
 * A text toggle shows or hides the other teachers' list.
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
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.home.adapter.MissionGroupAdapter;
import com.drarorel.eduteachsys.ui.home.contract.MissionDetailGroupContract;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.ui.home.presenter.MissionDetailGroupPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MissionDetailGroupFragment extends BaseFragment<MissionDetailGroupPresenter> implements MissionDetailGroupContract.View {
    @BindView(R.id.elv_stu_groups)
    ExpandableListView elvStuGroups;
    /**
     * Set in `onCreateView` and used in `onDestroyView` to clear the ButterKnife-bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_show_other_data)
    TextView tvShowOtherData;
    @BindView(R.id.elv_other_groups)
    NestedExpandaleListView elvOtherGroups;
    @BindView(R.id.ll_other_teacher_data)
    LinearLayout llOtherTeacherData;
    /**
     * Created in `initPresenter`; `initData` depends on it, so it must exist before data is
     * requested.
     */
    private MissionDetailGroupPresenter mPresenter;
    private String missionId;
    private int worktype;
    /**
     * Each list is the same object handed to its adapter, so the group and child positions from
     * the click listeners index straight into it.
     */
    private List<MissionDetailGroupModel> mineDetailData;   //我的作业布置数据
    private List<MissionDetailGroupModel> otherTeacherData;  //其他老师的布置数据
    /**
     * Counters read from the arguments, each defaulting to 0. `initView` shows them as
     * submitted/total and evaluated/total.
     */
    private int commitStudentCount;
    private int checkedStudentWorkCount;
    private int studentCount;
    private int studentWorkCount;
    private int missionType;
    /**
     * Starts false. Each tap on `tvShowOtherData` flips it after changing the visibility of the
     * other teachers' list.
     */
    private boolean isShowOtherList;
    /**
     * Created in `setListener` and released through RxBus in `onDestroyView`.
     */
    private CompositeDisposable compositeDisposable;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_submit_teacnum)
    TextView tvSubmitNum;
    @BindView(R.id.tv_submit_teac_count)
    TextView tvSubmitCount;
    @BindView(R.id.verticel_line)
    View verticelLine;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_evaluate_teacnum)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_evaluate_teac_count)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_remain_teacher_mumbers)
    TextView tvRemainTeacherMumbers;

    /**
     * The keys written here must match the ones `onCreate` reads, including the camel-case
     * "courseCode" for the `coursecode` parameter.
     */
    public static MissionDetailGroupFragment newInstance(String missionId, int workType,
                                                         String coursecode, int commitStudentCount,
                                                         int checkedStudentWorkCount, int studentCount, int studentWorkCount, int missionType) {

        Bundle args = new Bundle();
        args.putString("missionId", missionId);
        args.putInt("workType", workType);
        args.putString("courseCode", coursecode);
        args.putInt("commitStudentCount", commitStudentCount);
        args.putInt("checkedStudentWorkCount", checkedStudentWorkCount);
        args.putInt("studentCount", studentCount);
        args.putInt("studentWorkCount", studentWorkCount);
        args.putInt("missionType", missionType);
        MissionDetailGroupFragment fragment = new MissionDetailGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: null strings and 0 counters.
        if (getArguments() != null) {
            missionId = getArguments().getString("missionId");//作业布置id
            worktype = getArguments().getInt("workType", 0);
            courseCode = getArguments().getString("courseCode");
            commitStudentCount = getArguments().getInt("commitStudentCount", 0);
            checkedStudentWorkCount = getArguments().getInt("checkedStudentWorkCount", 0);
            studentCount = getArguments().getInt("studentCount", 0);
            studentWorkCount = getArguments().getInt("studentWorkCount", 0);
            missionType = getArguments().getInt("missionType", 0);
        }
    }

    private String courseCode;

    @Override
    protected void initPresenter() {
        // The presenter receives the activity and this fragment as its view, so its results come
        // back through the `MissionDetailGroupContract.View` methods below.
        mPresenter = new MissionDetailGroupPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initView() {
        // Passing null removes the default expand arrows from both lists.
        elvStuGroups.setGroupIndicator(null);
        elvStuGroups.setChildIndicator(null);
        elvOtherGroups.setGroupIndicator(null);
        elvOtherGroups.setChildIndicator(null);
        // Appending "" turns the int into text. A bare int would call the `setText(int resId)`
        // overload and be looked up as a string resource. With `commitStudentCount` 12 and
        // `studentCount` 30 the views read "12" and "/ 30".
        tvSubmitNum.setText(commitStudentCount + "");
        tvEvaluateNum.setText(checkedStudentWorkCount + "");
        tvSubmitCount.setText("/ " + studentCount);
        tvEvaluateCount.setText("/ " + studentWorkCount);
    }


    @Override
    public void initData() {
        // The two requests differ only in the boolean. `showStuInfo`'s `isOtherTeacher` flag
        // decides which list each result fills.
        mPresenter.getMissionSubmitInfo(missionId, true);
        mPresenter.getMissionSubmitInfo(missionId, false);
    }


    @Override
    public void setListener() {
       /* 没有提交作业  再次加载*/
        tvNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        /*******我的学生布置数据**********/
        elvStuGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes the group click, so the groups expanded in `showStuInfo`
                // cannot be collapsed.
                return true;
            }
        });

        elvStuGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Indexes the teacher's own data by group, then by child, taken from
                // `mineDetailData` as it was last passed to `showStuInfo`.
                MissionDetailGroupModel.SubmitViewsBean submitViewsBean = mineDetailData.get(groupPosition).getSubmitViews().get(childPosition);

                // Unreviewed or not-passed submissions always open a viewer. For example, a
                // TYPE_NO_PASS flag with `worktype` 1 opens ImgStuWorkActivity with the work code,
                // the flag and the course code.
                if (submitViewsBean.getReviewFlag() == DataCommon.TYPE_NO_ASSESS || submitViewsBean.getReviewFlag() == DataCommon.TYPE_NO_PASS) {  //未评阅 或者没批注
                    // `worktype` 2 opens the office viewer and 1 the image viewer. Any other value
                    // opens LocalWebActivity with 121 in place of the course code.
                    if (worktype == 2) {
                        OfficeStuWorkActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                submitViewsBean.getReviewFlag(), courseCode);
                    } else if (worktype == 1)
                        ImgStuWorkActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                submitViewsBean.getReviewFlag(), courseCode);
                    else
                        LocalWebActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                submitViewsBean.getReviewFlag(), 121);
                } else {  //已经批阅过了
                    // Among the remaining flags, only TYPE_HAVE_PASS opens a viewer, using the
                    // same `worktype` dispatch. Any other flag makes the click do nothing.
                    if (submitViewsBean.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {
                        if (worktype == 2) {
                            OfficeStuWorkActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                    submitViewsBean.getReviewFlag(), courseCode);
                        } else if (worktype == 1)
                            ImgStuWorkActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                    submitViewsBean.getReviewFlag(), courseCode);
                        else
                            LocalWebActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                    submitViewsBean.getReviewFlag(), 121);
                    }
                }
                // Returning false reports the child click as unhandled by this listener.
                return false;
            }
        });
         /*******其他老师布置数据**********/
        elvOtherGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return true;
            }
        });

        elvOtherGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Same position lookup as above, but in `otherTeacherData`.
                MissionDetailGroupModel.SubmitViewsBean submitViewsBean = otherTeacherData.get(groupPosition).getSubmitViews().get(childPosition);
                // Other teachers' submissions open for flag 0, flag 2 or TYPE_HAVE_PASS. Each
                // viewer also receives 123, unlike the 121 or no extra value used for the
                // teacher's own list.
                if (submitViewsBean.getReviewFlag() == 0 ||
                        submitViewsBean.getReviewFlag() == 2 ||
                        submitViewsBean.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {
                    if (worktype == 2) {
                        OfficeStuWorkActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                submitViewsBean.getReviewFlag(), courseCode, 123);
                    } else if (worktype == 1)
                        ImgStuWorkActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                submitViewsBean.getReviewFlag(), courseCode, 123);
                    else {
                        LocalWebActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(),
                                submitViewsBean.getReviewFlag(), 123);
                    }
                }
                return false;
            }
        });

        tvShowOtherData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the list is showing, the list and its container are hidden and the arrow
                // drawable becomes `btn_angleb`. Otherwise both are shown with `btn_anglet`.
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
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void showStuInfo(List<MissionDetailGroupModel> missionSubmitInfoModels, boolean isOtherTeacher) {
        // Other-teacher data always replaces the adapter, even when empty. The teacher's own data
        // replaces it only when the list is non-empty.
        if (isOtherTeacher) {
            otherTeacherData = missionSubmitInfoModels;
            // The adapter is marked as holding other teachers' data, which the own-list adapter is
            // not.
            MissionGroupAdapter groupAdapter = new MissionGroupAdapter(missionSubmitInfoModels, getActivity(), 0, missionType);
            groupAdapter.setOtherTeac(isOtherTeacher);
            elvOtherGroups.setAdapter(groupAdapter);
            // Expands every group so all children are visible at once. Together with the consuming
            // group-click listener, the groups stay open.
            for (int i = 0; i < missionSubmitInfoModels.size(); i++) {
                elvOtherGroups.expandGroup(i);
            }
            // The group count fills the `remain_teacher_number` format. For example, 3 groups give
            // the resource text with 3 substituted. With 0 groups the text is still set, but the
            // lines below hide it and the toggle.
            String remainTeacherMumbers = String.format(getResources().getString(R.string.remain_teacher_number), missionSubmitInfoModels.size());
            tvRemainTeacherMumbers.setText(remainTeacherMumbers);//剩余老师
            if (missionSubmitInfoModels.size() <= 0) {
                tvRemainTeacherMumbers.setVisibility(View.GONE);
                tvShowOtherData.setVisibility(View.GONE);
            } else {
                tvRemainTeacherMumbers.setVisibility(View.VISIBLE);
                tvShowOtherData.setVisibility(View.VISIBLE);
            }
        } else {
            mineDetailData = missionSubmitInfoModels;
            // Null or empty data shows the no-data text and keeps whatever adapter the list
            // already had.
            if (missionSubmitInfoModels == null || missionSubmitInfoModels.size() <= 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                MissionGroupAdapter groupAdapter = new MissionGroupAdapter(missionSubmitInfoModels, getActivity(), 0, missionType);
                elvStuGroups.setAdapter(groupAdapter);
                for (int i = 0; i < missionSubmitInfoModels.size(); i++) {
                    elvStuGroups.expandGroup(i);
                }
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing, so an empty result leaves the current views unchanged.
     */
    @Override
    public void showEmptyView() {

    }

    /**
     * Does nothing; this fragment sets no title of its own.
     */
    @Override
    public void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class has inflated the view, so every `@BindView` id must
        // exist in that layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling `unbind` a second time would throw.
        unbinder.unbind();
        // Releases the disposables created in `setListener`.
        RxBus.rxBusUnbund(compositeDisposable);
    }


    /**
     * Does nothing, so a failed request leaves the lists as they were.
     */
    @Override
    public void showErrorView(String message) {

    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id bound by `@BindView` above, or binding throws.
        return R.layout.fragment_detail_group;
    }
}
