// Stand-in for the chanven pull-to-refresh layout (cptr): calls the app's refresh handler and, at the end of its list, the load-more listener.
package com.chanven.lib.cptr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PtrDefaultHandler ptrHandler;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreEnable;
    private boolean autoLoadMoreEnable;
    private boolean hasMore = true;
    private boolean watching;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrDefaultHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    /**
     * Starts a refresh as a pull would: the handler runs on the next turn of the main looper.
     * A refresh that is still running is not started again.
     */
    public void autoRefresh(boolean atOnce) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ptrHandler != null) {
                    ptrHandler.onRefreshBegin(PtrFrameLayout.this);
                } else {
                    refreshing = false;
                }
            }
        });
    }

    public void refreshComplete() {
        refreshing = false;
    }

    /**
     * There is no drag gesture in this stand-in, so there is nothing to disable.
     */
    public void disableWhenHorizontalMove(boolean disable) {
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        if (!watching) {
            watching = watchList(this);
        }
    }

    /**
     * Turning load-more on (after a full first page) also clears an earlier "no more data".
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        if (loadMoreEnable) {
            hasMore = true;
        }
        loadingMore = false;
    }

    public void setAutoLoadMoreEnable(boolean autoLoadMoreEnable) {
        this.autoLoadMoreEnable = autoLoadMoreEnable;
    }

    public void loadMoreComplete(boolean hasMore) {
        this.hasMore = hasMore;
        loadingMore = false;
    }

    /**
     * Watches the first list (RecyclerView or NestedScrollView) inside this layout.
     */
    private boolean watchList(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkEnd(recyclerView);
                }
            });
            return true;
        }
        if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                    checkEnd(v);
                }
            });
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (watchList(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A list scrolled down to its last row asks for the next page, once until loadMoreComplete.
     */
    private void checkEnd(View list) {
        if (list.canScrollVertically(1) || !list.canScrollVertically(-1)) {
            return;
        }
        if (onLoadMoreListener != null && loadMoreEnable && autoLoadMoreEnable && hasMore
                && !loadingMore && !refreshing) {
            loadingMore = true;
            onLoadMoreListener.loadMore();
        }
    }
}
