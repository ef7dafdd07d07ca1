/*
 * Hosts the class screen: two paged tabs of course lists and a side drawer that holds a list of
 * filter items the user can check. initPresenter builds the presenter, and initData asks it for
 * course types. The presenter answers through showTypeList, which creates both child fragments and
 * the pager adapter, and through switchTab, which moves the pager. Tab taps go to the presenter
 * rather than straight to the pager. The page listener keeps currentTab and the tab text styling
 * in step with the visible page. The drawer opens only from code, either from the filter icon or
 * from a string event received while the fragment is started.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.ClassScreenAdapter;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.common.base.BaseFragment;
import com.drarorel.eduteachsys.ui.classes.contract.ClassesContract;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;
import com.drarorel.eduteachsys.ui.classes.model.MineClassScreenModel;
import com.drarorel.eduteachsys.ui.classes.model.ScreenData;
import com.drarorel.eduteachsys.ui.classes.presenter.ClassesPresenter;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassesFragment extends BaseFragment<ClassesPresenter> implements ClassesContract.View {

    @BindView(R.id.tv_class_all)
    TextView tvClassAll;
    @BindView(R.id.tv_class_mine)
    TextView tvClassMine;
    @BindView(R.id.classes_title)
    ConstraintLayout classesTitle;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rv_screen_list)
    RecyclerView rvScreenList;
    @BindView(R.id.btn_screen_cancel)
    Button btnScreenCancel;
    @BindView(R.id.btn_screen_ensure)
    Button btnScreenEnsure;
    @BindView(R.id.sv_classe_container)
    ScrollableViewpager svClasseContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    Unbinder unbinder;
    private MineClassesFragment mineClassesFragment;
    private AllClassFragment allClassFragment;
    /**
     * Created in initPresenter and used for every presenter call in this class.
     */
    private ClassesPresenter mPresenter;
    List<Fragment> fragments = new ArrayList<>();
    List<String> title = new ArrayList<>();

    private boolean isOpenDrawer = false;
    /**
     * Index of the shown page: 0 is my courses and 1 is the course center. Both switchTab and the
     * page listener write it.
     */
    private int currentTab;
    List<MineClassScreenModel> screenModels = new ArrayList<>();
    private ClassScreenAdapter screenAdapter;
    private List<BaseFragment> mFragments = new ArrayList<>();


    @Override
    protected void initPresenter() {
        mPresenter = new ClassesPresenter(getActivity(), this);
        mPresenter.init();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_classes;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initTitle() {
        // Only above API 19 are the title bar and the drawer pushed down by the status bar height
        // and the drawer narrowed.
        if (Build.VERSION.SDK_INT > 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) classesTitle.getLayoutParams();
            layoutParams.topMargin = UiUtils.getStatusHeight(getActivity());
            classesTitle.setLayoutParams(layoutParams);
            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            DrawerLayout.LayoutParams layoutParams1 = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            // The integer division runs before the multiply. A 1080-pixel display gives 108 * 9 =
            // 972, and a 1075-pixel one gives 107 * 9 = 963.
            layoutParams1.width = width / 10 * 9;
            layoutParams1.topMargin = UiUtils.getStatusHeight(getActivity());
            drawerContent.setLayoutParams(layoutParams1);
        }
        // While the drawer is locked closed, swipes cannot open it, but the openDrawer calls below
        // still can.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initView() {
        // The RecyclerView is set up before the adapter is created and attached, so the adapter is
        // bound to an already configured list.
        initRecycleView(rvScreenList);
        screenAdapter = new ClassScreenAdapter(rvScreenList);
        rvScreenList.setAdapter(screenAdapter);
    }


    /**
     * Runs when the presenter delivers the course types. The add order fixes page 0 as my courses
     * and page 1 as the course center, and keeps each title at the same index as its page. Those
     * indices are the ones switchTab and onViewClicked use.
     */
    private void initFragment(List<ClassTypeModel> screenDatas) {
        mineClassesFragment = MineClassesFragment.newInstance(screenDatas);
        fragments.add(mineClassesFragment);
        title.add("我的课程");
        allClassFragment = AllClassFragment.newInstance(screenDatas);
        fragments.add(allClassFragment);
        title.add("课程中心");
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, title);
        svClasseContainer.setAdapter(adapter);
        svClasseContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes as well as for setCurrentItem, so currentTab follows the user
                // too.
                currentTab = position;
                // The selected tab gets white, 18sp, bold text and the other gets the translucent
                // default style. Both branches hide the filter icon.
                if (position == 0) {
                    tvClassAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.trans_white));
                    tvClassMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvClassMine.setTextSize(18);
                    tvClassAll.setTextAppearance(getActivity(), R.style.text_default_style);
                    tvClassMine.setTextAppearance(getActivity(), R.style.text_bold_style);
                    ivScreen.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvClassAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    tvClassMine.setTextColor(ContextCompat.getColor(getActivity(), R.color.trans_white));
                    tvClassAll.setTextSize(18);
                    tvClassAll.setTextAppearance(getActivity(), R.style.text_bold_style);
                    tvClassMine.setTextAppearance(getActivity(), R.style.text_default_style);
                    ivScreen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initData() {
        // The pager stays empty until the presenter replies through showTypeList.
        mPresenter.enterLesson();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so string events reach onMessageEvent only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListener() {
        screenAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Flips the checked flag of the item at the tapped position, then redraws the
                // whole list.
                screenModels.get(position).setChecked(!screenModels.get(position).isChecked());
                screenAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first, and the views can only be bound after that.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. They must not be used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_class_all, R.id.tv_class_mine, R.id.iv_screen, R.id.btn_screen_cancel, R.id.btn_screen_ensure})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Tab taps pass the page index to the presenter: 1 for the course center and 0 for my
            // courses.
            case R.id.tv_class_all:
                mPresenter.switchTab(1);
                break;
            case R.id.tv_class_mine:
                mPresenter.switchTab(0);
                break;
            case R.id.iv_screen:
                drawerLayout.openDrawer(drawerContent);
                break;
            // The cancel and confirm buttons are bound but do nothing yet.
            case R.id.btn_screen_cancel:
                break;
            case R.id.btn_screen_ensure:
                break;
        }
    }

    @Override
    public void switchTab(int i) {
        currentTab = i;
        // If the page actually changes, setCurrentItem fires onPageSelected, which restyles the
        // tabs.
        svClasseContainer.setCurrentItem(i);
    }

    @Override
    public void showTypeList(List<ClassTypeModel> screenDatas) {
        initFragment(screenDatas);
    }

    @Override
    public void showScreenData(List<ScreenData> screenDatas) {
        // Expects a non-empty list and shows only the first item's text.
        Toast.makeText(getActivity(), screenDatas.get(0).getText(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Delivered on the main thread, so the drawer is changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        // Any string other than this one is ignored.
        if (msg.equals("openDrawer")) {
            drawerLayout.openDrawer(drawerContent);
        }
    }
}
