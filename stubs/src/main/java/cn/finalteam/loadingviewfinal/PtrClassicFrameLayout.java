// Stand-in for loadingviewfinal's pull-to-refresh layout: the classic layout, same work as PtrFrameLayout.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
