/*
 * Connects ProductDetailActivity's view fields to the views in its window and sends clicks on the
 * back icon and the exchange text to the activity's onViewClicked. The constructor looks up each
 * view by id, checks its type and assigns it to the activity. It keeps the two clickable views in
 * view2131296576 and view2131296959 so that unbind can detach their listeners later. unbind may
 * run only once: it nulls every field the constructor set, and a second call throws.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound. unbind sets this to null, which also marks the binding as cleared.
	 */
	private ProductDetailActivity target;

	/**
	 * Back icon, kept so unbind can remove its click listener.
	 */
	private View view2131296576;
	/**
	 * Exchange text view, kept for the same reason.
	 */
	private View view2131296959;

	@UiThread
	public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
		// Uses the window's decor view as the lookup root, so every id is searched across the
		// activity's whole view hierarchy.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
		this.target = target;

		View view;
		// A required lookup fails with an exception if the id is missing, so a layout change that
		// drops any of these ids breaks binding at construction time rather than later.
		view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
		target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
		view2131296576 = view;
		// DebouncingOnClickListener ignores repeat taps that arrive before the previous click has
		// been dispatched, so a fast double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'",
				TextView.class);
		target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'",
				ImageView.class);
		target.productDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.product_detail_title_tv,
				"field 'productDetailTitleTv'", TextView.class);
		target.productDetailInfoTv = Utils.findRequiredViewAsType(source, R.id.product_detail_info_tv,
				"field 'productDetailInfoTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.product_detail_exchange_tv,
				"field 'productDetailExchangeTv' and method 'onViewClicked'");
		target.productDetailExchangeTv = Utils.castView(view, R.id.product_detail_exchange_tv,
				"field 'productDetailExchangeTv'", TextView.class);
		view2131296959 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The remaining views are bound as plain fields with no listener, and the activity fills
		// them itself.
		target.productDetailPayingPointsTv = Utils.findRequiredViewAsType(source, R.id.product_detail_paying_points_tv,
				"field 'productDetailPayingPointsTv'", TextView.class);
		target.productDetailUsePointsTv = Utils.findRequiredViewAsType(source, R.id.product_detail_use_points_tv,
				"field 'productDetailUsePointsTv'", TextView.class);
		target.productDetailCoverIv = Utils.findRequiredViewAsType(source, R.id.product_detail_cover_iv,
				"field 'productDetailCoverIv'", ImageView.class);
		target.orderDetailUnitTv = Utils.findRequiredViewAsType(source, R.id.order_detail_unit_tv, "field 'orderDetailUnitTv'",
				TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		ProductDetailActivity target = this.target;
		// Guards against a second unbind. The target is copied to a local first so its fields can
		// still be cleared after this.target is nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headBackIv = null;
		target.headTitleTv = null;
		target.headMoreIv = null;
		target.productDetailTitleTv = null;
		target.productDetailInfoTv = null;
		target.productDetailExchangeTv = null;
		target.productDetailPayingPointsTv = null;
		target.productDetailUsePointsTv = null;
		target.productDetailCoverIv = null;
		target.orderDetailUnitTv = null;

		// Removing the listeners drops the anonymous classes that hold a reference to the
		// activity.
		view2131296576.setOnClickListener(null);
		view2131296576 = null;
		view2131296959.setOnClickListener(null);
		view2131296959 = null;
	}
}
