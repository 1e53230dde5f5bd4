/*
 * Binds ChangeAvatarActivity's header views, avatar image and two picker texts to its fields.
 * Clicks on the back icon, the gallery text and the camera text go to onViewClicked. Each
 * clickable view is also held here so that unbind can remove its listener. unbind clears the
 * target's fields and throws if the binding was already released.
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

public class ChangeAvatarActivity_ViewBinding implements Unbinder {
  private ChangeAvatarActivity target;

  private View view2131296389;

  private View view2131296390;

  private View view2131296576;

  @UiThread
  public ChangeAvatarActivity_ViewBinding(ChangeAvatarActivity target) {
    // The decor view root means the lookups cover the whole window, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAvatarActivity_ViewBinding(final ChangeAvatarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the quoted field. A
    // layout change that drops one of these views therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.changeAvatarIv = Utils.findRequiredViewAsType(source, R.id.change_avatar_iv, "field 'changeAvatarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_from_picture_tv, "field 'changeFromPictureTv' and method 'onViewClicked'");
    target.changeFromPictureTv = Utils.castView(view, R.id.change_from_picture_tv, "field 'changeFromPictureTv'", TextView.class);
    view2131296390 = view;
    // Debouncing means a fast double tap starts the gallery picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_avatar_take_photo_tv, "field 'changeAvatarTakePhotoTv' and method 'onViewClicked'");
    target.changeAvatarTakePhotoTv = Utils.castView(view, R.id.change_avatar_take_photo_tv, "field 'changeAvatarTakePhotoTv'", TextView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAvatarActivity target = this.target;
    // Calling unbind twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.changeAvatarIv = null;
    target.changeFromPictureTv = null;
    target.changeAvatarTakePhotoTv = null;

    // Only the three clickable views got listeners, so only those three need them removed.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
