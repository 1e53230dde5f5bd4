/*
 * Connects a LeaderMsgDetailActivity to the views of its layout, and later disconnects them, using
 * Butter Knife. The constructor looks up each view by id under the given root and stores it in the
 * matching activity field. It also wires the back button and the add-comment text to the
 * activity's onViewClicked. unbind reverses this: it clears every field and listener and drops the
 * activity reference, so it can run only once and only after construction.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.fenvoza.railway.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderMsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null and uses that null to detect a
   * second call.
   */
  private LeaderMsgDetailActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131296576;

  /**
   * Add-comment view, kept for the same reason as view2131296576.
   */
  private View view2131296304;

  @UiThread
  public LeaderMsgDetailActivity_ViewBinding(LeaderMsgDetailActivity target) {
    // Binds against the window's decor view, so every view in the activity's content can be found
    // from one root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderMsgDetailActivity_ViewBinding(final LeaderMsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
    target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
    view2131296576 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap reaches onViewClicked once. Both clickable views share onViewClicked, which
    // must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up and cast in one step, so a wrong view type in the layout
    // fails here rather than later in the activity.
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
    target.leaderMsgDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.leader_msg_detail_title_tv, "field 'leaderMsgDetailTitleTv'", TextView.class);
    target.leaderMsgAvatarIv = Utils.findRequiredViewAsType(source, R.id.leader_msg_avatar_iv, "field 'leaderMsgAvatarIv'", CircleImageView.class);
    target.leaderMsgDetailRv = Utils.findRequiredViewAsType(source, R.id.leader_msg_detail_rv, "field 'leaderMsgDetailRv'", RecyclerViewFinal.class);
    target.leaderMsgDetailPtr = Utils.findRequiredViewAsType(source, R.id.leader_msg_detail_ptr, "field 'leaderMsgDetailPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.add_comment_tv, "field 'addCommentTv' and method 'onViewClicked'");
    target.addCommentTv = Utils.castView(view, R.id.add_comment_tv, "field 'addCommentTv'", TextView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    // commentBottomView is kept as a plain View, so no cast is made.
    target.commentBottomView = Utils.findRequiredView(source, R.id.comment_bottom_view, "field 'commentBottomView'");
    target.leaderMsgAuthorTv = Utils.findRequiredViewAsType(source, R.id.leader_msg_author_tv, "field 'leaderMsgAuthorTv'", TextView.class);
    target.leaderMsgTimeTv = Utils.findRequiredViewAsType(source, R.id.leader_msg_time_tv, "field 'leaderMsgTimeTv'", TextView.class);
    target.leaderMsgContentTv = Utils.findRequiredViewAsType(source, R.id.leader_msg_content_tv, "field 'leaderMsgContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderMsgDetailActivity target = this.target;
    // On a second unbind, target is already null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackIv = null;
    target.headTitleTv = null;
    target.headMoreIv = null;
    target.leaderMsgDetailTitleTv = null;
    target.leaderMsgAvatarIv = null;
    target.leaderMsgDetailRv = null;
    target.leaderMsgDetailPtr = null;
    target.addCommentTv = null;
    target.commentCountTv = null;
    target.likeCountTv = null;
    target.commentBottomView = null;
    target.leaderMsgAuthorTv = null;
    target.leaderMsgTimeTv = null;
    target.leaderMsgContentTv = null;

    // Each anonymous listener captured target, so removing the listeners drops the references
    // these views held to the activity.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
