/*
 * Fills the view fields of a WorkerCourseActivity from a root view and sends clicks on three of
 * them, rl_search, the score line and the how-to line, to the activity's onClick. The constructor
 * throws if a view is missing or has the wrong type. unbind nulls the activity's fields and
 * removes the three listeners, and it throws if called a second time.
 */
package com.fenvoza.railway.app.module.learngarden.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.railway.app.R;

public class WorkerCourseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null and uses that null to reject a second call.
     */
    private WorkerCourseActivity target;

    /**
     * Clickable views held so their listeners can be removed in unbind after the activity's fields
     * are cleared.
     */
    private View view2131297025;
    private View view2131297226;
    private View view2131297224;

    @UiThread
    public WorkerCourseActivity_ViewBinding(WorkerCourseActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkerCourseActivity_ViewBinding(final WorkerCourseActivity target, View source) {
        this.target = target;

        View view;
        target.headTitleIv = Utils.findRequiredViewAsType(source, R.id.head_title_iv, "field 'headTitleIv'", ImageView.class);
        target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view2131297025 = view;
        // The debouncing listener ignores a tap that arrives before the main thread has finished
        // handling the previous debounced click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
        target.tvWorkercourseName = Utils.findRequiredViewAsType(source, R.id.tv_workercourse_name, "field 'tvWorkercourseName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_workercourse_score, "field 'tvWorkercourseScore' and method 'onClick'");
        target.tvWorkercourseScore = Utils.castView(view, R.id.tv_workercourse_score, "field 'tvWorkercourseScore'", TextView.class);
        view2131297226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_workercourse_how, "field 'tvWorkercourseHow' and method 'onClick'");
        target.tvWorkercourseHow = Utils.castView(view, R.id.tv_workercourse_how, "field 'tvWorkercourseHow'", TextView.class);
        view2131297224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list is found and cast in one step because it needs no click handling here.
        target.lvWorkerCourse = Utils.findRequiredViewAsType(source, R.id.lv_worker_course, "field 'lvWorkerCourse'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerCourseActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headTitleIv = null;
        target.headTitleTv = null;
        target.rlSearch = null;
        target.headRightIv = null;
        target.tvWorkercourseName = null;
        target.tvWorkercourseScore = null;
        target.tvWorkercourseHow = null;
        target.lvWorkerCourse = null;

        // Detached through the held views, since the activity's rlSearch and other fields were
        // nulled just above.
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131297224.setOnClickListener(null);
        view2131297224 = null;
    }
}
