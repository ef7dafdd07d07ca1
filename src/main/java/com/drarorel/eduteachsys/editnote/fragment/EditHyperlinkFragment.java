/*
 * Collects a link address and optional display text from two input fields and passes them to the
 * host activity through OnHyperlinkListener when OK is tapped. The listener is taken from the
 * context in onAttach. The views are bound in onCreateView and released in onDestroyView, so the
 * click handlers read the fields only while the view exists.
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
 * Panel of the note editor that asks a link address and its text, and hands them to the activity.
 */
public class EditHyperlinkFragment extends Fragment {
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_display_text)
    EditText etDisplayText;

    private Unbinder mUnbinder;
    /**
     * Null when the host does not implement the interface; every call through it is then skipped
     * without any message.
     */
    private OnHyperlinkListener mListener;

    /** Implemented by the host activity. */
    public interface OnHyperlinkListener {
        void onLinkInsert(String address, String text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHyperlinkListener) mListener = (OnHyperlinkListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_hyperlink, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        // Leaves it to the activity's back handling to decide which panel shows next, rather than
        // this fragment removing itself.
        if (getActivity() != null) getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_ok)
    void onClickOK() {
        // Surrounding whitespace is trimmed, so an address made only of spaces counts as empty.
        String address = etAddress.getText().toString().trim();
        // An empty address ends here with a toast, and the listener is not called.
        if (address.isEmpty()) {
            Toast.makeText(getContext(), "请输入链接地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The display text is not checked, so an empty string may be passed on; what an empty text
        // means is up to the listener.
        if (mListener != null) mListener.onLinkInsert(address, etDisplayText.getText().toString().trim());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
