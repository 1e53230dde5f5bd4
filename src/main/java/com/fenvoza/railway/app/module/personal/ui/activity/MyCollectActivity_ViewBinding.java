/*
 * Connects a MyCollectActivity to the views of its layout and keeps that connection until unbind
 * is called. The constructor finds each required view by id under a source view and stores it in a
 * field of the activity. The back button and the four tab rows (news, notice, information,
 * material) also get a debounced click listener that forwards to the activity's onViewClicked.
 * Those five clickable views are kept in private fields here, so unbind can remove their listeners
 * after clearing the activity's fields. One object serves one bind and one unbind, and a second
 * unbind throws.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the activity must already have its content view set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    // view is reused for each view that is both a field and a click target: it is looked up once,
    // cast for the field, and then kept for the listener.
    View view;
    // The description string only feeds the error message raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    // Kept so unbind can detach this listener, since unbind nulls the activity's field before it
    // removes the listeners.
    headBackIvClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted after the first one
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share one handler, and the activity tells them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.newsLine = Utils.findRequiredView(source, R.id.news_line, "field 'newsLine'");
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    llNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.noticeLine = Utils.findRequiredView(source, R.id.notice_line, "field 'noticeLine'");
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    llNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    target.informationLine = Utils.findRequiredView(source, R.id.information_line, "field 'informationLine'");
    view = Utils.findRequiredView(source, R.id.ll_information, "field 'llInformation' and method 'onViewClicked'");
    target.llInformation = Utils.castView(view, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    llInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.materialLine = Utils.findRequiredView(source, R.id.material_line, "field 'materialLine'");
    view = Utils.findRequiredView(source, R.id.ll_material, "field 'llMaterial' and method 'onViewClicked'");
    target.llMaterial = Utils.castView(view, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    llMaterialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every lookup here it is required, so a layout lacking the list or its pull-to-refresh
    // container fails at binding time rather than later in the activity.
    target.mycollectRv = Utils.findRequiredViewAsType(source, R.id.mycollect_rv, "field 'mycollectRv'", RecyclerView.class);
    target.mycollectPtr = Utils.findRequiredViewAsType(source, R.id.mycollect_ptr, "field 'mycollectPtr'", PtrClassicFrameLayout.class);
    target.noResourceIv = Utils.findRequiredViewAsType(source, R.id.no_resource_iv, "field 'noResourceIv'", ImageView.class);
    target.noResourceTv = Utils.findRequiredViewAsType(source, R.id.no_resource_tv, "field 'noResourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field cleared first, so a second call sees null and
    // throws instead of clearing twice.
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, so the activity holds no views after
    // unbinding.
    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.tvNews = null;
    target.newsLine = null;
    target.llNews = null;
    target.tvNotice = null;
    target.noticeLine = null;
    target.llNotice = null;
    target.tvInformation = null;
    target.informationLine = null;
    target.llInformation = null;
    target.tvMaterial = null;
    target.materialLine = null;
    target.llMaterial = null;
    target.mycollectRv = null;
    target.mycollectPtr = null;
    target.noResourceIv = null;
    target.noResourceTv = null;

    // By this point the activity's fields are null, so these private references are the only way
    // left to reach the clickable views and drop their listeners.
    headBackIvClickView.setOnClickListener(null);
    headBackIvClickView = null;
    llNewsClickView.setOnClickListener(null);
    llNewsClickView = null;
    llNoticeClickView.setOnClickListener(null);
    llNoticeClickView = null;
    llInformationClickView.setOnClickListener(null);
    llInformationClickView = null;
    llMaterialClickView.setOnClickListener(null);
    llMaterialClickView = null;
  }

  /**
   * Click target references, set in the constructor and nulled in unbind, which calls
   * setOnClickListener on each without a null check.
   */
  private View headBackIvClickView;
  private View llNewsClickView;
  private View llNoticeClickView;
  private View llInformationClickView;
  private View llMaterialClickView;
}
