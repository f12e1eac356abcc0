package androidx.lifecycle;

import coroutine.SuspendLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import resuming.Resumable;
import kotlinx.coroutines.CoroutineScope;
import units.VoidValue;
import kotlin.ResultKt;

/**
 * Coroutine counterpart that removes the observer from the store.
 */
public final class EmptyViewHolder extends SuspendLambdaImpl implements Function2<Object, Object, Object>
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
        // Each call builds a fresh copy and runs its body at once, returning unit.
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) create((CoroutineScope) coroutineScope, (Resumable) continuation);
        VoidValue unit = VoidValue.INSTANCE;
        emptyViewHolder.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, this rethrows it and the observer stays registered.
        ResultKt.throwOnFailure(obj);
        this.store.removeObserver(this.observer);
        return VoidValue.INSTANCE;
    }
}
