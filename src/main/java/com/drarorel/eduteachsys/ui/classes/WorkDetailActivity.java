/*
 * Shows one student work for a lesson inside a pager that holds every work of that lesson, with a
 * side drawer listing the works by group and back, previous and next buttons. actionStart passes
 * the work code and lesson id as extras, and initView reads them. initData then uses that lesson
 * id to ask the presenter for the student list, so initView has to run first. The presenter
 * answers through showDetailStuList, which fills the drawer, builds one page per work and selects
 * the page for the requested work. pageIndex drives the previous and next buttons, and
 * currentPosition with usedHtmlPos keeps the back history.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.adapter.StuListAdapter;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classes.contract.WorkDetailContract;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.drarorel.eduteachsys.ui.classes.presenter.WorkDetailPresenter;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.ui.web.BookFragment;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.ControlScrollViewPager;
import com.drarorel.eduteachsys.widget.MyExpanableListView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WorkDetailActivity extends BaseActivity<WorkDetailPresenter>
        implements WorkDetailContract.View {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @BindView(R.id.tv_html_pot_title)
    TextView tvHtmlPotTitle;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_html_title)
    TextView tvHtmlTitle;
    @BindView(R.id.cl_html_title)
    ConstraintLayout clHtmlTitle;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.web_view_pager)
    ControlScrollViewPager web_view_pager;
    @BindView(R.id.btn_ensure)
    ImageButton btnEnsure;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.rl_bottom_edit)
    RelativeLayout rlBottomEdit;
    @BindView(R.id.tv_menu_title)
    TextView tvMenuTitle;
    @BindView(R.id.lv_menu_list)
    MyExpanableListView lvMenuList;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.btn_pre)
    ImageView btnPre;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.ll_bottom_button)
    LinearLayout llBottomButton;

    /**
     * Created in initPresenter, which passes this activity as both the context and the contract
     * view.
     */
    private WorkDetailPresenter mPresenter;

    /**
     * workCode picks the page shown first and lessonId picks the student list; both come from the
     * intent extras written by actionStart.
     */
    private String workCode, lessonId;

    /**
     * Flattened list of every student work across all groups, in the same order as fragments, so
     * index i here is page i of the pager and a work code can be turned into a page number by its
     * position.
     */
    private List<StuWorkListModel.StudentWorkListBean> clickNodes = new ArrayList<>();

    /**
     * Kept parallel to titles and clickNodes; handed as-is to FragmentViewPagerAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private WorkDetailModel workModel;

    private CompositeDisposable compositeDisposable;
    /**
     * Page that the previous and next buttons step from; the button guards keep it within 0 to
     * clickNodes.size() - 1.
     */
    private int pageIndex = 0;

    /**
     * The extra keys "workCode" and "lessonId" must match the keys initView reads back.
     */
    public static void actionStart(Context context, String workCode, String lessonId) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) finds views under the window's decor view, as the binding class
        // shows, so the layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void onActionbarLeftClick() {

    }

    @Override
    protected void initPresenter() {
        // init() runs right after construction, before any view callbacks use the presenter.
        mPresenter = new WorkDetailPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // Only above API 19 are the title bar and drawer pushed down by the status bar height; on
        // 19 and lower the title text is not set either.
        if (Build.VERSION.SDK_INT > 19) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clHtmlTitle.getLayoutParams();
            layoutParams.topMargin = UiUtils.getStatusHeight(this);
            clHtmlTitle.setLayoutParams(layoutParams);
            tvHtmlPotTitle.setText("作品详情");

            int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
            DrawerLayout.LayoutParams layoutParams1 = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            // Divides before multiplying, so the width is rounded down to a multiple of 9 tenths:
            // 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
            layoutParams1.width = (screenWidth / 10) * 9;
            layoutParams1.topMargin = UiUtils.getStatusHeight(this);
            drawerContent.setLayoutParams(layoutParams1);
        }
    }

    @Override
    public void initView() {
        workCode = getIntent().getStringExtra("workCode");
        lessonId = getIntent().getStringExtra("lessonId");

        // Seeds the back history with the starting page, 0 by default, so pressing back with only
        // this entry finishes the activity.
        usedHtmlPos.add(currentPosition);

        lvMenuList.setGroupIndicator(null);

        //设置web_view_pager滑动距离
        try {
            // Reflection writes VerticalViewPager's private mTouchSlop on this pager, lowering it
            // to 10 px so a short drag starts a page change; setInt only works because the pager
            // is an instance of that class. Any failure is only printed, and the default slop
            // stays.
            Class<?> viewpager = VerticalViewPager.class;
            Field startX = viewpager.getDeclaredField("mTouchSlop");
            startX.setAccessible(true);
            startX.setInt(web_view_pager, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // The answer comes back through showDetailStuList.
        mPresenter.getDetailStuList(lessonId);
    }

    @Override
    public void setListener() {

        // Every page change passes through here, whether from a swipe, the buttons, the drawer or
        // back, so the shared position state always follows the visible page.
        web_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This updates currentPosition and pageIndex. The previous and next buttons
                // keep stepping from pageIndex.
                currentPosition = position;
                pageIndex = position;
                // Removing before adding moves a revisited page to the end: history [0, 3, 5]
                // becomes [0, 5, 3] when page 3 is selected, so back from 3 goes to 5.
                usedHtmlPos.remove(currentPosition);
                usedHtmlPos.add(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Passed to RxBus.rxBusUnbund in onDestroy.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    public void showDetailStuList(List<StuWorkListModel> models) {
        // A null or empty result only hides the drawer list, and the pager never gets an adapter.
        if (null != models && models.size() > 0) {
            StuListAdapter adapter = new StuListAdapter(this, models);
            lvMenuList.setAdapter(adapter);
            // Must run before the loop below, which searches clickNodes.
            handleViewPager(models);
            // The loop does not stop at a match, so the last matching work wins; with no match
            // pageIndex keeps its current value. The pager has no adapter yet, so the selection
            // that takes effect is setCurrentItem(pageIndex) after the adapter is set.
            for (int i = 0; i < clickNodes.size(); i++) {
                if (clickNodes.get(i).getStudentWorkCode().equals(workCode)) {
                    pageIndex = i;
                    web_view_pager.setCurrentItem(i);
                }
            }
            // A drawer item reports its work code; the same linear search maps it to a page, and
            // onPageSelected then records the page in the history.
            adapter.setOnItemClick(new StuListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String code) {
                    drawerLayout.closeDrawer(drawerContent);
                    for (int i = 0; i < clickNodes.size(); i++) {
                        if (clickNodes.get(i).getStudentWorkCode().equals(code)) {
                            pageIndex = i;
                            web_view_pager.setCurrentItem(i);
                        }
                    }
                }
            });
            // fragments and titles have one entry per element of clickNodes, so pager pages line
            // up with clickNodes indices.
            FragmentViewPagerAdapter adapter1 = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
            web_view_pager.setAdapter(adapter1);
            web_view_pager.setCurrentItem(pageIndex);
        } else {
            lvMenuList.setVisibility(View.GONE);
        }
    }

    /**
     * Appends groups in order without clearing the lists first: groups of 2 and 3 works become
     * pages 0 to 1 and 2 to 4. Each page is a BookFragment opened with that work's code, and each
     * group is expanded so the drawer lists every work.
     */
    private void handleViewPager(List<StuWorkListModel> models) {
        for (int i = 0; i < models.size(); i++) {
            for (int j = 0; j < models.get(i).getStudentWorkList().size(); j++) {
                fragments.add(BookFragment.newInstance("",
                        "", false,
                        models.get(i).getStudentWorkList().get(j).getStudentWorkCode()));
                clickNodes.add(models.get(i).getStudentWorkList().get(j));
                titles.add("");
            }
            lvMenuList.expandGroup(i);
        }
    }

    @OnClick({R.id.ib_back, R.id.ib_close, R.id.ib_menu, R.id.empty, R.id.btn_ensure, R.id.btn_pre, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Copies the history to read its last two entries, drops the current page and
                // shows the one before it. [0, 4, 2] becomes [0, 4] and shows page 4, and
                // onPageSelected updates pageIndex.
                if (usedHtmlPos.size() > 1) {
                    List<Integer> posList = new ArrayList<>(usedHtmlPos);
                    usedHtmlPos.remove(posList.get(posList.size() - 1));
                    web_view_pager.setCurrentItem(posList.get(posList.size() - 2));
                } else {
                    // Back leaves the screen once no earlier position is recorded.
                    finish();
                }
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.ib_menu:
                drawerLayout.openDrawer(drawerContent);
                break;
            case R.id.btn_pre:
                if (pageIndex > 0) {
                    // Pre-decrement changes pageIndex before the call, so the pager and pageIndex
                    // agree even before onPageSelected runs.
                    web_view_pager.setCurrentItem(--pageIndex);
                }
                break;
            case R.id.btn_next:
                // Upper bound is the last index of clickNodes, which is also the last page.
                if (pageIndex < clickNodes.size() - 1) {
                    web_view_pager.setCurrentItem(++pageIndex);
                }
                break;
        }
    }

    /**
     * Last selected page; 0 until the first selection, which is why it can seed the history in
     * initView.
     */
    private int currentPosition;
    /**
     * Insertion order is kept and duplicates are ignored; onPageSelected removes a revisited page
     * first so it moves to the end.
     */
    private Set<Integer> usedHtmlPos = new LinkedHashSet<>();
}
