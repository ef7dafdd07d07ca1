/*
 * Shows a list of student works either for one student or for one class group, depending on the
 * listType extra. The two actionStart overloads set different extras: one sets the student code,
 * the other sets the class and group IDs. initData then calls the matching presenter query.
 * Results arrive in updataUi, which fills the adapter or shows the empty panel. Tapping an item
 * opens it in LocalWebActivity, and each resume sends an analytics event chosen by listType.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.PassedWorkAdapter;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorksContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.StuWorksPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class StuWorksActivity extends BaseActivity<StuWorksPresenter> implements StuWorksContract.View {

    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private String courseCode;
    private String stuId;
    private String groupId;
    private String classId;
    private PassedWorkAdapter adapter;
    /**
     * Selects both the query and the analytics event: 0 is a student's works, 1 a group's works,
     * and other values load nothing.
     */
    private int listType;
    private StuWorksPresenter mPresenter;

    /**
     * Group variant; leaves stuid unset, so stuId is null in the activity.
     */
    public static void actionStart(Context context, String groupName, String courseCode, String classId,
                                   String groupId, int listType){
        Intent intent = new Intent(context,StuWorksActivity.class);
        intent.putExtra("courseCode",courseCode);
        intent.putExtra("name",groupName);
        intent.putExtra("groupId",groupId);
        intent.putExtra("classId",classId);
        intent.putExtra("listType", listType);
        context.startActivity(intent);

    }

    /**
     * Student variant; leaves classId and groupId unset, so those fields are null in the activity.
     */
    public static void actionStart(Context context, String stuName, String courseCode, String studentCode,
                                   int listType) {

        Intent intent = new Intent(context, StuWorksActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("name", stuName);
        intent.putExtra("stuid", studentCode);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
            mPresenter  = new StuWorksPresenter(this,this);
            mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_assesslist;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        initRecycleView(recycleView);
        adapter = new PassedWorkAdapter(recycleView);
        recycleView.setAdapter(adapter);
        courseCode = getIntent().getStringExtra("courseCode");
        stuId = getIntent().getStringExtra("stuid");
        String studentName = getIntent().getStringExtra("name");
        groupId = getIntent().getStringExtra("groupId");
        classId = getIntent().getStringExtra("classId");
        // A missing extra defaults to 0, the student query.
        listType = getIntent().getIntExtra("listType",0);
        // The name extra plus a fixed suffix forms the title; without that extra, Java string
        // concatenation puts the text "null" in front.
        setActTitle(studentName + "作品列表");


    }

    @Override
    public void initData() {
        // listType 0 queries by course and student, 1 by course, class and group; any other value
        // leaves the list empty without showing the empty panel.
        if (listType==0) {
            mPresenter.getWorkStatistics(courseCode, stuId);
        }else if (listType==1){
            mPresenter.getWorksByGroup(courseCode,classId,groupId);
        }

    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // Opens the tapped work with its review flag and passes listType as the last
                // argument, so the viewer gets the same value this list was opened with.
                LocalWebActivity.actionStart(StuWorksActivity.this,adapter.getData().get(position).getStudentWorkCode(),adapter.getData().get(position).getReviewFlag(), listType);
            }
        });
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error panel reruns the same query as the first load.
                initData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_notes);
        emptyText.setText("暂无学生作品");
    }

    @Override
    public void showErrorView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void updataUi(List<AssessListModel> model) {
        // A null or empty result switches to the empty panel and leaves the adapter's old data in
        // place.
        if (model!=null&&model.size()>0) {
            adapter.setData(model);
            mEmptyLayout.setVisibility(View.GONE);
        }else {
            showEmptyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so an event is recorded each time the screen comes back to the
        // front, not only on the first open.
        if(listType==0){
            MobclickAgent.onEvent(this,"stu_work_list");
        } else if(listType==1){
            MobclickAgent.onEvent(this,"classify_work_list");
        }

    }
}
