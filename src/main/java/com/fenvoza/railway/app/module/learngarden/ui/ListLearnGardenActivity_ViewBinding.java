/*
 * Assigns ListLearnGardenActivity's eight annotated view fields from its layout, using
 * ButterKnife's Utils. Each lookup fails at once with an exception naming the field if the id is
 * missing or the view has another type. No click listeners are bound here, because the activity
 * sets the rlSearch listener itself in initViews. unbind nulls every field and may run only once.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class ListLearnGardenActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ListLearnGardenActivity target;

  @UiThread
  public ListLearnGardenActivity_ViewBinding(ListLearnGardenActivity target) {
    // Searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListLearnGardenActivity_ViewBinding(ListLearnGardenActivity target, View source) {
    this.target = target;

    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    target.rlRightBtn = Utils.findRequiredViewAsType(source, R.id.rl_right_btn, "field 'rlRightBtn'", RelativeLayout.class);
    target.lvListLearngarden = Utils.findRequiredViewAsType(source, R.id.lv_list_learngarden, "field 'lvListLearngarden'", RecyclerView.class);
    // The refresh layout must be bound before initViews runs, since initViews configures it and
    // posts the delayed auto-refresh on it.
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_list_learngarden, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListLearnGardenActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlSearch = null;
    target.headRightIv = null;
    target.headRightTv = null;
    target.rlRightBtn = null;
    target.lvListLearngarden = null;
    target.ptrClassicFrameLayout = null;
  }
}
