/*
 * Teacher home screen with a four-column grid of shortcuts above a swipe-refreshable list of at
 * most ten recent missions. HomePresenter returns the shortcut items directly and hands missions
 * to getMissions or showEmpty, and both of these stop the refresh spinner. Grid item 0 opens an
 * overlay in which a radio group sets assignType before the confirm button acts on it; the other
 * grid items open activities. A WorkMissionEv with isUpdate set reloads everything through
 * initData, and that subscription stays in compositeDisposable until onDestroyView. Refreshes,
 * shortcut taps, mission taps and the more button first check the network and stop with a toast
 * when it is down.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.activity.AssignStuWorkActivity;
import com.drarorel.eduteachsys.ui.home.activity.CheckMissionActivity;
import com.drarorel.eduteachsys.ui.home.activity.ClassManageActivity;
import com.drarorel.eduteachsys.ui.home.activity.CourseCenterActivity;
import com.drarorel.eduteachsys.ui.home.activity.MissionDetailActivity;
import com.drarorel.eduteachsys.ui.home.adapter.HomeMissionAdapter;
import com.drarorel.eduteachsys.ui.home.adapter.StuMissionAdapter;
import com.drarorel.eduteachsys.ui.home.contract.HomeContract;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.MissionModel;
import com.drarorel.eduteachsys.ui.home.presenter.HomePresenter;
import com.drarorel.eduteachsys.utils.NetworkUtil;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.WorkMissionEv;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：这个是老师的主页，由两部分组成，一个是选择你要进行布置的事项，一个是最近的任务</p>
 * <p>一个RecycleView用来处理上面的内容，另一个RecyclerView是用来处理下面的内容</p>
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Empty-state text: each place that shows it hides rvRecentMission, and each place that hides
     * it shows the list.
     */
    @BindView(R.id.tv_no_mission)
    TextView tv_no_mission;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.rl_home_layout)
    RelativeLayout rl_home_layout;
    /**
     * Shortcut grid filled from handleMissions; its item positions drive the switch in
     * setListener.
     */
    @BindView(R.id.rv_home_item)
    RecyclerView rvHomeItem;
    @BindView(R.id.sl_mission_refresh)
    SwipeRefreshLayout slMissionRefresh;
    /**
     * Recent-mission list backed by stuMissionAdapter and checkMissionModels.
     */
    @BindView(R.id.rv_recent_mission)
    RecyclerView rvRecentMission;

    /**
     * Overlay for choosing the assignment type; grid position 0 shows it, and the close view,
     * cancel or a started assignment hides it.
     */
    @BindView(R.id.rl_chose_assign_work)
    RelativeLayout rlChoseAssignWork;

    @BindView(R.id.vw_close_type)
    View vwCloseType;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_chose_stu_type)
    TextView tvChoseStuType;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.cl_chose_type)
    ConstraintLayout clChoseType;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.rv_mission_more)
    RelativeLayout rvMissionMore;
    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Collects the RxBus subscription made in setListener so that onDestroyView can dispose it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Column count for the shortcut grid's GridLayoutManager.
     */
    int imageSpanCount = 4;
    private HomeMissionAdapter missionAdapter;
    private StuMissionAdapter stuMissionAdapter;
    /**
     * Own reference to the presenter; the refresh listener, initData and the event handler all
     * dereference it.
     */
    private HomePresenter homePresenter;
    /**
     * Backing list for the recent-mission adapter. Only getMissions fills it, after clearing it,
     * so it never holds more than ten items.
     */
    private List<CheckMissionModel> checkMissionModels = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // Builds the presenter from the hosting activity and this view and calls init() on it at
        // once; initData and every listener use this same instance.
        homePresenter = new HomePresenter(getActivity(), this);
        homePresenter.init();
    }

    @Override
    public void initTitle() {
        setTitle(getString(R.string.app_name));
    }

    @Override
    public void initView() {
        // Lays the shortcuts out in imageSpanCount columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), imageSpanCount);
        rvHomeItem.setLayoutManager(manager);
        missionAdapter = new HomeMissionAdapter(rvHomeItem);
        rvHomeItem.setAdapter(missionAdapter);

        slMissionRefresh.setColorSchemeColors(ContextCompat
                .getColor(getActivity(), R.color.app_color));

        // When offline the spinner is stopped here because no request is sent, so no response will
        // arrive to stop it; otherwise getMissions or showEmpty stops it.
        slMissionRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(getActivity(), "暂时无法连接网络，请确认网络情况", Toast.LENGTH_SHORT).show();
                    slMissionRefresh.setRefreshing(false);
                    return;
                }
                // Reloads only the mission list, with the same arguments as initData, and leaves
                // the shortcut grid untouched.
                homePresenter.getMissions(1,0);
            }
        });

        initRecycleView(rvRecentMission);
        stuMissionAdapter = new StuMissionAdapter(rvRecentMission, StuMissionAdapter.TYPE_FROM_HOME);
        rvRecentMission.setAdapter(stuMissionAdapter);
    }

    /**
     * Uses homePresenter and missionAdapter, so initPresenter and initView must have run first. It
     * resets the grid items and then requests missions, and it also serves as the reload for
     * WorkMissionEv updates.
     */
    @Override
    public void initData() {
        List<MissionModel> list = homePresenter.handleMissions();
        missionAdapter.setData(list);
        homePresenter.getMissions(1,0);
    }

    @Override
    public void setListener() {
        // Positions map to fixed actions: 0 opens the assign-type overlay, 1 CheckMissionActivity,
        // 2 ClassManageActivity and 3 CourseCenterActivity, and any other position does nothing.
        // The mapping relies on the order of the list that handleMissions returns.
        missionAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The offline guard comes before the position switch, so even the overlay does not
                // open without a network.
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(getActivity(), "暂时无法连接网络，请确认网络情况", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (position == 0){
                    rlChoseAssignWork.setVisibility(View.VISIBLE);
                }else if (position == 1) {
                    openActivity(CheckMissionActivity.class);
                } else if (position == 2) {
                    openActivity(ClassManageActivity.class);
                } else if (position == 3) {
                    openActivity(CourseCenterActivity.class);
                }

            }
        });

        // Looks the model up by position in the adapter's current data and passes its mission id,
        // its student and work counts, its multi-work flag and its passed count to
        // MissionDetailActivity.actionStart.
        stuMissionAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(getActivity(), "暂时无法连接网络，请确认网络情况", Toast.LENGTH_SHORT).show();
                    return;
                }

                CheckMissionModel model = stuMissionAdapter.getData().get(position);
                MissionDetailActivity.actionStart(getActivity(),
                        model.getMissionId(),
                        model.getCommitStudentCount(),
                        model.getCheckedStudentWorkCount(),
                        model.getStudentCount(),
                        model.getStudentWorkCount(),
                        model.isMultiWorks(),
                        model.getCommitStudentWorkCount(),
                        model.getPassedCount());

            }
        });

        // onSubscribe adds the Disposable to this container, so it has to exist before subscribe
        // is called.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(WorkMissionEv.class).subscribe(new Observer<WorkMissionEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(WorkMissionEv workMissionEv) {
                // Only events flagged isUpdate trigger a reload, and initData then refreshes both
                // the grid and the mission list.
                if (workMissionEv.isUpdate()){
                    initData();
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });

        // rb_chose_person_one gives 0, rb_chose_person_mul 3, rb_chose_team_one 1 and
        // rb_chose_team_mul 4; any other id leaves the value unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id){
                    case R.id.rb_chose_person_one:
                        assignType = 0;
                        break;
                    case R.id.rb_chose_person_mul:
                        assignType = 3;
                        break;
                    case R.id.rb_chose_team_one:
                        assignType = 1;
                        break;
                    case R.id.rb_chose_team_mul:
                        assignType = 4;
                        break;
                        default:break;
                }
            }
        });

    }

    /**
     * Read by btn_ensure. It starts at 0 as an int field and keeps the last radio choice, because
     * nothing resets it when the overlay closes.
     */
    private int assignType ; //默认表示单选布置人员


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that super returned; every view field stays null
        // until this has run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops WorkMissionEv deliveries, so no event can call initData after the view
        // is gone; the null check covers a view destroyed before setListener created the
        // container.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void getMissions(JsonList<CheckMissionModel> list) {
        slMissionRefresh.setRefreshing(false);
        // A null response, a code other than 200 or null data all show the empty text and return
        // early, leaving the previous list contents as they were.
        if (list == null || list.getCode() != 200 || list.getData() == null) {
            tv_no_mission.setVisibility(View.VISIBLE);
            rvRecentMission.setVisibility(View.GONE);
            return;
        }

        //首页仅仅显示10条数据
        checkMissionModels.clear();
        // Sizes 1 to 9 are copied whole and size 0 shows the empty text; a size of 10 or more
        // takes subList(0, 10), so 25 missions keep indices 0 to 9.
        if (list.getData().size() > 0 && list.getData().size() < 10){
            checkMissionModels.addAll(list.getData());
            tv_no_mission.setVisibility(View.GONE);
            rvRecentMission.setVisibility(View.VISIBLE);
        }else if (list.getData().size() == 0){
            tv_no_mission.setVisibility(View.VISIBLE);
            rvRecentMission.setVisibility(View.GONE);
        }else {
            // addAll copies the ten references into checkMissionModels, so the list does not stay
            // a view of the response.
            checkMissionModels.addAll(list.getData().subList(0, 10));
            tv_no_mission.setVisibility(View.GONE);
            rvRecentMission.setVisibility(View.VISIBLE);
        }
        // Runs in every branch after the early return, including size 0, where it hands the
        // adapter the cleared, empty list.
        stuMissionAdapter.setData(checkMissionModels);
    }

    @Override
    public void showEmpty() {
        // Stops the spinner just as getMissions does, since either of them can end a refresh.
        slMissionRefresh.setRefreshing(false);
        tv_no_mission.setVisibility(View.VISIBLE);
        rvRecentMission.setVisibility(View.GONE);

    }

    @OnClick({R.id.rv_mission_more, R.id.vw_close_type, R.id.btn_cancel, R.id.btn_ensure, R.id.tv_chose_stu_type})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rv_mission_more:
                // Same destination as grid position 1, behind the same offline guard.
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    Toast.makeText(getActivity(), "暂时无法连接网络，请确认网络情况", Toast.LENGTH_SHORT).show();
                    return;
                }
                openActivity(CheckMissionActivity.class);
                break;
            case R.id.vw_close_type:
                // Closing the overlay keeps the current assignType for the next time it opens.
                rlChoseAssignWork.setVisibility(View.GONE);
                break;
            case R.id.btn_cancel:
                rlChoseAssignWork.setVisibility(View.GONE);
                break;
            case R.id.btn_ensure:
                // Values 1 and 4, set by the team buttons, only show a toast and leave the overlay
                // open; any other value, including the initial 0, starts AssignStuWorkActivity
                // with that type and closes the overlay.
                if (assignType == 1 || assignType == 4){
                    Toast.makeText(getActivity(),"正在开发中",Toast.LENGTH_SHORT).show();
                }else{
                    AssignStuWorkActivity.actionStart(getActivity(),assignType);
                    rlChoseAssignWork.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }
}
