/*
 * Binds the activity's views by id, routes back-button clicks to onViewClicked, and clears those
 * references again on unbind. The one-argument constructor binds against the window's decor view,
 * and unbind may run only once.
 */
package com.fenvoza.railway.app.module.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;

public class SpecialTopicListActivity_ViewBinding implements Unbinder {
    private SpecialTopicListActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back button.
     */
    private View headBackView;

    @UiThread
    public SpecialTopicListActivity_ViewBinding(SpecialTopicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialTopicListActivity_ViewBinding(final SpecialTopicListActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from source; the description names the field and method in
        // that message.
        view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
        target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
        headBackView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
        target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
        target.contentListRv = Utils.findRequiredViewAsType(source, R.id.content_list_rv, "field 'contentListRv'", RecyclerView.class);
        target.contentListPtr = Utils.findRequiredViewAsType(source, R.id.content_list_ptr, "field 'contentListPtr'", PtrClassicFrameLayout.class);
        target.specialSubtopicListRv = Utils.findRequiredViewAsType(source, R.id.special_subtopic_list_rv, "field 'specialSubtopicListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialTopicListActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBackIv = null;
        target.headTitleTv = null;
        target.headMoreIv = null;
        target.contentListRv = null;
        target.contentListPtr = null;
        target.specialSubtopicListRv = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        headBackView.setOnClickListener(null);
        headBackView = null;
    }
}
