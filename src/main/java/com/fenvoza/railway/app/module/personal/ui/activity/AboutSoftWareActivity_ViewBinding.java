/*
 * Wires AboutSoftWareActivity's annotated fields to views found under a root view and routes
 * back-button clicks to onViewClicked; unbind reverses every assignment. The single-argument
 * constructor uses the window's decor view as that root, so the activity's content must already be
 * set.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class AboutSoftWareActivity_ViewBinding implements Unbinder {
    private AboutSoftWareActivity target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View headBackView;

    @UiThread
    public AboutSoftWareActivity_ViewBinding(AboutSoftWareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutSoftWareActivity_ViewBinding(final AboutSoftWareActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw when a view id is absent or of the wrong class; the text names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
        target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
        headBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
        target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
        target.aboutSoftwareContentWb = Utils.findRequiredViewAsType(source, R.id.about_software_content_wb, "field 'aboutSoftwareContentWb'", WebView.class);
        target.aboutSoftwareVersionnameTv = Utils.findRequiredViewAsType(source, R.id.about_software_versionname_tv, "field 'aboutSoftwareVersionnameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutSoftWareActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBackIv = null;
        target.headTitleTv = null;
        target.headMoreIv = null;
        target.aboutSoftwareContentWb = null;
        target.aboutSoftwareVersionnameTv = null;

        headBackView.setOnClickListener(null);
        headBackView = null;
    }
}
