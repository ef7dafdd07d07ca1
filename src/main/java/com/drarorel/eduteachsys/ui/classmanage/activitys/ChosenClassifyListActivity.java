/*
 * Shows the works passed in by CLassifyStuListActivity and lets the teacher untick some. It then
 * either returns what is left to the caller or inserts it into a lesson catalog. receiveData
 * copies the passed list into chosenList, which the adapter shows, and into editList, which is
 * returned or submitted. Confirming the edit returns RESPONSE_CLASSIFY_Edit with editList.
 * Submitting opens the lesson popup, whose confirmation makes the presenter insert editList, and
 * uploadSuccess then returns RESPONSE_CLASSIFY_SUBMIT.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.ClassifyStuListAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classmanage.contract.ChosenClassifyListContract;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.ChosenClassifyListPresenter;
import com.drarorel.eduteachsys.utils.PopUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChosenClassifyListActivity extends BaseActivity<ChosenClassifyListPresenter> implements ChosenClassifyListContract.View {

    @BindView(R.id.rv_chosen_classify_list)
    RecyclerView rvChosenClassifyList;


    @BindView(R.id.btn_ensure_edit)
    Button btnEnsureEdit;
    @BindView(R.id.btn_submit_data)
    Button btnSubmitData;
    private ChosenClassifyListPresenter mPresenter;
    /**
     * Works still kept. It starts equal to chosenList, and tapping an item removes it or adds it
     * back.
     */
    List<AssessListModel> editList =new ArrayList<>();
    /**
     * Backs the adapter and never changes size, so click positions index it directly.
     */
    List<AssessListModel> chosenList =new ArrayList<>();

    private ClassifyStuListAdapter adapter;
    private List<ClassesDetailMenuModel> menuAllModel;
    private boolean isNation;
    private int courseType;


    @Override
    protected void initPresenter() {
        mPresenter = new ChosenClassifyListPresenter(this, this);
        mPresenter.init();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chosen_classify_list;
    }

    @Override
    public void initTitle() {
        setActTitle(R.string.have_chosen_work);
    }


    @Override
    public void initView() {
        // Expects a non-null chosenList extra. The caller only opens this screen with a non-empty
        // list.
        receiveData();
        initRecycleView(rvChosenClassifyList);
        adapter = new ClassifyStuListAdapter(rvChosenClassifyList,true);
        rvChosenClassifyList.setAdapter(adapter);

    }

    private void receiveData() {
        Intent intent = getIntent();
        List<AssessListModel> list = (List<AssessListModel>) intent.getSerializableExtra("chosenList");
        menuAllModel = (List<ClassesDetailMenuModel>) intent.getSerializableExtra("menuAllModel");
        isNation = getIntent().getBooleanExtra("isNation", false);
        courseType = getIntent().getIntExtra("courseType", -1);
        // Both lists hold the same objects, so toggling an item's checked flag shows in both.
        chosenList.addAll(list);
        editList.addAll(list);
    }

    @Override
    public void initData() {
        adapter.setData(chosenList);

    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                // Re-ticking an item appends it at the end of editList. Example: A, B, C; untick B
                // gives A, C; tick B again gives A, C, B.
                AssessListModel assessListModel = chosenList.get(i);
                assessListModel.setChecked(!assessListModel.isChecked());
                adapter.notifyDataSetChanged();
                if (assessListModel.isChecked()) {
                    editList.add(assessListModel);
                }else {
                    editList.remove(assessListModel);
                }
                // The submit button turns app-coloured while editList has items and grey when it
                // is empty.
                if (editList != null && editList.size() > 0) {
                    btnSubmitData.setBackgroundColor(ContextCompat.getColor(ChosenClassifyListActivity.this,R.color.app_color));
                    btnSubmitData.setTextColor(ContextCompat.getColor(ChosenClassifyListActivity.this,R.color.white));
                }else {
                    btnSubmitData.setBackgroundColor(ContextCompat.getColor(ChosenClassifyListActivity.this,R.color.login_grey));
                    btnSubmitData.setTextColor(ContextCompat.getColor(ChosenClassifyListActivity.this,R.color.grey_color));
                }

            }
        });

        // This replaces the listener that the caller set on the shared PopUtils; the caller sets
        // its own again before its next lesson popup.
        PopUtils.getInstance().setOnEnsureClick(new PopUtils.OnEnsureClick() {
            @Override
            public void onEnsureClickListener(String workName) {
                // On success the presenter calls uploadSuccess.
                List<String> list = mPresenter.transformList(editList);
                mPresenter.insertWorkIntoCatalog(workName, list);
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_ensure_edit, R.id.btn_submit_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure_edit:
                Intent intent = new Intent();
                // Returned even when editList is empty. The caller then clears its ticks and
                // reloads with this selection.
                intent.putExtra("editList", (Serializable) editList);
                setResult(DataCommon.RESPONSE_CLASSIFY_Edit, intent);
                finish();
                break;
            case R.id.btn_submit_data:
                if (editList != null && editList.size() > 0) {
                    // The lesson popup is anchored to the edit button.
                    PopUtils.getInstance().showLessonList(this, btnEnsureEdit, menuAllModel, isNation, courseType);
                }else {
                    Toast.makeText(this, "请选择学生作品", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the shared listener so that no later confirmation calls into this destroyed
        // activity.
        PopUtils.getInstance().setOnEnsureClick(null);
    }

    @Override
    public void uploadSuccess() {
        Intent intent = new Intent();
        // On this code CLassifyStuListActivity finishes too.
        setResult(DataCommon.RESPONSE_CLASSIFY_SUBMIT, intent);
        finish();
    }
}
