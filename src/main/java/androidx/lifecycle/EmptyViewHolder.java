/*
 * A two-argument suspend lambda that removes one observer from one store when run in a coroutine
 * scope. create copies the captured store and observer into a fresh instance bound to the new
 * continuation, and invoke runs that copy at once. The body never suspends, so it finishes in a
 * single step and returns the unit value unless the incoming result holds a failure.
 */
package androidx.lifecycle;

import coroutine.SuspendLambdaImpl;
import lambdas.Lambda2;
import markers.SuspendMarker;
import resuming.Resumable;
import scopes.TaskScope;
import units.VoidValue;
import util.ResultUtils;

public final class EmptyViewHolder extends SuspendLambdaImpl implements Lambda2
{
    public final LiveStore store;
    public final ValueObserver observer;

    public EmptyViewHolder(LiveStore liveStore, ValueObserver valueObserver, Resumable continuation) {
        super(2, continuation);
        this.store = liveStore;
        this.observer = valueObserver;
    }

    @Override 
    public final Resumable create(Object obj, Resumable continuation) {
        return new EmptyViewHolder(this.store, this.observer, continuation);
    }

    @Override 
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope is only cast; the body does not use it.
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) create((TaskScope) coroutineScope, (Resumable) continuation);
        VoidValue unit = VoidValue.INSTANCE;
        emptyViewHolder.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the store is touched, so no observer is
        // removed in that case.
        ResultUtils.throwOnFailure(obj);
        this.store.removeObserver(this.observer);
        return VoidValue.INSTANCE;
    }
}
