/*
 * Hosts the course centre. initView sets the title and asks the presenter to enterLesson. The
 * presenter's answer arrives in showTypeList, which builds an AllClassFragment from the class
 * types and puts it in R.id.container. The activity uses the shared actionbar and has no listeners
 * or data loading of its own.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classes.AllClassFragment;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.home.contract.CourseCenterContract;
import com.drarorel.eduteachsys.ui.home.presenter.CourseCenterPresenter;

import java.util.List;

public class CourseCenterActivity extends BaseActivity<CourseCenterPresenter> implements CourseCenterContract.View {

    private CourseCenterPresenter mpresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_center;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return true;
    }

    @Override
    protected void initPresenter() {
        mpresenter = new CourseCenterPresenter(this, this);
        mpresenter.init();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        setActTitle("课程中心");
        // Starts the request whose result comes back through showTypeList.
        mpresenter.enterLesson();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void showTypeList(List<ClassTypeModel> typeModels) {
        // Each call replaces whatever fragment the container already holds.
        AllClassFragment allClassFragment = AllClassFragment.newInstance(typeModels);
        addFragments(allClassFragment);
        showFragment(allClassFragment);
    }

    private void addFragments(BaseFragment fragment) {
        // commitAllowingStateLoss lets the swap go through even after the activity's state is
        // saved, at the cost of the change being lost if that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    private void showFragment(BaseFragment fragment) {
        // Runs as a separate transaction after the replace, on the fragment just added.
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

}
