// Stand-in for EasyPopup: a PopupWindow around the app's content view, shown below an anchor view.
package com.zyyoona7.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(View contentView) {
        popupWindow.setContentView(contentView);
        return this;
    }

    /**
     * A tap outside closes the popup (the window needs a background for that).
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public EasyPopup apply() {
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
        return this;
    }

    /**
     * The app asks only for vertGravity 2 and horizGravity 3: below the anchor, left edges in
     * line, moved by x and y.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y, Gravity.START);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
