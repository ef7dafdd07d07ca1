/*
 * Lists the courses still downloading, as stored in the database, and lets the user pause or
 * resume one by tapping it or delete it by long press. initData reloads the list through the
 * presenter and shows or hides the empty view. It runs again on every DownStateEv from RxBus,
 * after every tap, and whenever the adapter reports a finished download. A finish with status 6
 * also posts a DownFinishEvent. When the view is destroyed, the RxBus subscription is disposed and
 * every stored course is saved with status -1.
 */
package com.drarorel.eduteachsys.down.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.drarorel.eduteachsys.adapter.DowningAdapter;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.common.model.eventbus.DownStateEv;
import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.down.ui.presenter.DowningPresenter;
import com.drarorel.eduteachsys.down.util.DownloadManagerImpl;
import com.drarorel.eduteachsys.ui.mine.contract.DowningContract;
import com.drarorel.eduteachsys.utils.rxbus.DownFinishEvent;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DowningFragment extends BaseFragment<DowningPresenter> implements DowningContract.View {
    @BindView(R.id.rv_downing)
    RecyclerView rvDowning;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    private DowningPresenter mPresenter;
    private DowningAdapter adapter;
    /**
     * Holds the RxBus subscription. It is created in initTitle, which must run before setListener,
     * because onSubscribe adds to it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Set in onCreateView and released at the end of onDestroyView.
     */
    Unbinder unbinder;
    private DownloadManagerImpl downloadManager;

    @Override
    protected void initPresenter() {
        mPresenter = new DowningPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout; the returned root is the source that
        // DowningFragment_ViewBinding searches.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initTitle() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDowning.setLayoutManager(linearLayoutManager);
        adapter = new DowningAdapter(rvDowning);
        rvDowning.setAdapter(adapter);
        downloadManager = DownloadManagerImpl.getInstance();
    }

    private void updateDatas() {
        // Runs initData after one second on the looper of the thread that calls this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    @Override
    public void initData() {
        List<DownCourseEntity> entityList = mPresenter.getDownListByDb();
        // The empty view may already be unbound, so both branches guard against null before
        // touching it.
        if (entityList == null || entityList.size() <= 0) {
            showEmpty();
        } else {
            if (empty != null)
                empty.setVisibility(View.GONE);
        }
        // The same list goes to both setDates and setData; the click handlers read rows back
        // through getData.
        adapter.setDates(entityList);
        adapter.setData(entityList);
    }

    @Override
    public void setListener() {
        // Every download state event reloads the whole list from the database. The Disposable is
        // collected in onSubscribe so that onDestroyView can end the subscription.
        RxBus.getInstance().toObservable(DownStateEv.class).subscribe(new Observer<DownStateEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(DownStateEv value) {
                initData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.rl_downing_layout://暂停、开始。
                        // A tap on an empty list does nothing.
                        if (adapter.getData() ==null||adapter.getData().size()<=0)
                            return;
                        int downStatus = adapter.getData().get(position).getDownStatus();
                        // Status 2 or 0 stops the download; any other status resumes it. Example:
                        // after onDestroyView saves -1 for every course, the next tap on a row
                        // takes the continueDown branch.
                        if (downStatus == 2 || downStatus == 0) {
                            downloadManager.stopDownCourse(adapter.getData().get(position));
                            Log.e("downtag", "stop:" + adapter.getData().get(position).getCourseName());
                        } else {
                            downloadManager.continueDown(adapter.getData().get(position));
                            Log.e("downtag", "start:");
                        }
                        // Reloads at once so the row shows the changed status.
                        initData();
                        break;
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BGAOnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.rl_downing_layout://长按删除。
                        // Deletion goes through the presenter's confirmation dialog rather than
                        // happening immediately.
                        mPresenter.showDeleteDialog(adapter.getData().get(position));
                        break;
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        adapter.setOnDownFinish(new DowningAdapter.OnDownFinish() {
            @Override
            public void downFinish(int status) {
                initData();
                // Every finish reloads the list, but only status 6 tells other subscribers that a
                // download has completed.
                if (status == 6) {
                    RxBus.getInstance().post(new DownFinishEvent(true));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is ended first, so the status writes below cannot trigger an initData
        // on a view that is being torn down.
        RxBus.rxBusUnbund(compositeDisposable);//rx 取消订阅
        List<DownCourseEntity> datas = mPresenter.getDownListByDb();
        if (datas != null && datas.size() > 0) {
            //将状态置为-1
            for (int i = 0; i < datas.size(); i++) {
                DownCourseEntity entity = datas.get(i);
                // Each stored course is saved with status -1. When the list is shown again, a tap
                // on any row resumes rather than stops.
                entity.setDownStatus(-1);
                DataBaseTool.correctDownloadCourse(entity);
            }
        }
        unbinder.unbind();
    }

    @Override
    public void showEmpty() {
        // Does nothing when the view is unbound, for example when it is reached after
        // onDestroyView.
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.img_notes);
            emptyText.setText("暂无下载中任务");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_downing;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }
}
