/*
 * Shows a student list in a RecyclerView under a search bar and lets the user tick students, then
 * returns the ticked ones to the calling screen. setListener connects three pieces of state. The
 * text watcher shows or hides the clear icon. The adapter's child-click handler flips a model's
 * checked flag and mirrors it into checkedList. The confirm view packs checkedList into the result
 * Intent and finishes. initView must run before setListener, because the click handler is attached
 * to the adapter that initView creates.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.drarorel.eduteachsys.ui.classmanage.contract.SearchStuArticalContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CLassifyStuListModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.SearchStuArticalPresenter;
import com.drarorel.eduteachsys.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchStuArticalActivity extends BaseActivity<SearchStuArticalPresenter>implements SearchStuArticalContract.View {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_search_layout)
    RelativeLayout rlSearchLayout;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.tv_chose)
    TextView tvChose;

    private SearchStuArticalPresenter mPresenter;
    private ClassifyStuListAdapter adapter;
    /**
     * Looked up by the adapter position in the child-click handler, so it must hold the same rows
     * in the same order as the adapter shows them.
     */
    List<CLassifyStuListModel>searchList=new ArrayList<>();
    /**
     * Models the user has ticked, in the order they were ticked; this is what goes back to the
     * caller as the "selectedList" extra.
     */
    List<CLassifyStuListModel>checkedList=new ArrayList<>();
    @Override
    protected void initPresenter() {
        mPresenter = new SearchStuArticalPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // The cast assumes the search bar's parent is a FrameLayout and throws ClassCastException
        // otherwise; using the status bar height as the top margin places the bar just below the
        // status bar.
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) rlSearchLayout.getLayoutParams();
        params.topMargin= UiUtils.getStatusHeight(this);
        rlSearchLayout.setLayoutParams(params);
    }

    @Override
    public void initView() {
        initRecycleView(rvSearchList);
        adapter = new ClassifyStuListAdapter(rvSearchList,true);
        rvSearchList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also triggers onTextChanged below, which hides the icon for the now
                // empty field, so the explicit hide gives the same result.
                etSearch.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
             // Reads the field rather than s; both hold the new text here, so the icon shows for
             // one or more characters and hides at zero.
             if(etSearch.getText().length()>0){
                 ivDelete.setVisibility(View.VISIBLE);
             }else {
                 ivDelete.setVisibility(View.GONE);
             }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Toggles the row, redraws the whole list so its mark updates, and then keeps
                // checkedList in step: a tick adds the model and an untick removes it, so a model
                // appears at most once as long as every change passes through here.
                CLassifyStuListModel classifyStuListModel=searchList.get(position);
                classifyStuListModel.setChecked(!classifyStuListModel.isChecked());
                adapter.notifyDataSetChanged();
                if(classifyStuListModel.isChecked()){//选中
                    checkedList.add(classifyStuListModel);
                }else {
                    checkedList.remove(classifyStuListModel);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_stu_artical;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_search_back, R.id.tv_chose,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without setResult, so the caller receives the activity's default
            // cancelled result and no list.
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_chose:
                // The cast holds because checkedList is an ArrayList; the caller gets it under
                // "selectedList" with result code DataCommon.RESPONSE_CLASSIFY_SEARCH, and
                // switching the field to a non-serializable List would throw here.
                Intent intent=new Intent();
                intent.putExtra("selectedList", (Serializable) checkedList);
                setResult(DataCommon.RESPONSE_CLASSIFY_SEARCH,intent);
                finish();
                break;
            case R.id.iv_search:
                Toast.makeText(this, "点击搜索", Toast.LENGTH_SHORT).show();
                break;
        }
    }



    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }
}
