/*
 * Shows the student-work groups of one course and opens the student list of a tapped group.
 * actionStart packs the course code, isNation and courseType into the intent. initView reads them
 * back and builds the adapter, and initData asks the presenter for the groups of that course. The
 * presenter answers through showList, showEmptyView or showErrorView. setListener uses the adapter
 * built in initView, so initView has to run first. Tapping the empty or error placeholder repeats
 * the request.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.ClassifyListAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classmanage.contract.ClasssifyToLessonContract;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.ClasssifyToLessonPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @class describe 分类至课程
 */

public class ClasssifyToLessonActivity extends BaseActivity<ClasssifyToLessonPresenter> implements ClasssifyToLessonContract.View {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;

    /**
     * Created in initPresenter. initData calls through it, so initPresenter must run before
     * initData.
     */
    private ClasssifyToLessonPresenter mPresenter;
    private String courseCode;
    private ClassifyListAdapter adapter;
    private boolean isNation;
    private int courseType;

    /**
     * The extra keys written here must match the ones initView reads, or the values fall back to
     * their defaults.
     */
    public static void actionStart(Context context, String courseCode, boolean isNation, int courseType) {
        Intent intent = new Intent(context, ClasssifyToLessonActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isNation", isNation);
        intent.putExtra("courseType", courseType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_classfiy_to_lesson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Until this runs they are null, so the layout must already be
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClasssifyToLessonPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.classify_to_lesson);
    }

    @Override
    public void initView() {
        initRecycleView(rvClassify);
        courseCode = getIntent().getStringExtra("courseCode");
        isNation = getIntent().getBooleanExtra("isNation", false);
        // If the extra is missing, courseType is -1 and isNation is false. Both are passed on
        // unchanged to CLassifyStuListActivity.
        courseType = getIntent().getIntExtra("courseType", -1);
        // The TYPE_CHOSE_LESSION mode is passed so the shared adapter renders its rows for
        // choosing a course.
        adapter = new ClassifyListAdapter(rvClassify, DataCommon.TYPE_CHOSE_LESSION);
        rvClassify.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mPresenter.getStudentWorkGroups(courseCode);
    }

    @Override
    public void setListener() {
        // The same placeholder is shown for both the empty and the error state, so a tap on it
        // retries the load in either case.
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // A group opens only if its total is above zero. A group with total 0 shows a
                // toast saying it has no student work instead of opening an empty list. The
                // group's name and id go along with the course values.
                if (adapter.getData().get(position).getTotal() > 0) {
                    CLassifyStuListActivity.actionStart(ClasssifyToLessonActivity.this,
                            adapter.getData().get(position).getGroupName(), courseCode,
                            adapter.getData().get(position).getGroupId(),
                            isNation,courseType);
                } else {
                    Toast.makeText(ClasssifyToLessonActivity.this, "当前分组没有学生作品", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showList(List<StuWorkClassifyModel> list) {
        // A null list and a zero-length list are both treated as empty. In that case the adapter
        // is left as it was and only the placeholder is shown over it.
        if (list == null || list.size() <= 0) {
            showEmptyView();
        } else {
            adapter.setData(list);
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView() {
        // The empty and error views share one layout and differ only in the image and message they
        // set.
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText(getString(R.string.empty_note));
    }

    @Override
    public void showErrorView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the analytics event on every resume, not just on the first opening.
        MobclickAgent.onEvent(this, "chose_work_to_course");
    }
}
