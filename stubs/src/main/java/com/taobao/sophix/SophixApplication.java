// Stand-in for Sophix (hot-fix): creates and starts the application class named by the @SophixEntry nested class.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

public class SophixApplication extends Application {

    private Application realApplication;

    /**
     * The subclass sets up patching in attachBaseContext, so the real application is created here,
     * on the same base context, and then started.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Class<? extends Application> entry = null;
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry annotation = nested.getAnnotation(SophixEntry.class);
            if (annotation != null) {
                entry = annotation.value();
            }
        }
        if (entry == null) {
            return;
        }
        try {
            realApplication = entry.newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, getBaseContext());
        } catch (Exception e) {
            throw new RuntimeException("cannot start " + entry.getName(), e);
        }
        realApplication.onCreate();
    }
}
