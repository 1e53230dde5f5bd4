// Stand-in for the shuyu action web view: a WebView whose text-selection menu shows the app's actions; a chosen action hands its title and the selected text to the app's listener.
package com.shuyu.action.web;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

public class CustomActionWebView extends WebView {

    private static final String GET_SELECTION = "window.getSelection().toString()";

    private List<String> actionList = new ArrayList<>();
    private ActionSelectListener actionSelectListener;

    public CustomActionWebView(Context context) {
        super(context);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionList(List<String> actionList) {
        this.actionList = actionList == null ? new ArrayList<String>() : actionList;
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        this.actionSelectListener = actionSelectListener;
    }

    /**
     * The selected text is read by script, so script must be on.
     */
    public void linkJSInterface() {
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Does what choosing the action titled title in the selection menu does: reads the
     * selected text and hands both to the listener.
     */
    public void performAction(String title) {
        readSelection(title, null);
    }

    private void readSelection(final String title, final ActionMode mode) {
        evaluateJavascript(GET_SELECTION, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (mode != null) {
                    mode.finish();
                }
                if (actionSelectListener != null) {
                    actionSelectListener.onClick(title, toText(value));
                }
            }
        });
    }

    /**
     * The script's result comes as a JSON value: a quoted string, or null.
     */
    private static String toText(String value) {
        if (value == null) {
            return "";
        }
        try {
            Object text = new JSONTokener(value).nextValue();
            return text instanceof String ? (String) text : "";
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        if (actionList.isEmpty()) {
            return super.startActionMode(callback, type);
        }
        return super.startActionMode(new ActionCallback(callback), type);
    }

    /**
     * The selection menu lists the app's actions in place of the WebView's own.
     */
    private class ActionCallback extends ActionMode.Callback2 {

        private final ActionMode.Callback callback;

        ActionCallback(ActionMode.Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            callback.onCreateActionMode(mode, menu);
            menu.clear();
            for (int i = 0; i < actionList.size(); i++) {
                menu.add(Menu.NONE, i, i, actionList.get(i));
            }
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            readSelection(item.getTitle().toString(), mode);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            callback.onDestroyActionMode(mode);
        }

        @Override
        public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
            if (callback instanceof ActionMode.Callback2) {
                ((ActionMode.Callback2) callback).onGetContentRect(mode, view, outRect);
            } else {
                super.onGetContentRect(mode, view, outRect);
            }
        }
    }
}
