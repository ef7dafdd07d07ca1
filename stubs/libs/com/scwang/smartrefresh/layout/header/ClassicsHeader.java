/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by Maven Central). */
package com.scwang.smartrefresh.layout.header;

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

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Refresh header: a spinning progress image (id 3), a state text and the last update time in the
 * set format.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    /** Id of the progress image. */
    public static final int ID_IMAGE_PROGRESS = 3;

    private final ImageView mProgressView;
    private final CircularProgressDrawable mProgress;
    private final TextView mTitleText;
    private final TextView mUpdateText;
    /**
     * Starts at the time the view is built and is kept only in memory; the library's
     * ClassicsHeader also saves the last update time in SharedPreferences and reads it back when
     * created.
     */
    private Date mLastTime = new Date();
    private DateFormat mTimeFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(10);
        setPadding(0, pad, 0, pad);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setColorSchemeColors(Color.GRAY);
        mProgressView = new ImageView(context);
        mProgressView.setId(ID_IMAGE_PROGRESS);
        mProgressView.setImageDrawable(mProgress);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleText.setTextColor(Color.DKGRAY);
        mTitleText.setText("下拉可以刷新");
        mUpdateText = new TextView(context);
        mUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mUpdateText.setTextColor(Color.GRAY);
        texts.addView(mTitleText);
        texts.addView(mUpdateText);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(12);
        addView(texts, lp);
        showUpdateTime();
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        showUpdateTime();
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mTimeFormat = format;
        showUpdateTime();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStart(RefreshLayout layout) {
        mTitleText.setText("正在刷新...");
        mProgressView.setVisibility(VISIBLE);
        mProgress.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgress.stop();
        mProgressView.setVisibility(GONE);
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            setLastUpdateTime(new Date());
        }
        return 500;
    }

    private void showUpdateTime() {
        mUpdateText.setText(mTimeFormat.format(mLastTime));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
