/*
 * Finds MainActivity's content frame, its five bottom tabs (each an icon, a label and the
 * LinearLayout around them) and two outer layouts in a root view, stores them in the activity's
 * fields and routes clicks on the five tab layouts to the activity's onViewClicked. Every lookup
 * is required: a missing id or a widget of another type throws while the activity is being bound.
 * unbind undoes this exactly once, nulling the eighteen fields and removing the five listeners.
 */
package com.fenvoza.railway.app.module.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

/**
 * Binds MainActivity's tab bar and content container; the five tabs go to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private MainActivity target;

  /**
   * Only the five tab containers get listeners, and they are remembered here so unbind can detach
   * them after the activity's own fields are cleared.
   */
  private View llHomeView;
  private View llMsgView;
  private View llDiscoveryView;
  private View llHairfellowView;
  private View llPersonalView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, which holds the layout only after setContentView, so
    // the activity calls this after setting its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.acMainContent = Utils.findRequiredViewAsType(source, R.id.ac_main_content, "field 'acMainContent'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    // Lookup and cast are separate steps because the same view is both stored as a field and given
    // a listener; the description names both uses, so a failed lookup reports them.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // The handler gets the clicked view, the only thing that tells the five tabs apart in the
    // shared onViewClicked. The debouncing is shared by all bound listeners: after a tap on Home,
    // a tap on Msg before the main thread has run the re-enable posted by the first tap is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDiscovery = Utils.findRequiredViewAsType(source, R.id.iv_discovery, "field 'ivDiscovery'", ImageView.class);
    target.tvDiscovery = Utils.findRequiredViewAsType(source, R.id.tv_discovery, "field 'tvDiscovery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discovery, "field 'llDiscovery' and method 'onViewClicked'");
    target.llDiscovery = Utils.castView(view, R.id.ll_discovery, "field 'llDiscovery'", LinearLayout.class);
    llDiscoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHairfellow = Utils.findRequiredViewAsType(source, R.id.iv_hairfellow, "field 'ivHairfellow'", ImageView.class);
    target.tvHairfellow = Utils.findRequiredViewAsType(source, R.id.tv_hairfellow, "field 'tvHairfellow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hairfellow, "field 'llHairfellow' and method 'onViewClicked'");
    target.llHairfellow = Utils.castView(view, R.id.ll_hairfellow, "field 'llHairfellow'", LinearLayout.class);
    llHairfellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onViewClicked'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two outer layouts are bound without listeners, for the activity to use directly.
    target.acMainLl = Utils.findRequiredViewAsType(source, R.id.ac_main_ll, "field 'acMainLl'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call throws above rather than running over null
    // views.
    this.target = null;

    target.acMainContent = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.llMsg = null;
    target.ivDiscovery = null;
    target.tvDiscovery = null;
    target.llDiscovery = null;
    target.ivHairfellow = null;
    target.tvHairfellow = null;
    target.llHairfellow = null;
    target.ivPersonal = null;
    target.tvPersonal = null;
    target.llPersonal = null;
    target.acMainLl = null;
    target.activityMain = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which the tab
    // views would otherwise keep.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llDiscoveryView.setOnClickListener(null);
    llDiscoveryView = null;
    llHairfellowView.setOnClickListener(null);
    llHairfellowView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
  }
}
