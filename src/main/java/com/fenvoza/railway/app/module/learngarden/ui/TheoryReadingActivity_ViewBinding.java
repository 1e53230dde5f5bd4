/*
 * Connects the views of a TheoryReadingActivity layout to the activity's fields and sends clicks
 * on six of them to the activity's single onClick method. The constructor looks each view up by id
 * under a root view and fails at once if one is missing or has the wrong type. It also keeps the
 * six clickable views in its own fields. unbind must run only once: it nulls the activity's view
 * fields, then detaches the six listeners, and a second call throws.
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

public class TheoryReadingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null and uses that null to detect a
     * repeated call.
     */
    private TheoryReadingActivity target;

    /**
     * Clickable views held here so unbind can still reach them after the activity's own fields
     * have been nulled; each pairs with one id looked up in the constructor.
     */
    private View view2131297024;
    private View view2131297025;
    private View view2131296304;
    private View view2131296416;
    private View view2131296677;
    private View view2131296645;

    @UiThread
    public TheoryReadingActivity_ViewBinding(TheoryReadingActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheoryReadingActivity_ViewBinding(final TheoryReadingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description text names the field and
        // method in that error, which makes a layout mismatch easy to trace.
        view = Utils.findRequiredView(source, R.id.rl_right_btn, "field 'rlRightBtn' and method 'onClick'");
        target.rlRightBtn = Utils.castView(view, R.id.rl_right_btn, "field 'rlRightBtn'", RelativeLayout.class);
        view2131297024 = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread has finished the current one, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are found and cast in a single call.
        target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
        target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view2131297025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
        target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
        target.moduleTheoryReadingWb =
            Utils.findRequiredViewAsType(source, R.id.module_theory_reading_wb, "field 'moduleTheoryReadingWb'", CustomActionWebView.class);
        view = Utils.findRequiredView(source, R.id.add_comment_tv, "field 'addCommentTv' and method 'onClick'");
        target.addCommentTv = Utils.castView(view, R.id.add_comment_tv, "field 'addCommentTv'", TextView.class);
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv' and method 'onClick'");
        target.commentCountTv = Utils.castView(view, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
        view2131296416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.like_count_tv, "field 'likeCountTv' and method 'onClick'");
        target.likeCountTv = Utils.castView(view, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
        view2131296677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Kept as a plain View, so no type check is made for this id.
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.tvTheoryReadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_theory_reading_title, "field 'tvTheoryReadingTitle'", TextView.class);
        target.tvTheoryReadingLearnStatus =
            Utils.findRequiredViewAsType(source, R.id.tv_theory_reading_learn_status, "field 'tvTheoryReadingLearnStatus'", TextView.class);
        target.tvTheoryReadingInfo = Utils.findRequiredViewAsType(source, R.id.tv_theory_reading_info, "field 'tvTheoryReadingInfo'", TextView.class);
        target.llTopBackground = Utils.findRequiredViewAsType(source, R.id.ll_top_background, "field 'llTopBackground'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_theory_reading_video, "field 'ivTheoryReadingVideo' and method 'onClick'");
        target.ivTheoryReadingVideo = Utils.castView(view, R.id.iv_theory_reading_video, "field 'ivTheoryReadingVideo'", ImageView.class);
        view2131296645 = view;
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
        // Copies the target to a local before clearing the field, so the nulling below still has
        // the activity to work on.
        TheoryReadingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlRightBtn = null;
        target.headTitleIv = null;
        target.headTitleTv = null;
        target.rlSearch = null;
        target.headRightIv = null;
        target.headRightTv = null;
        target.moduleTheoryReadingWb = null;
        target.addCommentTv = null;
        target.commentCountTv = null;
        target.likeCountTv = null;
        target.bottomView = null;
        target.tvTheoryReadingTitle = null;
        target.tvTheoryReadingLearnStatus = null;
        target.tvTheoryReadingInfo = null;
        target.llTopBackground = null;
        target.ivTheoryReadingVideo = null;

        // Listeners are removed through the held views because the matching activity fields are
        // already null at this point.
        view2131297024.setOnClickListener(null);
        view2131297024 = null;
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
        view2131296416.setOnClickListener(null);
        view2131296416 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
    }
}
