/*
 * Shows one category of student works (pending assessment, passed or not passed, chosen by the
 * typeList argument) for a class and course, asking AssessListPresenter to load them and receiving
 * the result through showList, showEmptyView or showErrorView. The category, course code and class
 * id travel in the bundle built by newInstance and are read back in onCreate, which also logs one
 * analytics event per known category. Tapping an item opens a share dialog or a viewer picked by
 * the work type, and tapping the empty layout reloads. Two RxBus subscriptions reload the list
 * when the class changes or a work asks for a refresh, and both are disposed together with the
 * view bindings in onDestroyView.
 */
package com.drarorel.eduteachsys.ui.classmanage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.AssessListAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.common.model.eventbus.ClassDataEv;
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkEv;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LocalWebActivity;
import com.drarorel.eduteachsys.ui.classmanage.contract.AssessListContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.AssessListPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.czt.mp3recorder.Log;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AssessListFragment extends BaseFragment<AssessListPresenter> implements AssessListContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;


    private AssessListPresenter mPresenter;
    private AssessListAdapter adapter;
    /**
     * Holds one of the DataCommon TYPE constants; it drives the load query, the adapter, the
     * analytics event and the empty-state wording.
     */
    private int typeLists;


    Unbinder unbinder;
    /**
     * Replaced whenever a ClassDataEv arrives, so later reloads use the newest class.
     */
    private String classId;
    private String courseCode;
    /**
     * Collects the disposables of both RxBus subscriptions so that onDestroyView can release them
     * in one call.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The bundle keys must match the ones onCreate reads; note the key is "typeList", not the
     * parameter name.
     */
    public static AssessListFragment newInstance(String courseCode, int typeLists, String classId) {
        AssessListFragment fragment = new AssessListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeList", typeLists);
        bundle.putString("courseCode", courseCode);
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay null and typeLists stays 0.
        if (getArguments() != null) {
            typeLists = getArguments().getInt("typeList");
            courseCode = getArguments().getString("courseCode");
            classId = getArguments().getString("classId");
            initUmengData();
        } else {
            showEmptyView();
        }

    }

    /**
     * A type matching none of the three constants logs no event.
     */
    private void initUmengData() {
        if (typeLists == DataCommon.TYPE_NO_ASSESS) {
            MobclickAgent.onEvent(getActivity(), "work_evaluation_Homepage_evaluation");
        } else if (typeLists == DataCommon.TYPE_HAVE_PASS) {
            MobclickAgent.onEvent(getActivity(), "work_evaluation_Homepage_pass");
        } else if (typeLists == DataCommon.TYPE_NO_PASS) {
            MobclickAgent.onEvent(getActivity(), "work_evaluation_Homepage_notpass");
        }
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_assesslist;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view and reports back through showList,
        // showEmptyView and showErrorView.
        mPresenter = new AssessListPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        initRecycleView(recycleView);
        // The adapter also receives typeLists, so each fragment builds its adapter for its own
        // category.
        adapter = new AssessListAdapter(recycleView, typeLists);
        recycleView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // Reads the current classId field, which a ClassDataEv may have replaced since creation.
        mPresenter.loadAccessList(classId, courseCode, typeLists);

    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // The click position indexes the adapter's current data list.
                AssessListModel assessListModel = adapter.getData().get(position);
                if (view.getId() == R.id.iv_assess_share) {
                    String str = mPresenter.handleStuOrTeac(assessListModel.getStudentWorkMember(), true);
                    // The share title is the work name in 《》, then the presenter's member string,
                    // then the org name and a fixed suffix, joined by underscores; for work "A",
                    // member "B" and org "C" it reads 《A》_B_C_ followed by the suffix.
                    PopUtils.getInstance().showShareDialog(getActivity(), recycleView, "type_stu_img",
                            "《" + assessListModel.getStudentWorkName() + "》" + "_" + str + "_" + assessListModel.getOrgName() + "_CNKI知网学堂",
                            adapter.getItem(position).getUserName(), AppConfigUtil.getHttpUrl() +
                                    "/coeduMobile/share/StudentWork/" + adapter.getItem(position).getStudentWorkCode()
                    );
                } else if (assessListModel.getWorkType() == 2) {
                    // A workType of 2 opens the office document viewer.
                    OfficeStuWorkActivity.actionStart(getActivity(), assessListModel.getStudentWorkCode(), typeLists, courseCode);
                } else if (assessListModel.getWorkType() == 1) {
                    // A workType of 1 opens the image viewer.
                    ImgStuWorkActivity.actionStart(getActivity(), assessListModel.getStudentWorkCode(), typeLists, courseCode);

                } else {
                    // Every other workType falls through to LocalWebActivity, which gets the fixed
                    // code 121 instead of the course code.
                    LocalWebActivity.actionStart(getActivity(), assessListModel.getStudentWorkCode(), typeLists, 121);
                }
            }
        });
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty or error layout doubles as a retry button that repeats the same load.
                initData();
            }
        });

        // Must exist before the subscriptions below, since each onSubscribe adds its disposable to
        // it.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(ClassDataEv.class)
                .subscribe(new Observer<ClassDataEv>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClassDataEv classDataEv) {
                        // A null event is ignored, leaving classId and the list unchanged.
                        if (classDataEv == null) return;
                        // Storing the id first means the retry click and StuWorkEv refreshes
                        // reload this class as well.
                        classId = classDataEv.getClassId();
                        mPresenter.loadAccessList(classDataEv.getClassId(), courseCode, typeLists);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxBus.getInstance().toObservable(StuWorkEv.class)
                .subscribe(new Observer<StuWorkEv>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StuWorkEv stuWorkEv) {
                        Log.i("eventEv", "event:" + stuWorkEv.getStuWorkType());
                        // Every event is logged, but only one flagged for refresh triggers a
                        // reload.
                        if (stuWorkEv.isRefresh()) {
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
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        // For TYPE_HAVE_PASS the text becomes "暂无已通过学生作品".
        String emptyStr = handleEmptyStr(typeLists);
        emptyText.setText("暂无" + emptyStr + "学生作品");
    }

    private String handleEmptyStr(int typeList) {
        if (typeList == DataCommon.TYPE_NO_ASSESS) {
            return "待评价";
        } else if (typeList == DataCommon.TYPE_HAVE_PASS) {
            return "已通过";
        } else if (typeList == DataCommon.TYPE_NO_PASS) {
            return "未通过";
        }
        // An unknown type gives an empty word, so the text reads "暂无学生作品".
        return "";
    }

    @Override
    public void showErrorView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        // Uses a different image and a string resource so an error looks distinct from an empty
        // result.
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void showList(List<AssessListModel> lists) {
        // Only a non-empty list replaces the adapter data and hides the empty layout; null or an
        // empty list shows the empty state.
        if (lists != null && lists.size() > 0) {
            adapter.setData(lists);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            showEmptyView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the returned view; the Unbinder is kept to clear them in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disposes both RxBus subscriptions so no event reaches this fragment after its views are
        // unbound.
        RxBus.rxBusUnbund(compositeDisposable);
    }


}
