/*
 * Formatting panel that turns each button tap into an action string for the host activity and
 * shows the editor's current font, size, line height and colours. Button taps go through
 * onClickAction and actionOf. The three font rows send a FontSettingFragment type instead. The two
 * ColorPaletteViews report back through onColorChange, which adds a flag telling which palette
 * fired. State arrives through setState, either before or after the view exists: it is kept in
 * fields and drawn by refresh both when the view is created and whenever the state changes.
 */
package com.drarorel.eduteachsys.editnote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.editnote.widget.ColorPaletteView;

/**
 * Formatting panel of the note editor: font, colours, styles, headings and inserts. Each tap is
 * reported to the host activity, which runs it in the editor page.
 */
public class EditorMenuFragment extends Fragment implements ColorPaletteView.OnColorChangeListener {
    /** Actions the activity handles itself; every other action is an editor command name. */
    public static final String ACTION_INSERT_IMAGE = "insertImage";
    public static final String ACTION_INSERT_LINK = "insertLink";
    public static final String ACTION_INSERT_TABLE = "insertTable";

    @BindView(R.id.tv_font_size)
    TextView tvFontSize;
    @BindView(R.id.tv_font_name)
    TextView tvFontName;
    @BindView(R.id.tv_font_spacing)
    TextView tvFontSpacing;
    @BindView(R.id.cpv_font_text_color)
    ColorPaletteView cpvFontTextColor;
    @BindView(R.id.cpv_highlight_color)
    ColorPaletteView cpvHighlightColor;

    private Unbinder mUnbinder;
    /**
     * Set only if the host implements the interface; each callback checks it for null first.
     */
    private OnActionPerformListener mListener;

    /**
     * Last values passed to setState. They are fields rather than view contents so they outlive
     * the view.
     */
    private String mFontName;
    private String mFontSize;
    private String mLineHeight;
    private int mTextColor;
    private int mHighlightColor;

    /** Implemented by the host activity. */
    public interface OnActionPerformListener {
        /** A formatting or insert action: one of the ACTION_ constants or an editor command name. */
        void onActionPerform(String action);

        /** The font family, size or line height row was tapped (a FontSettingFragment type). */
        void onFontSettingClick(int type);

        void onColorPick(boolean highlight, int color);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnActionPerformListener) mListener = (OnActionPerformListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor_menu, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Both palettes share this fragment as listener; onColorChange tells them apart by
        // reference.
        cpvFontTextColor.setOnColorChangeListener(this);
        cpvHighlightColor.setOnColorChangeListener(this);
        // Draws any state that was set before the view existed.
        refresh();
        return view;
    }

    /** Shows the editor's current settings; kept here so the panel shows them again when rebuilt. */
    public void setState(String fontName, String fontSize, String lineHeight, int textColor, int highlightColor) {
        mFontName = fontName;
        mFontSize = fontSize;
        mLineHeight = lineHeight;
        mTextColor = textColor;
        mHighlightColor = highlightColor;
        refresh();
    }

    private void refresh() {
        // While the views are not bound this field is null, so setState then only stores the
        // values and drawing waits for onCreateView.
        if (tvFontName == null) return;
        // The arrow is appended only to the font name, marking that row as one that opens a list.
        tvFontName.setText(mFontName + " ▾");
        tvFontSize.setText(mFontSize);
        tvFontSpacing.setText(mLineHeight);
        cpvFontTextColor.setSelectedColor(mTextColor);
        cpvHighlightColor.setSelectedColor(mHighlightColor);
    }

    @Override
    public void onColorChange(ColorPaletteView view, int color) {
        // Reference comparison: true only for the highlight palette; any other palette is reported
        // as the text colour.
        if (mListener != null) mListener.onColorPick(view == cpvHighlightColor, color);
    }

    @OnClick(R.id.tv_font_name)
    void onClickFontFamily() {
        // The type constant tells the host which list of choices to open.
        if (mListener != null) mListener.onFontSettingClick(FontSettingFragment.TYPE_FONT_NAME);
    }

    @OnClick(R.id.ll_font_size)
    void onClickFontSize() {
        if (mListener != null) mListener.onFontSettingClick(FontSettingFragment.TYPE_FONT_SIZE);
    }

    @OnClick(R.id.ll_line_height)
    void onClickLineHeight() {
        if (mListener != null) mListener.onFontSettingClick(FontSettingFragment.TYPE_LINE_HEIGHT);
    }

    @OnClick({R.id.iv_action_bold, R.id.iv_action_italic, R.id.iv_action_underline, R.id.iv_action_strikethrough,
            R.id.iv_action_justify_left, R.id.iv_action_justify_center, R.id.iv_action_justify_right,
            R.id.iv_action_justify_full, R.id.iv_action_subscript, R.id.iv_action_superscript,
            R.id.iv_action_insert_numbers, R.id.iv_action_insert_bullets, R.id.iv_action_indent,
            R.id.iv_action_outdent, R.id.iv_action_code_view, R.id.iv_action_blockquote, R.id.iv_action_code_block,
            R.id.ll_normal, R.id.ll_h1, R.id.ll_h2, R.id.ll_h3, R.id.ll_h4, R.id.ll_h5, R.id.ll_h6,
            R.id.iv_action_insert_image, R.id.iv_action_insert_link, R.id.iv_action_table, R.id.iv_action_line})
    void onClickAction(View view) {
        // Ids without a case in actionOf give null, which is dropped here. A button listed in
        // @OnClick but missing from the switch therefore does nothing.
        String action = actionOf(view.getId());
        if (action != null && mListener != null) mListener.onActionPerform(action);
    }

    /** Maps a button to its action; the names are those editor.js understands. */
    private static String actionOf(int id) {
        // Example: the h3 row returns "h3" and the code block button returns "pre". Only the
        // image, link and table buttons return ACTION_ constants.
        switch (id) {
            case R.id.iv_action_bold:
                return "bold";
            case R.id.iv_action_italic:
                return "italic";
            case R.id.iv_action_underline:
                return "underline";
            case R.id.iv_action_strikethrough:
                return "strikeThrough";
            case R.id.iv_action_justify_left:
                return "justifyLeft";
            case R.id.iv_action_justify_center:
                return "justifyCenter";
            case R.id.iv_action_justify_right:
                return "justifyRight";
            case R.id.iv_action_justify_full:
                return "justifyFull";
            case R.id.iv_action_subscript:
                return "subscript";
            case R.id.iv_action_superscript:
                return "superscript";
            case R.id.iv_action_insert_numbers:
                return "insertOrderedList";
            case R.id.iv_action_insert_bullets:
                return "insertUnorderedList";
            case R.id.iv_action_indent:
                return "indent";
            case R.id.iv_action_outdent:
                return "outdent";
            case R.id.iv_action_code_view:
                return "codeView";
            case R.id.iv_action_blockquote:
                return "blockquote";
            case R.id.iv_action_code_block:
                return "pre";
            case R.id.ll_normal:
                // The normal row returns the paragraph tag, in the same form as the heading rows
                // below.
                return "p";
            case R.id.ll_h1:
                return "h1";
            case R.id.ll_h2:
                return "h2";
            case R.id.ll_h3:
                return "h3";
            case R.id.ll_h4:
                return "h4";
            case R.id.ll_h5:
                return "h5";
            case R.id.ll_h6:
                return "h6";
            case R.id.iv_action_line:
                return "insertHorizontalRule";
            case R.id.iv_action_insert_image:
                return ACTION_INSERT_IMAGE;
            case R.id.iv_action_insert_link:
                return ACTION_INSERT_LINK;
            case R.id.iv_action_table:
                return ACTION_INSERT_TABLE;
            // Unknown ids give null rather than throwing.
            default:
                return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, refresh draws nothing until the view is created again; setState values
        // are still stored.
        mUnbinder.unbind();
    }
}
