/*
 * Connects SeniorManageActivity to its layout by looking up 30 views by id and storing each one in
 * a field of the activity, then clears all 30 in unbind. The lookups run in the constructor, so
 * the content view must already be set when it is called. A missing id or a view of the wrong type
 * fails at once, with the field named in the message. No listeners are attached here, so unbind
 * only has to null the fields.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.fenvoza.railway.app.R;

public class SeniorManageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind can be detected.
   */
  private SeniorManageActivity target;

  @UiThread
  public SeniorManageActivity_ViewBinding(SeniorManageActivity target) {
    // Searches from the window's decor view, which covers the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeniorManageActivity_ViewBinding(SeniorManageActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the listed type, so a layout element of
    // another type throws instead of being stored.
    target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.tvManageInstence = Utils.findRequiredViewAsType(source, R.id.tv_manage_instence, "field 'tvManageInstence'", TextView.class);
    target.tvManageBranch = Utils.findRequiredViewAsType(source, R.id.tv_manage_branch, "field 'tvManageBranch'", TextView.class);
    target.ivManageBranch = Utils.findRequiredViewAsType(source, R.id.iv_manage_branch, "field 'ivManageBranch'", ImageView.class);
    target.relManageBranch = Utils.findRequiredViewAsType(source, R.id.rel_manage_branch, "field 'relManageBranch'", RelativeLayout.class);
    target.tvManageSearch = Utils.findRequiredViewAsType(source, R.id.tv_manage_search, "field 'tvManageSearch'", TextView.class);
    target.ivManageSearch = Utils.findRequiredViewAsType(source, R.id.iv_manage_search, "field 'ivManageSearch'", ImageView.class);
    target.relManageSearch = Utils.findRequiredViewAsType(source, R.id.rel_manage_search, "field 'relManageSearch'", RelativeLayout.class);
    // btnManageSearch is typed as a FrameLayout, not a Button, so the element with this id must be
    // a FrameLayout or a subclass of it.
    target.btnManageSearch = Utils.findRequiredViewAsType(source, R.id.btn_manage_search, "field 'btnManageSearch'", FrameLayout.class);
    target.tvWorkercourseName = Utils.findRequiredViewAsType(source, R.id.tv_workercourse_name, "field 'tvWorkercourseName'", TextView.class);
    target.lvSeniorManage = Utils.findRequiredViewAsType(source, R.id.lv_senior_manage, "field 'lvSeniorManage'", LinearLayout.class);
    target.linManageLeaveMessage = Utils.findRequiredViewAsType(source, R.id.lin_manage_leave_message, "field 'linManageLeaveMessage'", LinearLayout.class);
    // The field name and the id differ here: layoutSearch takes the view whose id is
    // rel_manage_search_layout.
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.rel_manage_search_layout, "field 'layoutSearch'", RelativeLayout.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    target.rlRightBtn = Utils.findRequiredViewAsType(source, R.id.rl_right_btn, "field 'rlRightBtn'", RelativeLayout.class);
    target.linManageSearchTop = Utils.findRequiredViewAsType(source, R.id.lin_manage_search_top, "field 'linManageSearchTop'", LinearLayout.class);
    // The list and its refresh wrapper come from the loadingviewfinal library, not the cptr
    // classes that MyLeaveMessageActivity uses.
    target.moduleManageListRv = Utils.findRequiredViewAsType(source, R.id.module_manage_list_rv, "field 'moduleManageListRv'", RecyclerViewFinal.class);
    target.moduleManageListPtr = Utils.findRequiredViewAsType(source, R.id.module_manage_list_ptr, "field 'moduleManageListPtr'", PtrClassicFrameLayout.class);
    target.activitySeniorManage = Utils.findRequiredViewAsType(source, R.id.activity_senior_manage, "field 'activitySeniorManage'", RelativeLayout.class);
    // test_title_tv, test_title_iv and test_title_rl are required like the rest, so the layout
    // must contain all three.
    target.testTitleTv = Utils.findRequiredViewAsType(source, R.id.test_title_tv, "field 'testTitleTv'", TextView.class);
    target.testTitleIv = Utils.findRequiredViewAsType(source, R.id.test_title_iv, "field 'testTitleIv'", ImageView.class);
    target.testTitleRl = Utils.findRequiredViewAsType(source, R.id.test_title_rl, "field 'testTitleRl'", RelativeLayout.class);
    target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.first_title_tv, "field 'firstTitleTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.second_title_tv, "field 'secondTitleTv'", TextView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.third_title_tv, "field 'thirdTitleTv'", TextView.class);
    target.typeTitleLl = Utils.findRequiredViewAsType(source, R.id.type_title_ll, "field 'typeTitleLl'", LinearLayout.class);
    // Bound last; the order of lookups only decides which missing view is reported first.
    target.moduleManageListSv = Utils.findRequiredViewAsType(source, R.id.module_manage_list_sv, "field 'moduleManageListSv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local variable first, so the field can be cleared before the activity's views
    // are released.
    SeniorManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any use of them after
    // unbind finds null.
    target.headTitleIv = null;
    target.headTitleTv = null;
    target.rlSearch = null;
    target.headRightIv = null;
    target.tvManageInstence = null;
    target.tvManageBranch = null;
    target.ivManageBranch = null;
    target.relManageBranch = null;
    target.tvManageSearch = null;
    target.ivManageSearch = null;
    target.relManageSearch = null;
    target.btnManageSearch = null;
    target.tvWorkercourseName = null;
    target.lvSeniorManage = null;
    target.linManageLeaveMessage = null;
    target.layoutSearch = null;
    target.headRightTv = null;
    target.rlRightBtn = null;
    target.linManageSearchTop = null;
    // The list and its refresh layout are cleared like the other fields, with no adapter or
    // listener detached here.
    target.moduleManageListRv = null;
    target.moduleManageListPtr = null;
    target.activitySeniorManage = null;
    target.testTitleTv = null;
    target.testTitleIv = null;
    target.testTitleRl = null;
    target.firstTitleTv = null;
    target.secondTitleTv = null;
    target.thirdTitleTv = null;
    target.typeTitleLl = null;
    target.moduleManageListSv = null;
  }
}
