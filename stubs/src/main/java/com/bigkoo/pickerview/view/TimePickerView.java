// Stand-in for Android-PickerView: a plain dialog with year/month/day fields, starting at today; 确定 hands the date to the app's listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final String title;
    private final boolean[] type;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, String title, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.title = title;
        this.type = type;
        this.listener = listener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        final NumberPicker year = field(1900, 2100, today.get(Calendar.YEAR));
        final NumberPicker month = field(1, 12, today.get(Calendar.MONTH) + 1);
        final NumberPicker day = field(1, 31, today.get(Calendar.DAY_OF_MONTH));
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker[] pickers = {year, month, day};
        for (int i = 0; i < pickers.length; i++) {
            // Only the year, month and day flags are read, so hour, minute and second fields never
            // appear, unlike the library.
            if (type[i]) {
                fields.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(fields)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(year.getValue(), month.getValue() - 1, 1);
                        int days = chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
                        // A day past the month's end is clamped, so 31 in February 2023 gives 28.
                        chosen.set(Calendar.DAY_OF_MONTH, type[2] ? Math.min(day.getValue(), days) : 1);
                        listener.onTimeSelect(chosen.getTime(), null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker field(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
