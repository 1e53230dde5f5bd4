// Stand-in for ToastUtils (com.hjq.toast): shows each text as a plain android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Application application;
    private static Handler handler;

    public static void init(Application application) {
        ToastUtils.application = application;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Callable from any thread; the toast is shown on the main thread.
     */
    public static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
