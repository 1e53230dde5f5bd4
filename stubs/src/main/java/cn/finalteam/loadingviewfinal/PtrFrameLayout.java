// Stand-in for loadingviewfinal's pull-to-refresh layout: autoRefresh calls the app's refresh listener.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDefaultRefreshListener onRefreshListener;
    private boolean refreshing;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnDefaultRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Keys the "last updated" label of the pull header; there is no header here.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
    }

    /**
     * Starts a refresh as a pull would: the listener runs on the next turn of the main looper.
     * A refresh that is still running is not started again.
     */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefreshBegin(PtrFrameLayout.this);
                } else {
                    refreshing = false;
                }
            }
        });
    }

    public void onRefreshComplete() {
        refreshing = false;
    }
}
