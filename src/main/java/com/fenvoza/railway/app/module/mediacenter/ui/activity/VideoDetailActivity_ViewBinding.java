/*
 * Binds VideoDetailActivity's annotated fields to views in its layout, and routes clicks on five
 * of those views to onViewClicked. The one-argument constructor searches the activity's decor
 * view. Each required lookup throws, with a message naming the field, if the id is absent or the
 * view has the wrong type. Views that carry listeners are also kept here so that unbind can detach
 * those listeners and drop every reference.
 */
package com.fenvoza.railway.app.module.mediacenter.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.fenvoza.railway.app.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which lets a second unbind be detected.
   */
  private VideoDetailActivity target;

  /**
   * This and the next four fields are kept only so that unbind can remove their click listeners.
   */
  private View headBackIvView;

  private View addCommentTvView;

  private View commentCountTvView;

  private View likeCountTvView;

  private View shareIvView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The decor view spans the whole window, so it reaches every id in the layout the activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view once and uses it both for the field, through castView, and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    headBackIvView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are just found and cast, with no reference kept here.
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.videoPlayerLl = Utils.findRequiredViewAsType(source, R.id.video_player_ll, "field 'videoPlayerLl'", LinearLayout.class);
    target.videoDetailAuthorTv = Utils.findRequiredViewAsType(source, R.id.video_detail_author_tv, "field 'videoDetailAuthorTv'", TextView.class);
    target.videoDetailPublishdateTv = Utils.findRequiredViewAsType(source, R.id.video_detail_publishdate_tv, "field 'videoDetailPublishdateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_comment_tv, "field 'addCommentTv' and method 'onViewClicked'");
    target.addCommentTv = Utils.castView(view, R.id.add_comment_tv, "field 'addCommentTv'", TextView.class);
    addCommentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv' and method 'onViewClicked'");
    target.commentCountTv = Utils.castView(view, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    commentCountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_count_tv, "field 'likeCountTv' and method 'onViewClicked'");
    target.likeCountTv = Utils.castView(view, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    likeCountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is a plain View, so no type check or cast is needed.
    target.videoBottomView = Utils.findRequiredView(source, R.id.video_bottom_view, "field 'videoBottomView'");
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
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
    VideoDetailActivity target = this.target;
    // Calling unbind twice fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.videoPlayerLl = null;
    target.videoDetailAuthorTv = null;
    target.videoDetailPublishdateTv = null;
    target.addCommentTv = null;
    target.commentCountTv = null;
    target.likeCountTv = null;
    target.videoBottomView = null;
    target.videoPlayer = null;
    target.shareIv = null;

    headBackIvView.setOnClickListener(null);
    headBackIvView = null;
    addCommentTvView.setOnClickListener(null);
    addCommentTvView = null;
    commentCountTvView.setOnClickListener(null);
    commentCountTvView = null;
    likeCountTvView.setOnClickListener(null);
    likeCountTvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
