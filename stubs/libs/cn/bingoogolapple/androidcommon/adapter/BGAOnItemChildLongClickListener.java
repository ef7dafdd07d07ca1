/* Stand-in for the BGA adapter library (cn.bingoogolapple:bga-adapter, not served by Maven Central). */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when a child view of a list row that was registered with
 * {@link BGAViewHolderHelper#setItemChildLongClickListener(int)} is long-pressed.
 */
public interface BGAOnItemChildLongClickListener {
    /** Returns true when the long press was consumed. */
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
