/*
 * Shows students' work for one course in three tabs (待评价, 已通过, 未通过), filtered by the chosen
 * classes. The course code comes from the launch Intent. initData asks the presenter for the
 * course's classes, and showCourseClass builds the class selection and the three
 * AssessListFragment pages from the reply. After that, changes travel through RxBus: a StuWorkEv
 * switches the tab, and picking other classes in the PopUtils popup posts a ClassDataEv with the
 * new ID. Both listeners set up in setListener are released in onDestroy.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.common.model.eventbus.ClassDataEv;
import com.drarorel.eduteachsys.common.model.eventbus.StuWorkEv;
import com.drarorel.eduteachsys.ui.classmanage.AssessListFragment;
import com.drarorel.eduteachsys.ui.classmanage.contract.StuAssessContract;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;
import com.drarorel.eduteachsys.ui.classmanage.presenter.StuAssessPresenter;
import com.drarorel.eduteachsys.utils.PopUtils;
import com.drarorel.eduteachsys.utils.SpUtil;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StuAssessActivity extends BaseActivity<StuAssessPresenter> implements StuAssessContract.View {

    @BindView(R.id.tab_assess)
    TabLayout tabAssess;
    @BindView(R.id.sv_assess)
    ScrollableViewpager svAssess;
    private StuAssessPresenter mPresenter;
private List<Fragment> fragments=new ArrayList<>();
private List<String>titles=new ArrayList<>();
private AssessListFragment mFragment;
    private AssessListFragment mFragment1;
    private AssessListFragment mFragment2;
    private  String courseCode;
    private int currentTab;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_classstr)
    TextView tv_classstr;
    @BindView(R.id.rl_chose_class)
    RelativeLayout rl_chose_class;

    private List<CourseClassModel>courseClassModels;
    private String currentId;
    /**
     * Holds the RxBus subscription made in setListener so that onDestroy can release it.
     */
    private CompositeDisposable compositeDisposable;
  /**
   * If the screen is started without the "courseCode" extra, courseCode stays null, and initData
   * passes that null to the presenter.
   */
  public static void actionStart(Context context, String courseCode) {
    Intent intent = new Intent(context, StuAssessActivity.class);
    intent.putExtra("courseCode", courseCode);
    context.startActivity(intent);
  }
    @Override
    protected void initPresenter() {
        mPresenter = new StuAssessPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
       setActTitle(R.string.student_assess);
    }

    @Override
    public void initView() {
        receiverData();
        emptyText.setText("暂无学生作品，点击刷新");

    }
    private void receiverData(){
    courseCode=getIntent().getStringExtra("courseCode");

}
/**
 * Builds a new adapter on each call, so a reload replaces the pages; an offscreen limit of 3
 * covers both other pages, so all three fragments stay alive while the user switches tabs.
 */
private void initTablayout(){
    FragmentViewPagerAdapter fragmentViewPagerAdapter=new FragmentViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
    svAssess.setAdapter(fragmentViewPagerAdapter);
    tabAssess.setupWithViewPager(svAssess);
    svAssess.setOffscreenPageLimit(3);
}
/**
 * Clears both lists first so a repeated load does not append a second set of pages. Page order
 * sets the indices that StuWorkEv targets: 1 is 已通过 and 2 is 未通过.
 */
private void initTabData(String classStr){
    fragments.clear();
    titles.clear();
    mFragment=AssessListFragment.newInstance(courseCode,DataCommon.TYPE_NO_ASSESS,classStr);
    fragments.add(mFragment);
    titles.add("待评价");
    mFragment1=AssessListFragment.newInstance(courseCode,DataCommon.TYPE_HAVE_PASS,classStr);
    fragments.add(mFragment1);
    titles.add("已通过");
    mFragment2=AssessListFragment.newInstance(courseCode,DataCommon.TYPE_NO_PASS,classStr);
    fragments.add(mFragment2);
    titles.add("未通过");

}
    @Override
    public void initData() {
    mPresenter.getCourseClass(courseCode);
    }

    @Override
    public void setListener() {
        compositeDisposable=new CompositeDisposable();
        RxBus.getInstance().toObservable(StuWorkEv.class).subscribe(new Observer<StuWorkEv>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(StuWorkEv stuWorkEv) {
                // The type is used directly as the page index, and values of zero or below are
                // ignored, so an event can never select the first page.
                if(stuWorkEv==null||stuWorkEv.getStuWorkType()<=0){
                    return;
                }
               svAssess.setCurrentItem(stuWorkEv.getStuWorkType());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        svAssess.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
             currentTab=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        PopUtils.getInstance().setOnChoseClassClick(new PopUtils.OnChoseClassClick() {
            @Override
            public void onEnsureClickListener(String classStr, String classId) {
                tv_classstr.setText(classStr);
                // On the first load, currentId is filled in by showCourseClass. Choosing the same
                // ID again only updates the label; a new ID is stored and posted so the pages can
                // reload.
                if(currentId.equals(classId)){
                    return;
                }else {
                    currentId=classId;
                    ClassDataEv classDataEv=new ClassDataEv(classId);
                    RxBus.getInstance().post(classDataEv);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stu_assess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PopUtils is reached through getInstance, so its listener is cleared here to stop it
        // pointing at this destroyed activity.
        RxBus.rxBusUnbund(compositeDisposable);
        PopUtils.getInstance().setOnChoseClassClick(null);
    }

    @OnClick({R.id.empty, R.id.rl_chose_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty:
              // Tapping the empty view reruns initData, which asks the presenter for the classes
              // again.
              initData();
                break;
            case R.id.rl_chose_class:
                // Passes the current label and ID string so the popup can show the present
                // selection.
                PopUtils.getInstance().showClassList(this,tv_classstr,courseClassModels,tv_classstr.getText().toString(),currentId);
                MobclickAgent.onEvent(this, "work_evaluation_Switchclass");
                break;
        }
    }

    @Override
    public void showCourseClass(List<CourseClassModel> courseClassModels) {
        // Only the first entry's name and real name are checked; if either is empty, the whole
        // reply is treated as empty and no tabs are built.
        if(courseClassModels==null||courseClassModels.size()<=0){
            empty.setVisibility(View.VISIBLE);
            return;
        }else {
            if(TextUtils.isEmpty(courseClassModels.get(0).getName())||TextUtils.isEmpty(courseClassModels.get(0).getRealName())){
                empty.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Collects every class whose owner ID equals the logged-in user's ID. For example, own
        // classes 5 and 7 named A and B, both with real name X, give currentId ",5,7" and classStr
        // ",A_X,B_X". Every model's name is rewritten to name_realName, and the user's own classes
        // are marked selected.
        String classStr="";
        String currentUserId= SpUtil.getUserInfo().getUser().getUserId();
        boolean isHasClass=false;
        currentId="";
       for(int i=0;i<courseClassModels.size();i++){
           String tempUserId=courseClassModels.get(i).getUserID();
           if(currentUserId.equals(tempUserId)){//属于老师自身班级
               currentId+=","+courseClassModels.get(i).getID();
               classStr+=","+courseClassModels.get(i).getName()+"_"+courseClassModels.get(i).getRealName();
               courseClassModels.get(i).setSelect(true);
               isHasClass=true;
           }
           String name=courseClassModels.get(i).getName()+"_"+courseClassModels.get(i).getRealName();
              courseClassModels.get(i).setName(name);
       }
       this.courseClassModels=courseClassModels;
       // The 全部班级 entry goes to index 0 in both branches; only when none of the classes belongs to
       // the user does the label become 全部班级.
       CourseClassModel all=new CourseClassModel();
       all.setName("全部班级");
       all.setID("");
        if(!isHasClass){//全部班级
            this.courseClassModels.add(0,all);
            currentId="";
            classStr="全部班级";
        }else {
            this.courseClassModels.add(0,all);
        }
        // Strips only the label's leading and trailing comma, so ",A_X,B_X" becomes "A_X,B_X";
        // currentId keeps its leading comma and goes to the fragments as built.
        if(classStr.contains(",")){
            if(classStr.indexOf(",")==0)
            classStr=classStr.substring(1);
            if(classStr.lastIndexOf(",")==classStr.length()-1)
                classStr=classStr.substring(0,classStr.length()-1);
        }
        tv_classstr.setText(classStr);
       // The pages are built only here, after currentId is known, because each fragment is created
       // with it.
       initTabData(currentId);
       initTablayout();
        // Hides the empty view that an earlier failed load may have shown.
        empty.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Logs a stu_work_assess analytics event each time the screen comes back to the
        // foreground.
        MobclickAgent.onEvent(this, "stu_work_assess");
    }
}
