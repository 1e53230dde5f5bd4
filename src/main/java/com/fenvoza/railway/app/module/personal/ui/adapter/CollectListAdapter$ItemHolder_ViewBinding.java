/*
 * Fills the three TextView fields of a CollectListAdapter row holder from the row's view and nulls
 * them on unbind. It sets no listeners, because the holder attaches its own after binding. Calling
 * unbind a second time throws.
 */
package com.fenvoza.railway.app.module.personal.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class CollectListAdapter$ItemHolder_ViewBinding implements Unbinder {
	private CollectListAdapter.ItemHolder target;

	@UiThread
	public CollectListAdapter$ItemHolder_ViewBinding(CollectListAdapter.ItemHolder target, View source) {
		this.target = target;

		// Each lookup throws if the item layout lacks the id or holds another view type there.
		target.collectTimeTv = Utils.findRequiredViewAsType(source, R.id.collect_time_tv, "field 'collectTimeTv'",
				TextView.class);
		target.collectOptionsTv = Utils.findRequiredViewAsType(source, R.id.collect_options_tv, "field 'collectOptionsTv'",
				TextView.class);
		target.collectTitleTv = Utils.findRequiredViewAsType(source, R.id.collect_title_tv, "field 'collectTitleTv'",
				TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		CollectListAdapter.ItemHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first is what makes any later unbind call fail the check above.
		this.target = null;

		target.collectTimeTv = null;
		target.collectOptionsTv = null;
		target.collectTitleTv = null;
	}
}
