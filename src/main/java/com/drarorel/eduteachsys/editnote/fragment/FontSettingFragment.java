/*
 * Shows the fixed list of choices for one setting type as rows in a RecyclerView, marks the row
 * equal to the current value, and reports a tap to the host with the type and the chosen string.
 * The type and current value travel in the fragment arguments set by newInstance, so they are
 * still there when the system recreates the fragment. onCreateView reads them back and builds a
 * ChoiceAdapter. Values stay strings throughout, so the host receives exactly the list entry.
 */
package com.drarorel.eduteachsys.editnote.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;

import java.util.Arrays;
import java.util.List;

/**
 * Panel of the note editor listing the choices of one setting (font family, font size or line
 * height) and reporting the one tapped.
 */
public class FontSettingFragment extends Fragment {
    /**
     * Type codes used both as an argument and as a callback value; EditorMenuFragment sends these
     * to its host.
     */
    public static final int TYPE_FONT_NAME = 0;
    public static final int TYPE_FONT_SIZE = 1;
    public static final int TYPE_LINE_HEIGHT = 2;

    private static final String ARG_TYPE = "type";
    private static final String ARG_SELECTED = "selected";

    /**
     * Each value is passed to Typeface.create; a family the system does not know falls back to a
     * default face.
     */
    private static final List<String> FONT_NAMES = Arrays.asList("sans-serif", "serif", "monospace", "cursive");
    /**
     * Sizes and heights are kept as text because the selected value is matched by string equality:
     * "1.5" matches, "1.50" does not.
     */
    private static final List<String> FONT_SIZES = Arrays.asList("12", "14", "16", "18", "20", "24", "28", "32", "36");
    private static final List<String> LINE_HEIGHTS = Arrays.asList("1.0", "1.2", "1.5", "1.75", "2.0", "2.5", "3.0");

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;

    private Unbinder mUnbinder;
    private OnFontSettingListener mListener;

    /** Implemented by the host activity. */
    public interface OnFontSettingListener {
        void onFontSettingPick(int type, String value);
    }

    /**
     * The values go into the arguments Bundle rather than fields so they survive recreation.
     * selected may be null, in which case no row is marked.
     */
    public static FontSettingFragment newInstance(int type, String selected) {
        FontSettingFragment fragment = new FontSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_SELECTED, selected);
        fragment.setArguments(args);
        return fragment;
    }

    /** The values offered for a setting type. */
    private static List<String> getChoices(int type) {
        // Any type other than the two checked, including an unknown value, gets the line height
        // list.
        if (type == TYPE_FONT_NAME) return FONT_NAMES;
        return type == TYPE_FONT_SIZE ? FONT_SIZES : LINE_HEIGHTS;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFontSettingListener) mListener = (OnFontSettingListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_setting, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Without arguments, the type falls back to font name and selected is null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int type = args.getInt(ARG_TYPE, TYPE_FONT_NAME);
        rvContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContainer.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvContainer.setAdapter(new ChoiceAdapter(type, args.getString(ARG_SELECTED)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /** One row per choice; the current one is marked, a font name is shown in its own face. */
    private class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The type decides both the list and whether rows are drawn in their own typeface.
         */
        private final int mType;
        private final List<String> mItems;
        private final String mSelected;

        ChoiceAdapter(int type, String selected) {
            mType = type;
            mItems = getChoices(type);
            mSelected = selected;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // 14 dp converted to pixels; for example, at density 2.0 this gives 28 px of padding
            // on each side.
            int pad = Math.round(14 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            // setTextSize with a plain number uses sp units.
            tv.setTextSize(16);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass is used because ViewHolder is abstract; no extra fields are
            // needed since the row is the TextView itself.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String value = mItems.get(position);
            TextView tv = (TextView) holder.itemView;
            // Compared against the stored selection; a null selection marks no row.
            boolean selected = value.equals(mSelected);
            tv.setText(selected ? value + "  ✓" : value);
            // The marked row is blue and the rest are dark grey.
            tv.setTextColor(selected ? 0xFF3F86FF : 0xFF333333);
            // Only font name rows use their own family; size and height rows use the default face.
            tv.setTypeface(mType == TYPE_FONT_NAME ? Typeface.create(value, Typeface.NORMAL) : Typeface.DEFAULT);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is set on every bind, capturing this row's value, so a
                    // recycled holder reports the value it currently shows.
                    if (mListener != null) mListener.onFontSettingPick(mType, value);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
