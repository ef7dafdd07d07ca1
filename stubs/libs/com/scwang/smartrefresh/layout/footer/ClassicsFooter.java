/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by Maven Central). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Load-more footer: a spinning progress image and a state text ("no more data" once set). */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ImageView mProgressView;
    private final CircularProgressDrawable mProgress;
    private final TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        setPadding(0, pad, 0, pad);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setColorSchemeColors(Color.GRAY);
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgress);
        int size = (int) (20 * density);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setTextColor(Color.GRAY);
        mTitleText.setText("上拉加载更多");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        addView(mTitleText, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStart(RefreshLayout layout) {
        if (!mNoMoreData) {
            mTitleText.setText("正在加载...");
            mProgressView.setVisibility(VISIBLE);
            mProgress.start();
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgress.stop();
        mProgressView.setVisibility(GONE);
        if (!mNoMoreData) {
            mTitleText.setText(success ? "加载完成" : "加载失败");
        }
        // Returns 500 ms even after setNoMoreData(true); the library's ClassicsFooter returns 0 in
        // that state.
        return 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData == noMoreData) {
            return false;
        }
        mNoMoreData = noMoreData;
        if (noMoreData) {
            mProgress.stop();
            mProgressView.setVisibility(GONE);
            mTitleText.setText("没有更多数据了");
        } else {
            mTitleText.setText("上拉加载更多");
        }
        return true;
    }

    @Override
    public boolean isNoMoreData() {
        return mNoMoreData;
    }
}
