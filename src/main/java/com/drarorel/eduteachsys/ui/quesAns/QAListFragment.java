/*
 * Shows one of the two discussion lists, chosen by the type argument. initData puts up a loading
 * message and asks the presenter for the full list. The presenter answers through showDiscussList
 * or showErrorView. The full list is kept, and showRows filters it by IsMine against the list type
 * and by the selected course type ids. As a result setScreen can re-filter without a new request.
 * Every response path checks for views already cleared by unbind.
 */
package com.drarorel.eduteachsys.ui.quesAns;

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

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.QAlistAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.quesAns.contract.QAListContract;
import com.drarorel.eduteachsys.ui.quesAns.contract.QuesAnsContract;
import com.drarorel.eduteachsys.ui.quesAns.model.QAListModel;
import com.drarorel.eduteachsys.ui.quesAns.presenter.QuesAnsPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One Q&A list of the Q&A page ("我的班级" or "其他班级"), filled from the discussion list through
 * QuesAnsPresenter. An entry that carries IsMine goes to the list it belongs to; entries without it
 * show in both. The page's filter keeps the entries of the chosen course types. Tapping the empty
 * or error view loads again.
 */
public class QAListFragment extends BaseFragment<QuesAnsPresenter> implements QAListContract.View, QuesAnsContract.View {
    /**
     * Arguments key under which newInstance stores the list type.
     */
    private static final String KEY_TYPE = "type";

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;
    Unbinder unbinder;

    /**
     * Used when the fragment was built without arguments.
     */
    private int type = DataCommon.TYPE_QA_MINE;
    private QAlistAdapter adapter;
    private QuesAnsPresenter mPresenter;
    /**
     * The last unfiltered list from the server; it stays null until the first successful load.
     */
    private List<QAListModel> discussions;
    /**
     * An empty set means no course-type filter.
     */
    private Set<String> screenTypeIds = new HashSet<>();

    /**
     * @param type DataCommon.TYPE_QA_MINE or DataCommon.TYPE_QA_OTHER
     */
    public static QAListFragment newInstance(int type) {
        QAListFragment fragment = new QAListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE, DataCommon.TYPE_QA_MINE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_assesslist;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QuesAnsPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        initRecycleView(recycleView);
        adapter = new QAlistAdapter(recycleView);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        // The empty layout doubles as the loading indicator until showRows or showErrorView
        // replaces its text.
        emptyText.setText(getString(R.string.loading));
        mPresenter.getDiscussList();
    }

    /** Keeps the entries of these course types only; an empty set keeps all. */
    public void setScreen(Set<String> courseTypeIds) {
        // Takes a copy, so later changes to the caller's set do not alter the filter. If the view
        // or data is not ready yet, the filter is stored and applied on the next showDiscussList.
        screenTypeIds = new HashSet<>(courseTypeIds);
        if (mEmptyLayout != null && discussions != null) showRows();
    }

    @Override
    public void showDiscussList(List<QAListModel> list) {
        // A response that arrives after onDestroyView finds the bound views cleared, and is
        // dropped here.
        if (mEmptyLayout == null) return;
        discussions = list;
        showRows();
    }

    @Override
    public void showScreenTypes(List<ClassTypeModel> types) {
        // The filter drawer belongs to the Q&A page.
    }

    private void showRows() {
        List<QAListModel> rows = new ArrayList<>();
        for (QAListModel entry : discussions) {
            // For example, an entry with IsMine true in a TYPE_QA_OTHER list gives true != false
            // and is skipped; an entry with IsMine null passes in both lists.
            if (entry.getIsMine() != null && entry.getIsMine() != (type == DataCommon.TYPE_QA_MINE)) continue;
            // With a filter set, an entry whose course class id is not in it (null included) is
            // left out.
            if (!screenTypeIds.isEmpty() && !screenTypeIds.contains(entry.getCourseClassId())) continue;
            rows.add(entry);
        }
        adapter.setData(rows);
        // An empty result, either from the server or after filtering, shows the "no Q&A" view.
        if (rows.isEmpty()) {
            showEmptyView();
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the empty, loading or error view runs the whole load again.
                initData();
            }
        });
    }

    @Override
    public void showEmptyView() {
        // Sets the empty layout's image and text, which showErrorView and the loading step also
        // overwrite.
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText("暂无问答");
    }

    @Override
    public void showErrorView() {
        // Same guard as showDiscussList, for failures that arrive after the view is gone.
        if (mEmptyLayout == null) return;
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void onDestroyView() {
        // Calls the presenter's unSubscribe before the views are released. unbind runs last and
        // nulls the bound fields, which the guards above test for.
        mPresenter.unSubscribe();
        super.onDestroyView();
        unbinder.unbind();
    }
}
