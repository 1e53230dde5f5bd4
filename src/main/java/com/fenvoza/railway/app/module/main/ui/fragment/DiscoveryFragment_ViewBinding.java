/*
 * Connects DiscoveryFragment to its layout. The constructor stores each required view in the
 * fragment's fields and gives the search and delete icons click listeners that forward to the
 * fragment's onClick. unbind reverses this by nulling the fields and removing both listeners, and
 * it throws if called a second time.
 */
package com.fenvoza.railway.app.module.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.FlowLayout;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * The two clickable views are kept here as well as in the fragment, so unbind can still detach
   * their listeners after the fragment's fields are cleared.
   */
  private View searchDelClickView;

  private View searchIvClickView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.moduleFmDiscoverySearchContentEt = Utils.findRequiredViewAsType(source, R.id.module_fm_discovery_search_content_et, "field 'moduleFmDiscoverySearchContentEt'", EditText.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. The error text names both, so a missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.module_fm_discovery_search_del, "field 'moduleFmDiscoverySearchDel' and method 'onClick'");
    target.moduleFmDiscoverySearchDel = Utils.castView(view, R.id.module_fm_discovery_search_del, "field 'moduleFmDiscoverySearchDel'", ImageView.class);
    searchDelClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap on delete or search reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moduleFmDiscoverySearchRecordsFl = Utils.findRequiredViewAsType(source, R.id.module_fm_discovery_search_records_fl, "field 'moduleFmDiscoverySearchRecordsFl'", FlowLayout.class);
    target.moduleFmDiscoveryRecommendMore = Utils.findRequiredViewAsType(source, R.id.module_fm_discovery_recommend_more, "field 'moduleFmDiscoveryRecommendMore'", ImageView.class);
    target.moduleFmDiscoveryRv = Utils.findRequiredViewAsType(source, R.id.module_fm_discovery_rv, "field 'moduleFmDiscoveryRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.module_fm_discovery_search_iv, "field 'moduleFmDiscoverySearchIv' and method 'onClick'");
    target.moduleFmDiscoverySearchIv = Utils.castView(view, R.id.module_fm_discovery_search_iv, "field 'moduleFmDiscoverySearchIv'", ImageView.class);
    searchIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unloginTipTv = Utils.findRequiredViewAsType(source, R.id.unlogin_tip_tv, "field 'unloginTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.headRightIv = null;
    target.moduleFmDiscoverySearchContentEt = null;
    target.moduleFmDiscoverySearchDel = null;
    target.moduleFmDiscoverySearchRecordsFl = null;
    target.moduleFmDiscoveryRecommendMore = null;
    target.moduleFmDiscoveryRv = null;
    target.moduleFmDiscoverySearchIv = null;
    target.unloginTipTv = null;

    // The listeners are removed after the fields are nulled. Both views must have been set by the
    // constructor, since they are used here without a null check.
    searchDelClickView.setOnClickListener(null);
    searchDelClickView = null;
    searchIvClickView.setOnClickListener(null);
    searchIvClickView = null;
  }
}
