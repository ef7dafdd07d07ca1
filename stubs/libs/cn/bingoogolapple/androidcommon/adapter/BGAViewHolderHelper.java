/* Stand-in for the BGA adapter library (cn.bingoogolapple:bga-adapter, not served by Maven Central). */
package cn.bingoogolapple.androidcommon.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds (and caches) the views of one list row, sets their content, and hands clicks and long
 * clicks on registered child views to the adapter's item-child listeners with the row's current
 * position. Setters skip ids the row's layout does not contain.
 */
public class BGAViewHolderHelper implements View.OnClickListener, View.OnLongClickListener {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final RecyclerView mRecyclerView;
    private final RecyclerView.ViewHolder mViewHolder;
    private final View mConvertView;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        mViewHolder = holder;
        mConvertView = holder.itemView;
    }

    /** The view with the given id inside this row (the row itself for its own id), or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public BGAViewHolderHelper setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return this;
    }

    public BGAViewHolderHelper setItemChildLongClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnLongClickListener(this);
        }
        return this;
    }

    /**
     * Skips an id the row does not contain and shows null text as empty; the library's setters
     * call the found view directly, so a missing id throws a NullPointerException there.
     */
    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setTextColor(color);
        }
        return this;
    }

    public BGAViewHolderHelper setTextColorRes(int viewId, int colorResId) {
        return setTextColor(viewId, ContextCompat.getColor(mConvertView.getContext(), colorResId));
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public BGAViewHolderHelper setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        if (view != null) {
            view.setImageResource(resId);
        }
        return this;
    }

    public BGAViewHolderHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        if (view != null) {
            view.setImageDrawable(drawable);
        }
        return this;
    }

    public BGAViewHolderHelper setBackgroundRes(int viewId, int backgroundResId) {
        View view = getView(viewId);
        if (view != null) {
            view.setBackgroundResource(backgroundResId);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int position = mViewHolder.getAdapterPosition();
        BGAOnItemChildClickListener listener = mAdapter.getOnItemChildClickListener();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemChildClick(mRecyclerView, v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = mViewHolder.getAdapterPosition();
        BGAOnItemChildLongClickListener listener = mAdapter.getOnItemChildLongClickListener();
        return listener != null && position != RecyclerView.NO_POSITION
                && listener.onItemChildLongClick(mRecyclerView, v, position);
    }
}
