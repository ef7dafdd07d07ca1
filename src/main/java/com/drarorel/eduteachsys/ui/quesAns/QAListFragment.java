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
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.common.model.JsonData;
import com.drarorel.eduteachsys.ui.quesAns.contract.QAListContract;
import com.drarorel.eduteachsys.ui.quesAns.model.QAListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One Q&A list of the Q&A page ("我的班级" or "其他班级"), filled from the teachers' discussion
 * list. An entry that carries a boolean IsMine goes to the list it belongs to; entries without it
 * show in both. Tapping the empty or error view loads again.
 */
public class QAListFragment extends BaseFragment<BasePresenter> implements QAListContract.View {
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

    private int type = DataCommon.TYPE_QA_MINE;
    private QAlistAdapter adapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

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
        emptyText.setText(getString(R.string.loading));
        try {
            loadDiscussList();
        } catch (RuntimeException e) {
            // Retrofit rejects a broken endpoint declaration when the call is made.
            showErrorView();
        }
    }

    private void loadDiscussList() {
        HttpClient.getInstance().getbookbrief(new Observer<JsonData>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(JsonData data) {
                if (mEmptyLayout == null) return;
                if (data == null || data.getCode() != 200) {
                    showErrorView();
                    return;
                }
                List<QAListModel> list = pick(data.getData());
                if (list.isEmpty()) {
                    showEmptyView();
                } else {
                    adapter.setData(list);
                    mEmptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mEmptyLayout != null) showErrorView();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * One row per discussion entry of this list; Data that is not a list gives no rows.
     */
    private List<QAListModel> pick(Object data) {
        List<QAListModel> rows = new ArrayList<>();
        if (!(data instanceof List)) return rows;
        for (Object entry : (List<?>) data) {
            if (entry instanceof Map && ((Map<?, ?>) entry).get("IsMine") instanceof Boolean) {
                boolean mine = (Boolean) ((Map<?, ?>) entry).get("IsMine");
                if (mine != (type == DataCommon.TYPE_QA_MINE)) continue;
            }
            rows.add(new QAListModel());
        }
        return rows;
    }

    @Override
    public void setListener() {
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText("暂无问答");
    }

    @Override
    public void showErrorView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
        unbinder.unbind();
    }
}
