/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by Maven Central). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Wraps one content view (a list, usually) with a header above and a footer below; a header or
 * footer child given in XML is used, else a {@link ClassicsHeader} / {@link ClassicsFooter} is
 * made. Pull-to-refresh is done by a {@link SwipeRefreshLayout} around the content; load-more
 * starts when the content is scrolled to its end or pulled up there.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final SwipeRefreshLayout mSwipeLayout;
    private final int mTouchSlop;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mScrollTarget;
    private boolean mSetUp;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChanged = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            onContentScrolled();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull-down shows only this swipe layout's spinner, and the header is just switched
        // between gone and visible. In SmartRefreshLayout, the header view itself is dragged down
        // into view along with the content.
        mSwipeLayout = new SwipeRefreshLayout(context);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                beginRefresh();
            }
        });
        mSwipeLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return mScrollTarget != null && mScrollTarget.canScrollVertically(-1);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    /** Moves the XML children into place: header, the content inside the swipe layout, footer. */
    private void setUp() {
        if (mSetUp) {
            return;
        }
        mSetUp = true;
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        removeAllViews();
        if (mRefreshHeader == null) {
            mRefreshHeader = new ClassicsHeader(getContext());
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = new ClassicsFooter(getContext());
        }
        addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshHeader.getView().setVisibility(GONE);
        if (content != null) {
            mSwipeLayout.addView(content, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mScrollTarget = findScrollTarget(content);
            if (mScrollTarget instanceof RecyclerView) {
                ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        onContentScrolled();
                    }
                });
            }
        }
        addView(mSwipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshFooter.getView().setVisibility(GONE);
    }

    /** The first list or scroll view inside content (breadth first), else content itself. */
    private static View findScrollTarget(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChanged);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A pull-up at the end of the content asks for more, also when the content is too short to scroll.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY - ev.getY() > mTouchSlop && mScrollTarget != null
                        && !mScrollTarget.canScrollVertically(1)) {
                    beginLoadMore();
                }
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mSwipeLayout.isRefreshing()) {
            // The pull was long enough: refresh now rather than when the spinner has settled.
            beginRefresh();
        }
        return handled;
    }

    /** Loads more once a scrolled content reaches its end. */
    private void onContentScrolled() {
        if (mScrollTarget != null && mScrollTarget.canScrollVertically(-1)
                && !mScrollTarget.canScrollVertically(1)) {
            beginLoadMore();
        }
        updateFooterVisibility();
    }

    private void updateFooterVisibility() {
        boolean atEnd = mScrollTarget != null && !mScrollTarget.canScrollVertically(1);
        boolean show = mLoading || (mRefreshFooter.isNoMoreData() && atEnd && mScrollTarget.canScrollVertically(-1));
        mRefreshFooter.getView().setVisibility(show ? VISIBLE : GONE);
    }

    private void beginRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mRefreshFooter.setNoMoreData(false);
        mRefreshHeader.onStart(this);
        mRefreshHeader.getView().setVisibility(VISIBLE);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void beginLoadMore() {
        if (mLoading || mRefreshing || mLoadMoreListener == null || mRefreshFooter.isNoMoreData()) {
            return;
        }
        mLoading = true;
        mRefreshFooter.onStart(this);
        mRefreshFooter.getView().setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        setUp();
        return mRefreshHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        setUp();
        return mRefreshFooter;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setUp();
        mSwipeLayout.setRefreshing(false);
        if (mRefreshing) {
            mRefreshing = false;
            int shown = mRefreshHeader.onFinish(this, true);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mRefreshing) {
                        mRefreshHeader.getView().setVisibility(GONE);
                    }
                }
            }, shown);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        setUp();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLoading) {
                    mLoading = false;
                    int shown = mRefreshFooter.onFinish(SmartRefreshLayout.this, true);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateFooterVisibility();
                        }
                    }, shown);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }
}
