/*
 * Shows the student works for one mission as a list that can be re-sorted. onCreate reads the
 * arguments set by newInstance. initData asks the presenter for the works using missionId and the
 * current orderType. The presenter answers through getStuWorks, showEmptyView or showErrorView,
 * which switch between the list and a shared empty panel. Picking a sort entry in the popup stores
 * the new order and reloads, tapping the empty panel reloads with the same order, and tapping an
 * item child opens a viewer chosen by that work's type.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.common.base.MyApplication;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.home.adapter.DetailWorkAdapter;
import com.drarorel.eduteachsys.ui.home.contract.MissionDetailWorkContract;
import com.drarorel.eduteachsys.ui.home.presenter.MissionDetailWorkPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 作品列表
 */
public class MissionDetailWorkFragment extends BaseFragment<MissionDetailWorkPresenter> implements
        MissionDetailWorkContract.View {
    @BindView(R.id.tv_work_count)
    TextView tvWorkCount;
    @BindView(R.id.tv_work_screen)
    TextView tvWorkScreen;
    @BindView(R.id.rv_detail_works)
    RecyclerView rvDetailWorks;
    /**
     * Filled in onCreateView and released in onDestroyView; after that release the bound view
     * fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * Built in initPresenter with this fragment as the view it reports back to; initData and the
     * sort listener use it.
     */
    private MissionDetailWorkPresenter mPresenter;
    private DetailWorkAdapter adapter;
    /**
     * Sort order sent with every request. It starts at 0 and is replaced by the value picked in
     * the sort popup. It is kept between reloads, so the empty-panel retry reuses the last choice.
     */
    private int orderType = 0;
    /**
     * Read from the arguments, with 0 when the key is absent.
     */
    private int worktype;
    /**
     * Created at the end of setListener and handed to RxBus.rxBusUnbund in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;
    private String missionId;

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    /**
     * Both values go into the arguments bundle, so they survive re-creation of the fragment and
     * are read back in onCreate under the same keys.
     */
    public static MissionDetailWorkFragment newInstance(String missionId, int workType) {
        MissionDetailWorkFragment fragment = new MissionDetailWorkFragment();
        Bundle args = new Bundle();
        args.putSerializable("missionId", missionId);
        args.putInt("workType", workType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The id was stored with putSerializable, so it is read with getSerializable and cast
            // back to String.
            missionId = (String) getArguments().getSerializable("missionId");
            worktype = getArguments().getInt("workType", 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mission_detail_workment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MissionDetailWorkPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initView() {
        // Prepares the RecyclerView before the adapter is created and attached.
        initRecycleView(rvDetailWorks);
        adapter = new DetailWorkAdapter(rvDetailWorks);
        rvDetailWorks.setAdapter(adapter);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // Also serves as the retry action of the empty panel. The result comes back through
        // getStuWorks or through the empty and error callbacks.
        mPresenter.getMissions(missionId, orderType);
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
        // After unbind the bound view fields are null.
        unbinder.unbind();
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    public void setListener() {
        tvWorkScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current order is handed to the popup each time it opens.
                PopUtils.getInstance().showClassifySort(MyApplication.mAppContext, tvWorkScreen, orderType);
            }
        });

        PopUtils.getInstance().setOnClassifySortClick(new PopUtils.OnClassifySortClick() {
            @Override
            public void onClassifySortClick(int typeOrder) {
                // The chosen value replaces orderType before the request, so later retries keep
                // this order.
                orderType = typeOrder;
                mPresenter.getMissions(missionId, orderType);
            }

            @Override
            public void popDismiss() {

            }
        });
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                // i is the position of the tapped item in the adapter data. Work type 2 opens the
                // office viewer and 1 the image viewer, each with the course code. Any other type
                // opens the local web page, which gets 121 in place of the course code.
                WorkDetailModel workDetailModel = adapter.getData().get(i);
                if (workDetailModel.getWorkType() == 2) {
                    OfficeStuWorkActivity.actionStart(getActivity(), workDetailModel.getStudentWorkCode(), 1, workDetailModel.getCourseCode());
                } else if (workDetailModel.getWorkType() == 1) {
                    ImgStuWorkActivity.actionStart(getActivity(), workDetailModel.getStudentWorkCode(), 1, workDetailModel.getCourseCode());
                } else {
                    LocalWebActivity.actionStart(getActivity(), workDetailModel.getStudentWorkCode(), 1,
                            121);
                }
            }
        });
        // Tapping the empty or error panel reloads with the current orderType.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getStuWorks(List<WorkDetailModel> teacherDetailModels) {
        // A null or empty list goes to the empty view and the count text keeps its old value. A
        // list of 3 items sets the count text to 共3篇.
        if (teacherDetailModels != null && teacherDetailModels.size() > 0) {
            adapter.setData(teacherDetailModels);
            tvWorkCount.setText("共" + teacherDetailModels.size() + "篇");
            empty.setVisibility(View.GONE);
            rvDetailWorks.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
        // Shares the panel with showErrorView and differs only in text and image. Hiding the list
        // leaves only the panel visible.
        emptyText.setText("暂无作品，请稍后重试");
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        rvDetailWorks.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView(String message) {
        emptyText.setText("加载失败，请稍后重试");
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        rvDetailWorks.setVisibility(View.GONE);
    }
}
