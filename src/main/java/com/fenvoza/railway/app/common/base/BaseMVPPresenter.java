/*
 * Keeps the presenter's view behind a weak reference, so holding the presenter does not keep the
 * view alive; attachView sets that reference and detachView clears it.
 */
package com.fenvoza.railway.app.common.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public class BaseMVPPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    private WeakReference<T> viewRef;
    public Context context;

    /**
     * Throws NullPointerException before attachView or after detachView, because viewRef is null
     * then, so call isViewAttached first.
     */
    protected T getView() {
        return viewRef.get();
    }

    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
