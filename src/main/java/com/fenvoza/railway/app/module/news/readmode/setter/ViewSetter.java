package com.fenvoza.railway.app.module.news.readmode.setter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * Base of the reading-mode setters: one view (or its id) and the theme attribute whose value is
 * applied to it when the theme changes.
 */
public abstract class ViewSetter {

	protected View mView;
	protected int mViewId;
	protected int mAttrResId;

	public ViewSetter(View view, int attrValueRefId) {
		mView = view;
		mAttrResId = attrValueRefId;
	}

	public ViewSetter(int viewId, int attrValueRefId) {
		mViewId = viewId;
		mAttrResId = attrValueRefId;
	}

	public abstract void setValue(Resources.Theme theme, int themeResId);

	/**
	 * Resolves mAttrResId in the given theme to a colour.
	 */
	protected int getColor(Resources.Theme theme) {
		TypedValue typedValue = new TypedValue();
		theme.resolveAttribute(mAttrResId, typedValue, true);
		return typedValue.data;
	}

}
