/*
 * Applies a colour obtained from the theme through the inherited getColor to a TextView's text
 * colour.
 */
package com.fenvoza.railway.app.module.news.readmode.setter;

import android.content.res.Resources;
import android.widget.TextView;

public class TextColorSetter extends ViewSetter {

	public TextColorSetter(TextView view, int attrValueRefId) {
		super(view, attrValueRefId);
	}

	public TextColorSetter(int viewId, int attrValueRefId) {
		super(viewId, attrValueRefId);
	}

	@Override
	public void setValue(Resources.Theme theme, int themeResId) {
		// With no view held there is nothing to recolour, so the call returns without touching the
		// theme.
		if (mView == null) {
			return;
		}
		((TextView) mView).setTextColor(getColor(theme));
	}

}
