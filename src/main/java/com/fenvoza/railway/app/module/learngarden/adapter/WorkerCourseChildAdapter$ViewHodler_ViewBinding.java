/*
 * Looks up the seven views of one course-item row by resource ID inside the row's root view and
 * stores them in the fields of a WorkerCourseChildAdapter.ViewHodler. unbind nulls them again. The
 * constructor needs the row's inflated view, and unbind may run only once per instance.
 */
package com.fenvoza.railway.app.module.learngarden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class WorkerCourseChildAdapter$ViewHodler_ViewBinding implements Unbinder {
  private WorkerCourseChildAdapter.ViewHodler target;

  /**
   * Each required lookup throws if the ID is absent from source or the view found is not of the
   * stated class, so the item layout must hold all seven with these types; the quoted field names
   * are used only in the error message.
   */
  @UiThread
  public WorkerCourseChildAdapter$ViewHodler_ViewBinding(WorkerCourseChildAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.tvLvWorkercourseListTest = Utils.findRequiredViewAsType(source, R.id.tv_lv_workercourse_list_test, "field 'tvLvWorkercourseListTest'", TextView.class);
    target.tvLvWorkercourseListTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_workercourse_list_title, "field 'tvLvWorkercourseListTitle'", TextView.class);
    target.relLvWorkercourseListTest = Utils.findRequiredViewAsType(source, R.id.rel_lv_workercourse_list_test, "field 'relLvWorkercourseListTest'", RelativeLayout.class);
    target.tvLvWorkercourseListStudy = Utils.findRequiredViewAsType(source, R.id.tv_lv_workercourse_list_study, "field 'tvLvWorkercourseListStudy'", TextView.class);
    target.tvLvWorkercourseListScroe = Utils.findRequiredViewAsType(source, R.id.tv_lv_workercourse_list_scroe, "field 'tvLvWorkercourseListScroe'", TextView.class);
    target.relLvWorkercourseListStudy = Utils.findRequiredViewAsType(source, R.id.rel_lv_workercourse_list_study, "field 'relLvWorkercourseListStudy'", RelativeLayout.class);
    target.linLvWorkercourseList = Utils.findRequiredViewAsType(source, R.id.lin_lv_workercourse_list, "field 'linLvWorkercourseList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerCourseChildAdapter.ViewHodler target = this.target;
    // target works as the bound flag: after the first unbind it is null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLvWorkercourseListTest = null;
    target.tvLvWorkercourseListTitle = null;
    target.relLvWorkercourseListTest = null;
    target.tvLvWorkercourseListStudy = null;
    target.tvLvWorkercourseListScroe = null;
    target.relLvWorkercourseListStudy = null;
    target.linLvWorkercourseList = null;
  }
}
