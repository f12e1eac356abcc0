/*
 * Coroutine body that passes a stop on to the IME's lifecycle listeners. invoke makes a fresh copy
 * through create, bound to the same IME, and runs it at once; the body never suspends. The base
 * lifecycle listener hears onStop before any registered listener.
 */
package app.ime.bridge;

import com.qualeren.keyboard.framework.MochaIME;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutine.SuspendLambdaImpl;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ImeStopDispatcher extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final MochaIME ime;

    public ImeStopDispatcher(MochaIME mochaIME, Continuation continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImeStopDispatcher(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ImeStopDispatcher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MochaIME ime = this.ime;
        ime.baseLifecycleListener.onStop();
        // Looping over a toSet copy lets listeners change registrations during onStop without
        // affecting this loop. The copy calls a listener registered twice only once.
        for (LifecycleListener listener : (Set<LifecycleListener>) CollectionsKt.toSet(ime.lifecycleEventListeners)) {
            listener.onStop();
        }
        return Unit.INSTANCE;
    }
}
