/*
 * Connects OrderDetailActivity's view fields to views found under a source view and sends clicks
 * on four of them to the activity's onViewClicked. unbind reverses both steps. The one-argument
 * constructor searches the window's decor view, so the layout must be set before it runs. A
 * missing or wrongly typed view throws, and the message includes the given description. The
 * clickable views are also stored here, so their listeners can be removed after the activity's
 * fields are cleared.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set to null by unbind, so a repeated unbind can be detected.
   */
  private OrderDetailActivity target;

  /**
   * Back icon, kept for listener removal in unbind.
   */
  private View view7f090140;

  /**
   * Decrease-count icon, kept for listener removal.
   */
  private View view7f090299;

  /**
   * Increase-count icon, kept for listener removal.
   */
  private View view7f09029a;

  /**
   * Exchange text view, kept for listener removal.
   */
  private View view7f0902bf;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the entire window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both bindings.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view7f090140 = view;
    // Debounced clicks: further clicks are ignored until the listener re-enables itself on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.orderDetailNameEt = Utils.findRequiredViewAsType(source, R.id.order_detail_name_et, "field 'orderDetailNameEt'", EditText.class);
    target.orderDetailMobileEt = Utils.findRequiredViewAsType(source, R.id.order_detail_mobile_et, "field 'orderDetailMobileEt'", EditText.class);
    target.orderDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.order_detail_address_et, "field 'orderDetailAddressEt'", EditText.class);
    target.productCoverIv = Utils.findRequiredViewAsType(source, R.id.product_cover_iv, "field 'productCoverIv'", ImageView.class);
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.product_title_tv, "field 'productTitleTv'", TextView.class);
    target.mypointPointTv = Utils.findRequiredViewAsType(source, R.id.mypoint_point_tv, "field 'mypointPointTv'", TextView.class);
    target.productExchangeTv = Utils.findRequiredViewAsType(source, R.id.product_exchange_tv, "field 'productExchangeTv'", TextView.class);
    target.productItemLl = Utils.findRequiredViewAsType(source, R.id.product_item_ll, "field 'productItemLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_detail_count_decrease_iv, "field 'orderDetailCountDecreaseIv' and method 'onViewClicked'");
    target.orderDetailCountDecreaseIv = Utils.castView(view, R.id.order_detail_count_decrease_iv, "field 'orderDetailCountDecreaseIv'", ImageView.class);
    view7f090299 = view;
    // Each debounced tap on the decrease icon reaches onViewClicked once, so a quick double tap
    // lowers count by one at most.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailCountTv = Utils.findRequiredViewAsType(source, R.id.order_detail_count_tv, "field 'orderDetailCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_count_increase_iv, "field 'orderDetailCountIncreaseIv' and method 'onViewClicked'");
    target.orderDetailCountIncreaseIv = Utils.castView(view, R.id.order_detail_count_increase_iv, "field 'orderDetailCountIncreaseIv'", ImageView.class);
    view7f09029a = view;
    // Each debounced tap on the increase icon reaches onViewClicked once, so a quick double tap
    // raises count by one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_exchange_tv, "field 'productDetailExchangeTv' and method 'onViewClicked'");
    target.productDetailExchangeTv = Utils.castView(view, R.id.product_detail_exchange_tv, "field 'productDetailExchangeTv'", TextView.class);
    view7f0902bf = view;
    // Debouncing here keeps one tap from reaching the submit branch of onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productDetailUsePointsTv = Utils.findRequiredViewAsType(source, R.id.product_detail_use_points_tv, "field 'productDetailUsePointsTv'", TextView.class);
    target.orderDetailUnitTv = Utils.findRequiredViewAsType(source, R.id.order_detail_unit_tv, "field 'orderDetailUnitTv'", TextView.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.dividLine = Utils.findRequiredView(source, R.id.divid_line, "field 'dividLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, then the activity's fields are nulled.
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.orderDetailNameEt = null;
    target.orderDetailMobileEt = null;
    target.orderDetailAddressEt = null;
    target.productCoverIv = null;
    target.productTitleTv = null;
    target.mypointPointTv = null;
    target.productExchangeTv = null;
    target.productItemLl = null;
    target.orderDetailCountDecreaseIv = null;
    target.orderDetailCountTv = null;
    target.orderDetailCountIncreaseIv = null;
    target.productDetailExchangeTv = null;
    target.productDetailUsePointsTv = null;
    target.orderDetailUnitTv = null;
    target.dividLine = null;

    // Listeners are removed through this class's stored views, because the activity fields are
    // already null.
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
