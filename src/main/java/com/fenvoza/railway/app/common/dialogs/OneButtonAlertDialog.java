/*
 * A dialog with a title, a content text and one button, inflated from layout_dialog_one. The views
 * are found in onCreate, so setContent works only after the dialog has been shown once. A button
 * click first notifies the listener, then dismisses the dialog through DialogUtils under
 * oneButtonId.
 */
package com.fenvoza.railway.app.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvoza.railway.app.R;

public class OneButtonAlertDialog extends Dialog implements View.OnClickListener {

    TextView AlertTitle, AlertContent, AlertBtn;

    OnDialogClickListener onClickListener;

    public OneButtonAlertDialog(Context context, int theme, OnDialogClickListener onClickListener) {
        super(context, theme);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.layout_dialog_one);
        AlertTitle = (TextView) findViewById(R.id.tv_dialog_one_title);
        AlertContent = (TextView) findViewById(R.id.tv_dialog_one_content);
        AlertBtn = (TextView) findViewById(R.id.tv_dialog_one_cancle);
        AlertBtn.setOnClickListener(this);
        // With setCancelable(false), the back key does not close the dialog, so the user leaves it
        // through the button.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_one_cancle:
                if(null!=onClickListener){
                    onClickListener.onDialogClick(DialogUtils.TYPE_CONFIRM_BUTTON);
                }
                break;
        }
        // Runs after the listener returns, even when no listener was given; it both dismisses the
        // dialog and removes its entry from the DialogUtils map.
        DialogUtils.dismissDialog(DialogUtils.oneButtonId);
    }

    public void setContent(String title, String content, String btn) {
        AlertTitle.setText(title);
        AlertContent.setText(content);
        AlertBtn.setText(btn);
    }
}
