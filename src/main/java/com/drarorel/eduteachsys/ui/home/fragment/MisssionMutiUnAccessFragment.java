package com.drarorel.eduteachsys.ui.home.fragment;

import android.os.Bundle;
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
import com.drarorel.eduteachsys.ui.home.adapter.MissionMutiGroupAdapter;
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
 * Lists the current user's submissions by group, opens a viewer chosen by work type, and posts the
 * still-unreviewed submissions over RxBus.
 */
public class MisssionMutiUnAccessFragment extends BaseFragment<MissionDetailUnAccessPresenter> implements MissionDetailUnAccessContract.View {

    private static final String MISSIONID = "missionId";
    @BindView(R.id.elv_stu_groups)
    NestedExpandaleListView elvStuGroups;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private MissionDetailUnAccessPresenter mPresenter;
    private String missionId;
    @BindView(R.id.tv_show_other_data)
    TextView tv_show_other_data;
    private boolean isShowOtherList;
    private String courseCode;
    private List<MissionDetailGroupModel> otherTeacherData;
    private List<MissionDetailGroupModel> mineDetailData;
    private int missionType;
    private CompositeDisposable compositeDisposable;
    private int worktype;

    /**
     * These literal keys must match the reads in onCreate exactly.
     */
    public static MisssionMutiUnAccessFragment newInstance(String missionID, int worktype, String courseCode, int missionType) {
        MisssionMutiUnAccessFragment fragment = new MisssionMutiUnAccessFragment();
        Bundle args = new Bundle();
        args.putString(MISSIONID, missionID);
        args.putInt("workType", worktype);
        args.putString("courseCode", courseCode);
        args.putInt("missionType", missionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            missionId = getArguments().getString(MISSIONID);
            // Missing int arguments fall back to 0.
            worktype = getArguments().getInt("workType", 0);
            courseCode = getArguments().getString("courseCode");
            missionType = getArguments().getInt("missionType", 0);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MissionDetailUnAccessPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initView() {
        elvStuGroups.setGroupIndicator(null);
        elvStuGroups.setChildIndicator(null);
        // The other-teacher toggle is always hidden here, because this screen loads only the
        // user's own list.
        tv_show_other_data.setVisibility(View.GONE);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // false requests only the user's own submissions. Nothing here asks for other teachers'
        // data.
        mPresenter.getMissionSubmitInfo(missionId, false);
    }

    @Override
    public void setListener() {
        elvStuGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                // Consumes group taps, so the expanded groups stay open.
                return true;
            }
        });
        tvNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        elvStuGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // childPosition indexes getSubmitViews of the tapped group, so the adapter's
                // children must follow that list's order.
                MissionDetailGroupModel.SubmitViewsBean submitViewsBean = mineDetailData.get(groupPosition).getSubmitViews().get(childPosition);
                // Work type 2 opens the Office viewer and 1 the image viewer. Any other value
                // falls back to LocalWebActivity.
                if (submitViewsBean.getWorkType() == 2)
                    OfficeStuWorkActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(), submitViewsBean.getReviewFlag(), courseCode);
                else if (submitViewsBean.getWorkType() == 1)
                    ImgStuWorkActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(), submitViewsBean.getReviewFlag(), courseCode);
                else
                    LocalWebActivity.actionStart(getActivity(), submitViewsBean.getStudentWorkCode(), submitViewsBean.getReviewFlag(), 121);
                return false;
            }
        });
        // Created here and handed to RxBus for release in onDestroyView.
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    public void showStuInfo(List<MissionDetailGroupModel> submitedStuList, boolean isOtherTeacher) {

        mineDetailData = submitedStuList;
        if (submitedStuList != null && submitedStuList.size() > 0) {
            MissionMutiGroupAdapter missionMutiGroupAdapter = new MissionMutiGroupAdapter(submitedStuList, getActivity(), 1, missionType);
            elvStuGroups.setAdapter(missionMutiGroupAdapter);
            for (int i = 0; i < submitedStuList.size(); i++) {
                elvStuGroups.expandGroup(i);
            }
            // Posted only when the list is non-empty. An empty or null result posts no event.
            sendUnAccessData(submitedStuList);
            tvNoData.setVisibility(View.GONE);
        } else
            tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Flattens all groups' submissions, keeping group order and then child order. Only those whose
     * review flag equals TYPE_NO_ASSESS are kept. Example: groups of 3 and 2 submissions with 1
     * and 0 unreviewed give a one-item list.
     */
    private void sendUnAccessData(List<MissionDetailGroupModel> mData) {
        List<MissionDetailGroupModel.SubmitViewsBean> unAccessList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            for (int j = 0; j < mData.get(i).getSubmitViews().size(); j++) {
                if (mData.get(i).getSubmitViews().get(j).getReviewFlag() == DataCommon.TYPE_NO_ASSESS)
                    unAccessList.add(mData.get(i).getSubmitViews().get(j));
            }
        }
        MissionUnAccessData missionUnAccessData = new MissionUnAccessData(unAccessList);
        // Sends one event holding the whole filtered list, even when no submission qualifies.
        RxBus.getInstance().post(missionUnAccessData);


    }


    @Override
    public void showEmptyView() {
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String message) {
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mission_detail_un_access;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RxBus subscriptions held in compositeDisposable.
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
