/*
 * Inflates a title-bar layout and adds it as a full-width child. The layout has a left image, a
 * centred title, and two text slots and two image slots on the right. Setters fill in those views,
 * and the right-side setters also make their target visible, so slots never set keep whatever
 * visibility the layout gives them. Taps on the five clickable views all go through one onClick.
 * It matches the view id and calls the matching method of a single registered OnActionbarListener,
 * and with none registered taps are ignored.
 */
package com.drarorel.eduteachsys.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.utils.UiUtils;

public class Actionbar extends FrameLayout implements View.OnClickListener {
    private ImageView mLeftImg;
    private TextView mMidText;
    private TextView mRightText;
    private TextView mRightText2;
    private ImageView mRightImg;
    private Context mContext;
    private OnActionbarListener mListener;
    private ImageView mRightImg2;

    public Actionbar(Context context) {
        this(context, null);
    }

    public Actionbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Actionbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Runs from the three-argument constructor, which the other two delegate to, so each instance
     * has its views found and click handlers wired before any setter can be called; the setters
     * rely on these fields being set.
     */
    private void init() {
        // Inflating with a null root drops the layout root's own layout params, so addView below
        // supplies MATCH_PARENT width and WRAP_CONTENT height explicitly.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.actionbar, null);
        mLeftImg = (ImageView) inflate.findViewById(R.id.actionbar_left_img);
        mMidText = (TextView) inflate.findViewById(R.id.actionbar_mid_text);
        mRightText = (TextView) inflate.findViewById(R.id.actionbar_right_text);
        mRightText2 = (TextView) inflate.findViewById(R.id.actionbar_right_text2);
        mRightImg = (ImageView) inflate.findViewById(R.id.actionbar_right_img);
        mRightImg2 = (ImageView) inflate.findViewById(R.id.actionbar_right_img2);
        addView(inflate, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The title text gets no click handler, so taps on it never reach the listener.
        mLeftImg.setOnClickListener(this);
        mRightText.setOnClickListener(this);
        mRightText2.setOnClickListener(this);
        mRightImg.setOnClickListener(this);
        mRightImg2.setOnClickListener(this);
    }

    public void setLeftImg(int id) {
        mLeftImg.setImageResource(id);
    }

    public void setLeftImgColor(Context context, int color) {
        UiUtils.setImageTint(context, mLeftImg, color);
    }

    public void setTitle(String title) {
        mMidText.setText(title);
    }

    public void setTitleColor(int color) {
        mMidText.setTextColor(color);
    }

    /**
     * Showing the image here spares callers a separate visibility call; no setter hides it again,
     * but the view from getRightImg can be hidden directly.
     */
    public void setRightImg(int id) {
        mRightImg.setVisibility(VISIBLE);
        mRightImg.setImageResource(id);
    }

    public void setRightImgColor(Context context, int color) {
        UiUtils.setImageTint(context, mRightImg, color);
    }

    public void setRightImg2(int id) {
        mRightImg2.setVisibility(VISIBLE);
        mRightImg2.setImageResource(id);
    }

    public ImageView getRightImg() {
        return mRightImg;
    }

    public void setRightImg2Color(Context context, int color) {
        UiUtils.setImageTint(context, mRightImg2, color);
    }

    public void setRightTitle(String title) {
        mRightText.setVisibility(VISIBLE);
        mRightText.setText(title);
    }

    public void setRight2Title(String title) {
        mRightText2.setVisibility(VISIBLE);
        mRightText2.setText(title);
    }

    public TextView getmRightText() {
        return mRightText;
    }

    public TextView getmRightText2() {
        return mRightText2;
    }

    /**
     * Also forces the right text visible, even when no title has been set, so it can appear as an
     * empty coloured view.
     */
    public void setRightTitleColor(int color) {
        mRightText.setVisibility(VISIBLE);
        mRightText.setTextColor(color);
    }


    @Override
    public void onClick(View v) {
        // Checked first so taps before setListener, or after it is given null, do nothing.
        if (mListener == null) return;
        // Each listener method maps to exactly one layout id; any other id falls through without a
        // call.
        switch (v.getId()) {
            case R.id.actionbar_left_img:
                mListener.onLeftClick();
                break;
            case R.id.actionbar_right_text:
                mListener.onRightTextClick();
                break;
            case R.id.actionbar_right_text2:
                mListener.onRightText2Click();
                break;
            case R.id.actionbar_right_img:
                mListener.onRightImgClick();
                break;
            case R.id.actionbar_right_img2:
                mListener.onRightImg2Click();
                break;
        }
    }

    public void setListener(OnActionbarListener listener) {
        mListener = listener;
    }

    /**
     * Every method must be implemented, even for slots a screen leaves hidden.
     */
    public interface OnActionbarListener {
        void onLeftClick();

        void onRightTextClick();

        void onRightText2Click();

        void onRightImgClick();

        void onRightImg2Click();
    }
}
