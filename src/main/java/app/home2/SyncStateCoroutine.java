package app.home2;

import androidx.compose.runtime.MutableState;

import app.sync.SyncSource;

import kotlin.ResultKt;

import coroutine.SuspendLambdaImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that copies a sync source's boolean state into a Compose MutableState, but only
 * while the source is not active. invoke creates a fresh instance sharing the same source and
 * target and runs it at once; nothing here suspends, so the copy is done when invoke returns.
 */
public final class SyncStateCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final MutableState $this_apply;
    public final SyncSource $this_apply$1;

    public SyncStateCoroutine(SyncSource syncSource, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$this_apply$1 = syncSource;
        this.$this_apply = mutableState;
    }

    @Override // coroutine.SuspendLambdaImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncStateCoroutine(this.$this_apply$1, this.$this_apply, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SyncStateCoroutine syncStateCoroutine = (SyncStateCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        syncStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.SuspendLambdaImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Taken together, the two branches write the source's current value whenever isActive() is
        // false: true sets TRUE and false sets FALSE. While the source is active neither branch
        // matches, and the target keeps whatever it held before; for example, an earlier TRUE
        // stays TRUE until the source goes inactive again.
        if (!this.$this_apply$1.isActive() && ((Boolean) this.$this_apply$1.state.getValue()).booleanValue()) {
            this.$this_apply.setValue(Boolean.TRUE);
        } else if (!this.$this_apply$1.isActive() && !((Boolean) this.$this_apply$1.state.getValue()).booleanValue()) {
            this.$this_apply.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
