/*
 * Separates a plain item click from an exchange action on the same position.
 */
package com.fenvoza.railway.app.common.widget.interf;

public interface ListOnItemClickListener {
    void onListItemClickListener(int position);

    void onExChangeItemClickListener(int position);
}
