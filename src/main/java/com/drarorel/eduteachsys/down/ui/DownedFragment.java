/*
 * Lists downloaded courses read from the database through DownedPresenter in a RecyclerView, and
 * shows an empty-state panel when there are none. Tapping an item opens the school or nation class
 * detail screen depending on its course type, and a long press asks the presenter to show a delete
 * dialog. After a delete, showDeleteSuccess reloads the list. A DownFinishEvent on the RxBus
 * reloads it when a download finishes. The RxBus subscription is held in a CompositeDisposable
 * that onDestroyView disposes.
 */
package com.drarorel.eduteachsys.down.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.DownedAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.down.ui.presenter.DownedPresenter;
import com.drarorel.eduteachsys.ui.classes.NationClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.SchoolClassDetailActivity;
import com.drarorel.eduteachsys.ui.mine.contract.DownedContract;
import com.drarorel.eduteachsys.utils.rxbus.DownFinishEvent;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DownedFragment extends BaseFragment<DownedPresenter> implements DownedContract.View {

    @BindView(R.id.rv_downed)
    RecyclerView rvDowned;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    Unbinder unbinder;
    private DownedPresenter mPresenter;
    private DownedAdapter adapter;

    /**
     * Collects the RxBus subscription made in setListener so that onDestroyView can stop it.
     */
    private CompositeDisposable downedDisposable;

    @Override
    protected void initPresenter() {
        mPresenter = new DownedPresenter(getActivity(), this);
        mPresenter.init();
    }

    /**
     * 初始化view内容
     */
    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDowned.setLayoutManager(layoutManager);
        adapter = new DownedAdapter(rvDowned);
        rvDowned.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        // Reads the list again from the database on every call, so the RxBus handler can reuse
        // this method to refresh.
        List<DownCourseEntity> downedList = mPresenter.getDownListByDb();

        // Handles both a null and an empty list by showing the empty panel; the list, null
        // included, is still passed to the adapter.
        if (downedList != null && downedList.size() > 0) {
            if (empty != null) empty.setVisibility(View.GONE);
        } else {
            showEmpty();
        }
        adapter.setDates(downedList);
        adapter.setData(downedList);
    }

    /**
     * 给事件设置监听
     */
    @Override
    public void setListener() {
        // Only taps on the rl_nation_item child react. Items whose course type is neither
        // TYPE_SCHOOL nor TYPE_NATION do nothing.
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.rl_nation_item) {
                    if (adapter.getData().get(position).getCourseType() == DataCommon.TYPE_SCHOOL) {
                        SchoolClassDetailActivity.actionStart(getActivity(), adapter.getData().get(position).getCourseCode(), 2, childView, true);

                    } else if (adapter.getData().get(position).getCourseType() == DataCommon.TYPE_NATION) {
                        NationClassDetailActivity.actionStart(getActivity(), adapter.getData().get(position).getCourseCode(), 2, childView, true);
                    }
                }
            }
        });

        // Returning true consumes the long press. The delete outcome is reported back through
        // showDeleteSuccess.
        adapter.setOnItemChildLongClickListener(new BGAOnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View childView, int position) {
                mPresenter.showDeleteDialog(adapter.getData().get(position));
                return true;
            }
        });

        // A new composite is created each time setListener runs, and it is filled when the
        // subscription is made.
        downedDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(DownFinishEvent.class).subscribe(new Observer<DownFinishEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                downedDisposable.add(d);
            }

            @Override
            public void onNext(DownFinishEvent downFinishEvent) {
                // Reloads only for events whose isDowned() is true; other events are ignored.
                if (downFinishEvent.isDowned()) initData();

            }

            // Errors are dropped, and after onError the observer receives no further events, so
            // refreshes stop.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化标题
     */
    @Override
    public void initTitle() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_downed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before unbind nulls the views, so a later event cannot
        // reach the cleared view fields.
        super.onDestroyView();
        if (downedDisposable != null && !downedDisposable.isDisposed())
            downedDisposable.dispose();
        unbinder.unbind();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    /**
     * Called after a delete. It reloads from the database and toggles the empty panel the same way
     * initData does, but updates the adapter only through setData.
     */
    @Override
    public void showDeleteSuccess() {
        List<DownCourseEntity> downedList = mPresenter.getDownListByDb();

        if (downedList != null && downedList.size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            showEmpty();
        }

        adapter.setData(downedList);
    }

    @Override
    public void showEmpty() {
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText("暂无已下载任务");
    }


}
