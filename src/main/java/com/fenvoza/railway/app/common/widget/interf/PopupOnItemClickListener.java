/*
 * Callback for choosing a popup item, which is identified by its position.
 */
package com.fenvoza.railway.app.common.widget.interf;

public interface PopupOnItemClickListener {
    void popupOnItemClickListener(int position);
}
