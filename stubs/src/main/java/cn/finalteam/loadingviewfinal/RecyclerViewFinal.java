// Stand-in for loadingviewfinal's RecyclerViewFinal: a RecyclerView that asks the app's listener for the next page at its end.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewParent;

public class RecyclerViewFinal extends RecyclerView {

    private OnLoadMoreListener onLoadMoreListener;
    private boolean hasLoadMore;
    private boolean loadingMore;

    public RecyclerViewFinal(Context context) {
        this(context, null);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Also ends a running load-more: the app calls it when a page has arrived.
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        loadingMore = false;
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkEnd(canScrollVertically(1), canScrollVertically(-1));
    }

    /**
     * Inside a NestedScrollView the list is laid out at full height, so the end of the scroll
     * view is the end of the list.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof NestedScrollView) {
                ((NestedScrollView) parent).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                        checkEnd(v.canScrollVertically(1), v.canScrollVertically(-1));
                    }
                });
                break;
            }
        }
    }

    private void checkEnd(boolean canScrollDown, boolean canScrollUp) {
        if (canScrollDown || !canScrollUp) {
            return;
        }
        if (onLoadMoreListener != null && hasLoadMore && !loadingMore) {
            loadingMore = true;
            onLoadMoreListener.loadMore();
        }
    }
}
