/*
 * An AppCompatEditText with only the two-argument constructor, so it can be inflated from XML but
 * not built from code with just a Context.
 */
package com.fenvoza.railway.app.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 搜索输入框，在布局中声明
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
