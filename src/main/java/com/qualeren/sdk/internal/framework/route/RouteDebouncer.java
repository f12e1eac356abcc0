/*
 * Feeds items through a PublishSubject debounced by one second, so only the last item of a burst
 * reaches the callback bound to this object, once a second passes with no newer item. It also
 * carries three single-event live data channels.
 */
package com.qualeren.sdk.internal.framework.route;

import app.datastore.CallbackAdapter;

import com.qualeren.sdk.internal.SingleEventLiveData;

import app.search.InvokeConsumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public final class RouteDebouncer {
    public final PublishSubject subject;
    public final Disposable subscription;
    public final SingleEventLiveData primaryEvents;
    public final SingleEventLiveData secondaryEvents;
    public final SingleEventLiveData tertiaryEvents;

    public RouteDebouncer() {
        PublishSubject created = PublishSubject.create();
        subject = created;
        Observable debounced = subject.debounce(1000L, TimeUnit.MILLISECONDS);
        CallbackAdapter callback = new CallbackAdapter(this, 26);
        subscription = debounced.subscribe(new InvokeConsumer(27, callback));
        primaryEvents = new SingleEventLiveData();
        secondaryEvents = new SingleEventLiveData();
        tertiaryEvents = new SingleEventLiveData();
    }

    @Override
    public final void finalize() {
        // Disposes the subscription when the object is finalized, so the debounce timer no longer
        // delivers to it.
        subscription.dispose();
    }
}
