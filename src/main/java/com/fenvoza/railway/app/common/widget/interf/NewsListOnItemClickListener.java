/*
 * One callback that reports the position of a clicked news list item.
 */
package com.fenvoza.railway.app.common.widget.interf;

public interface NewsListOnItemClickListener {
    void onListItemClickListener(int position);
}
