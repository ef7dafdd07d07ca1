/*
 * Reads a row count and a column count from two fields, checks that both lie in 1..MAX_SIZE, and
 * passes them to the host activity through OnTableListener. Blank or non-numeric input parses to 0
 * and so fails the same range check. Every bad case therefore ends in the one error toast and no
 * callback.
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
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarorel.eduteachsys.R;

/**
 * Panel of the note editor that asks the rows and columns of a new table (1 to 20 each).
 */
public class EditTableFragment extends Fragment {
    /**
     * Upper bound shared by rows and columns, and also built into the error message, so changing
     * it changes both.
     */
    static final int MAX_SIZE = 20;

    @BindView(R.id.et_rows)
    EditText etRows;
    @BindView(R.id.et_cols)
    EditText etCols;

    private Unbinder mUnbinder;
    private OnTableListener mListener;

    /** Implemented by the host activity. */
    public interface OnTableListener {
        void onTableInsert(int rows, int cols);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTableListener) mListener = (OnTableListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_table, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_ok)
    void onClickOK() {
        int rows = parse(etRows);
        int cols = parse(etCols);
        // Example: rows "3" and cols "25" parse to 3 and 25; 25 > 20, so the toast is shown and
        // nothing is inserted.
        if (rows < 1 || rows > MAX_SIZE || cols < 1 || cols > MAX_SIZE) {
            Toast.makeText(getContext(), "行数和列数须在1到" + MAX_SIZE + "之间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListener != null) mListener.onTableInsert(rows, cols);
    }

    /**
     * Returns 0 instead of throwing for text such as "" or "2a". Since 0 is below the valid range,
     * the caller rejects it.
     */
    private static int parse(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
