/*
 * Shows student-work statistics for one course in one of three layouts chosen by listType: 0 is an
 * expandable per-class list, 1 a group list, 2 a paged date list with pull-to-refresh and
 * load-more. initData picks which container is visible and asks the presenter for that data. The
 * presenter answers through updataClassUi, updateGroupUi or updateDateUi, or through showEmptyView
 * or showErrorView. The field pageindex is shared between the refresh and load-more listeners and
 * these callbacks, and it decides whether a date page replaces or extends the list. Tapping an
 * item opens PassedStuWorkActivity or StuWorksActivity with the course code plus one filter value.
 */
package com.drarorel.eduteachsys.ui.classmanage;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.StuworkCountAdapter;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classmanage.activitys.PassedStuWorkActivity;
import com.drarorel.eduteachsys.ui.classmanage.activitys.StuWorksActivity;
import com.drarorel.eduteachsys.ui.classmanage.adapter.StuDateWorkAdapter;
import com.drarorel.eduteachsys.ui.classmanage.adapter.StuGroupAdapter;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkByClassContract;
import com.drarorel.eduteachsys.ui.classmanage.model.StuDateStatisticsModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuworkCountModel;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkGroupsBean;
import com.drarorel.eduteachsys.ui.classmanage.presenter.StuWorkByClassPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class StuWorksByClassFragment extends BaseFragment<StuWorkByClassPresenter> implements StuWorkByClassContract.View {

    @BindView(R.id.elv_stuwork)
    ExpandableListView elvStuwork;
    @BindView(R.id.rv_stu_groups)
    RecyclerView rv_stu_groups;
    @BindView(R.id.rv_stu_time)
    RecyclerView rvStuTime;
    @BindView(R.id.srl_stu_time)
    SmartRefreshLayout srlStuTime;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.tv_top_note)
    TextView tv_top_note;
    Unbinder unbinder;


    //课程code 列表类型
    private String courseCode;
    /**
     * Read once from the arguments in onCreate and used to pick the layout, the request, the
     * analytics events and the flag passed to opened activities.
     */
    private int listType;


    /**
     * Page requested for the date list; 1 means the first page, which clears the adapter when it
     * arrives.
     */
    private int pageindex = 1;
    private ClassicsHeader mClassicsHeader;
    private ClassicsFooter mClassicsFooter;
    private Drawable mDrawableProgress;
    /**
     * Date-list adapter created once in initView and kept across pages, unlike the class and group
     * adapters, which are rebuilt on each update.
     */
    private StuDateWorkAdapter adapter;
    private StuWorkByClassPresenter mPresenter;

    /**
     * Only code and listType are put into the arguments, under the keys onCreate reads back.
     */
    public static StuWorksByClassFragment newInstance(String code, int type, String param2, int listType) {
        StuWorksByClassFragment fragment = new StuWorksByClassFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", code);
        args.putInt("listType", listType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            courseCode = getArguments().getString("courseCode");
            listType = getArguments().getInt("listType");


        } else {
            showEmptyView();
        }

    }


    @Override
    protected void initPresenter() {
        // The presenter receives this fragment as its view and reports results through the
        // contract methods below.
        mPresenter = new StuWorkByClassPresenter(getActivity(), this);
        mPresenter.init();

    }

    @Override
    public void initTitle() {
        // setListener also sets a click listener on mEmptyLayout; a view keeps one click listener,
        // so whichever of the two runs later wins.
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super has inflated the root, and the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stu_works_by_class;
    }



    @Override
    public void initView() {
        // Null indicators hide the default expand and collapse arrows of the per-class list.
        elvStuwork.setGroupIndicator(null);
        elvStuwork.setChildIndicator(null);
        initRecycleView(rv_stu_groups);
        initRecycleView(rvStuTime);

        mClassicsHeader = (ClassicsHeader) srlStuTime.getRefreshHeader();
        mClassicsFooter = (ClassicsFooter) srlStuTime.getRefreshFooter();
        // 3 is the id of the progress image inside the classic header
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // If the header's image is layered, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

         // Attached once here so later pages append to the same list through updateDateUi.
         adapter = new StuDateWorkAdapter(rvStuTime);
        rvStuTime.setAdapter(adapter);


    }


    @Override
    public void initData() {
        // Each branch shows only its own container and then requests its data. For example,
        // listType 2 with pageindex 1 shows the date list and asks for its first page. Any other
        // value changes no visibility and requests nothing.
        if (listType == 0) {
            tv_top_note.setVisibility(View.GONE);
            rv_stu_groups.setVisibility(View.GONE);
            elvStuwork.setVisibility(View.VISIBLE);
            srlStuTime.setVisibility(View.GONE);
            MobclickAgent.onEvent(getActivity(), "work_statistics_Homepage_class");
            mPresenter.getWorkStatistics(courseCode);
        } else if (listType == 1) {
            tv_top_note.setVisibility(View.GONE);
            rv_stu_groups.setVisibility(View.VISIBLE);
            elvStuwork.setVisibility(View.GONE);
            srlStuTime.setVisibility(View.GONE);
            MobclickAgent.onEvent(getActivity(), "work_statistics_Homepage_classify");
            mPresenter.getGroupStatistics(courseCode);
        } else if (listType == 2) {
            tv_top_note.setVisibility(View.VISIBLE);
            rv_stu_groups.setVisibility(View.GONE);
            elvStuwork.setVisibility(View.GONE);
            srlStuTime.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(getActivity(), "work_statistics_Homepage_time");
            mPresenter.getDateStatistics(courseCode, pageindex);
        }


    }


    @Override
    public void setListener() {
        srlStuTime.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request, so from page 1 this asks for page 2;
                // showLoadFinish lowers it again when the presenter reports there is no more data.
                pageindex++;
                mPresenter.getDateStatistics(courseCode, pageindex);
            }
        });
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to 1 makes the reload replace the date list instead of appending to
                // it.
                pageindex = 1;
                initData();
            }
        });
        srlStuTime.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                initData();
            }
        });
    }


    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }



    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        rv_stu_groups.setVisibility(View.GONE);
        elvStuwork.setVisibility(View.GONE);
        srlStuTime.setVisibility(View.GONE);
        // With 0 here, a later load-more raises it to 1 and requests the first page, which then
        // clears the adapter before adding rows.
        pageindex = 0;
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText("暂无学生作品");
        // Ends any load-more animation still running, after a 200 ms delay.
        srlStuTime.finishLoadMore(200);


    }

    @Override
    public void showErrorView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        rv_stu_groups.setVisibility(View.GONE);
        elvStuwork.setVisibility(View.GONE);
        srlStuTime.setVisibility(View.GONE);
        // Same reset as in showEmptyView, so a retry by load-more starts again from page 1.
        pageindex = 0;
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
        srlStuTime.finishLoadMore(200);
    }

    @Override
    public void updataClassUi(List<StuworkCountModel> data) {
        // A null or empty list falls through to the empty view instead of building an adapter.
        if (data != null && data.size() > 0) {
            StuworkCountAdapter adapter = new StuworkCountAdapter(getActivity(), data);
            adapter.setListType(listType);
            elvStuwork.setAdapter(adapter);

            adapter.setOnItemClick(new StuworkCountAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String name, String name1) {
                    MobclickAgent.onEvent(getActivity(), "work_statistics_list_class");
                    // The second name reported by the adapter goes in the third position of the
                    // call, and the group id and date are left blank.
                    PassedStuWorkActivity.actionStart(getActivity(),
                            courseCode, "",
                            name1, "",listType);
                }

                @Override
                public void onItemGroupClickListner(String groupname, String classNo, String workTimes) {
                    StuWorksActivity.actionStart(getActivity(), classNo, courseCode, groupname, workTimes,listType);
                }
            });
            mEmptyLayout.setVisibility(View.GONE);
            rv_stu_groups.setVisibility(View.GONE);
            srlStuTime.setVisibility(View.GONE);

            // Opens the first group so its entries show without a tap; this only runs when data
            // has at least one element.
            elvStuwork.expandGroup(0);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void updateDateUi(List<StuDateStatisticsModel> data) {
        // Only null counts as no data here: an empty page adds no rows but still shows the list.
        if (data != null) {
            if (pageindex == 1) {
                // Page 1 comes from a first load or a refresh, so the old rows are dropped before
                // the new ones are added.
                adapter.clear();
            }
            adapter.addMoreData(data);

                // The position is looked up in the adapter's full data, so rows from appended
                // pages open with their own date.
                adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(ViewGroup parent, View childView, int position) {
                        MobclickAgent.onEvent(getActivity(), "work_statistics_list_classify");
                        PassedStuWorkActivity.actionStart(getActivity(),
                                courseCode, "",
                                "", adapter.getData().get(position).getDate(),listType);

                    }
                });


            mEmptyLayout.setVisibility(View.GONE);
            elvStuwork.setVisibility(View.GONE);
            rv_stu_groups.setVisibility(View.GONE);
            srlStuTime.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable fires 200 ms later, and by then onDestroyView may have nulled
                    // the bound field through the unbinder.
                    if (srlStuTime == null) {
                        return;
                    }
                    srlStuTime.finishRefresh();
                    srlStuTime.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                }
            }, 200);
            srlStuTime.finishLoadMore(200);

        } else {
            showEmptyView();
        }
    }

    @Override
    public void updateGroupUi(List<WorkGroupsBean> list) {
        // A new adapter is attached on every update, so each call replaces the group list.
        if (list != null && list.size() > 0) {
            StuGroupAdapter adapter = new StuGroupAdapter(rv_stu_groups);
            rv_stu_groups.setAdapter(adapter);
            adapter.setData(list);

            adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    MobclickAgent.onEvent(getActivity(), "work_statistics_list_time");
                    // The tapped group's id is passed as the filter, with the name and date left
                    // blank.
                    PassedStuWorkActivity.actionStart(getActivity(),
                            courseCode, adapter.getData().get(position).getGroupId(),
                            "", "", listType);
                }
            });

            mEmptyLayout.setVisibility(View.GONE);
            elvStuwork.setVisibility(View.GONE);
            srlStuTime.setVisibility(View.GONE);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showLoadFinish() {
        // Undoes the increment made by the load-more listener, so the index stays on the last page
        // that returned data.
        pageindex--;
        mClassicsFooter.onFinish(srlStuTime, true);
        // The footer is marked as having no more data after it finishes.
        mClassicsFooter.setNoMoreData(true);
        srlStuTime.finishLoadMore(1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Types 1 and 2 both send the same event; only type 0 is counted on its own.
        if(listType==0){
            MobclickAgent.onEvent(getActivity(), "check_by_stu");
        }else {
            MobclickAgent.onEvent(getActivity(), "check_by_work_type");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the delayed runnable in updateDateUi checks for this.
        unbinder.unbind();
    }
}
