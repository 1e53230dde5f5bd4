/*
 * Links CommentListActivity's annotated view fields to views found by id inside a source view, and
 * sends clicks on the back, more and add-comment views to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the activity window's decor view as the source.
 * unbind clears every bound field and click listener, and can succeed only once.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.fenvoza.railway.app.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners after the target's fields
   * are cleared.
   */
  private View headBackIvView;
  private View headMoreIvView;
  private View addCommentTvView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the source; the description names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    headBackIvView = view;
    // The debouncing listener passes the click to onViewClicked, where the view id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_more_iv, "field 'headMoreIv' and method 'onViewClicked'");
    target.headMoreIv = Utils.castView(view, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    headMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentListTitleTv = Utils.findRequiredViewAsType(source, R.id.comment_list_title_tv, "field 'commentListTitleTv'", TextView.class);
    target.commentListAuthorTv = Utils.findRequiredViewAsType(source, R.id.comment_list_author_tv, "field 'commentListAuthorTv'", TextView.class);
    target.commentListCountTv = Utils.findRequiredViewAsType(source, R.id.comment_list_count_tv, "field 'commentListCountTv'", TextView.class);
    target.moduleCommentListRv = Utils.findRequiredViewAsType(source, R.id.module_comment_list_rv, "field 'moduleCommentListRv'", RecyclerViewFinal.class);
    target.moduleCommentListPtr = Utils.findRequiredViewAsType(source, R.id.module_comment_list_ptr, "field 'moduleCommentListPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_add_comment_tv, "field 'addCommentTv' and method 'onViewClicked'");
    target.addCommentTv = Utils.castView(view, R.id.bottom_add_comment_tv, "field 'addCommentTv'", TextView.class);
    addCommentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commentBottomView is bound as a plain View, so it needs no cast.
    target.commentBottomView = Utils.findRequiredView(source, R.id.comment_bottom_view, "field 'commentBottomView'");
    target.noResourceIv = Utils.findRequiredViewAsType(source, R.id.no_resource_iv, "field 'noResourceIv'", ImageView.class);
    target.noResourceTv = Utils.findRequiredViewAsType(source, R.id.no_resource_tv, "field 'noResourceTv'", TextView.class);
    target.noResourceLl = Utils.findRequiredViewAsType(source, R.id.no_resource_ll, "field 'noResourceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // target is null once bindings are cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.commentListTitleTv = null;
    target.commentListAuthorTv = null;
    target.commentListCountTv = null;
    target.moduleCommentListRv = null;
    target.moduleCommentListPtr = null;
    target.addCommentTv = null;
    target.commentBottomView = null;
    target.noResourceIv = null;
    target.noResourceTv = null;
    target.noResourceLl = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    headBackIvView.setOnClickListener(null);
    headBackIvView = null;
    headMoreIvView.setOnClickListener(null);
    headMoreIvView = null;
    addCommentTvView.setOnClickListener(null);
    addCommentTvView = null;
  }
}
