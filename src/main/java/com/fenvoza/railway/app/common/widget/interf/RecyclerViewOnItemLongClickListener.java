/*
 * Long-click callback that returns a boolean result to whoever dispatched the click.
 */
package com.fenvoza.railway.app.common.widget.interf;

public interface RecyclerViewOnItemLongClickListener {
    boolean onItemLongClickListener(int position);
}
