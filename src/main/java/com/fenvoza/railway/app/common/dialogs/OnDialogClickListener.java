/*
 * Callback for a dialog button press; buttonType says which button, for example
 * TYPE_CONFIRM_BUTTON.
 */
package com.fenvoza.railway.app.common.dialogs;

public interface OnDialogClickListener {
    /**
     * 点击事件
     *
     * @param buttonType
     */
    void onDialogClick(int buttonType);
}
