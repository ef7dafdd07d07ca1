/*
 * Shows two expandable lists of student groups for one mission, plus a no-data text that can be
 * tapped to retry. newInstance stores the mission id and type as fragment arguments, and onCreate
 * reads them back. initData asks the presenter for submission info. The presenter replies through
 * showStuInfo, showEmptyView or showErrorView. The isShowOtherTeacher flag in showStuInfo picks
 * which list is filled. Views are bound in onCreateView, and onDestroyView releases them together
 * with the disposable container that setListener creates.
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
import com.drarorel.eduteachsys.ui.home.adapter.MissionGroupAdapter;
import com.drarorel.eduteachsys.ui.home.contract.MissionDetailUnUploadContract;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.ui.home.presenter.MissionDetailUnUploadPresenter;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 作业详情 未提交
 */
public class MissionDetailUnUploadFragment extends BaseFragment<MissionDetailUnUploadPresenter>
        implements MissionDetailUnUploadContract.View {
    private static final String MISSIONID = "missionId";
    @BindView(R.id.elv_stu_groups)
    NestedExpandaleListView elvStuGroups;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_show_other_data)
    TextView tvShowOtherData;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.elv_other_groups)
    NestedExpandaleListView elvOtherGroups;
    private String missionId;
    /**
     * Starts false, so the second list is hidden until the toggle text is first tapped.
     */
    private boolean isShowOtherList;
    private MissionDetailUnUploadPresenter mPresenter;
    private List<MissionDetailGroupModel> mineDetailData;
    private List<MissionDetailGroupModel> otherTeacherData;
    private CompositeDisposable compositeDisposable;
    private int missionType;

    /**
     * Only missionId and missionType are put into the bundle. Fragment arguments survive
     * re-creation, so onCreate can read them back.
     */
    public static MissionDetailUnUploadFragment newInstance(String missionId, int worktype, int missionType) {
        MissionDetailUnUploadFragment fragment = new MissionDetailUnUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MISSIONID, missionId);
        bundle.putInt("missionType", missionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            missionId = getArguments().getString(MISSIONID);
            // If missionType is absent it defaults to 0. With no arguments at all, missionId stays
            // null and missionType stays 0.
            missionType = getArguments().getInt("missionType", 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mission_detail_un_upload;
    }


    @Override
    protected void initPresenter() {
        // The presenter gets the activity and this fragment, which serves as its view, and must be
        // set up before initData uses it.
        mPresenter = new MissionDetailUnUploadPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // Null indicators remove the default expand and collapse arrows from both lists.
        elvStuGroups.setGroupIndicator(null);
        elvStuGroups.setChildIndicator(null);
        elvOtherGroups.setGroupIndicator(null);
        elvOtherGroups.setChildIndicator(null);

    }

    @Override
    public void initData() {
        // The toggle text is hidden again on each load, including retries started by tapping
        // tvNoData.
        tvShowOtherData.setVisibility(View.GONE);
        mPresenter.getMissionSubmitInfo(missionId, false);
    }

    @Override
    public void setListener() {
        tvNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // Returning true consumes the group click, so the groups that showStuInfo expanded cannot
        // be collapsed by the user.
        elvStuGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent,
                                        View v, int groupPosition, long id) {
                return true;
            }
        });
        elvOtherGroups.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent,
                                        View v, int groupPosition, long id) {
                return true;

            }
        });
        tvShowOtherData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowOtherList starts false. So the first tap shows elvOtherGroups with
                // btn_anglet, the second tap hides it with btn_angleb, and the taps keep
                // alternating.
                if (isShowOtherList) {
                    elvOtherGroups.setVisibility(View.GONE);
                    tvShowOtherData.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getActivity(), R.drawable.btn_angleb), null);
                } else {
                    elvOtherGroups.setVisibility(View.VISIBLE);
                    tvShowOtherData.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getActivity(), R.drawable.btn_anglet), null);
                }
                // The flag is flipped only after the view is updated, so it always matches what is
                // now on screen.
                isShowOtherList = !isShowOtherList;
            }
        });
        // Created here and handed to RxBus.rxBusUnbund in onDestroyView.
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void showStuInfo(List<MissionDetailGroupModel> data, boolean isShowOtherTeacher) {
        // The flag decides which data field and which list receive the data. Both lists use the
        // same adapter arguments.
        if (isShowOtherTeacher) {
            otherTeacherData = data;
            MissionGroupAdapter adp = new MissionGroupAdapter(data, getActivity(), 2, missionType);
            elvOtherGroups.setAdapter(adp);
            // Expands every group so all children show at once. For example, three groups expand
            // positions 0, 1 and 2.
            for (int i = 0; i < data.size(); i++) {
                elvOtherGroups.expandGroup(i);
            }
        } else {
            mineDetailData = data;
            // For the first list, null or empty data shows tvNoData and leaves any earlier adapter
            // in place.
            if (data != null && data.size() > 0) {
                MissionGroupAdapter adp = new MissionGroupAdapter(data, getActivity(), 2, missionType);
                elvStuGroups.setAdapter(adp);
                for (int i = 0; i < data.size(); i++) {
                    elvStuGroups.expandGroup(i);
                }
                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showEmptyView() {
        // Empty results and errors look the same to the user. The error message is not shown
        // anywhere.
        tvNoData.setVisibility(View.VISIBLE);

    }

    @Override
    public void showErrorView(String errorMessage) {
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view returned by the base class. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the fragment holds no views after its view is destroyed.
        unbinder.unbind();
        RxBus.rxBusUnbund(compositeDisposable);
    }

}
