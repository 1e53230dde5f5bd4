/*
 * A general item-click callback that receives only the clicked item's position.
 */
package com.fenvoza.railway.app.common.widget.interf;

public interface OnItemClickListener {
    void onItemClickListener(int position);
}
