/*
 * Works as a process-wide event bus. post pushes any object into one PublishSubject.
 * toObserverable returns that stream filtered to instances of a class, so a subscriber only sees
 * events posted after it subscribes, on the posting thread.
 */
package com.fenvoza.railway.app.common.utils;

import android.util.Log;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private volatile static RxBus mInstance;
    /**
     * SerializedSubject lets several threads call post at once without breaking the Observable
     * contract.
     */
    private final Subject bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        RxBus rxBus = mInstance;
        if (rxBus == null) {
            synchronized (RxBus.class) {
                rxBus = mInstance;
                if (mInstance == null) {
                    mInstance = rxBus = new RxBus();
                }
            }
        }
        return rxBus;
    }

    public void post(Object object) {
        Log.e("postObject", "rxbus");
        bus.onNext(object);
    }

    public <T> Observable<T> toObserverable(Class<T> tClass) {
        Log.e("toObserverable", "rxbus");
        return bus.ofType(tClass);
    }

}
