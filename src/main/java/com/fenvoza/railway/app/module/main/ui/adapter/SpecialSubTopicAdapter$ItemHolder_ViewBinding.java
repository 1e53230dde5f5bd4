/*
 * Binds the name text and bottom-line view of a SpecialSubTopicAdapter item holder and clears them
 * on unbind. A missing view makes the constructor throw, and a second unbind throws because target
 * is already null.
 */
package com.fenvoza.railway.app.module.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class SpecialSubTopicAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SpecialSubTopicAdapter.ItemHolder target;

  @UiThread
  public SpecialSubTopicAdapter$ItemHolder_ViewBinding(SpecialSubTopicAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.specialSubtopicNameTv = Utils.findRequiredViewAsType(source, R.id.special_subtopic_name_tv, "field 'specialSubtopicNameTv'", TextView.class);
    // The bottom line is looked up as a plain View, so any view class at that id is accepted.
    target.specialSubtopicBottomLine = Utils.findRequiredView(source, R.id.special_subtopic_bottom_line, "field 'specialSubtopicBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSubTopicAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialSubtopicNameTv = null;
    target.specialSubtopicBottomLine = null;
  }
}
