/*
 * Binds CulturalActivity's views to its fields by id and wires the back button to onViewClicked;
 * unbind reverses this. The single-argument constructor binds against the window's decor view.
 * Each lookup names its field, so a missing or wrongly typed view is reported by name.
 */
package com.fenvoza.railway.app.module.culturalconstruction.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.main.BannerView;

public class CulturalActivity_ViewBinding implements Unbinder {
  private CulturalActivity target;

  private View headBackView;

  @UiThread
  public CulturalActivity_ViewBinding(CulturalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CulturalActivity_ViewBinding(final CulturalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    headBackView = view;
    // The debouncing listener filters out clicks that follow each other too quickly before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.moduleCultureTypeListRv = Utils.findRequiredViewAsType(source, R.id.module_culture_type_list_rv, "field 'moduleCultureTypeListRv'", RecyclerView.class);
    target.moduleCultureListRv = Utils.findRequiredViewAsType(source, R.id.module_culture_list_rv, "field 'moduleCultureListRv'", RecyclerView.class);
    target.moduleCultureListPtr = Utils.findRequiredViewAsType(source, R.id.module_culture_list_ptr, "field 'moduleCultureListPtr'", PtrClassicFrameLayout.class);
    target.cultureBanner = Utils.findRequiredViewAsType(source, R.id.culture_banner, "field 'cultureBanner'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CulturalActivity target = this.target;
    // A second unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.moduleCultureTypeListRv = null;
    target.moduleCultureListRv = null;
    target.moduleCultureListPtr = null;
    target.cultureBanner = null;

    // Removes the listener, which refers to the activity through target, from the back button.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
