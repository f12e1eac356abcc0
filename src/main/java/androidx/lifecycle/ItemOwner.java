package androidx.lifecycle;

import coroutine.SuspendLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import resuming.Resumable;
import kotlinx.coroutines.CoroutineScope;
import units.VoidValue;
import kotlin.ResultKt;

/**
 * Coroutine body that registers the observer on the store forever, with no lifecycle owner.
 */
public final class ItemOwner extends SuspendLambdaImpl implements Function2<Object, Object, Object>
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
        // Each call builds a fresh copy and runs its body directly, returning unit.
        ItemOwner itemOwner = (ItemOwner) create((CoroutineScope) coroutineScope, (Resumable) continuation);
        VoidValue unit = VoidValue.INSTANCE;
        itemOwner.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, this rethrows it before registering.
        ResultKt.throwOnFailure(obj);
        this.store.observeForever(this.observer);
        return VoidValue.INSTANCE;
    }
}
