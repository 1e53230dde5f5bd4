/*
 * Connects a LearnAidsActivity to its layout with Butter Knife. The constructor finds each header,
 * web view, bottom bar and info view by id under the given root and stores it in the activity's
 * field. Six of these also get a debouncing click listener that forwards to the activity's single
 * onClick: the search area, the right button, add comment, like count, comment count and the video
 * image. unbind clears every field, removes those six listeners and drops the activity, and throws
 * if called again.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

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

public class LearnAidsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; null after unbind.
   */
  private LearnAidsActivity target;

  /**
   * The six view fields here hold the clickable views only so unbind can remove their listeners;
   * each is set right after its view is found.
   */
  private View view2131297025;

  private View view2131297024;

  private View view2131296304;

  private View view2131296677;

  private View view2131296416;

  private View view2131296636;

  @UiThread
  public LearnAidsActivity_ViewBinding(LearnAidsActivity target) {
    // Searches from the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnAidsActivity_ViewBinding(final LearnAidsActivity target, View source) {
    this.target = target;

    View view;
    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    // The text names the field and method for the error raised when rl_search is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131297025 = view;
    // All six listeners call the same onClick, which receives the clicked view and so must branch
    // on it. The debouncing base class drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_btn, "field 'rlRightBtn' and method 'onClick'");
    target.rlRightBtn = Utils.castView(view, R.id.rl_right_btn, "field 'rlRightBtn'", RelativeLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The web view is bound as CustomActionWebView; a layout with another view type fails the cast
    // here.
    target.moduleLearnAidsWb = Utils.findRequiredViewAsType(source, R.id.module_learn_aids_wb, "field 'moduleLearnAidsWb'", CustomActionWebView.class);
    view = Utils.findRequiredView(source, R.id.add_comment_tv, "field 'addCommentTv' and method 'onClick'");
    target.addCommentTv = Utils.castView(view, R.id.add_comment_tv, "field 'addCommentTv'", TextView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like count is both a display field and a clickable view, so it is found once and then cast,
    // letting the field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.like_count_tv, "field 'likeCountTv' and method 'onClick'");
    target.likeCountTv = Utils.castView(view, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is stored as a plain View, so no cast is checked.
    target.moduleLearnAidsBottomView = Utils.findRequiredView(source, R.id.module_learn_aids_bottom_view, "field 'moduleLearnAidsBottomView'");
    view = Utils.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv' and method 'onClick'");
    target.commentCountTv = Utils.castView(view, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLearnAidsTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_aids_title, "field 'tvLearnAidsTitle'", TextView.class);
    target.tvLearnAidsInfo = Utils.findRequiredViewAsType(source, R.id.tv_learn_aids_info, "field 'tvLearnAidsInfo'", TextView.class);
    target.llTopBackground = Utils.findRequiredViewAsType(source, R.id.ll_top_background, "field 'llTopBackground'", LinearLayout.class);
    // The video image is the last clickable view; its listener also goes to onClick.
    view = Utils.findRequiredView(source, R.id.iv_learn_aids_video, "field 'ivLearnAidsVideo' and method 'onClick'");
    target.ivLearnAidsVideo = Utils.castView(view, R.id.iv_learn_aids_video, "field 'ivLearnAidsVideo'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAidsActivity target = this.target;
    // Fails at once on a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlSearch = null;
    target.headRightIv = null;
    target.headRightTv = null;
    target.rlRightBtn = null;
    target.moduleLearnAidsWb = null;
    target.addCommentTv = null;
    target.likeCountTv = null;
    target.moduleLearnAidsBottomView = null;
    target.commentCountTv = null;
    target.tvLearnAidsTitle = null;
    target.tvLearnAidsInfo = null;
    target.llTopBackground = null;
    target.ivLearnAidsVideo = null;

    // Each listener held the activity through its captured target, so removing them stops these
    // views from referencing it.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
