/*
 * Shows the submitted works for the given student, class and mission as a list, and reloads that
 * list on demand. newInstance packs the student, class, mission, review flag and teacher flag into
 * arguments, and onCreate reads them back into fields. initView builds the adapter, initData asks
 * SubmitWorkPresenter to load with the current fields, and showStuWorks receives the list and
 * toggles the empty view. setListener needs the adapter created in initView. It routes item taps
 * to a viewer activity by work type and subscribes to two RxBus events that trigger reloads until
 * onDestroyView disposes them.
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
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkEv;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.home.adapter.StuWorksAdapter;
import com.drarorel.eduteachsys.ui.home.contract.SubmitWorkContract;
import com.drarorel.eduteachsys.ui.home.presenter.SubmitWorkPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.SubmitStuWorkEvent;
import com.czt.mp3recorder.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubmitWorkFragment extends BaseFragment<SubmitWorkPresenter> implements SubmitWorkContract.View {

    @BindView(R.id.rv_submit_data)
    RecyclerView rvSubmitData;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    Unbinder unbinder;

    /**
     * Created in initPresenter; initData is the only place shown that asks it to load, and the
     * loaded list comes back through showStuWorks.
     */
    private SubmitWorkPresenter mPresenter;
    private StuWorksAdapter adapter;
    /**
     * Collects both RxBus subscriptions made in setListener so that onDestroyView can cancel them
     * together.
     */
    private CompositeDisposable compositeDisposable;


    /**
     * These keys are shared by newInstance and onCreate; if a key differs between the two, the
     * matching field silently keeps its default of null, 0 or false.
     */
    private static final String STUDENTID = "studentId";
    private static final String CLASSID = "classId";
    private static final String REVIEW_FLAG = "reviewFlag";
    private static final String MISSIONID = "missionId";
    private static final String ISOTHERTEACHER = "isOtherTeacher";
    /**
     * classId and studentId start from the arguments but can be replaced later by a
     * SubmitStuWorkEvent.
     */
    private String studentId;
    private String classId;
    private String missionId;

    private int reviewFlag;
    private boolean isOtherTeacher;



    /**
     * Values go into the arguments Bundle rather than into fields, so Android can restore them
     * when it recreates the fragment and onCreate reads them again.
     */
    public static SubmitWorkFragment newInstance(String studentId, String classId, int reviewFlag, String missionId, boolean isOtherTeacher) {
        SubmitWorkFragment fragment = new SubmitWorkFragment();

        Bundle args = new Bundle();
        args.putString(STUDENTID, studentId);
        args.putString(CLASSID, classId);
        args.putInt(REVIEW_FLAG, reviewFlag);
        args.putString(MISSIONID, missionId);
        args.putBoolean(ISOTHERTEACHER, isOtherTeacher);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the strings stay null, reviewFlag stays 0 and isOtherTeacher stays
        // false, and loadData receives those values.
        if (getArguments() != null) {
            reviewFlag = getArguments().getInt(REVIEW_FLAG);
            classId = getArguments().getString(CLASSID);
            studentId = getArguments().getString(STUDENTID);
            missionId = getArguments().getString(MISSIONID);
            isOtherTeacher = getArguments().getBoolean(ISOTHERTEACHER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The root view comes from the base class; binding must happen here, before initView
        // touches rvSubmitData and emptyText.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SubmitWorkPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_submit_work;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        initRecycleView(rvSubmitData);
        // The adapter takes isOtherTeacher, so onCreate must have read the arguments before this
        // runs.
        adapter = new StuWorksAdapter(rvSubmitData,isOtherTeacher);
        rvSubmitData.setAdapter(adapter);
        emptyText.setText("暂无可展示列表");
    }

    @Override
    public void initData() {
        // Loads with whatever the fields hold now, so a reload after a SubmitStuWorkEvent uses the
        // new class and student ids.
        mPresenter.loadData(reviewFlag, classId, studentId, missionId);
    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Looks up the tapped row in the adapter's current data by its position.
                WorkDetailModel item = adapter.getData().get(position);
                int workType = item.getWorkType();
                // workType 2 opens OfficeStuWorkActivity and 1 opens ImgStuWorkActivity, both with
                // the course code; any other value, such as 0 or 3, opens LocalWebActivity with
                // the fixed 121 in place of a course code.
                if (workType == 2) {
                    OfficeStuWorkActivity.actionStart(getActivity(), item.getStudentWorkCode(), item.getReviewFlag(), item.getCourseCode());
                } else if (workType == 1) {
                    ImgStuWorkActivity.actionStart(getActivity(), item.getStudentWorkCode(), item.getReviewFlag(), item.getCourseCode());
                } else {
                    LocalWebActivity.actionStart(getActivity(), item.getStudentWorkCode(), item.getReviewFlag(), 121);
                }
            }
        });


        // Tapping the empty view retries the same load.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        //接受事件
        compositeDisposable = new CompositeDisposable();
        //1.接收 StuWorkEv 事件，需要刷新时重新加载
        Observable<StuWorkEv> userEvObservable = RxBus.getInstance().toObservable(StuWorkEv.class);
        // Each call to setListener adds a new subscription; all of them live in
        // compositeDisposable until onDestroyView.
        userEvObservable.subscribe(new Observer<StuWorkEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the Disposable is what lets onDestroyView end this subscription.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(StuWorkEv event) {
                Log.i("eventEv", "event:" + event.getStuWorkType());
                // Events whose isRefresh is false are only logged.
                if(event.isRefresh()){
                    initData();
                }
            }

            // By the Rx contract no more events arrive after onError, so an error here stops the
            // refresh-on-event behaviour for this view.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        //2.接收 SubmitStuWorkEvent，更新 classId 和 studentId 后重新加载
        Observable<SubmitStuWorkEvent> observable = RxBus.getInstance().toObservable(SubmitStuWorkEvent.class);
        observable.subscribe(new Observer<SubmitStuWorkEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(SubmitStuWorkEvent event) {
                // A non-null event replaces both ids before reloading; missionId and reviewFlag
                // stay as they were.
                if(event!= null){
                    classId = event.getClassId();
                    studentId = event.getStudentId();
                    initData();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // compositeDisposable is null if setListener never ran; once disposed, it cannot take new
        // subscriptions, so setListener builds a fresh one.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void showStuWorks(List list) {
        // Null and empty lists both show the empty view; in that case setData is not called, so
        // the adapter keeps whatever rows it already had.
        if(list!=null && list.size()>0){
            adapter.setData(list);
            empty.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
        }
     
    }
}
