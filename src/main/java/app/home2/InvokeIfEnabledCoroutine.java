/*
 * Coroutine body that calls a stored callback only when a boolean state is true at the moment it
 * runs. invoke builds a fresh copy through create, sharing the same callback and state, and runs
 * invokeSuspend directly. The body never suspends, so the call finishes at once and returns Unit.
 */
package app.home2;

import androidx.compose.runtime.State;

import kotlin.ResultKt;

import coroutine.SuspendLambdaImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeIfEnabledCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final Function0 $tmp0;
    public final State $value$delegate;

    public InvokeIfEnabledCoroutine(Function0 function0, State state, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = function0;
        this.$value$delegate = state;
    }

    @Override // coroutine.SuspendLambdaImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeIfEnabledCoroutine(this.$tmp0, this.$value$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so the callback and state are shared between runs but
        // no run leaves anything behind for the next.
        InvokeIfEnabledCoroutine invokeIfEnabledCoroutine = (InvokeIfEnabledCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invokeIfEnabledCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.SuspendLambdaImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read on every run, not once at creation, so turning it off before the
        // coroutine starts skips the callback; a value that is not a Boolean fails this cast.
        if (((Boolean) this.$value$delegate.getValue()).booleanValue()) {
            this.$tmp0.invoke();
        }
        return Unit.INSTANCE;
    }
}
