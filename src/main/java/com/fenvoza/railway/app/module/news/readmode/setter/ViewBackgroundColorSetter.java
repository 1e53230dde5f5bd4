/*
 * Paints a view's background with a solid colour taken from the theme through the inherited
 * getColor, and does nothing when no view is held.
 */
package com.fenvoza.railway.app.module.news.readmode.setter;

import android.content.res.Resources;
import android.view.View;

public class ViewBackgroundColorSetter extends ViewSetter {

	public ViewBackgroundColorSetter(View view, int attrValueRefId) {
		super(view, attrValueRefId);
	}

	public ViewBackgroundColorSetter(int viewId, int attrValueRefId) {
		super(viewId, attrValueRefId);
	}

	@Override
	public void setValue(Resources.Theme theme, int themeResId) {
		if (mView != null) {
			mView.setBackgroundColor(getColor(theme));
		}
	}

}
