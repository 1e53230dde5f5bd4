/*
 * Binds the thirteen views of the online test screen to the matching fields of a
 * TestOnLineActivity, and clears them again. The constructor looks up each view by resource ID
 * under a root view and casts it to the field's type. It fails at once if an ID is missing or a
 * type differs. unbind sets the same fields to null. No click listeners are set here; the activity
 * registers its own in initViews.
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
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.learngarden.views.QuestionView;

public class TestOnLineActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by the first unbind call.
   */
  private TestOnLineActivity target;

  @UiThread
  public TestOnLineActivity_ViewBinding(TestOnLineActivity target) {
    // Uses the window's decor view as the root, so each ID is looked up anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestOnLineActivity_ViewBinding(TestOnLineActivity target, View source) {
    this.target = target;

    target.relOnlineTop = Utils.findRequiredViewAsType(source, R.id.rel_online_top, "field 'relOnlineTop'", RelativeLayout.class);
    // The ID must belong to a QuestionView; a layout that puts another view type under this ID
    // fails the type check here.
    target.questionView = Utils.findRequiredViewAsType(source, R.id.questionView, "field 'questionView'", QuestionView.class);
    target.btnOnlinePrevious = Utils.findRequiredViewAsType(source, R.id.btn_online_previous, "field 'btnOnlinePrevious'", TextView.class);
    target.btnOnlineNext = Utils.findRequiredViewAsType(source, R.id.btn_online_next, "field 'btnOnlineNext'", TextView.class);
    target.linOnlineBottom = Utils.findRequiredViewAsType(source, R.id.lin_online_bottom, "field 'linOnlineBottom'", LinearLayout.class);
    target.tvOnlineProgress = Utils.findRequiredViewAsType(source, R.id.tv_online_progress, "field 'tvOnlineProgress'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    target.rlRightBtn = Utils.findRequiredViewAsType(source, R.id.rl_right_btn, "field 'rlRightBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestOnLineActivity target = this.target;
    // A second call throws here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared. The views themselves are left untouched, since no
    // listeners were attached to them.
    target.relOnlineTop = null;
    target.questionView = null;
    target.btnOnlinePrevious = null;
    target.btnOnlineNext = null;
    target.linOnlineBottom = null;
    target.tvOnlineProgress = null;
    target.tvOnlineTime = null;
    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlSearch = null;
    target.headRightIv = null;
    target.headRightTv = null;
    target.rlRightBtn = null;
  }
}
