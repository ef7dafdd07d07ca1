/*
 * Lists the student works for one course and work group, lets the teacher tick works, and sends
 * the ticked ones either to a review screen or into a lesson catalog. initView reads the extras
 * that actionStart puts in the launch intent. initData asks the presenter for the list, sorted by
 * orderType, and for the lesson menu; the presenter answers through showList, showEmptyView,
 * showErrorView, showMenuList and insertSuccess. checkedList holds the ticked works and
 * tvChoseItems shows how many there are. Sort choices and the catalog confirmation arrive through
 * listeners on the shared PopUtils instance, which setListener registers and onDestroy clears.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.ClassifyStuListAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.base.MyApplication;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classmanage.contract.CLassifyStuListContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.CLassifyStuListPresenter;
import com.drarorel.eduteachsys.utils.PopUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CLassifyStuListActivity extends BaseActivity<CLassifyStuListPresenter> implements CLassifyStuListContract.View {

    @BindView(R.id.rv_classify_stulist)
    RecyclerView rvClassifyStulist;

    @BindView(R.id.tv_chose_items)
    TextView tvChoseItems;
    @BindView(R.id.rl_add_tolesson)
    RelativeLayout rlAddTolesson;
    private CLassifyStuListPresenter mPresenter;
    /**
     * True while the sort arrow shows its closed state. onActionbarRightTextClick flips it, and
     * popDismiss sets it back to false.
     */
    private boolean isSortOpen = false;
    private ClassifyStuListAdapter adapter;
    private List<ClassesDetailMenuModel> menuAllModel;
    /**
     * The works ticked right now. It is passed to the review screen and turned into the catalog
     * insert request.
     */
    List<AssessListModel> checkedList = new ArrayList<>();
    private String courseCode,workGroupCode;
    /**
     * Sort key for loadGroupList, also handed to the sort popup. It starts at 0 and
     * onClassifySortClick replaces it.
     */
    private int orderType=0;
    private boolean isNation;//国标or专业
    private int courseType;

    @BindView(R.id.btn_see_chosen)
    Button btn_see_chosen;
    @BindView(R.id.tv_add_tolesson)
    TextView tv_add_tolesson;
    /**
     * Selection returned by the review screen. showList ticks it again after every load, and it is
     * kept until the next edit result replaces it.
     */
    private List<AssessListModel> responseList=new ArrayList<>();
    /**
     * The extra keys here must match the ones read in initView. A missing isNation reads as false
     * there, and a missing courseType reads as -1.
     */
    public static void actionStart(Context context, String groupName, String courseCode, String workGroupCode, boolean isNation, int courseType) {
        Intent intent = new Intent(context, CLassifyStuListActivity.class);
        intent.putExtra("groupName", groupName);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isNation", isNation);
        intent.putExtra("workGroupCode", workGroupCode);
        intent.putExtra("courseType", courseType);

        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CLassifyStuListPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_classify_stu_list;
    }

    @Override
    public void initTitle() {
        // The open-arrow drawable set here matches the starting value isSortOpen = false.
        TextView textView = getActionbar().getmRightText();
        textView.setTextColor(ContextCompat.getColor(this,R.color.black));
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.ic_work_open);
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        getActionbar().setRightTitle("排序");
        // The search icon that onActionbarRightImg2Click answers.
        getActionbar().setRightImg2(android.R.drawable.ic_menu_search);
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        TextView textView = getActionbar().getmRightText();
        // When the flag is already true, this branch only resets the arrow and shows no popup.
        if (isSortOpen) {
            Drawable drawable = ContextCompat.getDrawable(this,R.drawable.ic_work_open);
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this,R.drawable.ic_work_close);
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            // The popup is anchored to the sort text and gets the current orderType.
            PopUtils.getInstance().showClassifySort(MyApplication.mAppContext, textView,orderType);

        }
        // The flip runs after either branch, so taps alternate between the two branches.
        isSortOpen = !isSortOpen;
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        // Opens the same sort popup from the right image, without changing the arrow or
        // isSortOpen.
        PopUtils.getInstance().showClassifySort(MyApplication.mAppContext, getActionbar().getRightImg(), orderType);
    }


    @Override
    public void initView() {
        initRecycleView(rvClassifyStulist);
        courseCode = getIntent().getStringExtra("courseCode");
        workGroupCode = getIntent().getStringExtra("workGroupCode");
        String groupName = getIntent().getStringExtra("groupName");
        isNation = getIntent().getBooleanExtra("isNation", false);
        // initData reads courseCode and workGroupCode, so these fields must be filled before it
        // runs.
        courseType = getIntent().getIntExtra("courseType", -1);
        setActTitle(groupName);
        adapter = new ClassifyStuListAdapter(rvClassifyStulist, true);
        rvClassifyStulist.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The list comes back through showList, showEmptyView or showErrorView. The menu comes
        // back through showMenuList, and both the lesson popup and the review screen use it.
        mPresenter.loadGroupList(courseCode, workGroupCode, orderType);
        mPresenter.getDetailMenuData(courseCode);

    }

    @Override
    public void setListener() {
        // ChosenClassifyListActivity sets, and on destroy nulls, this same shared listener. That
        // is why the add-to-lesson click calls setListener again before it shows the popup.
        PopUtils.getInstance().setOnEnsureClick(new PopUtils.OnEnsureClick() {
            @Override
            public void onEnsureClickListener(String workName) {
                List<String> list = mPresenter.transformList(checkedList);
                // On success the presenter calls insertSuccess, which closes this screen.
                mPresenter.insertWorkIntoCatalog(workName, list);
            }
        });


        PopUtils.getInstance().setOnClassifySortClick(new PopUtils.OnClassifySortClick() {
            @Override
            public void onClassifySortClick(int sortType) {
                orderType = sortType;
                // The reload keeps earlier ticks, because showList copies checkedList before it
                // replaces the data.
                mPresenter.loadGroupList(courseCode, workGroupCode, orderType);
            }

            @Override
            public void popDismiss() {
                TextView textView = getActionbar().getmRightText();
                // Restores the open arrow and the flag, so the next tap on the text opens the
                // popup again.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(CLassifyStuListActivity.this, R.drawable.ic_work_open), null);
                isSortOpen = false;

            }
        });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                // Toggles the flag on the adapter's own item and updates checkedList to match, one
                // item at a time.
                AssessListModel assessListModel = adapter.getData().get(i);
                assessListModel.setChecked(!assessListModel.isChecked());
                adapter.notifyDataSetChanged();
                if (assessListModel.isChecked()) {
                    checkedList.add(assessListModel);
                } else {
                    checkedList.remove(assessListModel);
                }

                // With at least one work ticked, the add button turns app-coloured with white
                // text. With none, it turns grey and the count reads 0.
                if (checkedList != null && checkedList.size() > 0) {
                    tvChoseItems.setText(checkedList.size() + "");
                    tv_add_tolesson.setBackgroundColor(ContextCompat.getColor(CLassifyStuListActivity.this, R.color.app_color));
                    tv_add_tolesson.setTextColor(ContextCompat.getColor(CLassifyStuListActivity.this, R.color.white));
                } else {
                    tv_add_tolesson.setBackgroundColor(ContextCompat.getColor(CLassifyStuListActivity.this, R.color.login_grey));
                    tv_add_tolesson.setTextColor(ContextCompat.getColor(CLassifyStuListActivity.this, R.color.grey_color));
                    tvChoseItems.setText("0");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the shared listeners so the popup cannot call back into this destroyed activity.
        PopUtils.getInstance().setOnClassifySortClick(null);
        PopUtils.getInstance().setOnEnsureClick(null);
    }

    @Override
    protected void onActionbarRightImg2Click() {
        super.onActionbarRightImg2Click();
        // The search result comes back to onActivityResult under REQUEST_CLASSIFY_SEARCH.
        startActivityForResult(new Intent(this, SearchStuArticalActivity.class), DataCommon.REQUEST_CLASSIFY_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result adds its works to the ticks. An edit result replaces the selection and
        // reloads the list. A submit from the review screen closes this screen as well.
        if (requestCode == DataCommon.REQUEST_CLASSIFY_SEARCH && resultCode == DataCommon.RESPONSE_CLASSIFY_SEARCH && data != null) {
            List<AssessListModel> list = (List<AssessListModel>) data.getSerializableExtra("selectedList");
            addNewSelectedList(list);
        } else if (requestCode == DataCommon.REQUEST_CLASSIFY_Edit && resultCode == DataCommon.RESPONSE_CLASSIFY_Edit && data != null) {
            List<AssessListModel> list = (List<AssessListModel>) data.getSerializableExtra("editList");
            // checkedList is cleared before the reload, so the copy of earlier ticks that showList
            // takes is empty. The ticks then come from responseList rather than from the old
            // selection.
            responseList=list;
            checkedList.clear();
                initData();

        } else if (requestCode == DataCommon.REQUEST_CLASSIFY_Edit && resultCode == DataCommon.RESPONSE_CLASSIFY_SUBMIT) {
            finish();
        }
    }

    /**
     * Ticks every adapter item whose getStudentWorkCode equals that of an item in list; it never
     * unticks. It then rebuilds checkedList from all checked flags. Example: the adapter holds A,
     * B, C with B ticked, and list holds C. The result is B and C ticked and a count of 2. list
     * must not be null.
     */
    private void addNewSelectedList(List<AssessListModel> list) {
        List<AssessListModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (data.get(i).getStudentWorkCode().equals(list.get(j).getStudentWorkCode())) {
                    data.get(i).setChecked(true);
                }
            }
        }
        //update checkedList
        checkedList.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                checkedList.add(data.get(i));
            }
        }
        tvChoseItems.setText(checkedList.size() + "");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_see_chosen, R.id.tv_add_tolesson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_see_chosen:
                // Both buttons need at least one ticked work; otherwise they only show a toast.
                if (checkedList != null && checkedList.size() > 0) {
                    Intent intent = new Intent(this, ChosenClassifyListActivity.class);
                    intent.putExtra("chosenList", (Serializable) checkedList);
                    // menuAllModel stays null until showMenuList has run.
                    intent.putExtra("menuAllModel", (Serializable) menuAllModel);
                    intent.putExtra("isNation", isNation);
                    intent.putExtra("courseType", courseType);
                    // The result comes back under REQUEST_CLASSIFY_Edit, as an edit result or as a
                    // submit result.
                    startActivityForResult(intent, DataCommon.REQUEST_CLASSIFY_Edit);
                } else {
                    Toast.makeText(this, "请选择学生作品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_add_tolesson:
                if (checkedList != null && checkedList.size() > 0) {
                    setListener();
                    PopUtils.getInstance().showLessonList(this, tv_add_tolesson, menuAllModel, isNation, courseType);
                } else {
                    Toast.makeText(this, "请选择学生作品", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout mEmptyLayout;

    @Override
    public void showList(List<AssessListModel> list) {
        // The copy is taken before setData because the first addNewSelectedList call clears and
        // rebuilds checkedList. Without the copy, earlier ticks would be lost after a re-sort.
        List<AssessListModel> previousChecked = new ArrayList<>(checkedList);
        adapter.setData(list);
        mEmptyLayout.setVisibility(View.GONE);
        // Checks the works returned from the edit screen and the works checked before the load
        // again, and refreshes the count after every load.
        addNewSelectedList(responseList);
        addNewSelectedList(previousChecked);

    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        // The empty view and the error view differ only in their image and text.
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
    public void showMenuList(List<ClassesDetailMenuModel> menuAllModel) {
        // Kept for the lesson popup and for the review screen's extras.
        this.menuAllModel = menuAllModel;
    }

    @Override
    public void insertSuccess() {
        finish();
    }
}
