/*
 * Shows the user's own courses as an expandable list grouped by class type. Data is loaded through
 * MineClassesPresenter, which calls back into showListData, showEmptyLayout, handleLikeSuccess and
 * goShareClass. The type table passed to newInstance is kept in the arguments and used to turn
 * each group's type id into a display name and a numeric kind. The fragment owns mineClassesModels
 * and hands it to the adapter by reference, so the list is changed in place and the adapter is
 * notified rather than rebuilt. Like changes made on other screens arrive over RxBus and are
 * merged into that same list.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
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
import com.drarorel.eduteachsys.adapter.MineClassesAdapter;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.common.http.net.NetBufferConfig;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.common.model.UserData;
import com.drarorel.eduteachsys.common.model.eventbus.LikeEntity;
import com.drarorel.eduteachsys.ui.classes.contract.MineClassesContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.classes.model.MineClassesModel;
import com.drarorel.eduteachsys.ui.classes.presenter.MineClassesPresenter;
import com.drarorel.eduteachsys.ui.classmanage.activitys.LessonManageActivity;
import com.drarorel.eduteachsys.utils.AppConfigUtil;
import com.drarorel.eduteachsys.utils.ButtonUtils;
import com.drarorel.eduteachsys.utils.PermissionHelper;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineClassesFragment extends BaseFragment<MineClassesPresenter> implements MineClassesContract.View {
    @BindView(R.id.elv_mine_classes)
    ExpandableListView elvMineClasses;
    @BindView(R.id.fl_mine_classes)
    FrameLayout fl_mine_classes;
    @BindView(R.id.swipt)
    SwipeRefreshLayout swipt;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;

    Unbinder unbinder;

    /**
     * Backing list shared with the adapter by reference; showListData clears and refills it
     * instead of replacing it, so the adapter and the click handlers keep seeing the same object.
     */
    private List<MineClassesModel> mineClassesModels = new ArrayList<>();
    private MineClassesAdapter adapter;
    private CompositeDisposable compositeDisposable;
    private MineClassesPresenter mPresenter;
    /**
     * Page sent to the presenter; this class only ever sets it to 1, so every load asks for the
     * first page.
     */
    private int pageIndex = 1;

    private PermissionHelper mHelper;

    /**
     * Class type table read from the arguments; showListData loops over it without a null check,
     * so it has to be supplied through newInstance.
     */
    private List<ClassTypeModel> typeLists;

    public static MineClassesFragment newInstance(List<ClassTypeModel> typeLists) {
        MineClassesFragment fragment = new MineClassesFragment();
        Bundle bundle = new Bundle();
        // The cast only succeeds when the list implementation is Serializable, as ArrayList is;
        // any other list type throws ClassCastException here.
        bundle.putSerializable("typeList", (Serializable) typeLists);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeLists = (List<ClassTypeModel>) getArguments().getSerializable("typeList");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_classes;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MineClassesPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setTitle("我的课程");
        adapter = new MineClassesAdapter(getActivity(), mineClassesModels);
        elvMineClasses.setAdapter(adapter);
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return true;
    }

    @Override
    public void initView() {
        mHelper = new PermissionHelper(this);
    }

    @Override
    public void initData() {
        // The first load may use the buffered network config; pull-to-refresh and a tap on the
        // empty view pass UN_BUFFER instead.
        mPresenter.getMineList(pageIndex, "", NetBufferConfig.NORMAL_BUFFER);
    }

    @Override
    public void setListener() {
        // Passes the shared list, so each click reads whatever showListData has most recently put
        // into it.
        adapterClick(mineClassesModels);

        //刷新控件颜色属性
        swipt.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.app_color));
        swipt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page one and bypasses the buffer, so fresh data is
                // fetched.
                pageIndex = 1;
                mPresenter.getMineList(pageIndex, "", NetBufferConfig.UN_BUFFER);
            }
        });

        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(LikeEntity.class).subscribe(new Observer<LikeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroyView can dispose this subscription through
                // RxBus.rxBusUnbund.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LikeEntity likeEntity) {
                // Applies the like flag and count to every child in every group whose course code
                // matches. The count arrives as a string and is parsed, so a non-numeric value
                // throws here. The adapter is not notified at this point; the change shows when
                // onResume calls notifyDataSetChanged.
                for (int i = 0; i < mineClassesModels.size(); i++) {
                    for (int j = 0; j < mineClassesModels.get(i).getClassList().size(); j++) {
                        if (likeEntity.getLessonCode().equals(mineClassesModels.get(i).getClassList().get(j).getCourseCode())) {
                            mineClassesModels.get(i).getClassList().get(j).setIsThumbUp(likeEntity.isLike());
                            mineClassesModels.get(i).getClassList().get(j).setThumbUpCount(Integer.parseInt(likeEntity.getLikeCount()));
                        }
                    }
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
    public void onResume() {
        super.onResume();
        // Redraws the rows on return, which picks up like changes merged by the RxBus handler
        // while another screen was in front.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards to the helper created in initView.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 记得解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscription added in setListener before the views are unbound, so it does
        // not outlive this view.
        RxBus.rxBusUnbund(compositeDisposable);
        unbinder.unbind();
    }

    /**
     * 获取第三方分享回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK so it can report the outcome of the share.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showListData(JsonList jsonList) {
        swipt.setRefreshing(false);
        empty.setVisibility(View.GONE);
        // Unchecked cast: the presenter is expected to put MineClassesModel items in the JsonList
        // data.
        List<MineClassesModel> data = (List<MineClassesModel>) jsonList.getData();

        // For each group, finds the first type entry whose id equals the group's classType. It
        // stores that entry's classType as classInt and replaces classType with the entry's course
        // class name. The click handlers read classInt 1 as a new course. A group with no matching
        // entry keeps its raw id and its classInt is not set.
        for (int i = 0; data != null && i < data.size(); i++) {
            String id = data.get(i).getClassType();
            for (int j = 0; j < typeLists.size(); j++) {
                if (id.equals(typeLists.get(j).getId())) {
                    data.get(i).setclassInt(typeLists.get(j).getClassType());
                    data.get(i).setClassType(typeLists.get(j).getCourseClassName());
                    break;
                }
            }
        }
        // Only a non-empty result replaces the list; a null or empty result leaves the previous
        // items in the list and shows the empty layout.
        if (null != data && data.size() > 0) {
            mineClassesModels.clear();
            mineClassesModels.addAll(data);
            // Every group is then expanded so all children are visible. The group click listener
            // returns false, which leaves the default expand and collapse handling in place.
            adapter.notifyDataSetInvalidated();
            for (int i = 0; i < data.size(); i++) {
                elvMineClasses.expandGroup(i);
            }
            elvMineClasses.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return false;
                }
            });
        } else {
            showEmptyLayout();
        }
    }

    private void adapterClick(List<MineClassesModel> mineClassesModels) {
        adapter.setOnItemClick(new MineClassesAdapter.OnItemClick() {
            @Override
            public void onClickLikeListener(int groupPosition, int childPosition, boolean isDeleted) {
                // Each action below runs only when isFastClick returns true.
                if (ButtonUtils.isFastClick()) {
                    // The positions go to the presenter so that handleLikeSuccess can find and
                    // toggle the same child.
                    mPresenter.handleGood(groupPosition, childPosition, mineClassesModels.get(groupPosition).getClassList().get(childPosition).getCourseCode());
                }
            }

            @Override
            public void onClickShareListener(int groupPosition, int childPosition, boolean isPublish) {
                if (ButtonUtils.isFastClick()) {
                    // A share started from a list row passes isShareWork 0.
                    goShareClass(groupPosition, childPosition, isPublish, 0);
                }
            }

            @Override
            public void onClickManagerListener(int groupPosition, int childPosition) {
                if (ButtonUtils.isFastClick()) {
                    UserData userData = SpUtil.getUserInfo();
                    String userId = userData.getUser().getUserId();

                    // A group classInt of 1 sets the new-course flag. isOwner is true when the
                    // stored user id equals the course's user id.
                    boolean isnewCourse = false;
                    if (1 == mineClassesModels.get(groupPosition).getclassInt()) {
                        isnewCourse = true;
                    }
                    int courseType = (int) mineClassesModels.get(groupPosition).getClassList().get(childPosition).getCourseType();

                    boolean isOwner = userId.equals(mineClassesModels.get(groupPosition).getClassList().get(childPosition).getUserId());
                    LessonManageActivity.actionStart(getActivity(), mineClassesModels.get(groupPosition).getClassList().get(childPosition).getCourseCode(),
                            isnewCourse, courseType, isOwner);
                }
            }

            @Override
            public void onItemClickListener(int groupPosition, int childPosition, RelativeLayout imageView) {
                if (ButtonUtils.isFastClick()) {
                    openNewActivity(groupPosition, childPosition, imageView);
                }
            }

            private void openNewActivity(int groupPosition, int childPosition, RelativeLayout rl) {
                MineClassesModel.ClassListBean classListBean = mineClassesModels.get(groupPosition).getClassList().get(childPosition);
                // Passes the row layout, the current like flag and count so the detail screen
                // starts in step with the list, and the new-course flag taken from classInt.
                ClassDetailActivity.actionStart(getActivity(), classListBean.getCourseCode(), (int) classListBean.getIsPublished(), rl,
                        classListBean.isIsThumbUp(), (int) classListBean.getThumbUpCount(), true, 1 == mineClassesModels.get(groupPosition).getclassInt());
            }
        });
    }

    @Override
    public void showEmptyLayout() {
        // The refresh spinner is stopped on both the data path and the empty path.
        swipt.setRefreshing(false);
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.empty_list_note));
    }

    @Override
    public void handleLikeSuccess(int groupPosition, int childPosition) {
        // Toggles the row locally instead of reloading. For example, a liked course with 5 likes
        // becomes unliked with 4, and an unliked course with 5 becomes liked with 6.
        MineClassesModel.ClassListBean classesBean = mineClassesModels.get(groupPosition).getClassList().get(childPosition);
        boolean isThumbUp = classesBean.isIsThumbUp();
        classesBean.setIsThumbUp(!isThumbUp);
        if (isThumbUp) {
            classesBean.setThumbUpCount(classesBean.getThumbUpCount() - 1);
        } else {
            classesBean.setThumbUpCount(classesBean.getThumbUpCount() + 1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void goShareClass(int groupPosition, int childPosition, boolean isPublish, int isShareWork) {
        // New courses (classInt 1) use a different share page path.
        boolean isNewCourse = 1 == mineClassesModels.get(groupPosition).getclassInt();
        String shareH5 = "/coeduMobile/Share/BookBrief";
        if (isNewCourse) {
            shareH5 = "/coeduMobile/Share/BookBriefN";
        }

        // Only published courses can be shared; otherwise a toast is shown. The link is the
        // configured base URL plus the page path, with courseCode and isShareWork added as query
        // parameters. The title joins the course name, the organization's full name and a fixed
        // suffix.
        if (isPublish) {
            UserData userData = SpUtil.getUserInfo();
            MineClassesModel.ClassListBean classListBean = mineClassesModels.get(groupPosition).getClassList().get(childPosition);
            PopUtils.getInstance().showShareDialog(getActivity(), elvMineClasses, classListBean.getCoverUri(),
                    classListBean.getCourseName() + "_" + userData.getOrganization().getFullName() + "_CNKI知网学堂",
                    "教师：" + classListBean.getCoverTeacherName(), AppConfigUtil.getHttpUrl() + shareH5 + "?courseCode="
                            + classListBean.getCourseCode() + "&isShareWork=" + isShareWork);
        } else {
            Toast.makeText(getActivity(), "未发布作品无法分享！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A tap on the empty view retries from page one without the buffer, the same as
     * pull-to-refresh.
     */
    @OnClick(R.id.empty)
    public void onViewClicked() {
        pageIndex = 1;
        mPresenter.getMineList(pageIndex, "", NetBufferConfig.UN_BUFFER);
    }
}
