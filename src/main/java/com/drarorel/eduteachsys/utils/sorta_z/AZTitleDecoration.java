/*
 * Draws A-Z group headers for a RecyclerView whose adapter is an AZBaseAdapter. getItemOffsets
 * reserves a strip above every item whose letter differs from the one before it, onDraw paints a
 * header into each such strip behind the items, and onDrawOver paints the first visible item's
 * letter over everything at the top. All three go through startsGroup and letter at layout
 * positions, so with any other adapter, or items without letters, no space is reserved and nothing
 * is drawn.
 */
package com.drarorel.eduteachsys.utils.sorta_z;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Letter headers for an AZBaseAdapter list: a title strip above the first item of each letter,
 * and the current letter pinned at the top while scrolling (pushed up by the next header).
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {
    private final TitleAttributes mAttributes;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        mAttributes = attributes;
        // Colours and text size are copied into the paints only here, so changing them on the
        // attributes later has no effect, while titleHeight and textPadding are read from
        // mAttributes on every draw.
        mBackgroundPaint.setColor(attributes.backgroundColor);
        mTextPaint.setColor(attributes.textColor);
        mTextPaint.setTextSize(attributes.textSize);
    }

    /**
     * Sizes and colours of the header strip; the constructor gives the defaults.
     */
    public static class TitleAttributes {
        public int titleHeight;
        public int textPadding;
        public float textSize;
        public int backgroundColor = Color.parseColor("#F2F2F2");
        public int textColor = Color.parseColor("#666666");

        public TitleAttributes(Context context) {
            // Converted to pixels once for the current screen; e.g. 24dp at density 3 gives 72px,
            // cast down to int.
            titleHeight = (int) dp(context, 24);
            textPadding = (int) dp(context, 16);
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics());
        }

        private static float dp(Context context, float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The strip is a top offset only, which is the gap onDraw paints into; every other item
        // gets zero offsets, so a recycled view does not keep an old gap.
        if (startsGroup(parent, position)) {
            outRect.set(0, mAttributes.titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (startsGroup(parent, position)) {
                // The strip sits just above the child's top margin; e.g. child top 300, margin 0
                // and titleHeight 72 paint it from 228 to 300.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, left, right, bottom - mAttributes.titleHeight, letter(parent, position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition();
        String letter = letter(parent, position);
        if (letter == null) return;
        int top = parent.getPaddingTop();
        // The next group's header pushes the pinned one up as it arrives.
        if (startsGroup(parent, position + 1) && first.getBottom() < top + mAttributes.titleHeight) {
            // The pinned strip then ends exactly at the bottom of the first item, where the next
            // group's strip begins; e.g. padding 0, height 72 and bottom 50 give top -22.
            top = first.getBottom() - mAttributes.titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, letter);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String letter) {
        c.drawRect(left, top, right, top + mAttributes.titleHeight, mBackgroundPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Centres the text box vertically, as metrics.top is negative: with height 72, top -40 and
        // bottom 10 the baseline is 51 below the strip top and the glyphs span 11 to 61.
        float baseline = top + (mAttributes.titleHeight - metrics.bottom - metrics.top) / 2f;
        c.drawText(letter, left + mAttributes.textPadding, baseline, mTextPaint);
    }

    private static String letter(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter instanceof AZBaseAdapter ? ((AZBaseAdapter) adapter).getSortLetters(position) : null;
    }

    private static boolean startsGroup(RecyclerView parent, int position) {
        String letter = letter(parent, position);
        if (letter == null) return false;
        // Position 0 starts a group whenever it has a letter; a position past the end has no
        // letter, so the last group is never pushed up by a following header.
        return position == 0 || !letter.equals(letter(parent, position - 1));
    }
}
