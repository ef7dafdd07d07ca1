/*
 * Shows a book as a vertical pager of BookFragment pages, with a side drawer that holds the
 * catalogue tree and a list of student works. The launch extras are read in initView, and initData
 * asks the presenter for the menu. When the menu arrives in showMenuList, catalogue pages are
 * built and then either the preface or the student list is requested. addPreface always goes on to
 * request the student list, and showDetailStuList adds the work pages and finally installs the
 * pager adapter. The lists fragments, clickNodes and titles always grow together, so one index
 * names the same page in all three.
 */
package com.drarorel.eduteachsys.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.ActionMode;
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
import com.drarorel.eduteachsys.adapter.ClassMenuAdapter;
import com.drarorel.eduteachsys.adapter.FragmentViewPagerAdapter;
import com.drarorel.eduteachsys.adapter.StuListAdapter;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.drarorel.eduteachsys.ui.web.contract.HtmlContract;
import com.drarorel.eduteachsys.ui.web.model.BookModel;
import com.drarorel.eduteachsys.ui.web.presenter.HtmlPresenter;
import com.drarorel.eduteachsys.utils.AppUtils;
import com.drarorel.eduteachsys.utils.PrefUtils;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.node.Node;
import com.drarorel.eduteachsys.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.eduteachsys.utils.rxbus.RxBus;
import com.drarorel.eduteachsys.widget.ControlScrollViewPager;
import com.drarorel.eduteachsys.widget.MyExpanableListView;
import com.drarorel.eduteachsys.widget.MyListView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HtmlActivity extends BaseActivity<HtmlPresenter> implements HtmlContract.View {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_html_title)
    TextView tvHtmlTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.cl_html_title)
    ConstraintLayout clHtmlTitle;
    @BindView(R.id.tv_html_pot_title)
    TextView tvHtmlPotTitle;
    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @BindView(R.id.web_view_pager)
    ControlScrollViewPager web_view_pager;
    @BindView(R.id.lv_menu_list)
    MyListView lvMenuList;
    @BindView(R.id.tv_menu_title)
    TextView tvMenuTitle;
    @BindView(R.id.lv_stu_list)
    MyExpanableListView lvStuList;
    @BindView(R.id.tv_stu_title)
    TextView tvStuTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.btn_ensure)
    ImageButton btnEnsure;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.rl_bottom_edit)
    RelativeLayout rlBottomEdit;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private ClassicsFooter mClassicsFooter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * One entry per pager page, holding either a catalogue node or a student work, at the same
     * index as in fragments and titles.
     */
    private List<BookModel> clickNodes = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Pages visited so far; the back button walks this set backwards.
     */
    private Set<Integer> usedHtmlPos = new LinkedHashSet<>();

    private ClassMenuAdapter menuAdapter;

    private int type = 0;

    private String htmlID;

    private String htmlStr = "";

    /**
     * Page to select once the adapter is installed; it starts as the lesson index and is moved by
     * preface insertion, a matched work code, menu clicks or onResume.
     */
    private int pageIndex = 0;
    /**
     * Page last reported as selected by the pager; the back button removes this entry from
     * usedHtmlPos.
     */
    private int currentPosition;

    private boolean showPreface = false;

    /**
     * Overwritten in initView, where a missing extra gives false.
     */
    private boolean isNation = true;

    private HtmlPresenter mPresenter;

    private CompositeDisposable compositeDisposable;
    private ActionMode mode;

    /**
     * With -1, from a missing extra, neither the page filter nor the menu click filter matches any
     * node while isNation is true.
     */
    private int courseType = -1;


    private String courseId;

    /**
     * Code of the student work to open first; it is matched against work entries in
     * showDetailStuList.
     */
    private String workCode;

    /**
     * Student work pages and the drawer's student list are shown only when this is true.
     */
    private boolean workAutoPublish;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_html;
    }


    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    /**
     * @param isNation 点击的是不是国家的资源
     * @param courseType 0：自主 1：同步
     * @param courseId 课程id
     * @param workAutoPublish 自动发布测验成绩
     */
    public static void actionStart(Context context, String id, int pageIndex, String courseId, boolean showPreface, boolean isNation, String workCode, int courseType, boolean workAutoPublish) {
        // initView reads these extras back under the same keys; pageIndex travels under
        // "currentLesson".
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("currentLesson", pageIndex);
        intent.putExtra("courseId", courseId);
        intent.putExtra("showPreface", showPreface);
        intent.putExtra("isNation", isNation);
        intent.putExtra("workCode", workCode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("workAutoPublish", workAutoPublish);
        context.startActivity(intent);
    }

    @Override
    public void initTitle() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Above KitKat the title bar and the drawer both get a top margin of the status bar
            // height, so they sit below the bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clHtmlTitle.getLayoutParams();
            layoutParams.topMargin = UiUtils.getStatusHeight(this);
            clHtmlTitle.setLayoutParams(layoutParams);
            int width = getWindowManager().getDefaultDisplay().getWidth();
            DrawerLayout.LayoutParams drawerLayout = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            // Integer division happens first, so a 1080 px screen gives 108 * 9 = 972, and a 1085
            // px screen also gives 972.
            drawerLayout.width = width / 10 * 9;
            drawerLayout.topMargin = UiUtils.getStatusHeight(this);
            drawerContent.setLayoutParams(drawerLayout);
        }
    }

    @Override
    public void initView() {
        htmlID = getIntent().getStringExtra("id");
        // Both start at the lesson index from the intent, or 0 when it is absent.
        currentPosition = pageIndex = getIntent().getIntExtra("currentLesson", 0);
        courseId = getIntent().getStringExtra("courseId");
        showPreface = getIntent().getBooleanExtra("showPreface", false);
        isNation = getIntent().getBooleanExtra("isNation", false);
        workCode = getIntent().getStringExtra("workCode");
        courseType = getIntent().getIntExtra("courseType", -1);
        workAutoPublish = getIntent().getBooleanExtra("workAutoPublish", false);
        // Seeding the start page means that pressing back on it empties the set, so the screen
        // closes. For example, start at 0 and press back: 0 is removed and finish runs.
        usedHtmlPos.add(currentPosition);

        // Removes the default expand arrow from the student groups.
        lvStuList.setGroupIndicator(null);

        if (AppUtils.isFirstHtml(HtmlActivity.this)) {//第一次进去显示阴影处的使用说明
            mPresenter.showShadowPop();
        }

        try {
            //设置手机感应阈值，阈值越大，敏感度越低
            Field mFlingDistance = VerticalViewPager.class.getDeclaredField("mTouchSlop");
            mFlingDistance.setAccessible(true);
            mFlingDistance.setInt(web_view_pager, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initPresenter() {
        // The activity is passed as both the context and the view that receives results.
        mPresenter = new HtmlPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initData() {
        // The result comes back through showMenuList, or through showErrorLayout.
        mPresenter.getDetailMenuData(htmlID, pageIndex, courseId, showPreface);
    }

    @Override
    public void setListener() {
        // onDestroy hands this container to RxBus.rxBusUnbund, which ends the bus subscription
        // along with the screen.
        compositeDisposable = new CompositeDisposable();
        //收到true时隐藏标题栏并禁止翻页，false时恢复
        RxBus.getInstance().toObservable(Boolean.class).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the subscription so it can be released on destroy.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Boolean b) {
                if (b) {
                    clHtmlTitle.setVisibility(View.GONE);
                    web_view_pager.setCanScroll(false);
                } else {
                    clHtmlTitle.setVisibility(View.VISIBLE);
                    web_view_pager.setCanScroll(true);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        web_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当页面切换的时候
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // This relies on titles being indexed exactly like the pager pages.
                tvHtmlPotTitle.setText(titles.get(position));
                // Re-adding a page already in the LinkedHashSet leaves its place unchanged, so
                // only first visits extend the back history.
                usedHtmlPos.add(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @OnClick({R.id.btn_ensure, R.id.rl_bottom_edit, R.id.ib_back, R.id.ib_close, R.id.ib_menu, 2131296421})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // usedHtmlPos holds pages in the order they were first visited, and revisiting a
                // page does not move it. For example, visiting 3, then 5, then 2 gives [3, 5, 2]:
                // back drops 2 and goes to 5, and once the set is empty back closes the screen.
                usedHtmlPos.remove(currentPosition);
                if (usedHtmlPos.size() > 0) {
                    // Copying to a list gives indexed access to the last page left in the set. The
                    // pager then fires onPageSelected, which re-adds a page that is already
                    // present, so the order does not change.
                    List<Integer> posList = new ArrayList<>(usedHtmlPos);
                    web_view_pager.setCurrentItem(posList.get(usedHtmlPos.size() - 1));
                } else {
                    finish();
                }
                break;
            case R.id.rl_bottom_edit:
                rlBottomEdit.setVisibility(View.GONE);
                break;
            case R.id.btn_ensure:
                etNote.setText("");
                rlBottomEdit.setVisibility(View.GONE);
                break;
            case R.id.ib_menu:
                // Opens the drawer that holds the catalogue and the student list.
                drawerLayout.openDrawer(drawerContent);
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    public void showMenuList(List<ClassesDetailMenuModel> dataList) {
        // If the list is null or has no entry at pageIndex (for example pageIndex 3 with only 3
        // entries), nothing is built and no further data is requested.
        if (dataList == null || dataList.size() <= pageIndex) return;
        tvHtmlPotTitle.setText(dataList.get(pageIndex).getCatalogName());
        // This must run before loadAllPages, which reads its nodes from the menuAdapter created
        // here.
        notifyAdapter(dataList);

        loadAllPages();
    }

    //加载目录中可显示的全部页面
    private void loadAllPages() {
        // Walks every node of the catalogue tree, in the order the adapter holds them.
        for (int i = 0; i < menuAdapter.getmAllNodes().size(); i++) {
            final Node node = (Node) menuAdapter.getmAllNodes().get(i);
            BookModel file = new BookModel();
            file.setNode(node);
            if (isNation){//国家资源按课程进度筛选页面，否则只显示叶子节点
                // && binds tighter than ||, so this reads as (courseType 0 and status 1) or
                // (courseType 1 and status 4).
                if (courseType==0&&node.getProgressStatus() == 1
                        ||courseType==1&&node.getProgressStatus() == 4){
                    fragments.add(BookFragment.newInstance(htmlID, node.getId(), false, ""));
                    clickNodes.add(file);
                    titles.add(node.getName());
                }
            }else{
                if (node.isLeaf()) {
                    fragments.add(BookFragment.newInstance(htmlID, node.getId(), false, ""));
                    clickNodes.add(file);
                    titles.add(node.getName());
                }
            }
        }
        // Both branches end in showDetailStuList, because addPreface requests the student list
        // after inserting the preface.
        if (showPreface) {
            mPresenter.getPreFace(htmlID);
        } else {
            mPresenter.getDetailStuList(htmlID);
        }
        // Keeps two pages on each side of the current one alive.
        web_view_pager.setOffscreenPageLimit(2);
    }

    private void notifyAdapter(List<ClassesDetailMenuModel> dataList) {
        try {
            menuAdapter = new ClassMenuAdapter<>(this, lvMenuList,
                    dataList, 5, false,isNation,courseType);
            lvMenuList.setAdapter(menuAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The click filter is the same as the page filter in loadAllPages, so only nodes that
        // became pages respond to taps.
        menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                if (isNation){//如果是国家课程，只有课程已更新才可以点击
                    if (courseType==0&&node.getProgressStatus() == 1
                            ||courseType==1&&node.getProgressStatus() == 4){
                        clickNode(node, position);
                    }
                }else{
                    if (node.isLeaf()) {
                        clickNode(node, position);
                    }
                }

            }
        });
    }

    private void clickNode(Node node, int position) {
        // Stores the tree row position, not the pager index found below.
        pageIndex = position;
        tvHtmlPotTitle.setText(node.getName());
        drawerLayout.closeDrawer(drawerContent);
        // The pager index is found by matching node ids. Work entries have no node and are
        // skipped, and when nothing matches the pager stays where it is.
        for (int i = 0; i < clickNodes.size(); i++) {
            if (clickNodes.get(i).getNode() != null && node.getId().equals(clickNodes.get(i).getNode().getId())) {
                web_view_pager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void showErrorLayout() {
        // Replaces the content with the empty view, showing the quiz image and the error text.
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void showHtmlStr(PotDetailsHtmlModel potDetailsHtmlModel) {
        showCurrentPageHtml(potDetailsHtmlModel);
    }

    @Override
    public void addPreface(String preface) {
        // An empty preface id adds no page, but the student list is still requested.
        if (!TextUtils.isEmpty(preface)) addPrefacePage(preface);
        mPresenter.getDetailStuList(htmlID);
    }

    private void addPrefacePage(String prefaceId) {
        // Inserting at index 0 of all three lists shifts every existing page up by one.
        fragments.add(0, BookFragment.newInstance(htmlID, prefaceId, true, ""));
        BookModel file = new BookModel();
        // The placeholder id "-1" marks this entry as the preface page.
        file.setNode(new Node("-1", "-1", "序言", 1, 0));
        clickNodes.add(0, file);
        titles.add(0, "序言");

        // When showPreface is false, pageIndex moves from 2 to 3, for example, so it still names
        // the same catalogue page after the shift. When it is true, pageIndex is left as it is.
        if (!showPreface) pageIndex = pageIndex + 1;
    }

    @Override
    public void showDetailStuList(List<StuWorkListModel> dataList) {
        // Work pages are added only when the list has entries and workAutoPublish is set;
        // otherwise the drawer's student section is hidden.
        if (dataList != null && dataList.size() > 0&&workAutoPublish) {
            StuListAdapter stuListAdapter = new StuListAdapter(this, dataList);
            lvStuList.setAdapter(stuListAdapter);
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < dataList.get(i).getStudentWorkList().size(); j++) {
                    // Each student work becomes a page after the catalogue and preface pages,
                    // taken group by group in list order.
                    fragments.add(BookFragment.newInstance("", "", false, dataList.get(i).getStudentWorkList().get(j).getStudentWorkCode()));
                    BookModel file = new BookModel();
                    file.setWorkListBean(dataList.get(i).getStudentWorkList().get(j));
                    clickNodes.add(file);
                    titles.add(dataList.get(i).getStudentWorkList().get(j).getStudentWorkName());
                }
                // Keeps every group open in the drawer.
                lvStuList.expandGroup(i);
            }
            // The loop does not break, so if several entries match workCode, the last one wins. A
            // null workCode matches nothing.
            for (int i = 0; i < clickNodes.size(); i++) {
                if (clickNodes.get(i).getWorkListBean() != null && clickNodes.get(i).getWorkListBean().getStudentWorkCode().equals(workCode)) {
                    pageIndex = i;
                    web_view_pager.setCurrentItem(i);
                }
            }

            stuListAdapter.setOnItemClick(new StuListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String code) {
                    drawerLayout.closeDrawer(drawerContent);
                    // Selects the work page whose code matches the tapped item, the same way as
                    // the workCode lookup above.
                    for (int i = 0; i < clickNodes.size(); i++) {
                        if (clickNodes.get(i).getWorkListBean() != null && clickNodes.get(i).getWorkListBean().getStudentWorkCode().equals(code)) {
                            pageIndex = i;
                            web_view_pager.setCurrentItem(i);
                        }
                    }
                }
            });
        } else {
            tvStuTitle.setVisibility(View.GONE);
            lvStuList.setVisibility(View.GONE);
        }
        // Title, adapter and selection are all taken from pageIndex, which by now includes any
        // preface shift or matched work.
        tvHtmlPotTitle.setText(titles.get(pageIndex));
        // The adapter is created only here, after every source has filled the three lists, so all
        // pages appear together.
        FragmentViewPagerAdapter viewPagerAdapter= new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        web_view_pager.setAdapter(viewPagerAdapter);
        web_view_pager.setCurrentItem(pageIndex);

    }

    private void showCurrentPageHtml(PotDetailsHtmlModel htmlModel) {
        // A null model is ignored, and an empty title keeps the current one.
        if (null == htmlModel) return;
        if (!TextUtils.isEmpty(htmlModel.getTitle())) {
            tvHtmlPotTitle.setText(htmlModel.getTitle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the visible page under the book id so the reader can come back to it later.
        PrefUtils.put(this, htmlID, web_view_pager.getCurrentItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means nothing is saved. A saved page is restored only when showPreface is set, and it
        // takes effect where pageIndex is read later, in showDetailStuList.
        int lastVisitPage = (Integer) PrefUtils.get(this, htmlID, -1);
        if (lastVisitPage >= 0 && showPreface) {
            pageIndex = lastVisitPage;
            currentPosition = lastVisitPage;
        }
    }
}
