/*
 * Wires the news detail screen's views into a NewsDetailActivity. Each required view is looked up
 * by id under a root view, cast to its field type and stored on the activity. Eight of these views
 * also get a debounced click listener that forwards to the activity's single onViewClicked method,
 * and those eight are kept here as well, so that unbind can detach their listeners later. The
 * constructor needs the layout to be present already. unbind may run only once, and afterwards
 * every bound field on the activity is null.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.action.web.CustomActionWebView;
import com.fenvoza.railway.app.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and a second unbind call
   * detects that null.
   */
  private NewsDetailActivity target;

  /**
   * Each view* field keeps one clickable view, so that unbind can clear its listener without
   * looking the view up again.
   */
  private View viewHeadBackIv;

  private View viewHeadMoreIv;

  private View viewNewsDetailAudioIv;

  private View viewNewsDetailCollectIv;

  private View viewAddCommentTvNews;

  private View viewShareIv;

  private View viewCommentCountTv;

  private View viewLikeCountTv;

  /**
   * Uses the window's decor view as the search root, so each id is found anywhere in the
   * activity's window.
   */
  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id in turn: it is found, cast into the activity's field,
    // remembered here and then given a listener.
    View view;
    // The description names the field and method that depend on this id; Butter Knife puts it in
    // the error it raises when no view has the id.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    viewHeadBackIv = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks. All eight listeners call the
    // same onViewClicked, which must tell the views apart by the clicked argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_more_iv, "field 'headMoreIv' and method 'onViewClicked'");
    target.headMoreIv = Utils.castView(view, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    viewHeadMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and cast in one step, and they get no listener.
    target.newsDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.news_detail_title_tv, "field 'newsDetailTitleTv'", TextView.class);
    target.newsDetailAuthorTv = Utils.findRequiredViewAsType(source, R.id.news_detail_author_tv, "field 'newsDetailAuthorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_detail_audio_iv, "field 'newsDetailAudioIv' and method 'onViewClicked'");
    target.newsDetailAudioIv = Utils.castView(view, R.id.news_detail_audio_iv, "field 'newsDetailAudioIv'", ImageView.class);
    viewNewsDetailAudioIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_detail_collect_iv, "field 'newsDetailCollectIv' and method 'onViewClicked'");
    target.newsDetailCollectIv = Utils.castView(view, R.id.news_detail_collect_iv, "field 'newsDetailCollectIv'", ImageView.class);
    viewNewsDetailCollectIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The content view must be a CustomActionWebView; a view of any other type under this id fails
    // the cast.
    target.newsDetailContentWb = Utils.findRequiredViewAsType(source, R.id.news_detail_content_wb, "field 'newsDetailContentWb'", CustomActionWebView.class);
    target.addCommentTv = Utils.findRequiredViewAsType(source, R.id.add_comment_tv, "field 'addCommentTv'", TextView.class);
    // Unlike addCommentTv just above, addCommentTvNews is clickable and so goes through the find,
    // cast and listener sequence.
    view = Utils.findRequiredView(source, R.id.add_comment_tv_news, "field 'addCommentTvNews' and method 'onViewClicked'");
    target.addCommentTvNews = Utils.castView(view, R.id.add_comment_tv_news, "field 'addCommentTvNews'", TextView.class);
    viewAddCommentTvNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv' and method 'onViewClicked'");
    target.commentCountTv = Utils.castView(view, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    viewCommentCountTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_count_tv, "field 'likeCountTv' and method 'onViewClicked'");
    target.likeCountTv = Utils.castView(view, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    viewLikeCountTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    // bottomView is stored as a plain View, so no cast is needed.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.llTopBackground = Utils.findRequiredViewAsType(source, R.id.ll_top_background, "field 'llTopBackground'", LinearLayout.class);
    target.newsDetailOptionsRl = Utils.findRequiredViewAsType(source, R.id.news_detail_options_rl, "field 'newsDetailOptionsRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    viewShareIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared first, so a repeated call hits the null check
    // and throws instead of unbinding twice.
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the non-clickable ones.
    target.headBackIv = null;
    target.headMoreIv = null;
    target.newsDetailTitleTv = null;
    target.newsDetailAuthorTv = null;
    target.newsDetailAudioIv = null;
    target.newsDetailCollectIv = null;
    target.newsDetailContentWb = null;
    target.addCommentTv = null;
    target.addCommentTvNews = null;
    target.commentCountTv = null;
    target.likeCountTv = null;
    target.headTitleTv = null;
    target.bottomView = null;
    target.llTopBackground = null;
    target.newsDetailOptionsRl = null;
    target.shareIv = null;

    // Each listener captures the activity, so removing it from the remembered view lets the
    // activity go; the view reference is then cleared.
    viewHeadBackIv.setOnClickListener(null);
    viewHeadBackIv = null;
    viewHeadMoreIv.setOnClickListener(null);
    viewHeadMoreIv = null;
    viewNewsDetailAudioIv.setOnClickListener(null);
    viewNewsDetailAudioIv = null;
    viewNewsDetailCollectIv.setOnClickListener(null);
    viewNewsDetailCollectIv = null;
    viewAddCommentTvNews.setOnClickListener(null);
    viewAddCommentTvNews = null;
    viewCommentCountTv.setOnClickListener(null);
    viewCommentCountTv = null;
    viewLikeCountTv.setOnClickListener(null);
    viewLikeCountTv = null;
    viewShareIv.setOnClickListener(null);
    viewShareIv = null;
  }
}
