/*
 * Shows a paged, pull-to-refresh list of lessons of one lesson type and keeps each item's like
 * flag and count in step with like events. Arguments give the list type and lesson type. initTitle
 * creates the list, and initView wraps it in the adapter. Requests go through ListPresenter, which
 * answers through showListData, showLoadFinish, showEmptyView, showErrorView and
 * handleLikeSuccess. pageIndex is shared by the first load, refresh, load-more and the empty-view
 * retry, and its value decides whether an answer replaces the list or is appended to it. Like
 * changes also arrive from an RxBus stream and from a sticky EventBus subscriber.
 */
package com.drarorel.eduteachsys.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.ClassesListAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.model.eventbus.LikeEntity;
import com.drarorel.eduteachsys.ui.classes.ClassDetailActivity;
import com.drarorel.eduteachsys.ui.classes.model.ClassesModel;
import com.drarorel.eduteachsys.ui.common.contract.ListContract;
import com.drarorel.eduteachsys.ui.common.presenter.ListPresenter;
import com.drarorel.eduteachsys.utils.DynamicTimeFormat;
import com.drarorel.eduteachsys.utils.PermissionHelper;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.PrefUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassListFragment extends BaseFragment<ListPresenter> implements ListContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;

    private int mLoadCount = 0;

    private ClassesListAdapter adapter;
    private CompositeDisposable compositeDisposable;

    /**
     * This list is changed in place by clear, addAll and setters, and every change is followed by
     * notifyDataSetChanged so the adapter shows it.
     */
    private List<ClassesModel> list;
    /**
     * Stays -1 until arguments are read; it is only compared with DataCommon.TYPE_NATION when a
     * detail screen is opened.
     */
    private int typeLists = -1;
    /**
     * The page number starts at 1. Refresh and retry set it back to 1, load-more adds one before
     * requesting, and showLoadFinish takes that one back.
     */
    private int pageIndex = 1;
    private PermissionHelper mHelper;
    private ClassicsFooter mClassicsFooter;
    /**
     * Used both as the request parameter and as the prefix of the preference key lessonType +
     * "refresh", so each lesson type keeps its own last-refresh time; a null type gives the key
     * "nullrefresh".
     */
    private String lessonType;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    private ListPresenter mPresenter;
    private static boolean isFirstEnter = true;
    Unbinder unbinder;


    public ClassListFragment() {
    }

    @SuppressWarnings("unused")
    public static ClassListFragment newInstance(int typeList, String type) {
        ClassListFragment fragment = new ClassListFragment();
        Bundle args = new Bundle();
        args.putInt("typeList", typeList);
        args.putString("lessonType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // At most the first 20 items are saved: 35 loaded items save 20, and an empty list saves
        // an empty one. The cast works because ArrayList is Serializable, and list must already
        // exist from initTitle.
        List<ClassesModel> mList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < Math.min(list.size(), 20); i++) {
                mList.add(list.get(i));
            }
        }
        outState.putSerializable("list", (Serializable) mList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeLists = getArguments().getInt("typeList");
            lessonType = getArguments().getString("lessonType");
        }
        // A restored bundle replaces list with the saved items, and the adapter is notified only
        // if it already exists and something was restored.
        if (savedInstanceState != null) {
            list = (List<ClassesModel>) savedInstanceState.getSerializable("list");
            if (adapter != null && list != null && list.size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ListPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_list;
    }

    @Override
    public void initTitle() {
        // The empty list is created here so that it exists before initView hands it to the
        // adapter.
        list = new ArrayList<>();
    }

    @Override
    public void initView() {
        // The refresh header and footer are set up before the adapter is created over list and
        // attached.
        initRefreshView();
        initRecycleView(recycleView);
        mHelper = new PermissionHelper(this);
        adapter = new ClassesListAdapter(getActivity(), list);
        recycleView.setAdapter(adapter);
    }

    private void initRefreshView() {
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsFooter = (ClassicsFooter) mRefreshLayout.getRefreshFooter();
        // Reads this lesson type's last refresh time and falls back to the current time if it has
        // never refreshed; onRefresh writes the value, and the cast needs it to be stored as a
        // long.
        long time = (long) PrefUtils.get(getActivity(), lessonType + "refresh", System.currentTimeMillis());
        mClassicsHeader.setLastUpdateTime(new Date(time));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This DynamicTimeFormat is the last format set on the header, after the SimpleDateFormat
        // on the previous line.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
        // If the header's image holds a LayerDrawable, only its first layer is kept as the
        // progress drawable.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
    }

    /**
     * Because the subscription is sticky, a LikeEntity posted before this subscriber is registered
     * is still delivered on registration, on the main thread. Items are matched by course code,
     * and Integer.parseInt means a non-numeric like count throws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMessage(LikeEntity message) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getResult().getCourseCode().equals(message.getLessonCode())) {
                list.get(i).getResult().setIsThumbUp(message.isLike());
                list.get(i).getResult().setThumbUpCount(Integer.parseInt(message.getLikeCount()));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData() {
        // The first load asks for page 1 with NORMAL_BUFFER, while refresh and retry ask with
        // UN_BUFFER.
        mPresenter.getLessonList(pageIndex, lessonType, NetBufferConfig.NORMAL_BUFFER);
    }

    @Override
    public void setListener() {
        // Holds the RxBus subscription so onDestroyView can release it through rxBusUnbund.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(LikeEntity.class).subscribe(new Observer<LikeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LikeEntity message) {
                // Every item whose course code matches gets the new flag and count, and the
                // adapter is notified once after the loop, even when nothing matched.
                for (int i = 0; i < list.size(); i++) {
                    if (message.getLessonCode().equals(list.get(i).getResult().getCourseCode())) {
                        list.get(i).getResult().setIsThumbUp(message.isLike());
                        list.get(i).getResult().setThumbUpCount(Integer.parseInt(message.getLikeCount()));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Moves to the next page before the request. If the presenter then reports no more
                // data, showLoadFinish moves back: after page 3, load-more asks for 4 and falls
                // back to 3.
                pageIndex = pageIndex + 1;
                mPresenter.getLessonList(pageIndex, lessonType, NetBufferConfig.NORMAL_BUFFER);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes showListData clear the old items before adding the
                // new ones; the refresh time is stored under this lesson type's key.
                pageIndex = 1;
                PrefUtils.put(getActivity(), lessonType + "refresh", System.currentTimeMillis());
                mPresenter.getLessonList(pageIndex, lessonType, NetBufferConfig.UN_BUFFER);
            }
        });

        adapter.setOnItemClick(new ClassesListAdapter.OnItemClick() {

            @Override
            public void onItemClick(int position, RelativeLayout view) {
                // position indexes the same list the adapter shows. The last argument is true only
                // for TYPE_NATION lists, and the like count is cast to int.
                ClassesModel cl = list.get(position);
                ClassDetailActivity.actionStart(getActivity(), cl.getResult().getCourseCode(), 2, view, cl.getResult().isIsThumbUp(), (int) cl.getResult().getThumbUpCount(), true, typeLists == DataCommon.TYPE_NATION);
            }

            @Override
            public void onShareClick() {
                Toast.makeText(getActivity(), "正在开发中", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onManageClick() {
            }

            @Override
            public void onGoodClick(int position) {
                // Only the position and course code are passed; the item is changed when the
                // presenter calls handleLikeSuccess with the same position.
                mPresenter.handleGood(position, list.get(position).getResult().getCourseCode());
            }
        });

        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error view retries page 1 without buffering.
                pageIndex = 1;
                mPresenter.getLessonList(pageIndex, lessonType, NetBufferConfig.UN_BUFFER);
            }
        });

    }

    private void showSharePop(ClassesModel model) {
        PopUtils.getInstance().showShareDialog(getActivity(),
                tvSort,
                model.getResult().getCoverUri(),
                model.getResult().getCourseName(),
                "课程简介",
                "http://www.baidu.com");
    }

    /**
     * The Runnable runs after the delay and may run after unbind has nulled the bound views, so it
     * returns early when mRefreshLayout is null.
     */
    private void onRefreshDelay(int delay) {
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
        }, delay);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound after the base class inflates the layout. Without arguments there is no
        // lesson type to request, so the empty view is shown at once.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() == null) {
            showEmptyView();
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so share flows started from this screen receive
        // them.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The RxBus subscription and the shared sort listener are released before unbind, which
        // nulls the bound view fields.
        RxBus.rxBusUnbund(compositeDisposable);
        PopUtils.getInstance().setOnSortClick(null);
        unbinder.unbind();
    }

    @Override
    public void showErrorView(String errorInfo) {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        // A null or empty errorInfo falls back to the error_note string.
        emptyText.setText(TextUtils.isEmpty(errorInfo) ? getString(R.string.error_note) : errorInfo);
        // finishRefresh stops the header's refresh even though the layout is now hidden.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText(getString(R.string.empty_list_note));
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void handleLikeSuccess(int position) {
        // Flips the like state and moves the count one step: liked with 5 becomes unliked with 4,
        // and unliked with 5 becomes liked with 6.
        boolean b = list.get(position).getResult().isIsThumbUp();
        int count = (int) list.get(position).getResult().getThumbUpCount();
        list.get(position).getResult().setIsThumbUp(!b);
        list.get(position).getResult().setThumbUpCount(b ? --count : ++count);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleLikeFailed() {

    }

    @Override
    public void showListData(List<ClassesModel> contents) {
        // Page 1 replaces the items and later pages are appended. A null or empty answer shows the
        // empty view on any page. The empty layout is hidden at once, while finishing the refresh
        // and showing the list waits 200 ms.
        if (contents != null && contents.size() > 0) {
            if (pageIndex == 1) {
                list.clear();
            }
            list.addAll(contents);
            adapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(View.GONE);//在刷新之前将页面图标隐藏
            onRefreshDelay(200);
            mRefreshLayout.finishLoadMore(200);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showLoadFinish() {
        // Undoes the load-more increment because that page had no data, marks the footer as having
        // no more data and ends load-more after 1000 ms.
        pageIndex = pageIndex - 1;
        mClassicsFooter.onFinish(mRefreshLayout, true);
        mClassicsFooter.setNoMoreData(true);
        mRefreshLayout.finishLoadMore(1000);

    }

    @OnClick({R.id.iv_sort, R.id.iv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sort:
                // The listener sits on a shared PopUtils instance, so onDestroyView sets it back to null;
                // another list (such as the course center's) may have cleared it, so it is set before each show.
                PopUtils.getInstance().setOnSortClick(new PopUtils.OnSortClick() {
                    @Override
                    public void onNewClick() {
                        Toast.makeText(getActivity(), "我是最新", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onHotClick() {
                        Toast.makeText(getActivity(), "我是最热", Toast.LENGTH_SHORT).show();
                    }
                });
                PopUtils.getInstance().showSortDialog(getActivity(), ivSort);
                break;
            case R.id.iv_screen:
                // The screen icon only posts the string "openDrawer" on the default EventBus and
                // leaves the drawer to whichever subscriber handles that string.
                EventBus.getDefault().post("openDrawer");
                break;
        }
    }
}
