/*
 * Builds a horizontal row in code: an edit text taking the free width and a text switch that stays
 * hidden until setPwdType is called. The edit text takes its style from the XML attributes, every
 * edit is passed on to the OntextChangeListener, and the switch flips masking through
 * showPassword, which keeps mShowPwd, the transformation and the switch label in step.
 */
package com.drarorel.eduteachsys.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Password field: an edit text with a show/hide switch beside it. getText() gives the typed text as
 * a String, and a listener hears every change. android:hint, textColorHint, textSize and textColor
 * in XML apply to the edit text.
 */
public class StrongEditText extends LinearLayout {

    /** Told the whole text after every edit. */
    public interface OntextChangeListener {
        void onTextChanged(Editable text);
    }

    // Must stay sorted by attribute id for obtainStyledAttributes.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.hint};

    private final EditText mEditText;
    private final TextView mSwitch;
    /**
     * Whether the password shows as plain text; it only matters after setPwdType.
     */
    private boolean mShowPwd;
    private OntextChangeListener mListener;

    public StrongEditText(Context context) {
        this(context, null);
    }

    public StrongEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mEditText = new AppCompatEditText(context);
        mEditText.setSingleLine(true);
        // Removes the edit text's default background, so the row's own background is what shows
        // behind it.
        mEditText.setBackground(null);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Indexes 0 to 3 follow the order of ATTRS; each style is set only when it is given, so
        // the edit text keeps its defaults otherwise.
        if (a.hasValue(0)) {
            // The dimension is already in pixels, so the size is set in px rather than sp, which
            // would scale it a second time.
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        if (a.hasValue(1)) {
            mEditText.setTextColor(a.getColorStateList(1));
        }
        if (a.hasValue(2)) {
            mEditText.setHintTextColor(a.getColorStateList(2));
        }
        // Without a hint attribute getText returns null, which leaves the hint empty.
        mEditText.setHint(a.getText(3));
        a.recycle();
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mSwitch = new TextView(context);
        mSwitch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSwitch.setPadding(16, 8, 16, 8);
        mSwitch.setVisibility(GONE);
        mSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword(!mShowPwd);
            }
        });
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, including setText from code; the listener gets the
                // live Editable, not a copy.
                if (mListener != null) {
                    mListener.onTextChanged(s);
                }
            }
        });
    }

    /** The typed text, never null. */
    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public EditText getEditText() {
        return mEditText;
    }

    /** Turns the field into a masked password field and shows the show/hide switch. */
    public void setPwdType() {
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mSwitch.setVisibility(VISIBLE);
        // Starts masked, which also sets the switch label.
        showPassword(false);
    }

    public void setOntextChangeListener(OntextChangeListener listener) {
        mListener = listener;
    }

    private void showPassword(boolean show) {
        mShowPwd = show;
        mEditText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation method is replaced.
        mEditText.setSelection(mEditText.getText().length());
        mSwitch.setText(show ? "隐藏" : "显示");
    }
}
