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
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.home.adapter.MissionGroupAdapter;
import com.drarorel.eduteachsys.ui.home.contract.MissionDetailUnAccessContract;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.ui.home.presenter.MissionDetailUnAccessPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.rxbus.MissionUnAccessData;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情 待批阅
 */
public class MissionDetailUnAccessFragment extends BaseFragment<MissionDetailUnAccessPresenter>
        implements MissionDetailUnAccessContract.View {
    /**
     * Bundle key for the mission id. The other argument keys are written inline, so newInstance
     * and onCreate must use the same strings.
     */
    private static final String MISSIONID = "missionId";
    @BindView(R.id.elv_stu_groups)
    NestedExpandaleListView elvStuGroups;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_show_other_data)
    TextView tvShowOtherData;
    Unbinder unbinder;
    @BindView(R.id.elv_other_groups)
    NestedExpandaleListView elvOtherGroups;
    private String missionId;
    private String courseCode;
    private boolean isShowOtherList;
    private MissionDetailUnAccessPresenter mPresenter;
    private List<MissionDetailGroupModel> mineDetailData;
    private List<MissionDetailGroupModel> otherTeacherData;
    private CompositeDisposable compositeDisposable;
    private int missionType;
    private int worktype;


    /**
     * Arguments go in a Bundle so they survive the fragment being recreated. worktype picks which
     * activity opens a student's work when it is tapped.
     */
    public static MissionDetailUnAccessFragment newInstance(String missionId, int worktype, String code, int missionType) {
        MissionDetailUnAccessFragment fragment = new MissionDetailUnAccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MISSIONID, missionId);
        bundle.putInt("workType", worktype);
        bundle.putString("courseCode", code);
        bundle.putInt("missionType", missionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the strings stay null and workType and missionType stay 0, so a tapped
        // work opens LocalWebActivity.
        if (getArguments() != null) {
            missionId = getArguments().getString(MISSIONID);
            worktype = getArguments().getInt("workType", 0);
            courseCode = getArguments().getString("courseCode");
            missionType = getArguments().getInt("missionType", 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mission_detail_un_access;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new MissionDetailUnAccessPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // Null indicators hide the default expand and collapse arrows of ExpandableListView.
        elvStuGroups.setGroupIndicator(null);
        elvStuGroups.setChildIndicator(null);
        elvOtherGroups.setGroupIndicator(null);
        elvOtherGroups.setChildIndicator(null);

    }

    @Override
    public void initData() {
        // The other-teacher toggle is hidden again on every load, including a retry from the empty
        // view.
        tvShowOtherData.setVisibility(View.GONE);
        mPresenter.getMissionSubmitInfo(missionId, false);
    }

    @Override
    public void setListener() {
        // Returning true consumes group clicks, so groups cannot be collapsed. showStuInfo expands
        // them all.
        elvStuGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent,
                                        View v, int groupPosition, long id) {
                return true;
            }
        });
        // Tapping the empty or error view reloads the data.
        tvNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        elvStuGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Positions index mineDetailData, which must be the same list given to this list's
                // adapter in showStuInfo.
                MissionDetailGroupModel.SubmitViewsBean childInfo = mineDetailData.get(groupPosition).getSubmitViews().get(childPosition);
                // Unassessed, failed and passed works open the same viewer. worktype 2 opens the
                // Office viewer, 1 the image viewer and any other value the web page. Other review
                // flags open nothing.
                if (childInfo.getReviewFlag() == DataCommon.TYPE_NO_ASSESS || childInfo.getReviewFlag() == DataCommon.TYPE_NO_PASS) {
                    if (worktype == 2) {
                        OfficeStuWorkActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(),
                                childInfo.getReviewFlag(), courseCode);
                    } else if (worktype == 1) {
                        ImgStuWorkActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(),
                                childInfo.getReviewFlag(), courseCode);
                    } else {
                        LocalWebActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(),
                                childInfo.getReviewFlag(), 121);
                    }
                } else if (childInfo.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {
                    if (worktype == 2) {
                        OfficeStuWorkActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(),
                                childInfo.getReviewFlag(), courseCode);
                    } else if (worktype == 1) {
                        ImgStuWorkActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(),
                                childInfo.getReviewFlag(), courseCode);
                    } else {
                        LocalWebActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(),
                                childInfo.getReviewFlag(), 121);
                    }
                }
                // Returning false leaves the click to the list's default handling.
                return false;
            }
        });


        elvOtherGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent,
                                        View v, int groupPosition, long id) {
                return true;

            }
        });
        elvOtherGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Works of other teachers open with 123 as the last argument instead of the 121
                // used for the own list. Flags 0 and 2 are compared as literals here.
                MissionDetailGroupModel.SubmitViewsBean childInfo = otherTeacherData.get(groupPosition).getSubmitViews().get(childPosition);
                if (childInfo.getReviewFlag() == 0 || childInfo.getReviewFlag() == 2 ||
                        childInfo.getReviewFlag() == DataCommon.TYPE_HAVE_PASS) {
                    if (worktype == 2) {
                        OfficeStuWorkActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(), childInfo.getReviewFlag(),
                                courseCode, 123);
                    } else if (worktype == 1) {
                        ImgStuWorkActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(), childInfo.getReviewFlag(),
                                courseCode, 123);
                    } else {
                        LocalWebActivity.actionStart(getActivity(), childInfo.getStudentWorkCode(),
                                childInfo.getReviewFlag(), 123);
                    }
                }

                return false;
            }
        });
        // Shows or hides the other-teacher list and swaps the arrow drawable. isShowOtherList
        // flips after the views change, so it holds the new state.
        tvShowOtherData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowOtherList) {
                    elvOtherGroups.setVisibility(View.GONE);
                    tvShowOtherData.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getActivity(), R.drawable.btn_angleb), null);
                } else {
                    elvOtherGroups.setVisibility(View.VISIBLE);
                    tvShowOtherData.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getActivity(), R.drawable.btn_anglet), null);
                }
                isShowOtherList = !isShowOtherList;
            }
        });
        // Created here and released through RxBus.rxBusUnbund in onDestroyView.
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void showStuInfo(List<MissionDetailGroupModel> data, boolean isShowOtherTeacher) {
        // This branch calls data.size() with no check, so it expects a non-null list.
        if (isShowOtherTeacher) {
            otherTeacherData = data;
            MissionGroupAdapter adp = new MissionGroupAdapter(data, getActivity(), 1, missionType);
            elvOtherGroups.setAdapter(adp);
            for (int i = 0; i < data.size(); i++) {
                elvOtherGroups.expandGroup(i);
            }
        } else {
            // Stored before the emptiness check, so the child click handler reads the same list
            // the adapter shows. The adapter gets 1 here, while the not-submitted page passes 2.
            mineDetailData = data;
            if (data != null && data.size() > 0) {
                MissionGroupAdapter adp = new MissionGroupAdapter(data, getActivity(), 1, missionType);
                elvStuGroups.setAdapter(adp);
                // Every group is expanded after setAdapter, because blocked group clicks cannot
                // open them.
                for (int i = 0; i < data.size(); i++) {
                    elvStuGroups.expandGroup(i);
                }
                // Unassessed works are posted only for a non-empty list. An empty result posts
                // nothing.
                sendUnAccessData(data);
                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 把所有待批阅的数据通过RxBus发送出去
     */
    private void sendUnAccessData(List<MissionDetailGroupModel> data) {
        // Flattens the submissions of all groups, keeping only TYPE_NO_ASSESS ones in group and
        // then child order. Example: groups of 3 and 2 works with 1 and 2 unassessed post a list
        // of 3.
        List<MissionDetailGroupModel.SubmitViewsBean> submitViewsBeanList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getSubmitViews().size(); j++) {
                if (data.get(i).getSubmitViews().get(j).getReviewFlag() == DataCommon.TYPE_NO_ASSESS) {
                    submitViewsBeanList.add(data.get(i).getSubmitViews().get(j));
                }
            }
        }
        MissionUnAccessData myMineDetailData = new MissionUnAccessData(submitViewsBeanList);
        // Wrapped in MissionUnAccessData and posted on the shared RxBus instance.
        RxBus.getInstance().post(myMineDetailData);
    }

    @Override
    public void showEmptyView() {
        // Empty and error results show the same tap-to-retry view. The error message is not
        // displayed.
        tvNoData.setVisibility(View.VISIBLE);

    }

    @Override
    public void showErrorView(String errorMessage) {
        tvNoData.setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root BaseFragment inflated. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch them after this.
        unbinder.unbind();
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
