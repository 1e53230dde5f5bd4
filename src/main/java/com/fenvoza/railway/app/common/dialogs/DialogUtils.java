/*
 * Shows a one-button alert and keeps it in a static SparseArray keyed by id, so later calls and
 * the dialog's own button can dismiss it by that id alone. showOneButtonDialog builds the dialog,
 * shows it, and only then fills in its texts. dismissDialog dismisses the entry and removes it
 * from the array.
 */
package com.fenvoza.railway.app.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;

import com.fenvoza.railway.app.R;

public class DialogUtils {

    public static final int TYPE_CONFIRM_BUTTON = 10012;

    public static final int oneButtonId = 10003;

    /**
     * Created lazily on the first show. Because it is static, it keeps the last dialog, and with
     * it that dialog's Context, until dismissDialog removes it.
     */
    public static SparseArray<Dialog> mManagerDialog;

    /**
     * 提示用户操作
     */
    public static OneButtonAlertDialog showOneButtonDialog(Context context,
                                                           String title,
                                                           String content,
                                                           String btn,
                                                           OnDialogClickListener onClickListener) {
        if (null == mManagerDialog) {
            mManagerDialog = new SparseArray<>();
        }
        OneButtonAlertDialog oneButtonAlertDialog;
        // One live instance per oneButtonId; a cached one is dismissed and rebuilt with the new context and listener.
        dismissDialog(oneButtonId);
        mManagerDialog.remove(oneButtonId);
        if (null == mManagerDialog.get(oneButtonId)) {
            oneButtonAlertDialog = new OneButtonAlertDialog(context, R.style.alertdialog_style_one, onClickListener);
            oneButtonAlertDialog.setCanceledOnTouchOutside(false);
            mManagerDialog.put(oneButtonId, oneButtonAlertDialog);
        } else {
            oneButtonAlertDialog = (OneButtonAlertDialog) mManagerDialog.get(oneButtonId);

        }
        if (oneButtonAlertDialog.isShowing()) {
            oneButtonAlertDialog.dismiss();
        }
        // show() has to run before setContent, because show() triggers the dialog's onCreate,
        // which is where the TextViews are looked up; calling setContent earlier would use null
        // views.
        oneButtonAlertDialog.show();
        oneButtonAlertDialog.setContent(title, content, btn);
        return oneButtonAlertDialog;
    }

    /**
     * 关闭 dialog
     *
     * @param id
     */
    public static void dismissDialog(int id) {
        try {
            if (null == mManagerDialog) return;
            Dialog dialog = mManagerDialog.get(id);
            if (null == dialog) return;
            dialog.dismiss();
            mManagerDialog.remove(id);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
