/*
 * Replaces a view's background with a drawable resolved from a theme: the given style resource is
 * read for the inherited attribute id, and the drawable it references is loaded and set.
 */
package com.fenvoza.railway.app.module.news.readmode.setter;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBackgroundDrawableSetter extends ViewSetter {

	public ViewBackgroundDrawableSetter(View view, int attrValueRefId) {
		super(view, attrValueRefId);
	}

	public ViewBackgroundDrawableSetter(int viewId, int attrValueRefId) {
		super(viewId, attrValueRefId);
	}

	@Override
	public void setValue(Resources.Theme theme, int themeResId) {
		if (mView == null) {
			return;
		}
		// resolve the drawable referenced by the theme attribute
		TypedArray typedArray = theme.obtainStyledAttributes(themeResId, new int[] { mAttrResId });
		// Index 0 is the single requested attribute; when it holds no resource reference, the
		// fallback 0 is what reaches getDrawable.
		int resId = typedArray.getResourceId(0, 0);
		final Drawable newDrawable = mView.getResources().getDrawable(resId);

		// The TypedArray goes back to the pool once the id is read and before the view is changed.
		typedArray.recycle();

		// set background drawable
		mView.setBackgroundDrawable(newDrawable);
	}

}
