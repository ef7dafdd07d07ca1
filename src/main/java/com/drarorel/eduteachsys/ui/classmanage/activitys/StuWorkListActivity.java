/*
 * Shows the student works of one work group as collapsible sections with pinned headers, lets the
 * user narrow them to a date range, and lets the user move selected works into another group.
 * actionStart packs the group code, course code, class ID, title and candidate target groups into
 * the Intent, and initView reads them back. Every load goes through mPresenter.getGroupList with a
 * lower and upper time bound in seconds, and the result comes back through showData, showEmptyView
 * or showErrorView. Date tags come from the presenter, and the tapped one is remembered in
 * currentDate. Move mode is toggled by showListCheckBox: item clicks then fill checkedList, the
 * move button opens the PopUtils target list, and its ensure callback asks the presenter to move
 * the works, after which moveNewGroupSuccess reloads.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classmanage.adapter.PatrolGroupAdapter;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkListContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkDateModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkGroupListModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.StuWorkListPresenter;
import com.drarorel.eduteachsys.ui.imgwork.ImgStuWorkActivity;
import com.drarorel.eduteachsys.ui.imgwork.OfficeStuWorkActivity;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.tuacy.pinnedheader.PinnedHeaderItemDecoration;
import com.tuacy.pinnedheader.PinnedHeaderRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StuWorkListActivity extends BaseActivity<StuWorkListPresenter> implements StuWorkListContract.View {
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.tv_move_to)
    TextView tvMoveTo;
    @BindView(R.id.rv_stu_work)
    PinnedHeaderRecyclerView rvStuWork;
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.title_move)
    TextView titleMove;
    @BindView(R.id.title_date)
    TextView titleDate;
    @BindView(R.id.title_mid_text)
    TextView titleMidText;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.vw_line)
    View vwLine;

    private String workGroupCode;
    private String courseCode;
    private List<StuWorkClassifyModel> groupList;
    private String classID;
    private PatrolGroupAdapter groupAdapter;
    private boolean isShowCb = false;//作品列表当前是否是多选状态
    /**
     * Works ticked in multi-select mode, in the order they were ticked. The list is cleared when
     * that mode is left and after a successful move, and it is the payload the presenter converts
     * for the move request.
     */
    List<AssessListModel> checkedList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private StuWorkListPresenter mPresenter;
    private boolean isShowDate;
    /**
     * Date tags built by the presenter; a tag's position in the flow layout is its index here, and
     * each entry supplies the lower and upper time bounds for a query.
     */
    private List<StuWorkDateModel> mVals = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Index in mVals of the last tapped tag; reset to 0 by every reload, and read by the
     * empty-view retry to rebuild the same query.
     */
    private int currentDate = 0;
    /**
     * Copy of the last non-empty result. Item clicks and the checkbox reset index into it by group
     * and child position, so it has to match what the adapter shows.
     */
    private List<StuWorkGroupListModel> list = new ArrayList<>();

    /**
     * groupList is cast to Serializable to fit in the extra, so callers must pass a List
     * implementation that really is serializable, such as ArrayList; otherwise the cast throws
     * ClassCastException.
     */
    public static void actionStart(Context context, String groupName, String courseCode,
                                   String groupCode, List<StuWorkClassifyModel> groupList, String classID) {
        Intent intent = new Intent(context, StuWorkListActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("groupName", groupName);
        intent.putExtra("workGroupCode", groupCode);
        intent.putExtra("groupList", (Serializable) groupList);
        intent.putExtra("classID", classID);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuWorkListPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stu_work_list;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initView() {

        // Pushes the custom title bar down by the status bar height, since isUseCommonActionbar
        // returns false and this layout draws its own title.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_title.getLayoutParams();
        layoutParams.topMargin = UiUtils.getStatusHeight(this);
        rl_title.setLayoutParams(layoutParams);
        workGroupCode = getIntent().getStringExtra("workGroupCode");
        courseCode = getIntent().getStringExtra("courseCode");
        // Unchecked cast of the extra; groupList is null if the caller put none, and it is only
        // used later as the list of move targets.
        groupList = (List<StuWorkClassifyModel>) getIntent().getSerializableExtra("groupList");
        String groupName = getIntent().getStringExtra("groupName");
        classID = getIntent().getStringExtra("classID");
        titleMidText.setText(groupName);
        mLayoutManager = new LinearLayoutManager(this);
        rvStuWork.setLayoutManager(mLayoutManager);
        rvStuWork.addItemDecoration(new PinnedHeaderItemDecoration());
        groupAdapter = new PatrolGroupAdapter();
        rvStuWork.setAdapter(groupAdapter);
        // With at most one selected tag, a selection always maps to exactly one time range in
        // mVals.
        mFlowLayout.setMaxSelectCount(1);
    }

    @Override
    public void initData() {
        // Builds the tag views from the presenter's list and preselects position 0, matching the
        // state reloadGroupList restores.
        mVals = mPresenter.getPastDate();
        tagAdapter = new TagAdapter<StuWorkDateModel>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, StuWorkDateModel dateModel) {
                TextView tv = (TextView) LayoutInflater.from(StuWorkListActivity.this).inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(dateModel.getDataText());
                return tv;
            }
        };
        Set<Integer> numSet = new HashSet<>();
        numSet.add(0);
        tagAdapter.setSelectedList(numSet);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadGroupList();
    }

    /**
     * Reloads the unfiltered list and resets the date tag, the title and the remembered index.
     */
    private void reloadGroupList() {
        // Lower bound 0 and upper bound now in seconds (milliseconds divided by 1000) ask for
        // every work up to the present instead of one tag's range.
        mPresenter.getGroupList(workGroupCode, classID, 0, System.currentTimeMillis() / 1000, courseCode);
        //重置标签位置
        if (tagAdapter != null) {
            Set<Integer> numSet = new HashSet<>();
            numSet.add(0);
            tagAdapter.setSelectedList(numSet);
        }
        currentDate = 0;
        // Title goes back to the generic date label because the list just requested is not limited
        // to any tag.
        titleDate.setText("日期");
    }

    @Override
    public void setListener() {

        //设置日期
        mFlowLayout.setAdapter(tagAdapter);
        // Dereferences tagAdapter, so initData must have run before this; selecting item 0 and
        // notifying makes the flow layout draw the preselection.
        tagAdapter.setSelected(0, tagAdapter.getItem(0));
        tagAdapter.notifyDataChanged();
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error panel retries with the bounds of the tag at
                // currentDate, divided by 1000 like the reload query.
                mPresenter.getGroupList(workGroupCode, classID,
                        mVals.get(currentDate).getLastTime() / 1000,
                        mVals.get(currentDate).getSecondTime() / 1000, courseCode);
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.d("StuWorkListActivity", mVals.get(position).getDataText() + ",时间戳1：" + mVals.get(position).getLastTime() + ",时间戳2：" + mVals.get(position).getSecondTime());
                titleDate.setText(mVals.get(position).getDataText());
                // Both bounds are divided by 1000 before the request, the same scaling
                // reloadGroupList applies to the current time.
                mPresenter.getGroupList(workGroupCode, classID,
                        mVals.get(position).getLastTime() / 1000,
                        mVals.get(position).getSecondTime() / 1000, courseCode);
                // Remembered only after the request, so the empty-view retry repeats this tag's
                // range.
                currentDate = position;
                return true;
            }
        });
        //作品列表的点击事件
        rvStuWork.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int position) {
                // Toggles the section and then scrolls its header to the top with zero offset, so
                // the expanded content starts right under it.
                groupAdapter.switchExpand(position);
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        //设置item点击事件
        groupAdapter.setOnItemClick(new PatrolGroupAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(String workCode, int groupPosition, int position) {
                // groupPosition and position index into list, the copy taken in showData, not into
                // the adapter's own data.
                AssessListModel model = list.get(groupPosition).getStudentWorks().get(position);
                //判断点击事件是做集合或者查看作品详情
                if (isShowCb) {
                    // In multi-select mode a click flips the check flag and mirrors it in
                    // checkedList; ticking and then unticking the same work adds it and then
                    // removes it, leaving checkedList as before.
                    model.setChecked(!model.isChecked());
                    groupAdapter.notifyDataSetChanged();
                    if (model.isChecked()) {
                        checkedList.add(model);
                    } else {
                        checkedList.remove(model);
                    }
                } else {
                    // Outside multi-select mode the work type picks the viewer: 2 opens the office
                    // viewer, 1 the image viewer, and any other value the web viewer.
                    if (model.getWorkType() == 2) {
                        OfficeStuWorkActivity.actionStart(StuWorkListActivity.this, model.getStudentWorkCode(), model.getReviewFlag(), courseCode);
                    } else if (model.getWorkType() == 1) {
                        ImgStuWorkActivity.actionStart(StuWorkListActivity.this, model.getStudentWorkCode(), model.getReviewFlag(), courseCode);
                    } else {
                        LocalWebActivity.actionStart(StuWorkListActivity.this, model.getStudentWorkCode(), model.getReviewFlag(), 121);
                    }
                }
            }
        });

        // The callback is set on the shared PopUtils instance, so it is replaced by whichever
        // screen registered last and is cleared again in onDestroy.
        PopUtils.getInstance().setOnEnsureClick(new PopUtils.OnEnsureClick() {
            @Override
            public void onEnsureClickListener(String groupCode) {
                //点击弹出框的移动按钮，立即移动作品
                if (checkedList != null && checkedList.size() > 0) {
                    // This local mVals holds the codes the presenter derives from checkedList and
                    // hides the date-tag field of the same name.
                    List<String> mVals = mPresenter.transFormCheckList(checkedList);
                    mPresenter.moveStuWork(mVals, groupCode);
                } else {
                    Toast.makeText(StuWorkListActivity.this, "请选择需要移动的学生作品", Toast.LENGTH_SHORT).show();
                }
                //取消项目类别的多选框显示
                showListCheckBox();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared popup's callback so the singleton no longer refers to this finished
        // activity.
        PopUtils.getInstance().setOnEnsureClick(null);
    }

    /**
     * 移动作品列表的多选隐藏显示控制
     */
    private void showListCheckBox() {
        // Each call flips the mode; since tvMoveTo is only visible in multi-select mode, the
        // ensure callback's call always switches that mode off.
        isShowCb = !isShowCb;
        groupAdapter.setShowCb(isShowCb);
        groupAdapter.notifyDataSetChanged();
        if (isShowCb) {
            titleMove.setText(getString(R.string.cancel));
            tvMoveTo.setVisibility(View.VISIBLE);
        } else {
            titleMove.setText(getString(R.string.move));
            tvMoveTo.setVisibility(View.GONE);
            // Leaving multi-select mode empties checkedList and clears every work's check flag.
            // Groups whose work list is null are skipped, so the next selection starts from
            // nothing ticked.
            checkedList.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStudentWorks() != null) {
                    for (int j = 0; j < list.get(i).getStudentWorks().size(); j++) {
                        list.get(i).getStudentWorks().get(j).setChecked(false);
                        groupAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @OnClick(R.id.tv_move_to)
    public void onViewClicked() {
        //弹出移动目标项目类别列表
        if (checkedList != null && checkedList.size() > 0) {

            // Opens the target-group list under the move button, passing the current group code
            // along with the candidate groups.
            PopUtils.getInstance().showMoveClassifyList(this, tvMoveTo, groupList, workGroupCode);
        } else {
            Toast.makeText(StuWorkListActivity.this, "请选择需要移动的学生作品", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void moveNewGroupSuccess() {
        //移动作品成功之后，自己刷新接口重新获取项目列表数据
        reloadGroupList();
        // The reload has already been requested when checkedList is emptied, so moved works are
        // not sent again on a later move.
        checkedList.clear();
    }

    @Override
    public void showData(List<StuWorkGroupListModel> data) {
        // A null or empty result keeps the previous list copy and shows the empty panel instead.
        if (data != null && data.size() > 0) {
            list.clear();
            list.addAll(data);
            // Opens the first section so some works are visible without a tap.
            data.get(0).setExpand(true);
            groupAdapter.setData(data);
            groupAdapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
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
    public void showList(List<AssessListModel> list) {
        // Only hides the empty panel; the passed list is not displayed here.
        mEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void initTitle() {
    }


    @OnClick({R.id.title_date, R.id.title_left_img, R.id.title_move})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_move:
                showListCheckBox();
                break;
            case R.id.title_date:
                // Each tap on the date title flips the tag panel between shown and hidden.
                isShowDate = !isShowDate;
                changeDateUi(isShowDate);
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the tag panel and swaps the arrow drawn at the end of the date title to
     * match.
     */
    private void changeDateUi(boolean isShowDate) {
        if (isShowDate) {
            mFlowLayout.setVisibility(View.VISIBLE);
            titleDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.btn_anglet), null);
        } else {
            mFlowLayout.setVisibility(View.GONE);
            titleDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.btn_angleb), null);
        }
    }
}
