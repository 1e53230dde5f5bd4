/*
 * Binds the news list screen's views and click handlers onto a NewsListActivity and later clears
 * them. The one-argument constructor uses the window's decor view as the search root and passes it
 * to the two-argument constructor. That constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity. Five views (two back icons and three tab rows) get a
 * click listener that forwards to the activity's onViewClicked, and these five are also kept in
 * this object. unbind may run once after construction: it nulls the activity's fields and detaches
 * those five listeners.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.widget.ClearEditText;

public class NewsListActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets this to null so that a second unbind
     * call is detected.
     */
    private NewsListActivity target;

    /**
     * Clickable views kept here only so unbind can remove the listeners attached in the
     * constructor.
     */
    private View view7f090276;
    private View view7f090140;
    private View view7f090356;
    private View view7f090359;
    private View view7f09035c;

    @UiThread
    public NewsListActivity_ViewBinding(NewsListActivity target) {
        // The activity's content must already be set, since every lookup searches under the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a typed field and a listener, so the same instance
        // is cast and then given its listener.
        View view;
        // Throws if the id is not found under source; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.news_list_back_iv, "field 'newsListBackIv' and method 'onViewClicked'");
        target.newsListBackIv = Utils.castView(view, R.id.news_list_back_iv, "field 'newsListBackIv'", ImageView.class);
        view7f090276 = view;
        // All five listeners call the one onViewClicked, which must tell them apart by the clicked
        // view; the debouncing base class ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call and throws on a missing id or wrong type.
        target.newsListSearchWordEt = Utils.findRequiredViewAsType(source, R.id.news_list_search_word_et, "field 'newsListSearchWordEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.head_back_iv, "field 'headBackIv' and method 'onViewClicked'");
        target.headBackIv = Utils.castView(view, R.id.head_back_iv, "field 'headBackIv'", ImageView.class);
        view7f090140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
        target.headMoreIv = Utils.findRequiredViewAsType(source, R.id.head_more_iv, "field 'headMoreIv'", ImageView.class);
        target.tabFirstTv = Utils.findRequiredViewAsType(source, R.id.tab_first_tv, "field 'tabFirstTv'", TextView.class);
        // No cast here because the field's type is plain View.
        target.tabFirstLine = Utils.findRequiredView(source, R.id.tab_first_line, "field 'tabFirstLine'");
        view = Utils.findRequiredView(source, R.id.tab_first_ll, "field 'tabFirstLl' and method 'onViewClicked'");
        target.tabFirstLl = Utils.castView(view, R.id.tab_first_ll, "field 'tabFirstLl'", LinearLayout.class);
        view7f090356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tabSecondTv = Utils.findRequiredViewAsType(source, R.id.tab_second_tv, "field 'tabSecondTv'", TextView.class);
        target.tabSecondLine = Utils.findRequiredView(source, R.id.tab_second_line, "field 'tabSecondLine'");
        view = Utils.findRequiredView(source, R.id.tab_second_ll, "field 'tabSecondLl' and method 'onViewClicked'");
        target.tabSecondLl = Utils.castView(view, R.id.tab_second_ll, "field 'tabSecondLl'", LinearLayout.class);
        view7f090359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tabThirdTv = Utils.findRequiredViewAsType(source, R.id.tab_third_tv, "field 'tabThirdTv'", TextView.class);
        target.tabThirdLine = Utils.findRequiredView(source, R.id.tab_third_line, "field 'tabThirdLine'");
        view = Utils.findRequiredView(source, R.id.tab_third_ll, "field 'tabThirdLl' and method 'onViewClicked'");
        target.tabThirdLl = Utils.castView(view, R.id.tab_third_ll, "field 'tabThirdLl'", LinearLayout.class);
        view7f09035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.moduleFirstRv = Utils.findRequiredViewAsType(source, R.id.module_first_rv, "field 'moduleFirstRv'", RecyclerView.class);
        target.moduleFirstPtr = Utils.findRequiredViewAsType(source, R.id.module_first_ptr, "field 'moduleFirstPtr'", PtrClassicFrameLayout.class);
        target.moduleSecondRv = Utils.findRequiredViewAsType(source, R.id.module_second_rv, "field 'moduleSecondRv'", RecyclerView.class);
        target.moduleSecondPtr = Utils.findRequiredViewAsType(source, R.id.module_second_ptr, "field 'moduleSecondPtr'", PtrClassicFrameLayout.class);
        target.moduleThirdRv = Utils.findRequiredViewAsType(source, R.id.module_third_rv, "field 'moduleThirdRv'", RecyclerView.class);
        target.moduleThirdPtr = Utils.findRequiredViewAsType(source, R.id.module_third_ptr, "field 'moduleThirdPtr'", PtrClassicFrameLayout.class);
        target.llNewsListMatrix = Utils.findRequiredViewAsType(source, R.id.ll_news_list_matrix, "field 'llNewsListMatrix'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListActivity target = this.target;
        // A second call throws here instead of passing silently, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above rejects any later call.
        this.target = null;

        target.newsListBackIv = null;
        target.newsListSearchWordEt = null;
        target.headBackIv = null;
        target.headTitleTv = null;
        target.headMoreIv = null;
        target.tabFirstTv = null;
        target.tabFirstLine = null;
        target.tabFirstLl = null;
        target.tabSecondTv = null;
        target.tabSecondLine = null;
        target.tabSecondLl = null;
        target.tabThirdTv = null;
        target.tabThirdLine = null;
        target.tabThirdLl = null;
        target.moduleFirstRv = null;
        target.moduleFirstPtr = null;
        target.moduleSecondRv = null;
        target.moduleSecondPtr = null;
        target.moduleThirdRv = null;
        target.moduleThirdPtr = null;
        target.llNewsListMatrix = null;

        // Each listener captures the activity as target, so it is detached from the view here to
        // drop that reference.
        view7f090276.setOnClickListener(null);
        view7f090276 = null;
        view7f090140.setOnClickListener(null);
        view7f090140 = null;
        view7f090356.setOnClickListener(null);
        view7f090356 = null;
        view7f090359.setOnClickListener(null);
        view7f090359 = null;
        view7f09035c.setOnClickListener(null);
        view7f09035c = null;
    }
}
