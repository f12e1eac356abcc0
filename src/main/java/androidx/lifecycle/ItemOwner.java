/*
 * A two-argument suspend lambda that registers one observer on one store with no lifecycle owner
 * when run in a coroutine scope. create copies the captured pair into a new instance for the given
 * continuation, and invoke runs it at once. It never suspends and returns the unit value.
 */
package androidx.lifecycle;

import coroutine.SuspendLambdaImpl;
import lambdas.Lambda2;
import markers.SuspendMarker;
import resuming.Resumable;
import scopes.TaskScope;
import units.VoidValue;
import util.ResultUtils;

public final class ItemOwner extends SuspendLambdaImpl implements Lambda2
{
    public final LiveStore store;
    public final ValueObserver observer;

    public ItemOwner(LiveStore liveStore, ValueObserver valueObserver, Resumable continuation) {
        super(2, continuation);
        this.store = liveStore;
        this.observer = valueObserver;
    }

    @Override 
    public final Resumable create(Object obj, Resumable continuation) {
        return new ItemOwner(this.store, this.observer, continuation);
    }

    @Override 
    public final Object invoke(Object coroutineScope, Object continuation) {
        ItemOwner itemOwner = (ItemOwner) create((TaskScope) coroutineScope, (Resumable) continuation);
        VoidValue unit = VoidValue.INSTANCE;
        itemOwner.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Without an owner the observer stays registered until it is removed explicitly, for
        // example by the matching EmptyViewHolder lambda.
        this.store.observeForever(this.observer);
        return VoidValue.INSTANCE;
    }
}
