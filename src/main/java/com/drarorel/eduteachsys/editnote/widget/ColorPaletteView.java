/*
 * Horizontal strip that builds one circular swatch per entry of a fixed colour list, stores each
 * colour in its swatch's tag, and marks the selected colour by scaling. A tap updates the
 * selection, redraws every swatch, and then notifies the listener. setSelectedColor changes the
 * selection and redraws without notifying, so outside code can set it without causing a callback.
 */
package com.drarorel.eduteachsys.editnote.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.eduteachsys.R;

/**
 * A scrollable row of colour swatches; tapping one selects it and reports the colour.
 */
public class ColorPaletteView extends HorizontalScrollView {
    /**
     * The order here is the order on screen; the first entry is the default selection.
     */
    private static final int[] COLORS = {
            Color.BLACK, 0xFF666666, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50,
            0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0, 0xFFE91E63, 0xFF795548, Color.WHITE
    };

    @BindView(R.id.ll_color_container)
    LinearLayout llColorContainer;

    /**
     * Starts as the first colour, so one swatch is full size before anything is set.
     */
    private int mSelectedColor = COLORS[0];
    private OnColorChangeListener mListener;

    public interface OnColorChangeListener {
        void onColorChange(ColorPaletteView view, int color);
    }

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        LayoutInflater.from(context).inflate(R.layout.view_color_palette, this, true);
        ButterKnife.bind(this);
        int size = dp(28);
        int margin = dp(5);
        for (final int color : COLORS) {
            View swatch = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            // refresh reads the colour back from this tag and casts it to Integer, so the tag must
            // hold the colour.
            swatch.setTag(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the callback, so getSelectedColor already
                    // returns the new colour inside it.
                    setSelectedColor(color);
                    if (mListener != null) mListener.onColorChange(ColorPaletteView.this, color);
                }
            });
            llColorContainer.addView(swatch, lp);
        }
        // Applies the default selection once all swatches exist.
        refresh();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        mListener = listener;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    /**
     * Does not call the listener. A colour that is not in COLORS is still stored, but it leaves
     * every swatch at the smaller size.
     */
    public void setSelectedColor(int color) {
        mSelectedColor = color;
        refresh();
    }

    /** Draws every swatch as a circle; the selected one is drawn full size, the others smaller. */
    private void refresh() {
        for (int i = 0; i < llColorContainer.getChildCount(); i++) {
            View swatch = llColorContainer.getChildAt(i);
            int color = (Integer) swatch.getTag();
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            circle.setStroke(dp(1), 0xFFCCCCCC);
            swatch.setBackground(circle);
            // Example: with 0xFF4CAF50 selected, the green swatch gets scale 1 and the other
            // eleven get 0.7. Scaling does not change layout size, so the row does not shift.
            float scale = color == mSelectedColor ? 1f : 0.7f;
            swatch.setScaleX(scale);
            swatch.setScaleY(scale);
        }
    }

    /**
     * Example: 28 at density 3.0 gives 84 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
