/*
 * Connects a BrokeDetailActivity to the views in its layout through ButterKnife, and later
 * disconnects it. The constructor looks up fifteen required views, casts them to the declared
 * types and assigns them to the activity's fields. For seven of those views it also installs a
 * debouncing click listener that forwards to the activity's onViewClicked, and keeps the view in a
 * private field. unbind clears the activity's fields and removes those seven listeners. It must
 * run at most once, after construction.
 */
package com.fenvoza.railway.app.module.firstline.ui.activity;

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

public class BrokeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BrokeDetailActivity target;

  /**
   * This and the six fields below hold only the views that received a click listener, so unbind
   * can detach each listener without another lookup.
   */
  private View view7f090140;

  private View view7f090141;

  private View view7f090101;

  private View view7f090030;

  private View view7f0900a0;

  private View view7f0901a5;

  private View view7f0900ff;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window. The activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public BrokeDetailActivity_ViewBinding(BrokeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view. The lookup order does not matter, because each field is
   * assigned independently of the others.
   */
  @UiThread
  public BrokeDetailActivity_ViewBinding(final BrokeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the same view is needed three times: for the field,
    // for the listener and for the stored reference. The description string only labels the
    // failure raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view7f090140 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession. It passes the
    // tapped view on, so one onViewClicked handles all seven clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are found and cast in a single call.
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_more_iv, "field 'headMoreIv' and method 'onViewClicked'");
    target.headMoreIv = Utils.castView(view, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstLineDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.first_line_detail_title_tv, "field 'firstLineDetailTitleTv'", TextView.class);
    target.firstLineDetailAuthorTv = Utils.findRequiredViewAsType(source, R.id.first_line_detail_author_tv, "field 'firstLineDetailAuthorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first_line_detail_collect_iv, "field 'firstLineDetailCollectIv' and method 'onViewClicked'");
    target.firstLineDetailCollectIv = Utils.castView(view, R.id.first_line_detail_collect_iv, "field 'firstLineDetailCollectIv'", ImageView.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_comment_tv, "field 'addCommentTv' and method 'onViewClicked'");
    target.addCommentTv = Utils.castView(view, R.id.add_comment_tv, "field 'addCommentTv'", TextView.class);
    view7f090030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv' and method 'onViewClicked'");
    target.commentCountTv = Utils.castView(view, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_count_tv, "field 'likeCountTv' and method 'onViewClicked'");
    target.likeCountTv = Utils.castView(view, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottomView is stored as a plain View, so no cast is applied.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.firstLineDetailInfoTv = Utils.findRequiredViewAsType(source, R.id.first_line_detail_info_tv, "field 'firstLineDetailInfoTv'", TextView.class);
    target.firstLineDetailInfoIv = Utils.findRequiredViewAsType(source, R.id.first_line_detail_info_iv, "field 'firstLineDetailInfoIv'", ImageView.class);
    // The video player is cast to the JzvdStd player widget. If the layout declares a different
    // class at this id, the cast fails here rather than later in use.
    target.firstLineDetailInfoVideoPlayer = Utils.findRequiredViewAsType(source, R.id.first_line_detail_info_video_player, "field 'firstLineDetailInfoVideoPlayer'", JzvdStd.class);
    target.llTopBackground = Utils.findRequiredViewAsType(source, R.id.ll_top_background, "field 'llTopBackground'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.first_line_detail_audio_iv, "field 'firstLineDetailAudioIv' and method 'onViewClicked'");
    target.firstLineDetailAudioIv = Utils.castView(view, R.id.first_line_detail_audio_iv, "field 'firstLineDetailAudioIv'", ImageView.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the view references so the activity no longer holds them after teardown. Subclasses
   * overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BrokeDetailActivity target = this.target;
    // A second call fails fast instead of dereferencing null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.firstLineDetailTitleTv = null;
    target.firstLineDetailAuthorTv = null;
    target.firstLineDetailCollectIv = null;
    target.addCommentTv = null;
    target.commentCountTv = null;
    target.likeCountTv = null;
    target.bottomView = null;
    target.firstLineDetailInfoTv = null;
    target.firstLineDetailInfoIv = null;
    target.firstLineDetailInfoVideoPlayer = null;
    target.llTopBackground = null;
    target.firstLineDetailAudioIv = null;

    // Listeners are removed as well, because each anonymous listener captures target and would
    // otherwise keep the activity reachable through its view.
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090030.setOnClickListener(null);
    view7f090030 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
  }
}
