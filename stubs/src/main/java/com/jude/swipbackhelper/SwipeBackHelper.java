// Stand-in for SwipeBackHelper: there is no swipe-to-close here; the calls do nothing.
package com.jude.swipbackhelper;

import android.app.Activity;

public class SwipeBackHelper {

    public static void onCreate(Activity activity) {
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        // A new page comes back on every call, while the library returns the activity's own page.
        return new SwipeBackPage();
    }

    public static void onPostCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static class SwipeBackPage {

        public SwipeBackPage setSwipeBackEnable(boolean enable) {
            return this;
        }

        public SwipeBackPage setSwipeSensitivity(float sensitivity) {
            return this;
        }

        public SwipeBackPage setSwipeRelateEnable(boolean enable) {
            return this;
        }

        public SwipeBackPage setSwipeRelateOffset(int offset) {
            return this;
        }
    }
}
