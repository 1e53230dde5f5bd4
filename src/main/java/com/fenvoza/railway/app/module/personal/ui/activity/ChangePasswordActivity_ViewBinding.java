/*
 * Binds ChangePasswordActivity to its layout. The constructor looks up each required view by id in
 * source, which is the window's decor view when only the activity is given, and stores it in the
 * activity's field. The back icon and the submit view also get click listeners that forward to
 * onViewClicked. unbind reverses this work and may run only once.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ChangePasswordActivity target;

    /**
     * Kept so unbind can still remove the listeners after the activity's fields have been cleared.
     */
    private View headBackIvView;
    private View bingMobileSubmitTvView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target){
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source){
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView throws with this description, so
        // binding fails at once instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
        target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
        headBackIvView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // which limits repeated submits from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
        target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
        target.changePwdOldPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_pwd_old_password_et, "field 'changePwdOldPasswordEt'", EditText.class);
        target.changePwdNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_pwd_new_password_et, "field 'changePwdNewPasswordEt'", EditText.class);
        target.changePwdAgainNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.change_pwd_again_new_password_et, "field 'changePwdAgainNewPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bing_mobile_submit_tv, "field 'bingMobileSubmitTv' and method 'onViewClicked'");
        target.bingMobileSubmitTv = Utils.castView(view, R.id.bing_mobile_submit_tv, "field 'bingMobileSubmitTv'", TextView.class);
        bingMobileSubmitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        ChangePasswordActivity target = this.target;
        // A second unbind throws here, before anything is touched.
        if(target == null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBackIv = null;
        target.headTitleTv = null;
        target.headMoreIv = null;
        target.changePwdOldPasswordEt = null;
        target.changePwdNewPasswordEt = null;
        target.changePwdAgainNewPasswordEt = null;
        target.bingMobileSubmitTv = null;

        // The listeners are removed so these views no longer hold a reference to the activity.
        headBackIvView.setOnClickListener(null);
        headBackIvView = null;
        bingMobileSubmitTvView.setOnClickListener(null);
        bingMobileSubmitTvView = null;
    }
}
