/*
 * Attaches the icon and label fields of an IndexContentAdapter.ItemHolder to the views with the
 * matching ids under a row, and nulls them again in unbind, which throws if called a second time.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class IndexContentAdapter$ItemHolder_ViewBinding implements Unbinder {
  private IndexContentAdapter.ItemHolder target;

  @UiThread
  public IndexContentAdapter$ItemHolder_ViewBinding(IndexContentAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Fails if the id is missing under source or the view is not of the given class.
    target.itemHomeContentIv = Utils.findRequiredViewAsType(source, R.id.item_home_content_iv, "field 'itemHomeContentIv'", ImageView.class);
    target.itemHomeContentTv = Utils.findRequiredViewAsType(source, R.id.item_home_content_tv, "field 'itemHomeContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the fields be cleared after the holder reference is dropped.
    IndexContentAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeContentIv = null;
    target.itemHomeContentTv = null;
  }
}
