/*
 * Shows the work groups of one course and lets the user switch course, add a group or edit one.
 * The course code and name arrive as intent extras, and each group request goes through the
 * presenter's getWorkGroup with the current courseCode. The presenter answers through showGroups,
 * showChoseCourse, showErrorView and showEmptyView. The course picker popup is a shared PopUtils
 * instance, so this screen registers its callback on it before showing the popup and clears it in
 * onDestroy. An RxBus TeamEv with isUpdate set reloads the groups; that subscription lives in
 * compositeDisposable and is disposed in onDestroy.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.JsonList;
import com.drarorel.eduteachsys.ui.home.adapter.ClassManageAdapter;
import com.drarorel.eduteachsys.ui.home.contract.ClassManageContract;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.ui.home.presenter.ClassManagePresenter;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.utils.rxbus.TeamEv;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ClassManageActivity extends BaseActivity<ClassManagePresenter> implements ClassManageContract.View {


    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.rl_class_screen)
    RelativeLayout rlClassScreen;
    @BindView(R.id.rv_class_manage)
    RecyclerView rvClassManage;
    private ClassManagePresenter mPresenter;
    private ClassManageAdapter classManageAdapter;

    /**
     * Course filter sent to getWorkGroup; the empty string is also the id of the "全部课程" entry, and
     * the value is overwritten from the intent in initView and by each popup choice.
     */
    private String courseCode = "";
    /**
     * Choices for the course popup; stays empty until showChoseCourse supplies the presenter's
     * list.
     */
    private List<CourseModel.BooksBean> classListBeans = new ArrayList<>();

    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * The two extras are read back in initView under the same keys.
     */
    public static void actionStart(Context context, String courseCode, String courseName) {
        Intent intent = new Intent(context, ClassManageActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("courseName", courseName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_manage2;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClassManagePresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle("班组管理");
        getActionbar().setRightImg(R.drawable.btn_jia);
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        // Opens the member editor with value 1051, an empty team id and the groups loaded so far.
        EditClassMemberActivity.actionStart(this, 1051, "", teamModels);
    }

    @Override
    public void initData() {
        // Loads the course list for the popup and the groups for whatever courseCode holds at this
        // point.
        mPresenter.shoeAllClassData();
        mPresenter.getWorkGroup(courseCode);
    }

    /**
     * Latest groups from showGroups, handed to the member editor on both the add path and the row
     * path.
     */
    private List<TeamModel> teamModels = new ArrayList<>();

    @Override
    public void initView() {
        initRecycleView(rvClassManage);
        classManageAdapter = new ClassManageAdapter(rvClassManage, 1056);
        rvClassManage.setAdapter(classManageAdapter);

        // A missing extra leaves courseCode null rather than the empty default.
        courseCode = getIntent().getStringExtra("courseCode");
        String courseName = getIntent().getStringExtra("courseName");
        tvClassName.setText(courseName);
    }

    @Override
    public void setListener() {
        classManageAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Opens the editor with value 1052 and the team id of the tapped row.
                EditClassMemberActivity.actionStart(ClassManageActivity.this, 1052,
                        classManageAdapter.getData().get(position).getTeamId(), teamModels);
            }
        });
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error view retries the group request with the current
                // course.
                mPresenter.getWorkGroup(courseCode);
            }
        });

        onCourseScreenClick();

        // Must exist before subscribing, because onSubscribe adds the disposable to it during the
        // subscribe call.
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(TeamEv.class).subscribe(new Observer<TeamEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(TeamEv teamEv) {
                if (teamEv.isUpdate()) {
                    mPresenter.getWorkGroup(courseCode);
                    // Registers this screen's course callback again on the shared PopUtils
                    // instance after the reload.
                    onCourseScreenClick();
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

    private CompositeDisposable compositeDisposable;

    /**
     * Installs the popup's confirm callback; PopUtils is one shared instance, so only the latest
     * registration receives a confirm.
     */
    private void onCourseScreenClick() {
        PopUtils.getInstance().setOnChoseCourseClick(new PopUtils.OnChoseCourseClick() {
            @Override
            public void onEnsureClickListener(String bookName, String bookId, String bookCover) {

                // A blank id or name falls back to "全部课程" with an empty id; picking the entry that
                // showChoseCourse inserts at index 0 (id "", name "全部课程") sets the label to that
                // text and calls getWorkGroup("").
                if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(bookName)) {
                    bookName = "全部课程";
                    bookId = "";
                }
                tvClassName.setText(bookName);

                courseCode = bookId;
                mPresenter.getWorkGroup(courseCode);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the rl_class_screen click to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_class_screen)
    public void onViewClicked() {
        onCourseScreenClick();
        // The callback is set again right before showing; the popup also gets the course list, the
        // current label text and courseCode.
        PopUtils.getInstance().showCourseList(this, tvClassName, classListBeans, tvClassName.getText().toString(), courseCode);
    }

    @Override
    public void showGroups(JsonList<TeamModel> tJsonList) {
        // Only a non-null response with code 200 and a non-empty data list fills the adapter;
        // every other case shows the empty view.
        if (null != tJsonList && tJsonList.getCode() == 200) {
            if (teamModels != null) {
                teamModels.clear();
            }
            // teamModels takes the response list itself, which may be null.
            teamModels = tJsonList.getData();
            if (teamModels != null && teamModels.size() > 0) {
                classManageAdapter.setData(tJsonList.getData());
                empty.setVisibility(View.GONE);
                rvClassManage.setVisibility(View.VISIBLE);
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showChoseCourse(List<CourseModel.BooksBean> courseModels) {
        // Keeps the presenter's list itself and inserts the "全部课程" entry with an empty id at index
        // 0, so the popup offers the unfiltered choice first.
        classListBeans = courseModels;
        classListBeans.add(0, new CourseModel.BooksBean("", "全部课程"));
    }

    @Override
    public void showErrorView(String msg) {
        empty.setVisibility(View.VISIBLE);
        rvClassManage.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        // A null or empty message falls back to the error_note string.
        emptyText.setText(TextUtils.isEmpty(msg) ? getString(R.string.error_note) : msg);
    }

    @Override
    public void showEmptyView() {
        empty.setVisibility(View.VISIBLE);
        rvClassManage.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText(getString(R.string.empty_list_note));
    }

    @Override
    public void showSubmitFail(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared PopUtils callback so it no longer refers to this activity, then
        // disposes the RxBus subscription.
        PopUtils.getInstance().setOnChoseCourseClick(null);
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
