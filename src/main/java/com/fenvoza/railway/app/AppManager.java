/*
 * Keeps one process-wide list of open activities and one of dialogs, so that all of either kind
 * can be closed in one call. Callers add each page or dialog as it opens, and each finishAll
 * method closes its entries and then empties its list. The lists have no locking of their own.
 */
package com.fenvoza.railway.app;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面与对话框堆栈，用于一次关闭全部页面或对话框
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();
    private final List<AlertDialog> dialogs = new ArrayList<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    public void addActivity(Activity activity) {
        // Walks backwards so that removing an entry does not shift entries not yet checked;
        // finishing activities are pruned here, because nothing in this class removes single
        // entries.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) activities.remove(i);
        }
        activities.add(activity);
    }

    public void finishAllActivity() {
        // Skips activities already finishing so that finish is not called twice.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }

    public void addDialog(AlertDialog dialog) {
        dialogs.add(dialog);
    }

    public void finishAllDialog() {
        // Dialogs that are no longer showing are only dropped from the list, not dismissed.
        for (AlertDialog dialog : dialogs) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        dialogs.clear();
    }
}
