/*
 * Attaches the five views of a product row (cover image, title, points text, exchange button and
 * row container) to a ProductListAdapter.ItemHolder, and detaches them on unbind. Each lookup
 * throws an exception quoting the field description when its id is missing or the view has a
 * different type.
 */
package com.fenvoza.railway.app.module.personal.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class ProductListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind. A later unbind finds null and throws rather than nulling the
   * fields again.
   */
  private ProductListAdapter.ItemHolder target;

  @UiThread
  public ProductListAdapter$ItemHolder_ViewBinding(ProductListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.productCoverIv = Utils.findRequiredViewAsType(source, R.id.product_cover_iv, "field 'productCoverIv'", ImageView.class);
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.product_title_tv, "field 'productTitleTv'", TextView.class);
    target.mypointPointTv = Utils.findRequiredViewAsType(source, R.id.mypoint_point_tv, "field 'mypointPointTv'", TextView.class);
    target.productExchangeTv = Utils.findRequiredViewAsType(source, R.id.product_exchange_tv, "field 'productExchangeTv'", TextView.class);
    target.productItemLl = Utils.findRequiredViewAsType(source, R.id.product_item_ll, "field 'productItemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productCoverIv = null;
    target.productTitleTv = null;
    target.mypointPointTv = null;
    target.productExchangeTv = null;
    target.productItemLl = null;
  }
}
