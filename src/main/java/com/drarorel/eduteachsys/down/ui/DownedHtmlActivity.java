/*
 * Shows a downloaded course as pages in a vertical pager, with a drawer that holds the chapter
 * tree. initData reads the intent extras and loads the course's HTML records from the database,
 * sorted by show number. The presenter turns those records into menu models, which feed the tree
 * adapter. loadAllPages then builds one fragment per openable node. The fragments, clickNodes and
 * titles lists share one index with the pager positions. Menu taps and page swipes both move the
 * pager and update the title, and usedHtmlPos records visited pages so the back button can step
 * back through them.
 */
package com.drarorel.eduteachsys.down.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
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
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.down.ui.contract.DownHtmlContract;
import com.drarorel.eduteachsys.down.ui.presenter.DownHtmlPresenter;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.web.model.BookModel;
import com.drarorel.eduteachsys.utils.UiUtils;
import com.drarorel.eduteachsys.utils.node.Node;
import com.drarorel.eduteachsys.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.eduteachsys.widget.ControlScrollViewPager;
import com.drarorel.eduteachsys.widget.MyListView;
import com.google.gson.Gson;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Hosts the pager and the menu drawer, and acts as the contract view that DownHtmlPresenter talks
 * to.
 */
public class DownedHtmlActivity extends BaseActivity<DownHtmlPresenter> implements DownHtmlContract.View {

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
    ControlScrollViewPager webViewPager;
    @BindView(R.id.tv_menu_title)
    TextView tvMenuTitle;
    @BindView(R.id.lv_menu_list)
    MyListView lvMenuList;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.id_container)
    LinearLayout idContainer;

    /**
     * Created in initPresenter and used by initData to convert the sorted HTML records into menu
     * models.
     */
    private DownHtmlPresenter mPresenter;
    /**
     * Pages in pager order; filled only by loadAllPages, together with clickNodes and titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Node of each page, at the same index as its fragment; clickNode searches it by node id to
     * find a pager index.
     */
    private List<BookModel> clickNodes = new ArrayList<>();
    /**
     * Page titles at the same index as their fragments; onPageSelected and initData read the title
     * bar text from here.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Tree adapter for the drawer list; loadAllPages walks its nodes, so notifyAdapter must create
     * it first.
     */
    private ClassMenuAdapter menuAdapter;
    /**
     * Last page index reported by onPageSelected; it stays 0 until the first page change.
     */
    private int currentPosition;
    private DownCourseEntity downCourseEntity;
    private boolean isNation;//是否为国家课程
    /** Progress status of a national course's chapters that open: 1 for course type 0, 4 for type 1. */
    private int openStatus = 1;
    /**
     * Visited page indexes in first-visit order; the set drops repeats, so revisiting a page does
     * not move it to the end. Example: visits 0, 3, 5, 3 leave {0, 3, 5} with current 3; back
     * removes 3 and jumps to 5.
     */
    private Set<Integer> usedHtmlPos = new LinkedHashSet<>();
    private int pageIndex = 0;//打开哪一页,0表示第一页

    /**
     * Opens the screen for one downloaded course; position is the pager index shown first. The
     * extra keys must match the ones initData reads.
     */
    public static void actionStart(Context context, DownCourseEntity downCourseEntity, int position, boolean isNation) {
        Intent intent = new Intent(context, DownedHtmlActivity.class);
        intent.putExtra("downCourseEntity", downCourseEntity);
        intent.putExtra("isNation", isNation);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        // Passes the activity as both context and contract view, and initialises the presenter
        // before any data is loaded.
        mPresenter = new DownHtmlPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        // Above API 19 the title bar and the drawer are pushed down by the status bar height. The
        // drawer also gets nine tenths of the screen width, dividing before multiplying: a width
        // of 1085 gives 108 * 9 = 972.
        if (Build.VERSION.SDK_INT > 19) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clHtmlTitle.getLayoutParams();
            layoutParams.topMargin = UiUtils.getStatusHeight(this);
            clHtmlTitle.setLayoutParams(layoutParams);

            int width = getWindowManager().getDefaultDisplay().getWidth();
            android.support.v4.widget.DrawerLayout.LayoutParams layoutParams2 = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            layoutParams2.width = width / 10 * 9;
            layoutParams2.topMargin = UiUtils.getStatusHeight(this);
            drawerContent.setLayoutParams(layoutParams2);
        }
    }

    @Override
    public void initView() {

        // Uses reflection to set VerticalViewPager's private mTouchSlop to 10 pixels on this
        // pager, so a shorter drag starts a page turn. If the field is missing or the pager is not
        // a VerticalViewPager, the exception is caught and the default slop stays.
        try {//调整翻页的触摸灵敏度
            Field mScroller = VerticalViewPager.class.getDeclaredField("mTouchSlop");
            mScroller.setAccessible(true);
            mScroller.setInt(webViewPager, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        usedHtmlPos.add(currentPosition);
    }

    @Override
    public void initData() {
        // The entity arrives as a Serializable extra set by actionStart.
        this.downCourseEntity = (DownCourseEntity) getIntent().getSerializableExtra("downCourseEntity");
        this.pageIndex = getIntent().getIntExtra("position", 0);
        webViewPager.setCurrentItem(pageIndex);
        this.isNation = getIntent().getBooleanExtra("isNation", false);
        // The course detail is stored as JSON on the entity. Gson gives null for a null or empty
        // string, hence the null check. Course type 1 makes nodes with progress status 4 openable;
        // any other type keeps status 1.
        ClassDetailModel detail = new Gson().fromJson(downCourseEntity.getClassDetailStr(), ClassDetailModel.class);
        if (detail != null && detail.getCourseType() == 1) openStatus = 4;
        List<HtmlEntity> htmlPaths = DataBaseTool.queryHtml(downCourseEntity);
        // Ascending show number fixes the order of the menu models, and so the order of nodes and
        // pages.
        Collections.sort(htmlPaths, new MyComparator());
        List<ClassesDetailMenuModel> detailMenuModels = mPresenter.transFormHtml(htmlPaths);
        // Must run before loadAllPages, which reads the nodes that this adapter builds.
        notifyAdapter(detailMenuModels);
        loadAllPages(detailMenuModels);
        // pageIndex is a pager index into titles, not a menu list position.
        tvHtmlPotTitle.setText(titles.get(pageIndex));//设置标题
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        webViewPager.setAdapter(adapter);
        // Set again now that the adapter exists, because the pager had no pages when the first
        // call ran.
        webViewPager.setCurrentItem(pageIndex);
    }

    /**
     * 打开所有页面
     */
    private void loadAllPages(List<ClassesDetailMenuModel> detailMenuModels) {
        // fragments, clickNodes and titles are filled together in the adapter's node order, so
        // pager index i always matches clickNodes[i] and titles[i]. A national course gets a page
        // only for nodes with progress status openStatus; any other course gets one only for leaf
        // nodes.
        for (int i = 0; i < menuAdapter.getmAllNodes().size(); i++) {
            Node node = (Node) menuAdapter.getmAllNodes().get(i);
            BookModel bookModel = new BookModel();
            bookModel.setNode(node);
            if (isNation) {
                if (node.getProgressStatus() == openStatus) {
                    fragments.add(DownBookFragment.newInstance(queryMenuListContent(node.getId(), detailMenuModels)));
                    clickNodes.add(bookModel);
                    titles.add(node.getName());
                }
            } else {
                if (node.isLeaf()) {
                    fragments.add(DownBookFragment.newInstance(queryMenuListContent(node.getId(), detailMenuModels)));
                    clickNodes.add(bookModel);
                    titles.add(node.getName());
                }
            }
        }
    }

    /**
     * Linear search for the first menu model with this catalog code. If none matches it returns
     * "", so the page is built with empty content.
     */
    private String queryMenuListContent(String catalogCode, List<ClassesDetailMenuModel> detailMenuModels) {
        for (int i = 0; i < detailMenuModels.size(); i++) {
            if (catalogCode.equals(detailMenuModels.get(i).getCatalogCode())) {
                return detailMenuModels.get(i).getContent();
            }
        }
        return "";
    }

    /**
     * Builds the drawer's tree adapter from the menu models. The click listener applies the same
     * test as loadAllPages, so only nodes that own a page react to a tap.
     */
    private void notifyAdapter(List<ClassesDetailMenuModel> models) {
        try {
            menuAdapter = new ClassMenuAdapter<>(this, lvMenuList, models, 5, false, isNation, -1);
            lvMenuList.setAdapter(menuAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                if (isNation) {
                    if (node.getProgressStatus() == openStatus) {
                        clickNode(node, position);
                    }
                } else {
                    if (node.isLeaf()) {
                        clickNode(node, position);
                    }
                }
            }
        });
    }

    /**
     * position is the node's row in the menu list and is kept in pageIndex, but the pager index
     * comes from the first clickNodes entry with the same node id. If nothing matches, the title
     * changes and the drawer closes while the pager stays put.
     */
    private void clickNode(Node node, int position) {
        pageIndex = position;
        tvHtmlPotTitle.setText(node.getName());
        drawerLayout.closeDrawer(drawerContent);
        for (int i = 0; i < clickNodes.size(); i++) {
            if (clickNodes.get(i).getNode() != null) {
                if (node.getId().equals(clickNodes.get(i).getNode().getId())) {
                    webViewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void setListener() {
        // Keeps the title, currentPosition and the visit history in step with whatever page the
        // pager settles on, whether from a swipe, a menu tap or the back button.
        webViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tvHtmlPotTitle.setText(titles.get(position));
                usedHtmlPos.add(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the three button clicks through
        // DownedHtmlActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ib_back, R.id.ib_close, R.id.ib_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back://后退
                // Back drops the current page from the set and jumps to the last page left in
                // visit order. Once the set is empty it closes the screen.
                usedHtmlPos.remove(currentPosition);
                if (usedHtmlPos.size() > 0) {
                    List<Integer> integers = new ArrayList<>(usedHtmlPos);
                    webViewPager.setCurrentItem(integers.get(usedHtmlPos.size() - 1));
                } else {
                    finish();
                }
                break;
            case R.id.ib_close:
                // Closes the screen at once, whatever the visit history holds.
                finish();
                break;
            case R.id.ib_menu:
                drawerLayout.openDrawer(drawerContent);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_downed_html;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    /**
     * Orders HTML records by ascending show number. Ties return 0, and because Collections.sort is
     * stable, equal numbers keep the order the database returned.
     */
    class MyComparator implements Comparator<HtmlEntity> {

        @Override
        public int compare(HtmlEntity o1, HtmlEntity o2) {
            if (o1.getShowNumber() > o2.getShowNumber()) {
                return 1;
            } else if (o1.getShowNumber() == o2.getShowNumber()) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
