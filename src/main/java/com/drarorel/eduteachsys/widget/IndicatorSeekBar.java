/*
 * A seek bar that draws its own label, elapsed over total time as formatted by DateTimeUtil,
 * centred over the thumb. It reports to an OnIndicatorSeekBarChangeListener. An internal listener
 * set in init forwards the start and stop of touch tracking. Progress is reported from onDraw
 * together with the left x of an indicator centred on the thumb, so listeners hear of progress on
 * each redraw rather than on each change.
 */
package com.drarorel.eduteachsys.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

public class IndicatorSeekBar extends AppCompatSeekBar {

    private Rect mProgressTextRect = new Rect();

    private Paint mPaint;

    private OnIndicatorSeekBarChangeListener mIndicatorSeekBarChangeListener;

    /**
     * Both widths are 100 dp, and the thumb width is also the total horizontal padding, so the
     * track starts half a thumb in from each edge.
     */
    private int mThumbWidth = dp2px(100);
    private int mIndicatorWidth = dp2px(100);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#00574B"));
        mPaint.setTextSize(sp2px(16));

        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);

        // Installed through the base-class method, which the overload below does not touch;
        // calling that base method later with a plain listener would replace this one and stop the
        // start and stop forwarding.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (null != mIndicatorSeekBarChangeListener) {
                    mIndicatorSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (null != mIndicatorSeekBarChangeListener) {
                    mIndicatorSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 42;
        // Fraction of the track covered, from 0 to 1; progress 30 of max 120 gives 0.25.
        float mIndicatorPercent = (float) getProgress() / getMax();

        String text = DateTimeUtil.transFormSecond(getProgress()) + "/" + DateTimeUtil.transFormSecond(getMax());
        mPaint.getTextBounds(text, 0, text.length(), mProgressTextRect);

        // The bounds above were measured with the size the paint had before this line, which is
        // the sp-based size from init on the first draw and 42 px on later draws.
        mPaint.setTextSize(textSize);
        mPaint.setColor(Color.WHITE);
        // With half a thumb of padding per side, the thumb centre is thumbWidth/2 + p*(width -
        // thumbWidth), and x + width*p equals that centre minus half the text width, so the label
        // is centred on the thumb; width 1000, thumb 300 and p 0.5 put the centre at 500.
        float x = -mThumbWidth * mIndicatorPercent
                + (mThumbWidth - mProgressTextRect.width()) / 2;
        canvas.drawText(text, x + getWidth() * mIndicatorPercent,
                getHeight() / 2f + mProgressTextRect.height() / 2f,
                mPaint);
        if (null != mIndicatorSeekBarChangeListener) {
            // The same thumb centre minus half the indicator width; with both widths equal the
            // first term is zero and this is the thumb's left edge.
            float indicatorLeft = -(mIndicatorWidth - mThumbWidth) / 2 - mThumbWidth * mIndicatorPercent
                    + getWidth() * mIndicatorPercent;
            mIndicatorSeekBarChangeListener.onProgressChanged(
                    this, getProgress(), indicatorLeft);
        }
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener l) {
        this.mIndicatorSeekBarChangeListener = l;
    }

    public int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }

    public interface OnIndicatorSeekBarChangeListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, int progress, float leftIndicator);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
